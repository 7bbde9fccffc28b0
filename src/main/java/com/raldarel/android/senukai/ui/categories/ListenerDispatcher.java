/*
 * Packs many small callbacks from across the app into one class. Each constructor stores a target
 * and an integer kind, and every interface method later casts the target back to the type that
 * kind implies and forwards the call. call(Object) and map branch on kind, covering Rx results and
 * errors, selector changes, adapter and promotion mapping, and the dispatcher's action filter. The
 * other methods serve exactly one kind each and cast without checking. An instance must therefore
 * be handed only to the listener role that matches its constructor; otherwise a cast throws
 * ClassCastException.
 */
package com.raldarel.android.senukai.ui.categories;

import android.content.pm.PackageManager;

import androidx.core.widget.NestedScrollView;

import com.raldarel.android.senukai.data.models.response.advert.Promotion;
import com.raldarel.android.senukai.data.models.response.checkout.PaymentMethod;
import com.raldarel.android.senukai.data.models.response.order.Order;
import com.raldarel.android.senukai.data.models.response.products.Product;
import com.raldarel.android.senukai.data.models.response.products.ProductList;
import com.raldarel.android.senukai.data.models.response.stores.Store;
import com.raldarel.android.senukai.data.models.response.wishlists.WishList;
import com.raldarel.android.senukai.ui.checkout.payment.BillPaymentFragment;
import com.raldarel.android.senukai.ui.checkout.payment.BillPaymentPresenter;
import com.raldarel.android.senukai.ui.checkout.payment.PaymentMethodSelectionAdapter;
import com.raldarel.android.senukai.ui.checkout.payment.PaymentMethodSelectionPresenter;
import com.raldarel.android.senukai.ui.checkout.pickup.PickupDeliveryPresenter;
import com.raldarel.android.senukai.ui.checkout.pickup.terminal.ParcelTerminalSelectionActivityPresenter;
import com.raldarel.android.senukai.ui.checkout.shipping.CourierDeliveryPresenter;
import com.raldarel.android.senukai.ui.filter.FilterPresenter;
import com.raldarel.android.senukai.ui.language.SelectLanguagePresenter;
import com.raldarel.android.senukai.ui.lists.ListsListPresenter;
import com.raldarel.android.senukai.ui.lobby.LobbyProfilePresenter;
import com.raldarel.android.senukai.ui.orders.OrderListAdapter;
import com.raldarel.android.senukai.ui.orders.OrderListFragment;
import com.raldarel.android.senukai.ui.products.ProductActivity;
import com.raldarel.android.senukai.ui.products.ProductAdapter;
import com.raldarel.android.senukai.ui.products.ProductsFragment;
import com.raldarel.android.senukai.ui.products.RecommendationsAdapter;
import com.raldarel.android.senukai.ui.promotion.PromotionAdapter;
import com.raldarel.android.senukai.ui.promotion.PromotionPresenter;
import com.raldarel.android.senukai.ui.search.SearchInputPresenter;
import com.raldarel.android.senukai.ui.smartnet.SmartNetPresenter;
import com.raldarel.android.senukai.ui.stores.StoreDetailsFragment;
import com.raldarel.android.senukai.ui.stores.StoreDetailsPresenter;
import com.raldarel.android.senukai.ui.stores.StoreMapPresenter;
import com.raldarel.android.senukai.utils.PermissionHelper;
import com.raldarel.android.senukai.utils.TypeUtils;
import com.raldarel.android.senukai.utils.ViewUtils;
import com.raldarel.android.senukai.utils.dispatcher.Action;
import com.raldarel.android.senukai.utils.dispatcher.DispatcherDelegate;
import com.raldarel.android.senukai.utils.stream.functions.Func2;
import com.raldarel.android.senukai.utils.views.ObservableNestedScrollView;
import com.raldarel.android.senukai.utils.widgets.SelectorItem;
import com.raldarel.android.senukai.utils.widgets.SelectorLayout;

import java.util.List;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

import rx.functions.Action1;

import retrofit2.Response;

// One callback object for many listener types; the constructor used decides which target method runs.
public final class ListenerDispatcher
implements CategoryAdapter.OnCategorySelectListener,
ObservableNestedScrollView.OnScrollChangedListener,
Action1,
PaymentMethodSelectionAdapter.ItemSelectionListener,
OrderListAdapter.ItemSelectionListener,
RecommendationsAdapter.OnProductClickedListener,
ProductAdapter.OnItemClickListener,
TypeUtils.Func,
ViewUtils.Func1,
MaterialDialog.SingleButtonCallback,
Func2 {
    /**
     * Fixed at construction and never changed. It selects the branch in the multi-kind methods
     * (call(Object), map). Each single-purpose method is valid only for one kind: 0
     * onCategorySelected, 1 onScrollChanged, 3 onItemSelected(PaymentMethod), 11
     * onItemSelected(Order), 12 onProductClicked, 14 onItemClick, 20 call(), 23 onClick.
     */
    public final int kind;
    /**
     * The object calls are forwarded to, or the promotion data for kind 17; its runtime type
     * matches the constructor that set kind.
     */
    public final Object target;

    /**
     * Kind 17 stores a data object rather than a handler. map later passes it as the first
     * argument to PromotionPresenter.mapProducts.
     */
    public ListenerDispatcher(Promotion target) {
        this.kind = 17;
        this.target = target;
    }

    public ListenerDispatcher(CategoryFragment target) {
        this.kind = 0;
        this.target = target;
    }

    public ListenerDispatcher(BillPaymentFragment target) {
        this.kind = 1;
        this.target = target;
    }

    /**
     * Kind 2 is used by call(Object), which passes an emitted List to
     * BillPaymentPresenter.handleList together with this presenter.
     */
    public ListenerDispatcher(BillPaymentPresenter target) {
        this.kind = 2;
        this.target = target;
    }

    public ListenerDispatcher(PaymentMethodSelectionPresenter target) {
        this.kind = 3;
        this.target = target;
    }

    public ListenerDispatcher(PickupDeliveryPresenter target) {
        this.kind = 4;
        this.target = target;
    }

    public ListenerDispatcher(ParcelTerminalSelectionActivityPresenter target) {
        this.kind = 5;
        this.target = target;
    }

    public ListenerDispatcher(CourierDeliveryPresenter target) {
        this.kind = 6;
        this.target = target;
    }

    /**
     * Kind 7 handles errors: call(Object) casts the emitted value to Throwable.
     */
    public ListenerDispatcher(FilterPresenter target) {
        this.kind = 7;
        this.target = target;
    }

    public ListenerDispatcher(SelectLanguagePresenter target) {
        this.kind = 8;
        this.target = target;
    }

    public ListenerDispatcher(ListsListPresenter target) {
        this.kind = 9;
        this.target = target;
    }

    public ListenerDispatcher(LobbyProfilePresenter target) {
        this.kind = 10;
        this.target = target;
    }

    public ListenerDispatcher(OrderListFragment target) {
        this.kind = 11;
        this.target = target;
    }

    public ListenerDispatcher(ProductActivity target) {
        this.kind = 12;
        this.target = target;
    }

    /**
     * Kinds 13 and 15 are used by map, turning an Integer position into a product from the stored
     * adapter.
     */
    public ListenerDispatcher(ProductAdapter target) {
        this.kind = 13;
        this.target = target;
    }

    public ListenerDispatcher(ProductsFragment target) {
        this.kind = 14;
        this.target = target;
    }

    public ListenerDispatcher(PromotionAdapter target) {
        this.kind = 15;
        this.target = target;
    }

    /**
     * Kind 16 is used by map: the emitted Promotion is passed to this presenter's
     * fetchPromotionProducts.
     */
    public ListenerDispatcher(PromotionPresenter target) {
        this.kind = 16;
        this.target = target;
    }

    public ListenerDispatcher(SearchInputPresenter target) {
        this.kind = 18;
        this.target = target;
    }

    public ListenerDispatcher(SmartNetPresenter target) {
        this.kind = 19;
        this.target = target;
    }

    public ListenerDispatcher(StoreDetailsFragment target) {
        this.kind = 20;
        this.target = target;
    }

    public ListenerDispatcher(StoreDetailsPresenter target) {
        this.kind = 21;
        this.target = target;
    }

    public ListenerDispatcher(StoreMapPresenter target) {
        this.kind = 22;
        this.target = target;
    }

    public ListenerDispatcher(PermissionHelper.SinglePermissionRequestListener target) {
        this.kind = 23;
        this.target = target;
    }

    /**
     * Kind 25 is routed by call(Object) to handleError. Kind 24 below is routed by map to
     * handleAction. Swapping the two numbers would send targets into the wrong cast.
     */
    public ListenerDispatcher(DispatcherDelegate.DispatcherDelegation target) {
        this.kind = 25;
        this.target = target;
    }

    public ListenerDispatcher(DispatcherDelegate target) {
        this.kind = 24;
        this.target = target;
    }

    /**
     * Kind 26 is the final fallback of call(Object): there the emitted object must be the change
     * listener, and this stored item is handed to it.
     */
    public ListenerDispatcher(SelectorItem target) {
        this.kind = 26;
        this.target = target;
    }

    @Override
    public void call(Object object) {
        // Branches are tested in turn and each returns, so at most one target method runs; any
        // kind not listed here, including 26, reaches the final selector line after the last
        // branch.
        int n = this.kind;
        if (n == 2) {
            BillPaymentPresenter.handleList((BillPaymentPresenter)this.target, (List)object);
            return;
        }
        if (n == 4) {
            PickupDeliveryPresenter.handleList((PickupDeliveryPresenter)this.target, (List)object);
            return;
        }
        // Kind 5 turns the emitted value into text with toString and sends it as a search-input
        // action; a null value throws NullPointerException here.
        if (n == 5) {
            ((ParcelTerminalSelectionActivityPresenter)this.target).dispatcher.send(Action.create("action.search.input", object.toString()));
            return;
        }
        if (n == 6) {
            CourierDeliveryPresenter.handleList((CourierDeliveryPresenter)this.target, (List)object);
            return;
        }
        if (n == 7) {
            FilterPresenter.handleError((FilterPresenter)this.target, (Throwable)object);
            return;
        }
        if (n == 8) {
            SelectLanguagePresenter.handleLanguagesLoaded((SelectLanguagePresenter)this.target, (List)object);
            return;
        }
        if (n == 9) {
            ListsListPresenter.onListCreated((ListsListPresenter)this.target, (WishList)object);
            return;
        }
        // Kind 10 ignores the emitted value: any emission sends the logged-out notification.
        if (n == 10) {
            ((LobbyProfilePresenter)this.target).dispatcher.send(Action.create("action.notify.logged.out"));
            return;
        }
        // The cast expects a String; an emission of another type throws ClassCastException.
        if (n == 18) {
            ((SearchInputPresenter)this.target).searchAndSetInput((String)object);
            return;
        }
        if (n == 19) {
            ((SmartNetPresenter)this.target).onErrorLoadingSmartNetCard((Throwable)object);
            return;
        }
        // A store arriving while no view is attached is discarded rather than delivered.
        if (n == 21) {
            StoreDetailsPresenter presenter = (StoreDetailsPresenter)this.target;
            if (presenter.isViewAttached()) {
                presenter.getView().setStore((Store)object);
            }
            return;
        }
        // Same guard as kind 21, for the list of stores shown on the map.
        if (n == 22) {
            StoreMapPresenter presenter = (StoreMapPresenter)this.target;
            if (presenter.isViewAttached()) {
                presenter.getView().setStores((List)object);
            }
            return;
        }
        // Kind 25 forwards errors to the delegation; its sibling kind 24 is handled in map, not
        // here.
        if (n == 25) {
            ((DispatcherDelegate.DispatcherDelegation)this.target).onError((Throwable)object);
            return;
        }
        ((SelectorLayout.OnSelectorItemChangeListener)object).onSelectorItemChange((SelectorItem)this.target);
    }

    /**
     * Serves only kind 20; the boolean comes straight from StoreDetailsFragment.checkState on the
     * stored fragment.
     */
    @Override
    public boolean call() {
        return StoreDetailsFragment.checkState((StoreDetailsFragment)this.target);
    }

    /**
     * Mapping step for four kinds plus the dispatcher filter: 13 and 15 look up a product by
     * position, 17 combines the stored promotion with a loaded ProductList, and 16 fetches
     * products for a given promotion. Every other kind falls through and is treated as 24.
     */
    public Object map(Object object) {
        int n = this.kind;
        if (n == 13) {
            return ((ProductAdapter)this.target).lookupProduct((Integer)object);
        }
        if (n == 15) {
            return ((PromotionAdapter)this.target).getProductAt((Integer)object);
        }
        // Here the stored promotion is the first argument and the emitted ProductList the second.
        if (n == 17) {
            return PromotionPresenter.createPresentationModel((Promotion)this.target, (ProductList)object);
        }
        if (n == 16) {
            return ((PromotionPresenter)this.target).fetchPromotionProducts((Promotion)object);
        }
        // The delegate's filter: actions of its requester, or all of them when none is set.
        Action action = (Action)object;
        // Example: with requester id 7, an action whose requester is 7 passes and one from
        // requester 3 is dropped. With a null id every non-null action passes, and a null action
        // never passes.
        Long requesterId = ((DispatcherDelegate)this.target).getRequesterId();
        return action != null && (requesterId == null || requesterId.equals(action.getRequester()));
    }

    /**
     * Kind 0 only; id, name and flag reach the fragment unchanged.
     */
    @Override
    public void onCategorySelected(long id, String name, boolean flag) {
        ((CategoryFragment)this.target).onCategorySelected(id, name, flag);
    }

    /**
     * Kind 14 only; the click goes to the fragment's presenter, not to the fragment itself, with
     * position and product unchanged.
     */
    @Override
    public void onItemClick(int position, Product product) {
        ((ProductsFragment)this.target).getPresenter().onProductSelected(position, product);
    }

    /**
     * Kind 3 only; the chosen method goes straight to the presenter's select.
     */
    @Override
    public void onItemSelected(PaymentMethod paymentMethod) {
        ((PaymentMethodSelectionPresenter)this.target).select(paymentMethod);
    }

    /**
     * Kind 11 only; like kind 14, it goes through the fragment's presenter.
     */
    @Override
    public void onItemSelected(Order order, int position) {
        ((OrderListFragment)this.target).getPresenter().onItemSelected(order, position);
    }

    /**
     * Kind 12 only; every recommendation click is handled as a bought-recommendation click.
     */
    @Override
    public void onProductClicked(Product product) {
        ((ProductActivity)this.target).handleBoughtRecommendationClick(product);
    }

    /**
     * Kind 1 only; the static helper receives the fragment first, followed by all scroll values
     * unchanged.
     */
    @Override
    public void onScrollChanged(NestedScrollView nestedScrollView, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        BillPaymentFragment.handleScrollChanged((BillPaymentFragment)this.target, nestedScrollView, scrollX, scrollY, oldScrollX, oldScrollY);
    }

    /**
     * Kind 23 only; action is never inspected, so whichever dialog button fires, the listener is
     * told PackageManager.PERMISSION_DENIED.
     */
    @Override
    public void onClick(MaterialDialog dialog, DialogAction action) {
        ((PermissionHelper.SinglePermissionRequestListener)this.target).onResult(PackageManager.PERMISSION_DENIED);
    }
}
