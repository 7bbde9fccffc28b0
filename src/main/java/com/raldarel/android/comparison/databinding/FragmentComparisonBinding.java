/*
 * Binds the comparison screen's layout to fields. inflate creates the root view, and the private
 * constructor looks up the toolbar, the table list and the progress bar once, so callers use the
 * fields instead of repeated lookups.
 */
package com.raldarel.android.comparison.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.raldarel.android.senukai.R;

/** View binding of layout/fragment_comparison, in the view binding compiler's form. */
public final class FragmentComparisonBinding implements ViewBinding {
    @NonNull private final View rootView;
    @NonNull public final com.raldarel.android.core.views.toolbar.SenukaiToolbar comparisonTb;
    @NonNull public final androidx.recyclerview.widget.RecyclerView comparisonRv;
    @NonNull public final android.widget.ProgressBar comparisonPb;

    private FragmentComparisonBinding(@NonNull View root) {
        rootView = root;
        comparisonTb = root.findViewById(R.id.comparisonTb);
        comparisonRv = root.findViewById(R.id.comparisonRv);
        comparisonPb = root.findViewById(R.id.comparisonPb);
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentComparisonBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The layout is inflated without attaching and added by hand when asked. A null parent
        // with attachToParent true therefore throws NullPointerException at addView.
        View root = inflater.inflate(R.layout.fragment_comparison, parent, false);
        if (attachToParent) parent.addView(root);
        return new FragmentComparisonBinding(root);
    }
}
