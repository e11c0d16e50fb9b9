/*
 * Row view for one feedback type that shows only the value half of a key/value entry in its text
 * view; the key is not displayed.
 */
package com.sollera.android.adapter.personal;

import android.content.Context;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.sollera.android.R;

import java.util.Map;

import org.androidannotations.annotations.EViewGroup;
import org.androidannotations.annotations.ViewById;

@EViewGroup(R.layout.feedback_type_listview_items)
public class FeedbackTypeItemView
    extends RelativeLayout
{

    @ViewById
    public TextView text;

    public FeedbackTypeItemView(Context context) {
        super(context);
    }

    /**
     * The text field must already be assigned from the inflated layout, or setText runs on null;
     * the build method of the underscore subclass does that.
     */
    public void bind(Map.Entry<String, String> entry) {
        text.setText(entry.getValue());
    }
}
