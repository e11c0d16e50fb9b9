// Stand-in for NumberPicker (net.simonvt:numberpicker, not served): a vertical picker of the whole
// numbers min..max, shown through the displayed values or the formatter; the arrows above and
// below step the value and report the change. Only the members the app calls.
package net.simonvt.numberpicker;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

public class NumberPicker extends LinearLayout {

    public interface OnValueChangeListener {
        void onValueChange(NumberPicker picker, int oldVal, int newVal);
    }

    public interface Formatter {
        String format(int value);
    }

    private final TextView valueTv;
    private int minValue;
    private int maxValue;
    private int value;
    private String[] displayedValues;
    private Formatter formatter;
    private OnValueChangeListener listener;

    public NumberPicker(Context context) {
        this(context, null);
    }

    public NumberPicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER_HORIZONTAL);
        TextView up = arrow(context, "▲");
        up.setOnClickListener(v -> step(-1));
        valueTv = new TextView(context);
        valueTv.setGravity(Gravity.CENTER);
        TextView down = arrow(context, "▼");
        down.setOnClickListener(v -> step(1));
        addView(up);
        addView(valueTv);
        addView(down);
    }

    private static TextView arrow(Context context, String text) {
        TextView view = new TextView(context);
        view.setGravity(Gravity.CENTER);
        view.setText(text);
        return view;
    }

    /**
     * Stepping stops at the minimum and maximum, unlike the library, which by default wraps round
     * from the last value to the first.
     */
    private void step(int delta) {
        int next = value + delta;
        if (next < minValue || next > maxValue) {
            return;
        }
        int old = value;
        setValue(next);
        if (listener != null) {
            listener.onValueChange(this, old, next);
        }
    }

    public int getValue() {
        return value;
    }

    public void setValue(int value) {
        this.value = Math.max(minValue, Math.min(maxValue, value));
        show();
    }

    public int getMinValue() {
        return minValue;
    }

    /**
     * Negative limits are accepted here, unlike the library, which throws IllegalArgumentException
     * for a minimum or maximum below zero.
     */
    public void setMinValue(int minValue) {
        this.minValue = minValue;
        if (value < minValue) {
            value = minValue;
        }
        show();
    }

    public int getMaxValue() {
        return maxValue;
    }

    public void setMaxValue(int maxValue) {
        this.maxValue = maxValue;
        if (value > maxValue) {
            value = maxValue;
        }
        show();
    }

    public String[] getDisplayedValues() {
        return displayedValues;
    }

    public void setDisplayedValues(String[] displayedValues) {
        this.displayedValues = displayedValues;
        show();
    }

    public void setFormatter(Formatter formatter) {
        this.formatter = formatter;
        show();
    }

    public void setOnValueChangedListener(OnValueChangeListener listener) {
        this.listener = listener;
    }

    private void show() {
        int index = value - minValue;
        if (displayedValues != null && index >= 0 && index < displayedValues.length) {
            valueTv.setText(displayedValues[index]);
        } else if (formatter != null) {
            valueTv.setText(formatter.format(value));
        } else {
            valueTv.setText(String.valueOf(value));
        }
    }
}
