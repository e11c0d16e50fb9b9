// Stand-in for WheelView of com.contrarywind wheelview (not served here): a text view that shows the
// current item; a tap moves to the next item (wrapping only when cyclic) and reports the new index
// to the listener, as a finished scroll of the real wheel does.
package com.contrarywind.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;

import com.contrarywind.adapter.WheelAdapter;
import com.contrarywind.listener.OnItemSelectedListener;

public class WheelView extends TextView {
    private WheelAdapter<?> adapter;
    private boolean cyclic = true;
    private int currentItem;
    private OnItemSelectedListener listener;

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
        setOnClickListener(v -> {
            if (adapter == null || adapter.getItemsCount() == 0) {
                return;
            }
            int next = currentItem + 1;
            if (next >= adapter.getItemsCount()) {
                if (!cyclic) {
                    return;
                }
                next = 0;
            }
            setCurrentItem(next);
            if (listener != null) {
                listener.onItemSelected(currentItem);
            }
        });
    }

    public void setAdapter(WheelAdapter<?> adapter) {
        this.adapter = adapter;
        setCurrentItem(0);
    }

    public void setCyclic(boolean cyclic) {
        this.cyclic = cyclic;
    }

    public void setCurrentItem(int currentItem) {
        this.currentItem = currentItem;
        Object item = adapter == null ? null : adapter.getItem(currentItem);
        setText(item == null ? "" : String.valueOf(item));
    }

    public void setOnItemSelectedListener(OnItemSelectedListener listener) {
        this.listener = listener;
    }
}
