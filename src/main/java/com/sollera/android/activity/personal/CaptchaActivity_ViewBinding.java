/*
 * Binds CaptchaActivity's views, looked up in the activity's decor view by default, and forwards
 * each text change of codeEt to onTextChangedCode through a TextWatcher. ButterKnife.bind in
 * CaptchaActivity resolves to this class. unbind reverses the work: it nulls every bound field,
 * detaches the watcher and may be called only once.
 */
package com.sollera.android.activity.personal;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sollera.android.R;

public class CaptchaActivity_ViewBinding implements Unbinder {
  private CaptchaActivity target;

  /**
   * Kept so that unbind can remove the same watcher instance from the same view.
   */
  private View codeEtView;
  private TextWatcher codeEtTextWatcher;

  @UiThread
  public CaptchaActivity_ViewBinding(CaptchaActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CaptchaActivity_ViewBinding(final CaptchaActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup fails when its id is missing or the view has another type, so the
    // layout must contain every id listed here.
    target.codeTv1 = Utils.findRequiredViewAsType(source, R.id.code_tv_1, "field 'codeTv1'", TextView.class);
    target.codeTv2 = Utils.findRequiredViewAsType(source, R.id.code_tv_2, "field 'codeTv2'", TextView.class);
    target.codeTv3 = Utils.findRequiredViewAsType(source, R.id.code_tv_3, "field 'codeTv3'", TextView.class);
    target.codeTv4 = Utils.findRequiredViewAsType(source, R.id.code_tv_4, "field 'codeTv4'", TextView.class);
    target.codeTv5 = Utils.findRequiredViewAsType(source, R.id.code_tv_5, "field 'codeTv5'", TextView.class);
    target.codeTv6 = Utils.findRequiredViewAsType(source, R.id.code_tv_6, "field 'codeTv6'", TextView.class);
    view = Utils.findRequiredView(source, R.id.code_et, "field 'codeEt' and method 'onTextChangedCode'");
    target.codeEt = Utils.castView(view, R.id.code_et, "field 'codeEt'", EditText.class);
    codeEtView = view;
    codeEtTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        target.onTextChangedCode(p0);
      }

      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void afterTextChanged(Editable p0) {
      }
    };
    ((TextView) view).addTextChangedListener(codeEtTextWatcher);
    target.getSmsCodeTv = Utils.findRequiredViewAsType(source, R.id.get_sms_code_tv, "field 'getSmsCodeTv'", TextView.class);
    target.codeFl = Utils.findRequiredViewAsType(source, R.id.code_fl, "field 'codeFl'", FrameLayout.class);
    target.noteTv = Utils.findRequiredViewAsType(source, R.id.note_tv, "field 'noteTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CaptchaActivity target = this.target;
    // target is cleared on the first call, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Fields are nulled and the watcher removed so the binding holds no views after unbinding, and
    // later text edits no longer reach the activity.
    target.codeTv1 = null;
    target.codeTv2 = null;
    target.codeTv3 = null;
    target.codeTv4 = null;
    target.codeTv5 = null;
    target.codeTv6 = null;
    target.codeEt = null;
    target.getSmsCodeTv = null;
    target.codeFl = null;
    target.noteTv = null;

    ((TextView) codeEtView).removeTextChangedListener(codeEtTextWatcher);
    codeEtTextWatcher = null;
    codeEtView = null;
  }
}
