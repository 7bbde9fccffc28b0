/*
 * Turns summary screen input into one of two things: a direct call on the attached view (open the
 * item list, open the rules page, re-check submit) or a typed action on the shared dispatcher. It
 * also listens on that dispatcher for checkout updates and asks the view to redraw. Methods that
 * call the view first check isViewAttached, while the dispatching methods send regardless of
 * attachment.
 */
package com.raldarel.android.senukai.ui.checkout.summary;

import com.raldarel.android.senukai.base.presenter.BaseDispatchPresenter;
import com.raldarel.android.senukai.data.repository.SupportRepository;
import com.raldarel.android.senukai.utils.analytics.AnalyticsLogger;
import com.raldarel.android.senukai.utils.dispatcher.Action;
import com.raldarel.android.senukai.utils.dispatcher.Dispatcher;

public class SummaryPresenter extends BaseDispatchPresenter<SummaryView> {

    public final SupportRepository supportRepository;

    public SummaryPresenter(AnalyticsLogger analyticsLogger,
                            Dispatcher dispatcher,
                            SupportRepository supportRepository) {
        super(analyticsLogger, dispatcher);
        this.supportRepository = supportRepository;
    }

    @Override
    public void onDispatchAction(Action action) {
        // The base handling runs first, then only "action.checkout.updated" is acted on here, and
        // other action types are ignored.
        super.onDispatchAction(action);

        // noinspection ConstantConditions
        switch (action.getType()) {
            case "action.checkout.updated":
                if (isViewAttached()) {
                    // The view reloads the checkout from its host activity rather than receiving
                    // data through the action.
                    getView().refreshCheckout();
                }
                break;
        }
    }

    public void addCoupon(String coupon) {
        // The coupon text is forwarded as the action payload, so a receiver sees exactly what the
        // input passed.
        dispatcher.send(Action.create("action.checkout.add.coupon", coupon));
    }

    public void editPayment() {
        dispatcher.send(Action.create("action.checkout.edit.payment"));
    }

    public void editShipping() {
        dispatcher.send(Action.create("action.checkout.edit.shipping"));
    }

    public void onItemsClick() {
        if (isViewAttached()) {
            getView().openItemList();
        }
    }

    public void onRulesClick() {
        if (isViewAttached()) {
            // The terms URL comes from the support repository when clicked, not when the screen is
            // built.
            getView().openRules(supportRepository.getTermsUrl());
        }
    }

    public void removeCoupon(String coupon) {
        dispatcher.send(Action.create("action.checkout.remove.coupon", coupon));
    }

    public void rulesToggle() {
        // Toggling the rules row sends a page update action with no payload.
        dispatcher.send(Action.create("action.checkout.update.page"));
    }

    public void submit() {
        dispatcher.send(Action.create("action.checkout.confirm.summary"));
    }

    public void updateNewsletter(boolean value) {
        // The checkbox's new checked value becomes the action payload.
        dispatcher.send(Action.create("action.checkout.update.newsletter", value));
    }

    public void updateSubmit() {
        if (isViewAttached()) {
            getView().updateSubmit();
        }
    }
}
