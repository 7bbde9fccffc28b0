/*
 * Runs a multi-step checkout screen. The view holds a page stack; the presenter moves between
 * shipping-method, delivery-form, payment-method, summary and confirmation pages, and maps each
 * page to a step number. User choices arrive as dispatcher actions in onDispatchAction and become
 * API calls built from apiObservable. These run on the io scheduler, and their results come back
 * on the main thread. Update, coupon and service replies replace the view's Checkout, and an
 * advancing update can move the flow on or submit it. A submitted order clears the cart token and
 * routes to a payment page, an external app or the confirmation page.
 */
package com.raldarel.android.senukai.ui.checkout;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.util.Pair;

import com.raldarel.android.senukai.base.presenter.BaseRxLciPresenter;
import com.raldarel.android.senukai.base.selection.BaseSelectionView;
import com.raldarel.android.senukai.data.models.response.checkout.Checkout;
import com.raldarel.android.senukai.data.models.response.checkout.OptionalService;
import com.raldarel.android.senukai.data.models.response.checkout.PaymentMethod;
import com.raldarel.android.senukai.data.models.response.checkout.ShippingMethod;
import com.raldarel.android.senukai.data.models.response.order.Order;
import com.raldarel.android.senukai.services.MobileAPI;
import com.raldarel.android.senukai.services.error.ErrorParser;
import com.raldarel.android.senukai.services.error.exceptions.AbstractException;
import com.raldarel.android.senukai.services.retry.RetryStrategy;
import com.raldarel.android.senukai.utils.Prefs;
import com.raldarel.android.senukai.utils.TypeUtils;
import com.raldarel.android.senukai.utils.analytics.AnalyticsLogger;
import com.raldarel.android.senukai.utils.dispatcher.Action;
import com.raldarel.android.senukai.utils.dispatcher.Dispatcher;

import rx.android.schedulers.AndroidSchedulers;

import banklink.BanklinkClient;

import timber.log.Timber;

import retrofit2.Response;

import rx.Observable;

import rx.schedulers.Schedulers;

/**
 * Presenter for CheckoutView with Checkout as its loaded data. View calls are guarded by
 * isViewAttached because network replies can arrive after the view has detached.
 */
public class CheckoutPresenter extends BaseRxLciPresenter<CheckoutView, Checkout> {

    /**
     * Wraps the single API service so every call can start with flatMap; each subscription reuses
     * the same service instance.
     */
    public final Observable<MobileAPI> apiObservable;
    /**
     * Builds the Intent that opens an external payment app from the order's payment form fields.
     */
    public final BanklinkClient paymentIntentFactory;
    public final Prefs prefs;
    /**
     * Supplies the retryWhen function for submit, update, load and fetch calls. Coupon and
     * optional-service calls do not use it.
     */
    public final RetryStrategy retryStrategy;

    public CheckoutPresenter(AnalyticsLogger analyticsLogger,
                             Dispatcher dispatcher,
                             MobileAPI apiService,
                             Prefs prefs,
                             RetryStrategy retryStrategy,
                             BanklinkClient paymentIntentFactory) {
        super(analyticsLogger, dispatcher);
        apiObservable = Observable.just(apiService);
        this.prefs = prefs;
        this.retryStrategy = retryStrategy;
        this.paymentIntentFactory = paymentIntentFactory;
    }

    /**
     * Applies the coupon to the cart named by the stored cart token and sends the access token
     * along with it.
     */
    private Observable addCouponCall(String couponCode, MobileAPI apiService) {
        return apiService.addCouponAtCheckout(
                prefs.getCartToken(),
                prefs.getAccessToken(),
                couponCode);
    }

    /**
     * Shows progress, then sends the coupon. On success the reply is treated as a Checkout and the
     * flow stays on its page (isAdvance false). On failure a parsed message is shown.
     */
    private void addCoupon(String couponCode) {
        if (isViewAttached()) {
            getView().showProgress(true, true);
        }
        addSubscription(
                apiObservable
                        .flatMap(apiService -> addCouponCall(couponCode, apiService))
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(
                                data -> handleCouponAdded((Checkout) data, false),
                                throwable -> handleCouponError(
                                        couponCode, (Throwable) throwable)));
    }

    /**
     * Only the payment-method, summary and three delivery-form pages can block advancing, and
     * their current page must be a CheckoutFragmentState that decides. Any other page, including
     * shipping-method selection, lets next() proceed.
     */
    private boolean canContinue() {
        switch (getView().peakPage()) {
            case "tag.payment.method.selection":
            case "tag.summary":
            case "tag.courier.form":
            case "tag.pick.up.form":
            case "tag.parcel.terminal.form":
                return getView().<CheckoutFragmentState>getCurrentPage()
                        .canContinue();
        }
        return true;
    }

    /**
     * Reloads the checkout for the current cart token; used by the update.fetch action.
     */
    private Observable fetchCheckoutCall(MobileAPI apiService) {
        return apiService.getCheckout(prefs.getCartToken());
    }

    /**
     * Calls back() until the summary is on top, then leaves edit mode. After an edit, this returns
     * the user to the summary instead of pushing the next page.
     */
    private void exitEditMode() {
        if (isViewAttached()) {
            while (!"tag.summary".equals(getView().peakPage())) {
                back();
            }
            getView().setEditMode(false);
        }
    }

    /**
     * Null while detached, so the tracking helpers that pass this through doIfNotNull log nothing
     * then.
     */
    @Nullable
    private Order getOrder() {
        return isViewAttached() ? getView().getData().getOrder() : null;
    }

    /**
     * Starts checkout for the cart; load() subscribes to it through the base class.
     */
    private Observable initiateCheckoutCall(MobileAPI apiService) {
        return apiService.initiateCheckout(prefs.getCartToken());
    }

    private Observable removeCouponCall(MobileAPI apiService) {
        return apiService.removeCouponAtCheckout(
                prefs.getCartToken(), prefs.getAccessToken());
    }

    private Observable removeServiceCall(OptionalService optionalService, MobileAPI apiService) {
        return apiService.removeOptionalService(
                prefs.getCartToken(), optionalService.getId());
    }

    /**
     * Turns the cart into an order; submitCheckout treats the reply as an Order.
     */
    private Observable submitCheckoutCall(MobileAPI apiService) {
        return apiService.submitCheckout(prefs.getCartToken());
    }

    private Observable addServiceCall(OptionalService optionalService, MobileAPI apiService) {
        return apiService.addOptionalService(
                prefs.getCartToken(), prefs.getAccessToken(), optionalService.getId());
    }

    /**
     * Coupon flows pass isAdvance false. Analytics gets the coupon code read back from the server
     * reply, which is null if the reply carries no coupon.
     */
    private void handleCouponAdded(Checkout checkout, boolean isAdvance) {
        handleUpdateSuccess(checkout, isAdvance);
        analyticsLogger.logCouponAdded(parseCouponCode(checkout));
    }

    private void logPurchaseEvent(String method, Order order) {
        analyticsLogger.logPurchase(order, method);
    }

    /**
     * Logs before the attach check, so the error is recorded even when the view is gone. The
     * message shown to the user is also sent to analytics with the code the user entered.
     */
    private void handleCouponError(String couponCode, Throwable error) {
        Timber.e(error);
        if (!isViewAttached()) {
            return;
        }
        getView().showProgress(false, true);
        String errorMessage = parseError(error);
        getView().showErrorMessage(errorMessage);
        analyticsLogger.logCouponFailed(couponCode, errorMessage);
    }

    /**
     * The Response is not read. It only triggers the update.fetch action, which onDispatchAction
     * handles by loading the checkout again.
     */
    private void dispatchFetchRequest(Response checkout) {
        dispatcher.send(Action.create("action.checkout.update.fetch"));
    }

    /**
     * Logs the code carried by the action rather than reading it from the reply, as
     * handleCouponAdded does.
     */
    private void handleCouponRemoved(
            String couponCode, Checkout checkout, boolean isAdvance) {
        handleUpdateSuccess(checkout, isAdvance);
        analyticsLogger.logCouponRemoved(couponCode);
    }

    private static void logFetchError(Throwable error) {
        Timber.d(error, error.getMessage());
    }

    /**
     * A non-empty initiate-payment URL opens with request code 151, and onActivityResult maps that
     * code to confirmation. A null or empty URL goes straight to confirmation. The purchase is
     * logged as web_view either way, using the view's order, which handleSubmitSuccess has just
     * replaced.
     */
    private void handleDefaultPayment(Order order) {
        String paymentUrl = order.getInitiatePaymentUrl();
        if (!TextUtils.isEmpty(paymentUrl)) {
            getView().openPayment(paymentUrl, 151);
        } else {
            showConfirmation();
        }
        trackPurchase(getOrder(), "web_view");
    }

    /**
     * A missing method or identifier becomes the empty string so the string switch never receives
     * null. Any identifier other than the banklink constant takes the default path.
     */
    private void handlePayment(@NonNull Order order) {
        PaymentMethod method = order.getPaymentMethod();
        String methodIdentifier =
                method != null && method.getIdentifier() != null ?
                        method.getIdentifier() : "";
        switch (methodIdentifier) {
            case PaymentMethod.PAYMENT_METHOD_IDENTIFIER_SWEDBANK_BANKLINK:
                handleSwedbankPayment(order);
                break;
            default:
                handleDefaultPayment(order);
        }
    }

    private void updateCheckoutView(Checkout checkout) {
        if (isViewAttached()) {
            getView().updateCheckout(checkout);
        }
    }

    /**
     * Clears the progress indicator and logs the error; no message is shown to the user for a
     * failed submit.
     */
    private void handleSubmitError(Throwable throwable) {
        if (isViewAttached()) {
            getView().showProgress(false, false);
        }
        Timber.d(throwable, throwable.getMessage());
    }

    /**
     * The purchase counter, the cart token reset and the order-complete broadcast happen even when
     * the view is detached. When attached, the order is merged into the view's Checkout before
     * handlePayment, so getOrder in the tracking calls sees the new order. A null order only hides
     * progress.
     */
    private void handleSubmitSuccess(Order order) {
        prefs.incrementPurchaseCount();
        prefs.setCartToken(null);
        dispatcher.send(Action.create("action.checkout.order.complete"));
        if (isViewAttached()) {
            getView().showProgress(false, false);
            if (order != null) {
                getView().updateCheckout(
                        getView().getData().toBuilder().order(order).build());
                handlePayment(order);
            }
        }
    }

    /**
     * Falls back to handleDefaultPayment when there are no form fields or when no activity can
     * handle the built intent. Request code 5001 maps to confirmation in onActivityResult. The
     * purchase is logged only after the app launch succeeds, so a fallback logs it once, as
     * web_view.
     */
    private void handleSwedbankPayment(@NonNull Order order) {
        if (order.getPaymentFormFields() == null) {
            handleDefaultPayment(order);
            return;
        }
        try {
            Intent intent =
                    paymentIntentFactory.createIntent(order.getPaymentFormFields());
            getView().openExternalPayment(intent, 5001);
            trackPurchase(getOrder(), "swedbank_app");
        } catch (ActivityNotFoundException activityNotFound) {
            handleDefaultPayment(order);
        }
    }

    /**
     * Clears progress only; the view keeps its previous checkout.
     */
    private void handleUpdateError(Throwable throwable) {
        Timber.e(throwable);
        if (isViewAttached()) {
            getView().showProgress(false, true);
        }
    }

    /**
     * Progress is cleared even for a null checkout. A non-null checkout replaces the view data and
     * broadcasts the updated action. With isAdvance set, the flow moves on: on the summary it
     * submits, and elsewhere next() pushes the following page. Example: a shipping-method choice
     * sends advance true, so its reply moves from shipping-method selection to the matching
     * delivery form.
     */
    private void handleUpdateSuccess(Checkout checkout, boolean isAdvance) {
        if (isViewAttached()) {
            getView().showProgress(false, true);
        }
        if (isViewAttached() && checkout != null) {
            getView().updateCheckout(checkout);
            dispatcher.send(Action.create("action.checkout.updated"));
            if (isAdvance) {
                if ("tag.summary".equals(getView().peakPage())) {
                    submitCheckout();
                } else {
                    next();
                }
            }
        }
    }

    private void onAddServiceError(OptionalService optionalService, Throwable error) {
        onServiceResponseError(optionalService, error);
    }

    private void onRemoveServiceError(OptionalService optionalService, Throwable error) {
        onServiceResponseError(optionalService, error);
    }

    /**
     * Broadcasts the service whose add or remove failed so listeners can react; the error itself
     * is only logged.
     */
    private void onServiceResponseError(OptionalService optionalService, Throwable error) {
        dispatcher.send(Action.create("action.checkout.service.response",
                optionalService));
        Timber.e(error);
    }

    /**
     * Walks checkout, order and coupon, and returns null at the first missing link.
     */
    @Nullable
    private String parseCouponCode(@Nullable Checkout order) {
        return order != null && order.getOrder() != null &&
                order.getOrder().getCoupon() != null ?
                order.getOrder().getCoupon().getCode() : null;
    }

    /**
     * Uses the parsed error text only for an AbstractException whose parsed error is a String.
     * Every other case falls back to a string resource.
     */
    private String parseError(Throwable throwable) {
        if (throwable instanceof AbstractException) {
            AbstractException exception = (AbstractException) throwable;
            Object error = ErrorParser.parse(exception).getError();
            if (error instanceof String) {
                return (String) error;
            }
        }
        return getString(2131886282);
    }

    /**
     * The code is not sent to the server; the call clears the cart's coupon. The code is used only
     * for analytics and the error path.
     */
    private void removeCoupon(String couponCode) {
        if (isViewAttached()) {
            getView().showProgress(true, true);
        }
        addSubscription(
                apiObservable
                        .flatMap(this::removeCouponCall)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(
                                data -> handleCouponRemoved(couponCode,
                                        (Checkout) data, false),
                                throwable -> handleCouponError(
                                        couponCode, (Throwable) throwable)));
    }

    /**
     * Called by the confirm-summary action and by handleUpdateSuccess when an advancing update
     * lands on the summary page. Failed attempts go through retryStrategy before handleSubmitError
     * runs.
     */
    private void submitCheckout() {
        if (isViewAttached()) {
            getView().showProgress(true, false);
        }
        addSubscription(
                apiObservable
                        .flatMap(this::submitCheckoutCall)
                        .retryWhen(retryStrategy.get())
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(
                                data -> handleSubmitSuccess((Order) data),
                                throwable -> handleSubmitError((Throwable) throwable)));
    }

    private void trackCheckoutStart(Order order) {
        TypeUtils.doIfNotNull(order, analyticsLogger::logStartCheckout);
    }

    /**
     * Reads the order from the view, so nothing is logged once the view has detached.
     */
    private void trackPaymentSelected() {
        TypeUtils.doIfNotNull(getOrder(), analyticsLogger::logPaymentSelected);
    }

    /**
     * Checks the order for null and then calls logPurchaseEvent, which takes the method first.
     */
    private void trackPurchase(Order order, String method) {
        TypeUtils.doIfNotNull(order, order1 -> logPurchaseEvent(method, order1));
    }

    private void trackShippingInfoSelected() {
        TypeUtils.doIfNotNull(getOrder(), analyticsLogger::logShippingInfoSelected);
    }

    private void trackShippingMethodSelected() {
        TypeUtils.doIfNotNull(getOrder(), analyticsLogger::logShippingMethodSelected);
    }

    // Sends the current order's values, with the one named by selectionType replaced by selection.
    private void updateCheckout(
            String selectionType,
            Object selection,
            Checkout checkout,
            boolean advance) {
        // paymentMethodId and deliveryTimeId start as null, so they stay null when the order has
        // no payment method or delivery time. The other ids are assigned on the only path that
        // reaches the overrides.
        Long shippingMethodId, shippingAddressId,
                billingAddressId, pickUpPointId,
                paymentMethodId = null, deliveryTimeId = null;
        String paymentMethodIdentifier = null;
        String comment;
        boolean subscribeNewsletter;
        // Without an order there is no current state to merge with, so no update is sent.
        Order order = checkout.getOrder();
        if (order != null) {
            shippingMethodId =
                    order.getShippingMethod() != null ?
                            order.getShippingMethod().getId() : null;
            shippingAddressId = order.getShippingAddressId();
            billingAddressId = order.getBillingAddressId();
            if (order.getPaymentMethod() != null) {
                paymentMethodId = order.getPaymentMethod().getId();
                paymentMethodIdentifier = order.getPaymentMethod().getIdentifier();
            }
            pickUpPointId = order.getPickupPoint() != null ?
                    order.getPickupPoint().getId() : null;
            deliveryTimeId = order.getDeliveryTime() != null ?
                    order.getDeliveryTime().getId() : null;
            comment = order.getComment();
            subscribeNewsletter = checkout.isSubscribedToNewsletter();
        } else {
            return;
        }
        // Each field is replaced only when selectionType names it, so one action changes one value
        // and resends the rest unchanged. Example: a shipping.address action with selection 42L
        // gives shippingAddressId 42, while shippingMethodId keeps the order's value. The action
        // data must have the type the matching cast expects.
        shippingMethodId = "action.checkout.update.shipping.method"
                .equals(selectionType) ? (Long) selection : shippingMethodId;
        shippingAddressId = "action.checkout.update.shipping.address"
                .equals(selectionType) ? (Long) selection : shippingAddressId;
        pickUpPointId = "action.checkout.update.pick.up.point"
                .equals(selectionType) ? (Long) selection : pickUpPointId;
        // Data that is not a PaymentMethod sets both id and identifier to null instead of keeping
        // the order's values.
        if ("action.checkout.update.payment.method".equals(selectionType)) {
            paymentMethodId = selection instanceof PaymentMethod ?
                    ((PaymentMethod) selection).getId() : null;
            paymentMethodIdentifier = selection instanceof PaymentMethod ?
                    ((PaymentMethod) selection).getIdentifier() : null;
        }
        billingAddressId = "action.checkout.update.billing.address"
                .equals(selectionType) ? (Long) selection : billingAddressId;
        deliveryTimeId = "action.checkout.update.delivery.time"
                .equals(selectionType) ? (Long) selection : deliveryTimeId;
        comment = "action.checkout.update.comment"
                .equals(selectionType) ? (String) selection : comment;
        subscribeNewsletter = "action.checkout.update.newsletter"
                .equals(selectionType) ?
                (boolean) selection : subscribeNewsletter;
        // Every field goes to the server on each update, not just the one that changed.
        updateCheckout(shippingMethodId, shippingAddressId,
                pickUpPointId, paymentMethodId,
                paymentMethodIdentifier, billingAddressId,
                deliveryTimeId, comment, subscribeNewsletter, advance);
    }

    /**
     * Static entry point that forwards a reply to handleUpdateSuccess for a given presenter.
     */
    public static void onUpdateCheckoutSuccess(CheckoutPresenter presenter, boolean advance,
            Checkout checkout) {
        presenter.handleUpdateSuccess(checkout, advance);
    }

    /**
     * Shows progress and sends the full set of values. The newsletter flag is sent as 1 when true
     * and null when false. The call is retried, and the reply goes to handleUpdateSuccess with the
     * advance flag.
     */
    private void updateCheckout(
            Long shippingMethodId,
            Long shippingAddressId,
            Long pickUpPointId,
            Long paymentMethodId,
            String paymentMethodIdentifier,
            Long billingAddressId,
            Long deliveryTimeId,
            String comment,
            boolean subscribeNewsletter,
            boolean advance) {
        if (isViewAttached()) {
            getView().showProgress(true, true);
        }
        addSubscription(
                apiObservable
                        .flatMap(apiService -> apiService.updateCheckout(
                                prefs.getCartToken(),
                                shippingAddressId,
                                billingAddressId,
                                shippingMethodId,
                                paymentMethodId,
                                paymentMethodIdentifier,
                                pickUpPointId,
                                deliveryTimeId,
                                comment,
                                subscribeNewsletter ? 1 : null))
                        .retryWhen(retryStrategy.get())
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(
                                data -> handleUpdateSuccess(data, advance),
                                throwable -> handleUpdateError(
                                        throwable)));
    }

    /**
     * Maps page tags to step numbers: shipping method 1, any delivery form 2, payment method 3,
     * summary and confirmation 4. An unlisted tag leaves the step unchanged.
     */
    private void updateStep(String step) {
        switch (step) {
            case "tag.shipping.method.selection":
                getView().setCurrentStep(1);
                break;
            case "tag.payment.method.selection":
                getView().setCurrentStep(3);
                break;
            case "tag.summary":
                getView().setCurrentStep(4);
                break;
            case "tag.courier.form":
            case "tag.pick.up.form":
            case "tag.parcel.terminal.form":
                getView().setCurrentStep(2);
                break;
            case "tag.confirmation":
                getView().setCurrentStep(4);
                break;
        }
    }

    /**
     * On the confirmation page, back closes the screen instead of returning into a finished order.
     * Otherwise it shows the page popPage returns and syncs the step; null closes the screen.
     */
    public void back() {
        if (isViewAttached()) {
            if ("tag.confirmation".equals(getView().peakPage())) {
                getView().close();
                return;
            }
            String page = getView().popPage();
            if (page != null) {
                getView().showPage(page);
                updateStep(page);
            } else {
                getView().close();
            }
        }
    }

    /**
     * Closes the screen without touching the page stack or the cart.
     */
    public void cancel() {
        if (isViewAttached()) {
            getView().close();
        }
    }

    /**
     * Initiation is retried, and each emitted checkout is logged as a checkout start before the
     * base subscribe handles it with shouldAnimate.
     */
    public void load(boolean shouldAnimate) {
        subscribe(apiObservable
                .flatMap(this::initiateCheckoutCall)
                .retryWhen(retryStrategy.get())
                .doOnNext(checkout -> trackCheckoutStart(((Checkout) checkout).getOrder())), shouldAnimate);
    }

    /**
     * Does nothing if detached or if canContinue refuses. On the shipping-method page, nothing
     * happens when the current page is not a BaseSelectionView or no ShippingMethod is selected.
     */
    public void next() {
        if (isViewAttached() && canContinue()) {
            switch (getView().peakPage()) {
                case "tag.shipping.method.selection":
                    if (!(getView().getCurrentPage() instanceof BaseSelectionView)) {
                        break;
                    }
                    BaseSelectionView<ShippingMethod> selection =
                            getView().getCurrentPage();
                    if (selection != null &&
                            selection.getSelected() instanceof ShippingMethod) {
                        ShippingMethod shippingMethod = selection.getSelected();
                        if (shippingMethod == null) {
                            break;
                        }
                        // Each courier variant shares the courier form. An identifier not listed
                        // pushes no page, but the selection is still tracked.
                        switch (shippingMethod.getShippingMethodIdentifier()) {
                            case SAME_DAY_COURIER:
                            case NEXT_DAY_COURIER:
                            case COURIER:
                                getView().pushPage(
                                        "tag.courier.form");
                                getView().showPage(
                                        "tag.courier.form");
                                updateStep("tag.courier.form");
                                break;
                            case PARCEL_TERMINAL:
                                getView().pushPage(
                                        "tag.parcel.terminal.form");
                                getView().showPage(
                                        "tag.parcel.terminal.form");
                                updateStep("tag.parcel.terminal.form");
                                break;
                            case COLLECT_IN_STORE:
                                getView().pushPage(
                                        "tag.pick.up.form");
                                getView().showPage(
                                        "tag.pick.up.form");
                                updateStep("tag.pick.up.form");
                                break;
                        }
                        trackShippingMethodSelected();
                    }
                    break;
                case "tag.payment.method.selection":
                    // In edit mode, confirming returns to the summary through exitEditMode instead
                    // of pushing the summary again.
                    if (getView().isEditMode()) {
                        exitEditMode();
                    } else {
                        getView().pushPage("tag.summary");
                        getView().showPage("tag.summary");
                        updateStep("tag.summary");
                        trackPaymentSelected();
                    }
                    break;
                case "tag.courier.form":
                case "tag.pick.up.form":
                case "tag.parcel.terminal.form":
                    // Edit mode sends any delivery form back to the summary; otherwise
                    // payment-method selection comes next.
                    if (getView().isEditMode()) {
                        exitEditMode();
                    } else {
                        getView().pushPage("tag.payment.method.selection");
                        getView().showPage("tag.payment.method.selection");
                        updateStep("tag.payment.method.selection");
                        trackShippingInfoSelected();
                    }
                    break;
            }
        }
    }

    /**
     * Both request codes lead to confirmation whatever resultCode is; other codes are ignored.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        switch (requestCode) {
            case 151:
            case 5001:
                showConfirmation();
                break;
        }
    }

    @Override
    public void onDispatchAction(Action action) {
        // Base handling always runs first; the cases below act only while the view is attached.
        super.onDispatchAction(action);
        if (isViewAttached()) {
            switch (action.getType()) {
                case "action.checkout.back":
                    back();
                    break;
                case "action.checkout.advance":
                    next();
                    break;
                case "action.checkout.update":
                    getView().updateCheckout((Checkout) action.getData());
                    break;
                // These changes resend the checkout without advancing, so the user stays on the
                // current page.
                case "action.checkout.update.billing.address":
                case "action.checkout.update.comment":
                case "action.checkout.update.delivery.time":
                case "action.checkout.update.newsletter":
                case "action.checkout.update.pick.up.point":
                case "action.checkout.update.shipping.address":
                case "action.checkout.update.payment.method":
                    if (isViewAttached()) {
                        updateCheckout(action.getType(), action.getData(),
                                getView().getData(), false);
                    }
                    break;
                // A shipping-method change advances, so its reply pushes the matching delivery
                // form through handleUpdateSuccess and next().
                case "action.checkout.update.shipping.method":
                    if (isViewAttached()) {
                        updateCheckout(action.getType(), action.getData(),
                                getView().getData(), true);
                    }
                    break;
                case "action.checkout.toggle.service":
                    // The data must be a Pair of the service and its enabled flag.
                    Pair<OptionalService, Boolean> value =
                            (Pair<OptionalService, Boolean>) action.getData();
                    toggleService(value.first, value.second);
                    break;
                case "action.checkout.remove.coupon":
                    removeCoupon((String) action.getData());
                    break;
                case "action.checkout.add.coupon":
                    addCoupon((String) action.getData());
                    break;
                case "action.checkout.confirm.summary":
                    submitCheckout();
                    break;
                // Edit actions set edit mode and push the page over the existing stack, so
                // exitEditMode can later pop back to the summary.
                case "action.checkout.edit.payment":
                    getView().setEditMode(true);
                    getView().pushPage("tag.payment.method.selection");
                    getView().showPage("tag.payment.method.selection");
                    updateStep("tag.payment.method.selection");
                    break;
                case "action.checkout.edit.shipping":
                    getView().setEditMode(true);
                    getView().pushPage("tag.shipping.method.selection");
                    getView().showPage("tag.shipping.method.selection");
                    updateStep("tag.shipping.method.selection");
                    break;
                // Replaces the view's checkout with the fetched one; a fetch that still fails
                // after retries is only logged.
                case "action.checkout.update.fetch":
                    addSubscription(
                            apiObservable
                                    .flatMap(this::fetchCheckoutCall)
                                    .retryWhen(retryStrategy.get())
                                    .subscribeOn(Schedulers.io())
                                    .observeOn(AndroidSchedulers.mainThread())
                                    .subscribe(
                                            data -> updateCheckoutView((Checkout) data),
                                            throwable -> logFetchError((Throwable) throwable)));
                    break;
                // Re-syncs the step indicator with the page currently on top.
                case "action.checkout.update.page":
                    updateStep(getView().peakPage());
                    break;
                case "action.open.categories":
                    if (isViewAttached()) {
                        getView().openCategories();
                    }
                    break;
                case "action.open.lobby":
                    if (isViewAttached()) {
                        getView().openLobby();
                    }
                    break;
                case "action.open.order":
                    if (isViewAttached()) {
                        TypeUtils.doIf(action.getObject(), Order.class, this::openOrderView);
                    }
                    break;
            }
        }
    }

    private void openOrderView(Order order) {
        getView().openOrder(order);
    }

    /**
     * Shows the top page again with its step. With an empty stack, the flow starts from
     * shipping-method selection.
     */
    public void restore() {
        if (isViewAttached()) {
            String page = getView().peakPage();
            if (page != null) {
                getView().showPage(page);
                updateStep(page);
            } else {
                getView().pushPage("tag.shipping.method.selection");
                getView().showPage("tag.shipping.method.selection");
                updateStep("tag.shipping.method.selection");
            }
        }
    }

    /**
     * Pushed on top of the stack, so back() on this page closes the screen instead of popping.
     */
    public void showConfirmation() {
        if (isViewAttached()) {
            getView().pushPage("tag.confirmation");
            getView().showPage("tag.confirmation");
            updateStep("tag.confirmation");
        }
    }

    /**
     * Goes through the dispatcher rather than calling submitCheckout directly, so it arrives
     * through the confirm-summary case in onDispatchAction.
     */
    public void submit() {
        dispatcher.send(Action.create("action.checkout.confirm.summary"));
    }

    public void toggleService(OptionalService optionalService, boolean enabled) {
        if (!enabled) {
            // Removal returns no checkout, so a fresh one is fetched afterwards
            addSubscription(
                    apiObservable
                            .flatMap(api -> removeServiceCall(optionalService, api))
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(
                                    res -> dispatchFetchRequest((Response) res),
                                    throwable -> onRemoveServiceError(
                                            optionalService, (Throwable) throwable)));
        } else {
            // The add reply is broadcast as an update action, which onDispatchAction puts into the
            // view. Unlike the removal path, no refetch is made.
            addSubscription(
                    apiObservable
                            .flatMap(api -> addServiceCall(optionalService, api))
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(
                                    res -> dispatcher.send(
                                            Action.create("action.checkout.update", res)),
                                    throwable -> onAddServiceError(
                                            optionalService, (Throwable) throwable)));
        }
    }
}
