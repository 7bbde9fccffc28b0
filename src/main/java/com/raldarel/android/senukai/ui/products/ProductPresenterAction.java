/*
 * Gives ProductPresenter a parameterless Rx action that, when called, either reports that the wish
 * list was updated or clears the adding-to-cart mark.
 */
package com.raldarel.android.senukai.ui.products;

// Runs the ProductPresenter action selected by kind.
public final class ProductPresenterAction implements rx.functions.Action0 {

    public final ProductPresenter presenter;
    /**
     * Kind 0 means wish list updated. Every other value means unmark adding to cart.
     */
    public final int kind;

    public ProductPresenterAction(ProductPresenter presenter, int kind) {
        this.presenter = presenter;
        this.kind = kind;
    }

    @Override
    public final void call() {
        switch (kind) {
            case 0: {
                presenter.showWishListUpdated();
                break;
            }
            default:
                presenter.unmarkAddingToCart();
                break;
        }
    }
}
