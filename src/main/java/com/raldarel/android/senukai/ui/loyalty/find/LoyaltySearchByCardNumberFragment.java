/*
 * Screen for finding a loyalty card by its number, with an autocomplete input, a search button, a
 * snackbar anchor and a modal progress dialog. Each text change streams to presenter.inputChange,
 * which enables or disables the button. A click passes the typed text to presenter.search. The
 * presenter answers through the LoyaltySearchView methods to fill suggestions and show progress
 * and errors. The text-change subscription is registered with the presenter, so it is held with
 * the presenter's other subscriptions.
 */
package com.raldarel.android.senukai.ui.loyalty.find;

import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ImageSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.snackbar.Snackbar;
import com.raldarel.android.senukai.R;
import com.raldarel.android.senukai.base.view.BaseMvpFragment;
import com.raldarel.android.senukai.dagger.BaseActivityComponent;
import com.raldarel.android.senukai.ui.loyalty.LoyaltyInjection;
import com.raldarel.android.senukai.utils.ResourceUtils;
import com.raldarel.android.senukai.utils.Utils;

import dagger.Lazy;

import java.util.List;

import javax.inject.Inject;

import binding.TextViewObservables;
import dialog.ContentDialog;
import logging.Logger;

public class LoyaltySearchByCardNumberFragment extends BaseMvpFragment<LoyaltySearchView, LoyaltySearchByCardNumberPresenter> implements LoyaltySearchView {

    @Inject
    public Lazy<LoyaltySearchByCardNumberPresenter> presenterProvider;

    public View anchorView;
    public AutoCompleteTextView cardNumberInput;
    public ContentDialog progressDialog;

    public Button searchButton;

    /**
     * Runs for each value emitted by the input's text-change stream.
     */
    private void onInputChanged(CharSequence s) {
        presenter.inputChange(s);
    }

    /**
     * Errors in the text-change stream are only logged. That subscription then ends, and the
     * button state stops following the input.
     */
    private static void onLogError(Throwable error) {
        Logger.d(error, error.getMessage());
    }

    private void onSearchClicked(View view) {
        // Sends the text exactly as typed. The length check lives in inputChange, which enables
        // the button only at eight characters.
        presenter.search(cardNumberInput.getText().toString());
    }

    public static LoyaltySearchByCardNumberFragment newInstance() {
        return new LoyaltySearchByCardNumberFragment();
    }

    @Override
    public void injectComponent(BaseActivityComponent component) {
        ((LoyaltyInjection.Component) component).inject(this);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_loyalty_search_by_number, container, false);
        anchorView = view.findViewById(R.id.anchorView);
        cardNumberInput = view.findViewById(R.id.cardNumber);
        searchButton = view.findViewById(R.id.send);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The label starts with three spaces. The span below replaces the first space with the
        // icon, leaving two spaces before the upper-cased text.
        SpannableString spannableString = new SpannableString(new StringBuilder("   ")
                .append(getString(R.string.loyalty_send).toUpperCase()).toString());
        // The icon is 18dp converted to pixels and used for both its width and height.
        int size = Utils.convertDp2Pixels(getContext(), 18);
        ImageSpan imageSpan =
                new ImageSpan(getContext(),
                        ResourceUtils.loadBitmap(getContext(),
                                R.drawable.ic_vector_loyalty,
                                size,
                                size),
                        ImageSpan.ALIGN_BOTTOM);
        // Covers only index 0, the first space. EXCLUSIVE_EXCLUSIVE keeps text inserted at either
        // edge from joining the span.
        spannableString.setSpan(imageSpan, 0,
                1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        // Clearing the transformation method makes the button show the spannable exactly as set.
        searchButton.setTransformationMethod(null);
        searchButton.setText(spannableString);
        // The subscription is added to the presenter, so its lifetime follows the presenter's
        // subscription handling.
        presenter.addSubscription(TextViewObservables.textChanges(cardNumberInput)
                .subscribe(this::onInputChanged,
                        LoyaltySearchByCardNumberFragment::onLogError));
        searchButton.setOnClickListener(this::onSearchClicked);

        // Focuses the input and opens the keyboard as soon as the screen is created.
        cardNumberInput.requestFocus();
        Utils.showSoftKeyboard(getContext(), cardNumberInput);
    }

    @Override
    public void setSearchEnabled(boolean enabled) {
        searchButton.setEnabled(enabled);
    }

    @Override
    public void setSearchSuggestions(List<String> suggestions) {
        // Suggestions arrive asynchronously from the presenter's attachView fetch, so the input
        // may not exist yet.
        if (cardNumberInput != null)
            cardNumberInput.setAdapter(new ArrayAdapter<>(getContext(), R.layout.support_simple_spinner_dropdown_item, suggestions));
    }

    @Override
    public void showError(boolean show, String message) {
        // The show flag is ignored. A null message shows nothing, which is what the presenter's
        // clearing call at the start of search produces.
        if (message != null) {
            Snackbar.make(anchorView, message, Snackbar.LENGTH_LONG)
                    .show();
        }
    }

    @Override
    public void showInputError(String message) {
        if (cardNumberInput != null)
            cardNumberInput.setError(message);
    }

    @Override
    public void showProgress(boolean show) {
        if (show) {
            // The dialog is built once and reused. It cannot be cancelled by back or by an outside
            // touch while a search runs.
            if (progressDialog == null) {
                ContentDialog.Builder builder = new ContentDialog.Builder(getContext());
                builder.content(R.string.loading);
                builder.cancelable = false;
                builder.canceledOnTouchOutside = false;
                builder.progress(true, 0);
                progressDialog = builder.build();
            }

            if (!progressDialog.isShowing()) {
                progressDialog.show();
            }
        } else {
            // Hiding does nothing if the dialog was never built or is not showing.
            if (progressDialog != null && progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
        }
    }

    @NonNull
    @Override
    public LoyaltySearchByCardNumberPresenter createPresenter() {
        return presenterProvider.get();
    }

}
