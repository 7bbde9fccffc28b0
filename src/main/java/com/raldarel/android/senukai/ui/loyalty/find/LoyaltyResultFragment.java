/*
 * Shows search results as a radio-selection list, with an activation sheet for the chosen card.
 * Results travel in the fragment arguments as a parcelable list under "extra.selection.items".
 * BaseSelectionFragment provides the list plumbing; this class supplies the injected adapter and
 * presenter, the layout, and setSelectedLoyaltyCard, which hands the picked card to the sheet.
 */
package com.raldarel.android.senukai.ui.loyalty.find;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.raldarel.android.senukai.R;
import com.raldarel.android.senukai.base.selection.BaseRadioSelectionAdapter;
import com.raldarel.android.senukai.base.selection.BaseSelectionFragment;
import com.raldarel.android.senukai.base.selection.BaseSelectionPresenter;
import com.raldarel.android.senukai.dagger.BaseActivityComponent;
import com.raldarel.android.senukai.data.models.response.loyalty.LoyaltyCard;
import com.raldarel.android.senukai.ui.loyalty.LoyaltyInjection;

import dagger.Lazy;

import java.util.ArrayList;

import javax.inject.Inject;

public class LoyaltyResultFragment extends BaseSelectionFragment<LoyaltyResultView, LoyaltyCard> implements LoyaltyResultView {

    @Inject
    public Lazy<LoyaltyResultPresenter> presenterProvider;
    @Inject
    public Lazy<LoyaltyResultAdapter> adapterProvider;

    public LoyaltyActivationSheetLayout activationSheet;

    public static Bundle createBundleArguments(ArrayList<LoyaltyCard> results) {
        Bundle bundle = new Bundle();
        // putParcelableArrayList requires an ArrayList, which is why newInstance and the activity
        // pass one.
        bundle.putParcelableArrayList("extra.selection.items", results);
        return bundle;
    }

    public static LoyaltyResultFragment newInstance(ArrayList<LoyaltyCard> results) {
        LoyaltyResultFragment fragment = new LoyaltyResultFragment();
        fragment.setArguments(createBundleArguments(results));
        return fragment;
    }

    @Override
    public void injectComponent(BaseActivityComponent component) {
        ((LoyaltyInjection.Component) component).inject(this);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The base class inflates the layout from getViewLayoutResource, so the activation sheet
        // can only be looked up after this call.
        View view = super.onCreateView(inflater, container, savedInstanceState);
        activationSheet = view.findViewById(R.id.activation);
        return view;
    }

    @Override
    public void setSelectedLoyaltyCard(LoyaltyCard card) {
        // activationSheet is assigned in onCreateView, so this call works only once the view
        // exists.
        activationSheet.setLoyaltyCard(card, true);
    }


    @Override
    public BaseRadioSelectionAdapter<LoyaltyCard> createAdapter() {
        return adapterProvider.get();
    }

    @NonNull
    @Override
    public BaseSelectionPresenter createPresenter() {
        return presenterProvider.get();
    }

    @NonNull
    @Override
    public LoyaltyResultPresenter getPresenter() {
        // The cast holds because createPresenter returns a LoyaltyResultPresenter.
        return (LoyaltyResultPresenter) super.getPresenter();
    }

    @Override
    public int getViewLayoutResource() {
        return R.layout.fragment_loyalty_result_selection;
    }
}
