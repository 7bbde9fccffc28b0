/*
 * Builds one onboarding page view from a given layout, an optional title and a raw-resource Lottie
 * animation. create() or the constructor inflate the layout and store the raw resource id.
 * Injection supplies a lazy presenter. When the view is attached, onAttachedToWindow asks the
 * presenter to read the raw JSON into a string, parses it asynchronously into the animation view,
 * and overrides the color of matching layers.
 */
package com.raldarel.android.senukai.ui.onboarding.content;

import android.content.Context;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.IdRes;
import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;
import androidx.annotation.RawRes;
import androidx.viewpager.widget.ViewPager;

import com.airbnb.lottie.LottieAnimationView;
import com.airbnb.lottie.LottieCompositionFactory;
import com.airbnb.lottie.LottieProperty;
import com.airbnb.lottie.model.KeyPath;
import com.airbnb.lottie.value.LottieValueCallback;
import com.raldarel.android.senukai.R;
import com.raldarel.android.senukai.base.view.BaseMvpFrameLayout;
import com.raldarel.android.senukai.dagger.BaseActivityComponent;
import com.raldarel.android.senukai.ui.onboarding.OnboardingInjection;
import com.raldarel.android.senukai.utils.ColorUtils;

import dagger.Lazy;



public class OnboardingGenericLayout extends BaseMvpFrameLayout<OnboardingGenericView, OnboardingGenericPresenter> implements OnboardingGenericView {
    public Lazy<OnboardingGenericPresenter> lazyPresenter;

    @RawRes
    public int rawResId;
    public LottieAnimationView animationView;

    /**
     * Convenience overload with no title, so the title view keeps whatever text the layout already
     * gives it.
     */
    public static OnboardingGenericLayout create(
        Context context,
        @LayoutRes int layout,
        @RawRes int lottieId
    ) {
        return create(context, layout, lottieId, null);
    }

    public static OnboardingGenericLayout create(
        Context context,
        @LayoutRes int layout,
        @RawRes int lottieId,
        @Nullable CharSequence title
    ) {
        OnboardingGenericLayout pageLayout = new OnboardingGenericLayout(context, layout, lottieId, title);
        // ViewPager.LayoutParams lets the page be added directly as a child of a ViewPager.
        pageLayout.setLayoutParams(new ViewPager.LayoutParams());
        return pageLayout;
    }

    public OnboardingGenericLayout(
        Context context,
        @LayoutRes int layout,
        @RawRes int lottieId,
        @Nullable CharSequence title
    ) {
        super(context);
        init(layout, lottieId, title);
    }

    public void init(@LayoutRes int layout, @RawRes int lottieId, @Nullable CharSequence title) {
        // Inflates into this view. Every layout passed in must contain R.id.animation_view;
        // otherwise animationView stays null and onAttachedToWindow fails when it uses it.
        FrameLayout.inflate(getContext(), layout, this);
        animationView = findViewById(R.id.animation_view);
        this.rawResId = lottieId;
        if (title != null) {
            // When a title is given, the layout must contain a TextView with id R.id.title.
            setViewText(R.id.title, title);
        }
    }

    @Override
    public void injectComponent(BaseActivityComponent component) {
        ((OnboardingInjection.Component) component).inject(this);
    }

    @Override public OnboardingGenericPresenter createPresenter() {
        return lazyPresenter.get();
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // The whole raw file is read synchronously through the presenter, so the presenter must
        // already be non-null by the time the view is attached.
        String animationContent = loadLottieAnimation(rawResId);

        // Using the resource id as the cache key means pages built from the same raw file share
        // one parsed composition in Lottie's cache.
        String cacheKey = String.valueOf(rawResId);
        LottieCompositionFactory.fromJsonString(animationContent, cacheKey)
                .addListener(result -> animationView.setComposition(result));
        // Tint every layer named "Dynamic Color" with the app color
        animationView.addValueCallback(new KeyPath("**", "Dynamic Color"),
            LottieProperty.COLOR,
                new LottieValueCallback<>(ColorUtils.getColor(getContext(), R.color.orange_custom))
        );
    }

    private void setViewText(@IdRes int viewId, CharSequence text) {
        TextView view = findViewById(viewId);
        if (text != null) view.setText(text);
    }

    private String loadLottieAnimation(@RawRes int resId){
        return presenter.loadLottieAnimation(getResources().openRawResource(resId));
    }
}
