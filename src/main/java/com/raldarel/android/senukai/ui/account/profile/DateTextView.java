/*
 * Shows a date as a year, a month name and a two-digit day, and opens a date picker dialog when
 * the container is tapped. One Calendar field holds the value. Both the picker callback and
 * setDate write into it and refresh the three texts, and getDate hands out that same instance. The
 * view starts at today's date.
 */
package com.raldarel.android.senukai.ui.account.profile;

import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.raldarel.android.senukai.R;
import com.raldarel.android.senukai.base.view.BaseActivity;
import com.raldarel.android.senukai.utils.TimeUtils;
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog;

import java.util.Calendar;


public class DateTextView extends LinearLayout {

  public View dateContainer;
  public TextView yearView;
  public TextView monthView;
  public TextView dayView;

  /**
   * The source of the shown date. This class sets only its year, month and day fields, so the time
   * of day stays as it was at construction.
   */
  public final Calendar calendar = Calendar.getInstance();

  public DateTextView(Context context) {
    super(context);
    init();
  }

  public DateTextView(Context context, AttributeSet attrs) {
    super(context, attrs);
    init();
  }

  public DateTextView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    init();
  }

  public DateTextView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
    super(context, attrs, defStyleAttr, defStyleRes);
    init();
  }

  private void init() {
    LayoutInflater.from(getContext()).inflate(R.layout.layout_date_picker, this, true);

    dateContainer = findViewById(R.id.date_container);
    yearView = findViewById(R.id.year);
    monthView = findViewById(R.id.month);
    dayView = findViewById(R.id.day);

    dateContainer.setOnClickListener(v -> openChooser());
    setDate(Calendar.getInstance());
  }

  private void openChooser() {
    final int year = calendar.get(Calendar.YEAR);
    final int month = calendar.get(Calendar.MONTH);
    final int day = calendar.get(Calendar.DAY_OF_MONTH);

    // The picker opens on the held date. Its callback month is zero-based like Calendar.MONTH, so
    // y, m and d pass straight into setDate.
    DatePickerDialog dialog = DatePickerDialog.newInstance((view, y, m, d) -> setDate(y, m, d),
        year, month, day);

    // Devices below Android 6.0 (API 23) get the first picker style, and newer ones the second.
    dialog.setVersion(Build.VERSION.SDK_INT < Build.VERSION_CODES.M
        ? DatePickerDialog.Version.VERSION_1
        : DatePickerDialog.Version.VERSION_2);

    // The view's context must be a BaseActivity, or this cast throws when the date is tapped.
    dialog.show(((BaseActivity) getContext()).getSupportFragmentManager(), "dialog");
  }

  @NonNull
  public Calendar getDate() {
    // Returns the live calendar, not a copy, so a caller that changes it alters this view's value
    // without refreshing its texts.
    return calendar;
  }

  public void setDate(Calendar date) {
    setDate(date.get(Calendar.YEAR), date.get(Calendar.MONTH), date.get(Calendar.DAY_OF_MONTH));
  }

  private void setDate(int year, int month, int day) {
    // Calendar resolves the three fields together when getTime is called below; for example, month
    // index 1 and day 9 show February's month name and "09".
    calendar.set(Calendar.YEAR, year);
    calendar.set(Calendar.MONTH, month);
    calendar.set(Calendar.DAY_OF_MONTH, day);

    yearView.setText(String.valueOf(year));
    monthView.setText(TimeUtils.getFormatter("MMMM").format(calendar.getTime()));
    dayView.setText(TimeUtils.getFormatter("dd").format(calendar.getTime()));
  }

  /**
   * The static entry point of the shared click dispatcher: a tap on the date.
   */
  public static void onDateClicked(DateTextView view, View clicked) {
    view.openChooser();
  }
}
