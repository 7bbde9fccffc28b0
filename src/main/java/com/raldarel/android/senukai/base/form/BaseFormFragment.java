/*
 * Shows form rows in a RecyclerView and implements BaseFormView by changing the adapter and then
 * mirroring the same change into the view state. The view state can then replay the rows after
 * recreation. The fragment is the adapter's FormItemListener. Row click handling, canContinue and
 * onNewViewStateInstance are left to subclasses.
 */
package com.raldarel.android.senukai.base.form;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.raldarel.android.senukai.base.view.BaseMvpViewStateFragment;
import com.raldarel.android.senukai.utils.ResourceUtils;
import com.raldarel.android.senukai.utils.widgets.recycler.ListDividerDecoration;

import dagger.Lazy;

import java.util.ArrayList;
import java.util.List;

import com.hannesdorfmann.mosby.mvp.viewstate.ViewState;

public abstract class BaseFormFragment
    extends BaseMvpViewStateFragment<BaseFormView, BaseFormPresenter>
    implements BaseFormView, FormItemListener {

  /**
   * These fields are filled by the members injector. createPresenter and createViewState read them
   * later.
   */
  public Lazy<BaseFormPresenter> lazyPresenter;
  public Lazy<BaseFormViewState> lazyViewState;

  private RecyclerView list;
  public BaseFormAdapter adapter;

  @Nullable
  @Override
  public View onCreateView(LayoutInflater inflater,
                           @Nullable ViewGroup container,
                           @Nullable Bundle savedInstanceState) {
    View view = inflater.inflate(2131558533, container, false);
    list = view.findViewById(2131362338);
    return view;
  }

  @Override
  public abstract void onNewViewStateInstance();

  @Override
  public void onViewCreated(@NonNull View view,
                            @Nullable Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    // The adapter is created here, so any view method that touches it must run after
    // onViewCreated.
    adapter = new BaseFormAdapter(BaseFormFragment.this);
  }

  @Override
  public void onActivityCreated(@Nullable Bundle savedInstanceState) {
    super.onActivityCreated(savedInstanceState);
    // The list is wired here, after onCreateView has found it and onViewCreated has built the
    // adapter.
    list.setLayoutManager(new LinearLayoutManager(getContext()));
    list.addItemDecoration(
        new ListDividerDecoration(
            ResourceUtils.getDrawable(getContext(), 2131230915)));
    list.setAdapter(adapter);
  }

  @NonNull
  @Override
  public ViewState createViewState() {
    return lazyViewState.get();
  }

  @Override
  public void addItems(List<FormItem> newData) {
    adapter.add(newData);
    // The view state appends the same items, so its list keeps pace with the adapter's.
    getViewState().addItems(newData);
  }

  @Override
  public void removeItem(int index) {
    adapter.remove(index);
    // Hands the view state a copy of the adapter's list.
    getViewState().setItems(new ArrayList<>(adapter.getItems()));
  }

  @Override
  public void replaceItem(int position,
                          FormItem data,
                          boolean notifyItemChanged) {
    adapter.replace(position, data, notifyItemChanged);
    getViewState().setItems(new ArrayList<>(adapter.getItems()));
  }

  @Override
  public void setItems(List<FormItem> newData) {
    adapter.set(newData);
    // The view state keeps the caller's list reference, while the adapter copies the elements into
    // its own list.
    getViewState().setItems(newData);
  }

  @Override
  public int getItemCount() {
    return adapter.getItemCount();
  }

  @Override
  public void refresh() {
  }

  @Override
  @NonNull
  public BaseFormPresenter createPresenter() {
    return lazyPresenter.get();
  }

  @Override
  public BaseFormViewState getViewState() {
    // The cast holds because createViewState supplies a BaseFormViewState.
    return (BaseFormViewState) super.getViewState();
  }
}
