/*
 * Maps Android layout resource ids and view tags to data-binding classes for 45 layouts, and maps
 * binding-variable ids to their names. getDataBinder first turns a layout resource id into a small
 * internal number through INTERNAL_LAYOUT_ID_LOOKUP. It then checks the root view's tag against
 * the one string that layout accepts before it constructs that layout's binding. getLayoutId runs
 * the reverse path, from a tag string back to a resource id, through the InnerLayoutIdLookup
 * table, which is built on first use. All tables are static and filled during class
 * initialization, none of the shown methods writes to them, and collectDependencies gives the
 * framework one further mapper to consult.
 */
package com.sollera.android;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.sollera.android.databinding.ActivityAccidentDetailBindingImpl;
import com.sollera.android.databinding.ActivityAccidentFileBindingImpl;
import com.sollera.android.databinding.ActivityBalanceIdVerificationBindingImpl;
import com.sollera.android.databinding.ActivityBalancePasswordSettingBindingImpl;
import com.sollera.android.databinding.ActivityBalanceSetPasswordBindingImpl;
import com.sollera.android.databinding.ActivityBalanceSmsVerificationBindingImpl;
import com.sollera.android.databinding.ActivityBalanceTopupBindingImpl;
import com.sollera.android.databinding.ActivityBalanceTransactionsBindingImpl;
import com.sollera.android.databinding.ActivityCarDetailBindingImpl;
import com.sollera.android.databinding.ActivityContactBindingImpl;
import com.sollera.android.databinding.ActivityEasyRentBenifitDetailBindingImpl;
import com.sollera.android.databinding.ActivityEasyRentBindingImpl;
import com.sollera.android.databinding.ActivityEasyRentRefundApplyBindingImpl;
import com.sollera.android.databinding.ActivityEasyRentRefundBindingImpl;
import com.sollera.android.databinding.ActivityEasyRentUpgradeBindingImpl;
import com.sollera.android.databinding.ActivityIntegralGoodDetailBindingImpl;
import com.sollera.android.databinding.ActivityIntegralMallGoodsBindingImpl;
import com.sollera.android.databinding.ActivityIntegralMallGoodsMoreBindingImpl;
import com.sollera.android.databinding.ActivityInvoiceBindingImpl;
import com.sollera.android.databinding.ActivityInvoiceDetailBindingImpl;
import com.sollera.android.databinding.ActivityInvoiceOrderListBindingImpl;
import com.sollera.android.databinding.ActivityMainBindingImpl;
import com.sollera.android.databinding.ActivityOrderCancelBindingImpl;
import com.sollera.android.databinding.ActivityOrderConfirmBindingImpl;
import com.sollera.android.databinding.ActivityOrderDiscountBindingImpl;
import com.sollera.android.databinding.ActivityOrderSelectTimeBindingImpl;
import com.sollera.android.databinding.ActivityRealNameBindingImpl;
import com.sollera.android.databinding.ActivityRespectDoctorEasyRentApplyBindingImpl;
import com.sollera.android.databinding.ActivityRespectDoctorEasyRentApplyStatusBindingImpl;
import com.sollera.android.databinding.ActivityRespectDoctorEasyRentBindingImpl;
import com.sollera.android.databinding.ActivityRespectDoctorEasyRentUploadCredentialBindingImpl;
import com.sollera.android.databinding.ActivityShowOrderDetailBindingImpl;
import com.sollera.android.databinding.ActivityStoreDetailBindingImpl;
import com.sollera.android.databinding.DialogCouponGiftBindingImpl;
import com.sollera.android.databinding.FragmentDialogAccidentExpressBindingImpl;
import com.sollera.android.databinding.FragmentDialogEasyRentContinueDialogBindingImpl;
import com.sollera.android.databinding.FragmentDialogMonthlyRentContinueDialogBindingImpl;
import com.sollera.android.databinding.FragmentDialogOrderDetailQrcodeBindingImpl;
import com.sollera.android.databinding.FragmentDialogOrderPriceBindingImpl;
import com.sollera.android.databinding.FragmentDialogRentSelectHourBindingImpl;
import com.sollera.android.databinding.FragmentDialogRuleBindingImpl;
import com.sollera.android.databinding.FragmentEasyRentDiscountInfoDialogBindingImpl;
import com.sollera.android.databinding.FragmentEasyRentUpgradeBindingImpl;
import com.sollera.android.databinding.ItemEasyRentBenetfitBindingImpl;
import com.sollera.android.databinding.LayoutOrderConfirmCreateBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Extends DataBinderMapper: a caller passes a layout id plus the inflated root view or views and
 * gets back a binding, an exception for a bad or missing tag, or null for a layout absent from
 * this class's table.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Internal layout numbers run consecutively from 1 to 45, in alphabetical order of the tag names
   * used in getDataBinder. 0 is left unused because SparseIntArray.get returns 0 for a missing
   * key, and getDataBinder reads that 0 as "not handled here". A new layout needs a fresh number
   * here, an entry in INTERNAL_LAYOUT_ID_LOOKUP, a switch case and a tag entry in
   * InnerLayoutIdLookup.
   */
  private static final int LAYOUT_ACTIVITYACCIDENTDETAIL = 1;

  private static final int LAYOUT_ACTIVITYACCIDENTFILE = 2;

  private static final int LAYOUT_ACTIVITYBALANCEIDVERIFICATION = 3;

  private static final int LAYOUT_ACTIVITYBALANCEPASSWORDSETTING = 4;

  private static final int LAYOUT_ACTIVITYBALANCESETPASSWORD = 5;

  private static final int LAYOUT_ACTIVITYBALANCESMSVERIFICATION = 6;

  private static final int LAYOUT_ACTIVITYBALANCETOPUP = 7;

  private static final int LAYOUT_ACTIVITYBALANCETRANSACTIONS = 8;

  private static final int LAYOUT_ACTIVITYCARDETAIL = 9;

  private static final int LAYOUT_ACTIVITYCONTACT = 10;

  private static final int LAYOUT_ACTIVITYEASYRENT = 11;

  private static final int LAYOUT_ACTIVITYEASYRENTBENIFITDETAIL = 12;

  private static final int LAYOUT_ACTIVITYEASYRENTREFUND = 13;

  private static final int LAYOUT_ACTIVITYEASYRENTREFUNDAPPLY = 14;

  private static final int LAYOUT_ACTIVITYEASYRENTUPGRADE = 15;

  private static final int LAYOUT_ACTIVITYINTEGRALGOODDETAIL = 16;

  private static final int LAYOUT_ACTIVITYINTEGRALMALLGOODS = 17;

  private static final int LAYOUT_ACTIVITYINTEGRALMALLGOODSMORE = 18;

  private static final int LAYOUT_ACTIVITYINVOICE = 19;

  private static final int LAYOUT_ACTIVITYINVOICEDETAIL = 20;

  private static final int LAYOUT_ACTIVITYINVOICEORDERLIST = 21;

  /**
   * Paired in the lookup with R.layout.old_activity_main, while its switch case expects the tag
   * "layout/activity_main_0", without the old_ prefix.
   */
  private static final int LAYOUT_ACTIVITYMAIN = 22;

  private static final int LAYOUT_ACTIVITYORDERCANCEL = 23;

  private static final int LAYOUT_ACTIVITYORDERCONFIRM = 24;

  private static final int LAYOUT_ACTIVITYORDERDISCOUNT = 25;

  private static final int LAYOUT_ACTIVITYORDERSELECTTIME = 26;

  private static final int LAYOUT_ACTIVITYREALNAME = 27;

  private static final int LAYOUT_ACTIVITYRESPECTDOCTOREASYRENT = 28;

  private static final int LAYOUT_ACTIVITYRESPECTDOCTOREASYRENTAPPLY = 29;

  private static final int LAYOUT_ACTIVITYRESPECTDOCTOREASYRENTAPPLYSTATUS = 30;

  private static final int LAYOUT_ACTIVITYRESPECTDOCTOREASYRENTUPLOADCREDENTIAL = 31;

  private static final int LAYOUT_ACTIVITYSHOWORDERDETAIL = 32;

  private static final int LAYOUT_ACTIVITYSTOREDETAIL = 33;

  /**
   * First non-activity layout; numbers 34 to 45 cover dialog, fragment, item and layout files and
   * keep the same alphabetical order by tag name.
   */
  private static final int LAYOUT_DIALOGCOUPONGIFT = 34;

  private static final int LAYOUT_FRAGMENTDIALOGACCIDENTEXPRESS = 35;

  private static final int LAYOUT_FRAGMENTDIALOGEASYRENTCONTINUEDIALOG = 36;

  private static final int LAYOUT_FRAGMENTDIALOGMONTHLYRENTCONTINUEDIALOG = 37;

  private static final int LAYOUT_FRAGMENTDIALOGORDERDETAILQRCODE = 38;

  private static final int LAYOUT_FRAGMENTDIALOGORDERPRICE = 39;

  private static final int LAYOUT_FRAGMENTDIALOGRENTSELECTHOUR = 40;

  private static final int LAYOUT_FRAGMENTDIALOGRULE = 41;

  private static final int LAYOUT_FRAGMENTEASYRENTDISCOUNTINFODIALOG = 42;

  private static final int LAYOUT_FRAGMENTEASYRENTUPGRADE = 43;

  private static final int LAYOUT_ITEMEASYRENTBENETFIT = 44;

  /**
   * Highest number, equal to the initial capacity 45 given to both lookup tables; adding a layout
   * past it only makes the tables grow and does not overflow them.
   */
  private static final int LAYOUT_LAYOUTORDERCONFIRMCREATE = 45;

  /**
   * Keys are R.layout resource ids and values are the internal numbers above. It must be declared
   * before the static block below, because that block writes into it and Java runs static
   * initializers in textual order.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(45);

  static {
    // Resource old_activity_accident_detail is paired with number 1, whose switch case accepts
    // only the tag "layout/activity_accident_detail_0". So here the tag string does not follow the
    // resource name, and a view inflated from this resource must carry the tag without old_. The
    // same pairing holds for old_activity_car_detail, old_activity_invoice and old_activity_main
    // below.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.old_activity_accident_detail, LAYOUT_ACTIVITYACCIDENTDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_accident_file, LAYOUT_ACTIVITYACCIDENTFILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_balance_id_verification, LAYOUT_ACTIVITYBALANCEIDVERIFICATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_balance_password_setting, LAYOUT_ACTIVITYBALANCEPASSWORDSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_balance_set_password, LAYOUT_ACTIVITYBALANCESETPASSWORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_balance_sms_verification, LAYOUT_ACTIVITYBALANCESMSVERIFICATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_balance_topup, LAYOUT_ACTIVITYBALANCETOPUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_balance_transactions, LAYOUT_ACTIVITYBALANCETRANSACTIONS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.old_activity_car_detail, LAYOUT_ACTIVITYCARDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_contact, LAYOUT_ACTIVITYCONTACT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_easy_rent, LAYOUT_ACTIVITYEASYRENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_easy_rent_benifit_detail, LAYOUT_ACTIVITYEASYRENTBENIFITDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_easy_rent_refund, LAYOUT_ACTIVITYEASYRENTREFUND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_easy_rent_refund_apply, LAYOUT_ACTIVITYEASYRENTREFUNDAPPLY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_easy_rent_upgrade, LAYOUT_ACTIVITYEASYRENTUPGRADE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_integral_good_detail, LAYOUT_ACTIVITYINTEGRALGOODDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_integral_mall_goods, LAYOUT_ACTIVITYINTEGRALMALLGOODS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_integral_mall_goods_more, LAYOUT_ACTIVITYINTEGRALMALLGOODSMORE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.old_activity_invoice, LAYOUT_ACTIVITYINVOICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_invoice_detail, LAYOUT_ACTIVITYINVOICEDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_invoice_order_list, LAYOUT_ACTIVITYINVOICEORDERLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.old_activity_main, LAYOUT_ACTIVITYMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_order_cancel, LAYOUT_ACTIVITYORDERCANCEL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_order_confirm, LAYOUT_ACTIVITYORDERCONFIRM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_order_discount, LAYOUT_ACTIVITYORDERDISCOUNT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_order_select_time, LAYOUT_ACTIVITYORDERSELECTTIME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_real_name, LAYOUT_ACTIVITYREALNAME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_respect_doctor_easy_rent, LAYOUT_ACTIVITYRESPECTDOCTOREASYRENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_respect_doctor_easy_rent_apply, LAYOUT_ACTIVITYRESPECTDOCTOREASYRENTAPPLY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_respect_doctor_easy_rent_apply_status, LAYOUT_ACTIVITYRESPECTDOCTOREASYRENTAPPLYSTATUS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_respect_doctor_easy_rent_upload_credential, LAYOUT_ACTIVITYRESPECTDOCTOREASYRENTUPLOADCREDENTIAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_show_order_detail, LAYOUT_ACTIVITYSHOWORDERDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_store_detail, LAYOUT_ACTIVITYSTOREDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_coupon_gift, LAYOUT_DIALOGCOUPONGIFT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_dialog_accident_express, LAYOUT_FRAGMENTDIALOGACCIDENTEXPRESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_dialog_easy_rent_continue_dialog, LAYOUT_FRAGMENTDIALOGEASYRENTCONTINUEDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_dialog_monthly_rent_continue_dialog, LAYOUT_FRAGMENTDIALOGMONTHLYRENTCONTINUEDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_dialog_order_detail_qrcode, LAYOUT_FRAGMENTDIALOGORDERDETAILQRCODE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_dialog_order_price, LAYOUT_FRAGMENTDIALOGORDERPRICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_dialog_rent_select_hour, LAYOUT_FRAGMENTDIALOGRENTSELECTHOUR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_dialog_rule, LAYOUT_FRAGMENTDIALOGRULE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_easy_rent_discount_info_dialog, LAYOUT_FRAGMENTEASYRENTDISCOUNTINFODIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_easy_rent_upgrade, LAYOUT_FRAGMENTEASYRENTUPGRADE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_easy_rent_benetfit, LAYOUT_ITEMEASYRENTBENETFIT);
    // After this last put, each internal number from 1 to 45 appears exactly once as a value, so
    // each switch case in getDataBinder can be reached from one resource id.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_order_confirm_create, LAYOUT_LAYOUTORDERCONFIRMCREATE);
  }

  /**
   * Builds the binding for a single root view. Trace for layoutId R.layout.activity_contact: the
   * lookup yields 10, the view's tag must equal "layout/activity_contact_0", and an
   * ActivityContactBindingImpl is returned. A view with any other tag throws
   * IllegalArgumentException. A layoutId not in the table returns null without reading the tag.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // SparseIntArray.get yields 0 for an id absent from the table, and 0 fails the check below, so
    // the method falls through to return null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Internal numbers start at 1, so any positive value means this class handles the layout.
    if(localizedLayoutId > 0) {
      // The tag is read only after the layout is known to be handled here, so views of other
      // layouts may lack a tag without error.
      final Object tag = view.getTag();
      // For a handled layout, a null tag is an error rather than a null result: RuntimeException
      // is thrown before any case is tried.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case accepts exactly one tag string ending in _0 and compares it by calling equals on
      // the literal. A tag of a non-String type therefore never matches and ends in that case's
      // throw.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYACCIDENTDETAIL: {
          // The comparison is exact: a string with a different suffix, prefix or letter case is
          // rejected and reaches the throw below.
          if ("layout/activity_accident_detail_0".equals(tag)) {
            return new ActivityAccidentDetailBindingImpl(component, view);
          }
          // The throw ends the case, so no case falls through into the next one.
          throw new IllegalArgumentException("The tag for activity_accident_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYACCIDENTFILE: {
          if ("layout/activity_accident_file_0".equals(tag)) {
            return new ActivityAccidentFileBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_accident_file is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYBALANCEIDVERIFICATION: {
          if ("layout/activity_balance_id_verification_0".equals(tag)) {
            return new ActivityBalanceIdVerificationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_balance_id_verification is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYBALANCEPASSWORDSETTING: {
          if ("layout/activity_balance_password_setting_0".equals(tag)) {
            return new ActivityBalancePasswordSettingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_balance_password_setting is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYBALANCESETPASSWORD: {
          if ("layout/activity_balance_set_password_0".equals(tag)) {
            return new ActivityBalanceSetPasswordBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_balance_set_password is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYBALANCESMSVERIFICATION: {
          if ("layout/activity_balance_sms_verification_0".equals(tag)) {
            return new ActivityBalanceSmsVerificationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_balance_sms_verification is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYBALANCETOPUP: {
          if ("layout/activity_balance_topup_0".equals(tag)) {
            return new ActivityBalanceTopupBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_balance_topup is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYBALANCETRANSACTIONS: {
          if ("layout/activity_balance_transactions_0".equals(tag)) {
            return new ActivityBalanceTransactionsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_balance_transactions is invalid. Received: " + tag);
        }
        // Reached from resource old_activity_car_detail through number 9; the accepted tag has no
        // old_ prefix.
        case  LAYOUT_ACTIVITYCARDETAIL: {
          if ("layout/activity_car_detail_0".equals(tag)) {
            return new ActivityCarDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_car_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCONTACT: {
          if ("layout/activity_contact_0".equals(tag)) {
            return new ActivityContactBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_contact is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYEASYRENT: {
          if ("layout/activity_easy_rent_0".equals(tag)) {
            return new ActivityEasyRentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_easy_rent is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYEASYRENTBENIFITDETAIL: {
          if ("layout/activity_easy_rent_benifit_detail_0".equals(tag)) {
            return new ActivityEasyRentBenifitDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_easy_rent_benifit_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYEASYRENTREFUND: {
          if ("layout/activity_easy_rent_refund_0".equals(tag)) {
            return new ActivityEasyRentRefundBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_easy_rent_refund is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYEASYRENTREFUNDAPPLY: {
          if ("layout/activity_easy_rent_refund_apply_0".equals(tag)) {
            return new ActivityEasyRentRefundApplyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_easy_rent_refund_apply is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYEASYRENTUPGRADE: {
          if ("layout/activity_easy_rent_upgrade_0".equals(tag)) {
            return new ActivityEasyRentUpgradeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_easy_rent_upgrade is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYINTEGRALGOODDETAIL: {
          if ("layout/activity_integral_good_detail_0".equals(tag)) {
            return new ActivityIntegralGoodDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_integral_good_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYINTEGRALMALLGOODS: {
          if ("layout/activity_integral_mall_goods_0".equals(tag)) {
            return new ActivityIntegralMallGoodsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_integral_mall_goods is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYINTEGRALMALLGOODSMORE: {
          if ("layout/activity_integral_mall_goods_more_0".equals(tag)) {
            return new ActivityIntegralMallGoodsMoreBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_integral_mall_goods_more is invalid. Received: " + tag);
        }
        // Reached from resource old_activity_invoice through number 19; the accepted tag has no
        // old_ prefix.
        case  LAYOUT_ACTIVITYINVOICE: {
          if ("layout/activity_invoice_0".equals(tag)) {
            return new ActivityInvoiceBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_invoice is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYINVOICEDETAIL: {
          if ("layout/activity_invoice_detail_0".equals(tag)) {
            return new ActivityInvoiceDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_invoice_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYINVOICEORDERLIST: {
          if ("layout/activity_invoice_order_list_0".equals(tag)) {
            return new ActivityInvoiceOrderListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_invoice_order_list is invalid. Received: " + tag);
        }
        // Reached from resource old_activity_main through number 22; the accepted tag has no old_
        // prefix.
        case  LAYOUT_ACTIVITYMAIN: {
          if ("layout/activity_main_0".equals(tag)) {
            return new ActivityMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYORDERCANCEL: {
          if ("layout/activity_order_cancel_0".equals(tag)) {
            return new ActivityOrderCancelBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_order_cancel is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYORDERCONFIRM: {
          if ("layout/activity_order_confirm_0".equals(tag)) {
            return new ActivityOrderConfirmBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_order_confirm is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYORDERDISCOUNT: {
          if ("layout/activity_order_discount_0".equals(tag)) {
            return new ActivityOrderDiscountBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_order_discount is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYORDERSELECTTIME: {
          if ("layout/activity_order_select_time_0".equals(tag)) {
            return new ActivityOrderSelectTimeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_order_select_time is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYREALNAME: {
          if ("layout/activity_real_name_0".equals(tag)) {
            return new ActivityRealNameBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_real_name is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYRESPECTDOCTOREASYRENT: {
          if ("layout/activity_respect_doctor_easy_rent_0".equals(tag)) {
            return new ActivityRespectDoctorEasyRentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_respect_doctor_easy_rent is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYRESPECTDOCTOREASYRENTAPPLY: {
          if ("layout/activity_respect_doctor_easy_rent_apply_0".equals(tag)) {
            return new ActivityRespectDoctorEasyRentApplyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_respect_doctor_easy_rent_apply is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYRESPECTDOCTOREASYRENTAPPLYSTATUS: {
          if ("layout/activity_respect_doctor_easy_rent_apply_status_0".equals(tag)) {
            return new ActivityRespectDoctorEasyRentApplyStatusBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_respect_doctor_easy_rent_apply_status is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYRESPECTDOCTOREASYRENTUPLOADCREDENTIAL: {
          if ("layout/activity_respect_doctor_easy_rent_upload_credential_0".equals(tag)) {
            return new ActivityRespectDoctorEasyRentUploadCredentialBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_respect_doctor_easy_rent_upload_credential is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSHOWORDERDETAIL: {
          if ("layout/activity_show_order_detail_0".equals(tag)) {
            return new ActivityShowOrderDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_show_order_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSTOREDETAIL: {
          if ("layout/activity_store_detail_0".equals(tag)) {
            return new ActivityStoreDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_store_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGCOUPONGIFT: {
          if ("layout/dialog_coupon_gift_0".equals(tag)) {
            return new DialogCouponGiftBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_coupon_gift is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTDIALOGACCIDENTEXPRESS: {
          if ("layout/fragment_dialog_accident_express_0".equals(tag)) {
            return new FragmentDialogAccidentExpressBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_dialog_accident_express is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTDIALOGEASYRENTCONTINUEDIALOG: {
          if ("layout/fragment_dialog_easy_rent_continue_dialog_0".equals(tag)) {
            return new FragmentDialogEasyRentContinueDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_dialog_easy_rent_continue_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTDIALOGMONTHLYRENTCONTINUEDIALOG: {
          if ("layout/fragment_dialog_monthly_rent_continue_dialog_0".equals(tag)) {
            return new FragmentDialogMonthlyRentContinueDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_dialog_monthly_rent_continue_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTDIALOGORDERDETAILQRCODE: {
          if ("layout/fragment_dialog_order_detail_qrcode_0".equals(tag)) {
            return new FragmentDialogOrderDetailQrcodeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_dialog_order_detail_qrcode is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTDIALOGORDERPRICE: {
          if ("layout/fragment_dialog_order_price_0".equals(tag)) {
            return new FragmentDialogOrderPriceBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_dialog_order_price is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTDIALOGRENTSELECTHOUR: {
          if ("layout/fragment_dialog_rent_select_hour_0".equals(tag)) {
            return new FragmentDialogRentSelectHourBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_dialog_rent_select_hour is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTDIALOGRULE: {
          if ("layout/fragment_dialog_rule_0".equals(tag)) {
            return new FragmentDialogRuleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_dialog_rule is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTEASYRENTDISCOUNTINFODIALOG: {
          if ("layout/fragment_easy_rent_discount_info_dialog_0".equals(tag)) {
            return new FragmentEasyRentDiscountInfoDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_easy_rent_discount_info_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTEASYRENTUPGRADE: {
          if ("layout/fragment_easy_rent_upgrade_0".equals(tag)) {
            return new FragmentEasyRentUpgradeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_easy_rent_upgrade is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMEASYRENTBENETFIT: {
          if ("layout/item_easy_rent_benetfit_0".equals(tag)) {
            return new ItemEasyRentBenetfitBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_easy_rent_benetfit is invalid. Received: " + tag);
        }
        // Last case, number 45. A number taken from the table without a matching case would leave
        // the switch and the method would return null.
        case  LAYOUT_LAYOUTORDERCONFIRMCREATE: {
          if ("layout/layout_order_confirm_create_0".equals(tag)) {
            return new LayoutOrderConfirmCreateBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_order_confirm_create is invalid. Received: " + tag);
        }
      }
    }
    // Reached only for layout ids missing from INTERNAL_LAYOUT_ID_LOOKUP, since every handled
    // number from 1 to 45 has a case that either returns or throws.
    return null;
  }

  /**
   * Overload for a layout whose root is an array of views. A null or empty array returns null. For
   * a handled layout it requires a tag on views[0] only, throwing RuntimeException if that tag is
   * null. Every other path returns null, and this overload has no branch that constructs a
   * binding.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Checked before views[0] is read below, since reading it would throw on a null or empty
    // array.
    if(views == null || views.length == 0) {
      return null;
    }
    // Same lookup as in the single-view overload: 0 means the layout is not handled here.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is examined; the other elements are not read.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * Reverse of getDataBinder's tag check. A tag such as "layout/activity_store_detail_0" returns
   * R.layout.activity_store_detail. Null tags and unknown tags both give 0.
   */
  @Override
  public int getLayoutId(String tag) {
    // A HashMap lookup with a null key would also find nothing here, so this early 0 gives the
    // same result as an unknown tag.
    if (tag == null) {
      return 0;
    }
    // The first access to InnerLayoutIdLookup triggers its class initialization, so this table is
    // built on the first call rather than when this class loads.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The value is tested for null before it is returned as int, because unboxing a null Integer
    // would throw NullPointerException.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Maps a binding-variable id to its name: for example, 1 gives "car" and 3 gives "order". Ids
   * outside 0 to 3 give null, because SparseArray.get returns null for absent keys.
   */
  @Override
  public String convertBrIdToString(int localId) {
    // Returned as is, so callers must accept null for an unknown id.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Builds a new list on every call, holding a single mapper from the androidx data-binding base
   * adapters library for the framework to consult as well.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 1 matches the single element added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holder for the id-to-name table; it is initialized on first use, by the first
   * convertBrIdToString call.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(5);

    static {
      // Id 0 maps to "_all", the name androidx data binding uses for BR._all; ids 1 to 3 name the
      // layouts' variables.
      sKeys.put(0, "_all");
      sKeys.put(1, "car");
      sKeys.put(2, "store");
      sKeys.put(3, "order");
    }
  }

  /**
   * Holder for the tag-to-resource table used by getLayoutId. Its keys are the exact strings
   * getDataBinder compares against, so each entry must agree with its switch case and with
   * INTERNAL_LAYOUT_ID_LOOKUP.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(45);

    static {
      // The tag without old_ maps back to R.layout.old_activity_accident_detail, the same pairing
      // as in INTERNAL_LAYOUT_ID_LOOKUP. So getLayoutId followed by that lookup leads back to
      // number 1 and its switch case.
      sKeys.put("layout/activity_accident_detail_0", R.layout.old_activity_accident_detail);
      sKeys.put("layout/activity_accident_file_0", R.layout.activity_accident_file);
      sKeys.put("layout/activity_balance_id_verification_0", R.layout.activity_balance_id_verification);
      sKeys.put("layout/activity_balance_password_setting_0", R.layout.activity_balance_password_setting);
      sKeys.put("layout/activity_balance_set_password_0", R.layout.activity_balance_set_password);
      sKeys.put("layout/activity_balance_sms_verification_0", R.layout.activity_balance_sms_verification);
      sKeys.put("layout/activity_balance_topup_0", R.layout.activity_balance_topup);
      sKeys.put("layout/activity_balance_transactions_0", R.layout.activity_balance_transactions);
      // Same pairing as number 9: the tag without the prefix maps back to
      // R.layout.old_activity_car_detail.
      sKeys.put("layout/activity_car_detail_0", R.layout.old_activity_car_detail);
      sKeys.put("layout/activity_contact_0", R.layout.activity_contact);
      sKeys.put("layout/activity_easy_rent_0", R.layout.activity_easy_rent);
      sKeys.put("layout/activity_easy_rent_benifit_detail_0", R.layout.activity_easy_rent_benifit_detail);
      sKeys.put("layout/activity_easy_rent_refund_0", R.layout.activity_easy_rent_refund);
      sKeys.put("layout/activity_easy_rent_refund_apply_0", R.layout.activity_easy_rent_refund_apply);
      sKeys.put("layout/activity_easy_rent_upgrade_0", R.layout.activity_easy_rent_upgrade);
      sKeys.put("layout/activity_integral_good_detail_0", R.layout.activity_integral_good_detail);
      sKeys.put("layout/activity_integral_mall_goods_0", R.layout.activity_integral_mall_goods);
      sKeys.put("layout/activity_integral_mall_goods_more_0", R.layout.activity_integral_mall_goods_more);
      // Same pairing as number 19: the tag without the prefix maps back to
      // R.layout.old_activity_invoice.
      sKeys.put("layout/activity_invoice_0", R.layout.old_activity_invoice);
      sKeys.put("layout/activity_invoice_detail_0", R.layout.activity_invoice_detail);
      sKeys.put("layout/activity_invoice_order_list_0", R.layout.activity_invoice_order_list);
      // Same pairing as number 22: the tag without the prefix maps back to
      // R.layout.old_activity_main.
      sKeys.put("layout/activity_main_0", R.layout.old_activity_main);
      sKeys.put("layout/activity_order_cancel_0", R.layout.activity_order_cancel);
      sKeys.put("layout/activity_order_confirm_0", R.layout.activity_order_confirm);
      sKeys.put("layout/activity_order_discount_0", R.layout.activity_order_discount);
      sKeys.put("layout/activity_order_select_time_0", R.layout.activity_order_select_time);
      sKeys.put("layout/activity_real_name_0", R.layout.activity_real_name);
      sKeys.put("layout/activity_respect_doctor_easy_rent_0", R.layout.activity_respect_doctor_easy_rent);
      sKeys.put("layout/activity_respect_doctor_easy_rent_apply_0", R.layout.activity_respect_doctor_easy_rent_apply);
      sKeys.put("layout/activity_respect_doctor_easy_rent_apply_status_0", R.layout.activity_respect_doctor_easy_rent_apply_status);
      sKeys.put("layout/activity_respect_doctor_easy_rent_upload_credential_0", R.layout.activity_respect_doctor_easy_rent_upload_credential);
      sKeys.put("layout/activity_show_order_detail_0", R.layout.activity_show_order_detail);
      sKeys.put("layout/activity_store_detail_0", R.layout.activity_store_detail);
      sKeys.put("layout/dialog_coupon_gift_0", R.layout.dialog_coupon_gift);
      sKeys.put("layout/fragment_dialog_accident_express_0", R.layout.fragment_dialog_accident_express);
      sKeys.put("layout/fragment_dialog_easy_rent_continue_dialog_0", R.layout.fragment_dialog_easy_rent_continue_dialog);
      sKeys.put("layout/fragment_dialog_monthly_rent_continue_dialog_0", R.layout.fragment_dialog_monthly_rent_continue_dialog);
      sKeys.put("layout/fragment_dialog_order_detail_qrcode_0", R.layout.fragment_dialog_order_detail_qrcode);
      sKeys.put("layout/fragment_dialog_order_price_0", R.layout.fragment_dialog_order_price);
      sKeys.put("layout/fragment_dialog_rent_select_hour_0", R.layout.fragment_dialog_rent_select_hour);
      sKeys.put("layout/fragment_dialog_rule_0", R.layout.fragment_dialog_rule);
      sKeys.put("layout/fragment_easy_rent_discount_info_dialog_0", R.layout.fragment_easy_rent_discount_info_dialog);
      sKeys.put("layout/fragment_easy_rent_upgrade_0", R.layout.fragment_easy_rent_upgrade);
      sKeys.put("layout/item_easy_rent_benetfit_0", R.layout.item_easy_rent_benetfit);
      // Last of 45 entries. A layout added to INTERNAL_LAYOUT_ID_LOOKUP and the switch but not
      // here would still bind through getDataBinder, but getLayoutId would return 0 for its tag.
      sKeys.put("layout/layout_order_confirm_create_0", R.layout.layout_order_confirm_create);
    }
  }
}
