/*
 * Dialog that shows the message from a PublicInfoEvent argument. Its submit button opens the
 * event's URL in ADWebViewActivity and closes the dialog. Its off button just closes it.
 */
package com.sollera.android.activity.main;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.sollera.android.R;
import com.sollera.android.activity.base.BaseDialogFragment;
import com.sollera.android.event.PublicInfoEvent;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.FragmentArg;
import org.androidannotations.annotations.ViewById;

/**
 * No layout is given here; onCreateView inflates public_info_dialog itself.
 */
@EFragment
public class PublicInfoDialog extends BaseDialogFragment {
    @FragmentArg
    PublicInfoEvent model;
    @ViewById
    TextView message;
    @ViewById
    Button submit;
    @ViewById
    Button off;

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        return inflater.inflate(R.layout.public_info_dialog, container, false);
    }

    @AfterViews
    void afterViews() {
        // Back press and outside taps may close the dialog.
        setCancelable(true);
        message.setText(model.getMessage());
    }

    @Click
    void submit() {
        // The page opens before dismissing, while getActivity still returns the host activity.
        ADWebViewActivity.startActivity(getActivity(), model.getUrl());
        dismissAllowingStateLoss();
    }

    @Click
    void off() {
        dismissAllowingStateLoss();
    }

}
