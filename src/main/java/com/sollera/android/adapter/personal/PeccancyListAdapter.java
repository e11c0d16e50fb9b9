/*
 * Binds each entry to a list row and turns row taps into screen launches and downloads. Status
 * label, colour and button visibility in the row come from the tab's PeccancyType together with
 * the entry's own flags. A row tap, an upload-proof tap and a booking tap each push into their own
 * PublishSubject. initClicks wires each subject once: it maps the entry to an Intent, passes it
 * through RxUtils.activityResult with the fragment and a distinct number (1, 2 or 3), and
 * refreshes the fragment when a result arrives. Download taps skip the subjects and call
 * PeccancyService_ directly.
 */
package com.sollera.android.adapter.personal;

import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sollera.android.R;
import com.sollera.android.activity.personal.peccancy.LicenceAppointmentsActivity;
import com.sollera.android.activity.personal.peccancy.PeccancyDetailActivity;
import com.sollera.android.activity.personal.peccancy.PeccancyFragment;
import com.sollera.android.activity.personal.peccancy.PeccancyListActivity;
import com.sollera.android.activity.personal.peccancy.PeccancyListActivity_;
import com.sollera.android.activity.personal.peccancy.PeccancyUploadViolationPicActivity;
import com.sollera.android.model.Peccancy;
import com.sollera.android.service.PeccancyService_;
import com.sollera.android.utils.BaseRx2Observer;
import com.sollera.android.utils.OpenFileUtils;
import com.sollera.android.utils.RxUtils;
import com.sollera.android.utils.ToastUtils;
import com.sollera.android.utils.activityresult.ActivityResult;

import io.reactivex.subjects.PublishSubject;

import java.io.File;

public class PeccancyListAdapter extends BaseQuickAdapter<Peccancy.ResultEntity.PeccancyEntity,BaseViewHolder> implements BaseQuickAdapter.OnItemChildClickListener, BaseQuickAdapter.OnItemClickListener{
    private PublishSubject<Peccancy.ResultEntity.PeccancyEntity> itemUploadProofClick = PublishSubject.create();
    private PublishSubject<Peccancy.ResultEntity.PeccancyEntity> itemClick = PublishSubject.create();
    private PublishSubject<String> itemLicenceAppointmentClick = PublishSubject.create();
    private PeccancyFragment fragment;
    private PeccancyListActivity.PeccancyType peccancyType;

    /**
     * Boolean extra key read from the intent returned by the detail screen; true also makes the
     * host activity reload its list.
     */
    public  static  final  String RESULT_REFRESH_FRAGMENT_VERIFY="101";

    public PeccancyListAdapter(PeccancyFragment peccancyFragment, PeccancyListActivity.PeccancyType peccancyType) {
        super(R.layout.item_peccancy,null);
        this.setOnItemChildClickListener(this);
        this.setOnItemClickListener(this);
        this.peccancyType = peccancyType;
        this.fragment = peccancyFragment;
        // Must run after fragment is assigned: the compose calls inside initClicks read fragment
        // at wiring time, and the map lambdas read it on each tap.
        initClicks();
    }

    private void initClicks() {
        itemClick
                .map(data -> {
                    Intent intent = new Intent(mContext, PeccancyDetailActivity.class);
                    intent.putExtra("id", data.getId());
                    intent.putExtra("ARG_ID", data.getCar_id());
                    return intent;
                })
                .compose(RxUtils.activityResult(fragment,1))
                .subscribe(new BaseRx2Observer<ActivityResult>() {

                    @Override
                    public void onNext(ActivityResult activityResult) {
                        // The result intent can be null, so the flag lookup is guarded;
                        // fragment.refresh() runs whether or not the flag was set.
                        Intent data = activityResult.getData();
                        if(data!=null){
                            boolean refresh = data.getBooleanExtra(RESULT_REFRESH_FRAGMENT_VERIFY, false);
                            if(refresh){
                                ((PeccancyListActivity_)fragment.getActivity()).refreshPeccancyList(1);
                            }
                        }
                        fragment.refresh();
                    }
                });

        itemUploadProofClick
                .map(data -> {
                    Intent intent = new Intent(fragment.getContext(), PeccancyUploadViolationPicActivity.class);
                    intent.putExtra("ARG_ID", data.getId());
                    return intent;
                })
                .compose(RxUtils.activityResult(fragment, 2))
                .subscribe(new BaseRx2Observer<ActivityResult>() {
                    @Override
                    public void onNext(ActivityResult activityResult) {
                        // After the upload screen returns, both the fragment and the host
                        // activity's list reload unconditionally.
                        fragment.refresh();
                        ((PeccancyListActivity_)fragment.getActivity()).refreshPeccancyList(1);
                    }
                });

        itemLicenceAppointmentClick.map(data->{
            Intent intent = new Intent(fragment.getContext(), LicenceAppointmentsActivity.class);
            // The booking subject carries only the car id, not the whole entry.
            intent.putExtra("ARG_ID", data);
            return intent;
        })
                .compose(RxUtils.activityResult(fragment, 3))
                .subscribe(new BaseRx2Observer<ActivityResult>() {
                    @Override
                    public void onNext(ActivityResult activityResult) {
                        fragment.refresh();
                    }
                });
    }

    @Override
    protected void convert(BaseViewHolder helper, Peccancy.ResultEntity.PeccancyEntity item) {
        helper.setText(R.id.peccancy_time_tv,item.getHappen_time_formatted());
        helper.setText(R.id.peccancy_address_tv,item.getAddress());
        helper.setText(R.id.shop_name_tv,item.getShop_name());
        helper.setText(R.id.find_tv,"￥"+item.getFine());
        helper.setText(R.id.deduct_tv,""+item.getDeduct_points());
        // Status 0 splits on the entry: if a new appointment is still allowed the tab title is
        // shown in orange, otherwise a fixed booked label in a darker orange. Statuses 3 and 4
        // share the same red, and any number outside 0–4 leaves the label as the recycled view
        // last had it.
        switch (peccancyType.statusNumber){
            case 0:
                if(item.isCan_new_licence_appointment()){//可以预约，那么就是未处理的
                    helper.setText(R.id.peccancy_type_tv,peccancyType.title);
                    helper.setTextColor(R.id.peccancy_type_tv, Color.parseColor("#FB8800"));
                }else{
                    helper.setText(R.id.peccancy_type_tv,"已预约");
                    helper.setTextColor(R.id.peccancy_type_tv, Color.parseColor("#ed6d3d"));
                }
                break;
            case 1:
                helper.setText(R.id.peccancy_type_tv,peccancyType.title);
                helper.setTextColor(R.id.peccancy_type_tv, Color.parseColor("#FB8800"));
                break;
            case 2:
                helper.setText(R.id.peccancy_type_tv,peccancyType.title);
                helper.setTextColor(R.id.peccancy_type_tv, Color.parseColor("#76d332"));
                break;
            case 3:
                helper.setText(R.id.peccancy_type_tv,peccancyType.title);
                helper.setTextColor(R.id.peccancy_type_tv, Color.parseColor("#FB0000"));
                break;
            case 4:
                helper.setText(R.id.peccancy_type_tv,peccancyType.title);
                helper.setTextColor(R.id.peccancy_type_tv, Color.parseColor("#FB0000"));
                break;
        }
        // Child-click registration routes taps on these three buttons to onItemChildClick instead
        // of onItemClick.
        helper.addOnClickListener(R.id.booking_license_tv);
        helper.addOnClickListener(R.id.download_license_tv);
        helper.addOnClickListener(R.id.upload_proof_tv);

        int current_status = peccancyType.statusNumber;
        // setGone(id, true) makes the view visible. Booking shows with the normal background when
        // an appointment is allowed, shows greyed out when not allowed on status 0, and is hidden
        // otherwise.
        if(item.isCan_new_licence_appointment()){
            helper.setGone(R.id.booking_license_tv,true);
            helper.setBackgroundRes(R.id.booking_license_tv,R.drawable.btn_peccancy_item);
        }else {
            if(current_status==0){//不可以预约且当前状态为 未处理 则将按钮置成灰色背景
                helper.setGone(R.id.booking_license_tv,true);
                helper.setBackgroundRes(R.id.booking_license_tv,R.drawable.btn_peccancy_item_unable);
            }else{
                helper.setGone(R.id.booking_license_tv,false);
            }
        }

        // Download and upload buttons are visible exactly when the entry's matching permission
        // flag is true.
        helper.setGone(R.id.download_license_tv,item.isCan_member_download_licence());
        helper.setGone(R.id.upload_proof_tv,item.isCan_member_upload_attachment());
    }


    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        Peccancy.ResultEntity.PeccancyEntity peccancyEntity =  (Peccancy.ResultEntity.PeccancyEntity)adapter.getItem(position);
        switch (view.getId()){
            case R.id.upload_proof_tv:
                itemUploadProofClick.onNext(peccancyEntity);
                break;
            case R.id.booking_license_tv:
                // The greyed button is still clickable, so a tap without permission only shows a
                // toast that one booking is the limit.
                if(peccancyEntity.isCan_new_licence_appointment()){
                    itemLicenceAppointmentClick.onNext(peccancyEntity.getCar_id());
                }else{
                    ToastUtils.showShort("您只能预约一次");
                }
                break;
            case R.id.download_license_tv:
                PeccancyService_.getInstance_(mContext)
                        .downloadLicenceImagesPdf(fragment,peccancyEntity.getOrder_id(),peccancyEntity.getCar_id())
                        .subscribe(new BaseRx2Observer<String>(mContext,true) {

                            @Override
                            public void onNext(String path) {
                                // An empty path means nothing usable came back, and the user is
                                // asked to retry.
                                if (TextUtils.isEmpty(path)){
                                    ToastUtils.showShort("请稍后再试");
                                    return;
                                }
                                // Only a path ending in .pdf is opened as a file; any other
                                // non-empty string is shown to the user as a message.
                                if (path.endsWith(".pdf")){
                                    OpenFileUtils.openFile(mContext,new File(path));
                                }else{
                                    ToastUtils.showShort(path);
                                }
                            }

                            @Override
                            protected String handleHttpException(Throwable e) {
                                return null;
                            }
                        });
                break;
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Reads from getData() directly, while onItemChildClick goes through adapter.getItem; both
        // index the same list.
        Peccancy.ResultEntity.PeccancyEntity peccancyEntity = getData().get(position);
        itemClick.onNext(peccancyEntity);
    }
}
