/*
 * Gives typed access to the contact details form. The form holds a toolbar and a progress bar,
 * text field wrappers with their edit texts for personal, address and company data, a city field
 * with suggestions, a phone prefix field, a company checkbox with a group, and a save button.
 * inflate builds the tree, and bind looks up all twenty-seven views by id in one pass and stores
 * them in final fields. Screens then read and write the form through these fields.
 */
package com.raldarel.android.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.constraintlayout.widget.Group;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.checkbox.MaterialCheckBox;
import com.google.android.material.textfield.MaterialAutoCompleteTextView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.raldarel.android.core.views.PrefixTextInputLayout;
import com.raldarel.android.core.views.toolbar.SenukaiToolbar;
import com.raldarel.android.senukai.R;

/** View binding of layout/fragment_contact_details, in the form the view binding compiler writes. */
public final class FragmentContactDetailsBinding implements ViewBinding {
    @NonNull private final View rootView;
    @NonNull public final SenukaiToolbar contactDetailsTlb;
    @NonNull public final ProgressBar contactDetailsPb;
    /**
     * Fields come in pairs: the Til one is the TextInputLayout that draws the hint and any error
     * message, and the Et one inside it holds the text, so errors go on the layout while text is
     * read from the edit text.
     */
    @NonNull public final TextInputLayout nameTil;
    @NonNull public final TextInputEditText nameEt;
    @NonNull public final TextInputLayout surnameTil;
    @NonNull public final TextInputEditText surnameEt;
    @NonNull public final TextInputLayout streetTil;
    @NonNull public final TextInputEditText streetEt;
    @NonNull public final TextInputLayout postCodeTil;
    @NonNull public final TextInputEditText postCodeEt;
    @NonNull public final TextInputLayout commentsTil;
    @NonNull public final TextInputEditText commentsEt;
    @NonNull public final TextInputLayout companyNameTil;
    @NonNull public final TextInputEditText companyNameEt;
    @NonNull public final TextInputLayout companyCodeTil;
    @NonNull public final TextInputEditText companyCodeEt;
    @NonNull public final TextInputLayout companyVatCodeTil;
    @NonNull public final TextInputEditText companyVatCodeEt;
    @NonNull public final TextInputLayout companyAddressTil;
    @NonNull public final TextInputEditText companyAddressEt;
    @NonNull public final TextInputLayout cityTil;
    /**
     * City has no TextInputEditText; its field is a MaterialAutoCompleteTextView, which can show a
     * dropdown of choices from an adapter as the user types.
     */
    @NonNull public final MaterialAutoCompleteTextView cityEt;
    /**
     * The phone field is bound only as this layout; no separate edit text for it appears among
     * these fields.
     */
    @NonNull public final PrefixTextInputLayout phonePrefixTil;
    @NonNull public final TextView companyDetailsTv;
    @NonNull public final MaterialCheckBox companyCb;
    /**
     * A ConstraintLayout Group: setting its visibility applies to every view it references, so the
     * company fields can be shown or hidden together through this one view.
     */
    @NonNull public final Group companyGroup;
    @NonNull public final MaterialButton saveBtn;

    /**
     * The constructor only stores its arguments and is private, so bind is the only way to build
     * this binding.
     */
    private FragmentContactDetailsBinding(@NonNull View rootView, @NonNull SenukaiToolbar contactDetailsTlb, @NonNull ProgressBar contactDetailsPb, @NonNull TextInputLayout nameTil, @NonNull TextInputEditText nameEt, @NonNull TextInputLayout surnameTil, @NonNull TextInputEditText surnameEt, @NonNull TextInputLayout streetTil, @NonNull TextInputEditText streetEt, @NonNull TextInputLayout postCodeTil, @NonNull TextInputEditText postCodeEt, @NonNull TextInputLayout commentsTil, @NonNull TextInputEditText commentsEt, @NonNull TextInputLayout companyNameTil, @NonNull TextInputEditText companyNameEt, @NonNull TextInputLayout companyCodeTil, @NonNull TextInputEditText companyCodeEt, @NonNull TextInputLayout companyVatCodeTil, @NonNull TextInputEditText companyVatCodeEt, @NonNull TextInputLayout companyAddressTil, @NonNull TextInputEditText companyAddressEt, @NonNull TextInputLayout cityTil, @NonNull MaterialAutoCompleteTextView cityEt, @NonNull PrefixTextInputLayout phonePrefixTil, @NonNull TextView companyDetailsTv, @NonNull MaterialCheckBox companyCb, @NonNull Group companyGroup, @NonNull MaterialButton saveBtn) {
        this.rootView = rootView;
        this.contactDetailsTlb = contactDetailsTlb;
        this.contactDetailsPb = contactDetailsPb;
        this.nameTil = nameTil;
        this.nameEt = nameEt;
        this.surnameTil = surnameTil;
        this.surnameEt = surnameEt;
        this.streetTil = streetTil;
        this.streetEt = streetEt;
        this.postCodeTil = postCodeTil;
        this.postCodeEt = postCodeEt;
        this.commentsTil = commentsTil;
        this.commentsEt = commentsEt;
        this.companyNameTil = companyNameTil;
        this.companyNameEt = companyNameEt;
        this.companyCodeTil = companyCodeTil;
        this.companyCodeEt = companyCodeEt;
        this.companyVatCodeTil = companyVatCodeTil;
        this.companyVatCodeEt = companyVatCodeEt;
        this.companyAddressTil = companyAddressTil;
        this.companyAddressEt = companyAddressEt;
        this.cityTil = cityTil;
        this.cityEt = cityEt;
        this.phonePrefixTil = phonePrefixTil;
        this.companyDetailsTv = companyDetailsTv;
        this.companyCb = companyCb;
        this.companyGroup = companyGroup;
        this.saveBtn = saveBtn;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentContactDetailsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentContactDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated unattached so that the layout's own root comes back, with layout params for
        // parent when one is given.
        View root = inflater.inflate(R.layout.fragment_contact_details, parent, false);
        if (attachToParent) {
            // attachToParent set to true with a null parent throws NullPointerException here.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentContactDetailsBinding bind(@NonNull View rootView) {
        // Twenty-seven lookups are passed by position, and several neighbours share a type, for
        // example nameEt and surnameEt; swapping two such lines still compiles but binds each
        // field to the other's view, so the order has to match the constructor's parameters
        // exactly.
        return new FragmentContactDetailsBinding(rootView,
                rootView.findViewById(R.id.contact_details_tlb),
                rootView.findViewById(R.id.contact_details_pb),
                rootView.findViewById(R.id.name_til),
                rootView.findViewById(R.id.name_et),
                rootView.findViewById(R.id.surname_til),
                rootView.findViewById(R.id.surname_et),
                rootView.findViewById(R.id.street_til),
                rootView.findViewById(R.id.street_et),
                rootView.findViewById(R.id.post_code_til),
                rootView.findViewById(R.id.post_code_et),
                rootView.findViewById(R.id.comments_til),
                rootView.findViewById(R.id.comments_et),
                rootView.findViewById(R.id.company_name_til),
                rootView.findViewById(R.id.company_name_et),
                rootView.findViewById(R.id.company_code_til),
                rootView.findViewById(R.id.company_code_et),
                rootView.findViewById(R.id.company_vat_code_til),
                rootView.findViewById(R.id.company_vat_code_et),
                rootView.findViewById(R.id.company_address_til),
                rootView.findViewById(R.id.company_address_et),
                rootView.findViewById(R.id.city_til),
                rootView.findViewById(R.id.city_et),
                rootView.findViewById(R.id.phone_prefix_til),
                rootView.findViewById(R.id.company_details_tv),
                rootView.findViewById(R.id.company_cb),
                rootView.findViewById(R.id.company_group),
                rootView.findViewById(R.id.save_btn));
    }
}
