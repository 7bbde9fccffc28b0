/*
 * Header strip for an advert screen: on construction it inflates its child layout into itself and
 * picks up the container, two images and a name label, which setHeader later fills from a Header
 * model. Device orientation is read from the current resources both in init and in setHeader. In
 * portrait the view becomes a horizontal, vertically centered row whose height follows the image
 * height; in landscape neither the layout orientation nor the height is touched. The parsed header
 * color is shared by the icon tint, the image background and either the whole view (landscape) or
 * only the container (portrait).
 */
package com.raldarel.android.senukai.ui.advert;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.raldarel.android.senukai.data.models.response.advert.Header;
import com.raldarel.android.senukai.utils.ColorUtils;
import com.raldarel.android.senukai.utils.Utils;
import com.raldarel.android.senukai.utils.resizer.Resizer;
import com.raldarel.android.senukai.utils.views.PercentLinearLayout;

public class AdvertHeaderView extends PercentLinearLayout {
  /**
   * Child views are looked up in init, so they stay null until init runs, or for good if the
   * inflated layout has no view with the matching id.
   */
  public ViewGroup container;
  public ImageView headerImage;
  public ImageView iconImage;
  public TextView nameText;

  public AdvertHeaderView(Context context) {
    super(context);
    init();
  }

  public AdvertHeaderView(Context context, AttributeSet attrs) {
    super(context, attrs);
    init();
  }

  public AdvertHeaderView(
      Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    init();
  }

  private boolean isLandscape() {
    return this.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE;
  }

  public int getHeaderColor(@NonNull Header header) {
    return ColorUtils.parseColor(header.getColor());
  }

  public void init() {
    // Passing attachToRoot as true makes the inflated views children of this view, which is what
    // lets the findViewById calls below find them.
    LayoutInflater.from(getContext()).inflate(2131558802, this, true);

    if (!isLandscape()) {
      initPortrait();
    }

    container = (ViewGroup) findViewById(2131361911);
    headerImage = (ImageView) findViewById(2131361913);
    iconImage = (ImageView) findViewById(2131361912);
    nameText = (TextView) findViewById(2131361914);
  }

  public void initPortrait() {
    setOrientation(HORIZONTAL);
    setGravity(Gravity.CENTER_VERTICAL);
  }

  public void setHeader(@NonNull Header header, int imageHeight) {
    // set header height
    if (!isLandscape()) {
      Resizer.with(this).height(imageHeight).resize();
    }

    // load header image url
    Utils.loadImage(getContext(), header.getImageUrl(), imageHeight, headerImage);

    // load icon image url
    Utils.loadImage(getContext(), header.getIconUrl(), iconImage);

    // load header info
    nameText.setText(header.getName());

    int headerColor = getHeaderColor(header);
    iconImage.setColorFilter(Utils.mixTwoColors(Color.WHITE, headerColor, 0.5f));

    if (isLandscape()) {
      setBackgroundColor(headerColor);
    } else {
      container.setBackgroundColor(headerColor);
    }

    headerImage.setBackgroundColor(headerColor);

    invalidate();
  }
}
