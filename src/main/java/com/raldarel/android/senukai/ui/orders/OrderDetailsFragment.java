/*
 * Shows one order's details and lets the user pay for it, open its items or download its invoices.
 * newInstance stores the Order in the arguments. On a fresh view state, onNewViewStateInstance
 * draws that order at once through updateOrder and asks the presenter to reload it by id. The
 * presenter calls back through OrderDetailsView: it toggles the loading overlay and hands a new
 * OrderDetailsPresentationModel to updateOrder, which refills every view and keeps the model in
 * presentationModel. Clicks on items, pay and invoice rows read that stored model or forward to
 * the presenter, and payment screens return through onActivityResult to the presenter, which
 * reloads the order.
 */
package com.raldarel.android.senukai.ui.orders;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.util.Pair;

import com.google.zxing.BarcodeFormat;
import com.hannesdorfmann.mosby.mvp.viewstate.ViewState;
import com.raldarel.android.senukai.R;
import com.raldarel.android.senukai.base.view.BaseMvpViewStateFragment;
import com.raldarel.android.senukai.dagger.BaseActivityComponent;
import com.raldarel.android.senukai.data.models.presentation.OrderDetailsPresentationModel;
import com.raldarel.android.senukai.data.models.response.order.Invoice;
import com.raldarel.android.senukai.data.models.response.order.Order;
import com.raldarel.android.senukai.ui.checkout.CheckoutBar;
import com.raldarel.android.senukai.ui.checkout.payment.WebPayContainerActivity;
import com.raldarel.android.senukai.utils.Utils;
import com.raldarel.android.senukai.utils.ViewUtils;
import com.raldarel.android.senukai.utils.barcode.BarcodeEncoder;

import dagger.Lazy;

import java.util.List;

public class OrderDetailsFragment
        extends BaseMvpViewStateFragment<OrderDetailsView, OrderDetailsPresenter> implements OrderDetailsView {

    /**
     * Filled by OrderDetailsFragment_MembersInjector and resolved only when createPresenter asks
     * for it.
     */
    public Lazy<OrderDetailsPresenter> presenterLazy;

    /**
     * Filled by the members injector and resolved in createViewState.
     */
    public Lazy<OrderDetailsViewState> viewStateLazy;

    /**
     * Every view field stays null until onCreateView binds it, so updateOrder and the other view
     * callbacks must not run before that.
     */
    public OrderStatusView statusView;
    public ImageView barcodeImage;

    public TextView orderInfoText;
    public TextView paymentInfoText;
    public TextView shippingInfoText;
    public TextView productsInfoText;

    public LinearLayout servicesContainer;
    public LinearLayout invoicesContainer;

    public TextView subtotalText;
    public TextView totalText;
    public TextView vatText;

    public CheckoutBar checkoutBar;
    public View itemsButton;
    public View loadingOverlay;
    public View loadingProgress;
    public View detailsContent;

    /**
     * Starts as an empty model so getOrderId, openItems and payOrder have something to read before
     * the first updateOrder replaces it.
     */
    public OrderDetailsPresentationModel presentationModel = OrderDetailsPresentationModel.empty();

    /**
     * Puts the order under "extra.order", the same key onNewViewStateInstance reads back.
     */
    public static OrderDetailsFragment newInstance(Order order) {
        OrderDetailsFragment fragment = new OrderDetailsFragment();
        Bundle arguments = new Bundle();
        arguments.putParcelable("extra.order", order);
        fragment.setArguments(arguments);
        return fragment;
    }

    /**
     * The cast requires the activity's component to be an OrdersInjection.Component; any other
     * component type throws ClassCastException.
     */
    @Override
    public void injectComponent(BaseActivityComponent component) {
        ((OrdersInjection.Component) component).inject(this);
    }

    @Override
    @Nullable
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // Inflated with attachToRoot false because the fragment host adds the returned root view
        // itself.
        View rootView = inflater.inflate(R.layout.fragment_order_details, container, false);

        statusView = rootView.findViewById(R.id.statusView);
        checkoutBar = rootView.findViewById(R.id.checkoutBar);
        barcodeImage = rootView.findViewById(R.id.orderBarcodeImage);

        orderInfoText = rootView.findViewById(R.id.orderInfoText);
        productsInfoText = rootView.findViewById(R.id.productsInfoText);
        paymentInfoText = rootView.findViewById(R.id.paymentInfoText);
        shippingInfoText = rootView.findViewById(R.id.shippingInfoText);

        subtotalText = rootView.findViewById(R.id.subtotalText);
        vatText = rootView.findViewById(R.id.vatText);
        totalText = rootView.findViewById(R.id.totalText);

        servicesContainer = rootView.findViewById(R.id.services);
        invoicesContainer = rootView.findViewById(R.id.invoices);

        itemsButton = rootView.findViewById(R.id.itemsButton);
        loadingProgress = rootView.findViewById(R.id.loadingProgress);
        detailsContent = rootView.findViewById(R.id.orderDetailsContent);
        loadingOverlay = rootView.findViewById(R.id.loadingOverlay);

        return rootView;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The listener is set here, after onCreateView has bound itemsButton.
        itemsButton.setOnClickListener(this::openItems);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Every result is forwarded; the presenter itself filters by request code and reloads the
        // order only after a payment screen.
        getPresenter().onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onNewViewStateInstance() {
        // Runs only when there is no earlier view state. The order from the arguments is drawn
        // right away, so the screen is filled while the presenter fetches fresh data.
        Bundle extras = getArguments();
        if (extras != null) {
            Order order = extras.getParcelable("extra.order");
            updateOrder(OrderDetailsPresentationModel.create(order));

            // A missing order still triggers a load, with id 0.
            getPresenter().load(order != null ? order.getId() : 0L, false);
        }
    }

    @NonNull
    @Override
    public ViewState createViewState() {
        // The Lazy comes from DoubleCheck.lazy, so repeated calls return the same view state
        // instance.
        return viewStateLazy.get();
    }

    @NonNull
    @Override
    public OrderDetailsPresenter createPresenter() {
        return presenterLazy.get();
    }

    /**
     * Static entry points that forward a view click to the private handlers.
     */
    public static void onItemsButtonClick(OrderDetailsFragment fragment, View view) {
        fragment.openItems(view);
    }

    public static void onPayButtonClick(OrderDetailsFragment fragment, View view) {
        fragment.payOrder(view);
    }

    private void openItems(View v) {
        // Passes the item list of the last model given to updateOrder, or of the empty model
        // before the first update.
        startActivity(OrderItemsActivity.getIntent(getContext(), presentationModel.getItemList()));
    }

    /**
     * Returns whether setOrderBarcode drew the bitmap; false means the image had no height yet.
     */
    private boolean handleBarcodeReady(String barcode) {
        return setOrderBarcode(barcode);
    }

    /**
     * Inflates one service row without attaching it, showing the pair's first value as the name
     * and its second as the price; the caller adds the row.
     */
    private View createServiceView(Pair<String, String> service) {
        View item = LayoutInflater.from(getContext()).inflate(R.layout.item_order_service, servicesContainer, false);
        ((TextView) item.findViewById(R.id.serviceNameText)).setText(service.first);
        ((TextView) item.findViewById(R.id.servicePriceText)).setText(service.second);
        return item;
    }

    private View createInvoiceView(Invoice invoice) {
        View item = LayoutInflater.from(getContext()).inflate(R.layout.item_invoice, invoicesContainer, false);
        ((TextView) item.findViewById(R.id.title)).setText(invoice.getTitle());
        // Each row keeps its own Invoice, so a tap downloads that invoice through the presenter.
        item.setOnClickListener(v -> downloadInvoice(invoice, v));
        return item;
    }

    private void updateInvoices(List<Invoice> invoices) {
        // Clearing first stops repeated updateOrder calls from stacking duplicate rows.
        invoicesContainer.removeAllViews();

        int count = invoices.size();
        if (count > 0) {
            for (int i = 0; i < count; i++) {
                Invoice invoice = invoices.get(i);
                View invoiceView = createInvoiceView(invoice);
                invoicesContainer.addView(invoiceView);
            }
        }
        // For example, two invoices give two rows and a visible container; an empty list leaves
        // the container cleared and GONE.
        invoicesContainer.setVisibility(count > 0 ? View.VISIBLE : View.GONE);
    }

    private void updateOrderBarcode(@Nullable String orderCode) {
        // Null and "" both count as unresolved and hide the image.
        boolean isResolved = !TextUtils.isEmpty(orderCode);
        barcodeImage.setVisibility(isResolved ? View.VISIBLE : View.GONE);

        if (isResolved) {
            // The barcode is drawn once the layout has a size
            ViewUtils.onGlobalLayoutListener(getView(), () -> handleBarcodeReady(orderCode));
        }
    }

    private boolean setOrderBarcode(@NonNull String barcode) {
        // A height of zero means the ImageView has not been laid out yet, so nothing is drawn and
        // false is returned.
        int imageHeight = barcodeImage.getHeight();
        if (imageHeight > 0) {
            // The code is encoded as CODE_128 exactly as given.
            String sanitized = barcode;
            // The bitmap spans the width of the fragment's root view. Its height comes from
            // Utils.convertDp2Pixels with 82, not from the ImageView, whose height only decides
            // whether drawing happens.
            int width = getView().getWidth();
            int height = Utils.convertDp2Pixels(getContext(), 82);

            Bitmap bitmap = BarcodeEncoder.encodeBitmap(sanitized, BarcodeFormat.CODE_128, width, height);
            barcodeImage.setImageBitmap(bitmap);
            return true;
        }
        return false;
    }

    private void payOrder(View view) {
        // Pays for the order held in presentationModel, which is the one last shown.
        getPresenter().pay(presentationModel.getOrder());
    }

    private void downloadInvoice(Invoice invoice, View view) {
        getPresenter().download(invoice);
    }

    private void updatePayment() {
        // The action text and the price are reset on every update, but the bar shows only while
        // the model reports that it is waiting for payment.
        checkoutBar.setActionText(R.string.order_pay_button, this::payOrder);
        checkoutBar.setValue(presentationModel.getTotalPriceFormatted());
        checkoutBar.setVisibility(presentationModel.isWaitingForPayment() ? View.VISIBLE : View.GONE);
    }

    private void updateServices(@NonNull List<Pair<String, String>> services) {
        // Same clear-then-fill pattern as updateInvoices; an empty list hides the container.
        servicesContainer.removeAllViews();
        int count = services.size();
        if (count > 0) {
            for (int i = 0; i < count; i++) {
                View serviceView = createServiceView(services.get(i));
                servicesContainer.addView(serviceView);
            }
        }
        servicesContainer.setVisibility(count > 0 ? View.VISIBLE : View.GONE);
    }

    @Override
    public long getOrderId() {
        // The presenter reads this after a payment screen returns, so that it reloads the same
        // order.
        return presentationModel.getOrderId();
    }

    @Override
    public void openExternalPayment(Intent intent, int requestCode) {
        // The request code chosen by the presenter comes back in onActivityResult.
        startActivityForResult(intent, requestCode);
    }

    @Override
    public void openPayment(String url, int requestCode) {
        // Opens the payment url inside WebPayContainerActivity; the result comes back through
        // onActivityResult.
        startActivityForResult(WebPayContainerActivity.getIntent(getContext(), url), requestCode);
    }

    @Override
    public void showDetailsLoading(boolean loading) {
        // The progress indicator and the overlay show together while the details content is
        // hidden, and the reverse happens when loading ends.
        loadingProgress.setVisibility(loading ? View.VISIBLE : View.GONE);
        loadingOverlay.setVisibility(loading ? View.VISIBLE : View.GONE);
        detailsContent.setVisibility(loading ? View.GONE : View.VISIBLE);
    }

    @Override
    public void updateOrder(OrderDetailsPresentationModel presentationModel) {
        // Stored first, because the click handlers and getOrderId read this field later.
        this.presentationModel = presentationModel;

        statusView.setStatuses(presentationModel.getStates(), this.presentationModel.getState());
        orderInfoText.setText(this.presentationModel.getOrderInfoFormatted(getContext()));
        paymentInfoText.setText(this.presentationModel.getPaymentInfo());
        shippingInfoText.setText(this.presentationModel.getShippingInfo());
        productsInfoText.setText(this.presentationModel.getProductsInfoFormatted(getContext()));

        subtotalText.setText(this.presentationModel.getSubtotalPriceFormatted());
        vatText.setText(this.presentationModel.getVatFormatted());
        totalText.setText(this.presentationModel.getTotalPriceFormatted());

        // The service and invoice lists, the payment bar and the barcode are rebuilt from the same
        // model after the text fields.
        updateServices(this.presentationModel.getServices(getContext()));
        updateInvoices(this.presentationModel.getInvoices());
        updatePayment();
        // The order number is encoded as the barcode; an empty number hides it.
        updateOrderBarcode(this.presentationModel.getOrder().getNumber());
    }
}
