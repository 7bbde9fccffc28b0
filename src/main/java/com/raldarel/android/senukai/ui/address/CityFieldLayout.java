/*
 * A clickable city field that shows the chosen city's name, draws a dropdown arrow and, once text
 * is present, a small hint label above it. A tap goes to the presenter, which can call
 * openCitySelection to start the city picker through ViewUtils under an action name tied to this
 * view's id. The result comes back as a dispatcher action, picked up by the subscription made in
 * init and handed to onResult and setCity. The chosen city lives in the view state, or in
 * pendingCity until a view state exists, and setError toggles a custom error drawable state.
 */
package com.raldarel.android.senukai.ui.address;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.res.ResourcesCompat;

import com.raldarel.android.senukai.R;
import com.raldarel.android.senukai.base.view.BaseMvpViewStateLinearLayout;
import com.raldarel.android.senukai.dagger.BaseActivityComponent;
import com.raldarel.android.senukai.data.models.response.cities.City;
import com.raldarel.android.senukai.utils.ColorUtils;
import com.raldarel.android.senukai.utils.ResourceUtils;
import com.raldarel.android.senukai.utils.Utils;
import com.raldarel.android.senukai.utils.ViewUtils;
import com.raldarel.android.senukai.utils.dispatcher.Action;
import com.raldarel.android.senukai.utils.dispatcher.Dispatcher;

import javax.inject.Inject;

import rx.schedulers.Schedulers;
import dagger.Lazy;
import timber.log.Timber;
import rx.android.schedulers.AndroidSchedulers;
import com.hannesdorfmann.mosby.mvp.viewstate.ViewState;

import rx.Subscription;

public class CityFieldLayout
    extends
    BaseMvpViewStateLinearLayout<CityFieldView, CityFieldPresenter>
    implements CityFieldView {

  /**
   * Merged into the drawable state while hasError is true.
   */
  public static final int[] STATE_ERROR =
      new int[]{
          R.attr.state_error,
      };
  @Inject public Lazy<CityFieldViewState> viewStateLazy;
  @Inject
  public Lazy<CityFieldPresenter> presenterLazy;

  public final Dispatcher dispatcher = Dispatcher.get();
  public final TextWatcher textWatcher = new TextWatcher() {

    @Override
    public void beforeTextChanged(final CharSequence charSequence, final int start, final int count,
        final int after) {
      // Ignore
    }

    @Override
    public void onTextChanged(final CharSequence charSequence, final int start, final int before,
        final int count) {
      // Ignore

    }

    @Override
    public void afterTextChanged(final Editable editable) {
      // With text, the top padding grows by labelOffset to make room for the label drawn in onDraw
      // and the bottom shrinks by the same amount, keeping the height. Example: 10dp base and 6dp
      // offset give 16dp top and 4dp bottom; without text both return to basePaddingTop, which
      // init makes equal to basePaddingBottom.
      CityFieldLayout.this.hasText = editable.length() > 0;
      CityFieldLayout.this.setPadding(getPaddingLeft(),
          hasText ? basePaddingTop + labelOffset : basePaddingTop,
          getPaddingRight(),
          hasText ? basePaddingBottom - labelOffset : basePaddingTop);
    }
  };
  /**
   * Created in init and handed to the presenter on each attach.
   */
  public Subscription resultSubscription;

  public TextView valueView;
  public int iconSize;
  public Bitmap arrowBitmap;
  public Paint paint;

  public float hintTextSize;
  public int labelOffset;
  public int basePaddingTop;
  public int basePaddingBottom;
  /**
   * Holds a city set while getViewState() is null; onAttachedToWindow replays it.
   */
  public City pendingCity;
  public boolean hasText = false;
  public boolean hasError = false;

  public CityFieldLayout(final Context context) {
    super(context);
    init();
  }

  public CityFieldLayout(final Context context, final AttributeSet attrs) {
    super(context, attrs);
    init();
  }

  public CityFieldLayout(final Context context, final AttributeSet attrs, final int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    init();
  }

  private void init() {
    // Adds the children of layout_city_field into this layout.
    CityFieldLayout.inflate(getContext(), R.layout.layout_city_field, this);
    this.valueView = findViewById(R.id.value);
    this.valueView.setHint(getString(R.string.label_city));
    this.valueView.addTextChangedListener(textWatcher);

    this.setOnClickListener(this::onFieldClick);

    this.iconSize = Utils.convertDp2Pixels(getContext(), 10);
    final int paddingHorizontalPxls = Utils.convertDp2Pixels(getContext(), 16);
    final int paddingVerticalPxls = Utils.convertDp2Pixels(getContext(), 10);
    this.setPadding(paddingHorizontalPxls, paddingVerticalPxls, paddingHorizontalPxls,
        paddingVerticalPxls);

    // Read after setPadding, so both hold the 10dp value the text watcher adjusts from.
    this.basePaddingTop = this.getPaddingTop();
    this.basePaddingBottom = this.getPaddingBottom();
    this.labelOffset = Utils.convertDp2Pixels(getContext(), 6);
    // The label is drawn at 10sp, smaller than the field text.
    this.hintTextSize =
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 10,
            getResources().getDisplayMetrics());
    this.arrowBitmap =
        ResourceUtils.loadBitmap(getContext(), R.drawable.ic_dropdown, iconSize, iconSize);

    paint = new Paint();
    paint.setTextSize(hintTextSize);
    paint.setStyle(Paint.Style.FILL);
    paint.setAntiAlias(true);
    paint.setColor(ColorUtils.getColor(getContext(), R.color.gray_sand));
    final Typeface typeface = ResourcesCompat.getFont(getContext(), R.font.lato_regular);
    paint.setTypeface(typeface);
    // Subscribed once at construction. The subscription is handed to the presenter when the view
    // is attached. Only this field's own city result passes; the dispatcher is shared.
    resultSubscription = dispatcher.toObservable()
        .filter(action -> getResultAction().equals(action.getType()))
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(this::onResultAction, CityFieldLayout::logResultError);
  }

  //region Click action
  public static void onFieldClick(final CityFieldLayout layout, final View view) {
    // Forwards to the private handler; init uses the instance method reference.
    layout.onFieldClick(view);
  }

  private void onFieldClick(final View view) {
    presenter.onClick();
  }
  //endregion

  //region Result action
  public static void handleError(final Throwable throwable) {
    logResultError(throwable);
  }

  private static void logResultError(final Throwable throwable) {
    Timber.d(throwable, throwable.getMessage());
  }

  private void onResultAction(final Action action) {
    // The cast expects the action's data to be the result Intent.
    onResult((Intent) action.getData());
  }

  private String getResultAction() {
    // Read on every action, so the current id counts. Example: a view with id 42 listens for
    // "action.city.result.42", which keeps results of fields with different ids apart.
    return "action.city.result." + getId();
  }
  //endregion

  @Override
  public void injectComponent(final BaseActivityComponent activityComponent) {
    ((AddressInjection.Component) activityComponent).inject(this);
  }

  //region Lifecycle
  @Override
  public void onAttachedToWindow() {
    super.onAttachedToWindow();
    // Replays a city that arrived before a view state existed.
    if (pendingCity != null) {
      setCity(pendingCity);
      pendingCity = null;
    }
    presenter.addSubscription(resultSubscription);
  }

  /**
   * Called from {@link #refreshDrawableState()}
   *
   * @param extraSpace The number of states extra to be added.
   * @return {@code int[]} drawable state array.
   * @see android.view.View#onCreateDrawableState(int)
   */
  @Override
  public int[] onCreateDrawableState(final int extraSpace) {
    // The extra slot reserved here is what mergeDrawableStates fills with STATE_ERROR.
    final int[] drawablesStates = super.onCreateDrawableState(extraSpace + 1);
    if (hasError) {
      mergeDrawableStates(drawablesStates, STATE_ERROR);
    }
    return drawablesStates;
  }

  @Override
  public void onDraw(final Canvas canvas) {
    super.onDraw(canvas);
    // The arrow sits inside the right padding and is vertically centered. Example: height 40px and
    // a 10px icon put its top at 15px.
    canvas.drawBitmap(arrowBitmap,
        getWidth() - iconSize - getPaddingRight(), getHeight() / 2 - iconSize / 2, paint);
    if (hasText) {
      // The hint text is the label; its baseline sits labelOffset below the base top padding, e.g.
      // 10dp + 6dp = 16dp, inside the space the text watcher added.
      canvas.drawText(valueView.getHint().toString(), getPaddingLeft(), basePaddingTop + labelOffset, paint);
    }
  }

  @SuppressWarnings("ConstantConditions")
  @Override
  public void onNewViewStateInstance() {
    // Applies whatever city the new view state holds to the text and color.
    setCity(getViewState().getCity());
  }

  @Override
  public CityFieldPresenter createPresenter() {
    return presenterLazy.get();
  }

  @NonNull
  @Override
  public ViewState<CityFieldView> createViewState() {
    return this.viewStateLazy.get();
  }

  @Override
  public CityFieldViewState getViewState() {
    return (CityFieldViewState) super.getViewState();
  }

  //endregion

  //region View operations
  @Nullable
  public City getCity() {
    // Read from the view state, not from the text view.
    return getViewState().getCity();
  }

  @Override
  public void onResult(@Nullable final Intent data) {
    // A result without "result.city" leaves the current city unchanged.
    if (data != null && data.getExtras().containsKey("result.city")) {
      setCity((City) data.getParcelableExtra("result.city"));
    }
    // The helper result fragment is removed whether or not a city came back.
    ViewUtils.removeResultFragment(this);
  }

  @Override
  public void openCitySelection() {
    // The action name ties the picker's result back to this field through the dispatcher.
    ViewUtils.startActivityForResult(this,
        CitySelectionActivity.createIntent(getContext()),
        1011,
        getResultAction());
  }

  @Override
  public void setCity(@Nullable final City city) {
    final boolean hasData = city != null;
    this.valueView.setText(hasData ? city.getName() : "");
    this.valueView.setTextColor(ColorUtils.getColorCached(getContext(),
        hasData ? R.color.primary : 2131100406));
    // The view state can be absent before the view is set up, so the city is held in pendingCity
    // until attach.
    if (getViewState() != null) {
      getViewState().setCity(city);
    } else {
      this.pendingCity = city;
    }
    // Choosing or clearing a city also clears any error.
    setError(null);
  }

  /**
   * Sets the error drawable state.
   *
   * @param error If non-null, the field is marked as erroneous.
   */
  @Override
  public void setError(CharSequence error) {
    // Only null versus non-null matters; the message text is not shown here.
    hasError = error != null;
    refreshDrawableState();
  }

  //endregion
}
