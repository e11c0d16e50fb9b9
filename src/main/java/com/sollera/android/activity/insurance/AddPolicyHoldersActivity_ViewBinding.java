/*
 * Connects each view field of AddPolicyHoldersActivity to the view with the matching id in the
 * layout, checking its type, and clears those fields on unbind. The one-argument constructor
 * searches the activity's window decor view. Unbind works only once.
 */
package com.sollera.android.activity.insurance;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sollera.android.R;

public class AddPolicyHoldersActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity. unbind sets it to null, which marks the bindings as cleared.
   */
  private AddPolicyHoldersActivity target;

  @UiThread
  public AddPolicyHoldersActivity_ViewBinding(AddPolicyHoldersActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup fails with the field name in its message if the id is missing or the view has
   * another type. So a layout change that drops or retypes one of these views shows up when
   * binding.
   */
  @UiThread
  public AddPolicyHoldersActivity_ViewBinding(AddPolicyHoldersActivity target, View source) {
    this.target = target;

    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    target.etCredentialsNo = Utils.findRequiredViewAsType(source, R.id.et_credentials_no, "field 'etCredentialsNo'", EditText.class);
    target.tvInsuranceBeginAt = Utils.findRequiredViewAsType(source, R.id.tv_insurance_begin_at, "field 'tvInsuranceBeginAt'", TextView.class);
    target.tvInsuranceEndAt = Utils.findRequiredViewAsType(source, R.id.tv_insurance_end_at, "field 'tvInsuranceEndAt'", TextView.class);
    target.rvInsuredInfos = Utils.findRequiredViewAsType(source, R.id.rv_insured_infos, "field 'rvInsuredInfos'", RecyclerView.class);
    target.rvPassengers = Utils.findRequiredViewAsType(source, R.id.rv_passengers, "field 'rvPassengers'", RecyclerView.class);
    target.ivAdd = Utils.findRequiredViewAsType(source, R.id.iv_add, "field 'ivAdd'", ImageView.class);
    target.ivReduce = Utils.findRequiredViewAsType(source, R.id.iv_reduce, "field 'ivReduce'", ImageView.class);
    target.tvTotalPrice = Utils.findRequiredViewAsType(source, R.id.tv_total_price, "field 'tvTotalPrice'", TextView.class);
    target.tvPriceDetail = Utils.findRequiredViewAsType(source, R.id.tv_price_detail, "field 'tvPriceDetail'", TextView.class);
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", TextView.class);
    target.llyInsuranceInfo = Utils.findRequiredViewAsType(source, R.id.lly_insurance_info, "field 'llyInsuranceInfo'", LinearLayout.class);
    target.llyPrice = Utils.findRequiredViewAsType(source, R.id.lly_price_view, "field 'llyPrice'", LinearLayout.class);
    target.cbRead = Utils.findRequiredViewAsType(source, R.id.cb_read, "field 'cbRead'", CheckBox.class);
    target.llyReadInstruction = Utils.findRequiredViewAsType(source, R.id.lly_read_instruction, "field 'llyReadInstruction'", LinearLayout.class);
  }

  /**
   * Sets every view field to null so the activity no longer holds the views. A second call throws
   * IllegalStateException because target is already null.
   */
  @Override
  @CallSuper
  public void unbind() {
    AddPolicyHoldersActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etName = null;
    target.etCredentialsNo = null;
    target.tvInsuranceBeginAt = null;
    target.tvInsuranceEndAt = null;
    target.rvInsuredInfos = null;
    target.rvPassengers = null;
    target.ivAdd = null;
    target.ivReduce = null;
    target.tvTotalPrice = null;
    target.tvPriceDetail = null;
    target.tvNum = null;
    target.llyInsuranceInfo = null;
    target.llyPrice = null;
    target.cbRead = null;
    target.llyReadInstruction = null;
  }
}
