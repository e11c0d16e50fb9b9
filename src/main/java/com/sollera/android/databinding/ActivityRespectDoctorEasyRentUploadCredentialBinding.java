/*
 * Gives typed access to the five id-bearing views of the
 * activity_respect_doctor_easy_rent_upload_credential layout: one ImageView and four TextViews.
 * The static inflate and bind overloads all resolve this one layout id through ViewDataBinding.
 * The overloads without a component argument pass DataBindingUtil's default component.
 */
package com.sollera.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.sollera.android.R;

public abstract class ActivityRespectDoctorEasyRentUploadCredentialBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivUpload;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvHead;

  @NonNull
  public final TextView tvPhotoTips;

  @NonNull
  public final TextView tvPictureDescribe;

  /**
   * Parameters run in ASCII order of the view ids, so ivUpload comes first and tvPictureDescribe
   * last. The subclass must cast its bindings array into this order, which differs from the index
   * order its id map assigns.
   */
  protected ActivityRespectDoctorEasyRentUploadCredentialBinding(Object _bindingComponent,
      View _root, int _localFieldCount, ImageView ivUpload, TextView tvContent, TextView tvHead,
      TextView tvPhotoTips, TextView tvPictureDescribe) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivUpload = ivUpload;
    this.tvContent = tvContent;
    this.tvHead = tvHead;
    this.tvPhotoTips = tvPhotoTips;
    this.tvPictureDescribe = tvPictureDescribe;
  }

  @NonNull
  public static ActivityRespectDoctorEasyRentUploadCredentialBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityRespectDoctorEasyRentUploadCredentialBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // Inflation and binding happen in one step; with attachToRoot false, a non-null root only
    // lends layout parameters.
    return ViewDataBinding.<ActivityRespectDoctorEasyRentUploadCredentialBinding>inflateInternal(inflater, R.layout.activity_respect_doctor_easy_rent_upload_credential, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityRespectDoctorEasyRentUploadCredentialBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityRespectDoctorEasyRentUploadCredentialBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // With no parent, the inflated tree comes back detached.
    return ViewDataBinding.<ActivityRespectDoctorEasyRentUploadCredentialBinding>inflateInternal(inflater, R.layout.activity_respect_doctor_easy_rent_upload_credential, null, false, component);
  }

  public static ActivityRespectDoctorEasyRentUploadCredentialBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityRespectDoctorEasyRentUploadCredentialBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id passed here selects which binding class is built, so view should be the root
    // of this layout.
    return (ActivityRespectDoctorEasyRentUploadCredentialBinding)bind(component, view, R.layout.activity_respect_doctor_easy_rent_upload_credential);
  }
}
