/*
 * List of feedback types read from base data; choosing one opens FeedbackActivity with that type's
 * key as its feedback code. afterViews shows a progress dialog and requests the base data, and
 * initBaseData closes the dialog and fills the adapter with the type map's entries.
 */
package com.sollera.android.activity.personal.feedback;

import android.widget.ListView;

import com.sollera.android.R;
import com.sollera.android.activity.base.BaseActivity;
import com.sollera.android.adapter.personal.FeedbackTypeAdapter;
import com.sollera.android.model.BaseData;
import com.sollera.android.service.BaseDataService;

import java.util.Map;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.ItemClick;
import org.androidannotations.annotations.ViewById;

@EActivity(R.layout.activity_feedback_type)
public class FeedbackTypeActivity extends BaseActivity {
    @ViewById
    ListView list;
    @Bean
    BaseDataService baseDataService;
    @Bean
    FeedbackTypeAdapter feedbackTypeAdapter;

    @AfterViews
    void afterViews() {
        list.setAdapter(feedbackTypeAdapter);

        showProgressDialog();
        // The subscription is registered with the activity, and initBaseData is the callback for
        // the loaded data.
        addSubscription(baseDataService.getBaseData(this::initBaseData));
    }

    @ItemClick
    void listItemClicked(Map.Entry<String, Integer> entry) {
        // Only the entry's key is passed on as the feedback code; the Integer value is not used
        // here.
        FeedbackActivity.startActivity(activity, entry.getKey());
    }

    public void initBaseData(BaseData baseData) {
        // The dialog is closed first, so it also closes when the result or the type map is null
        // and the list stays empty.
        dismissProgressDialog();
        if (baseData.getResult() != null
            && baseData.getResult().getFeedbackType() != null) {
            feedbackTypeAdapter.replaceAll(
                baseData.getResult().getFeedbackType().entrySet());
        }

    }
}
