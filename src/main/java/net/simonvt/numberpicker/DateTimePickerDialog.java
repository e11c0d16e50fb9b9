/*
 * Shows a dialog with a day picker and an hour picker and reports the chosen hour as epoch
 * milliseconds, with minutes, seconds and milliseconds zeroed. The constructor fixes mStartDate,
 * labels each day offset from the start date and wires up both pickers. The two change listeners
 * then edit the shared Calendar mDate, one by adding the day difference and one by setting the
 * hour, and the submit button reads mDate. setDate maps a time back to a day index through
 * getBetweenDay. Closing the dialog is left to the callbacks, which receive it.
 */
package net.simonvt.numberpicker;

import android.app.Dialog;
import android.content.Context;
import android.text.format.DateFormat;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import java.util.Calendar;
import java.util.Date;

public class DateTimePickerDialog extends Dialog {
    private final NumberPicker mDateSpinner;
    private final NumberPicker mHourSpinner;
    /**
     * The constructor replaces this initial value with a Calendar set to the given time.
     */
    private Calendar mDate = Calendar.getInstance();
    private String[] mDateDisplayValues;
    private long mStartDate;

    private OnDateTimeSetListener mOnDateTimeSetListener;
    private OnDateTimeCancelListener mOnDateTimeCancelListener;
    private OnDateTimeChangedListener mOnDateTimeChangedListener;

    private ProgressBar loadingIcon;

    private TextView title;
    private Button cancel;
    private Button submit;

    public DateTimePickerDialog(Context context, long date, int minDate, int maxDate, int minHour, int maxHour) {
        super(context, R.style.SampleTheme_Light);
        setContentView(R.layout.datedialog);
        setCanceledOnTouchOutside(true);
        setCancelable(true);

        Calendar dateTime = Calendar.getInstance();
        dateTime.setTimeInMillis(date);
        mDate = dateTime;
        // Captured before the minutes are zeroed; getBetweenDay reads only the calendar day, so
        // the minutes do not change the index.
        mStartDate = mDate.getTimeInMillis();
        mDate.set(Calendar.SECOND, 0);
        mDate.set(Calendar.MINUTE, 0);
        mDate.set(Calendar.MILLISECOND, 0);

        this.minDate = minDate;
        this.maxDate = maxDate;
        this.minHour = minHour;
        this.maxHour = maxHour;

        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        // Despite its name this holds 50 dp in pixels, so the window is the screen width minus 50
        // dp, e.g. 1080 − 150 at density 3.
        int density = (int) (dm.density * 50 + 0.5f);
        getWindow().setLayout(dm.widthPixels - density, ViewGroup.LayoutParams.WRAP_CONTENT);

        title = (TextView) findViewById(R.id.title);
        submit = (Button) findViewById(R.id.submit);
        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Nothing happens without a listener, and this handler does not dismiss the dialog
                // itself. Zeroing again clears any minutes that setDate brought in.
                if (mOnDateTimeSetListener != null) {
                    mDate.set(Calendar.SECOND, 0);
                    mDate.set(Calendar.MINUTE, 0);
                    mDate.set(Calendar.MILLISECOND, 0);
                    mOnDateTimeSetListener.OnDateTimeSet(DateTimePickerDialog.this, mDate.getTimeInMillis());
                }
            }
        });
        cancel = (Button) findViewById(R.id.cancel);
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only this button reaches the cancel callback; the back key or a touch outside
                // closes the dialog without calling it.
                if (mOnDateTimeCancelListener != null) {
                    mOnDateTimeCancelListener.OnDateTimeCancel(DateTimePickerDialog.this);
                }
            }
        });
        loadingIcon = (ProgressBar) findViewById(R.id.loadingIcon);

        mDateSpinner = (NumberPicker) findViewById(R.id.np_date);
        mDateSpinner.setMinValue(minDate);
        mDateSpinner.setMaxValue(maxDate);
        // Indexed by day offset from mDate and sized to cover offsets 0 to maxDate.
        mDateDisplayValues = new String[maxDate + 1];
        Calendar c = Calendar.getInstance();
        int currday = c.get(Calendar.DAY_OF_YEAR);
        c.add(Calendar.DAY_OF_YEAR, 1);
        int nextday = c.get(Calendar.DAY_OF_YEAR);
        c.add(Calendar.DAY_OF_YEAR, 1);
        int dayafter = c.get(Calendar.DAY_OF_YEAR);
        // c starts one day before mDate, and each step of the loop adds a day first, so entry 0 is
        // mDate's own day. When mDate is today, entries 0 to 2 get the today, tomorrow and
        // day-after suffixes, and later entries show the weekday.
        c.setTimeInMillis(mDate.getTimeInMillis());
        c.add(Calendar.DAY_OF_YEAR, -1);
        for (int i = 0; i <= maxDate; i++) {
            c.add(Calendar.DAY_OF_YEAR, 1);
            if (currday == c.get(Calendar.DAY_OF_YEAR)) {
                mDateDisplayValues[i] = DateFormat.format("MM月dd日", c) + "  今天";
            } else if (nextday == c.get(Calendar.DAY_OF_YEAR)) {
                mDateDisplayValues[i] = DateFormat.format("MM月dd日", c) + "  明天";
            } else if (dayafter == c.get(Calendar.DAY_OF_YEAR)) {
                mDateDisplayValues[i] = DateFormat.format("MM月dd日", c) + "  后天";
            } else {
                mDateDisplayValues[i] = (String) DateFormat.format("MM月dd日  EE", c);
            }
        }
        mDateSpinner.setDisplayedValues(mDateDisplayValues);
        mDateSpinner.setValue(0);
        // mOnDateChangedListener is set by a field initializer, which Java runs before this
        // constructor body, so it is already assigned here.
        mDateSpinner.setOnValueChangedListener(mOnDateChangedListener);

        mHourSpinner = (NumberPicker) findViewById(R.id.np_hour);
        mHourSpinner.setMinValue(minHour);
        mHourSpinner.setMaxValue(maxHour);
        mHourSpinner.setFormatter(new NumberPicker.Formatter() {
            @Override
            public String format(int value) {
                return value + "点";
            }
        });
        mHourSpinner.setValue(mDate.get(Calendar.HOUR_OF_DAY));
        // Copies the spinner's value back so mDate holds the hour the spinner actually shows.
        mDate.set(Calendar.HOUR_OF_DAY, mHourSpinner.getValue());
        mHourSpinner.setOnValueChangedListener(mOnHourChangedListener);
    }

    public DateTimePickerDialog(Context context, long date) {
        // Offers days 0 to 17 from the start date and hours 10 to 17.
        this(context, date, 0, 17, 10, 17);
    }

    /**
     * Range limits taken from the constructor; getMaxDate reads maxDate and maxHour.
     */
    int minDate;
    int maxDate;
    int minHour;
    int maxHour;

    /**
     * The day index is the count of calendar days from the start date to date, e.g. a date two days
     * after the start date selects index 2.
     */
    public void setDate(long date) {
        // mDate keeps the minutes of date as given; they are zeroed only on submit.
        mDate.setTimeInMillis(date);
        int day = getBetweenDay(new Date(mStartDate), mDate.getTime());
        mDateSpinner.setValue(day);
        mHourSpinner.setValue(mDate.get(Calendar.HOUR_OF_DAY));
        mDate.set(Calendar.HOUR_OF_DAY, mHourSpinner.getValue());
    }

    /**
     * Counts from now rather than from the start date, e.g. maxDate 17 and maxHour 17 give 17 days
     * after today at 17:00:00.000.
     */
    public Calendar getMaxDate() {
        Calendar max = Calendar.getInstance();
        max.add(Calendar.DATE, maxDate);
        max.set(Calendar.HOUR_OF_DAY, maxHour);
        max.set(Calendar.MINUTE, 0);
        max.set(Calendar.SECOND, 0);
        max.set(Calendar.MILLISECOND, 0);
        return max;
    }

    public void showLoadingIcon() {
        loadingIcon.setVisibility(View.VISIBLE);
    }

    public void hideLoadingIcon() {
        loadingIcon.setVisibility(View.GONE);
    }

    private NumberPicker.OnValueChangeListener mOnDateChangedListener = new NumberPicker.OnValueChangeListener() {

        @Override
        public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
            // Adding the difference moves mDate by as many days as the picker moved, e.g. going
            // from index 2 to 5 adds 3 days and keeps the hour.
            mDate.add(Calendar.DATE, newVal - oldVal);
            onDateTimeChanged();
        }
    };

    private NumberPicker.OnValueChangeListener mOnHourChangedListener = new NumberPicker.OnValueChangeListener() {

        @Override
        public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
            // Sets the hour outright and leaves the day unchanged.
            mDate.set(Calendar.HOUR_OF_DAY, mHourSpinner.getValue());
            onDateTimeChanged();
        }
    };

    private NumberPicker.OnValueChangeListener mOnMinuteChangedListener = new NumberPicker.OnValueChangeListener() {

        @Override
        public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
            onDateTimeChanged();
        }
    };

    public interface OnDateTimeSetListener {
        void OnDateTimeSet(Dialog alertDialog, long date);
    }

    public interface OnDateTimeCancelListener {
        void OnDateTimeCancel(Dialog alertDialog);
    }

    public void setOnDateTimeSetListener(OnDateTimeSetListener callback) {
        mOnDateTimeSetListener = callback;
    }

    public void setOnDateTimeCancelListener(OnDateTimeCancelListener callback) {
        mOnDateTimeCancelListener = callback;
    }

    private void onDateTimeChanged() {
        if (mOnDateTimeChangedListener != null) {
            // Calendar.MONTH is zero-based, so January is passed as 0.
            mOnDateTimeChangedListener.onDateTimeChanged(mDate.get(Calendar.YEAR), mDate.get(Calendar.MONTH),
                    mDate.get(Calendar.DATE), mDate.get(Calendar.HOUR_OF_DAY), mDate.get(Calendar.MINUTE));
        }
    }

    public interface OnDateTimeChangedListener {
        void onDateTimeChanged(int year, int month, int day, int hour, int minute);
    }

    @Override
    public void setTitle(int titleId) {
        title.setText(titleId);
    }

    /**
     * Counts calendar days and ignores time of day; an endDate before startDate gives a negative
     * count. Example: from day 365 of a 365-day year to day 1 of the next, 1-365 gives -364, and
     * adding 365 gives 1.
     */
    public static int getBetweenDay(Date startDate, Date endDate) {
        Calendar fromCalendar = Calendar.getInstance();
        fromCalendar.setTime(startDate);
        Calendar toCalendar = Calendar.getInstance();
        toCalendar.setTime(endDate);
        // Starts from the difference in day of year, then the loops below correct for whole years
        // between the two years.
        int day = toCalendar.get(Calendar.DAY_OF_YEAR) - fromCalendar.get(Calendar.DAY_OF_YEAR);
        int year = toCalendar.get(Calendar.YEAR);
        if (fromCalendar.get(Calendar.YEAR) < year) {
            // Adds the length of each year from the start year up to the year before the target,
            // 366 for a leap year. After each add only the year is read, so the day-of-year
            // clamping that Calendar applies does not affect the count.
            do {
                day += fromCalendar.getActualMaximum(Calendar.DAY_OF_YEAR);
                fromCalendar.add(Calendar.YEAR, 1);
            } while (fromCalendar.get(Calendar.YEAR) != year);
        }
        // Runs when the start year is later, stepping back a year and subtracting that year's
        // length each time. For example, from day 2 to day 364 of the previous 365-day year gives
        // 362 − 365 = −3.
        while (fromCalendar.get(Calendar.YEAR) > year) {
            fromCalendar.add(Calendar.YEAR, -1);
            day -= fromCalendar.getActualMaximum(Calendar.DAY_OF_YEAR);
        }
        return day;
    }

}
