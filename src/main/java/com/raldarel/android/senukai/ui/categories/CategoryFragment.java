/*
 * Shows one level of the category tree in a RecyclerView, on top of the base loading, content and
 * error fragment. The category id arrives in the arguments, the presenter loads that category, and
 * setData hands the result's parent and children to the adapter. Row taps go back through the
 * presenter's changeCategory. The presenter comes from a Lazy set by injection and is first
 * resolved in createPresenter.
 */
package com.raldarel.android.senukai.ui.categories;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.raldarel.android.senukai.R;
import com.raldarel.android.senukai.base.view.lci.BaseLciViewStateFragment;
import com.raldarel.android.senukai.base.view.viewstate.lci.LciViewState;
import com.raldarel.android.senukai.dagger.BaseActivityComponent;
import com.raldarel.android.senukai.data.models.presentation.CategoryPresentationModel;
import com.raldarel.android.senukai.utils.ResourceUtils;
import com.raldarel.android.senukai.utils.widgets.recycler.ListDividerDecoration;

import dagger.Lazy;

public class CategoryFragment extends
    BaseLciViewStateFragment<RecyclerView, CategoryPresentationModel, CategoryView, CategoryPresenter> implements CategoryView {

  /**
   * Stays 0 until onCreate reads it from the arguments, and remains 0 if none were given.
   */
  public long categoryId = 0;
  public CategoryAdapter adapter;

  /**
   * Starts as an empty model, so hasData and getData never see null before the first load.
   */
  public CategoryPresentationModel data = CategoryPresentationModel.empty();

  /**
   * Set by injection, and it must be in place before createPresenter runs.
   */
  public Lazy<CategoryPresenter> presenterLazy;

  public CategoryFragment() {
  }

  void onCategorySelected(long categoryId, String title, boolean allProducts) {
    presenter.changeCategory(categoryId, title, allProducts);
  }

  public static CategoryFragment newInstance(long categoryId) {
    CategoryFragment categoryFragment = new CategoryFragment();

    Bundle args = new Bundle();
    // This key must match the one read in onCreate.
    args.putLong("extra.category.id", categoryId);

    categoryFragment.setArguments(args);
    return categoryFragment;
  }

  @Override
  public boolean hasData() {
    return data.hasData();
  }

  /**
   * The component passed in must implement CategoryFragmentComponent, or the cast throws.
   */
  @Override
  public void injectComponent(BaseActivityComponent component) {
    ((CategoryInjection.CategoryFragmentComponent) component).inject(this);
  }

  @Override
  public void loadData(boolean pullToRefresh) {
    // Reloads the category taken from the arguments, passing pullToRefresh on unchanged.
    presenter.load(categoryId, pullToRefresh);
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    Bundle args = getArguments();
    if (args != null) {
      categoryId = args.getLong("extra.category.id");
    }

    // The adapter is created here, before the view exists, so onViewCreated can attach it. The
    // lambda's categoryId shadows the field and is the id of the tapped row.
    adapter = new CategoryAdapter(getContext(), (categoryId, title, allProducts) ->
        CategoryFragment.this.onCategorySelected(categoryId, title, allProducts));
  }

  @Nullable
  @Override
  public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup parent, @Nullable
      Bundle savedInstanceState) {
    return inflater.inflate(R.layout.fragment_category, parent, false);
  }

  @Override
  public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);

    // contentView, typed as RecyclerView through the base class, is used only after
    // super.onViewCreated has run.
    contentView.setAdapter(adapter);
    contentView.addItemDecoration(new ListDividerDecoration(
        ResourceUtils.getDrawable(getContext(), R.drawable.list_divider)));
    contentView.setLayoutManager(new LinearLayoutManager(getContext()));
  }

  @NonNull
  @Override
  public CategoryPresenter createPresenter() {
    // The first get creates the presenter, and the injected DoubleCheck lazy returns that same
    // instance on later calls.
    return presenterLazy.get();
  }

  @NonNull
  @Override
  public LciViewState<CategoryPresentationModel, CategoryView> createViewState() {
    return new CategoryViewState();
  }

  @Override
  public CategoryPresentationModel getData() {
    return data;
  }

  @Override
  public void setData(CategoryPresentationModel data) {
    this.data = data;
    // The parent is set before the children because set notifies the whole list while setParent
    // does not.
    adapter.setParent(data.getParent());
    adapter.set(data.getCategories());
  }
}
