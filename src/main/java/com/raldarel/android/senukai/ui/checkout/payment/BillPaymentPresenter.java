/*
 * Loads the saved addresses off the main thread, drops the pick-up ones and hands the rest to the
 * view. It also turns the view's choices into dispatcher actions that change the checkout. It
 * keeps no choice of its own: the view's canContinue decides whether confirm is enabled, checked
 * again when the view asks and on each checkout updated action.
 */
package com.raldarel.android.senukai.ui.checkout.payment;

import com.raldarel.android.senukai.base.presenter.BaseDispatchPresenter;
import com.raldarel.android.senukai.data.models.response.addresses.Address;
import com.raldarel.android.senukai.data.models.response.checkout.PaymentMethod;
import com.raldarel.android.senukai.data.repository.AddressRepository;
import com.raldarel.android.senukai.ui.categories.ListenerDispatcher;
import com.raldarel.android.senukai.utils.analytics.AnalyticsLogger;
import com.raldarel.android.senukai.utils.dispatcher.Action;
import com.raldarel.android.senukai.utils.dispatcher.Dispatcher;

import java.util.ArrayList;
import java.util.List;

import timber.log.Timber;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * The payment step: loads the addresses that can be billed, and hands the chosen payment method
 * and billing address to the checkout through the dispatcher.
 */
public class BillPaymentPresenter extends BaseDispatchPresenter<BillPaymentView> {

    public final AddressRepository addressRepository;

    public BillPaymentPresenter(AnalyticsLogger analyticsLogger, Dispatcher dispatcher,
                                AddressRepository addressRepository) {
        super(analyticsLogger, dispatcher);
        this.addressRepository = addressRepository;
    }

    /**
     * The billing candidates among the saved addresses: pick-up ("pickup") addresses name only
     * who collects a parcel, so they are left out.
     */
    public static List<Address> transformList(BillPaymentPresenter presenter, List addresses) {
        // Example: addresses typed home, pickup and null give a list of the first and the last. A
        // null type is kept because equals is called on the literal.
        List<Address> billable = new ArrayList<>();
        for (Object item : addresses) {
            Address address = (Address) item;
            if (!"pickup".equals(address.getType())) {
                billable.add(address);
            }
        }
        return billable;
    }

    public static void handleList(BillPaymentPresenter presenter, List list) {
        // The list arrives asynchronously, so the view may already be gone; in that case the list
        // is dropped.
        if (presenter.isViewAttached()) {
            presenter.getView().setAddresses(list);
        }
    }

    public void loadAddresses() {
        // Fetching and filtering run on the io scheduler, and results are delivered on the main
        // thread, where views may be touched. A failure is only logged, which leaves the shown
        // list as it was.
        addSubscription(addressRepository.getAll(1)
                .map(addresses -> transformList(this, addresses))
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
        // Checked again here so a tap that lands before the button state updates cannot move an
        // incomplete checkout on.
        if (isViewAttached() && getView().canContinue()) {
            dispatcher.send(Action.create("action.checkout.advance"));
        }
    }

    public void cancel() {
        // Going back needs no view, so the action is sent even when none is attached.
        dispatcher.send(Action.create("action.checkout.back"));
    }

    public void selectPaymentMethod(PaymentMethod paymentMethod) {
        dispatcher.send(Action.create("action.checkout.update.payment.method", paymentMethod));
    }

    /** A bank link row opens the bank choice; the bank chosen there becomes the method. */
    public void onPaymentOptionSelected(PaymentMethod paymentMethod, List<PaymentMethod> all) {
        // Example with card, bank A and bank B: tapping bank A opens the bank choice with A and B,
        // A preselected, while tapping card dispatches it at once. With no view attached, a bank
        // link is dispatched directly too.
        if (paymentMethod.isBankLink() && isViewAttached()) {
            ArrayList<PaymentMethod> bankLinks = new ArrayList<>();
            for (PaymentMethod method : all) {
                if (method.isBankLink()) {
                    bankLinks.add(method);
                }
            }
            getView().openBankLinkSelection(bankLinks, paymentMethod.getId());
        } else {
            selectPaymentMethod(paymentMethod);
        }
    }

    public void selectBillingAddress(Address address) {
        // Only the id goes into the action, so the address must not be null.
        dispatcher.send(Action.create("action.checkout.update.billing.address", address.getId()));
    }

    public void onAddAddress() {
        if (isViewAttached()) {
            getView().openAddressCreation();
        }
    }

    public void onEditAddress(Address address) {
        if (isViewAttached() && address != null) {
            getView().openAddressEdit(address);
        }
    }

    @Override
    public void onDispatchAction(Action action) {
        super.onDispatchAction(action);
        if ("action.checkout.updated".equals(action.getType())) {
            // Any checkout change may complete or undo a choice, so the confirm button is checked
            // again.
            checkCanAdvance();
        }
    }
}
