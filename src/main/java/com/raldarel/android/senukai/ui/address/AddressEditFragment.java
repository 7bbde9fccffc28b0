/*
 * The edit form for an existing address. onViewCreated reads the address from its arguments, fills
 * the inherited fields with it and hands it to the presenter. A click on the save button goes
 * through ClickRouter to handleClick, which asks the presenter to save.
 */
package com.raldarel.android.senukai.ui.address;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.raldarel.android.senukai.base.selection.ClickRouter;
import com.raldarel.android.senukai.dagger.BaseActivityComponent;
import com.raldarel.android.senukai.data.models.response.addresses.Address;

import dagger.Lazy;

/**
 * The form filled from the address in "extra.address", saved back under its id.
 */
public class AddressEditFragment extends AddressInputFragment<AddressEditPresenter> {

    public Lazy<AddressEditPresenter> presenterLazy;

    public static AddressEditFragment newInstance(Bundle args) {
        AddressEditFragment fragment = new AddressEditFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Ignores which view was clicked, so every routed click saves.
     */
    public static void handleClick(AddressEditFragment fragment, View view) {
        fragment.presenter.save();
    }

    @Override
    public void injectComponent(BaseActivityComponent component) {
        ((AddressInjection.Component) component).inject(this);
    }

    @NonNull
    @Override
    public AddressEditPresenter createPresenter() {
        return presenterLazy.get();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        saveButton.setOnClickListener(new ClickRouter(this));
        Address address = getArguments().getParcelable("extra.address");
        // fill runs before onLoad, so the address id is stored before any save can read the form.
        // The arguments must hold a non-null address, because both fill and onLoad dereference it.
        fill(address);
        presenter.onLoad(address);
    }
}
