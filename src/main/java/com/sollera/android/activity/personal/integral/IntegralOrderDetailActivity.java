/*
 * Shows one points-exchange order. After the views are bound, it asks IntegralService for the
 * order keyed by integral_no, and the observer's onNext copies the result into the layout, showing
 * optional rows only when they hold a value. The loaded entity is kept in a field so clipTrackNo
 * can later read the tracking number from it, and service_phone opens the support-phone dialog.
 */
package com.sollera.android.activity.personal.integral;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.sollera.android.R;
import com.sollera.android.activity.base.BaseActivity;
import com.sollera.android.model.IntegralOrderDetailEntity;
import com.sollera.android.service.IntegralService;
import com.sollera.android.utils.BaseRx2Observer;
import com.sollera.android.utils.DialogUtils;
import com.sollera.android.utils.StringUtils;

import java.text.MessageFormat;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Extra;
import org.androidannotations.annotations.ViewById;

@EActivity(R.layout.activity_integral_order_detail)
public class IntegralOrderDetailActivity extends BaseActivity {

    @Bean
    IntegralService integralService;

    /**
     * Filled from the intent extra of the same name before afterViews runs, and passed unchanged
     * to the order request; if the extra is absent it stays null.
     */
    @Extra
    String integral_no;

    /**
     * Assigned only in onNext, so it stays null until a response arrives; clipTrackNo dereferences
     * it and therefore depends on a completed load.
     */
    IntegralOrderDetailEntity integralOrderDetailEntity;

    @ViewById
    TextView no_tv;
    @ViewById
    SimpleDraweeView pic_sdr;
    @ViewById
    TextView name_tv;
    @ViewById
    TextView note_tv;
    @ViewById
    LinearLayout score_ll;
    @ViewById
    TextView score_tv;
    @ViewById
    TextView money_tv;
    @ViewById
    TextView code_tv;
    @ViewById
    LinearLayout password_ll;
    @ViewById
    TextView password_tv;
    @ViewById
    LinearLayout expire_at_ll;
    @ViewById
    TextView expire_at_tv;
    @ViewById
    LinearLayout created_at_ll;
    @ViewById
    TextView created_at_tv;
    @ViewById
    TextView tv_member_name;
    @ViewById
    TextView tv_member_mobile;
    @ViewById
    TextView tv_member_address;
    @ViewById
    TextView tv_tracking_company;
    @ViewById
    TextView tv_tracking_number;
    @ViewById
    LinearLayout lly_tracking_number;

    @ViewById
    TextView exchange_num_tv;
    @ViewById
    View good_ll;
    @ViewById
    View code_ll;
    @ViewById
    View lly_address;

    @AfterViews
    void afterViews(){
        integralService.getIntegralOrderDetail(this, integral_no).subscribe(new BaseRx2Observer<IntegralOrderDetailEntity>(this, true) {
            @Override
            public void onNext(final IntegralOrderDetailEntity integralOrderDetailEntity) {


                // The parameter shadows this field, so the outer instance must be named explicitly
                // to keep the entity for clipTrackNo.
                IntegralOrderDetailActivity.this.integralOrderDetailEntity = integralOrderDetailEntity;
                IntegralOrderDetailEntity.ResultEntity result = integralOrderDetailEntity.getResult();

                no_tv.setText(MessageFormat.format("订单号：{0}", result.getScore_good_no()));
                pic_sdr.setImageURI(result.getScore_good_pic_url());
                name_tv.setText(result.getScore_good_name());
                // MessageFormat formats numeric arguments with the locale's grouping, so a charge
                // of 1500 is shown as "1,500积分" rather than "1500积分".
                score_tv.setText(MessageFormat.format("{0}积分", result.getScore_charge()));
                exchange_num_tv.setText(MessageFormat.format("{0}份",result.getExchange_num()));
                // The amount row text is set only for a positive amount, for example 12.5 gives "
                // + 12.5元"; at zero or below, money_tv keeps its layout text.
                if(integralOrderDetailEntity.getResult().getAmount() >0){
                    money_tv.setText(MessageFormat.format(" + {0}元", result.getAmount()));
                }

                // The score row is made visible for every order, whatever the amount.
                score_ll.setVisibility(View.VISIBLE);
                // TextUtils.isEmpty is true for both null and "", so each ticket row is filled and
                // shown only when its value exists; nothing here sets these rows to GONE, so
                // otherwise they keep their layout visibility.
                if(!TextUtils.isEmpty(result.getTicket_code())){
                    code_tv.setText(result.getTicket_code());
                    code_ll.setVisibility(View.VISIBLE);
                }
                if(!TextUtils.isEmpty(result.getTicket_code_password())){
                    password_tv.setText(result.getTicket_code_password());
                    password_ll.setVisibility(View.VISIBLE);
                }
                if(!TextUtils.isEmpty(result.getTicket_code_expire_at())){
                    expire_at_tv.setText(result.getTicket_code_expire_at());
                    expire_at_ll.setVisibility(View.VISIBLE);
                }
                if(!TextUtils.isEmpty(result.getCreated_at())){
                    created_at_tv.setText(result.getCreated_at());
                    created_at_ll.setVisibility(View.VISIBLE);
                }

                // Unlike the ticket rows, the address, company and tracking-number blocks are set
                // explicitly in both branches, either VISIBLE or GONE.
                if (!StringUtils.isBlank(integralOrderDetailEntity.getResult().getReceiver_name())) {
                    lly_address.setVisibility(View.VISIBLE);
                    tv_member_name.setText(integralOrderDetailEntity.getResult().getReceiver_name());
                    tv_member_mobile.setText(integralOrderDetailEntity.getResult().getReceiver_mobile());
                    // Every "|" character is removed, so a stored address "A|B|C" is displayed as
                    // "ABC".
                    tv_member_address.setText(integralOrderDetailEntity.getResult().getReceiver_address().replace("|", ""));
                } else {
                    lly_address.setVisibility(View.GONE);
                }

                if (!StringUtils.isBlank(integralOrderDetailEntity.getResult().getTracking_company())) {
                    tv_tracking_company.setVisibility(View.VISIBLE);
                    tv_tracking_company.setText("快递公司：" + integralOrderDetailEntity.getResult().getTracking_company());
                } else {
                    tv_tracking_company.setVisibility(View.GONE);
                }

                if (!StringUtils.isBlank(integralOrderDetailEntity.getResult().getTracking_number())) {
                    lly_tracking_number.setVisibility(View.VISIBLE);
                    tv_tracking_number.setText("快递单号：" + integralOrderDetailEntity.getResult().getTracking_number());
                } else {
                    lly_tracking_number.setVisibility(View.GONE);
                }

                // This check tests only null or empty, not StringUtils.isBlank, and puts the
                // delivering icon at the right end of the order-number line.
                if (result.getTracking_number() != null && !result.getTracking_number().isEmpty()) {
                    Drawable drawable = getResources().getDrawable(R.drawable.integral_order_state_delivering);
                    // setCompoundDrawables draws with the drawable's current bounds, so without
                    // these bounds it would have no size and would not appear.
                    drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                    no_tv.setCompoundDrawables(null,null, drawable, null);
                }

                // The listener captures result, so a tap opens the goods detail page for this
                // order's score_good_id.
                good_ll.setOnClickListener(view -> IntegralGoodDetailActivity_.intent(IntegralOrderDetailActivity.this).id(result.getScore_good_id()).start());
            }
        });
    }

    /**
     * Copies the loaded order's tracking number to the clipboard as unlabelled plain text, then
     * shows a short confirmation.
     */
    public void clipTrackNo(View view) {
        ClipboardManager cm = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData mClipData = ClipData.newPlainText(null, integralOrderDetailEntity.getResult().getTracking_number());
        cm.setPrimaryClip(mClipData);
        toast("已复制");
    }

    /**
     * Hands the call to DialogUtils, which shows the customer-service phone dialog.
     */
    public void service_phone(View view) {
        DialogUtils.showServicePhoneDialog(this);
    }
}
