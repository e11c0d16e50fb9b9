/*
 * Connects the dialog's view fields and click handlers to its inflated view. The constructor looks
 * up each id, assigns the fields and installs listeners that call the matching dialog methods;
 * unbind undoes both. Each clickable view is also stored in this class's own fields so unbind can
 * detach its listener after the dialog's fields are cleared. agreement_ll and submit_btn are
 * stored only here because the dialog has no field for them.
 */
package com.sollera.android.activity.easyrent;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sollera.android.R;

public class MonthlyRentContinueDialogFragment_ViewBinding implements Unbinder {
    private MonthlyRentContinueDialogFragment target;

    /**
     * One field per clickable view, kept only so that unbind can remove that view's listener.
     */
    private View view7f090052;
    private View view7f090058;
    private View view7f09075f;
    private View view7f090050;
    private View view7f090591;

    @UiThread
    public MonthlyRentContinueDialogFragment_ViewBinding(final MonthlyRentContinueDialogFragment target, View source) {
        this.target = target;

        View view;
        target.continueDurationNameTv = Utils.findRequiredViewAsType(source, R.id.continue_duration_name_tv, "field 'continueDurationNameTv'", TextView.class);
        target.continueTermEndAtTv = Utils.findRequiredViewAsType(source, R.id.continue_term_end_at_tv, "field 'continueTermEndAtTv'", TextView.class);
        target.recommandUserEt = Utils.findRequiredViewAsType(source, R.id.recommand_user_et, "field 'recommandUserEt'", TextView.class);
        // The agreement text is both a field and a click target, so it is found once as a plain
        // view and then cast to TextView.
        view = Utils.findRequiredView(source, R.id.agreement_tv, "field 'agreementTv' and method 'agreement_tv'");
        target.agreementTv = Utils.castView(view, R.id.agreement_tv, "field 'agreementTv'", TextView.class);
        view7f090052 = view;
        // Each handler is wrapped in ButterKnife's debouncing listener, which ignores repeat taps
        // that arrive before the previous tap has been handled.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.agreement_tv();
            }
        });
        target.agreementCheckIv = Utils.findRequiredViewAsType(source, R.id.agreement_check_iv, "field 'agreementCheckIv'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.alipay_tv, "field 'alipayTv' and method 'alipay_tv'");
        target.alipayTv = Utils.castView(view, R.id.alipay_tv, "field 'alipayTv'", TextView.class);
        view7f090058 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.alipay_tv();
            }
        });
        view = Utils.findRequiredView(source, R.id.weixin_tv, "field 'weixinTv' and method 'weixin_tv'");
        target.weixinTv = Utils.castView(view, R.id.weixin_tv, "field 'weixinTv'", TextView.class);
        view7f09075f = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.weixin_tv();
            }
        });
        // agreement_ll has only a click handler, so it is kept here and not on the dialog.
        view = Utils.findRequiredView(source, R.id.agreement_ll, "method 'agreement_ll'");
        view7f090050 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.agreement_ll();
            }
        });
        // The submit button likewise has only a click handler.
        view = Utils.findRequiredView(source, R.id.submit_btn, "method 'submit_btn'");
        view7f090591 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.submit_btn();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        MonthlyRentContinueDialogFragment target = this.target;
        // Clearing target first makes a second unbind throw instead of running twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;



        // Fields are cleared first; then each stored view loses its listener, so the views no
        // longer reach the dialog through their handlers.
        target.continueDurationNameTv = null;
        target.continueTermEndAtTv = null;
        target.recommandUserEt = null;
        target.agreementTv = null;
        target.agreementCheckIv = null;
        target.alipayTv = null;
        target.weixinTv = null;

        view7f090052.setOnClickListener(null);
        view7f090052 = null;
        view7f090058.setOnClickListener(null);
        view7f090058 = null;
        view7f09075f.setOnClickListener(null);
        view7f09075f = null;
        view7f090050.setOnClickListener(null);
        view7f090050 = null;
        view7f090591.setOnClickListener(null);
        view7f090591 = null;

    }
}
