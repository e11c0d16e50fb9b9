/*
 * Binds the login layout's views into a LoginActivity's fields and attaches text watchers to the
 * phone and code inputs. Each watcher forwards only onTextChanged to the activity. The constructor
 * looks up each required view in a source view, which by default is the activity's window decor
 * view. It keeps the two watched views and their watchers in its own fields so that unbind can
 * detach them later. unbind clears every bound field on the activity and removes both watchers,
 * and it can succeed only once per binding.
 */
package com.sollera.android.activity.personal;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sollera.android.R;

public class LoginActivity_ViewBinding implements Unbinder {
  /**
   * Activity receiving the bound views; set to null by unbind, which is how a repeated unbind is
   * detected.
   */
  private LoginActivity target;

  /**
   * Phone input, kept here untyped so unbind can remove its watcher without going through the
   * activity's field, which unbind has already nulled by then.
   */
  private View view7f0901cc;

  /**
   * Held so that the exact same watcher instance can later be passed to removeTextChangedListener.
   */
  private TextWatcher view7f0901ccTextWatcher;

  private View view7f090172;

  private TextWatcher view7f090172TextWatcher;

  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target) {
    // Uses the decor view as the search root, so lookups cover the activity's whole window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    // Looked up once as a plain View because the same object serves two purposes: it is cast into
    // the typed field and it receives the watcher.
    view = Utils.findRequiredView(source, R.id.phone_et, "field 'phoneEt' and method 'onTextChangedPhone'");
    target.phoneEt = Utils.castView(view, R.id.phone_et, "field 'phoneEt'", EditText.class);
    view7f0901cc = view;
    view7f0901ccTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        // Forwards the text, start and before arguments and drops count; beforeTextChanged and
        // afterTextChanged do nothing.
        target.onTextChangedPhone(p0, p1, p2);
      }

      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void afterTextChanged(Editable p0) {
      }
    };
    ((TextView) view).addTextChangedListener(view7f0901ccTextWatcher);
    target.phoneV = Utils.findRequiredView(source, R.id.phone_v, "field 'phoneV'");
    target.submitBtn = Utils.findRequiredViewAsType(source, R.id.submit_btn, "field 'submitBtn'", Button.class);
    target.codeTv1 = Utils.findRequiredViewAsType(source, R.id.code_tv_1, "field 'codeTv1'", TextView.class);
    target.codeTv2 = Utils.findRequiredViewAsType(source, R.id.code_tv_2, "field 'codeTv2'", TextView.class);
    target.codeTv3 = Utils.findRequiredViewAsType(source, R.id.code_tv_3, "field 'codeTv3'", TextView.class);
    target.codeTv4 = Utils.findRequiredViewAsType(source, R.id.code_tv_4, "field 'codeTv4'", TextView.class);
    target.codeTv5 = Utils.findRequiredViewAsType(source, R.id.code_tv_5, "field 'codeTv5'", TextView.class);
    target.codeTv6 = Utils.findRequiredViewAsType(source, R.id.code_tv_6, "field 'codeTv6'", TextView.class);
    view = Utils.findRequiredView(source, R.id.code_et, "field 'codeEt' and method 'onTextChangedCode'");
    target.codeEt = Utils.castView(view, R.id.code_et, "field 'codeEt'", EditText.class);
    view7f090172 = view;
    view7f090172TextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        // Only the new text is forwarded to the activity; the position and length arguments are
        // ignored.
        target.onTextChangedCode(p0);
      }

      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void afterTextChanged(Editable p0) {
      }
    };
    ((TextView) view).addTextChangedListener(view7f090172TextWatcher);
    target.codeFl = Utils.findRequiredViewAsType(source, R.id.code_fl, "field 'codeFl'", FrameLayout.class);
    target.getSmsCodeTv = Utils.findRequiredViewAsType(source, R.id.get_sms_code_tv, "field 'getSmsCodeTv'", TextView.class);
    target.loginUsingPasswordTv = Utils.findRequiredViewAsType(source, R.id.login_using_password_tv, "field 'loginUsingPasswordTv'", TextView.class);
    target.noteTv = Utils.findRequiredViewAsType(source, R.id.note_tv, "field 'noteTv'", TextView.class);
    target.phoneLl = Utils.findRequiredViewAsType(source, R.id.phone_ll, "field 'phoneLl'", LinearLayout.class);
    target.clearPhoneIv = Utils.findRequiredViewAsType(source, R.id.clear_phone_iv, "field 'clearPhoneIv'", ImageView.class);
    target.referrerInfoTv = Utils.findRequiredViewAsType(source, R.id.tv_referrer_info, "field 'referrerInfoTv'", TextView.class);
    target.referrerGetTv = Utils.findRequiredViewAsType(source, R.id.tv_get_referrer, "field 'referrerGetTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LoginActivity target = this.target;
    // A second call fails here with IllegalStateException instead of silently clearing fields a
    // second time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulled before any other step, so the guard above also trips if a later step in this method
    // throws.
    this.target = null;

    target.titleTv = null;
    target.phoneEt = null;
    target.phoneV = null;
    target.submitBtn = null;
    target.codeTv1 = null;
    target.codeTv2 = null;
    target.codeTv3 = null;
    target.codeTv4 = null;
    target.codeTv5 = null;
    target.codeTv6 = null;
    target.codeEt = null;
    target.codeFl = null;
    target.getSmsCodeTv = null;
    target.loginUsingPasswordTv = null;
    target.noteTv = null;
    target.phoneLl = null;
    target.clearPhoneIv = null;
    target.referrerInfoTv = null;
    target.referrerGetTv = null;

    ((TextView) view7f0901cc).removeTextChangedListener(view7f0901ccTextWatcher);
    view7f0901ccTextWatcher = null;
    view7f0901cc = null;
    ((TextView) view7f090172).removeTextChangedListener(view7f090172TextWatcher);
    view7f090172TextWatcher = null;
    view7f090172 = null;
  }
}
