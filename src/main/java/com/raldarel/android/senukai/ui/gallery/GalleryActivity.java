/*
 * A full-screen gallery activity. Callers build its launch Intent with a title, a start position
 * and a URL array. On first creation, onCreate passes the position and URLs to a new
 * GalleryFragment. The activity also lazily builds the gallery injection component, which the
 * fragment and its views use for injection.
 */
package com.raldarel.android.senukai.ui.gallery;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.raldarel.android.senukai.R;
import com.raldarel.android.senukai.base.view.BaseToolbarActivity;
import com.raldarel.android.senukai.dagger.ActivityModule;
import com.raldarel.android.senukai.dagger.BaseActivityComponent;

public class GalleryActivity extends BaseToolbarActivity {
    private static final String EXTRA_IMAGE_URLS = "extra.image.urls";
    private static final String EXTRA_POSITION = "extra.position";
    static final String EXTRA_TITLE = "extra.title";
    public GalleryInjection.Component component;

    public static Intent getIntent(Context context, String title, int position, String[] urls) {
        return new Intent(context, GalleryActivity.class)
                .putExtra(EXTRA_TITLE, title)
                .putExtra(EXTRA_POSITION, position)
                .putExtra(EXTRA_IMAGE_URLS, urls);
    }

    @Override
    public void injectComponent(BaseActivityComponent component) {
        ((GalleryInjection.Component) component).inject(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gallery);
        // The fragment is added only on a fresh start, because after recreation the fragment
        // manager restores the existing fragment. A missing position extra falls back to page 0.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().replace(R.id.fragment_container,
                    GalleryFragment.newInstance(getIntent().getIntExtra(EXTRA_POSITION, 0),
                            getIntent().getStringArrayExtra(EXTRA_IMAGE_URLS))).commit();
        }
    }

    @Override
    public GalleryInjection.Component getComponent() {
        // The component is built once and cached, so every injection in this activity shares its
        // per-activity instances such as the presenter and the dispatcher.
        if (this.component == null) {
            this.component = DaggerGalleryInjection_Component.builder()
                    .applicationComponent(getSenukaiApplication().component())
                    .activityModule(new ActivityModule(this))
                    .build();
        }
        return this.component;
    }
}
