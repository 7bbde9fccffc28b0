/*
 * Shows the delivery options and the weight of one product variant. createIntent packs a title,
 * the variant and the options into extras, and onCreate reads them back and passes them to the
 * presenter's load. setModel builds one row per delivery option that has a period text and fills
 * in the weight line and the footer. getComponent builds the Dagger component on first use, and
 * injectComponent uses it to fill presenterProvider, which createPresenter then reads.
 */
package com.raldarel.android.senukai.ui.products.delivery;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.raldarel.android.senukai.R;
import com.raldarel.android.senukai.base.view.BaseToolbarMvpActivity;
import com.raldarel.android.senukai.dagger.ActivityModule;
import com.raldarel.android.senukai.dagger.BaseActivityComponent;
import com.raldarel.android.senukai.data.models.response.products.DeliveryOption;
import com.raldarel.android.senukai.data.models.response.products.Variant;
import com.raldarel.android.senukai.ui.products.DaggerProductInjection_Component;
import com.raldarel.android.senukai.ui.products.ProductInjection;
import com.raldarel.android.senukai.utils.Joiner;
import com.raldarel.android.senukai.utils.TextUtils;
import com.raldarel.android.senukai.utils.Utils;

import dagger.Lazy;

import java.util.ArrayList;
import java.util.List;

public class DeliveryInfoActivity extends BaseToolbarMvpActivity<DeliveryInfoView, DeliveryInfoPresenter>
        implements DeliveryInfoView {

    private static final String EXTRA_VARIANT = "extra.variant";
    private static final String EXTRA_DELIVERY_OPTIONS = "extra.delivery.options";
    /**
     * Filled by injectComponent and read in createPresenter, so injection must happen before the
     * presenter is created.
     */
    public Lazy<DeliveryInfoPresenter> presenterProvider;
    public ProductInjection.Component component;
    public DeliveryInfoModel model;

    public TextView weightText;
    public TextView footerInfoView;
    public ViewGroup deliveryOptionsContainer;

    @Nullable
    private View createDeliveryOptionView(DeliveryOption option) {
        // An option with no period text gets no row, and returning null tells setModel to skip it.
        if (TextUtils.isEmpty(option.getPeriodText(DeliveryInfoActivity.this))) {
            return null;
        }
        // Passing false uses the container only for layout parameters, and setModel adds the view
        // itself.
        View view = getLayoutInflater().inflate(R.layout.item_delivery_option, deliveryOptionsContainer, false);

        TextView priceView = view.findViewById(R.id.price);
        TextView periodView = view.findViewById(R.id.period);
        ImageView imageView = view.findViewById(R.id.image);

        Utils.loadImage(getContext(), option.getImageUrl(), imageView);

        CharSequence price = option.getPriceText(DeliveryInfoActivity.this);
        priceView.setText(price);
        // An option with no price text hides the price view so no empty gap is left in the row.
        priceView.setVisibility(TextUtils.isEmpty(price) ? View.GONE : View.VISIBLE);
        periodView.setText(option.getPeriodText(DeliveryInfoActivity.this));
        return view;
    }

    public static Intent createIntent(Context context, String attribute,
                                      Variant variant, List<DeliveryOption> options) {
        // The options are copied into a new ArrayList because the parcelable list extra takes only
        // an ArrayList.
        return new Intent(context, DeliveryInfoActivity.class)
                .putExtra("extra.title", attribute)
                .putExtra(EXTRA_VARIANT, variant)
                .putParcelableArrayListExtra(EXTRA_DELIVERY_OPTIONS, new ArrayList<>(options));
    }

    @Override
    public BaseActivityComponent getComponent() {
        // The component is built once and cached in the field, so later calls return the same
        // instance bound to this activity.
        if (component == null) {
            component = DaggerProductInjection_Component.builder()
                    .applicationComponent(getSenukaiApplication().component())
                    .activityModule(new ActivityModule(DeliveryInfoActivity.this))
                    .build();
        }

        return component;
    }

    @Override
    public DeliveryInfoModel getModel() {
        return model;
    }

    @Override
    public void injectComponent(BaseActivityComponent component) {
        ((ProductInjection.Component) component).inject(DeliveryInfoActivity.this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_delivery_info);

        // setModel writes to these views, so they are looked up before the presenter is asked to
        // load.
        weightText = findViewById(R.id.weight);
        footerInfoView = findViewById(R.id.footer_info);

        deliveryOptionsContainer = findViewById(R.id.delivery_options);

        Variant variant = getIntent().getParcelableExtra(EXTRA_VARIANT);
        ArrayList<DeliveryOption> deliveryOptions = getIntent().getParcelableArrayListExtra(EXTRA_DELIVERY_OPTIONS);

        presenter.load(variant, deliveryOptions);
    }

    @Override
    public void setModel(DeliveryInfoModel deliveryInfoModel) {
        this.model = deliveryInfoModel;
        // Clearing first means that each call to setModel replaces the rows instead of adding
        // duplicates.
        deliveryOptionsContainer.removeAllViews();
        for (DeliveryOption option : deliveryInfoModel.getDeliveryOptions()) {
            View optionView = createDeliveryOptionView(option);
            if (optionView != null) {
                deliveryOptionsContainer.addView(optionView);
            }
        }
        // Joins the label and the weight with one space, so "Weight" and "2 kg" become "Weight 2
        // kg".
        weightText.setText(Joiner.on(" ").join(getString(R.string.product_weight), deliveryInfoModel.getWeigth()));
        footerInfoView.setVisibility(deliveryInfoModel.hasInfoFooter() ? View.VISIBLE : View.GONE);
    }

    @NonNull
    @Override
    public DeliveryInfoPresenter createPresenter() {
        // Dagger's Lazy creates the presenter on the first get and returns that same instance on
        // later calls.
        return presenterProvider.get();
    }
}
