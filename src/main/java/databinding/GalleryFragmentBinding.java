// Written by hand in the form the view binding compiler generates for layout/gallery_fragment.xml.
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;
import com.raldarel.android.senukai.R;

/**
 * Binds the gallery screen's back button, pager, backward and forward buttons and selector list;
 * unlike findViewById, bind searches through ViewBindings, which looks only below the root.
 */
public final class GalleryFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton backBtn;

  @NonNull
  public final ViewPager2 galleryPager;

  @NonNull
  public final ImageButton showBackward;

  @NonNull
  public final ImageButton showForward;

  @NonNull
  public final RecyclerView gallerySelector;

  /**
   * Private, so instances come only from bind once all five views are found.
   */
  private GalleryFragmentBinding(@NonNull ConstraintLayout rootView, @NonNull ImageButton backBtn, @NonNull ViewPager2 galleryPager, @NonNull ImageButton showBackward, @NonNull ImageButton showForward, @NonNull RecyclerView gallerySelector) {
    this.rootView = rootView;
    this.backBtn = backBtn;
    this.galleryPager = galleryPager;
    this.showBackward = showBackward;
    this.showForward = showForward;
    this.gallerySelector = gallerySelector;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GalleryFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is neither attached nor given a container's layout
    // parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GalleryFragmentBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached and attached below only on request, so bind always receives
    // the layout's own root.
    View root = inflater.inflate(R.layout.gallery_fragment, parent, false);
    if (attachToParent) {
      // With attachToParent true and a null parent this throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GalleryFragmentBinding bind(@NonNull View rootView) {
    int id;
    // Each step records its ID first, so the message names the first missing view; for example,
    // with backBtn and galleryPager found and showBackward absent, id is R.id.showBackward and
    // showForward and gallerySelector are never searched.
    missingId: {
      id = R.id.backBtn;
      // findChildViewById returns null when rootView is not a ViewGroup, and otherwise searches
      // each child subtree in order, so rootView itself never matches.
      ImageButton backBtn = ViewBindings.findChildViewById(rootView, id);
      if (backBtn == null) {
        break missingId;
      }

      id = R.id.galleryPager;
      ViewPager2 galleryPager = ViewBindings.findChildViewById(rootView, id);
      if (galleryPager == null) {
        break missingId;
      }

      id = R.id.showBackward;
      ImageButton showBackward = ViewBindings.findChildViewById(rootView, id);
      if (showBackward == null) {
        break missingId;
      }

      id = R.id.showForward;
      ImageButton showForward = ViewBindings.findChildViewById(rootView, id);
      if (showForward == null) {
        break missingId;
      }

      id = R.id.gallerySelector;
      RecyclerView gallerySelector = ViewBindings.findChildViewById(rootView, id);
      if (gallerySelector == null) {
        break missingId;
      }

      // Reached only when all five lookups found a view; a root of another type throws
      // ClassCastException here.
      return new GalleryFragmentBinding((ConstraintLayout) rootView, backBtn, galleryPager, showBackward, showForward, gallerySelector);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
