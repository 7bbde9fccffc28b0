// Written by hand in the form the view binding compiler generates for layout/search_store_view.xml.
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import com.raldarel.android.senukai.R;
import java.lang.NullPointerException;
import java.lang.Override;
import java.lang.String;

/**
 * Binds the views that search_store_view adds into a caller's container, so its root is that
 * container rather than a view of its own.
 */
public final class SearchStoreViewBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView location;

  @NonNull
  public final ImageView reset;

  @NonNull
  public final EditText text;

  private SearchStoreViewBinding(@NonNull View rootView, @NonNull ImageView location, @NonNull ImageView reset,
      @NonNull EditText text) {
    this.rootView = rootView;
    this.location = location;
    this.reset = reset;
    this.text = text;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * The explicit null check covers Java callers, which the annotation does not bind. The
   * two-argument inflate attaches the layout's views to parent at once, and bind then searches
   * parent, so getRoot returns parent.
   */
  @NonNull
  public static SearchStoreViewBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.search_store_view, parent);
    return bind(parent);
  }

  @NonNull
  public static SearchStoreViewBinding bind(@NonNull View rootView) {
    // Breaking out leaves id at the first absent view, which then names it in the exception; later
    // lookups are skipped.
    int id;
    missingId: {
      id = R.id.location;
      // findViewById walks parent's whole subtree, including parent itself, so a view already in
      // parent with the same id may be the one returned.
      ImageView location = rootView.findViewById(id);
      if (location == null) {
        break missingId;
      }

      id = R.id.reset;
      ImageView reset = rootView.findViewById(id);
      if (reset == null) {
        break missingId;
      }

      id = R.id.text;
      EditText text = rootView.findViewById(id);
      if (text == null) {
        break missingId;
      }

      return new SearchStoreViewBinding(rootView, location, reset, text);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
