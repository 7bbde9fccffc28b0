// Written by hand in the form the view binding compiler generates for layout/picture_carousel.xml.
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;
import com.raldarel.android.senukai.R;
import java.lang.NullPointerException;
import java.lang.Override;
import java.lang.String;

/**
 * Binds a ConstraintLayout root with a RecyclerView and a ViewPager2. The two views are only
 * located here; nothing connects them.
 */
public final class PictureCarouselBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView dotsRv;

  @NonNull
  public final ViewPager2 pager;

  private PictureCarouselBinding(@NonNull ConstraintLayout rootView, @NonNull RecyclerView dotsRv,
      @NonNull ViewPager2 pager) {
    this.rootView = rootView;
    this.dotsRv = dotsRv;
    this.pager = pager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PictureCarouselBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflate with a null parent and false, so the caller must add getRoot() to a
    // container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PictureCarouselBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so parent only supplies layout params, and addView attaches the
    // root only on request. Passing attachToParent as true requires parent to be non-null.
    View root = inflater.inflate(R.layout.picture_carousel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PictureCarouselBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.dotsRv;
      // findViewById searches rootView and all of its descendants.
      RecyclerView dotsRv = rootView.findViewById(id);
      if (dotsRv == null) {
        break missingId;
      }

      id = R.id.pager;
      ViewPager2 pager = rootView.findViewById(id);
      if (pager == null) {
        break missingId;
      }

      // The ConstraintLayout cast requires the root to be of that type, otherwise it throws
      // ClassCastException even after both lookups succeed.
      return new PictureCarouselBinding((ConstraintLayout) rootView, dotsRv, pager);
    }
    // The message names dotsRv whenever it is absent, whatever the state of pager, because dotsRv
    // is looked up first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
