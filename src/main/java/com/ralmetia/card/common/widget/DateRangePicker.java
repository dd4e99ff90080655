/*
 * Shows a bottom-anchored dialog of year, month, day, hour and minute wheels that only offers
 * moments between a start and an end time given as "yyyy-MM-dd HH:mm". The constructor strictly
 * checks and parses both bounds and builds the dialog. show() then splits the bounds into fields,
 * fills each wheel, attaches the selection listeners and restores the given value before
 * displaying. A shared selectedCalendar holds the current choice: each wheel writes its field into
 * it, and the populate methods rebuild the wheels below from it, so picking the start or end edge
 * narrows the next unit's range. selectedUnits decides whether the hour and minute wheels take
 * part, and the select button formats selectedCalendar for the listener.
 */
package com.ralmetia.card.common.widget;

import android.app.Dialog;
import android.content.Context;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.ralmetia.card.R;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Locale;

public class DateRangePicker {
    private static final int MIN_HOUR = 0;
    private static final int MAX_HOUR = 23;
    private static final int MIN_MINUTE = 0;
    private static final int MAX_MINUTE = 59;
    private static final int MAX_MONTH = 12;
    private Context context;
    private OnDatePickedListener listener;
    private Dialog dialog;
    private DatePickerView yearPicker;
    private DatePickerView monthPicker;
    private DatePickerView dayPicker;
    private DatePickerView hourPicker;
    private DatePickerView minutePicker;
    private TextView hourLabel;
    private TextView minuteLabel;
    private TextView cancelView;
    private TextView selectView;
    private ArrayList<String> years;
    private ArrayList<String> months;
    private ArrayList<String> days;
    private ArrayList<String> hours;
    private ArrayList<String> minutes;
    private int startYear;
    private int startMonth;
    private int startDay;
    private int startHour;
    private int startMinute;
    private int endYear;
    private int endMonth;
    private int endDay;
    private int endHour;
    private int endMinute;
    /**
     * computeDiffs sets these flags. fillData tests them from year down to minute and acts only on
     * the first true one. Each flag is suppressed only by the flag directly above it, so more than
     * one can be true at once; for example, when the years differ, dayChanged is still true if the
     * day numbers differ.
     */
    private boolean yearChanged;
    private boolean monthChanged;
    private boolean dayChanged;
    private boolean hourChanged;
    private boolean minuteChanged;
    // bit mask of the TimeUnit values whose pickers are enabled
    private int selectedUnits = TimeUnit.HOUR.bit + TimeUnit.MINUTE.bit;
    /**
     * The value currently chosen. computeDiffs starts it at startCalendar, the wheel listeners and
     * populate methods update it, and the select button reports it rather than any wheel's text.
     */
    private Calendar selectedCalendar;
    private Calendar startCalendar;
    private Calendar endCalendar;
    /**
     * Stays false unless both bounds pass the strict check in the constructor. Every public method
     * returns at once while it is false, and show() sets it back to false when its argument fails
     * the check.
     */
    private boolean valid = false;

    public DateRangePicker(Context context, OnDatePickedListener onDatePickedListener, String startDate, String endDate) {
        // A bound that fails the strict check makes the constructor return before context, dialog
        // and wheels are set. valid then stays false, so the public methods ignore all later calls
        // instead of touching null views.
        if (!isValidFormat(startDate, "yyyy-MM-dd HH:mm") || !isValidFormat(endDate, "yyyy-MM-dd HH:mm")) {
            return;
        }
        this.valid = true;
        this.context = context;
        this.listener = onDatePickedListener;
        this.selectedCalendar = Calendar.getInstance();
        this.startCalendar = Calendar.getInstance();
        this.endCalendar = Calendar.getInstance();
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA);
        try {
            this.startCalendar.setTime(simpleDateFormat.parse(startDate));
            this.endCalendar.setTime(simpleDateFormat.parse(endDate));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        createDialog();
        bindViews();
    }

    private void createDialog() {
        // The null check means the dialog and its window setup are built at most once per
        // instance.
        if (this.dialog == null) {
            this.dialog = new Dialog(this.context, R.style.dialog);
            // Back-press cancelling is off, so only the cancel and select views close the dialog.
            this.dialog.setCancelable(false);
            // Android needs window features requested before setContentView adds the content, so
            // these two calls must stay in this order.
            this.dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            this.dialog.setContentView(R.layout.custom_date_picker);
            Window window = this.dialog.getWindow();
            window.setGravity(Gravity.BOTTOM);
            WindowManager windowManager = (WindowManager) this.context.getSystemService(Context.WINDOW_SERVICE);
            DisplayMetrics displayMetrics = new DisplayMetrics();
            windowManager.getDefaultDisplay().getMetrics(displayMetrics);
            WindowManager.LayoutParams attributes = window.getAttributes();
            // Setting the width to the display's width in pixels, together with bottom gravity,
            // makes the dialog span the full screen width at the bottom.
            attributes.width = displayMetrics.widthPixels;
            window.setAttributes(attributes);
        }
    }

    private void bindViews() {
        // These casts rely on custom_date_picker defining each id with the matching view type.
        this.yearPicker = (DatePickerView) this.dialog.findViewById(R.id.year_pv);
        this.monthPicker = (DatePickerView) this.dialog.findViewById(R.id.month_pv);
        this.dayPicker = (DatePickerView) this.dialog.findViewById(R.id.day_pv);
        this.hourPicker = (DatePickerView) this.dialog.findViewById(R.id.hour_pv);
        this.minutePicker = (DatePickerView) this.dialog.findViewById(R.id.minute_pv);
        this.cancelView = (TextView) this.dialog.findViewById(R.id.tv_cancle);
        this.selectView = (TextView) this.dialog.findViewById(R.id.tv_select);
        this.hourLabel = (TextView) this.dialog.findViewById(R.id.hour_text);
        this.minuteLabel = (TextView) this.dialog.findViewById(R.id.minute_text);
        this.cancelView.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                DateRangePicker.this.dialog.dismiss();
            }
        });
        this.selectView.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA);
                // The reported string comes from selectedCalendar, so every wheel change must be
                // written into it for the result to match what is on screen.
                DateRangePicker.this.listener.onDateSelected(simpleDateFormat.format(DateRangePicker.this.selectedCalendar.getTime()));
                DateRangePicker.this.dialog.dismiss();
            }
        });
    }

    private void computeDiffs() {
        this.startYear = this.startCalendar.get(Calendar.YEAR);
        // Calendar.MONTH is 0-based, while the wheels show 1 to 12, so one is added to both month
        // fields.
        this.startMonth = this.startCalendar.get(Calendar.MONTH) + 1;
        this.startDay = this.startCalendar.get(Calendar.DATE);
        this.startHour = this.startCalendar.get(Calendar.HOUR_OF_DAY);
        this.startMinute = this.startCalendar.get(Calendar.MINUTE);
        this.endYear = this.endCalendar.get(Calendar.YEAR);
        this.endMonth = this.endCalendar.get(Calendar.MONTH) + 1;
        this.endDay = this.endCalendar.get(Calendar.DATE);
        this.endHour = this.endCalendar.get(Calendar.HOUR_OF_DAY);
        this.endMinute = this.endCalendar.get(Calendar.MINUTE);
        this.yearChanged = this.startYear != this.endYear;
        this.monthChanged = !this.yearChanged && this.startMonth != this.endMonth;
        this.dayChanged = !this.monthChanged && this.startDay != this.endDay;
        this.hourChanged = !this.dayChanged && this.startHour != this.endHour;
        this.minuteChanged = !this.hourChanged && this.startMinute != this.endMinute;
        // Copying the start time makes the initial choice match fillData, which selects index 0,
        // the start value, on every wheel.
        this.selectedCalendar.setTime(this.startCalendar.getTime());
    }

    /**
     * Each wheel starts at the start value. For the largest differing unit the list runs from
     * start to end; the wheels below it run from their start value to their unit maximum. Example:
     * start day 20 at 10:30 and end day 22 at 08:00 in the same month give dayChanged. That yields
     * days "20" to "22", hours "10" to "23" and minutes "30" to "59". show() calls this only when
     * start is before end, so at least one branch runs.
     */
    private void fillData() {
        initLists();
        if (this.yearChanged) {
            for (int year = this.startYear; year <= this.endYear; year++) {
                this.years.add(String.valueOf(year));
            }
            for (int month = this.startMonth; month <= MAX_MONTH; month++) {
                this.months.add(formatNumber(month));
            }
            // The day range is measured against the start month's length, since the start month is
            // the month shown first.
            for (int day = this.startDay; day <= this.startCalendar.getActualMaximum(Calendar.DAY_OF_MONTH); day++) {
                this.days.add(formatNumber(day));
            }
            // When the hour bit is clear, the hour wheel holds only the start hour, so
            // selectedCalendar keeps that hour.
            if ((this.selectedUnits & TimeUnit.HOUR.bit) != TimeUnit.HOUR.bit) {
                this.hours.add(formatNumber(this.startHour));
            } else {
                for (int hour = this.startHour; hour <= MAX_HOUR; hour++) {
                    this.hours.add(formatNumber(hour));
                }
            }
            if ((this.selectedUnits & TimeUnit.MINUTE.bit) != TimeUnit.MINUTE.bit) {
                this.minutes.add(formatNumber(this.startMinute));
            } else {
                for (int minute = this.startMinute; minute <= MAX_MINUTE; minute++) {
                    this.minutes.add(formatNumber(minute));
                }
            }
        } else if (this.monthChanged) {
            this.years.add(String.valueOf(this.startYear));
            for (int month = this.startMonth; month <= this.endMonth; month++) {
                this.months.add(formatNumber(month));
            }
            for (int day = this.startDay; day <= this.startCalendar.getActualMaximum(Calendar.DATE); day++) {
                this.days.add(formatNumber(day));
            }
            if ((this.selectedUnits & TimeUnit.HOUR.bit) != TimeUnit.HOUR.bit) {
                this.hours.add(formatNumber(this.startHour));
            } else {
                for (int hour = this.startHour; hour <= MAX_HOUR; hour++) {
                    this.hours.add(formatNumber(hour));
                }
            }
            if ((this.selectedUnits & TimeUnit.MINUTE.bit) != TimeUnit.MINUTE.bit) {
                this.minutes.add(formatNumber(this.startMinute));
            } else {
                for (int minute = this.startMinute; minute <= MAX_MINUTE; minute++) {
                    this.minutes.add(formatNumber(minute));
                }
            }
        } else if (this.dayChanged) {
            this.years.add(String.valueOf(this.startYear));
            this.months.add(formatNumber(this.startMonth));
            for (int day = this.startDay; day <= this.endDay; day++) {
                this.days.add(formatNumber(day));
            }
            if ((this.selectedUnits & TimeUnit.HOUR.bit) != TimeUnit.HOUR.bit) {
                this.hours.add(formatNumber(this.startHour));
            } else {
                for (int hour = this.startHour; hour <= MAX_HOUR; hour++) {
                    this.hours.add(formatNumber(hour));
                }
            }
            if ((this.selectedUnits & TimeUnit.MINUTE.bit) != TimeUnit.MINUTE.bit) {
                this.minutes.add(formatNumber(this.startMinute));
            } else {
                for (int minute = this.startMinute; minute <= MAX_MINUTE; minute++) {
                    this.minutes.add(formatNumber(minute));
                }
            }
        } else if (this.hourChanged) {
            this.years.add(String.valueOf(this.startYear));
            this.months.add(formatNumber(this.startMonth));
            this.days.add(formatNumber(this.startDay));
            if ((this.selectedUnits & TimeUnit.HOUR.bit) != TimeUnit.HOUR.bit) {
                this.hours.add(formatNumber(this.startHour));
            } else {
                for (int hour = this.startHour; hour <= this.endHour; hour++) {
                    this.hours.add(formatNumber(hour));
                }
            }
            if ((this.selectedUnits & TimeUnit.MINUTE.bit) != TimeUnit.MINUTE.bit) {
                this.minutes.add(formatNumber(this.startMinute));
            } else {
                for (int minute = this.startMinute; minute <= MAX_MINUTE; minute++) {
                    this.minutes.add(formatNumber(minute));
                }
            }
        } else if (this.minuteChanged) {
            this.years.add(String.valueOf(this.startYear));
            this.months.add(formatNumber(this.startMonth));
            this.days.add(formatNumber(this.startDay));
            // Here start and end differ only in minutes, so the hour wheel gets just the start
            // hour, whatever the hour bit says.
            this.hours.add(formatNumber(this.startHour));
            if ((this.selectedUnits & TimeUnit.MINUTE.bit) != TimeUnit.MINUTE.bit) {
                this.minutes.add(formatNumber(this.startMinute));
            } else {
                for (int minute = this.startMinute; minute <= this.endMinute; minute++) {
                    this.minutes.add(formatNumber(minute));
                }
            }
        }
        setPickerData();
    }

    private String formatNumber(int number) {
        // Pads single digits to two characters (5 becomes "05", 12 stays "12"), so the entries
        // match the two-digit fields of "yyyy-MM-dd HH:mm" used by restoreSelection.
        if (number < 10) {
            return "0" + String.valueOf(number);
        }
        return String.valueOf(number);
    }

    /**
     * Each list is created on first use and emptied on every later fill.
     */
    private void initLists() {
        if (this.years == null) {
            this.years = new ArrayList<>();
        }
        if (this.months == null) {
            this.months = new ArrayList<>();
        }
        if (this.days == null) {
            this.days = new ArrayList<>();
        }
        if (this.hours == null) {
            this.hours = new ArrayList<>();
        }
        if (this.minutes == null) {
            this.minutes = new ArrayList<>();
        }
        this.years.clear();
        this.months.clear();
        this.days.clear();
        this.hours.clear();
        this.minutes.clear();
    }

    private void setPickerData() {
        this.yearPicker.setData(this.years);
        this.monthPicker.setData(this.months);
        this.dayPicker.setData(this.days);
        this.hourPicker.setData(this.hours);
        this.minutePicker.setData(this.minutes);
        // Index 0 of each list is the start value, so these selections agree with selectedCalendar
        // as computeDiffs left it.
        this.yearPicker.setSelected(0);
        this.monthPicker.setSelected(0);
        this.dayPicker.setSelected(0);
        this.hourPicker.setSelected(0);
        this.minutePicker.setSelected(0);
        // Called after setData so the locks reflect the new list sizes.
        updateScrollable();
    }

    /**
     * Each listener writes its own field into selectedCalendar and refills the wheels below it,
     * whose bounds depend on that field.
     */
    private void setListeners() {
        this.yearPicker.setOnSelectListener(new DatePickerView.OnItemSelectListener() {
            @Override
            public void onItemSelected(String value) {
                DateRangePicker.this.selectedCalendar.set(Calendar.YEAR, Integer.parseInt(value));
                DateRangePicker.this.populateMonths();
            }
        });
        this.monthPicker.setOnSelectListener(new DatePickerView.OnItemSelectListener() {
            @Override
            public void onItemSelected(String value) {
                DateRangePicker.this.selectedCalendar.set(Calendar.DAY_OF_MONTH, 1);
                DateRangePicker.this.selectedCalendar.set(Calendar.MONTH, Integer.parseInt(value) - 1);
                DateRangePicker.this.populateDays();
            }
        });
        this.dayPicker.setOnSelectListener(new DatePickerView.OnItemSelectListener() {
            @Override
            public void onItemSelected(String value) {
                DateRangePicker.this.selectedCalendar.set(Calendar.DAY_OF_MONTH, Integer.parseInt(value));
                DateRangePicker.this.populateHours();
            }
        });
        this.hourPicker.setOnSelectListener(new DatePickerView.OnItemSelectListener() {
            @Override
            public void onItemSelected(String value) {
                DateRangePicker.this.selectedCalendar.set(Calendar.HOUR_OF_DAY, Integer.parseInt(value));
                DateRangePicker.this.populateMinutes();
            }
        });
        this.minutePicker.setOnSelectListener(new DatePickerView.OnItemSelectListener() {
            @Override
            public void onItemSelected(String value) {
                DateRangePicker.this.selectedCalendar.set(Calendar.MINUTE, Integer.parseInt(value));
            }
        });
    }

    /**
     * Runs when the year wheel changes. The start year offers startMonth to 12, the end year 1 to
     * endMonth, and any year in between all twelve months. The first month is then chosen, and the
     * lower wheels are rebuilt through populateDays.
     */
    private void populateMonths() {
        this.months.clear();
        int year = this.selectedCalendar.get(Calendar.YEAR);
        if (year == this.startYear) {
            for (int month = this.startMonth; month <= MAX_MONTH; month++) {
                this.months.add(formatNumber(month));
            }
        } else if (year == this.endYear) {
            for (int month = 1; month <= this.endMonth; month++) {
                this.months.add(formatNumber(month));
            }
        } else {
            for (int month = 1; month <= MAX_MONTH; month++) {
                this.months.add(formatNumber(month));
            }
        }
        // Day 1 is set before the month for the same reason as in restoreSelection: a lenient
        // calendar on day 31 would otherwise roll over into the following month.
        this.selectedCalendar.set(Calendar.DAY_OF_MONTH, 1);
        this.selectedCalendar.set(Calendar.MONTH, Integer.parseInt(this.months.get(0)) - 1);
        this.monthPicker.setData(this.months);
        this.monthPicker.setSelected(0);
        // The day rebuild is posted to run 100 ms later on the UI thread instead of inline. Each
        // populate step posts the next one the same way, so the day, hour and minute wheels update
        // one after another.
        this.monthPicker.postDelayed(new Runnable() {
            @Override
            public void run() {
                DateRangePicker.this.populateDays();
            }
        }, 100);
    }

    private void populateDays() {
        this.days.clear();
        int year = this.selectedCalendar.get(Calendar.YEAR);
        int month = this.selectedCalendar.get(Calendar.MONTH) + 1;
        // Example: selecting the start year and month with startDay 28 in a 30-day month gives
        // "28" to "30". The end month gives "01" up to endDay.
        if (year == this.startYear && month == this.startMonth) {
            for (int day = this.startDay; day <= this.selectedCalendar.getActualMaximum(Calendar.DATE); day++) {
                this.days.add(formatNumber(day));
            }
        } else if (year == this.endYear && month == this.endMonth) {
            for (int day = 1; day <= this.endDay; day++) {
                this.days.add(formatNumber(day));
            }
        } else {
            for (int day = 1; day <= this.selectedCalendar.getActualMaximum(Calendar.DATE); day++) {
                this.days.add(formatNumber(day));
            }
        }
        // The calendar is moved to the first listed day so that it matches the wheel after
        // setSelected(0).
        this.selectedCalendar.set(Calendar.DAY_OF_MONTH, Integer.parseInt(this.days.get(0)));
        this.dayPicker.setData(this.days);
        this.dayPicker.setSelected(0);
        this.dayPicker.postDelayed(new Runnable() {
            @Override
            public void run() {
                DateRangePicker.this.populateHours();
            }
        }, 100);
    }

    private void populateHours() {
        // With the hour bit clear, the hour wheel and the hour in selectedCalendar are left as
        // they are, but the posted step below still runs so the minute wheel is refreshed.
        if ((this.selectedUnits & TimeUnit.HOUR.bit) == TimeUnit.HOUR.bit) {
            this.hours.clear();
            int year = this.selectedCalendar.get(Calendar.YEAR);
            int month = this.selectedCalendar.get(Calendar.MONTH) + 1;
            int day = this.selectedCalendar.get(Calendar.DATE);
            // Only the exact start day limits the hours from below, and only the exact end day
            // limits them from above. Every other day offers 0 to 23.
            if (year == this.startYear && month == this.startMonth && day == this.startDay) {
                for (int hour = this.startHour; hour <= MAX_HOUR; hour++) {
                    this.hours.add(formatNumber(hour));
                }
            } else if (year == this.endYear && month == this.endMonth && day == this.endDay) {
                for (int hour = MIN_HOUR; hour <= this.endHour; hour++) {
                    this.hours.add(formatNumber(hour));
                }
            } else {
                for (int hour = MIN_HOUR; hour <= MAX_HOUR; hour++) {
                    this.hours.add(formatNumber(hour));
                }
            }
            this.selectedCalendar.set(Calendar.HOUR_OF_DAY, Integer.parseInt(this.hours.get(0)));
            this.hourPicker.setData(this.hours);
            this.hourPicker.setSelected(0);
        }
        this.hourPicker.postDelayed(new Runnable() {
            @Override
            public void run() {
                DateRangePicker.this.populateMinutes();
            }
        }, 100);
    }

    private void populateMinutes() {
        // As with hours, a clear minute bit leaves the minute wheel untouched, yet the scroll
        // locks are still refreshed below.
        if ((this.selectedUnits & TimeUnit.MINUTE.bit) == TimeUnit.MINUTE.bit) {
            this.minutes.clear();
            int year = this.selectedCalendar.get(Calendar.YEAR);
            int month = this.selectedCalendar.get(Calendar.MONTH) + 1;
            int day = this.selectedCalendar.get(Calendar.DAY_OF_MONTH);
            int hour = this.selectedCalendar.get(Calendar.HOUR_OF_DAY);
            // Minutes are bounded only when all four higher fields equal the start or end fields.
            // For example, the start hour with startMinute 45 gives "45" to "59".
            if (year == this.startYear && month == this.startMonth && day == this.startDay && hour == this.startHour) {
                for (int minute = this.startMinute; minute <= MAX_MINUTE; minute++) {
                    this.minutes.add(formatNumber(minute));
                }
            } else if (year == this.endYear && month == this.endMonth && day == this.endDay && hour == this.endHour) {
                for (int minute = MIN_MINUTE; minute <= this.endMinute; minute++) {
                    this.minutes.add(formatNumber(minute));
                }
            } else {
                for (int minute = MIN_MINUTE; minute <= MAX_MINUTE; minute++) {
                    this.minutes.add(formatNumber(minute));
                }
            }
            this.selectedCalendar.set(Calendar.MINUTE, Integer.parseInt(this.minutes.get(0)));
            this.minutePicker.setData(this.minutes);
            this.minutePicker.setSelected(0);
        }
        // This ends the chain started by any wheel change, so the scroll locks reflect every list
        // just rebuilt.
        updateScrollable();
    }

    private void updateScrollable() {
        // A wheel with one entry or fewer is locked. The hour and minute wheels are also locked
        // while their bit is clear, even when their list holds more entries.
        this.yearPicker.setCanScroll(this.years.size() > 1);
        this.monthPicker.setCanScroll(this.months.size() > 1);
        this.dayPicker.setCanScroll(this.days.size() > 1);
        this.hourPicker.setCanScroll(this.hours.size() > 1 && (this.selectedUnits & TimeUnit.HOUR.bit) == TimeUnit.HOUR.bit);
        this.minutePicker.setCanScroll(this.minutes.size() > 1 && (this.selectedUnits & TimeUnit.MINUTE.bit) == TimeUnit.MINUTE.bit);
    }

    /**
     * Each given unit's bit is cleared, so passing HOUR and MINUTE gives 0 however often it is
     * done. A null or empty argument resets to both bits, 1 + 2 = 3.
     */
    private int toggleUnits(TimeUnit... units) {
        if (units != null && units.length != 0) {
            for (TimeUnit unit : units) {
                // Clearing uses AND with the bit's complement, so a unit that is already clear
                // stays clear and the other unit's bit is untouched.
                this.selectedUnits &= ~unit.bit;
            }
        } else {
            this.selectedUnits = TimeUnit.HOUR.bit + TimeUnit.MINUTE.bit;
        }
        return this.selectedUnits;
    }

    /**
     * The argument must start with "yyyy-MM-dd". SimpleDateFormat.parse(String) ignores trailing
     * text, so "yyyy-MM-dd HH:mm" passes too. A failing argument sets valid to false, which
     * disables later calls. When start is not before end, the method does nothing. computeDiffs
     * must run before fillData, which reads the split fields. restoreSelection must follow
     * fillData because it refills the lists created there.
     */
    public void show(String value) {
        if (!this.valid) {
            return;
        }
        if (!isValidFormat(value, "yyyy-MM-dd")) {
            this.valid = false;
        } else if (this.startCalendar.getTime().getTime() >= this.endCalendar.getTime().getTime()) {
        } else {
            this.valid = true;
            computeDiffs();
            fillData();
            setListeners();
            restoreSelection(value);
            this.dialog.show();
        }
    }

    /**
     * Call this before show(), because fillData reads selectedUnits. True resets both bits. False
     * clears both bits.
     */
    public void setTimeVisible(boolean showTime) {
        if (!this.valid) {
            return;
        }
        if (showTime) {
            // An empty array takes toggleUnits' reset branch, turning both bits back on.
            toggleUnits(new TimeUnit[0]);
            this.hourPicker.setVisibility(View.VISIBLE);
            this.hourLabel.setVisibility(View.VISIBLE);
            this.minutePicker.setVisibility(View.VISIBLE);
            this.minuteLabel.setVisibility(View.VISIBLE);
            return;
        }
        // Both bits are cleared, so fillData puts only the start hour and minute into these hidden
        // wheels.
        toggleUnits(TimeUnit.HOUR, TimeUnit.MINUTE);
        this.hourPicker.setVisibility(View.GONE);
        this.hourLabel.setVisibility(View.GONE);
        this.minutePicker.setVisibility(View.GONE);
        this.minuteLabel.setVisibility(View.GONE);
    }

    public void setLoop(boolean loop) {
        if (!this.valid) {
            return;
        }
        // The loop flag goes to all five wheels; how looping behaves is up to DatePickerView.
        this.yearPicker.setIsLoop(loop);
        this.monthPicker.setIsLoop(loop);
        this.dayPicker.setIsLoop(loop);
        this.hourPicker.setIsLoop(loop);
        this.minutePicker.setIsLoop(loop);
    }

    /**
     * value is "yyyy-MM-dd", optionally followed by " HH:mm". The date fields go to setSelected
     * exactly as written, so they must be zero-padded like the wheel entries ("03", not "3").
     * Fields are set in year, month, day, hour, minute order because each list's bounds depend on
     * the values already set. The time applies only when splitting on the space yields two parts,
     * and only to units whose bit is set.
     */
    public void restoreSelection(String value) {
        if (!this.valid) {
            return;
        }
        // parts[0] is the date and parts[1], if present, is the time. The split fields are used
        // both as the text to select and, once parsed, as the calendar values.
        String[] parts = value.split(" ");
        String[] dateParts = parts[0].split("-");
        // setSelected(String) selects by entry text, so the year must appear in the list fillData
        // built.
        this.yearPicker.setSelected(dateParts[0]);
        this.selectedCalendar.set(Calendar.YEAR, Integer.parseInt(dateParts[0]));
        // The year is read back from the calendar, so every comparison below uses the same value
        // that selectedCalendar holds.
        int year = this.selectedCalendar.get(Calendar.YEAR);
        this.months.clear();
        if (year == this.startYear) {
            // When start and end share a year, the months are capped at endMonth. For example,
            // start month 3 and end month 7 in one year give "03" to "07"; if the years differ,
            // the start year runs to 12.
            for (int month = this.startMonth; month <= (year == this.endYear ? this.endMonth : MAX_MONTH); month++) {
                this.months.add(formatNumber(month));
            }
        } else if (year == this.endYear) {
            for (int month = 1; month <= this.endMonth; month++) {
                this.months.add(formatNumber(month));
            }
        } else {
            for (int month = 1; month <= MAX_MONTH; month++) {
                this.months.add(formatNumber(month));
            }
        }
        this.monthPicker.setData(this.months);
        this.monthPicker.setSelected(dateParts[1]);
        // Text month is 1-based and Calendar.MONTH is 0-based. Day 1 first, so a start day of 31
        // does not roll the lenient calendar past a shorter month.
        this.selectedCalendar.set(Calendar.DAY_OF_MONTH, 1);
        this.selectedCalendar.set(Calendar.MONTH, Integer.parseInt(dateParts[1]) - 1);
        int month = this.selectedCalendar.get(Calendar.MONTH) + 1;
        this.days.clear();
        if (year == this.startYear && month == this.startMonth) {
            // The same start-and-end capping applies to days. When the chosen month is both the
            // start and the end month, days run from startDay to endDay; otherwise the start month
            // runs to the month's last day.
            for (int day = this.startDay; day <= (year == this.endYear && month == this.endMonth ? this.endDay : this.selectedCalendar.getActualMaximum(Calendar.DATE)); day++) {
                this.days.add(formatNumber(day));
            }
        } else if (year == this.endYear && month == this.endMonth) {
            for (int day = 1; day <= this.endDay; day++) {
                this.days.add(formatNumber(day));
            }
        } else {
            for (int day = 1; day <= this.selectedCalendar.getActualMaximum(Calendar.DATE); day++) {
                this.days.add(formatNumber(day));
            }
        }
        this.dayPicker.setData(this.days);
        this.dayPicker.setSelected(dateParts[2]);
        this.selectedCalendar.set(Calendar.DAY_OF_MONTH, Integer.parseInt(dateParts[2]));
        // The time is restored only when splitting on spaces gives exactly two parts, so a
        // date-only value leaves the hour and minute wheels as fillData set them.
        if (parts.length == 2) {
            String[] timeParts = parts[1].split(":");
            if ((this.selectedUnits & TimeUnit.HOUR.bit) == TimeUnit.HOUR.bit) {
                int day = this.selectedCalendar.get(Calendar.DATE);
                this.hours.clear();
                if (year == this.startYear && month == this.startMonth && day == this.startDay) {
                    // When the chosen day is both the start and the end day, hours run from
                    // startHour to endHour. Otherwise the start day runs to 23.
                    for (int hour = this.startHour; hour <= (year == this.endYear && month == this.endMonth && day == this.endDay ? this.endHour : MAX_HOUR); hour++) {
                        this.hours.add(formatNumber(hour));
                    }
                } else if (year == this.endYear && month == this.endMonth && day == this.endDay) {
                    for (int hour = MIN_HOUR; hour <= this.endHour; hour++) {
                        this.hours.add(formatNumber(hour));
                    }
                } else {
                    for (int hour = MIN_HOUR; hour <= MAX_HOUR; hour++) {
                        this.hours.add(formatNumber(hour));
                    }
                }
                this.hourPicker.setData(this.hours);
                this.hourPicker.setSelected(timeParts[0]);
                this.selectedCalendar.set(Calendar.HOUR_OF_DAY, Integer.parseInt(timeParts[0]));
            }
            if ((this.selectedUnits & TimeUnit.MINUTE.bit) == TimeUnit.MINUTE.bit) {
                int day = this.selectedCalendar.get(Calendar.DATE);
                int hour = this.selectedCalendar.get(Calendar.HOUR_OF_DAY);
                this.minutes.clear();
                // This is the negated start test, so this first branch covers every hour except
                // the start hour, and the start-hour case comes last.
                if (year != this.startYear || month != this.startMonth || day != this.startDay || hour != this.startHour) {
                    if (year == this.endYear && month == this.endMonth && day == this.endDay && hour == this.endHour) {
                        for (int minute = MIN_MINUTE; minute <= this.endMinute; minute++) {
                            this.minutes.add(formatNumber(minute));
                        }
                    } else {
                        for (int minute = MIN_MINUTE; minute <= MAX_MINUTE; minute++) {
                            this.minutes.add(formatNumber(minute));
                        }
                    }
                } else {
                    // Example: start and end both fall in the same hour, at minutes 10 and 40,
                    // giving "10" to "40". The start hour alone, when it is not the end hour, runs
                    // from startMinute to 59.
                    for (int minute = this.startMinute; minute <= (year == this.endYear && month == this.endMonth && day == this.endDay && hour == this.endHour ? this.endMinute : MAX_MINUTE); minute++) {
                        this.minutes.add(formatNumber(minute));
                    }
                }
                this.minutePicker.setData(this.minutes);
                this.minutePicker.setSelected(timeParts[1]);
                this.selectedCalendar.set(Calendar.MINUTE, Integer.parseInt(timeParts[1]));
            }
        }
        updateScrollable();
    }

    private boolean isValidFormat(String value, String pattern) {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(pattern, Locale.CHINA);
        try {
            // Strict parsing rejects out-of-range fields such as month 13 instead of rolling them
            // into the next year.
            simpleDateFormat.setLenient(false);
            simpleDateFormat.parse(value);
            return true;
        } catch (Exception unused) {
            return false;
        }
    }

    /**
     * Receives selectedCalendar formatted as "yyyy-MM-dd HH:mm", including the hour and minute
     * fields even when those wheels are hidden.
     */
    public interface OnDatePickedListener {
        void onDateSelected(String date);
    }

    /**
     * The values are bit flags combined in selectedUnits by addition and cleared with a mask. Each one must stay a
     * distinct power of two, or the masks overlap.
     */
    public enum TimeUnit {
        HOUR(1),
        MINUTE(2);
        
        public int bit;

        private TimeUnit(int bit) {
            this.bit = bit;
        }
    }
}
