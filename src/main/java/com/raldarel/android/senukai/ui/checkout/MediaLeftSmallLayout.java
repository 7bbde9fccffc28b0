/*
 * Builds a horizontal card in code, with no XML layout: a fixed square image on the left and a
 * column with the title over the description that takes the rest of the width. Both constructors
 * run init, so the child views exist before any setter is called. The setters then load the image
 * through Picasso and hide the image or the description when given nothing.
 */
package com.raldarel.android.senukai.ui.checkout;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.raldarel.android.senukai.utils.Utils;
import com.squareup.picasso.Picasso;

/**
 * A small image on the left with a title and a description beside it: a pick-up point's card.
 */
public class MediaLeftSmallLayout extends LinearLayout {

    public ImageView imageView;
    public TextView titleView;
    public TextView descriptionView;

    public MediaLeftSmallLayout(Context context) {
        super(context);
        init();
    }

    public MediaLeftSmallLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        // Both sizes go through Utils.convertDp2Pixels, and the 12 is used twice: as padding on
        // every side and as the gap after the image.
        int size = Utils.convertDp2Pixels(getContext(), 44);
        int padding = Utils.convertDp2Pixels(getContext(), 12);
        setPadding(padding, padding, padding, padding);
        imageView = new ImageView(getContext());
        imageView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
        LayoutParams imageParams = new LayoutParams(size, size);
        imageParams.setMarginEnd(padding);
        addView(imageView, imageParams);
        LinearLayout texts = new LinearLayout(getContext());
        texts.setOrientation(VERTICAL);
        titleView = new TextView(getContext());
        descriptionView = new TextView(getContext());
        texts.addView(titleView);
        texts.addView(descriptionView);
        // Width 0 with weight 1 lets the text column take all the width the image leaves, and all
        // of it when the image is gone.
        addView(texts, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
    }

    /** Loads the image by url; the tag groups the request with the other thumbnails. */
    public void setImage(String url, String tag) {
        if (TextUtils.isEmpty(url)) {
            imageView.setVisibility(View.GONE);
            return;
        }
        // The image is made visible again because an earlier call with an empty url may have
        // hidden this same view.
        imageView.setVisibility(View.VISIBLE);
        Picasso.get().load(url).tag(tag).into(imageView);
    }

    public void setTitle(CharSequence title) {
        titleView.setText(title);
    }

    public void setDescription(CharSequence description) {
        descriptionView.setText(description);
        descriptionView.setVisibility(TextUtils.isEmpty(description) ? View.GONE : View.VISIBLE);
    }
}
