package com.raldarel.android.senukai.ui.checkout;

import android.content.Intent;

import androidx.annotation.Nullable;

import com.raldarel.android.senukai.base.view.lci.BaseMvpLciView;
import com.raldarel.android.senukai.data.models.response.checkout.Checkout;
import com.raldarel.android.senukai.data.models.response.order.Order;

/**
 * The checkout host as CheckoutPresenter and the step fragments see it: a stack of step pages
 * (by tag), the checkout being edited, and the ways out of the flow.
 */
public interface CheckoutView extends BaseMvpLciView<Checkout> {

    void close();

    /** The step fragment shown now, typed as the caller needs it. */
    <T> T getCurrentPage();

    Checkout getData();

    boolean isEditMode();

    void openCategories();

    void openExternalPayment(Intent intent, int requestCode);

    void openLobby();

    void openOrder(Order order);

    void openPayment(String url, int requestCode);

    @Nullable String peakPage();

    /** Drops the top page and returns the one under it, or null when none is left. */
    @Nullable String popPage();

    void pushPage(String page);

    void setCurrentStep(int step);

    void setEditMode(boolean editMode);

    void showErrorMessage(String message);

    void showPage(String page);

    void showProgress(boolean show, boolean inline);

    void updateCheckout(Checkout checkout);
}
