/*
 * Shows a pull-to-refresh list of addresses filtered by the display type given in the fragment
 * arguments. The presenter comes from the injected Lazy, loads through loadData, and hands an
 * AddressesPresentationModel to setData, which refreshes the adapter and keeps the model for
 * hasData, getData and the parcelable view state. Adapter clicks go to the presenter's create,
 * edit and delete; the presenter calls back openCreate or openEdit, which start activities for
 * result, and an OK result from either reloads the list as a pull to refresh.
 */
package com.raldarel.android.senukai.ui.address;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.raldarel.android.senukai.R;
import com.raldarel.android.senukai.base.view.lci.BaseLciRefreshFragment;
import com.raldarel.android.senukai.base.view.viewstate.lci.LciViewState;
import com.raldarel.android.senukai.base.view.viewstate.lci.ParcelableDataLciViewState;
import com.raldarel.android.senukai.dagger.BaseActivityComponent;
import com.raldarel.android.senukai.data.models.presentation.AddressesPresentationModel;
import com.raldarel.android.senukai.data.models.response.addresses.Address;
import com.raldarel.android.senukai.utils.widgets.recycler.ListDividerDecoration;

import javax.inject.Inject;

import dagger.Lazy;

public class AddressesListFragment
    extends
    BaseLciRefreshFragment<SwipeRefreshLayout, AddressesPresentationModel, AddressListView, AddressesListPresenter>
    implements
    AddressListView {

  /**
   * Starts as an empty model so hasData and getData work before the first load.
   */
  public AddressesPresentationModel data = AddressesPresentationModel.empty();
  public RecyclerView recyclerView;
  /**
   * Built in onCreate and attached in onViewCreated, so a recreated view reuses the same adapter
   * and list.
   */
  public AddressesListAdapter adapter;
  @Inject
  public Lazy<AddressesListPresenter> presenterLazy;

  /**
   * The arguments should carry "extra.display.type", which getType reads.
   */
  public static AddressesListFragment newInstance(final Bundle args) {
    final AddressesListFragment fragment = new AddressesListFragment();
    fragment.setArguments(args);
    return fragment;
  }

  @Override
  public void injectComponent(final BaseActivityComponent component) {
    ((AddressInjection.Component) component).inject(this);
  }

  @Override
  public SwipeRefreshLayout getSwipeRefreshView() {
    // The base class's contentView serves as the swipe refresh layout.
    return contentView;
  }

  @Override
  public int getType() {
    // Defaults to 0 when the key is absent; the presenter's filter matches nothing for type 0, so
    // such a list stays empty.
    return getArguments().getInt("extra.display.type", 0);
  }

  @Override
  public void loadData(final boolean pullToRefresh) {
    // Passes the display type so the presenter can filter what it loads.
    presenter.load(pullToRefresh, getType());
  }

  @Override
  public void onCreate(final Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // The listener ignores position; edit needs only the address and delete only its id.
    adapter = new AddressesListAdapter(new AddressesListAdapter.AddressListListener() {

      @Override
      public void onCreate() {
        presenter.create();
      }

      @Override
      public void onEdit(final Address address, final int position) {
        presenter.edit(address);
      }

      @Override
      public void onRemove(final Address address, final int position) {
        presenter.delete(address.getId());
      }
    });
  }

  @Nullable
  @Override
  public View onCreateView(final LayoutInflater inflater,
      @Nullable final ViewGroup container,
      @Nullable final Bundle savedInstanceState) {
    return inflater.inflate(R.layout.fragment_list_addresses, container, false);
  }

  @Override
  public void onViewCreated(final View view,
      @Nullable final Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    recyclerView = view.findViewById(R.id.recycler_view);
    recyclerView.setAdapter(adapter);
    // The divider decoration is added once per created view.
    recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
    recyclerView.addItemDecoration(ListDividerDecoration.createDefault(getContext()));
  }

  @NonNull
  @Override
  public AddressesListPresenter createPresenter() {
    // The Lazy builds the presenter on its first get, so injection must have run before this is
    // called.
    return presenterLazy.get();
  }

  @NonNull
  @Override
  public LciViewState<AddressesPresentationModel, AddressListView> createViewState() {
    return new AddressesListViewState();
  }

  @Override
  public AddressesPresentationModel getData() {
    return data;
  }

  @Override
  public ParcelableDataLciViewState<AddressesPresentationModel, AddressListView> getViewState() {
    // The cast holds because createViewState returns AddressesListViewState, a
    // ParcelableDataLciViewState subclass.
    return (ParcelableDataLciViewState<AddressesPresentationModel, AddressListView>) super.getViewState();
  }

  @Override
  public void setData(final AddressesPresentationModel data) {
    // The adapter is updated before the field, and it compares against its own previous list, not
    // against this.data.
    adapter.set(data.getAddresses());
    this.data = data;
  }

  @Override
  public boolean hasData() {
    return data.hasData();
  }

  @Override
  public void openCreate(final int displayType) {
    // Display type 1 gets the courier title and any other value the pickup title; the presenter
    // passes 1 or 3.
    startActivityForResult(
        AddressCreationActivity.getIntent(getContext(), displayType,
            getString(displayType == 1 ? R.string.title_location_courier
                : R.string.title_location_pickup)
        ), 306);
  }

  @Override
  public void openEdit(final Address address) {
    startActivityForResult(
        AddressEditActivity.getIntent(getContext(), address),
        305
    );
  }

  @Override
  public void onActivityResult(final int requestCode,
      final int resultCode,
      final Intent data) {
    // Requests 306 (create) and 305 (edit) share handling; a canceled result does not reload.
    switch (requestCode) {
      case 306:
      case 305:
        if (resultCode == Activity.RESULT_OK) {
          loadData(true);
        }
        break;
      default:
        // Other request codes go to the base class.
        super.onActivityResult(requestCode, resultCode, data);
    }
  }
}
