/*
 * Shows a dialog with wheels for year, month, day and a half-hour time slot, and reports the
 * choice as "yyyy-MM-dd HH:mm". The chosen values are kept as the wheels' own entry strings, month
 * and day with their suffix characters. On confirm they are joined into displayFormat's layout,
 * parsed and reformatted with valueFormat, and the listener gets "" if parsing fails. onCreate
 * runs initViews, initData and bindListeners in that order, because initData fills the wheels that
 * initViews looks up. The year and month listeners rebuild the day list when the month length can
 * change, and keep the chosen day if it is still listed.
 */
package com.ralmetia.card.common.widget;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.ralmetia.card.R;
import com.ralmetia.card.common.util.StringUtil;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Locale;

public class DateTimePickerDialog extends AlertDialog {
    private TextView cancelView;
    private TextView confirmView;
    private EasyPickerView yearPicker;
    private EasyPickerView monthPicker;
    private EasyPickerView dayPicker;
    private EasyPickerView timePicker;
    /**
     * These hold exact wheel entries, the month and day including their suffix, so that indexOf
     * and contains on the lists can find them.
     */
    private String selectedYear = "";
    private String selectedMonth = "";
    private String selectedDay = "";
    private String selectedTime = "08:00";
    /**
     * The confirm handler's concatenation must reproduce this pattern exactly, including its
     * literal characters, for parse to succeed.
     */
    private SimpleDateFormat displayFormat = new SimpleDateFormat("yyyy年MM月dd日 HH:mm");
    private SimpleDateFormat valueFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");
    private ArrayList<String> years;
    private ArrayList<String> months;
    private ArrayList<String> days;
    private ArrayList<String> times;
    private LayoutInflater inflater;
    private OnDateTimePickedListener listener;
    private String initialValue = "";

    /**
     * value is read by fixed character positions in the "yyyy-MM-dd HH:mm" layout. An empty value
     * keeps today's date with a time of 08:00.
     */
    public DateTimePickerDialog(Context context, String value, OnDateTimePickedListener onDateTimePickedListener) {
        super(context, R.style.dialog);
        this.inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.listener = onDateTimePickedListener;
        this.initialValue = value;
    }

    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        initViews();
        initData();
        bindListeners();
    }

    private void initData() {
        Calendar today = Calendar.getInstance(Locale.CHINA);
        int year = today.get(Calendar.YEAR);
        int month = today.get(Calendar.MONTH) + 1;
        int day = today.get(Calendar.DAY_OF_MONTH);
        this.selectedYear = year + "";
        if (month < 10) {
            this.selectedMonth = "0" + month + "月";
        } else {
            this.selectedMonth = month + "月";
        }
        if (day < 10) {
            this.selectedDay = "0" + day + "日";
        } else {
            this.selectedDay = day + "日";
        }
        this.years = new ArrayList<>();
        // Offers five years, from the current year through the current year plus four.
        for (int y = year; y < year + 5; y++) {
            this.years.add(y + "");
        }
        this.months = new ArrayList<>();
        for (int m = 1; m < 13; m++) {
            String monthText = m + "";
            if (m < 10) {
                monthText = "0" + m;
            }
            this.months.add(monthText + "月");
        }
        this.days = getDaysList(year, month);
        this.times = new ArrayList<>();
        // Gives 48 entries, two per hour at ":00" and ":30", from "00:00" to "23:30".
        for (int hour = 0; hour < 24; hour++) {
            String hourText = hour + "";
            if (hour < 10) {
                hourText = "0" + hour;
            }
            this.times.add(hourText + ":00");
            this.times.add(hourText + ":30");
        }
        // Each selected string must appear in its list for the indexOf calls below to give a real
        // index. That means the time must fall on :00 or :30 and the year must be one of the five
        // listed.
        if (!StringUtil.isEmpty(this.initialValue)) {
            this.selectedYear = this.initialValue.substring(0, 4);
            this.selectedMonth = this.initialValue.substring(5, 7) + "月";
            this.selectedDay = this.initialValue.substring(8, 10) + "日";
            this.selectedTime = this.initialValue.substring(11);
            // The day list is rebuilt for the given month so that, for example, day 31 can be
            // found when the value's month has 31 days.
            this.days = getDaysList(Integer.parseInt(this.selectedYear), Integer.parseInt(this.initialValue.substring(5, 7)));
        }
        this.yearPicker.setDataList(this.years);
        this.monthPicker.setDataList(this.months);
        this.dayPicker.setDataList(this.days);
        this.timePicker.setDataList(this.times);
        this.yearPicker.moveTo(this.years.indexOf(this.selectedYear));
        this.monthPicker.moveTo(this.months.indexOf(this.selectedMonth));
        this.dayPicker.moveTo(this.days.indexOf(this.selectedDay));
        this.timePicker.moveTo(this.times.indexOf(this.selectedTime));
    }

    private void initViews() {
        View view = this.inflater.inflate(R.layout.dialog_mdate_picker, null);
        this.cancelView = (TextView) view.findViewById(R.id.tvCancel);
        this.confirmView = (TextView) view.findViewById(R.id.tvConfirm);
        this.yearPicker = (EasyPickerView) view.findViewById(R.id.epvYear);
        this.monthPicker = (EasyPickerView) view.findViewById(R.id.epvMonth);
        this.dayPicker = (EasyPickerView) view.findViewById(R.id.epvDay);
        this.timePicker = (EasyPickerView) view.findViewById(R.id.epvTime);
        setContentView(view);
        // Touches outside the dialog do not close it, leaving the two buttons as the way out.
        setCanceledOnTouchOutside(false);
    }

    private void bindListeners() {
        this.cancelView.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                DateTimePickerDialog.this.dismiss();
            }
        });
        this.confirmView.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                // The dialog is dismissed before the listener is called, and a null listener just
                // closes it.
                DateTimePickerDialog.this.dismiss();
                if (DateTimePickerDialog.this.listener != null) {
                    // The year, the year literal, the month entry with its suffix, the day entry
                    // with its suffix, a space and the time together rebuild displayFormat's
                    // layout.
                    String displayText = DateTimePickerDialog.this.selectedYear + "年" + DateTimePickerDialog.this.selectedMonth + DateTimePickerDialog.this.selectedDay + " " + DateTimePickerDialog.this.selectedTime;
                    try {
                        DateTimePickerDialog.this.listener.onDateTimeSelected(DateTimePickerDialog.this.valueFormat.format(DateTimePickerDialog.this.displayFormat.parse(displayText)));
                    } catch (ParseException e) {
                        e.printStackTrace();
                        // A failed parse still notifies the listener, passing an empty string.
                        DateTimePickerDialog.this.listener.onDateTimeSelected("");
                    }
                }
            }
        });
        this.yearPicker.setOnScrollChangedListener(new EasyPickerView.OnScrollChangedListener() {
            public void onScrollFinished(int index) {
            }

            public void onScrollChanged(int index) {
                DateTimePickerDialog.this.selectedYear = DateTimePickerDialog.this.years.get(index);
                // The first two characters are the month number, because every month entry is
                // zero-padded to two digits.
                int month = Integer.parseInt(DateTimePickerDialog.this.selectedMonth.substring(0, 2));
                // Among month lengths, only February's depends on the year, so the day list is
                // rebuilt only then.
                if (month == 2) {
                    DateTimePickerDialog.this.days = DateTimePickerDialog.this.getDaysList(Integer.parseInt(DateTimePickerDialog.this.selectedYear), month);
                    DateTimePickerDialog.this.dayPicker.setDataList(DateTimePickerDialog.this.days);
                    if (DateTimePickerDialog.this.days.contains(DateTimePickerDialog.this.selectedDay)) {
                        DateTimePickerDialog.this.dayPicker.moveTo(DateTimePickerDialog.this.days.indexOf(DateTimePickerDialog.this.selectedDay));
                    } else {
                        // If the old day is missing from the new list, for example day 29 after
                        // moving to a 28-day February, the first day becomes the selection.
                        DateTimePickerDialog.this.selectedDay = DateTimePickerDialog.this.days.get(0);
                    }
                }
            }
        });
        this.monthPicker.setOnScrollChangedListener(new EasyPickerView.OnScrollChangedListener() {
            public void onScrollFinished(int index) {
            }

            public void onScrollChanged(int index) {
                int previousMonth = Integer.parseInt(DateTimePickerDialog.this.selectedMonth.substring(0, 2));
                // Compares the day count of the previous month in selectedMonth with that of the
                // new one at index (0-based, hence index + 1). The day list is rebuilt only when the
                // counts differ. selectedMonth is updated afterwards because this comparison needs
                // the old value.
                if (DateTimePickerDialog.this.getDaysInMonth(Integer.parseInt(DateTimePickerDialog.this.selectedYear), previousMonth) != DateTimePickerDialog.this.getDaysInMonth(Integer.parseInt(DateTimePickerDialog.this.selectedYear), index + 1)) {
                    DateTimePickerDialog.this.days = DateTimePickerDialog.this.getDaysList(Integer.parseInt(DateTimePickerDialog.this.selectedYear), index + 1);
                    DateTimePickerDialog.this.dayPicker.setDataList(DateTimePickerDialog.this.days);
                    if (DateTimePickerDialog.this.days.contains(DateTimePickerDialog.this.selectedDay)) {
                        DateTimePickerDialog.this.dayPicker.moveTo(DateTimePickerDialog.this.days.indexOf(DateTimePickerDialog.this.selectedDay));
                    } else {
                        DateTimePickerDialog.this.selectedDay = DateTimePickerDialog.this.days.get(0);
                    }
                }
                DateTimePickerDialog.this.selectedMonth = DateTimePickerDialog.this.months.get(index);
            }
        });
        this.dayPicker.setOnScrollChangedListener(new EasyPickerView.OnScrollChangedListener() {
            public void onScrollFinished(int index) {
            }

            public void onScrollChanged(int index) {
                // index points into the current days list, which the year and month listeners may
                // have replaced.
                DateTimePickerDialog.this.selectedDay = DateTimePickerDialog.this.days.get(index);
            }
        });
        this.timePicker.setOnScrollChangedListener(new EasyPickerView.OnScrollChangedListener() {
            public void onScrollFinished(int index) {
            }

            public void onScrollChanged(int index) {
                DateTimePickerDialog.this.selectedTime = DateTimePickerDialog.this.times.get(index);
            }
        });
    }

    private ArrayList<String> getDaysList(int year, int month) {
        int daysInMonth = getDaysInMonth(year, month);
        ArrayList<String> dayList = new ArrayList<>();
        for (int day = 1; day <= daysInMonth; day++) {
            // Entries are zero-padded with the same suffix that selectedDay carries, for example
            // "01" through "28" for a 28-day month.
            String dayText = day + "日";
            if (day < 10) {
                dayText = "0" + day + "日";
            }
            dayList.add(dayText);
        }
        return dayList;
    }

    /**
     * month is 1-based, and the year affects only February.
     */
    private int getDaysInMonth(int year, int month) {
        switch (month) {
            case 2:
                // For example, a year divisible by 4 gives February 29 days and any other year 28.
                // The default covers months 1, 3, 5, 7, 8, 10 and 12, and any other number also
                // gets 31.
                return year % 4 == 0 ? 29 : 28;
            case 4:
            case 6:
            case 9:
            case 11:
                return 30;
            default:
                return 31;
        }
    }

    /**
     * Gets the chosen value as "yyyy-MM-dd HH:mm", or an empty string when the display text could
     * not be parsed.
     */
    public interface OnDateTimePickedListener {
        void onDateTimeSelected(String dateTime);
    }
}
