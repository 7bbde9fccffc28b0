/*
 * Loads an order for OrderDetailsView, starts its payment and fetches its invoice links. load
 * fetches the order from OrderRepository on the io scheduler, maps it into an
 * OrderDetailsPresentationModel on the main thread and hands it to the view; the loading overlay
 * is hidden on success and on error. pay chooses between the banklink intent and the web payment
 * url by the order's payment method identifier. The view opens that screen with request code 5001
 * or 151, and onActivityResult reloads the order when either code returns. download resolves the
 * invoice url off the main thread and asks the view to download the PDF.
 */
package com.raldarel.android.senukai.ui.orders;

import android.content.ActivityNotFoundException;
import android.content.Intent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.raldarel.android.senukai.base.presenter.BasePresenter;
import com.raldarel.android.senukai.data.models.presentation.OrderDetailsPresentationModel;
import com.raldarel.android.senukai.data.models.response.checkout.PaymentMethod;
import com.raldarel.android.senukai.data.models.response.order.Invoice;
import com.raldarel.android.senukai.data.models.response.order.Order;
import com.raldarel.android.senukai.data.repository.OrderRepository;
import com.raldarel.android.senukai.utils.Utils;
import com.raldarel.android.senukai.utils.analytics.AnalyticsLogger;

import timber.log.Timber;

import banklink.BanklinkClient;

import rx.Single;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class OrderDetailsPresenter extends BasePresenter<OrderDetailsView> {

    public final OrderRepository orderRepository;
    public final BanklinkClient swedbankIntentBuilder;

    public OrderDetailsPresenter(AnalyticsLogger analyticsLogger,
                                 OrderRepository orderRepository,
                                 BanklinkClient swedbankIntentBuilder) {
        super(analyticsLogger);

        this.orderRepository = orderRepository;
        this.swedbankIntentBuilder = swedbankIntentBuilder;
    }

    @Override
    @Nullable
    public String getScreenName() {
        return "Order";
    }

    /**
     * The loading overlay is shown only if a view is attached, but the fetch runs either way.
     */
    public void load(long orderId, boolean keepPrevious) {
        if (isViewAttached()) {
            getView().showDetailsLoading(true);
        }

        // Loading runs on the io scheduler. The presentation model is built on the main thread
        // because map follows observeOn. Errors are logged and the loading overlay is hidden.
        Subscription subscription = orderRepository.get(orderId, 2)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(OrderDetailsPresentationModel::create)
                .subscribe(this::updateViewWithOrder, this::onLoadError);
        addSubscription(subscription);
    }

    public void download(Invoice invoice) {
        // The url is resolved inside fromCallable on io because getActualInvoiceUrl may throw; any
        // error only prints its stack trace and the view is not told.
        Subscription subscription = Single.fromCallable(() -> getActualInvoiceUrl(invoice))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(url -> downloadInvoiceFile(invoice, url), Throwable::printStackTrace);
        addSubscription(subscription);
    }

    private String getActualInvoiceUrl(Invoice invoice) throws Exception {
        // Appends the repository's token to the invoice url and then passes the result through
        // Utils.getActualUrl; anything thrown becomes the Single's error.
        String invoiceUrl = orderRepository.appendToken(invoice.getUrl());
        return Utils.getActualUrl(invoiceUrl);
    }

    private void downloadInvoiceFile(Invoice invoice, String url) {
        // Every invoice is requested as "application/pdf", with the invoice title as the file
        // name.
        download(invoice.getTitle(), url, "application/pdf");
    }

    private void download(String title, String url, String mimeType) {
        if (isViewAttached()) {
            getView().downloadPdfWithCheck(title, url, mimeType);
        }
    }

    /**
     * The view is checked once here, so the handlers below call getView without checking again.
     */
    public void pay(Order order) {
        if (isViewAttached()) {
            handlePayment(order);
        }
    }

    private void handlePayment(@NonNull Order order) {
        PaymentMethod paymentMethod = order.getPaymentMethod();
        // A missing method or identifier becomes "", because switching on a null String would
        // throw NullPointerException; "" falls to the default branch.
        String id = paymentMethod != null && paymentMethod.getIdentifier() != null
                ? paymentMethod.getIdentifier()
                : "";

        switch (id) {
            case PaymentMethod.PAYMENT_METHOD_IDENTIFIER_SWEDBANK_BANKLINK:
                handleSwedbankPayment(order);
                break;
            default:
                handleDefaultPayment(order);
        }
    }

    private void handleSwedbankPayment(@NonNull Order order) {
        // Without form fields the banklink intent cannot be built, so the web payment is used.
        if (order.getPaymentFormFields() == null) {
            handleDefaultPayment(order);
        } else {
            try {
                // If no installed app can take the intent, starting it throws
                // ActivityNotFoundException and the web payment is opened instead.
                Intent intent = swedbankIntentBuilder.createIntent(order.getPaymentFormFields());
                getView().openExternalPayment(intent, 5001);
            } catch (ActivityNotFoundException e) {
                handleDefaultPayment(order);
            }
        }
    }

    private void handleDefaultPayment(Order result) {
        String url = result.getInitiatePaymentUrl();
        // Request code 151 marks the web payment, and onActivityResult reloads the order when it
        // returns.
        getView().openPayment(url, 151);
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Reload the order after returning from either payment screen
        boolean shouldReload = requestCode == 151
                || requestCode == 5001;

        // resultCode and data are not read, so any outcome, including a cancel, reloads the order
        // that getOrderId reports.
        if (shouldReload && isViewAttached()) {
            load(getView().getOrderId(), true);
        }
    }

    // Load callback entry point used by CheckoutCallbackDispatcher.
    public static void onOrderLoaded(OrderDetailsPresenter presenter,
                                     OrderDetailsPresentationModel model) {
        presenter.updateViewWithOrder(model);
    }

    /**
     * The model is handed over before the overlay is hidden; with no view attached the result is
     * dropped.
     */
    private void updateViewWithOrder(OrderDetailsPresentationModel model) {
        if (isViewAttached()) {
            getView().updateOrder(model);
            getView().showDetailsLoading(false);
        }
    }

    /**
     * Errors are logged at debug level and only end the loading state; the view keeps the model it
     * last showed.
     */
    private void onLoadError(Throwable throwable) {
        logLoadError(throwable);
        if (isViewAttached()) {
            getView().showDetailsLoading(false);
        }
    }

    private static void logLoadError(Throwable throwable) {
        Timber.d(throwable, throwable.getMessage());
    }
}
