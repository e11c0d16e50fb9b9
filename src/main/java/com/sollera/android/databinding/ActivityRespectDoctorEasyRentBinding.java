/*
 * Gives typed access to the two id-bearing views of the activity_respect_doctor_easy_rent layout,
 * a RecyclerView and a TextView, and offers the static ways to create that binding. Every inflate
 * and bind overload funnels into a ViewDataBinding helper with this single layout id. The
 * overloads without a component argument pass DataBindingUtil's default component, which is null
 * unless one was set.
 */
package com.sollera.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.sollera.android.R;

public abstract class ActivityRespectDoctorEasyRentBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView benefitsRv;

  @NonNull
  public final TextView termEndAtTv;

  /**
   * The subclass passes the views it has already pulled out of the inflated tree, so it must
   * supply them in exactly this parameter order.
   */
  protected ActivityRespectDoctorEasyRentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView benefitsRv, TextView termEndAtTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.benefitsRv = benefitsRv;
    this.termEndAtTv = termEndAtTv;
  }

  @NonNull
  public static ActivityRespectDoctorEasyRentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityRespectDoctorEasyRentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityRespectDoctorEasyRentBinding>inflateInternal(inflater, R.layout.activity_respect_doctor_easy_rent, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityRespectDoctorEasyRentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityRespectDoctorEasyRentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with false returns a detached tree, and the root element's layout attributes
    // have no parent to be resolved against.
    return ViewDataBinding.<ActivityRespectDoctorEasyRentBinding>inflateInternal(inflater, R.layout.activity_respect_doctor_easy_rent, null, false, component);
  }

  public static ActivityRespectDoctorEasyRentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityRespectDoctorEasyRentBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes view is the root of this layout.
    return (ActivityRespectDoctorEasyRentBinding)bind(component, view, R.layout.activity_respect_doctor_easy_rent);
  }
}
