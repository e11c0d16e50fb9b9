/*
 * Supplies list rows for feedback-type key/value pairs. It reuses the recycled row view when the
 * list offers one and otherwise builds a new one from the adapter's context, then binds the entry
 * at that position.
 */
package com.sollera.android.adapter.personal;

import android.view.View;
import android.view.ViewGroup;

import com.sollera.android.adapter.base.SimpleBaseAdapter;

import java.util.Map;

import org.androidannotations.annotations.EBean;

@EBean
public class FeedbackTypeAdapter extends SimpleBaseAdapter<Map.Entry<String,String>> {
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        FeedbackTypeItemView feedbackTypeItemView;
        if (convertView == null) {
            feedbackTypeItemView = FeedbackTypeItemView_.build(context);
        } else {
            // The cast assumes every recycled view came from this adapter.
            feedbackTypeItemView = (FeedbackTypeItemView) convertView;
        }

        feedbackTypeItemView.bind(getItem(position));
        return feedbackTypeItemView;
    }
}
