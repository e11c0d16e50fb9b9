/*
 * Binds the password-login layout's views into a LoginUsingPasswordActivity's fields. It attaches
 * watchers to the phone and password inputs, and both call overloads named onTextChangedPhone. The
 * phone watcher passes three arguments and so reaches the formatting overload; the password
 * watcher passes one and reaches the overload that toggles the icons. The watched views and their
 * watchers are kept in this object's fields so that unbind can remove them after clearing the
 * activity's fields. A second unbind throws IllegalStateException.
 */
package com.sollera.android.activity.personal;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sollera.android.R;

public class LoginUsingPasswordActivity_ViewBinding implements Unbinder {
  /**
   * Nulled by unbind; a null value marks the binding as already released.
   */
  private LoginUsingPasswordActivity target;

  /**
   * Phone input, kept untyped so its watcher can be removed after the activity's field is cleared.
   */
  private View view7f09015a;

  private TextWatcher view7f09015aTextWatcher;

  /**
   * Password input, kept for the same reason as the phone input.
   */
  private View view7f0901bb;

  private TextWatcher view7f0901bbTextWatcher;

  @UiThread
  public LoginUsingPasswordActivity_ViewBinding(LoginUsingPasswordActivity target) {
    // Searches the activity's whole window via its decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginUsingPasswordActivity_ViewBinding(final LoginUsingPasswordActivity target,
      View source) {
    this.target = target;

    View view;
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.phone_act, "field 'phoneAct' and method 'onTextChangedPhone'");
    target.phoneAct = Utils.castView(view, R.id.phone_act, "field 'phoneAct'", AutoCompleteTextView.class);
    view7f09015a = view;
    view7f09015aTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        // Three arguments select the onTextChangedPhone(CharSequence, int, int) overload, which
        // formats the number and moves the cursor.
        target.onTextChangedPhone(p0, p1, p2);
      }

      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void afterTextChanged(Editable p0) {
      }
    };
    ((TextView) view).addTextChangedListener(view7f09015aTextWatcher);
    view = Utils.findRequiredView(source, R.id.password_et, "field 'passwordEt' and method 'onTextChangedPhone'");
    target.passwordEt = Utils.castView(view, R.id.password_et, "field 'passwordEt'", EditText.class);
    view7f0901bb = view;
    view7f0901bbTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        // One argument selects the onTextChangedPhone(CharSequence) overload, which handles the
        // password icons.
        target.onTextChangedPhone(p0);
      }

      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void afterTextChanged(Editable p0) {
      }
    };
    ((TextView) view).addTextChangedListener(view7f0901bbTextWatcher);
    target.submitBtn = Utils.findRequiredViewAsType(source, R.id.submit_btn, "field 'submitBtn'", Button.class);
    target.goFastLoginTv = Utils.findRequiredViewAsType(source, R.id.go_fast_login_tv, "field 'goFastLoginTv'", TextView.class);
    target.loginFailedLl = Utils.findRequiredViewAsType(source, R.id.login_failed_ll, "field 'loginFailedLl'", LinearLayout.class);
    target.clearPasswordIv = Utils.findRequiredViewAsType(source, R.id.clear_password_iv, "field 'clearPasswordIv'", ImageView.class);
    target.showPasswordIv = Utils.findRequiredViewAsType(source, R.id.show_password_iv, "field 'showPasswordIv'", ImageView.class);
    target.clearPhoneIv = Utils.findRequiredViewAsType(source, R.id.clear_phone_iv, "field 'clearPhoneIv'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LoginUsingPasswordActivity target = this.target;
    // A second call fails here instead of nulling fields a second time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleTv = null;
    target.phoneAct = null;
    target.passwordEt = null;
    target.submitBtn = null;
    target.goFastLoginTv = null;
    target.loginFailedLl = null;
    target.clearPasswordIv = null;
    target.showPasswordIv = null;
    target.clearPhoneIv = null;

    ((TextView) view7f09015a).removeTextChangedListener(view7f09015aTextWatcher);
    view7f09015aTextWatcher = null;
    view7f09015a = null;
    ((TextView) view7f0901bb).removeTextChangedListener(view7f0901bbTextWatcher);
    view7f0901bbTextWatcher = null;
    view7f0901bb = null;
  }
}
