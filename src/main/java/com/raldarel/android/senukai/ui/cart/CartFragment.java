/*
 * Shows the shopping cart as a list that can be refreshed by swiping, with a checkout bar, error
 * and warning banners, a progress dialog and a wish-list picker, and acts as the view side of
 * CartFragmentPresenter. Row events from CartAdapter go through itemControlListener to the
 * presenter, which answers with setData, updatePeripherals, removeItem, progress changes or the
 * login and checkout navigation calls. The data field holds the last cart model received, and
 * hasData and getData read from it. The cart reloads on a repeat attach, on resume when
 * needsReload or the cart-dirty preference is set, and after a successful return from login.
 */
package com.raldarel.android.senukai.ui.cart;

import com.afollestad.materialdialogs.MaterialDialog;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.raldarel.android.senukai.R;
import com.raldarel.android.senukai.base.selection.ClickRouter;
import com.raldarel.android.senukai.base.view.lci.BaseLciRefreshFragment;
import com.raldarel.android.senukai.base.view.viewstate.lci.LciViewState;
import com.raldarel.android.senukai.dagger.BaseActivityComponent;
import com.raldarel.android.senukai.data.models.presentation.CartPresentationModel;
import com.raldarel.android.senukai.data.models.response.wishlists.WishList;
import com.raldarel.android.senukai.ui.account.login.LoginActivity;
import com.raldarel.android.senukai.ui.checkout.CheckoutActivity;
import com.raldarel.android.senukai.ui.checkout.CheckoutBar;
import com.raldarel.android.senukai.ui.lists.ListAddDialog;
import com.raldarel.android.senukai.ui.lobby.LobbyInjection;
import com.raldarel.android.senukai.ui.products.ProductActivity;
import com.raldarel.android.senukai.utils.Prefs;
import com.raldarel.android.senukai.utils.ResourceUtils;

import java.util.List;

import javax.inject.Inject;

public class CartFragment
    extends BaseLciRefreshFragment<SwipeRefreshLayout, CartPresentationModel, CartFragmentView, CartFragmentPresenter>
    implements CartFragmentView {

  /**
   * createPresenter returns this field, so member injection has to run before the base class asks
   * for a presenter.
   */
  @Inject public CartFragmentPresenter cartPresenter;
  @Inject public Prefs prefs;
  /**
   * Starts as an empty model so hasData and getData never see null before the first load; only a
   * non-null cart passed to updatePeripherals replaces it.
   */
  public CartPresentationModel data = CartPresentationModel.empty();

  public static CartFragment newInstance() {
    return new CartFragment();
  }

  public CartAdapter adapter;
  public RecyclerView recyclerView;
  public CheckoutBar checkoutBar;
  public LinearLayoutManager layoutManager;
  public MaterialDialog progressDialog;
  public View errorContainer;
  public TextView errorText;
  public View warningContainer;
  public TextView warningText;
  public ListAddDialog addWishListDialog;
  /**
   * Set when no saved view state was restored, and consumed by the next onResume, which then
   * forces a load.
   */
  public boolean needsReload = false;

  @Override
  public SwipeRefreshLayout getSwipeRefreshView() {
    return contentView;
  }

  @Override
  public boolean hasData() {
    return data.hasData();
  }

  @Override
  public void injectComponent(BaseActivityComponent component) {
    ((LobbyInjection.Component) component).inject(this);
  }

  @Override
  public void loadData(boolean pullToRefresh) {
    presenter.load(pullToRefresh);
  }

  /**
   * This method is called when activity and fragment are complete
   */
  @Override
  public void onActivityCreated(@Nullable Bundle savedInstanceState) {
    super.onActivityCreated(savedInstanceState);
    checkoutBar.setActionText(R.string.button_checkout, new ClickRouter(this));

    // onCreate has already built adapter and layoutManager, and onViewCreated has already found
    // recyclerView and checkoutBar, so none of them is null here.
    recyclerView.setAdapter(adapter);
    recyclerView.setLayoutManager(layoutManager);
    recyclerView.setHasFixedSize(false);
    recyclerView.addItemDecoration(
        new CartDividerDecoration(ResourceUtils.getDrawable(getContext(), R.drawable.divider_horizontal_product_list)));
    // Swipe-to-refresh is on only while item 0 is fully visible, so dragging down mid-list scrolls
    // instead of reloading; when no item is fully visible the position is -1 and refresh stays
    // off.
    recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
      @Override
      public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        contentView
            .setEnabled(layoutManager.findFirstCompletelyVisibleItemPosition() == 0);
      }
    });
  }

  private void onCheckoutClick(View view) {
    presenter.startCheckout();
  }

  // Entry point used by the checkout button's click listener
  public static void dispatchCheckoutClick(CartFragment fragment, View view) {
    fragment.onCheckoutClick(view);
  }

  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data) {
    switch (requestCode) {
      // 101 is the request code openLogin uses; a successful login reloads the cart and then goes
      // on to checkout, whichever action opened the login screen.
      case 101:
        if (resultCode == Activity.RESULT_OK) {
          presenter.startCheckoutWithReload();
        }
        break;

      default:
        super.onActivityResult(requestCode, resultCode, data);
        break;
    }
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    // The null check skips the reload while no presenter exists yet; after that, whether a cart is
    // already held is passed as the pull-to-refresh flag.
    if (presenter != null) {
      presenter.load(data.hasData());
    }
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    // itemControlListener is set by a field initializer at construction, so it is already non-null
    // here even though it is declared at the end of the class; the adapter starts with a null item
    // list until setData.
    adapter = new CartAdapter(getContext(), null, itemControlListener);
    layoutManager = new LinearLayoutManager(getContext());
  }

  @Nullable
  @Override
  public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
      @Nullable Bundle savedInstanceState) {
    // Only the banner views are looked up here; recyclerView and checkoutBar are found in
    // onViewCreated, and both steps run before onActivityCreated uses them.
    View view = inflater.inflate(R.layout.fragment_cart, container, false);
    errorContainer = view.findViewById(R.id.error_container);
    errorText = view.findViewById(R.id.error);
    warningContainer = view.findViewById(R.id.warning_container);
    warningText = view.findViewById(R.id.warning);

    return view;
  }

  @Override
  public void onNewViewStateInstance() {
    super.onNewViewStateInstance();
    // A fresh view state means nothing was restored, so the next onResume must fetch the cart.
    needsReload = true;
  }

  @Override
  public void onResume() {
    super.onResume();

    // Both flags are cleared afterwards whether or not a load ran, so a dirty mark set elsewhere
    // causes exactly one reload on the next resume.
    if (needsReload || prefs.isCartDirty()) {
      presenter.load(data.hasData());
    }
    needsReload = false;
    prefs.setCartDirty(false);
  }

  @Override
  public void onSaveInstanceState(Bundle outState) {
    super.onSaveInstanceState(outState);
  }

  @Override
  public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    recyclerView = view.findViewById(R.id.cart_list);
    checkoutBar = view.findViewById(R.id.bottom_bar);
  }

  @Override
  public void openCheckout() {
    startActivity(CheckoutActivity.getIntent(getContext()));
  }

  @Override
  public void openLogin() {
    startActivityForResult(LoginActivity.getIntent(getContext()), 101);
  }

  @Override
  public void removeItem(long cartId) {
    adapter.removeItem(cartId);
  }

  @Override
  public void showAddWishListDialog(long cartId, long productId, List<WishList> lists, List<Long> selectedLists) {
    // A picker that is still showing is dismissed before being replaced, so this field only ever
    // refers to the latest one.
    if (addWishListDialog != null && addWishListDialog.isShowing()) {
      addWishListDialog.dismiss();
    }
    addWishListDialog = ListAddDialog.newInstance(getContext(), lists, selectedLists)
        .setListener(new ListAddDialog.CreateListener() {
          @Override
          public void onCreateList(String title) {
            // The presenter creates the list and then fetches the lists again, which reopens this
            // picker with the new list included.
            presenter.createWishList(title, cartId, productId);
          }

          @Override
          public void onSubmit(String addedListIds, String addedListTitles) {
            presenter.updateWishLists(cartId, productId, addedListIds, addedListTitles);
          }
        })
        .show();
  }

  @Override
  public void showProgress(boolean show) {
    if (show) {
      // The dialog is built lazily and reused; it is indeterminate, and neither back nor an
      // outside touch cancels it, so only showProgress(false) removes it.
      if (progressDialog == null) {
        MaterialDialog.Builder builder = new MaterialDialog.Builder(getContext());
        builder.content(R.string.progress_loading);
        builder.cancelable(false);
        builder.canceledOnTouchOutside(false);
        builder.progress(true, 0);

        progressDialog = builder.build();
      }
      // The isShowing checks make repeated calls harmless: showProgress(true) twice shows one
      // dialog, and showProgress(false) before any show does nothing.
      if (!progressDialog.isShowing()) {
        progressDialog.show();
      }
    } else {
      if (progressDialog != null && progressDialog.isShowing()) {
        progressDialog.dismiss();
      }
    }
  }

  @Override
  public void showLoading(boolean pullToRefresh) {
    // Intentionally empty
  }

  @Override
  public void updatePeripherals(CartPresentationModel cart) {
    // A null cart leaves both the stored model and the screen unchanged.
    if (cart == null) {
      return;
    }
    this.data = cart;
    // Checkout is disabled whenever the cart reports errors; both message texts are set even while
    // their banners are hidden.
    checkoutBar.setValue(data.getTotalPrice().doubleValue());
    checkoutBar.setEnabled(!data.hasErrors());
    errorContainer.setVisibility(data.hasErrors() ? View.VISIBLE : View.GONE);
    errorText.setText(data.getErrorMessage());
    warningContainer.setVisibility(data.hasWarnings() ? View.VISIBLE : View.GONE);
    warningText.setText(data.getWarningMessage());
  }

  @NonNull
  @Override
  public CartFragmentPresenter createPresenter() {
    return cartPresenter;
  }

  @NonNull
  @Override
  public LciViewState<CartPresentationModel, CartFragmentView> createViewState() {
    return new CartFragmentViewState();
  }

  @Override
  public CartPresentationModel getData() {
    return data;
  }

  @Override
  public void setData(CartPresentationModel cart) {
    // Totals and banners are updated before the adapter's rows are replaced, and both come from
    // the same model.
    if (cart == null) {
      return;
    }
    updatePeripherals(cart);
    adapter.set(cart.getCartItems());
  }

  /**
   * Turns adapter row events into navigation or presenter calls; none of the handlers here uses
   * the holder argument.
   */
  public final CartAdapter.CartItemControlEventListener itemControlListener = new CartAdapter.CartItemControlEventListener() {
    @Override
    public void onCartItemClick(CartAdapter.ViewHolder holder, long cartItemId, long productId) {
      startActivity(ProductActivity.createIntent(getContext(), productId));
    }

    @Override
    public void onCartItemChangeQuantity(CartAdapter.ViewHolder holder,
        long cartItemId, long productId, int newQuantity) {
      presenter.onChangeQuantity(cartItemId, newQuantity);
    }

    @Override
    public void onCartItemRemoveClick(CartAdapter.ViewHolder holder,
        long cartItemId, long productId, long variantId) {
      presenter.onRemoveItem(cartItemId, productId, variantId);
    }

    @Override
    public void onCartItemWishListClick(CartAdapter.ViewHolder holder,
        long cartItemId, long productId, long variantId) {
      // Only the product and variant ids go on; the presenter checks login before fetching any
      // wish lists.
      presenter.onWishListEdit(productId, variantId);
    }
  };

}
