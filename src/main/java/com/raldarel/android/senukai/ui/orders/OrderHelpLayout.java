/*
 * A collapsible help panel with buttons to email or call support. init, run by every constructor,
 * inflates the layout, computes the two heights from 250 and 100 and starts collapsed. A header
 * tap goes to OrderHelpPresenter.toggle, which reads isOpen and calls toggle with the opposite
 * value. The open state therefore comes from the container's laid-out height rather than from a
 * stored flag.
 */
package com.raldarel.android.senukai.ui.orders;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.StringRes;

import com.hannesdorfmann.mosby.mvp.viewstate.ViewState;
import com.raldarel.android.senukai.R;
import com.raldarel.android.senukai.base.view.BaseMvpViewStateFrameLayout;
import com.raldarel.android.senukai.dagger.BaseActivityComponent;
import com.raldarel.android.senukai.utils.IntentUtils;
import com.raldarel.android.senukai.utils.Utils;

import dagger.Lazy;

public class OrderHelpLayout extends BaseMvpViewStateFrameLayout<OrderHelpView, OrderHelpPresenter>
        implements OrderHelpView {

    /**
     * Target heights in pixels set by init; toggle assigns one of them to the container's layout
     * params.
     */
    public int expandedHeight;
    public int collapsedHeight;

    public Lazy<OrderHelpPresenter> presenterLazy;

    public Lazy<OrderHelpViewState> viewStateLazy;

    public View emailButton;
    public View phoneButton;
    public FrameLayout helpContainer;
    public LinearLayout helpHeader;

    public OrderHelpLayout(Context context) {
        super(context);
        init();
    }

    public OrderHelpLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public OrderHelpLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public OrderHelpLayout(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init();
    }

    private void init() {
        inflate(getContext(), R.layout.view_order_help, this);

        helpContainer = findViewById(R.id.helpContainer);
        helpHeader = findViewById(R.id.helpHeader);
        emailButton = findViewById(R.id.emailButton);
        phoneButton = findViewById(R.id.phoneButton);

        expandedHeight = Utils.convertDp2Pixels(getContext(), 250);
        collapsedHeight = Utils.convertDp2Pixels(getContext(), 100);

        // Each click goes to a private handler; the header routes through the presenter, while
        // email and phone open intents directly.
        helpHeader.setOnClickListener(this::toggleHeader);
        emailButton.setOnClickListener(this::emailSupport);
        phoneButton.setOnClickListener(this::callSupport);

        // Starts collapsed; the new height takes effect on the next layout pass.
        toggle(false);
    }

    @NonNull
    @Override
    public ViewState<OrderHelpView> createViewState() {
        return viewStateLazy.get();
    }

    @NonNull
    @Override
    public OrderHelpPresenter createPresenter() {
        return presenterLazy.get();
    }

    @Override
    public void injectComponent(BaseActivityComponent component) {
        ((OrdersInjection.Component) component).inject(this);
    }

    @Override
    public boolean isOpen() {
        // Uses the laid-out height, which is 0 before the first layout, so the panel then reads as
        // closed. A collapsed container measures exactly collapsedHeight, which is not greater, so
        // isOpen returns false and the next tap expands it.
        return helpContainer.getHeight() > collapsedHeight;
    }

    @Override
    public void toggle(boolean shouldExpand) {
        ViewGroup.LayoutParams layoutParams = helpContainer.getLayoutParams();
        // Changing the params alone does not resize the container; requestLayout below triggers
        // the new measure.
        layoutParams.height = shouldExpand ? expandedHeight : collapsedHeight;
        helpContainer.requestLayout();
    }

    @Override
    public void onNewViewStateInstance() {
        // empty
    }

    /**
     * Static entry points that forward a click to the private handlers.
     */
    public static void onHeaderClick(OrderHelpLayout layout, View view) {
        layout.toggleHeader(view);
    }

    public static void onPhoneClick(OrderHelpLayout layout, View view) {
        layout.callSupport(view);
    }

    private void toggleHeader(View v) {
        getPresenter().toggle();
    }

    private void callSupport(View v) {
        // The number comes from the support_phone string resource.
        IntentUtils.dialNumber(getContext(), getString(R.string.support_phone));
    }

    public static void onEmailClick(OrderHelpLayout layout, View view) {
        layout.emailSupport(view);
    }

    private void emailSupport(View v) {
        // Opens an email to the support_email resource, passing two empty strings as the remaining
        // arguments.
        IntentUtils.sendEmail(getContext(), getString(R.string.support_email), "", "");
    }

    @Override
    public String getString(@StringRes int resId) {
        // Resolves the string through this view's Context.
        return getContext().getString(resId);
    }
}
