/*
 * Shows a text block that collapses to five lines when its laid-out text is longer, with an
 * indicator view that toggles between the collapsed and the full height. Each layout pass works
 * out again whether the text is expandable and reapplies the line count, so text set through
 * setText, which requests a layout, is measured before that decision is made. toggle only acts
 * after a layout pass has marked the text expandable. The open flag is kept across text changes,
 * so new long text stays expanded if the widget was open.
 */
package com.raldarel.android.senukai.utils.widgets;

import android.animation.LayoutTransition;
import android.content.Context;
import android.text.method.MovementMethod;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;

import com.raldarel.android.senukai.R;
import com.raldarel.android.senukai.base.selection.DispatchingClickListener;
import com.raldarel.android.senukai.utils.BindingAdapters;

public class AccordionTextView extends LinearLayout {
  public TextView textView;
  public ImageView indicatorView;

  /**
   * Whether the full text is shown; only open() and close() change it.
   */
  public boolean open = false;
  public boolean expandable = false;
  /**
   * When true, onLayout never marks the text expandable, so every line shows and the indicator is
   * hidden; the setter requests no layout, so the value is read at the next layout pass.
   */
  public boolean alwaysExpanded = false;

  public AccordionTextView(Context context) {
    super(context);
    init();
  }

  public AccordionTextView(Context context, @Nullable AttributeSet attrs) {
    super(context, attrs);
    init();
  }

  public AccordionTextView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    init();
  }

  @RequiresApi(api = 21) public AccordionTextView(Context context, AttributeSet attrs,
      int defStyleAttr, int defStyleRes) {
    super(context, attrs, defStyleAttr, defStyleRes);
    init();
  }

  private void close() {
    setContentLines(5);
    open = false;
  }

  private int getContentLineCount() {
    return textView.getLineCount();
  }

  private void init() {
    inflate(getContext(), R.layout.view_accordion_text, this);
    setLayoutTransition(new LayoutTransition());

    textView = findViewById(R.id.content);

    indicatorView = findViewById(R.id.indicator);
    indicatorView.setOnClickListener(new DispatchingClickListener(this));
  }

  private void open() {
    // setLines fixes both min and max lines, here to the current laid-out count, so the view grows
    // to fit the whole text.
    textView.setLines(textView.getLineCount());
    open = true;
  }

  private void setContentLines(int numberOfLines) {
    // setLines always asks for a new layout: called from onLayout unchanged, it would lay out again
    // in every frame.
    if (textView.getMinLines() != numberOfLines || textView.getMaxLines() != numberOfLines) {
      textView.setLines(numberOfLines);
    }
  }

  private void updateIndicator(boolean shown) {
    indicatorView.setVisibility(shown ? VISIBLE : GONE);
    // Turned 180 degrees while open and 0 while collapsed.
    indicatorView.setRotation(isOpen() ? 180 : 0);
  }

  public TextView getTextView() {
    return textView;
  }

  public boolean isOpen() {
    return open;
  }

  @Override public void onLayout(boolean changed, int l, int t, int r, int b) {
    super.onLayout(changed, l, t, r, b);
    // Example: a 7-line text with alwaysExpanded false is expandable, so unless open it is cut to
    // 5 lines and the indicator shows; a 5-line text is not expandable and keeps all 5 lines.
    expandable = !alwaysExpanded && getContentLineCount() > 5;
    updateIndicator(expandable);
    if (expandable && !open) {
      setContentLines(5);
    } else {
      setContentLines(getContentLineCount());
    }
  }

  public void setAlwaysExpanded(boolean alwaysExpanded) {
    this.alwaysExpanded = alwaysExpanded;
  }

  public void setHtmlText(String text) {
    BindingAdapters.setHtmlTextValueWithUnderline(textView, text, true);
  }

  public void setMovementMethod(MovementMethod movementMethod) {
    textView.setMovementMethod(movementMethod);
  }

  public void setText(String text) {
    // A null text is ignored and the previous content stays; otherwise the layout request makes
    // onLayout judge the new text.
    if (text != null) {
      textView.setText(text);
      requestLayout();
    }
  }

  public void toggle() {
    // expandable starts false, so calls made before the first layout pass, or while the text fits
    // in five lines, do nothing.
    if (expandable) {
      if (isOpen()) {
        close();
      } else {
        open();
      }
      updateIndicator(expandable);
    }
  }

  /**
   * Static entry point taking the widget and the clicked view; it toggles the given widget
   * whichever view was clicked.
   */
  public static void onIndicatorClicked(AccordionTextView textView, View view) {
    textView.toggle();
  }
}
