/*
 * Gives ProductPresenter a parameterless Rx action that hides wish-list progress, hides loading,
 * or marks adding to cart, chosen by kind.
 */
package com.raldarel.android.senukai.ui.products;

// Runs the ProductPresenter action selected by kind.
public final class ProductPresenterCallAction implements rx.functions.Action0 {

    public final ProductPresenter presenter;
    /**
     * Kind 0 hides wish-list updating and 1 hides loading. Any other value, such as 2, marks
     * adding to cart.
     */
    public final int kind;

    public ProductPresenterCallAction(ProductPresenter presenter, int kind) {
        this.presenter = presenter;
        this.kind = kind;
    }

    @Override
    public final void call() {
        switch (kind) {
            case 0: {
                presenter.hideWishListUpdating();
                break;
            }
            case 1: {
                presenter.hideLoading();
                break;
            }
            default:
                presenter.markAddingToCart();
                break;
        }
    }
}
