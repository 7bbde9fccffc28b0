/*
 * Finds a TextInputLayout, its TextInputEditText and a prefix TextView under a caller's parent
 * after inflating layout_prefix_text_input_layout into it. inflate attaches the layout's views to
 * parent and then binds parent, so getRoot returns the caller's view. bind performs the three
 * lookups inline as constructor arguments in a single expression.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import android.widget.TextView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.raldarel.android.senukai.R;

/** View binding of layout/layout_prefix_text_input_layout, in the form the view binding compiler writes. */
public final class PrefixTextInputLayoutBinding implements ViewBinding {
    @NonNull private final View rootView;
    @NonNull public final TextInputLayout inputLayout;
    @NonNull public final TextInputEditText editText;
    @NonNull public final TextView prefixTextView;

    private PrefixTextInputLayoutBinding(@NonNull View rootView, @NonNull TextInputLayout inputLayout, @NonNull TextInputEditText editText, @NonNull TextView prefixTextView) {
        this.rootView = rootView;
        this.inputLayout = inputLayout;
        this.editText = editText;
        this.prefixTextView = prefixTextView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static PrefixTextInputLayoutBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        inflater.inflate(R.layout.layout_prefix_text_input_layout, parent);
        return bind(parent);
    }

    @NonNull
    public static PrefixTextInputLayoutBinding bind(@NonNull View rootView) {
        // The snake_case IDs input_layout, edit_text and prefix_text_view map to the camelCase
        // fields in argument order. findViewById also matches rootView itself.
        return new PrefixTextInputLayoutBinding(rootView,
                rootView.findViewById(R.id.input_layout),
                rootView.findViewById(R.id.edit_text),
                rootView.findViewById(R.id.prefix_text_view));
    }
}
