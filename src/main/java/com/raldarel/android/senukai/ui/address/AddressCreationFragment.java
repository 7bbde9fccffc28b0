/*
 * Address input form for creating an address: on view creation it wires the save button to the
 * presenter and tells the presenter which address type to show. The presenter comes from a Lazy
 * injected by AddressCreationFragment_MembersInjector and is resolved only when createPresenter
 * runs.
 */
package com.raldarel.android.senukai.ui.address;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.raldarel.android.senukai.base.selection.DispatchingClickListener;
import com.raldarel.android.senukai.dagger.BaseActivityComponent;

import dagger.Lazy;

/**
 * The form for a new address of the type given in "extra.creation.type".
 */
public class AddressCreationFragment extends AddressInputFragment<AddressCreationPresenter> {

    public Lazy<AddressCreationPresenter> presenterLazy;

    public static AddressCreationFragment newInstance(Bundle args) {
        AddressCreationFragment fragment = new AddressCreationFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Target of the DispatchingClickListener set on the save button; the clicked view is ignored.
     */
    public static void handleClick(AddressCreationFragment fragment, View view) {
        fragment.presenter.save();
    }

    @Override
    public void injectComponent(BaseActivityComponent component) {
        ((AddressInjection.Component) component).inject(this);
    }

    @NonNull
    @Override
    public AddressCreationPresenter createPresenter() {
        return presenterLazy.get();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        saveButton.setOnClickListener(new DispatchingClickListener(this));
        // Missing arguments and a missing key both give type 1, so a fragment created without
        // extras still loads a form.
        presenter.onLoad(getArguments() != null ? getArguments().getInt("extra.creation.type", 1) : 1);
    }
}
