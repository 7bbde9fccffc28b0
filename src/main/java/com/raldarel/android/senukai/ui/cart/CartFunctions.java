/*
 * Holds shared function constants, each a method reference, that map server responses to
 * presentation models or handle errors inside Rx streams. None of them hold state, so one instance
 * of each can serve every subscription.
 */
package com.raldarel.android.senukai.ui.cart;

import com.raldarel.android.senukai.data.models.presentation.AddressesPresentationModel;
import com.raldarel.android.senukai.data.models.presentation.CartPresentationModel;
import com.raldarel.android.senukai.data.models.presentation.ListItemsPresentationModel;
import com.raldarel.android.senukai.data.models.response.CollectionResponse;
import com.raldarel.android.senukai.data.models.response.addresses.Address;
import com.raldarel.android.senukai.data.models.response.cart.Cart;
import com.raldarel.android.senukai.data.models.response.checkout.ServiceItem;
import com.raldarel.android.senukai.data.models.response.cities.City;
import com.raldarel.android.senukai.data.models.response.wishlists.WishList;

import java.util.List;

import rx.functions.Action1;
import rx.functions.Func1;

/**
 * The mappers and error handlers that the cart, checkout and list presenters put into their
 * streams: server responses to the presentation models the screens show.
 */
public final class CartFunctions {

    public static final Func1<CollectionResponse<City>, List<City>> CITY_LIST_TO_CITIES =
            CollectionResponse::getItems;

    /**
     * Typed with the app's own stream Func1 rather than Rx's, so it fits only that interface.
     */
    public static final com.raldarel.android.senukai.utils.stream.functions.Func1<ServiceItem, String>
            SERVICE_ITEM_TEXT = ServiceItem::getName;

    public static final Func1<List<Address>, AddressesPresentationModel>
            ADDRESSES_TO_PRESENTATION_MODEL = AddressesPresentationModel::from;

    /**
     * The load, quantity and remove mappers all perform the same conversion under separate names.
     */
    public static final Func1<Cart, CartPresentationModel> LOAD_MAPPER = CartPresentationModel::from;

    public static final Func1<Cart, CartPresentationModel> QUANTITY_MAPPER =
            CartPresentationModel::from;

    /**
     * Both error handlers are static methods of CartFragmentPresenter, so they receive only the
     * Throwable and no presenter instance.
     */
    public static final Action1<Throwable> QUANTITY_ERROR_HANDLER =
            CartFragmentPresenter::onQuantityChangeError;

    public static final Func1<Cart, CartPresentationModel> REMOVE_MAPPER =
            CartPresentationModel::from;

    public static final Action1<Throwable> REMOVE_ERROR_HANDLER = CartFragmentPresenter::onRemoveError;

    public static final Func1<WishList, ListItemsPresentationModel> TO_LIST_ITEMS_MODEL =
            ListItemsPresentationModel::of;

    /**
     * Private, so the class cannot be instantiated.
     */
    private CartFunctions() {
    }
}
