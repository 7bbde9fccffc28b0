/*
 * Handles the new-address form: onLoad normalizes the creation type and pushes it to the view, and
 * save reads the address for that type, validates it and sends it to AddressRepository on an IO
 * thread. The result comes back on the main thread, where success hands the address to the view
 * and closes it, and failure shows the throwable's message. If onLoad has not run, save works with
 * type 1.
 */
package com.raldarel.android.senukai.ui.address;

import com.raldarel.android.senukai.R;
import com.raldarel.android.senukai.base.presenter.BasePresenter;
import com.raldarel.android.senukai.data.models.response.addresses.Address;
import com.raldarel.android.senukai.data.repository.AddressRepository;
import com.raldarel.android.senukai.data.repository.UserRepository;
import com.raldarel.android.senukai.utils.analytics.AnalyticsLogger;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Drives the address form for a new address: picks the fields for the type, checks them and saves
 * the address at the shop.
 */
public class AddressCreationPresenter extends BasePresenter<AddressInputView> {

    public final AddressRepository addressRepository;
    public final UserRepository userRepository;
    /**
     * Read by save both to pick the form fields and, through AddressUtils.parseType, to choose the
     * type passed to the repository.
     */
    public int type = 1;

    public AddressCreationPresenter(AnalyticsLogger logger, AddressRepository addressRepository,
            UserRepository userRepository) {
        super(logger);
        this.addressRepository = addressRepository;
        this.userRepository = userRepository;
    }

    /**
     * The type comes from the opening screen; AddressUtils.parseCreationType folds unknown ones into
     * a courier address.
     */
    public void onLoad(int creationType) {
        type = AddressUtils.parseCreationType(creationType);
        if (isViewAttached()) {
            getView().setType(type);
        }
    }

    public void save() {
        if (!isViewAttached()) return;
        Address address = getView().getAddressByType(type);
        if (!AddressUtils.validate(getView(), address, type, getString(R.string.address_field_required))) return;
        // Results that arrive after the view has detached are dropped by the isViewAttached checks
        // in onSaved and onSaveError.
        addSubscription(addressRepository.save(address, AddressUtils.parseType(type))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onSaved, this::onSaveError));
    }

    private void onSaved(Address address) {
        if (isViewAttached()) {
            getView().setResult(address);
            getView().close();
        }
    }

    private void onSaveError(Throwable throwable) {
        if (isViewAttached()) {
            getView().showError(throwable.getMessage());
        }
    }
}
