/*
 * Shows the accident-insurance records of one order. onCreate reads the order id and insurance
 * type from the intent, binds the views and calls getData, whose result is kept in
 * mAccidentInsuranceListEntity and drawn by setData. setData marks one record expanded and
 * installs the inner adapter. The adapter fetches each expanded record's detail on demand and
 * caches it in accidentInsuranceDetailEntityMap, which onItemChildClick reads for the PDF and
 * cancel actions. A successful cancel, or RESULT_OK from AddPolicyHoldersActivity, reloads the
 * list through getData, and PDF downloads finish through an InsurancePdfDownloadFinishEvent.
 */
package com.sollera.android.activity.insurance;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sollera.android.R;
import com.sollera.android.activity.base.BaseActivity;
import com.sollera.android.activity.main.ADWebViewActivity;
import com.sollera.android.activity.order.PayActivity;
import com.sollera.android.event.InsurancePdfDownloadFinishEvent;
import com.sollera.android.model.AccidentInsuranceDetailEntity;
import com.sollera.android.model.AccidentInsuranceListEntity;
import com.sollera.android.model.BaseEntity;
import com.sollera.android.service.AccidentInsuranceService_;
import com.sollera.android.utils.BaseRx2Observer;
import com.sollera.android.utils.DialogUtils;
import com.sollera.android.utils.OpenFileUtils;
import com.sollera.android.utils.StringUtils;
import com.sollera.android.widget.MyDividerItemDecoration;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class AccidentInsuranceDetailActivity extends BaseActivity implements BaseQuickAdapter.OnItemChildClickListener {

    /**
     * Status value that decides which record setData expands first.
     */
    private static final String INSURANCE_STATUS_SERVING = "serving";
    /**
     * Request code for AddPolicyHoldersActivity, matched again in onActivityResult.
     */
    private final int REQUEST_CODE_ADD_POLICY_HOLDER_ACTIVITY = 0x65;
    String orderId;
    String insuranceType;

    RecyclerView rvInsurance;
    TextView tvInsuranceName;
    TextView tvInsuredAmount;
    TextView tvCallServer;
    View picc_icon_tv;
    Button btnAddPolicyHolders;
    Button btnPay;

    AccidentInsuranceListEntity mAccidentInsuranceListEntity;


    /**
     * Keyed by record id. The adapter fills it when a record is expanded, and the PDF and cancel
     * actions read from it. It is cleared after a cancel so the reloaded list fetches fresh
     * details.
     */
    Map<String, AccidentInsuranceDetailEntity> accidentInsuranceDetailEntityMap;//单个保单的信息

    AccidentInsuranceDetailAdapter accidentInsuranceDetailAdapter;


    LayoutInflater inflater;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_accident_insurance_detail);
        initToolbar();
        // Keys match those written by startActivityWithExtras; a missing extra arrives as null and
        // is passed unchanged to the list request.
        orderId = getIntent().getStringExtra("ARG_ID");
        insuranceType = getIntent().getStringExtra("insurance_type");
        // Created before getData so that adapter binds triggered by the first load have a cache to
        // write into.
        accidentInsuranceDetailEntityMap = new HashMap<>();

        rvInsurance = findViewById(R.id.rv_insurance);
        tvInsuranceName = findViewById(R.id.tv_insurance_name);
        tvInsuredAmount = findViewById(R.id.tv_insured_amount);
        tvCallServer = findViewById(R.id.tv_call_server);
        picc_icon_tv = findViewById(R.id.picc_icon_tv);
        btnPay = findViewById(R.id.btn_pay);
        btnAddPolicyHolders = findViewById(R.id.btn_add_policy_holders);

        rvInsurance.addItemDecoration(new MyDividerItemDecoration(this, true));
        inflater = LayoutInflater.from(this);
        tvCallServer.setText("0757-95518");
        getData();
    }

    private void getData() {
        // Each load replaces mAccidentInsuranceListEntity, and setData builds a new adapter, so
        // expand state resets on every reload.
        AccidentInsuranceService_.getInstance_(this).getAccidentInsuranceList(this, orderId, insuranceType).subscribe(new BaseRx2Observer<AccidentInsuranceListEntity>(this, true) {
            @Override
            public void onNext(AccidentInsuranceListEntity accidentInsuranceListEntity) {
                mAccidentInsuranceListEntity = accidentInsuranceListEntity;
                setData(mAccidentInsuranceListEntity);
            }
        });
    }

    private void setData(AccidentInsuranceListEntity accidentInsuranceListEntity) {
        tvInsuranceName.setText(accidentInsuranceListEntity.getResult().getInsurance_type_zh());
        tvInsuredAmount.setText(accidentInsuranceListEntity.getResult().getInsured_amount_zh());
        // Any provider other than "picc" hides the icon with INVISIBLE, which keeps its layout
        // space.
        if (!accidentInsuranceListEntity.getResult().getProvider_name().equals("picc")) {
            picc_icon_tv.setVisibility(View.INVISIBLE);
        } else {
            picc_icon_tv.setVisibility(View.VISIBLE);
        }

        List<AccidentInsuranceListEntity.ResultBean.DataBean> dataBeanList = accidentInsuranceListEntity.getResult().getData();
        // On a null or empty list no adapter is set and btnPay keeps its previous visibility; only
        // the add-policy-holders button is updated.
        if (dataBeanList != null && dataBeanList.size() > 0) {
            AccidentInsuranceListEntity.ResultBean.DataBean expandServingInsurance = null;//生效的那条投保记录
            // No break, so the last serving record wins: for statuses [serving, expired, serving]
            // the third record is expanded.
            for (AccidentInsuranceListEntity.ResultBean.DataBean dataBean : dataBeanList) {
                if (dataBean.getAttributes().getStatus().equals(INSURANCE_STATUS_SERVING)) {
                    expandServingInsurance = dataBean;
                }
            }

            // With no serving record the last one is expanded, so every non-empty list starts with
            // one open row.
            if (expandServingInsurance == null) {
                expandServingInsurance = dataBeanList.get(dataBeanList.size() - 1);
            }

            // The flag is set before the adapter exists, so the first bind of that row fetches its
            // detail.
            expandServingInsurance.setExpand(true);
            accidentInsuranceDetailAdapter = new AccidentInsuranceDetailAdapter(R.layout.item_accident_insurance_detail, accidentInsuranceListEntity.getResult().getData());
            accidentInsuranceDetailAdapter.setOnItemChildClickListener(this);
            rvInsurance.setAdapter(accidentInsuranceDetailAdapter);

            // The pay button appears only while the amount due is positive.
            btnPay.setVisibility(accidentInsuranceListEntity.getResult().getDue_payment() > 0 ? View.VISIBLE : View.GONE);
        }

        btnAddPolicyHolders.setVisibility(!accidentInsuranceListEntity.getResult().isCan_append_insurants() ? View.GONE : View.VISIBLE);

    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        AccidentInsuranceListEntity.ResultBean.DataBean dataBean = ((AccidentInsuranceDetailAdapter) adapter).getData().get(position);
        switch (view.getId()) {
            case R.id.lly_tab:
                // Toggles the row and rebinds every row; convert then fetches the detail, or
                // reuses the cached one, for a newly expanded row.
                dataBean.setExpand(!dataBean.isExpand());
                adapter.notifyDataSetChanged();
                break;
            case R.id.tv_insurance_pdf:
                // Reads the cached detail, which exists only after this row was expanded and its
                // detail request finished.
                AccidentInsuranceDetailEntity currentAccidentInsuranceDetailEntity = accidentInsuranceDetailEntityMap.get(dataBean.getId());
                String ePolicyUrl = currentAccidentInsuranceDetailEntity.getResult().getData().getAttributes().getE_policy_url();
                // A blank URL shows a toast instead of starting a download; a started download
                // reports back through onEventMainThread.
                if (!StringUtils.isBlank(ePolicyUrl)) {
                    AccidentInsuranceService_.getInstance_(this).getInsurancePdf(ePolicyUrl);
                } else {
                    Toast.makeText(this, "暂无保单", Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.tv_insurance_cancel:
                // The cancel request goes out only from the positive button, and it uses the id
                // from the cached detail rather than the list record's id.
                new DialogUtils.Builder(this)
                        .setTitle("取消保单提醒")
                        .setMessage("您正在操作取消保单，请您确认")
                        .setNegativeButton("我再想想", null)
                        .setPositiveButton("确认取消", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                AccidentInsuranceService_.getInstance_(AccidentInsuranceDetailActivity.this)
                                        .cancelAccidentInsurance(AccidentInsuranceDetailActivity.this, accidentInsuranceDetailEntityMap.get(dataBean.getId()).getResult().getData().getId())
                                        .subscribe(new BaseRx2Observer<BaseEntity>(AccidentInsuranceDetailActivity.this, true) {
                                            @Override
                                            public void onNext(BaseEntity baseEntity) {
                                                toast("取消成功!");
                                                // Clearing the cache before reloading makes every
                                                // expanded row fetch its detail again after the
                                                // cancel.
                                                accidentInsuranceDetailEntityMap.clear();
                                                getData();
                                            }
                                        });
                            }
                        })
                        .show();
                break;
        }
    }

    /**
     * Runs on the main thread, so dismissing the progress dialog and opening the file both touch
     * the UI from that thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(InsurancePdfDownloadFinishEvent event) {
        dismissProgressDialog();
        // A null path means the download produced no file, which is reported with a toast.
        if (event.getPdfPath() != null) {
            OpenFileUtils.openFile(this, new File(event.getPdfPath()));
        } else {
            Toast.makeText(this, "下载失败", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Uses the same download-and-event path as the record PDF; clicks before the first list load
     * are ignored.
     */
    public void onClickCoverage(View view) {
        if (mAccidentInsuranceListEntity != null) {
            AccidentInsuranceService_.getInstance_(this).getInsurancePdf(mAccidentInsuranceListEntity.getResult().getHelp_info().getCoverage_url());
        }
    }

    /**
     * Opens the flow page in ADWebViewActivity; clicks before the first list load are ignored.
     */
    public void onClickFlow(View view) {
        if (mAccidentInsuranceListEntity != null) {
            ADWebViewActivity.startActivity(AccidentInsuranceDetailActivity.this, mAccidentInsuranceListEntity.getResult().getHelp_info().getFlow_url());
        }
    }

    public void onClickCallServer(View view) {
        DialogUtils.showServicePhoneDialog(AccidentInsuranceDetailActivity.this, "0757-95518");
    }

    public void onClickAddPolicyHolders(View view) {
        // The request code ties the result to the reload check in onActivityResult.
        AddPolicyHoldersActivity.startActivityWithExtrasForResult(this, orderId, REQUEST_CODE_ADD_POLICY_HOLDER_ACTIVITY);
    }

    public void onClickToPay(View view) {
        PayActivity.startActivity(AccidentInsuranceDetailActivity.this, orderId);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK from the add-policy-holders screen reloads; other results leave the
        // screen as it is.
        if (requestCode == REQUEST_CODE_ADD_POLICY_HOLDER_ACTIVITY && resultCode == Activity.RESULT_OK) {
            getData();
        }
    }

    /**
     * Static launcher whose extra keys match the ones onCreate reads.
     */
    public static void startActivityWithExtras(Activity activity, String orderId, String insuranceType) {
        Intent accidentInsuranceDetailActivityIntent = new Intent(activity, AccidentInsuranceDetailActivity.class);
        accidentInsuranceDetailActivityIntent.putExtra("ARG_ID", orderId);
        accidentInsuranceDetailActivityIntent.putExtra("insurance_type", insuranceType);
        activity.startActivity(accidentInsuranceDetailActivityIntent);
    }

    /**
     * An inner, non-static class, so binds can reach the activity's detail cache, inflater and
     * service context.
     */
    public class AccidentInsuranceDetailAdapter extends BaseQuickAdapter<AccidentInsuranceListEntity.ResultBean.DataBean, BaseViewHolder> {
        public AccidentInsuranceDetailAdapter(int layoutResId, @Nullable List<AccidentInsuranceListEntity.ResultBean.DataBean> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(final BaseViewHolder helper, AccidentInsuranceListEntity.ResultBean.DataBean item) {
            // Numbers records from 1 by holder position; the third row, for example, is titled
            // 投保记录3.
            helper.setText(R.id.tv_insurance_name, "投保记录" + (helper.getPosition() + 1));
            helper.setText(R.id.tv_tag_insurant_name, item.getAttributes().getInsurant_info().getName());
            helper.setText(R.id.tv_tag_status, String.format("( %s )", item.getAttributes().getStatus_zh()));
            // setGone shows the view when its flag is true, so the PDF link appears only for
            // status 已生效. The constant-first equals also tolerates a null status.
            helper.setGone(R.id.tv_insurance_pdf, "已生效".equals(item.getAttributes().getStatus_zh()));
            // Both 未生效 and 已生效 get the highlight color; every other status gets the grey one.
            if (item.getAttributes().getStatus_zh().equals("未生效") || item.getAttributes().getStatus_zh().equals("已生效")) {
                helper.setTextColor(R.id.tv_tag_status, Color.parseColor("#76D332"));
            } else {
                helper.setTextColor(R.id.tv_tag_status, Color.parseColor("#969696"));
            }
            // Registering these child ids routes their clicks to onItemChildClick with this row's
            // position.
            helper.addOnClickListener(R.id.lly_tab);
            helper.addOnClickListener(R.id.tv_insurance_pdf);
            helper.addOnClickListener(R.id.tv_insurance_cancel);

            // When expanded, the summary tags are hidden and the detail area is shown; when
            // collapsed, the reverse happens.
            if (item.isExpand()) {
                helper.setGone(R.id.tv_tag_insurant_name, false);
                helper.setGone(R.id.tv_tag_status, false);

                AccidentInsuranceDetailEntity currentAccidentInsuranceDetailEntity = accidentInsuranceDetailEntityMap.get(item.getId());
                // On a cache miss the detail is requested; the cached branch below draws it
                // immediately.
                if (currentAccidentInsuranceDetailEntity == null) {
                    AccidentInsuranceService_.getInstance_(AccidentInsuranceDetailActivity.this).getAccidentInsuranceDetail(AccidentInsuranceDetailActivity.this, item.getId()).subscribe(new BaseRx2Observer<AccidentInsuranceDetailEntity>(AccidentInsuranceDetailActivity.this, true) {
                        @Override
                        public void onNext(AccidentInsuranceDetailEntity accidentInsuranceDetailEntity) {
                            // The response is cached even if the row has since changed, so the
                            // next bind of that record finds it.
                            accidentInsuranceDetailEntityMap.put(accidentInsuranceDetailEntity.getResult().getData().getId(), accidentInsuranceDetailEntity);
                            // By the time the response arrives the holder may have been recycled
                            // for another row. Drawing goes ahead only if its adapter position,
                            // less headers, is in range and still holds this exact item.
                            int pos = helper.getAdapterPosition() - getHeaderLayoutCount();
                            if (pos < 0 || pos >= getData().size() || getData().get(pos) != item) {
                                return;
                            }
                            helper.setImageResource(R.id.iv_expand, R.mipmap.select_store_up_arrows_gray);
                            helper.setGone(R.id.lly_insurance_detail, true);
                            setDetailView(helper, accidentInsuranceDetailEntity);
                        }
                    });

                } else {
                    helper.setImageResource(R.id.iv_expand, R.mipmap.select_store_up_arrows_gray);
                    helper.setGone(R.id.lly_insurance_detail, true);
                    setDetailView(helper, currentAccidentInsuranceDetailEntity);
                }
            } else {
                helper.setGone(R.id.tv_tag_insurant_name, true);
                helper.setGone(R.id.tv_tag_status, true);
                helper.setImageResource(R.id.iv_expand, R.mipmap.select_store_down_arrows_gray);
                helper.setGone(R.id.lly_insurance_detail, false);
            }
            // Cancel link visibility follows isCancelable whether the row is expanded or
            // collapsed.
            helper.setGone(R.id.tv_insurance_cancel, item.getAttributes().isCancelable());
        }

        /**
         * Fills the expanded detail area from one detail entity; the status color uses the same
         * two-status rule as the summary tag.
         */
        private void setDetailView(BaseViewHolder helper, AccidentInsuranceDetailEntity item) {
            helper.setText(R.id.tv_begin_at, item.getResult().getData().getAttributes().getBegin_at());
            helper.setText(R.id.tv_end_at, item.getResult().getData().getAttributes().getEnd_at());
            helper.setText(R.id.tv_day, item.getResult().getData().getAttributes().getDay() + "天");
            helper.setText(R.id.tv_quantity, item.getResult().getData().getAttributes().getQuantity() + "份");
            helper.setText(R.id.tv_insurant_name, item.getResult().getData().getAttributes().getInsurant_info().getName());
            helper.setText(R.id.tv_status, item.getResult().getData().getAttributes().getStatus_zh());
            helper.setText(R.id.tv_fee_formula, String.format("( %s )", item.getResult().getData().getAttributes().getFee_info().getFormula()));
            helper.setText(R.id.tv_fee_amount, item.getResult().getData().getAttributes().getFee_info().getAmount());
            if (item.getResult().getData().getAttributes().getStatus_zh().equals("未生效") || item.getResult().getData().getAttributes().getStatus_zh().equals("已生效")) {
                helper.setTextColor(R.id.tv_status, Color.parseColor("#76D332"));
            } else {
                helper.setTextColor(R.id.tv_status, Color.parseColor("#333333"));
            }
            List<AccidentInsuranceDetailEntity.ResultBean.DataBean.AttributesBean.InsuredInfoBean> insuredInfoBeans = item.getResult().getData().getAttributes().getInsured_info();
            if (insuredInfoBeans != null && insuredInfoBeans.size() > 0) {
                helper.setGone(R.id.lly_insured_info, true);
                LinearLayout llyInsuredInfo = helper.getView(R.id.lly_insured_info);
                // The holder is reused across binds, so old rows are removed first; without this,
                // insured-info rows would pile up on each rebind.
                llyInsuredInfo.removeAllViews();
                for (AccidentInsuranceDetailEntity.ResultBean.DataBean.AttributesBean.InsuredInfoBean ibean : insuredInfoBeans) {
                    llyInsuredInfo.addView(createInSuredInfoView(ibean));
                }
            } else {
                helper.setGone(R.id.lly_insured_info, false);
            }
        }

        private View createInSuredInfoView(AccidentInsuranceDetailEntity.ResultBean.DataBean.AttributesBean.InsuredInfoBean info) {
            // Inflated with no parent, so the layout's root params are not applied; addView later
            // gives it the LinearLayout's default params.
            View view = inflater.inflate(R.layout.item_item_insured_info, null);
            TextView tvInsuredInfoName = view.findViewById(R.id.tv_insured_name);
            TextView tvInsuredInfoValue = view.findViewById(R.id.tv_insured_value);
            tvInsuredInfoName.setText(info.getName());
            tvInsuredInfoValue.setText(info.getValue());
            return view;
        }
    }

}
