/*
 * Bundles many small one-argument callbacks into one class. Each shared constant carries a kind
 * number, and whichever interface method is called switches on that number to pick a field getter,
 * an API request, a model conversion or an error handler. The same instance can be passed as a
 * mapping function (apply or call_2), as a side-effect consumer (call) or as an image loader
 * (loadImage), but only the method that fits a given kind produces a meaningful result. Instances
 * hold no state besides the final kind, so each constant can be reused by any number of callers.
 */
package com.raldarel.android.senukai.data.repository;

import android.util.Pair;
import android.widget.ImageView;

import com.raldarel.android.senukai.data.models.presentation.AddressesPresentationModel;
import com.raldarel.android.senukai.data.models.response.CollectionResponse;
import com.raldarel.android.senukai.data.models.response.advert.PromotionFilterList;
import com.raldarel.android.senukai.data.models.response.products.Photo;
import com.raldarel.android.senukai.data.models.response.search.SuggestionsBaseResponse;
import com.raldarel.android.senukai.data.models.response.settings.Settings;
import com.raldarel.android.senukai.data.models.response.users.UserResponse;
import com.raldarel.android.senukai.services.MobileAPI;
import com.raldarel.android.senukai.services.MobileOAuth;
import com.raldarel.android.senukai.ui.address.AddressesListPresenter;
import com.raldarel.android.senukai.ui.address.CityFieldLayout;
import com.raldarel.android.senukai.ui.address.CitySelectionActivity;
import com.raldarel.android.senukai.ui.advert.AdvertFragment;
import com.raldarel.android.senukai.ui.advert.AdvertPresenter;
import com.raldarel.android.senukai.ui.cart.CartFragmentPresenter;
import com.raldarel.android.senukai.utils.Utils;
import com.raldarel.android.senukai.utils.stream.functions.Func1;
import com.raldarel.android.senukai.utils.views.imageslider.ImageSlider;

import java.util.List;
import java.util.Map;

import retrofit2.Response;

/**
 * Each constant below is built once with a distinct kind from 0 to 29. The constructor is public,
 * so any further instance gets its behaviour purely from the number passed in.
 */
public final class RepositoryFunctions implements Func1, lg.g_2, a0.a_2, rx.functions.Action1, ImageSlider.ImageLoadDelegate {

    /**
     * The names only hint at the branch; the switches decide. For example, PRODUCT_LIST (3) has no
     * case of its own in apply, so there it converts its Map to a query.
     */
    public static final RepositoryFunctions PHOTO_URL = new RepositoryFunctions(0);
    public static final RepositoryFunctions COLLECTION_ITEMS = new RepositoryFunctions(1);
    public static final RepositoryFunctions PRODUCT_MAP = new RepositoryFunctions(2);
    public static final RepositoryFunctions PRODUCT_LIST = new RepositoryFunctions(3);
    public static final RepositoryFunctions COLLECTION_ITEMS_ALT = new RepositoryFunctions(4);
    public static final RepositoryFunctions PROMOTION_FILTERS = new RepositoryFunctions(5);
    public static final RepositoryFunctions PROMOTION_FILTERS_API = new RepositoryFunctions(6);
    public static final RepositoryFunctions SUGGESTIONS = new RepositoryFunctions(7);
    public static final RepositoryFunctions SMART_NET_CARD = new RepositoryFunctions(8);
    public static final RepositoryFunctions STORE_CARD = new RepositoryFunctions(9);
    public static final RepositoryFunctions SETTINGS = new RepositoryFunctions(10);
    public static final RepositoryFunctions NON_NULL_SETTINGS = new RepositoryFunctions(11);
    public static final RepositoryFunctions USER_FROM_RESPONSE = new RepositoryFunctions(12);
    public static final RepositoryFunctions DELETE_USER = new RepositoryFunctions(13);
    public static final RepositoryFunctions USER_FROM_RESPONSE_ALT = new RepositoryFunctions(14);
    public static final RepositoryFunctions EXPORT_USER = new RepositoryFunctions(15);
    public static final RepositoryFunctions USER_FROM_RESPONSE_SECOND = new RepositoryFunctions(16);
    public static final RepositoryFunctions OAUTH_USER = new RepositoryFunctions(17);
    public static final RepositoryFunctions OAUTH_USER_ALT = new RepositoryFunctions(18);
    public static final RepositoryFunctions USER_ERROR = new RepositoryFunctions(19);
    public static final RepositoryFunctions PRINT_STACK_TRACE = new RepositoryFunctions(20);
    public static final RepositoryFunctions ADDRESSES_MODEL = new RepositoryFunctions(21);
    public static final RepositoryFunctions ADDRESSES_FETCHED = new RepositoryFunctions(22);
    public static final RepositoryFunctions ADDRESSES_ERROR = new RepositoryFunctions(23);
    public static final RepositoryFunctions CITY_FIELD_ERROR = new RepositoryFunctions(24);
    public static final RepositoryFunctions CITY_SELECTION_ERROR = new RepositoryFunctions(25);
    public static final RepositoryFunctions CART_ERROR = new RepositoryFunctions(26);
    public static final RepositoryFunctions ADVERT_ERROR = new RepositoryFunctions(27);
    public static final RepositoryFunctions ADVERT_PAIR = new RepositoryFunctions(28);
    /**
     * DEFAULT_FUNCTION (29) has no explicit case anywhere, so it takes every default branch:
     * convertToQuery in apply, fromPair in call_2 and the cart error handler in call.
     */
    public static final RepositoryFunctions DEFAULT_FUNCTION = new RepositoryFunctions(29);
    // Selects which of the shared callbacks this instance performs.
    public final int kind;

    /**
     * Stores the kind without a range check, so a number outside 0–29 is accepted and lands in
     * each method's default branch.
     */
    public RepositoryFunctions(int i) {
        kind = i;
    }

    /**
     * Only kind 2 calls orEmptyMap; every other kind, including those meant for call_2 or call,
     * goes to convertToQuery, so the argument must be a Map whichever constant is used.
     */
    @Override
    public Object apply(Object o) {
        switch (kind) {
            case 2:
                return ProductRepository.orEmptyMap((Map) o);
            default:
                return ProductRepository.convertToQuery((Map) o);
        }
    }

    /**
     * Casts the argument to the type its kind expects and returns a getter result, a MobileAPI or
     * MobileOAuth request, or a converted model. An argument of the wrong type throws
     * ClassCastException. Kinds 1 and 4, 12, 14 and 16, and 17 and 18 have identical bodies under
     * separate constants.
     */
    @Override
    public Object call_2(Object o) {
        switch (kind) {
            case 0:
                return ((Photo) o).getUrl();
            case 1:
                return ((CollectionResponse) o).getItems();
            case 4:
                return ((CollectionResponse) o).getItems();
            case 5:
                return ((PromotionFilterList) o).getFilters();
            case 6:
                return ((MobileAPI) o).getPromotionFilters();
            case 7:
                return ((SuggestionsBaseResponse) o).getSuggestions();
            case 8:
                return ((MobileAPI) o).getSmartNetCard();
            case 9:
                return StoreRepository.fetchStores((MobileAPI) o);
            case 10:
                return ((MobileAPI) o).getSettings();
            case 11:
                return Utils.nonNull((Settings) o);
            case 12:
                return ((UserResponse) o).getUser();
            case 13:
                return ((MobileOAuth) o).deleteUser();
            case 14:
                return ((UserResponse) o).getUser();
            case 15:
                return ((MobileOAuth) o).exportUser();
            case 16:
                return ((UserResponse) o).getUser();
            case 17:
                return ((MobileOAuth) o).getUser();
            case 18:
                return ((MobileOAuth) o).getUser();
            case 19:
                return UserRepository.handleError((Throwable) o);
            case 21:
                return AddressesPresentationModel.from((List) o);
            case 27:
                return AdvertPresenter.handleError((Throwable) o);
            // Kind 28 ends up here, and so does every kind without a case above (2, 3, 20, 22–26,
            // 29 or out of range), so the argument must then be a Pair.
            default:
                return AdvertPresenter.fromPair((Pair) o);
        }
    }

    /**
     * Consumer form: nothing is returned, and each kind forwards its argument to a static handler
     * of the named class or prints it.
     */
    @Override
    public void call(Object o) {
        switch (kind) {
            // Kind 20 only prints the throwable's stack trace.
            case 20:
                ((Throwable) o).printStackTrace();
                return;
            case 22:
                AddressesListPresenter.handleResponse((Response) o);
                return;
            case 23:
                AddressesListPresenter.handleError((Throwable) o);
                return;
            case 24:
                CityFieldLayout.handleError((Throwable) o);
                return;
            case 25:
                CitySelectionActivity.handleError((Throwable) o);
                return;
            // Kind 26 and any other kind without a case end up here, so the argument must be a
            // Throwable.
            default:
                CartFragmentPresenter.handleError((Throwable) o);
                return;
        }
    }

    /**
     * Ignores kind: every constant delegates to AdvertFragment.loadAdvertImage with the view and
     * the image string unchanged.
     */
    @Override
    public void loadImage(ImageView imageView, String str) {
        AdvertFragment.loadAdvertImage(imageView, str);
    }
}
