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
import java.util.TimeZone;

import pickerutils.CalendarUtils;

/**
 * Shows a date as separate year, month and day texts and opens a picker on tap. getDate returns
 * the held calendar itself, so callers see later changes.
 */
public class DateTextView extends LinearLayout {

  public View dateContainer;
  public TextView yearView;
  public TextView monthView;
  public TextView dayView;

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
    // Starts on the current date so the three texts are never blank.
    setDate(Calendar.getInstance());
  }

  private void openChooser() {
    final int year = calendar.get(Calendar.YEAR);
    final int month = calendar.get(Calendar.MONTH);
    final int day = calendar.get(Calendar.DAY_OF_MONTH);

    // The picker is set up field by field with the current date and its time zone
    DatePickerDialog dialog = new DatePickerDialog();
    // This local calendar shadows the field. The field is only read above and is not changed by
    // this setup.
    Calendar calendar = Calendar.getInstance(dialog.d());
    calendar.set(Calendar.YEAR, year);
    calendar.set(Calendar.MONTH, month);
    calendar.set(Calendar.DAY_OF_MONTH, day);

    // The picked year, month and day go back through setDate, which updates both the held calendar
    // and the texts.
    dialog.l = (view, y, m, d) -> setDate(y, m, d);
    Calendar newCalendar = (Calendar) calendar.clone();
    CalendarUtils.normalize(newCalendar);
    dialog.d = newCalendar;
    dialog.N = null;

    // The zone taken from newCalendar is copied onto each of the following, so they all agree on
    // one zone.
    TimeZone tz = newCalendar.getTimeZone();
    dialog.O = tz;
    dialog.d.setTimeZone(tz);
    DatePickerDialog.Y.setTimeZone(tz);
    DatePickerDialog.Z.setTimeZone(tz);
    DatePickerDialog.a0.setTimeZone(tz);

    // The choice depends only on the platform level: VERSION_1 below Android M, VERSION_2 from M
    // on.
    dialog.M = Build.VERSION.SDK_INT < Build.VERSION_CODES.M
        ? DatePickerDialog.Version.VERSION_1
        : DatePickerDialog.Version.VERSION_2;

    // Requires the view's context to be a BaseActivity, otherwise the cast throws
    // ClassCastException.
    dialog.show(((BaseActivity) getContext()).getFragmentManager(), "dialog");
  }

  @NonNull
  public Calendar getDate() {
    return calendar;
  }

  public void setDate(Calendar date) {
    setDate(date.get(Calendar.YEAR), date.get(Calendar.MONTH), date.get(Calendar.DAY_OF_MONTH));
  }

  /**
   * Only year, month and day are set on the existing calendar, so its time-of-day fields keep
   * their earlier values.
   */
  private void setDate(int year, int month, int day) {
    calendar.set(Calendar.YEAR, year);
    calendar.set(Calendar.MONTH, month);
    calendar.set(Calendar.DAY_OF_MONTH, day);

    yearView.setText(String.valueOf(year));
    // The month is written out by name and the day with two digits, both taken from the updated
    // calendar.
    monthView.setText(TimeUtils.getFormatter("MMMM").format(calendar.getTime()));
    dayView.setText(TimeUtils.getFormatter("dd").format(calendar.getTime()));
  }
}
