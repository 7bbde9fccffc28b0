/*
 * A ViewPager adapter that shows one image per URL. Each page inflates an ImageHolderView, starts
 * it in its progress state and loads the URL into its image container. A callback switches the
 * holder to its content once the image arrives. setUrls replaces the whole list and notifies the
 * pager so its pages are rebuilt.
 */
package com.raldarel.android.senukai.ui.gallery;

import android.content.Context;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewpager.widget.PagerAdapter;

import com.raldarel.android.senukai.R;
import com.raldarel.android.senukai.utils.Utils;
import com.raldarel.android.senukai.utils.stream.ListStream;
import com.raldarel.android.senukai.utils.views.ImageHolderView;
import com.squareup.picasso.Callback;

import java.util.List;

public class GalleryPagerAdapter extends PagerAdapter {
    public final LayoutInflater inflater;
    public List<String> urls;

    public static class ViewHolder {
        /**
         * Caches findViewById results in a SparseArray stored in the view's tag, keyed by view id,
         * so repeated lookups of the same id on one view search only once. The tag must be unset
         * or already such an array; any other tag object fails the cast.
         */
        public static <T extends View> T get(View view, int id) {
            SparseArray<View> viewHolder = (SparseArray) view.getTag();
            if (viewHolder == null) {
                viewHolder = new SparseArray();
                view.setTag(viewHolder);
            }
            View childView = viewHolder.get(id);
            // A null lookup result is stored as well, but it is treated as a miss and searched
            // again on the next call.
            if (childView == null) {
                childView = view.findViewById(id);
                viewHolder.put(id, childView);
            }
            return (T) childView;
        }
    }

    public class ImageLoadCallback implements Callback {
        public final ImageHolderView holder;

        public ImageLoadCallback(ImageHolderView holder) {
            this.holder = holder;
        }

        /**
         * Only success changes the holder, by switching it to its content; onError leaves the
         * holder as it was.
         */
        @Override
        public void onSuccess() {
            this.holder.showContent(true);
        }

        @Override
        public void onError(Exception e) {
        }
    }

    public GalleryPagerAdapter(Context context, String[] urls) {
        this.inflater = LayoutInflater.from(context);
        this.urls = ListStream.from(urls).collect();
    }

    @Override
    public View instantiateItem(ViewGroup container, int position) {
        ImageHolderView imageView = (ImageHolderView) this.inflater.inflate(R.layout.item_image_cycler, container, false);
        // The page starts in its progress state before the load is requested, and
        // ImageLoadCallback switches it to content later.
        imageView.showProgress(false);
        setImage(imageView.getImageContainer(), position, new ImageLoadCallback(imageView));
        container.addView(imageView);
        return imageView;
    }

    private void setImage(ImageView imageView, int position, Callback callback) {
        // Guards against a position past the end of the list. Example: with 3 URLs, position 3
        // fails 3 > 3 and that page gets no image.
        if (this.urls != null && this.urls.size() > position) {
            Utils.loadImage(imageView.getContext(), this.urls.get(position), imageView, callback);
        }
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Each page object is the ImageHolderView returned by instantiateItem, so it can be cast
        // and removed directly.
        container.removeView((View) object);
    }

    @Override
    public int getCount() {
        // A null list counts as zero pages.
        return this.urls != null ? this.urls.size() : 0;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    public void setUrls(String[] urls) {
        this.urls = ListStream.from(urls).collect();
        notifyDataSetChanged();
    }
}
