/*
 * Shows each Language's name in a RecyclerView row and reports taps to at most one listener.
 * updateData replaces the whole list and redraws every row, and a row's click handler is rebound
 * each time the row is bound.
 */
package com.raldarel.android.senukai.ui.language;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import android.view.LayoutInflater;
import com.raldarel.android.senukai.data.models.other.Language;

import java.util.ArrayList;
import java.util.List;

public class SelectLanguageAdapter extends RecyclerView.Adapter<SelectLanguageAdapter.ViewHolder> {
   /**
    * Replaced with a new list on each updateData rather than edited in place.
    */
   public ArrayList<Language> languages = new ArrayList<>();
   public SelectLanguageAdapter.OnLanguageSelectedListener onLanguageSelectedListener;

   /**
    * Only the language is passed on; a tap is dropped if no listener has been set.
    */
   private void notifyLanguageSelected(Language language, View view) {
      SelectLanguageAdapter.OnLanguageSelectedListener listener = this.onLanguageSelectedListener;
      if (listener != null) {
         listener.onLanguageSelected(language);
      }

   }

   @Override
   public int getItemCount() {
      return this.languages.size();
   }

   public void setOnLanguageSelectedListener(SelectLanguageAdapter.OnLanguageSelectedListener listener) {
      this.onLanguageSelectedListener = listener;
   }

   /**
    * Copies the list, so later changes to the caller's list do not alter the rows on screen.
    * selectedCode must not be null whenever the list is non-empty, since equals is called on it.
    */
   public void updateData(@NonNull List<Language> list, String selectedCode) {
      this.languages = new ArrayList<>(list);

      // Looks up the selected language's position; the result is not used
      for(int i = 0; i < list.size() && !selectedCode.equals(list.get(i).getCode()); ++i) {
      }

      // Rebinds every visible row; there is no per-item change tracking here.
      this.notifyDataSetChanged();
   }

   @Override
   public void onBindViewHolder(@NonNull SelectLanguageAdapter.ViewHolder holder, int index) {
      Language language = this.languages.get(index);
      holder.titleView.setText(language.getName());
      // Holders are recycled, so the click handler is set on every bind. The lambda captures this
      // position's language, so a reused holder reports the row it currently shows.
      holder.itemView.setOnClickListener(view -> handleItemClick(this, language, view));
   }

   @Override
   @NonNull
   public SelectLanguageAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
      return new SelectLanguageAdapter.ViewHolder(LayoutInflater.from(parent.getContext()).inflate(2131558622, parent, false));
   }

   /**
    * The static entry point the click lambda goes through to reach the private notify method.
    */
   public static void handleItemClick(SelectLanguageAdapter adapter, Language language, View view) {
      adapter.notifyLanguageSelected(language, view);
   }

   public interface OnLanguageSelectedListener {
      void onLanguageSelected(Language language);
   }

   public static class ViewHolder extends RecyclerView.ViewHolder {
      public TextView titleView;

      public ViewHolder(@NonNull View view) {
         super(view);
         // The title view is looked up once per holder so that binding does not repeat the search.
         this.titleView = view.findViewById(2131362306);
      }
   }
}
