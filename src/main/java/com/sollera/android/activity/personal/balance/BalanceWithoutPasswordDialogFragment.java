/*
 * Dialog that shows an optional message with cancel and confirm actions. Confirm opens the ID
 * verification screen with a fixed title, and both actions close the dialog.
 */
package com.sollera.android.activity.personal.balance;

import android.text.TextUtils;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.sollera.android.R;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.FragmentArg;
import org.androidannotations.annotations.ViewById;

@EFragment(R.layout.fragment_balance_without_password_dialog)
public class BalanceWithoutPasswordDialogFragment extends DialogFragment {

    @FragmentArg
    String dialogContent;

    @ViewById
    TextView content_tv;

    @AfterViews
    void afterViews() {
        // A null or empty argument leaves the text view showing whatever the layout defines.
        if (!TextUtils.isEmpty(dialogContent)) {
            content_tv.setText(dialogContent);
        }
    }

    @Click
    void cancel_tv() {
        dismissAllowingStateLoss();
    }

    @Click
    void submit_tv() {
        BalanceIdVerificationActivity_.intent(this).title("设置支付密码").start();
        // Dismissing with state loss allowed closes the dialog even after the host's state has
        // been saved, where a plain dismiss would throw.
        dismissAllowingStateLoss();
    }
}
