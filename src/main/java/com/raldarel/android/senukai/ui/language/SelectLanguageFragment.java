/*
 * Acts as the MVP view of the language screen, with lazily injected presenter and view state. On
 * every resume it asks the presenter to load languages, and the presenter answers through
 * showLanguages, which fills the adapter. A tapped row goes from the adapter through
 * languageListener to presenter.changeLanguage. That either closes the screen or saves the new
 * code and calls onLanguageChanged, which returns RESULT_OK and finishes the activity.
 * setLanguages records a list in the view state and then sends it through the presenter, so the
 * presenter's selectedCode matches what is shown.
 */
package com.raldarel.android.senukai.ui.language;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.raldarel.android.senukai.base.view.BaseViewStateFragment;
import com.raldarel.android.senukai.dagger.BaseActivityComponent;
import com.raldarel.android.senukai.data.models.other.Language;

import dagger.Lazy;

import java.util.List;

import com.hannesdorfmann.mosby.mvp.viewstate.ViewState;

public class SelectLanguageFragment extends BaseViewStateFragment<SelectLanguageView, SelectLanguagePresenter> implements SelectLanguageView {
   public final SelectLanguageAdapter adapter = new SelectLanguageAdapter();
   /**
    * The single listener instance handed to the adapter, built around this fragment.
    */
   public final SelectLanguageAdapter.OnLanguageSelectedListener languageListener = new SelectLanguageHandler(this);
   public Lazy<SelectLanguagePresenter> presenterLazy;
   public Lazy<SelectLanguageViewState> viewStateLazy;

   private void changeLanguage(Language language) {
      this.presenter.changeLanguage(language);
   }

   /**
    * Row taps arrive here through handleLanguageSelected and go straight on to the presenter.
    */
   private void selectLanguage(Language language) {
      this.changeLanguage(language);
   }

   public static Fragment newInstance() {
      return new SelectLanguageFragment();
   }

   /**
    * Rows are laid out vertically; the divider orientation 1 equals
    * DividerItemDecoration.VERTICAL, which draws lines between rows.
    */
   private void setupRecyclerView(RecyclerView recyclerView) {
      this.adapter.setOnLanguageSelectedListener(this.languageListener);
      LinearLayoutManager layoutManager = new LinearLayoutManager(this.requireContext(), RecyclerView.VERTICAL, false);
      DividerItemDecoration decoration = new DividerItemDecoration(this.getContext(), 1);
      recyclerView.setAdapter(this.adapter);
      recyclerView.setLayoutManager(layoutManager);
      recyclerView.addItemDecoration(decoration);
   }

   private void updateUI(List<Language> languages, String selectedCode) {
      this.adapter.updateData(languages, selectedCode);
   }

   @Override
   public void closeActivity() {
      this.requireActivity().finish();
   }

   @Override
   public ViewState createViewState() {
      return this.viewStateLazy.get();
   }

   @Override
   public void injectComponent(BaseActivityComponent component) {
      ((SelectLanguageInjection.Component)component).inject(this);
   }

   @Override
   @Nullable
   public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
      // The list lives in this fragment's own layout, so the adapter is attached as soon as the
      // view is created.
      View view = inflater.inflate(2131558532, container, false);
      this.setupRecyclerView(view.findViewById(2131362699));
      return view;
   }

   @Override
   public void onLanguageChanged() {
      // The result is set before finish so the caller that started this activity for a result
      // receives RESULT_OK.
      this.requireActivity().setResult(Activity.RESULT_OK);
      this.closeActivity();
   }

   @Override
   public void onNewViewStateInstance() {
   }

   @Override
   public void onResume() {
      super.onResume();
      // Runs on every resume, so returning to the screen fetches the languages again.
      this.presenter.load();
   }

   @Override
   public void setLanguages(List<Language> languages, String selectedCode) {
      // The list is saved in the view state first so it can outlive recreation. It then goes
      // through the presenter, which updates selectedCode before calling showLanguages.
      this.getViewState().saveState(languages, selectedCode);
      this.presenter.setLanguages(languages, selectedCode);
   }

   @Override
   public void showLanguages(List<Language> languages, String selectedCode) {
      this.updateUI(languages, selectedCode);
   }

   @Override
   public SelectLanguagePresenter createPresenter() {
      return this.presenterLazy.get();
   }

   @Override
   public SelectLanguageViewState getViewState() {
      // The cast holds because createViewState returns the injected SelectLanguageViewState.
      return (SelectLanguageViewState)super.getViewState();
   }

   public static void handleLanguageSelected(SelectLanguageFragment fragment, Language language) {
      fragment.selectLanguage(language);
   }
}
