// Stand-in for Android-PickerView's WheelView (com.contrarywind:wheelview, not served): a list of
// the adapter's items with the current one marked; tapping an item selects it and reports it.
package com.contrarywind.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.contrarywind.adapter.WheelAdapter;
import com.contrarywind.listener.OnItemSelectedListener;

public class WheelView extends LinearLayout {

    private WheelAdapter<?> adapter;
    private OnItemSelectedListener listener;
    private int currentItem;
    private boolean cyclic = true;

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public void setAdapter(WheelAdapter<?> adapter) {
        this.adapter = adapter;
        currentItem = 0;
        render();
    }

    public WheelAdapter<?> getAdapter() {
        return adapter;
    }

    /**
     * The flag is stored, but render never reads it, so the items never loop, unlike the library's
     * cyclic wheel.
     */
    public void setCyclic(boolean cyclic) {
        this.cyclic = cyclic;
    }

    public void setCurrentItem(int currentItem) {
        if (adapter != null && currentItem >= 0 && currentItem < adapter.getItemsCount()) {
            this.currentItem = currentItem;
            render();
        }
    }

    public int getCurrentItem() {
        return currentItem;
    }

    public void setOnItemSelectedListener(OnItemSelectedListener listener) {
        this.listener = listener;
    }

    /**
     * Every item becomes a plain TextView row, all shown at once, rather than the library's
     * scrolling wheel.
     */
    private void render() {
        removeAllViews();
        if (adapter == null) {
            return;
        }
        for (int i = 0; i < adapter.getItemsCount(); i++) {
            final int index = i;
            TextView item = new TextView(getContext());
            item.setGravity(Gravity.CENTER);
            item.setText(String.valueOf(adapter.getItem(i)));
            item.setTextColor(i == currentItem ? Color.BLACK : Color.GRAY);
            item.setOnClickListener(v -> {
                setCurrentItem(index);
                if (listener != null) {
                    listener.onItemSelected(index);
                }
            });
            addView(item);
        }
    }
}
