// Written by hand in the form the view binding compiler generates for layout/layout_progress_button_contained.xml.
package containedbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.button.MaterialButton;
import com.raldarel.android.senukai.R;
import java.lang.NullPointerException;
import java.lang.Override;
import java.lang.String;

/**
 * Holds the button and progress views of layout_progress_button_contained once they are found
 * under a root view.
 */
public final class ContainedProgressButtonViewBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final MaterialButton button;

  @NonNull
  public final ProgressBar progress;

  /**
   * Private, so instances come only from bind.
   */
  private ContainedProgressButtonViewBinding(@NonNull View rootView, @NonNull MaterialButton button, @NonNull ProgressBar progress) {
    this.rootView = rootView;
    this.button = button;
    this.progress = progress;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ContainedProgressButtonViewBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // The layout must go into a parent, so a null parent fails here with its name.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The layout is attached to parent, so the binding's root is the parent itself, and bind
    // searches all of it.
    inflater.inflate(R.layout.layout_progress_button_contained, parent);
    return bind(parent);
  }

  @NonNull
  public static ContainedProgressButtonViewBinding bind(@NonNull View rootView) {
    int id;
    // Each missing view breaks out of this block with id still holding its id, so the error below
    // names the first view not found.
    missingId: {
      id = R.id.button;
      MaterialButton button = rootView.findViewById(id);
      if (button == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = rootView.findViewById(id);
      if (progress == null) {
        break missingId;
      }

      return new ContainedProgressButtonViewBinding(rootView, button, progress);
    }
    // getResourceName gives the full "package:type/name" form of the id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
