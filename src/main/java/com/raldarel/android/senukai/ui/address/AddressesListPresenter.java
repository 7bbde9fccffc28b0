/*
 * Loads, filters and deletes addresses for the address list view. load fetches addresses from the
 * repository, keeps those matching the display type (1 courier, 2 pickup or company), wraps them
 * in a presentation model and passes them through the base subscribe. create and edit only ask an
 * attached view to open a screen. delete calls the repository on the io scheduler and, on a
 * successful response, rebuilds the model from the view's current data without that id and feeds
 * it through subscribe again.
 */
package com.raldarel.android.senukai.ui.address;

import androidx.annotation.Nullable;

import com.raldarel.android.senukai.base.infostate.InfoState;
import com.raldarel.android.senukai.base.presenter.BaseRxLciPresenter;
import com.raldarel.android.senukai.data.models.presentation.AddressesPresentationModel;
import com.raldarel.android.senukai.data.models.response.addresses.Address;
import com.raldarel.android.senukai.data.repository.AddressRepository;
import com.raldarel.android.senukai.utils.analytics.AnalyticsLogger;
import com.raldarel.android.senukai.utils.dispatcher.Action;
import com.raldarel.android.senukai.utils.dispatcher.Dispatcher;
import com.raldarel.android.senukai.utils.stream.ListStream;

import java.util.List;

import rx.schedulers.Schedulers;
import timber.log.Timber;
import rx.android.schedulers.AndroidSchedulers;
import retrofit2.Response;

import rx.Observable;

public class AddressesListPresenter
    extends BaseRxLciPresenter<AddressListView, AddressesPresentationModel> {

  public final AddressRepository addressRepository;

  public AddressesListPresenter(final AnalyticsLogger analyticsLogger,
      final Dispatcher dispatcher,
      final AddressRepository addressRepository) {
    super(analyticsLogger, dispatcher);
    this.addressRepository = addressRepository;
  }

  @Override
  public InfoState getEmptyState() {
    return InfoState.from(getContext(), 9);
  }

  @Override
  public void onDispatchAction(Action action) {
    super.onDispatchAction(action);
    switch (action.getType()) {
      // A dispatched action of this type opens the creation screen as if the "add new" row were
      // tapped.
      case "action.empty.open.create.address":
        create();
        break;
    }
  }

  public void load(final boolean pullToRefresh,
      final int displayType) {
    // pullToRefresh is passed through to the base subscribe unchanged.
    subscribe(addressRepository.getAll(1)
            .flatMap(list -> filterAddressList(displayType, list))
            .map(AddressesPresentationModel::from),
        pullToRefresh);
  }

  public void create() {
    if (isViewAttached()) {
      // Example: a pickup list (type 2) opens creation type 3; type 1 or anything else opens type
      // 1.
      getView().openCreate(parseCreationType(getView().getType()));
    }
  }

  public void edit(final Address address) {
    if (isViewAttached()) {
      getView().openEdit(address);
    }
  }

  public void delete(long id) {
    // The row is removed from the local list only after the server confirms the delete,
    // and a failed delete is only logged.
    addSubscription(
        addressRepository.delete(id)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(response -> {
                  onDeleteResponse(response);
                  if (response.isSuccessful()) {
                    removeFromList(id);
                  }
                },
                AddressesListPresenter::logDeleteError));
  }

  private void removeFromList(final long id) {
    if (isViewAttached()) {
      // Filters the list the view already holds, so no new request is made after a delete.
      final AddressesPresentationModel newList =
          AddressesPresentationModel.from(ListStream.from(getView().getData().getAddresses())
              .filter(address -> isDifferentId(id, address))
              .collect());
      // Goes through the same subscribe path as load, with pullToRefresh true.
      subscribe(Observable.just(newList), true);
    }
  }

  /**
   * Maps the list display type to the type passed on to openCreate.
   */
  private int parseCreationType(final int displayType) {
    switch (displayType) {
      case 2:
        return 3;
      case 1:
      default:
        return 1;
    }
  }

  private Observable<List<Address>> filterAddressList(final int type, final List<Address> list) {
    // toList emits one list even when nothing matches, so an empty result still reaches the view.
    return Observable.from(list)
        .filter(address -> filterAddressByType(address, type))
        .toList();
  }

  public static void handleResponse(final Response response) {
    onDeleteResponse(response);
  }

  public static void handleError(final Throwable throwable) {
    logDeleteError(throwable);
  }

  private static void onDeleteResponse(final Response response) {
    // Nothing to handle
  }

  private static void logDeleteError(final Throwable throwable) {
    Timber.d(throwable, throwable.getMessage());
  }

  private static Boolean isDifferentId(final long id, final Address address) {
    // Every address with the deleted id is dropped, including duplicates; all others are kept.
    return address.getId() != id;
  }

  private Boolean filterAddressByType(final Address address, final int type) {
    return filterAddress(address, type);
  }

  private boolean filterAddress(final Address address, int type) {
    switch (type) {
      case 1:
        // Calling equals on the literal means a null address type never matches and does not
        // throw.
        return "courier".equals(address.getType());
      case 2:
        return "pickup".equals(address.getType()) || "company".equals(address.getType());
      default:
        // Unknown types, including the 0 default from the fragment arguments, match nothing.
        return false;
    }
  }

  @Nullable
  @Override
  public String getScreenName() {
    return "Address list";
  }
}
