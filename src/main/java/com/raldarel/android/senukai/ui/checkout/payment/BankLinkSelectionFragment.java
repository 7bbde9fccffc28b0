/*
 * Lists bank links and returns the tapped one to the calling activity. The payment methods and
 * preselected id arrive in the fragment arguments. They are loaded into a BankLinkSelectionAdapter
 * when a new view state starts, and the adapter is attached to the RecyclerView in
 * onActivityCreated. A tap goes from the adapter's listener to the presenter, which calls back
 * setResult and close here.
 */
package com.raldarel.android.senukai.ui.checkout.payment;

import com.hannesdorfmann.mosby.mvp.viewstate.ViewState;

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

import com.raldarel.android.senukai.R;
import com.raldarel.android.senukai.base.view.BaseViewStateFragment;
import com.raldarel.android.senukai.dagger.BaseActivityComponent;
import com.raldarel.android.senukai.data.models.response.checkout.PaymentMethod;
import com.raldarel.android.senukai.ui.checkout.CheckoutInjection;

import dagger.Lazy;

import java.util.ArrayList;
import java.util.List;

public class BankLinkSelectionFragment
		extends BaseViewStateFragment<BankLinkSelectionView, BankLinkSelectionPresenter>
		implements BankLinkSelectionView, BankLinkSelectionAdapter.OnItemSelectListener {

	public static BankLinkSelectionFragment newInstance(Bundle args) {
		BankLinkSelectionFragment fragment = new BankLinkSelectionFragment();
		fragment.setArguments(args);
		return fragment;
	}

	/**
	 * Writes the same keys that BankLinkSelectionActivity puts in its Intent, so both routes give
	 * the same arguments.
	 */
	public static BankLinkSelectionFragment newInstance(
			ArrayList<PaymentMethod> items,
			long selectedId) {
		Bundle bundle = new Bundle();
		bundle.putParcelableArrayList("extra.bank.links", items);
		bundle.putLong("extra.selected.id", selectedId);
		return newInstance(bundle);
	}

	/**
	 * Set by BankLinkSelectionFragment_MembersInjector. Because they are Lazy, the presenter and
	 * view state are created only when createPresenter and createViewState ask for them.
	 */
	public Lazy<BankLinkSelectionPresenter> presenterProvider;
	public Lazy<BankLinkSelectionViewState> viewStateProvider;

	public RecyclerView recyclerView;
	public BankLinkSelectionAdapter adapter;

	@NonNull
	@Override
	public BankLinkSelectionPresenter createPresenter() {
		return presenterProvider.get();
	}

	@NonNull
	@Override
	public ViewState createViewState() {
		return viewStateProvider.get();
	}

	@Override
	public void injectComponent(BaseActivityComponent component) {
		((CheckoutInjection.Component) component).inject(this);
	}

	/**
	 * The adapter is created only here. Without arguments it holds just its header. A missing
	 * selected id defaults to 0, which preselects only an item whose id is 0.
	 */
	@Override
	public void onNewViewStateInstance() {
		adapter = new BankLinkSelectionAdapter(getString(R.string.str_bank_link), this);
		Bundle extras = getArguments();
		if (extras != null) {
			setBankLinks(extras.getParcelableArrayList("extra.bank.links"),
					extras.getLong("extra.selected.id", 0L));
		}
	}

	@Override
	public void setBankLinks(List<PaymentMethod> items, long selectedId) {
		adapter.setItems(items, selectedId);
	}

	/**
	 * Returns the chosen method under result.payment.method with RESULT_OK; the presenter calls
	 * close right after this.
	 */
	@Override
	public void setResult(PaymentMethod item) {
		getActivity().setResult(Activity.RESULT_OK,
				new Intent().putExtra("result.payment.method", item));
	}

	@Override
	public void close() {
		getActivity().finish();
	}

	@Nullable
	@Override
	public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
			@Nullable Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_list, container, false);
		recyclerView = view.findViewById(R.id.recycler_view);
		return view;
	}

	@Override
	public void onActivityCreated(@Nullable Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
		recyclerView.setAdapter(adapter);
	}

	/**
	 * getSeleceted may return null here; the presenter ignores that case.
	 */
	@Override
	public void onItemSelected() {
		presenter.select(adapter.getSeleceted());
	}
}
