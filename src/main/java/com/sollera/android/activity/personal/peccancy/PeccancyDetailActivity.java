/*
 * Shows one traffic-violation record, fetched by the "id" extra of the launching intent, and lets
 * the user act on it. onCreate finds the two lists and calls getData. The response is stored in
 * resultEntity and handed to setData. setData sets the status line, colours and which rows are
 * visible, fills the text fields, then builds the appointment list and the evidence-photo grid.
 * The public handlers that take a View all read resultEntity to start uploads, appointments, file
 * downloads or the order screen, so they need the first response to have arrived. A finished
 * appointment calls getData again, so setData and the list setup run more than once on the same
 * views.
 */
package com.sollera.android.activity.personal.peccancy;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.facebook.drawee.view.SimpleDraweeView;
import com.jakewharton.rxbinding2.view.RxView;
import com.sollera.android.R;
import com.sollera.android.activity.base.BaseActivity;
import com.sollera.android.activity.base.FullPicktureActivity_;
import com.sollera.android.activity.order.ShowOrderDetailActivity;
import com.sollera.android.model.BaseData;
import com.sollera.android.model.PeccancyDetail;
import com.sollera.android.service.BaseDataService_;
import com.sollera.android.service.PeccancyService_;
import com.sollera.android.utils.BaseRx2Observer;
import com.sollera.android.utils.DialogUtils;
import com.sollera.android.utils.OpenFileUtils;
import com.sollera.android.utils.RxUtils;
import com.sollera.android.utils.StringUtils;
import com.sollera.android.utils.ToastUtils;
import com.sollera.android.utils.activityresult.ActivityResult;
import com.sollera.android.widget.ContentSingleBtnDialog;
import com.sollera.android.widget.MyDividerItemDecoration;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class PeccancyDetailActivity extends BaseActivity {

    /**
     * List of licence appointments. It is rebuilt on every setData, so its adapter is replaced on
     * each reload.
     */
    RecyclerView rv_appointments;
    /**
     * Three-column grid of the violation evidence photos, filled from up to four URL fields.
     */
    RecyclerView rv_peccancy_proof;
    BaseQuickAdapter appointmentAdapter;
    /**
     * Last detail response. It stays null until the first onNext, and each later getData
     * overwrites it.
     */
    PeccancyDetail resultEntity;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_peccancy_detail);
        initToolbar();


        // Both lists are looked up once here, before getData, because the adapter setup in setData
        // assumes they are non-null.
        rv_appointments = (RecyclerView) findViewById(R.id.rv_appointments);
        rv_peccancy_proof = (RecyclerView) findViewById(R.id.rv_peccancy_proof);

        getData();
    }

    private void getData() {
        // The record id comes from the "id" extra. Each emission replaces resultEntity and
        // re-renders the whole screen through setData.
        PeccancyService_.getInstance_(PeccancyDetailActivity.this).getPeccancyDetail(PeccancyDetailActivity.this, getIntent().getStringExtra("id"))
                .subscribe(new BaseRx2Observer<PeccancyDetail>(this, true) {
                    @Override
                    public void onNext(PeccancyDetail resultEntity) {
                        PeccancyDetailActivity.this.resultEntity = resultEntity;

                        setData();
                    }
                });
    }

    private void setData() {
        // A switch on a String calls hashCode, so a null type name throws NullPointerException. A
        // name matching no case reaches default and leaves the status views as the layout or an
        // earlier run set them. Nothing here resets visibility, so a view hidden on one run stays
        // hidden on a reload unless a later branch shows it again.
        switch (resultEntity.getResult().getSpecific_type_name()) {
            case "待处理":
                // 待处理
                setViewVisible(R.id.peccancy_type_explain_lly, View.GONE);

                // For a pending record this flag picks the message. If a new appointment is still
                // allowed, the user is asked to deal with the violation. Otherwise an appointment
                // already exists and the user is reminded to collect the licence.
                if (resultEntity.getResult().isCan_new_licence_appointment()) {
                    setViewText(R.id.peccancy_type_tv, "处理状态 : 待处理，请您尽快处理违章");
                    setViewTextColor(R.id.peccancy_type_tv, "#FB8800");
                } else {
                    setViewText(R.id.peccancy_type_tv, "处理状态 : 已预约，请您按时借取行驶证");
                    setViewTextColor(R.id.peccancy_type_tv, "#ed6d3d");
                }
                // Only pending records reveal the two download rows for business-licence images
                // and the proxy PDF. Other states keep whatever visibility those rows already
                // have.
                setViewVisible(R.id.v_line_to_download_business_license_images, View.VISIBLE);
                setViewVisible(R.id.to_download_business_license_images_lly, View.VISIBLE);

                setViewVisible(R.id.v_line_to_download_peccancy_proxy_pdf, View.VISIBLE);
                setViewVisible(R.id.to_download_peccancy_proxy_pdf_lly, View.VISIBLE);
                break;
            case "审核中":
                // 审核中
                setViewText(R.id.peccancy_type_tv, "处理状态 : 审核中，请您耐心等待");
                setViewTextColor(R.id.peccancy_type_tv, "#FB8800");
                setViewVisible(R.id.peccancy_type_explain_lly, View.GONE);
                break;
            case "已处理":
                // 已处理，已完结
                setViewText(R.id.peccancy_type_tv, "处理状态 : 已处理");
                setViewTextColor(R.id.peccancy_type_tv, "#76d332");
                setViewVisible(R.id.peccancy_type_explain_lly, View.GONE);
                break;
            case "已驳回":
                // 已驳回
                setViewText(R.id.peccancy_type_tv, "处理状态 : 已驳回");
                // Rejected and overdue states reuse the same explanation block: reason_tip_tv
                // holds the label and reason_tv holds the text. Only the rejected state takes its
                // text from the server's reason.
                setViewText(R.id.reason_tip_tv, "驳回理由 ：");
                setViewTextColor(R.id.peccancy_type_tv, "#FF0000");
                setViewText(R.id.reason_tv, resultEntity.getResult().getReason());
                setViewVisible(R.id.peccancy_type_explain_lly, View.VISIBLE);

                // The customer-service button is shown only for rejected and overdue records. The
                // re-upload hint is shown only for rejected ones.
                setViewVisible(R.id.btn_server, View.VISIBLE);
                setViewVisible(R.id.upload_pic_tv, View.VISIBLE);
                break;
            case "逾期失约":
                // 逾期失约
                setViewText(R.id.peccancy_type_tv, "处理状态 : 逾期失约");
                setViewText(R.id.reason_tip_tv, "状态描述 : ");
                setViewText(R.id.reason_tv, "您的违章办理已逾期失约，如有疑问请联系客服");
                setViewTextColor(R.id.peccancy_type_tv, "#FB0000");
                setViewVisible(R.id.peccancy_type_explain_lly, View.VISIBLE);

                setViewVisible(R.id.btn_server, View.VISIBLE);
                break;
            default:

                break;
        }

        // These capability flags can only hide rows. They never make a row visible, so the layout
        // must start with these rows shown.
        if (!resultEntity.getResult().isCan_new_licence_appointment()) {
            setViewVisible(R.id.to_appointment_lly, View.GONE);
            setViewVisible(R.id.v_line_to_appointments, View.GONE);
        }

        // A rejected record always loses the upload-proof row, even when uploading is allowed. For
        // example, can_member_upload_attachment = true with type "已驳回" still hides it, because the
        // second operand is true.
        if (!resultEntity.getResult().isCan_member_upload_attachment()
                || resultEntity.getResult().getSpecific_type_name().equals("已驳回")) {
            setViewVisible(R.id.to_upload_proof_lly, View.GONE);
            setViewVisible(R.id.v_line_to_upload_proof, View.GONE);
        }

        if (!resultEntity.getResult().isCan_member_download_licence()) {
            setViewVisible(R.id.to_download_licence_lly, View.GONE);
            setViewVisible(R.id.v_line_to_download_licence, View.GONE);
        }

        setViewText(R.id.car_no_tv, resultEntity.getResult().getCar_car_no());
        setViewText(R.id.happen_time_tv, resultEntity.getResult().getHappen_time_formatted());
        setViewText(R.id.happen_address_tv, resultEntity.getResult().getAddress());
        // The fine is prefixed with the yuan sign. The deduct points are turned into a string by
        // concatenation, so 3 becomes "3".
        setViewText(R.id.find_tv, "￥" + resultEntity.getResult().getFine());
        setViewText(R.id.deduct_tv, resultEntity.getResult().getDeduct_points() + "");

        // A blank description hides both the text and its heading, so no empty section is left
        // behind.
        if (StringUtils.isBlank(resultEntity.getResult().getDescription())) {
            setViewVisible(R.id.peccancy_description_tv, View.GONE);
            setViewVisible(R.id.head_peccancy_description_tv, View.GONE);
        } else {
            setViewText(R.id.peccancy_description_tv, resultEntity.getResult().getDescription());
        }
        setViewText(R.id.order_no_tv, resultEntity.getResult().getOrder_order_no());
        setViewText(R.id.shop_name_tv, resultEntity.getResult().getShop_name());
        setViewText(R.id.take_car_time_tv, resultEntity.getResult().getActual_take_at());
        setViewText(R.id.return_car_time_tv, resultEntity.getResult().getActual_return_at());

        setAppointmentsAdapter();

        setPeccancyProofAdapter();
    }


    /**
     * Runs on every setData. The layout manager and adapter are simply replaced each time, so they
     * are safe to set again.
     */
    private void setAppointmentsAdapter() {
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setSmoothScrollbarEnabled(true);
        manager.setAutoMeasureEnabled(true);
        rv_appointments.setLayoutManager(manager);
        rv_appointments.setHasFixedSize(true);
        rv_appointments.setNestedScrollingEnabled(false);
        // data is reloaded after an appointment, so add the divider only once
        if (rv_appointments.getItemDecorationCount() == 0) {
            rv_appointments.addItemDecoration(new MyDividerItemDecoration(this, true));
        }


        // The size check assumes the appointments list is never null. An empty list hides the
        // section, and a non-empty one shows it again, so a reload can bring it back.
        if (resultEntity.getResult().getLicence_appointments().size() == 0) {
            setViewVisible(R.id.v_line_license_appointments, View.GONE);
            setViewVisible(R.id.license_appointments_lly, View.GONE);
        } else {
            setViewVisible(R.id.v_line_license_appointments, View.VISIBLE);
            setViewVisible(R.id.license_appointments_lly, View.VISIBLE);

            // The adapter is given the response's own list, so adapter positions match indexes
            // into getLicence_appointments(). The click listener below relies on that.
            appointmentAdapter = new BaseQuickAdapter<PeccancyDetail.ResultBean.LicenceAppointmentsBean, BaseViewHolder>(R.layout.item_licence_appointments_in_peccancy, resultEntity.getResult().getLicence_appointments()) {
                @Override
                protected void convert(BaseViewHolder helper, PeccancyDetail.ResultBean.LicenceAppointmentsBean item) {
                    helper.setText(R.id.appointment_time_tv, item.getExpected_take_at());
                    helper.setText(R.id.member_name_tv, item.getMember_name());
                    helper.setText(R.id.member_mobile_tv, item.getMember_mobile());
                    helper.setText(R.id.store_name_tv, item.getStore_name());
                    helper.setText(R.id.store_address_tv, item.getStore_address());
                    // In this adapter library setGone(id, flag) shows the view when flag is true
                    // and removes it when false. So the signed-PDF download row appears only after
                    // the take-licence signature data is uploaded.
                    helper.setGone(R.id.v_line_sign_pdf_download, item.isTake_licence_sign_data_uploaded());
                    helper.setGone(R.id.lly_sign_pdf_download, item.isTake_licence_sign_data_uploaded());

                    // Registering the child click here routes taps on the download row to the
                    // OnItemChildClickListener set below, not to a plain item click.
                    helper.addOnClickListener(R.id.lly_sign_pdf_download);
                }
            };

            rv_appointments.setAdapter(appointmentAdapter);
            appointmentAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                @Override
                public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                    if (view.getId() == R.id.lly_sign_pdf_download) {
                        // The position is used to pick the appointment from the current
                        // resultEntity, and that appointment's id is sent to the signed-PDF
                        // download.
                        startDownloadSign(resultEntity.getResult().getLicence_appointments().get(position).getId());
                    }
                }
            });
        }

    }

    /**
     * Empty URL fields are skipped and the order is kept. For example, if only pictures 1, 3 and 4
     * are set, the list is [1, 3, 4], and the grid shows them as a row of three.
     */
    private void setPeccancyProofAdapter() {
        List<String> urlList = new ArrayList<>();
        addUrlListItem(resultEntity.getResult().getViolation_pic_1_url(), urlList);
        addUrlListItem(resultEntity.getResult().getViolation_pic_2_url(), urlList);
        addUrlListItem(resultEntity.getResult().getViolation_pic_3_url(), urlList);
        addUrlListItem(resultEntity.getResult().getViolation_pic_4_url(), urlList);

        if (urlList.size() == 0) {
            setViewVisible(R.id.tip_peccancy_proof_lly, View.GONE);
            rv_peccancy_proof.setVisibility(View.GONE);
        } else {
            setViewVisible(R.id.tip_peccancy_proof_lly, View.VISIBLE);
            rv_peccancy_proof.setVisibility(View.VISIBLE);

            rv_peccancy_proof.setVisibility(View.VISIBLE);
            // Three columns, so four photos make two rows: three, then one.
            LinearLayoutManager manager = new GridLayoutManager(this, 3);
            manager.setSmoothScrollbarEnabled(true);
            manager.setAutoMeasureEnabled(true);
            rv_peccancy_proof.setLayoutManager(manager);
            rv_peccancy_proof.setHasFixedSize(true);
            rv_peccancy_proof.setNestedScrollingEnabled(false);


            rv_peccancy_proof.setAdapter(new BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_peccancy_proof_list, urlList) {
                @Override
                protected void convert(BaseViewHolder helper, String item) {
                    SimpleDraweeView sv = helper.getView(R.id.pic_sv);
                    sv.setImageURI(item);
                    // Each thumbnail opens the full-screen viewer with its own URL, captured from
                    // this bind.
                    sv.setOnClickListener(v -> {
                        FullPicktureActivity_.intent(PeccancyDetailActivity.this).url(item).start();
                    });
                }
            });
        }

    }

    /**
     * TextUtils.isEmpty treats both null and "" as empty, so neither adds a grid cell.
     */
    private void addUrlListItem(String item, List<String> urlList) {
        if (!TextUtils.isEmpty(item)) {
            urlList.add(item);
        }
    }

    /**
     * Turns clicks on v into an intent for the evidence upload screen, with the record id as
     * "ARG_ID". RxUtils.activityResult is then used to wait for that screen's result.
     */
    public void startUploadProofForResult(View v) {
        RxView.clicks(v)
                .map((voidReq) -> {
                    Intent intent = new Intent(PeccancyDetailActivity.this, PeccancyUploadViolationPicActivity.class);
                    intent.putExtra("ARG_ID", resultEntity.getResult().getId());
                    return intent;
                })
                .compose(RxUtils.activityResult(this))
                .subscribe(new BaseRx2Observer<ActivityResult>() {
                    @Override
                    public void onNext(ActivityResult activityResult) {
                        // After an upload this screen does not refresh. It reports RESULT_OK with
                        // the boolean extra "101" set to true and closes, so the caller is left to
                        // react.
                        Intent intent = new Intent();
                        intent.putExtra("101", true);
                        setResult(RESULT_OK, intent);
                        finish();
                    }
                });
    }

    public void startLicenceAppointForResult(View v) {
        RxView.clicks(v)
                .map((voidReq) -> {
                    Intent intent = new Intent(PeccancyDetailActivity.this, LicenceAppointmentsActivity.class);
                    // Forwards this activity's own "ARG_ID" extra, not the record id used by
                    // getData.
                    intent.putExtra("ARG_ID", getIntent().getStringExtra("ARG_ID"));
                    return intent;
                })
                .compose(RxUtils.activityResult(this))
                .subscribe(new BaseRx2Observer<ActivityResult>() {
                    @Override
                    public void onNext(ActivityResult activityResult) {
                        // Marks the result as OK so the caller knows something changed, then stays
                        // open and re-fetches the detail so the new appointment and flags show up.
                        setResult(RESULT_OK);


                        getData();
                    }
                });
    }


    /**
     * Created on the first successful tips fetch and reused after that. Later fetches still run,
     * but they only show the existing dialog, so its text stays as first loaded.
     */
    ContentSingleBtnDialog contentSingleBtnDialog;

    public void showAppointmentDescriptionDialog(View v) {
        // The appointment tips text comes from the shared base-data service, not from the
        // violation detail.
        BaseDataService_.getInstance_(this).getBaseData(this)
                .subscribe(new BaseRx2Observer<BaseData>() {
                    @Override
                    public void onNext(BaseData baseData) {
                        if (contentSingleBtnDialog == null) {
                            contentSingleBtnDialog = new ContentSingleBtnDialog(PeccancyDetailActivity.this,
                                    PeccancyDetailActivity.this.getResources().getString(R.string.appointment_descriptment_title),
                                    baseData.getResult().getDriving_license_appointment_tips(),
                                    PeccancyDetailActivity.this.getResources().getString(R.string.appointment_descriptment_sure));
                        }
                        contentSingleBtnDialog.show();
                    }
                });
    }

    public void startDownloadLicence(View view) {
        // Sends the order and car ids from the current record. The result string is read the same
        // way by all four download handlers: empty means retry later, a path ending in the
        // expected extension is opened as a local file, and anything else is shown as a message.
        PeccancyService_.getInstance_(PeccancyDetailActivity.this).downloadLicenceImagesPdf(PeccancyDetailActivity.this, resultEntity.getResult().getOrder_id(), resultEntity.getResult().getCar_id())
                .subscribe(new BaseRx2Observer<String>(this, true) {
                    @Override
                    protected String handleHttpException(Throwable throwable) {
                        return null;
                    }

                    @Override
                    public void onNext(String s) {
                        if (TextUtils.isEmpty(s)) {
                            ToastUtils.showShort("请稍后再试");
                        } else {
                            // Only a path ending in ".pdf" is treated as a file. Any other
                            // non-empty text is shown to the user as-is.
                            if (s.endsWith(".pdf")) {
                                OpenFileUtils.openFile(PeccancyDetailActivity.this, new File(s));
                            } else {
                                ToastUtils.showShort(s);
                            }
                        }
                    }
                });
    }

    public void startDownloadPeccancyProxyPdf(View view) {
        // Same flow as the licence download, keyed by the violation record id and expecting a PDF.
        PeccancyService_.getInstance_(PeccancyDetailActivity.this).downloadPeccancyProxyPdf(PeccancyDetailActivity.this, resultEntity.getResult().getId())
                .subscribe(new BaseRx2Observer<String>(this, true) {
                    @Override
                    protected String handleHttpException(Throwable throwable) {
                        return null;
                    }

                    @Override
                    public void onNext(String s) {
                        if (TextUtils.isEmpty(s)) {
                            ToastUtils.showShort("请稍后再试");
                        } else {
                            if (s.endsWith(".pdf")) {
                                OpenFileUtils.openFile(PeccancyDetailActivity.this, new File(s));
                            } else {
                                ToastUtils.showShort(s);
                            }
                        }
                    }
                });
    }

    public void startDownLoadPeccancyBusinessLicenseImages(View view) {
        // Same flow, but it expects an image: success is detected by a ".png" suffix, not ".pdf".
        PeccancyService_.getInstance_(PeccancyDetailActivity.this).downloadPeccancyBusinessImages(PeccancyDetailActivity.this, resultEntity.getResult().getId())
                .subscribe(new BaseRx2Observer<String>(this, true) {
                    @Override
                    protected String handleHttpException(Throwable throwable) {
                        return null;
                    }

                    @Override
                    public void onNext(String s) {
                        if (TextUtils.isEmpty(s)) {
                            ToastUtils.showShort("请稍后再试");
                        } else {
                            if (s.endsWith(".png")) {
                                OpenFileUtils.openFile(PeccancyDetailActivity.this, new File(s));
                            } else {
                                ToastUtils.showShort(s);
                            }
                        }
                    }
                });
    }

    /**
     * Public and keyed by an appointment id, not by resultEntity, so the list's click listener can
     * call it for any row.
     */
    public void startDownloadSign(String id) {
        PeccancyService_.getInstance_(PeccancyDetailActivity.this).downloadSignPdf(PeccancyDetailActivity.this, id)
                .subscribe(new BaseRx2Observer<String>(this, true) {
                    @Override
                    protected String handleHttpException(Throwable throwable) {
                        return null;
                    }

                    @Override
                    public void onNext(String s) {
                        if (TextUtils.isEmpty(s)) {
                            ToastUtils.showShort("请稍后再试");
                        } else {
                            if (s.endsWith(".pdf")) {
                                OpenFileUtils.openFile(PeccancyDetailActivity.this, new File(s));
                            } else {
                                ToastUtils.showShort(s);
                            }
                        }
                    }
                });
    }

    public void toOrderDetailActivity(View view) {
        // Opens the rental order this violation belongs to, by its order id.
        ShowOrderDetailActivity.actionStart(this, resultEntity.getResult().getOrder_id());
    }

    /**
     * 联系客服
     */
    public void onCallServer(View view) {
        DialogUtils.showServicePhoneDialog(this);
    }

    /**
     * findViewById returns null for an id missing from the inflated layout, and these helpers do
     * not check for it. Each id passed must exist in activity_peccancy_detail.
     */
    private void setViewText(int resId, String text) {
        TextView tv = findViewById(resId);
        tv.setText(text);
    }

    private void setViewTextColor(int resId, String color) {
        TextView tv = findViewById(resId);
        // Color.parseColor accepts forms such as "#RRGGBB" and throws IllegalArgumentException for
        // an unknown colour string.
        tv.setTextColor(Color.parseColor(color));
    }

    /**
     * Takes View.VISIBLE, View.INVISIBLE or View.GONE. GONE also frees the view's layout space,
     * which is why the hidden rows here use it.
     */
    private void setViewVisible(int resId, int visibiliy) {
        View v = findViewById(resId);
        v.setVisibility(visibiliy);
    }

}
