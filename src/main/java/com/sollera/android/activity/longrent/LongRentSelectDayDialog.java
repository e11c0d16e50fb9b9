package com.sollera.android.activity.longrent;

import com.sollera.android.activity.base.BaseDialogFragment;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EFragment;

/**
 * Long-rent day picker dialog. Only its generated subclass names it; no screen shows it, and it
 * binds no views, so it opens as the plain dialog of BaseDialogFragment.
 */
@EFragment
public class LongRentSelectDayDialog extends BaseDialogFragment {

    @AfterViews
    void afterViews() {
        setCancelable(true);
    }
}
