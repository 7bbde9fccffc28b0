/*
 * Hosts a list of product attributes. createIntent packs a title and an attribute list into
 * extras, and onCreate passes that list to an AttributesFragment placed in the attributes
 * container. getComponent builds the Dagger component lazily and reuses it. injectComponent casts
 * the component it receives to ProductInjection.Component, so the two types must match.
 */
package com.raldarel.android.senukai.ui.products.attributes;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;

import com.raldarel.android.senukai.R;
import com.raldarel.android.senukai.base.view.BaseToolbarActivity;
import com.raldarel.android.senukai.dagger.ActivityModule;
import com.raldarel.android.senukai.dagger.BaseActivityComponent;
import com.raldarel.android.senukai.data.models.response.products.Attribute;
import com.raldarel.android.senukai.ui.products.DaggerProductInjection_Component;
import com.raldarel.android.senukai.ui.products.ProductInjection;

import java.util.ArrayList;

public class AttributesActivity extends BaseToolbarActivity {
    public ProductInjection.Component component;

    /**
     * The attributes key here must match the key read in onCreate; the title extra is not read
     * anywhere in this class.
     */
    public static Intent createIntent(Context context, String title,
                                      ArrayList<Attribute> attributes) {
        return new Intent(context, AttributesActivity.class)
                .putExtra("extra.title", title)
                .putParcelableArrayListExtra("extra.attributes", attributes);
    }

    @Override
    public void injectComponent(BaseActivityComponent component) {
        ((ProductInjection.Component) component).inject(this);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(2131558434);
        // Only on a fresh start; after recreation the fragment manager restores the fragment it
        // already had, and replacing it here would throw away that restored instance.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.attributes_container,
                            AttributesFragment.newInstance(getIntent().getParcelableArrayListExtra(
                                    "extra.attributes")))
                    .commit();
        }
    }

    @Override
    public ProductInjection.Component getComponent() {
        // Built once per activity instance from the application component and an ActivityModule
        // for this activity; later calls return the same object.
        if (this.component == null) {
            this.component = DaggerProductInjection_Component.builder()
                    .applicationComponent(getSenukaiApplication().component())
                    .activityModule(new ActivityModule(this)).build();
        }
        return this.component;
    }
}
