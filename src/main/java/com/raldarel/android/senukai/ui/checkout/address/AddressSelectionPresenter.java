/*
 * Loads the addresses for an order into the address selection screen and hands the user's choice
 * back to the caller. load starts a subscription through the base presenter and maps the
 * repository result to a presentation model. When it completes, onCompleted either shows the list,
 * or shows the empty state and opens address creation when there is no data, and then
 * unsubscribes. select returns the picked address and closes the view.
 */
package com.raldarel.android.senukai.ui.checkout.address;

import com.raldarel.android.senukai.base.presenter.BaseRxLciPresenter;
import com.raldarel.android.senukai.data.models.presentation.AddressesPresentationModel;
import com.raldarel.android.senukai.data.models.response.addresses.Address;
import com.raldarel.android.senukai.data.repository.AddressRepository;
import com.raldarel.android.senukai.ui.cart.CartFunctions;
import com.raldarel.android.senukai.utils.analytics.AnalyticsLogger;
import com.raldarel.android.senukai.utils.dispatcher.Dispatcher;

public class AddressSelectionPresenter extends BaseRxLciPresenter<AddressSelectionView, AddressesPresentationModel> {

    public final AddressRepository addressRepository;

    public AddressSelectionPresenter(AnalyticsLogger analyticsLogger, Dispatcher dispatcher, AddressRepository addressRepository) {
        super(analyticsLogger, dispatcher);
        this.addressRepository = addressRepository;
    }

    public void load(String orderId, boolean pullToRefresh) {
        subscribe(addressRepository.getAll(orderId, 1)
                .map(CartFunctions.ADDRESSES_TO_PRESENTATION_MODEL), pullToRefresh);
    }

    @Override
    public void onCompleted(boolean fromSwipeRefresh) {
        if (isViewAttached()) {
            if (getView().hasData()) {
                getView().showContent();
            } else {
                // No saved addresses yet: show the empty state and go straight to address creation
                getView().showInfo(getEmptyState(), fromSwipeRefresh);
                getView().openCreate();
            }
        }
        // Runs whether or not a view is attached, so the subscription is dropped even after the
        // view has gone.
        unsubscribe();
    }

    public void select(Address address) {
        if (isViewAttached()) {
            // The result is set before close so it is already in place when the view closes.
            getView().setResult(address);
            getView().close();
        }
    }

}
