/*
 * A horizontal, centred LinearLayout that inflates its content, starts hidden and reports taps to
 * one OnClickListener. A tap on the panel calls onOpenClick; a tap on the close child calls
 * onCloseClick and then hides the panel. Every constructor funnels into initialize, so the text
 * view and the click wiring exist however the view is created. setText and toggle control what is
 * shown.
 */
package com.raldarel.android.senukai.utils.infopanel;

import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import com.raldarel.android.senukai.R;

import com.raldarel.android.senukai.ui.RuntimeConstants;

public class InfoPanel extends LinearLayout {
    /**
     * Panel-level listener, stored by the setOnClickListener overload below rather than by View.
     */
    public OnClickListener clickListener;
    public TextView textView;

    public InfoPanel(Context context) {
        super(context);
        initialize(context);
    }

    public InfoPanel(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initialize(context);
    }

    public InfoPanel(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initialize(context);
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public InfoPanel(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initialize(context);
    }

    private void initialize(Context context) {
        inflate(context, 2131558564, this);
        new RuntimeConstants(context);
        // Starts hidden; toggle(true) must be called to show it.
        setVisibility(View.GONE);
        setClickable(true);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
        setBackgroundResource(2131100427);

        textView = findViewById(R.id.text);
        findViewById(com.raldarel.android.senukai.R.id.close).setOnClickListener(this::handleCloseClick);

        // InfoPanel.OnClickListener has two abstract methods and cannot take a method reference,
        // so this call resolves to View.setOnClickListener and routes taps on the panel itself to
        // handleOpenClick.
        setOnClickListener(this::handleOpenClick);
    }

    /**
     * Overloads rather than overrides View.setOnClickListener: it only stores the panel listener
     * and leaves the view's own tap handler in place.
     */
    public void setOnClickListener(OnClickListener listener) {
        this.clickListener = listener;
    }

    private void handleCloseClick(View view) {
        OnClickListener listener = this.clickListener;
        if (listener != null) {
            listener.onCloseClick(this);
        }
        // Hides after notifying, so the listener still sees the panel visible; the panel hides
        // even when no listener is set.
        toggle(false);
    }

    private void handleOpenClick(View view) {
        OnClickListener listener = this.clickListener;
        if (listener != null) {
            listener.onOpenClick(this);
        }
    }

    // Entry points for the shared click listeners (ClickRouter, DispatchingClickListener)
    public static void handleCloseClick(InfoPanel panel, View view) {
        panel.handleCloseClick(view);
    }

    public static void handleOpenClick(InfoPanel panel, View view) {
        panel.handleOpenClick(view);
    }

    public void setText(String text) {
        textView.setText(text);
    }

    public void toggle(boolean visible) {
        setVisibility(visible ? VISIBLE : GONE);
    }

    public interface OnClickListener {

        void onCloseClick(InfoPanel panel);

        void onOpenClick(InfoPanel panel);

    }

}
