/*
 * Shows a list of photos in a ViewPager, one full-size ImageView per page loaded from each photo's
 * URL, and reports taps by page position to an optional listener. setPhotos replaces the list, and
 * because getItemPosition always answers POSITION_NONE, the pager rebuilds every page afterwards.
 */
package com.raldarel.android.senukai.ui.products;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewpager.widget.PagerAdapter;

import com.raldarel.android.senukai.data.models.response.products.Photo;
import com.raldarel.android.senukai.utils.Utils;

import java.util.ArrayList;
import java.util.List;

public class PhotoPagerAdapter extends PagerAdapter {

  public final Context context;

  public final ArrayList<Photo> photos = new ArrayList<>();

  public PhotoClickListener photoClickListener;

  public PhotoPagerAdapter(Context context) {
    this.context = context;
  }

  @Override
  public int getCount() {
    return photos.size();
  }

  @Override
  public boolean isViewFromObject(View view, Object o) {
    // instantiateItem returns the ImageView itself as the page key, so identity comparison is
    // enough.
    return view == o;
  }

  @Override
  public Object instantiateItem(ViewGroup container, int position) {
    ImageView imageView = new ImageView(getContext());
    imageView.setLayoutParams(
      new ViewGroup.LayoutParams(
        ViewGroup.LayoutParams.MATCH_PARENT,
        ViewGroup.LayoutParams.MATCH_PARENT));
    Utils.loadImage(getContext(), photos.get(position).getUrl(), imageView);
    imageView.setOnClickListener(v -> {
      // The listener is read at tap time, so one set after pages exist still receives their
      // clicks.
      PhotoClickListener listener = photoClickListener;
      if (listener != null) {
        listener.onPhotoClick(position);
      }
    });

    container.addView(imageView);

    return imageView;
  }

  @Override
  public void destroyItem(ViewGroup container, int position, Object object) {
    container.removeView((View) object);
  }

  @Override
  public int getItemPosition(Object object) {
    // Forces every page to be recreated on a data change, so the positions captured in click
    // handlers and the loaded images match the new list.
    return POSITION_NONE;
  }

  public void setPhotos(List<Photo> photos) {
    synchronized (this.photos) {
      this.photos.clear();
      // A null list leaves the adapter empty with zero pages.
      if (photos != null) {
        this.photos.addAll(photos);
      }
      notifyDataSetChanged();
    }
  }

  public void setPhotoClickListener(PhotoClickListener photoClickListener) {
    this.photoClickListener = photoClickListener;
  }

  public Context getContext() {
    return context;
  }

  public interface PhotoClickListener {

    void onPhotoClick(int position);
  }
}
