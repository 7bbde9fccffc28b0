/*
 * Shows one store's photo, address, phone and working hours in a scrolling screen. While the user
 * scrolls, the header image moves at half the scroll speed and the content card gains elevation.
 * The store comes either ready-made from the arguments or by id through the presenter, which calls
 * back into setStore once it has loaded. onCreateView must run first, because onActivityCreated
 * and setStore use the views it looks up. setStore fills the text, wires the map and dial buttons,
 * and rebuilds the working-hours list from nested inflated layouts.
 */
package com.raldarel.android.senukai.ui.stores;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.view.ViewCompat;

import com.raldarel.android.senukai.R;
import com.raldarel.android.senukai.base.view.BaseMvpFragment;
import com.raldarel.android.senukai.dagger.BaseActivityComponent;
import com.raldarel.android.senukai.data.models.response.stores.Store;
import com.raldarel.android.senukai.data.models.response.stores.WorkingHourItem;
import com.raldarel.android.senukai.data.models.response.stores.WorkingHours;
import com.raldarel.android.senukai.utils.IntentUtils;
import com.raldarel.android.senukai.utils.Joiner;
import com.raldarel.android.senukai.utils.Utils;
import com.raldarel.android.senukai.utils.ViewUtils;
import com.raldarel.android.senukai.utils.views.ObservableScrollView;

import dagger.Lazy;

import java.util.List;

import javax.inject.Inject;

public class StoreDetailsFragment extends BaseMvpFragment<StoreDetailsView, StoreDetailsPresenter>
        implements StoreDetailsView {

    /**
     * Lazy, so the presenter is created only when createPresenter asks for it.
     */
    @Inject public Lazy<StoreDetailsPresenter> lazyPresenter;

    public ImageView photoView;
    public TextView addressView;
    public TextView phoneView;
    public View mapButton;
    public View dialButton;
    public LinearLayout workingHoursContainer;

    public ObservableScrollView scrollView;
    public FrameLayout headerContainer;
    public LinearLayout contentContainer;

    /**
     * Maximum elevation for the content card; onActivityCreated sets it from 8 dp before the first
     * updateScroll call.
     */
    public int elevationPx;

    /**
     * The arguments should hold either a Store under "extra.store" or an id under
     * "extra.store.id"; onActivityCreated reads them.
     */
    public static StoreDetailsFragment newInstance(Bundle extras) {
        StoreDetailsFragment fragment = new StoreDetailsFragment();
        fragment.setArguments(extras);
        return fragment;
    }

    @Override public void injectComponent(BaseActivityComponent baseActivityComponent) {
        ((StoresInjection.Component) baseActivityComponent).inject(this);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // A parcelled store wins over an id. With neither key, or with no arguments, nothing is
        // shown. A missing id value reads as 0.
        Bundle arguments = getArguments();
        if (arguments != null) {
            if (arguments.containsKey("extra.store")) {
                setStore((Store) arguments.getParcelable("extra.store"));
            } else {
                if (arguments.containsKey("extra.store.id")) {
                    presenter.loadStore(arguments.getLong("extra.store.id", 0));
                }
            }
        }

        // Waits for layout so the photo has a real height before the content is offset below it.
        ViewUtils.onGlobalLayoutListener(photoView, () -> checkState(this));

        elevationPx = Utils.convertDp2Pixels(getContext(), 8);
        scrollView.setOnScrollChangedListener(
                (view, x, scrollY, oldX, oldY) -> updateScroll(scrollY));
        // Applies the current offset at once, for example after a scrolled position is restored,
        // instead of waiting for the first scroll event.
        updateScroll(scrollView.getScrollY());
    }

    @Nullable @Override
    public View onCreateView(LayoutInflater inflater,
            @Nullable ViewGroup container,
            @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_store_details, container, false);

        photoView = view.findViewById(R.id.image);
        addressView = view.findViewById(R.id.address);
        phoneView = view.findViewById(R.id.number);
        mapButton = view.findViewById(R.id.addressCard);
        dialButton = view.findViewById(R.id.numberCard);
        workingHoursContainer = view.findViewById(R.id.workingTimes);
        scrollView = view.findViewById(R.id.scrollView);
        headerContainer = view.findViewById(R.id.header);
        contentContainer = view.findViewById(R.id.content);

        return view;
    }

    @NonNull @Override public StoreDetailsPresenter createPresenter() {
        return lazyPresenter.get();
    }

    /**
     * Pushes the content container down by the photo's height so it starts under the header. While
     * the photo is unmeasured (height 0), it returns false and changes nothing. It assumes the
     * content's layout params are FrameLayout params.
     */
    public static boolean checkState(StoreDetailsFragment fragment) {
        if (fragment.photoView.getHeight() == 0) {
            return false;
        }

        FrameLayout.LayoutParams contentLayoutParams =
                (FrameLayout.LayoutParams) fragment.contentContainer.getLayoutParams();
        contentLayoutParams.topMargin = fragment.photoView.getHeight();
        fragment.contentContainer.setLayoutParams(contentLayoutParams);

        return true;
    }

    public static void onScrollChanged(StoreDetailsFragment fragment, ScrollView view, int x,
            int scrollY, int oldX, int oldY) {
        fragment.updateScroll(scrollY);
    }

    /**
     * Moves the header by half the scroll and gives the content an elevation of half that, capped
     * at elevationPx. Example: with elevationPx 24, scrollY 20 gives translation 10 and elevation
     * 5, and scrollY 100 gives translation 50 and elevation 24. Negative scroll is treated as 0.
     * Integer division rounds down, so scrollY 3 gives translation 1 and elevation 0.
     */
    private void updateScroll(int scrollY) {
        int translationY = scrollY > 0 ? scrollY / 2 : 0;
        headerContainer.setTranslationY(translationY);
        ViewCompat.setElevation(contentContainer,
                translationY / 2 < elevationPx ? translationY / 2 : elevationPx);
    }

    /**
     * Null is ignored and the previous content stays. Both the arguments path and the presenter's
     * load call this.
     */
    @Override public void setStore(@Nullable Store store) {
        if (store == null) return;

        // The presenter reports only the first name it receives.
        presenter.trackScreenName(store.getName());
        addressView.setText(store.getFullStoreAddressWithoutSuffix(", " + getString(2131886482)));
        phoneView.setText(store.getPhoneNumber());

        Utils.loadImage(getContext(),
                store.getPhotoUrl(),
                photoView,
                2131231111,
                2131231111);

        mapButton.setOnClickListener(
                v -> IntentUtils.openMap(getContext(), store.getLatitude(), store.getLongitude()));
        dialButton.setOnClickListener(v -> IntentUtils.dialNumber(getContext(), store.getPhoneNumber()));

        List<WorkingHours> workingHours = store.getWorkingHours();
        // Cleared first, so a repeated call does not append a second copy of the hours.
        workingHoursContainer.removeAllViews();

        if (workingHours != null && workingHours.size() > 0) {
            for (WorkingHours hours : workingHours) {
                workingHoursContainer.addView(createWorkingHoursView(hours,
                        workingHoursContainer));
            }
        }
    }

    /**
     * Each WorkingHours becomes one inflated group: its title followed by one line per item, added
     * straight into the group's root view.
     */
    private View createWorkingHoursView(WorkingHours workingHours, ViewGroup parent) {
        ViewGroup rootView = (ViewGroup) LayoutInflater.from(getContext())
                .inflate(R.layout.item_working_hours,
                        parent,
                        false);
        TextView title = rootView.findViewById(R.id.title);
        title.setText(workingHours.getTitle());

        for (WorkingHourItem item : workingHours.getItems()) {
            rootView.addView(createWorkingHoursItem(item, rootView));
        }

        return rootView;
    }

    private View createWorkingHoursItem(WorkingHourItem workingHours, ViewGroup parent) {
        View rootView = LayoutInflater.from(getContext())
                .inflate(R.layout.item_working_hours_line,
                        parent,
                        false);
        TextView text = rootView.findViewById(R.id.text);
        ImageView icon = rootView.findViewById(R.id.icon);

        text.setText(getWorkingHoursText(workingHours));
        // Items marked red get the red circle; all others get the gray one.
        icon.setImageResource(workingHours.isMarkedRed() ? R.drawable.ic_circle_red
                : R.drawable.ic_circle_gray);

        return rootView;
    }

    /**
     * Week days and time joined by ": ".
     */
    private String getWorkingHoursText(WorkingHourItem item) {
        return Joiner.on(": ").join(item.getWeekDays(), item.getTime());
    }
}
