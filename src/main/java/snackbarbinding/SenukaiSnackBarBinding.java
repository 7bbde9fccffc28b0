/*
 * Holds the root and four child views of view_senukai_snack_bar. inflate creates the layout and
 * hands its root to bind. bind looks up each child by id once and keeps it in a final field, so
 * callers reach the views directly.
 */
package snackbarbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.raldarel.android.senukai.R;

/** View binding of layout/view_senukai_snack_bar, in the form the view binding compiler writes. */
public final class SenukaiSnackBarBinding implements ViewBinding {
    @NonNull private final View rootView;
    @NonNull public final MaterialButton blackBtn;
    @NonNull public final TextView messageTv;
    @NonNull public final MaterialButton noElevationBtn;
    @NonNull public final MaterialButton outlinedBtn;

    private SenukaiSnackBarBinding(@NonNull View rootView, @NonNull MaterialButton blackBtn, @NonNull TextView messageTv, @NonNull MaterialButton noElevationBtn, @NonNull MaterialButton outlinedBtn) {
        this.rootView = rootView;
        this.blackBtn = blackBtn;
        this.messageTv = messageTv;
        this.noElevationBtn = noElevationBtn;
        this.outlinedBtn = outlinedBtn;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    /**
     * parent may be null when attachToParent is false; the layout then gets no layout params from
     * a parent.
     */
    @NonNull
    public static SenukaiSnackBarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating unattached and then adding the root makes inflate return the layout's own
        // root, which bind needs; attaching during inflation would return the parent.
        View root = inflater.inflate(R.layout.view_senukai_snack_bar, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * bind also wraps a root inflated elsewhere; it inflates nothing itself.
     */
    @NonNull
    public static SenukaiSnackBarBinding bind(@NonNull View rootView) {
        return new SenukaiSnackBarBinding(rootView,
                rootView.findViewById(R.id.black_btn),
                rootView.findViewById(R.id.message_tv),
                rootView.findViewById(R.id.no_elevation_btn),
                rootView.findViewById(R.id.outlined_btn));
    }
}
