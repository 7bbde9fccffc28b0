/*
 * Renders an InfoState: every constructor calls init, which inflates the layout into this view and
 * caches its image, title, description and action container, so setState can then push each
 * property into those views, hiding the ones that are empty. Each action becomes a button whose
 * click sends an Action built from the action's type and extra through the dispatcher, which is
 * filled in by injectComponent.
 */
package com.raldarel.android.senukai.base.infostate;

import android.content.Context;
import android.content.res.ColorStateList;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.ColorRes;
import androidx.annotation.DrawableRes;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;

import com.raldarel.android.senukai.R;
import com.raldarel.android.senukai.base.view.BaseFrameLayout;
import com.raldarel.android.senukai.dagger.BaseActivityComponent;
import com.raldarel.android.senukai.utils.ColorUtils;
import com.raldarel.android.senukai.utils.dispatcher.Action;
import com.raldarel.android.senukai.utils.dispatcher.Dispatcher;
import com.raldarel.android.senukai.utils.stream.ListStream;

import java.util.List;

public class InfoStateView extends BaseFrameLayout {

  /**
   * Filled through component.inject in injectComponent; click handling reads it at click time, not
   * when the buttons are built.
   */
  public Dispatcher dispatcher;

  public AppCompatImageView imageView;

  public TextView titleView;

  public TextView descriptionView;

  public LinearLayout actionContainer;

  public InfoStateView(Context context) {
    super(context);

    init();
  }

  public InfoStateView(Context context, AttributeSet attrs) {
    super(context, attrs);

    init();
  }

  public InfoStateView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);

    init();
  }

  public InfoStateView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
    super(context, attrs, defStyleAttr, defStyleRes);

    init();
  }

  /**
   * Inflates with this view as root and attaches, so the found children live inside this layout;
   * it must run before setState, which uses the cached fields.
   */
  private void init() {
    inflate(getContext(), 2131558565, this);

    imageView = findViewById(R.id.image);

    titleView = findViewById(R.id.title);

    descriptionView = findViewById(R.id.info);

    actionContainer = findViewById(R.id.action_container);
  }

  @Override
  public void injectComponent(BaseActivityComponent component) {
    component.inject(this);
  }

  private synchronized void setActions(List<InfoAction> actions) {
    // Clears buttons from an earlier state so repeated setState calls do not stack them.
    actionContainer.removeAllViews();

    ListStream.from(actions)
        .forEach(action -> addActionButton(this, action));
  }

  private void setDescription(String description) {
    boolean hasDescription = !TextUtils.isEmpty(description);
    if (hasDescription) {
      // Text is only replaced when present; an empty value leaves the old text, but the view is
      // gone.
      descriptionView.setText(description);
    }

    descriptionView.setVisibility(hasDescription ? View.VISIBLE : View.GONE);
  }

  /**
   * A zero resource hides the image. A zero tintColor clears any tint an earlier state set.
   */
  private void setImage(@DrawableRes int imageResource, @ColorRes int tintColor) {
    boolean hasImageResource = imageResource != 0;
    if (hasImageResource) {
      imageView.setImageResource(imageResource);
    }

    if (tintColor != 0) {
      imageView.setSupportImageTintList(ColorStateList.valueOf(ColorUtils.getColor(getContext(), tintColor)));
    } else {
      imageView.setSupportImageTintList(null);
    }

    imageView.setVisibility(hasImageResource ? View.VISIBLE : View.GONE);
  }

  private void setTitle(String title) {
    // A null or empty title hides the view, the same rule as the description.
    boolean hasTitle = !TextUtils.isEmpty(title);
    if (hasTitle) {
      titleView.setText(title);
    }
    titleView.setVisibility(hasTitle ? View.VISIBLE : View.GONE);
  }

  public void setState(InfoState state) {
    // Each setter handles its own visibility, so a state with only a title hides the image,
    // description and buttons left from a previous state.
    setImage(state.getImageRes(), state.getImageColor());
    setTitle(state.getTitle());
    setDescription(state.getDescription());
    setActions(state.getActions());
  }

  private static void addActionButton(InfoStateView view, InfoAction action) {
    AppCompatButton button = (AppCompatButton) LayoutInflater.from(view.getContext())
        .inflate(2131558563, view.actionContainer, false);
    button.setText(action.getTitle());
    // Background tint and text color come from the action's color resource ids, resolved against
    // the view's context.
    button.setSupportBackgroundTintList(ColorStateList.valueOf(ColorUtils.getColor(view.getContext(), action.getColor())));
    button.setTextColor(ColorUtils.getColor(view.getContext(), action.getTextColor()));
    button.setOnClickListener(v -> handleActionClick(view, action, v));
    view.actionContainer.addView(button);
  }

  private static void handleActionClick(InfoStateView view, InfoAction action, View v) {
    view.dispatcher.send(Action.create(action.getActionType(), action.getExtra()));
  }
}
