/*
 * Holds the address under edit and its numeric form type, which onLoad takes from the address's
 * own type string. save reads the form back through the view, validates it and sends it to
 * AddressRepository.update on an IO thread. The outcome is handled on the main thread: success
 * sets the saved address as the host activity's result and finishes it, and failure shows the
 * error message.
 */
package com.raldarel.android.senukai.ui.address;

import com.raldarel.android.senukai.R;
import com.raldarel.android.senukai.base.presenter.BaseDispatchPresenter;
import com.raldarel.android.senukai.data.models.response.addresses.Address;
import com.raldarel.android.senukai.data.repository.AddressRepository;
import com.raldarel.android.senukai.utils.analytics.AnalyticsLogger;
import com.raldarel.android.senukai.utils.dispatcher.Dispatcher;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Drives the address form for an existing address: shows the fields of its type, checks them and
 * updates the address at the shop under its id.
 */
public class AddressEditPresenter extends BaseDispatchPresenter<AddressInputView> {

    public final AddressRepository addressRepository;
    public Address address;
    /**
     * Stays 1 until onLoad replaces it with the parsed type of the loaded address.
     */
    public int type = 1;

    public AddressEditPresenter(AnalyticsLogger logger, Dispatcher dispatcher,
            AddressRepository addressRepository) {
        super(logger, dispatcher);
        this.addressRepository = addressRepository;
    }

    public void onLoad(Address address) {
        this.address = address;
        type = AddressUtils.parseType(address.getType());
        if (isViewAttached()) {
            getView().setType(type);
        }
    }

    public void save() {
        // A save before onLoad, or with no view attached, does nothing.
        if (!isViewAttached() || address == null) return;
        // The form keeps the id of the address it was filled from.
        Address edited = getView().getAddressByType(type);
        // A false result from validate ends save before any request is made.
        if (!AddressUtils.validate(getView(), edited, type, getString(R.string.address_field_required))) return;
        // The int type is converted back to the address type form with the other parseType
        // overload.
        addSubscription(addressRepository.update(edited, AddressUtils.parseType(type))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onSaved, this::onSaveError));
    }

    private void onSaved(Address saved) {
        if (isViewAttached()) {
            // The result is set before close so that it is in place when the activity finishes.
            getView().setResult(saved);
            getView().close();
        }
    }

    private void onSaveError(Throwable throwable) {
        if (isViewAttached()) {
            getView().showError(throwable.getMessage());
        }
    }
}
