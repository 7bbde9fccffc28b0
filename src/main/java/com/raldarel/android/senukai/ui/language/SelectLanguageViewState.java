/*
 * Keeps the language list and the selected language string so the language screen can be rebuilt
 * after its state is lost. saveState records the data, and saveInstanceState writes both fields
 * into a Bundle under fixed keys. restoreInstanceState reads them back, and apply pushes them to
 * the view through setLanguages.
 */
package com.raldarel.android.senukai.ui.language;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import com.hannesdorfmann.mosby.mvp.viewstate.RestorableParcelableViewState;
import com.raldarel.android.senukai.data.models.other.Language;

import java.util.Arrays;
import java.util.List;

import javax.inject.Inject;

public class SelectLanguageViewState
    implements RestorableParcelableViewState<SelectLanguageView> {

  protected List<Language> languages;

  protected String selectedLanguage;

  @Override public com.hannesdorfmann.mosby.mvp.viewstate.RestorableViewState<SelectLanguageView> restoreInstanceState(Bundle in) {
    // A null bundle returns null instead of this, so the caller gets no restored state.
    if(in == null) {
      return null;
    }

    // after unparceling the bundle holds a plain Parcelable[], so copy it into a Language[]
    Parcelable[] array = in.getParcelableArray("key.languages");
    languages = Arrays.asList(Arrays.copyOf(array, array.length, Language[].class));
    selectedLanguage = in.getString("key.selected.language.short");
    return this;
  }

  @Override public void saveInstanceState(@NonNull Bundle out) {
    // Keys must match the ones read in restoreInstanceState, and saveState must have run first
    // because languages is dereferenced here.
    out.putParcelableArray("key.languages", languages.toArray(new Language[0]));
    out.putString("key.selected.language.short", selectedLanguage);
  }

  public void saveState(List<Language> languages, String selectedLanguage) {
    this.languages = languages;
    this.selectedLanguage = selectedLanguage;
  }

  @Override public int describeContents() {
    return 0;
  }

  /**
   * Writes the languages array before the selected string, so any reader must consume them in that
   * order.
   */
  @Override public void writeToParcel(Parcel dest, int flags) {
    dest.writeParcelableArray(languages.toArray(new Language[0]), flags);
    dest.writeString(selectedLanguage);
  }

  public SelectLanguageViewState(Parcel in) {
  }

  /**
   * The injector uses this constructor, and both fields stay null until saveState or
   * restoreInstanceState sets them.
   */
  @Inject
  public SelectLanguageViewState() {}

  /**
   * The retained flag plays no part; the view always receives the stored list and selection.
   */
  @Override public void apply(SelectLanguageView view, boolean retained) {
    view.setLanguages(languages, selectedLanguage);
  }

  /**
   * Creator required by Parcelable; createFromParcel delegates to the Parcel constructor.
   */
  public static final Parcelable.Creator<SelectLanguageViewState> CREATOR = new Parcelable.Creator<SelectLanguageViewState>() {
    @Override public SelectLanguageViewState createFromParcel(Parcel source) {
      return new SelectLanguageViewState(source);
    }

    @Override public SelectLanguageViewState[] newArray(int size) {
      return new SelectLanguageViewState[size];
    }
  };
}
