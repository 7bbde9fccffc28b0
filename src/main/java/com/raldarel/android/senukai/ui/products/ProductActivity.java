/*
 * Shows one product screen: it resolves a product id from an explicit extra or a deep-link URI,
 * hands it to the presenter, and renders what comes back through data binding, the photo pager and
 * three recycler adapters fed by observed presenter streams. Setup is split in two: onCreate
 * inflates the binding and photo pager, and onPostCreate wires the presenter, adapters and
 * observers. The presenter drives navigation by calling the open and show methods here, each of
 * which starts another screen, a popup, a dialog or a snackbar. Login is requested with code 101,
 * and a successful result reloads the product.
 */
package com.raldarel.android.senukai.ui.products;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.view.ContextThemeWrapper;
import androidx.appcompat.widget.PopupMenu;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.appsflyer.AppsFlyerLib;
import com.google.android.material.snackbar.Snackbar;
import com.raldarel.android.senukai.R;
import com.raldarel.android.senukai.base.view.BaseToolbarMvpActivity;
import com.raldarel.android.senukai.dagger.ActivityModule;
import com.raldarel.android.senukai.dagger.BaseActivityComponent;
import com.raldarel.android.senukai.data.models.presentation.ProductPresentationModel;
import com.raldarel.android.senukai.data.models.response.ar.ARProduct;
import com.raldarel.android.senukai.data.models.response.catalog.CatalogTaxon;
import com.raldarel.android.senukai.data.models.response.filters.Operation;
import com.raldarel.android.senukai.data.models.response.products.Attribute;
import com.raldarel.android.senukai.data.models.response.products.DeliveryOption;
import com.raldarel.android.senukai.data.models.response.products.EnergyLabel;
import com.raldarel.android.senukai.data.models.response.products.Product;
import com.raldarel.android.senukai.data.models.response.products.StoreSupply;
import com.raldarel.android.senukai.data.models.response.wishlists.WishList;
import com.raldarel.android.senukai.databinding.ActivityProductBinding;
import com.raldarel.android.senukai.ui.account.login.LoginActivity;
import com.raldarel.android.senukai.ui.ar.ProductsArActivity;
import com.raldarel.android.senukai.ui.categories.CategoriesActivity;
import com.raldarel.android.senukai.ui.gallery.GalleryActivity;
import com.raldarel.android.senukai.ui.lists.ListAddDialog;
import com.raldarel.android.senukai.ui.lobby.LobbyActivity;
import com.raldarel.android.senukai.ui.lobby.LobbyTab;
import com.raldarel.android.senukai.ui.products.attributes.AttributesActivity;
import com.raldarel.android.senukai.ui.products.delivery.DeliveryOptionsAdapter;
import com.raldarel.android.senukai.ui.search.SearchActivity;
import com.raldarel.android.senukai.ui.web.WebContentActivity;
import com.raldarel.android.senukai.utils.DecorationUtils;
import com.raldarel.android.senukai.utils.Features;
import com.raldarel.android.senukai.utils.IntentUtils;
import com.raldarel.android.senukai.utils.analytics.AnalyticsLogger;
import com.raldarel.android.senukai.utils.analytics.AnalyticsUtils;
import com.raldarel.android.senukai.utils.widgets.ImageWithCount;

import dagger.Lazy;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class ProductActivity extends BaseToolbarMvpActivity<ProductView, ProductPresenter>
    implements ProductView {

    /**
     * Wrapped in Lazy so the presenter is only obtained when createPresenter first calls get.
     */
    @Inject
    public Lazy<ProductPresenter> lazyPresenter;
    @Inject
    public AnalyticsLogger analyticsLogger;

    /**
     * Built on the first call to getComponent and reused afterwards, so every injection for this
     * screen shares one scoped graph.
     */
    public ProductInjection.Component injectionComponent;

    public PhotoPagerAdapter photoPagerAdapter;
    public ActivityProductBinding binding;
    public RecommendationsAdapter viewedRecommendationsAdapter, boughtRecommendationsAdapter;
    public DeliveryOptionsAdapter deliveryOptionsAdapter;

    /**
     * Stays null until the options menu is created, which is why setCartItemCount checks it.
     */
    public ImageWithCount cartIconView;
    /**
     * Holds the latest wish-list dialog so it can be dismissed before a new one opens and when the
     * activity is destroyed.
     */
    public ListAddDialog addWishListDialog;


    /**
     * getProductId checks this extra key first; an intent without it is treated as a deep link and
     * the id is read from its URI.
     */
    public static Intent createIntent(Context context, long productId) {
        return new Intent(context, ProductActivity.class)
            .putExtra("extra.product.id", productId);
    }

    private long getDeepLinkProductId(Intent intent) {
        long productId = IntentUtils.getIdFromIntentUri(intent);
        analyticsLogger.logProductDeepLink(productId);
        return productId;
    }

    /**
     * If the extra exists but holds no long, getLongExtra yields the default 0. Each call on a
     * deep-link intent logs the deep link again, and that includes the reload after login.
     */
    private long getProductId() {
        Intent intent = getIntent();
        if (intent.hasExtra("extra.product.id")) {
            return intent.getLongExtra("extra.product.id", 0);
        } else {
            return getDeepLinkProductId(intent);
        }
    }

    /**
     * The presenter is bound and loading starts first. The observers are attached last because
     * their callbacks write into the adapters created just before them; updateDeliveryOptions has
     * no null check and relies on initDeliveryOptions having run.
     */
    private void initBindings() {
        binding.setPresenter(presenter);
        presenter.load(getProductId(), false);
        initRecommendations();
        initDeliveryOptions();
        observePresenter();
    }

    /**
     * Delivery options are listed vertically in the view bound as relatedRecyclerView.
     */
    private void initDeliveryOptions() {
        deliveryOptionsAdapter = new DeliveryOptionsAdapter();
        binding.relatedRecyclerView.setAdapter(deliveryOptionsAdapter);
        binding.relatedRecyclerView
            .setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
    }

    /**
     * Bought recommendations fill the thumbnails list and viewed ones fill the similar-products
     * list. Both lists are horizontal and use the same decoration value, and each adapter forwards
     * taps to its own presenter callback.
     */
    private void initRecommendations() {
        boughtRecommendationsAdapter =
            new RecommendationsAdapter(this::handleBoughtRecommendationClick);
        binding.thumbnailsRecyclerView.setAdapter(boughtRecommendationsAdapter);
        binding.thumbnailsRecyclerView
            .setLayoutManager(
                new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
            );
        DecorationUtils.setHorizontalListDecoration(binding.thumbnailsRecyclerView, 2131230913);

        viewedRecommendationsAdapter =
            new RecommendationsAdapter(this::handleViewedRecommendationClick);
        binding.similarProductsRecyclerView.setAdapter(viewedRecommendationsAdapter);
        binding.similarProductsRecyclerView
            .setLayoutManager(
                new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
            );
        DecorationUtils.setHorizontalListDecoration(binding.similarProductsRecyclerView, 2131230913);
    }

    public void handleBoughtRecommendationClick(Product product) {
        presenter.onBoughtRecommendationClicked(product);
    }

    void handleViewedRecommendationClick(Product product) {
        presenter.onViewedRecommendationClicked(product);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding must exist before setUpPhotoPager and before initBindings runs in
        // onPostCreate, since both use it.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_product);
        // Setting the lifecycle owner lets LiveData used in the layout's bindings be observed with
        // this activity's lifecycle.
        binding.setLifecycleOwner(this);
        AppsFlyerLib.getInstance().sendDeepLinkData(this);
        setUpPhotoPager();
    }

    private void setUpPhotoPager() {
        photoPagerAdapter = new PhotoPagerAdapter(this);
        photoPagerAdapter.setPhotoClickListener(this::handlePhotoClick);
        binding.imagePager.setAdapter(photoPagerAdapter);
        // The indicator follows the pager, so setData only has to replace the photos and toggle
        // the indicator's visibility.
        binding.pageIndicator.setViewPager(binding.imagePager);
    }

    @Override
    public void onPostCreate(@Nullable Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        // Runs after onCreate, so the binding and photo pager already exist when the presenter is
        // wired and loading begins.
        initBindings();
    }

    private void handleCartClick(View view) {
        presenter.onCartClick();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_product, menu);
        // The cart action view is configured only if the menu contains the item; after that,
        // setCartItemCount can update its badge.
        MenuItem cartMenuItem = menu.findItem(R.id.menu_cart);
        if (cartMenuItem != null) {
            cartIconView = (ImageWithCount) cartMenuItem.getActionView();
            cartIconView.setIconResource(R.drawable.ic_cart_blue);
            cartIconView.setBadgeBackgroundResource(R.drawable.bkg_cart_count);
            cartIconView.setOnClickListener(this::handleCartClick);
        }

        // The share item stays visible only when the product_sharing feature is enabled.
        if (!Features.get(this).hasFeature("product_sharing")) {
            menu.findItem(R.id.menu_share).setVisible(false);
        }

        return super.onCreateOptionsMenu(menu);
    }

    void handlePhotoClick(int position) {
        presenter.onPhotoClick(position);
    }

    void updateViewedRecommendations(List<Product> products) {
        if (viewedRecommendationsAdapter != null) {
            viewedRecommendationsAdapter.setItems(products);
        }
    }

    void updateDeliveryOptions(List<DeliveryOption> deliveryOptions) {
        deliveryOptionsAdapter.setItems(deliveryOptions);
    }

    void updateBoughtRecommendations(List<Product> products) {
        if (boughtRecommendationsAdapter != null) {
            boughtRecommendationsAdapter.setItems(products);
        }
    }

    /**
     * Item ids are the list indexes assigned in showCategoryPopup, so an id maps straight back to
     * a category: with three categories, tapping the second gives id 1 and categories.get(1).
     * Returning true marks the click as handled.
     */
    private boolean handleCategoryItemClick(List<CatalogTaxon> categories, MenuItem item) {
        presenter.openCategory(categories.get(item.getItemId()));
        return true;
    }

    /**
     * Each presenter stream feeds its matching adapter, and every update replaces that adapter's
     * items.
     */
    private void observePresenter() {
        presenter.viewedRecommendations.observe(this, this::updateViewedRecommendations);
        presenter.boughtRecommendations.observe(this, this::updateBoughtRecommendations);
        presenter.deliveryOptions.observe(this, this::updateDeliveryOptions);
    }

    @NonNull
    @Override
    public ProductPresenter createPresenter() {
        // With DoubleCheck.lazy behind the field and the per-activity scope, repeated calls return
        // the same presenter.
        return lazyPresenter.get();
    }

    @Override
    public ProductInjection.Component getComponent() {
        // Built from the application component plus an ActivityModule for this activity;
        // injectComponent casts its argument back to this component type.
        if (injectionComponent == null) {
            injectionComponent = DaggerProductInjection_Component.builder()
                .applicationComponent(getSenukaiApplication().component())
                .activityModule(new ActivityModule(this))
                .build();
        }
        return injectionComponent;
    }

    @Override
    public void injectComponent(BaseActivityComponent component) {
        ((ProductInjection.Component) component).inject(this);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        // 101 is the request code openLogin uses. A non-OK result for it is ignored and, like any
        // 101 result, is not passed to super; every other request code goes to super.
        if (requestCode == 101) {
            if (resultCode == RESULT_OK) {
                // User logged in, we can refresh the product
                presenter.load(getProductId(), true);
            }
        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void showCategoryPopup(List<CatalogTaxon> categories) {
        // The popup is themed through a wrapper context and anchored to the root layout. Each
        // category becomes an item in group 1, with its list index as its id, in list order.
        Context context = new ContextThemeWrapper(getContext(), R.style.PopupMenu);
        PopupMenu popupMenu = new PopupMenu(context, binding.rootLayout);
        int size = categories.size();
        for (int i = 0; i < size; i++) {
            popupMenu.getMenu().add(1, i, 0, categories.get(i).getTitle());
        }
        popupMenu.setOnMenuItemClickListener(item -> handleCategoryItemClick(categories, item));
        popupMenu.show();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Search and share are handed to the presenter; any other item falls through to super.
        if (item.getItemId() == R.id.menu_search) {
            presenter.onSearchClick();
            return true;
        }
        if (item.getItemId() == R.id.menu_share) {
            presenter.onShareClick();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void setData(ProductPresentationModel model) {
        // The title comes from the product name, and the page indicator is hidden when the model
        // has no photos before the model is handed to the layout bindings.
        setTitle(model.getProduct().getName());
        photoPagerAdapter.setPhotos(model.getPhotos());
        binding.pageIndicator.setVisibility(model.hasPhotos() ? View.VISIBLE : View.GONE);
        binding.setModel(model);
    }

    @Override
    public void setCartItemCount(int count) {
        // Counts that arrive before the menu exists are dropped, because the badge view is not
        // there yet.
        if (cartIconView != null) {
            cartIconView.setCount(count);
        }
    }

    @Override
    public void openHome() {
        startActivity(LobbyActivity.getIntent(this, LobbyTab.HOME));
    }

    @Override
    public void openSearch() {
        startActivity(SearchActivity.getIntent(this));
    }

    @Override
    public void openCart() {
        startActivity(LobbyActivity.getIntent(this, LobbyTab.CART));
    }

    @Override
    public void openDescription(String title, String html) {
        analyticsLogger.logScreenView(AnalyticsUtils.concatValue("Product description", title));
        startActivity(WebContentActivity.createIntent(this, title, "extra.html", html));
    }

    @Override
    public void openAttributes(String title, List<Attribute> attributes) {
        analyticsLogger.logScreenView(AnalyticsUtils.concatValue("Product attributes", title));
        // The list must be an ArrayList at runtime because it is cast to one for the intent;
        // openSupply has the same requirement.
        startActivity(AttributesActivity.createIntent(this, title, (ArrayList<Attribute>) attributes));
    }

    @Override
    public void openSupply(String title, List<StoreSupply> supply) {
        startActivity(SupplyActivity.createIntent(this, title, (ArrayList<StoreSupply>) supply));
    }

    @Override
    public void openCategory(long id, CharSequence title) {
        // The title is converted with toString because the intent builder takes a String.
        startActivity(CategoriesActivity.createIntent(getContext(), Operation.category(id), true, title.toString()));
    }

    @Override
    public void openShareUrl(String title, String url) {
        IntentUtils.shareUrl(this, title, url);
    }

    @Override
    public void openLogin() {
        // Uses request code 101 so that onActivityResult can reload the product once login
        // succeeds.
        startActivityForResult(LoginActivity.getIntent(this), 101);
    }

    @Override
    public void openPhotos(int position, String title, String[] photos) {
        startActivity(GalleryActivity.getIntent(getContext(), title, position, photos));
        analyticsLogger.logScreenView(AnalyticsUtils.concatValue("Product description", title));
    }

    @Override
    public void openEnergyLabel(String title, EnergyLabel energyLabel) {
        // A null label does nothing; otherwise its single image opens as a one-photo gallery at
        // position 0.
        if (energyLabel != null) {
            String[] photos = new String[1];
            photos[0] = energyLabel.getImageUrl();
            startActivity(GalleryActivity.getIntent(getContext(), title, 0, photos));
            analyticsLogger.logScreenView(AnalyticsUtils.concatValue("Energy label", title));
        }
    }

    @Override
    public void openProduct(long productId) {
        // Opens a fresh product screen through the same extra, so getProductId reads the id
        // directly instead of treating it as a deep link.
        startActivity(createIntent(getContext(), productId));
    }

    @Override
    public void openAR(ARProduct product) {
        startActivity(ProductsArActivity.createIntent(getContext(), product));
    }

    @Override
    public void openUrl(String url) {
        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }

    @Override
    public void showError(String error) {
        Snackbar.make(binding.coordinatorLayout, error, Snackbar.LENGTH_SHORT).show();
    }

    @Override
    public void showAddWishListDialog(ProductPresentationModel model) {
        // Any previous dialog is dismissed first so only one is shown and tracked. The listener
        // forwards list creation and submission to the presenter, and a newly created list reaches
        // the open dialog through addWishListToDialog.
        if (addWishListDialog != null) {
            addWishListDialog.dismiss();
        }
        addWishListDialog = ListAddDialog.newInstance(getContext(), model.getWishLists(), model.getCurrentWishListIds())
            .setListener(new ListAddDialog.CreateListener() {
            @Override
            public void onCreateList(String name) {
                presenter.createWishList(name);
            }

            @Override
            public void onSubmit(String wishListName, String wishListId) {
                presenter.updateWishLists(wishListName, wishListId);
            }
        }).show();
    }

    @Override
    public void addWishListToDialog(WishList wishList) {
        // Lists that arrive after the dialog was closed are dropped.
        if (addWishListDialog != null && addWishListDialog.isShowing()) {
            addWishListDialog.addWishList(wishList);
        }
    }

    @Override
    public void onDestroy() {
        // Dismissed before super so the dialog does not outlive the activity's window.
        if (addWishListDialog != null) {
            addWishListDialog.dismiss();
        }
        super.onDestroy();
    }

    /**
     * Entry point for DispatchingClickListener: the cart icon was tapped.
     */
    public static void handleClick(ProductActivity activity, View view) {
        // The static entry point can reach the private handler here, which passes the cart tap on
        // to the presenter.
        activity.handleCartClick(view);
    }
}
