/*
 * Hosts the language selection screen. It builds and caches its Dagger component on the first
 * getComponent call and places SelectLanguageFragment into its layout only on a fresh start.
 */
package com.raldarel.android.senukai.ui.language;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.raldarel.android.senukai.base.view.BaseToolbarActivity;
import com.raldarel.android.senukai.dagger.ActivityModule;
import com.raldarel.android.senukai.dagger.BaseActivityComponent;

public class SelectLanguageActivity extends BaseToolbarActivity {
   public SelectLanguageInjection.Component component;

   /**
    * A plain explicit intent with no extras; the screen needs no input.
    */
   public static Intent createIntent(Context context) {
      return new Intent(context, SelectLanguageActivity.class);
   }

   private void startSelectLanguageFragment() {
      this.getSupportFragmentManager().beginTransaction().replace(2131362096, SelectLanguageFragment.newInstance()).commit();
   }

   @Override
   public BaseActivityComponent getComponent() {
      // Cached so the activity and its fragment use one component, and with it one scoped
      // presenter and dispatcher.
      if (this.component == null) {
         this.component = DaggerSelectLanguageInjection_Component.builder().applicationComponent(this.getSenukaiApplication().component()).activityModule(new ActivityModule(this)).build();
      }

      return this.component;
   }

   @Override
   public void injectComponent(BaseActivityComponent component) {
      ((SelectLanguageInjection.Component)component).inject(this);
   }

   @Override
   public void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      this.setContentView(2131558436);
      this.setTitle(this.getString(2131886336));
      // On recreation the fragment manager restores the existing fragment, so replacing it again
      // would throw that state away for a new instance.
      if (savedInstanceState == null) {
         this.startSelectLanguageFragment();
      }

   }
}
