/*
 * Works like the pick-up step's presenter, but for courier addresses. User choices update the view
 * and go out as dispatcher actions. The advance button is re-evaluated when a checkout-updated
 * action comes in, because the view's canContinue reads the shipping address from the checkout
 * order. View calls are guarded since the address load finishes asynchronously.
 */
package com.raldarel.android.senukai.ui.checkout.shipping;

import com.raldarel.android.senukai.base.presenter.BaseDispatchPresenter;
import com.raldarel.android.senukai.data.models.response.addresses.Address;
import com.raldarel.android.senukai.data.repository.AddressRepository;
import com.raldarel.android.senukai.ui.categories.ListenerDispatcher;
import com.raldarel.android.senukai.utils.analytics.AnalyticsLogger;
import com.raldarel.android.senukai.utils.dispatcher.Action;
import com.raldarel.android.senukai.utils.dispatcher.Dispatcher;

import java.util.List;

import timber.log.Timber;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * The courier step: loads the saved courier addresses and hands the chosen one to the checkout
 * through the dispatcher; advancing waits for the checkout to hold a delivery address.
 */
public class CourierDeliveryPresenter extends BaseDispatchPresenter<CourierDeliveryView> {

    public final AddressRepository addressRepository;

    public CourierDeliveryPresenter(AnalyticsLogger analyticsLogger, Dispatcher dispatcher,
                                    AddressRepository addressRepository) {
        super(analyticsLogger, dispatcher);
        this.addressRepository = addressRepository;
    }

    /**
     * Static entry that passes the loaded list on untyped; its elements are taken to be Address.
     */
    public static void handleList(CourierDeliveryPresenter presenter, List list) {
        presenter.onAddressesLoaded(list);
    }

    private void onAddressesLoaded(List<Address> addresses) {
        if (isViewAttached()) {
            getView().setAddresses(addresses);
        }
    }

    public void loadAddresses() {
        // Runs on the io scheduler and delivers on the main thread. Errors are only logged at
        // debug level, leaving the current list in place.
        addSubscription(addressRepository.getAll("courier", 1)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ListenerDispatcher(this),
                        throwable -> Timber.d(throwable, throwable.getMessage())));
    }

    public void checkCanAdvance() {
        if (isViewAttached()) {
            getView().setAdvanceEnabled(getView().canContinue());
        }
    }

    public void advance() {
        // Checked again at tap time, so no advance action is sent while the order has no shipping
        // address.
        if (isViewAttached() && getView().canContinue()) {
            dispatcher.send(Action.create("action.checkout.advance"));
        }
    }

    public void onAddAddress() {
        if (isViewAttached()) {
            getView().openNewAddressCreation();
        }
    }

    public void onAddressSelected(Address address) {
        if (isViewAttached()) {
            getView().setAddress(address, true);
        }
        // Sent even with the view detached; the checkout-updated action that follows, when it
        // arrives, re-runs checkCanAdvance.
        dispatcher.send(Action.create("action.checkout.update.shipping.address", address.getId()));
    }

    @Override
    public void onDispatchAction(Action action) {
        super.onDispatchAction(action);
        if ("action.checkout.updated".equals(action.getType())) {
            checkCanAdvance();
        }
    }
}
