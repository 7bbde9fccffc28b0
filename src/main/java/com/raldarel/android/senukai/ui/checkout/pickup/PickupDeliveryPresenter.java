/*
 * Drives the pick-up step from view events. User choices update the view at once and go out as
 * dispatcher actions carrying the chosen id. The advance button is re-evaluated only when a
 * checkout-updated action comes in. Whether the step may advance is decided by the view's
 * canContinue; the presenter only forwards that answer or sends the advance action. View calls are
 * guarded by isViewAttached because results arrive asynchronously.
 */
package com.raldarel.android.senukai.ui.checkout.pickup;

import com.raldarel.android.senukai.base.presenter.BaseDispatchPresenter;
import com.raldarel.android.senukai.data.models.response.addresses.Address;
import com.raldarel.android.senukai.data.models.response.checkout.PickUpPoint;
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
 * The pick-up step: loads the saved pick-up ("pickup") addresses as claimers, opens the point or
 * terminal selection, and hands each choice to the checkout through the dispatcher.
 */
public class PickupDeliveryPresenter extends BaseDispatchPresenter<PickupDeliveryView> {

    public final AddressRepository addressRepository;

    public PickupDeliveryPresenter(AnalyticsLogger analyticsLogger, Dispatcher dispatcher,
                                   AddressRepository addressRepository) {
        super(analyticsLogger, dispatcher);
        this.addressRepository = addressRepository;
    }

    /**
     * Static entry that receives the loaded list untyped and passes it to the typed handler; its
     * elements are taken to be Address without a check.
     */
    public static void handleList(PickupDeliveryPresenter presenter, List list) {
        presenter.onClaimersLoaded(list);
    }

    private void onClaimersLoaded(List<Address> claimers) {
        // The load finishes later on the main thread, by which time the view may have been
        // detached.
        if (isViewAttached()) {
            getView().setClaimers(claimers);
        }
    }

    public void loadClaimers() {
        // The query runs on the io scheduler and delivers on the main thread. A failure is only
        // logged at debug level, so the view keeps whatever claimers it already had.
        addSubscription(addressRepository.getAll("pickup", 1)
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
        // Checked again at tap time, so no advance action is sent unless the view says it may
        // continue.
        if (isViewAttached() && getView().canContinue()) {
            dispatcher.send(Action.create("action.checkout.advance"));
        }
    }

    public void onSelectPickUpPointClick() {
        if (isViewAttached()) {
            // Only PARCEL_TERMINAL opens the terminal list; every other shipping method falls
            // through to the pick-up point list.
            switch (getView().getShipmentMethod()) {
                case PARCEL_TERMINAL:
                    getView().openParcelTerminalSelection();
                    break;
                default:
                    getView().openPickupPointSelection();
                    break;
            }
        }
    }

    public void onSelectAddAddress() {
        if (isViewAttached()) {
            getView().openNewClaimerCreation();
        }
    }

    public void onPickUpPointSelected(PickUpPoint pickUpPoint) {
        if (isViewAttached()) {
            getView().setPickUpPoint(pickUpPoint);
        }
        // Sent even when the view is detached, so the checkout still gets the chosen point's id.
        dispatcher.send(Action.create("action.checkout.update.pick.up.point", pickUpPoint.getId()));
    }

    public void onClaimerSelected(Address address) {
        if (isViewAttached()) {
            getView().setClaimer(address, true);
        }
        // The view marks the claimer with notifyChange true, and the checkout receives the address
        // id as its shipping address.
        dispatcher.send(Action.create("action.checkout.update.shipping.address", address.getId()));
    }

    @Override
    public void onDispatchAction(Action action) {
        super.onDispatchAction(action);
        // The checkout comes back from the server after each choice: only then can the step
        // tell whether it may advance.
        if ("action.checkout.updated".equals(action.getType())) {
            checkCanAdvance();
        }
    }
}
