/*
 * Shows the outcome of one barcode scan as an alert dialog. create stores the ScannerProduct in
 * the arguments, onCreateDialog inflates the layout and caches the views, and onActivityCreated
 * wires the click handlers and hands the product to the presenter. The presenter then calls back
 * the ScannerResultView setters to fill in the title, photo, prices, retail info and button
 * layout. Clicks are forwarded to the presenter, which decides between login, a product page, the
 * wish-list picker or closing. The cached view fields are filled only in onCreateDialog, so that
 * must run before onActivityCreated and the setters. Each dismissal notifies the presenter before
 * the base class handles it.
 */
package com.raldarel.android.senukai.ui.scanner;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.ColorRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.appcompat.app.AlertDialog;

import com.raldarel.android.senukai.R;
import com.raldarel.android.senukai.base.view.BaseMvpDialogFragment;
import com.raldarel.android.senukai.dagger.BaseActivityComponent;
import com.raldarel.android.senukai.data.models.response.scanner.ScannerProduct;
import com.raldarel.android.senukai.data.models.response.wishlists.WishList;
import com.raldarel.android.senukai.ui.account.login.LoginActivity;
import com.raldarel.android.senukai.ui.lists.ListAddDialog;
import com.raldarel.android.senukai.ui.products.ProductActivity;
import com.raldarel.android.senukai.utils.ColorUtils;
import com.raldarel.android.senukai.utils.Features;
import com.raldarel.android.senukai.utils.ResourceUtils;
import com.raldarel.android.senukai.utils.Utils;

import dagger.Lazy;

import java.util.List;

public class ScannerResultDialog extends BaseMvpDialogFragment<ScannerResultView, ScannerResultPresenter>
        implements ScannerResultView {
    /**
     * All view fields stay null until onCreateDialog finds them in the inflated layout.
     */
    public Button addToWishListButton;
    public Button closeButton;
    public View closeIcon;
    /**
     * Current wish-list picker, or null before one is first shown. addWishList pushes new lists
     * into it, and showAddWishListDialog dismisses an open one before replacing it.
     */
    public ListAddDialog listAddDialog;

    /**
     * Set by ScannerResultDialog_MembersInjector and resolved in createPresenter, so the presenter
     * is built on first request rather than at injection.
     */
    public Lazy<ScannerResultPresenter> presenterProvider;
    public ImageView photoView;
    /**
     * Pixel width requested for the product image; stays 0 until onActivityCreated, e.g. a 1080 px
     * wide screen gives (int)(1080 * 0.2) = 216.
     */
    public int photoWidth = 0;
    public View primaryPriceContainer;
    public TextView primaryPriceLabelView;
    public TextView primaryPriceView;
    public View notSellableView;
    public TextView retailAddressView;
    public View retailInfoView;
    public TextView retailNameView;
    public TextView retailStockView;
    public View secondaryPriceContainer;
    public TextView secondaryPriceLabelView;
    public TextView secondaryPriceView;
    public TextView titleView;
    public Button viewProductButton;

    /**
     * The product goes into the arguments bundle under extra.scanner.product, which
     * onActivityCreated reads back, so it is kept when the fragment is re-created from its
     * arguments.
     */
    public static ScannerResultDialog create(ScannerProduct product) {
        ScannerResultDialog dialog = new ScannerResultDialog();
        Bundle args = new Bundle();
        args.putParcelable("extra.scanner.product", product);
        dialog.setArguments(args);
        return dialog;
    }

    /**
     * The close icon and the close button both route to presenter.close, which tracks the click
     * and then calls back close to dismiss.
     */
    void onCloseIconClick(View view) {
        presenter.close();
    }

    void onViewProductClick(View view) {
        presenter.onViewClick();
    }

    void onSaveButtonClick(View view) {
        presenter.onSaveClick();
    }

    void onCloseButtonClick(View view) {
        presenter.close();
    }

    /**
     * Found: viewing and saving are offered, while the close button and the not-sellable notice
     * are hidden.
     */
    private void setActionFound() {
        closeButton.setVisibility(View.GONE);
        viewProductButton.setVisibility(View.VISIBLE);
        addToWishListButton.setVisibility(View.VISIBLE);
        notSellableView.setVisibility(View.GONE);
    }

    /**
     * Found but not sellable: viewing stays, and the save button gives way to the not-sellable
     * notice.
     */
    private void setActionFoundNotSellable() {
        closeButton.setVisibility(View.GONE);
        viewProductButton.setVisibility(View.VISIBLE);
        addToWishListButton.setVisibility(View.GONE);
        notSellableView.setVisibility(View.VISIBLE);
    }

    /**
     * Not found: only the close button remains.
     */
    private void setActionNotFound() {
        closeButton.setVisibility(View.VISIBLE);
        viewProductButton.setVisibility(View.GONE);
        addToWishListButton.setVisibility(View.GONE);
        notSellableView.setVisibility(View.GONE);
    }

    @Override
    public void addWishList(WishList wishList) {
        // Forwards only while the picker is on screen; a list created after the picker was closed
        // is not shown anywhere.
        if (listAddDialog != null && listAddDialog.isShowing()) {
            listAddDialog.addWishList(wishList);
        }
    }

    @Override
    public void close() {
        dismiss();
    }

    @Override
    public void injectComponent(BaseActivityComponent cmp) {
        ((ScannerInjection.Component) cmp).inject(this);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Computed before presenter.onLoad, because onLoad immediately calls setPhotoUrl, which
        // passes photoWidth to the image loader.
        photoWidth = (int) ((double) Utils.getScreenWidth(getContext()) * 0.2d);

        closeIcon.setOnClickListener(this::onCloseIconClick);

        viewProductButton.setOnClickListener(this::onViewProductClick);

        addToWishListButton.setOnClickListener(this::onSaveButtonClick);

        closeButton.setOnClickListener(this::onCloseButtonClick);

        Bundle args = getArguments();
        // Runs last, after the listeners and photoWidth are ready, since onLoad drives all the
        // setters below synchronously.
        presenter.onLoad(args.getParcelable("extra.scanner.product"));
    }

    @Override
    @NonNull
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Inflated with a null parent because the AlertDialog built below hosts the view rather
        // than a container.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.dialog_scanner_result, null);

        closeIcon = view.findViewById(R.id.button_close);

        photoView = view.findViewById(R.id.image_view);
        titleView = view.findViewById(R.id.text_view_title);

        retailInfoView = view.findViewById(R.id.group_retail);
        retailNameView = view.findViewById(R.id.text_view_retail_name);
        retailAddressView = view.findViewById(R.id.text_view_retail_address);
        retailStockView = view.findViewById(R.id.text_view_retail_stock);

        primaryPriceContainer = view.findViewById(R.id.group_price_primary);
        primaryPriceView = view.findViewById(R.id.text_view_price_primary);
        primaryPriceLabelView = view.findViewById(R.id.text_view_price_label_primary);

        secondaryPriceContainer = view.findViewById(R.id.group_price_secondary);
        secondaryPriceView = view.findViewById(R.id.text_view_price_secondary);
        secondaryPriceLabelView = view.findViewById(R.id.text_view_price_label_secondary);

        closeButton = view.findViewById(R.id.button_close_action);
        viewProductButton = view.findViewById(R.id.button_view_product);
        addToWishListButton = view.findViewById(R.id.button_add_to_wish_list);
        notSellableView = view.findViewById(R.id.product_not_sellable);

        return new AlertDialog.Builder(getContext(), R.style.Dialog_ScannerResult)
                .setView(view)
                .create();
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        // The presenter is notified before the base dismissal runs; it sends the scanner
        // close-product action through the dispatcher.
        presenter.onDismiss();
        super.onDismiss(dialog);
    }

    @Override
    public void openLogin() {
        startActivity(LoginActivity.getIntent(getContext()));
    }

    @Override
    public void openProduct(long productId) {
        startActivity(ProductActivity.createIntent(getContext(), productId));
    }

    @Override
    public void setActionState(String actionState) {
        // A state matching none of the three ScannerProduct constants leaves the buttons as the
        // layout defines them.
        switch (actionState) {
            case ScannerProduct.FOUND:
                setActionFound();
                return;
            case ScannerProduct.NOT_FOUND:
                setActionNotFound();
                return;
            case ScannerProduct.FOUND_NOT_SELLABLE:
                setActionFoundNotSellable();
                return;
            default:
                return;
        }
    }

    @Override
    public void setPhotoUrl(@Nullable String photoUrl) {
        Utils.loadImage(getContext(), photoUrl, photoWidth, photoView);
    }

    @Override
    public void setPrimaryPrice(String price, @StringRes int labelRes, @ColorRes int textColorRes, @ColorRes int backgroundRes) {
        // An empty or null price hides the whole row, but the text, colours and label are still
        // applied.
        boolean isPriceAvailable = !TextUtils.isEmpty(price);
        primaryPriceContainer.setVisibility(isPriceAvailable ? View.VISIBLE : View.GONE);

        primaryPriceView.setText(price);
        primaryPriceView.setTextColor(ColorUtils.getColor(getContext(), textColorRes));
        primaryPriceLabelView.setText(getString(labelRes));
        primaryPriceLabelView.setTextColor(ColorUtils.getColor(getContext(), textColorRes));
        // The label gets a ProductLabelDrawable in the resolved background colour, while the price
        // and label text share textColorRes.
        ResourceUtils.setBackground(primaryPriceLabelView, new ProductLabelDrawable(ColorUtils.getColor(getContext(), backgroundRes)));
        // The label shows only when the retail_scanner feature is on, whether or not a price
        // exists.
        primaryPriceLabelView.setVisibility(Features.get(getContext()).hasFeature("retail_scanner") ? View.VISIBLE : View.GONE);
    }

    @Override
    public void setProductTitle(@NonNull String title) {
        titleView.setText(title);
    }

    @Override
    public void setRetailInfo(String name, String address, String stock) {
        retailNameView.setText(name);
        retailAddressView.setText(address);
        // The stock line fills the scanner_product_in_stock format with the localized "in" string
        // and the stock value.
        retailStockView.setText(ResourceUtils.getString(getContext(), R.string.scanner_product_in_stock,
                ResourceUtils.getString(getContext(), R.string.in), stock));
    }

    @Override
    public void setSecondaryPrice(String price, @StringRes int labelRes, @ColorRes int textColorRes, @ColorRes int backgroundRes) {
        // Follows the same rules as setPrimaryPrice, applied to the secondary row.
        boolean isPriceAvailable = !TextUtils.isEmpty(price);
        secondaryPriceContainer.setVisibility(isPriceAvailable ? View.VISIBLE : View.GONE);
        secondaryPriceView.setText(price);
        secondaryPriceView.setTextColor(ColorUtils.getColor(getContext(), textColorRes));
        secondaryPriceLabelView.setText(getString(labelRes));
        secondaryPriceLabelView.setTextColor(ColorUtils.getColor(getContext(), textColorRes));
        ResourceUtils.setBackground(secondaryPriceLabelView, new ProductLabelDrawable(ColorUtils.getColor(getContext(), backgroundRes)));
        secondaryPriceLabelView.setVisibility(Features.get(getContext()).hasFeature("retail_scanner") ? View.VISIBLE : View.GONE);
    }

    @Override
    public void showAddWishListDialog(long productId, long variantId, List<WishList> wishLists, List<Long> savedListIds) {
        // Only one picker is kept; an open one is dismissed before the new one replaces
        // listAddDialog.
        if (listAddDialog != null && listAddDialog.isShowing()) {
            listAddDialog.dismiss();
        }
        // Creating a list calls the presenter, whose result comes back through addWishList.
        // Submitting passes the name and description on as the lists string and message for the
        // update.
        listAddDialog = ListAddDialog.newInstance(getContext(), wishLists, savedListIds)
                .setListener(new ListAddDialog.CreateListener() {
                    @Override
                    public void onCreateList(String name) {
                        ScannerResultDialog.this.presenter.createWishList(name);
                    }

                    @Override
                    public void onSubmit(String name, String description) {
                        ScannerResultDialog.this.presenter
                                .updateWishLists(productId, variantId, name, description);
                    }
                })
                .show();
    }

    @Override
    public void showPhoto(boolean visible) {
        photoView.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    @Override
    public void showRetailInfo(boolean visible) {
        retailInfoView.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    @Override
    public ScannerResultPresenter createPresenter() {
        // Resolves the injected Lazy; DoubleCheck.lazy makes repeated calls return the same
        // presenter instance.
        return presenterProvider.get();
    }
}
