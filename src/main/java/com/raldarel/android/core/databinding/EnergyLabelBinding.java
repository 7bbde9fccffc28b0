/*
 * Binds the four views of the energy label layout: an image, a label, and a top and a bottom
 * value. The layout's root element is a merge tag, so its children go straight into a caller's
 * container. Because of that there is no parentless inflate, and the binding's root is the
 * container itself.
 */
package com.raldarel.android.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.raldarel.android.senukai.R;

/** View binding of layout/energy_label (a merge layout), in the form the view binding compiler writes. */
public final class EnergyLabelBinding implements ViewBinding {
    @NonNull private final View rootView;
    @NonNull public final TextView bottomValue;
    @NonNull public final ImageView image;
    @NonNull public final TextView label;
    @NonNull public final TextView topValue;

    private EnergyLabelBinding(@NonNull View rootView, @NonNull TextView bottomValue, @NonNull ImageView image,
            @NonNull TextView label, @NonNull TextView topValue) {
        this.rootView = rootView;
        this.bottomValue = bottomValue;
        this.image = image;
        this.label = label;
        this.topValue = topValue;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static EnergyLabelBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // This two-argument inflate attaches the merged children to parent and returns parent; a
        // merge layout needs a non-null parent to inflate at all, and the inflater throws
        // InflateException otherwise.
        inflater.inflate(R.layout.energy_label, parent);
        // Binding the parent works because the merged views now sit directly inside it; getRoot
        // therefore returns the caller's container, not a view created by this layout.
        return bind(parent);
    }

    @NonNull
    public static EnergyLabelBinding bind(@NonNull View rootView) {
        return new EnergyLabelBinding(rootView,
                rootView.findViewById(R.id.bottom_value),
                rootView.findViewById(R.id.image),
                rootView.findViewById(R.id.label),
                rootView.findViewById(R.id.top_value));
    }
}
