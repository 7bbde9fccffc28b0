package com.raldarel.android.senukai.ui.cart;

import rx.functions.Action1;

/**
 * Routes errors by id: 0 goes to the wish-list update handler, anything else to the create
 * handler. error must be a Throwable.
 */
public final class PresenterErrorCallback implements Action1 {
  public final int id;
  public final CartFragmentPresenter presenter;

  public PresenterErrorCallback(CartFragmentPresenter presenter, int id) {
    this.id = id;
    this.presenter = presenter;
  }

  @Override
  public void call(Object error) {
    switch (id) {
      case 0:
        presenter.onUpdateWishListsError((Throwable) error);
        break;
      default:
        presenter.onCreateWishListError((Throwable) error);
        break;
    }
  }
}
