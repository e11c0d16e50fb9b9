/*
 * Shows one hitchhiking offer fetched by mId, lets the user change its take time and return store,
 * and passes the choices to an order confirmation screen. afterViews requests the detail, and
 * initHitchhiking fills the views and seeds the shared state: entity, mCarEntity,
 * returnStoreEntity and the two times. Two EventBus handlers overwrite that state when the store
 * or time pickers report back. submit reads the state to build the order intent, then checks login
 * and the user's id number before starting it.
 */
package com.sollera.android.activity.hitchhiking;

import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.sollera.android.R;
import com.sollera.android.activity.base.BaseActivity;
import com.sollera.android.activity.personal.LoginActivity;
import com.sollera.android.activity.realnameauth.RealNameAuthEntranceActivity;
import com.sollera.android.event.FinishSelectDateTimeOne;
import com.sollera.android.event.HitchhikingListReturnStoreEvent;
import com.sollera.android.model.HitchhikingDetail;
import com.sollera.android.model.PersonalCenter;
import com.sollera.android.model.Store;
import com.sollera.android.service.HitchhikingService;
import com.sollera.android.service.LoginService;
import com.sollera.android.service.PersonalCenterService;
import com.sollera.android.utils.BaseRx2Observer;
import com.sollera.android.utils.StringUtils;
import com.sollera.android.utils.TimeUtils;
import com.sollera.android.utils.ToastUtils;

import java.util.Calendar;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Extra;
import org.androidannotations.annotations.ViewById;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@EActivity(R.layout.activity_hitchhiking_detail)
public class HitchhikingDetailActivity extends BaseActivity {
    @ViewById
    SimpleDraweeView carImage;

    @ViewById
    TextView take_city_tv, return_city_tv, take_store_tv, return_store_tv,
            expectedTakeAt1,expectedTakeAt2,rentingData, expectedReturnAt1,expectedReturnAt2;
    @ViewById
    TextView car_name_tv, rent_tv, original_price_tv, memo_tv;
    /**
     * Set by initHitchhiking; startSelectStore and take_time_ll need it set before they run.
     */
    HitchhikingDetail.ResultEntity.FreeRidesEntity entity;
    HitchhikingDetail.ResultEntity.FreeRidesEntity.CarCategoryEntity mCarEntity;

    @Bean
    HitchhikingService hitchhikingService;
    @Bean
    PersonalCenterService personalCenterService;
    @Bean
    LoginService loginService;
    @Extra
    String mId;

    /**
     * Both are formatted with dfYearMonthDayHourMinute and go into the order intent; wherever they
     * are set, the return time is the take time plus max_lease days.
     */
    String mSelectTakeTime,mSelectReturnTime;
    /**
     * Starts as the first store of the first return group, if there is one, and is replaced by the
     * store picker's event; submit stops while it is null.
     */
    Store returnStoreEntity;

    @AfterViews
    void afterViews(){
        // Closed at the start of initHitchhiking, the callback that receives the detail for mId.
        showProgressDialog();
        addSubscription(hitchhikingService.getHitchhikingDetail(mId,this::initHitchhiking));
    }

    public void initHitchhiking(HitchhikingDetail detail){
        try {
            dismissProgressDialog();
            entity = detail.getResult().getFree_rides();
            take_city_tv.setText(entity.getTake_car_city_name());
            return_city_tv.setText(entity.getReturn_car_city_name());
            if (entity.getTake_car_store()!=null)take_store_tv.setText(entity.getTake_car_store().getName());
            // Every step of the chain is checked, so a missing or empty list just leaves
            // returnStoreEntity null.
            if (entity.getReturn_car_stores()!=null && entity.getReturn_car_stores().size()>0
                    && entity.getReturn_car_stores().get(0).getStores()!=null
                    && entity.getReturn_car_stores().get(0).getStores().size()>0){
                returnStoreEntity = entity.getReturn_car_stores().get(0).getStores().get(0);
                return_store_tv.setText(returnStoreEntity.getName());
            }

            mSelectTakeTime = entity.getTake_car_at();
            Calendar cal = Calendar.getInstance();
            // A parse failure jumps to the catch, leaving the time, lease and car views unfilled
            // and mCarEntity null, which later makes submit return early.
            cal.setTime(TimeUtils.dfYearMonthDayHourMinute.parse(mSelectTakeTime));

            expectedTakeAt1.setText(TimeUtils.dfMonthDay.format(cal.getTime()));
            expectedTakeAt2.setText(TimeUtils.getDateDes(cal)+" "+TimeUtils.dfHourMinute.format(cal.getTime()));

            // Cloned so cal keeps the take time while calEnd moves. A take time of 09:30 with
            // max_lease 3 gives 09:30 three days later; Calendar.add carries over month and year
            // ends.
            Calendar calEnd = (Calendar) cal.clone();
            calEnd.add(Calendar.DATE,entity.getMax_lease());
            mSelectReturnTime = TimeUtils.dfYearMonthDayHourMinute.format(calEnd.getTime());

            expectedReturnAt1.setText(TimeUtils.dfMonthDay.format(calEnd.getTime()));
            expectedReturnAt2.setText(TimeUtils.getDateDes(calEnd)+" "+TimeUtils.dfHourMinute.format(calEnd.getTime()));

            rentingData.setText("限租"+entity.getMax_lease()+"天");

            if (entity.getCar_category()!=null){
                mCarEntity = entity.getCar_category();
                if (StringUtils.isNotBlank(mCarEntity.getPreview_new_image_url())) {
                    carImage.setImageURI(mCarEntity.getPreview_new_image_url());
                }
                car_name_tv.setText(mCarEntity.getCategory_name());
                rent_tv.setText("¥"+entity.getRent());
                original_price_tv.setText("¥"+entity.getOriginal_price());
                // ORed in so the paint's other flags survive.
                original_price_tv.getPaint().setFlags(original_price_tv.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                memo_tv.setText(mCarEntity.getSedan_name()+"|"+mCarEntity.getDisplacement()+mCarEntity.getGear_name()+"|乘坐"+mCarEntity.getSeat_qty()+"人");
            }


        } catch (Exception e) {
            // Failures are only printed; views set before the failure keep their new values.
            e.printStackTrace();
        }
    }


    /**
     * These four handlers only show a notice, since the city rows and the take store cannot be
     * changed on this screen.
     */
    @Click
    void city_ll0(){
        showNoClickToast();
    }

    @Click
    void city_ll1(){
        showNoClickToast();
    }

    @Click
    void take_store_tv1(){
        showNoClickToast();
    }
    @Click
    void take_store_tv(){
        showNoClickToast();
    }


    private void showNoClickToast(){
         toast("顺风车暂不支持取还车城市/取车门店选择");
    }


    @Click
    void return_store_tv(){
        startSelectStore();
    }
    @Click
    void return_store_tv1(){
        startSelectStore();
    }

    private void startSelectStore(){
        // The picker gets the whole offer and answers through the HitchhikingListReturnStoreEvent
        // handler below.
        SelectStoreActivity.startActivity(activity,SelectStoreType.HITCHHIKING,entity);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(HitchhikingListReturnStoreEvent event){
        // The picked store replaces the default and is what submit sends.
        returnStoreEntity = event.getStore();
        return_store_tv.setText(returnStoreEntity.getName());
    }

    @Click
    void take_time_ll(){
        // Passes the take store id, the window from take_car_at to end_at, and the current choice;
        // the picker answers with FinishSelectDateTimeOne.
        HitchhikingSelectTimeActivity.startActivity(activity,entity.getTake_car_store_id(),entity.getTake_car_at(),entity.getEnd_at(),mSelectTakeTime);
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(FinishSelectDateTimeOne event){
        try {
            // Cloned so adding the lease does not move the event's calendar, which is still read
            // below for the take fields; recomputing both times keeps the return max_lease days
            // after the take.
            Calendar cal = (Calendar) event.getSelectCal().clone();
            cal.add(Calendar.DATE,entity.getMax_lease());
            mSelectTakeTime = TimeUtils.dfYearMonthDayHourMinute.format(event.getSelectCal().getTime());
            mSelectReturnTime = TimeUtils.dfYearMonthDayHourMinute.format(cal.getTime());
            expectedTakeAt1.setText(TimeUtils.dfMonthDay.format(event.getSelectCal().getTime()));
            expectedTakeAt2.setText(TimeUtils.getDateDes(event.getSelectCal())+" "+TimeUtils.dfHourMinute.format(event.getSelectCal().getTime()));

            expectedReturnAt1.setText(TimeUtils.dfMonthDay.format(cal.getTime()));
            expectedReturnAt2.setText(TimeUtils.getDateDes(cal)+" "+TimeUtils.dfHourMinute.format(cal.getTime()));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Click
    void submit(){
        // The intent is built before the login check. So submit does nothing unless entity, its
        // take store, returnStoreEntity and mCarEntity are all non-null, even for a user who is
        // not logged in.
        if (entity == null || entity.getTake_car_store() == null || returnStoreEntity == null || mCarEntity == null) {
            return;
        }
        Intent intent = HitchhikingOrderConfirmActivity.getIntent(activity,entity.getId(),
                entity.getTake_car_city_id(),entity.getTake_car_store().getId(),
                returnStoreEntity.getId(),mSelectTakeTime,mSelectReturnTime,mCarEntity.getId());

        // Logged in with an id number opens the order screen; logged in without one asks the
        // server first; logged out goes to login and drops the intent.
        if (loginService.isLogin()){
            if (loginService.isIdNumberNotBlank()){
                startActivity(intent);
            } else {
                personalCenterService.updatePersonalInfoToUser(this)
                        .subscribe(new BaseRx2Observer<PersonalCenter>(this,true) {
                            @Override
                            public void onNext(PersonalCenter entity) {
                                // Here entity is the PersonalCenter parameter, which shadows the
                                // field. A still-blank id number leads to real-name
                                // authentication; otherwise the prepared intent is started.
                                if (org.apache.commons.lang.StringUtils.isBlank(entity.getResult().getId_number())) {
                                    ToastUtils.showShort(R.string.orderDetailInvaildId);
                                    RealNameAuthEntranceActivity.startRealNameAuthActivity(HitchhikingDetailActivity.this,entity.getResult());
                                } else {
                                    HitchhikingDetailActivity.this.startActivity(intent);
                                }
                            }
                        });
            }
        } else {
            ToastUtils.showShort(R.string.comLoginFirst);
            LoginActivity.startActivity(this);
        }

    }


    public static void startActivity(Context activity,String id){
        HitchhikingDetailActivity_.intent(activity).mId(id).start();
    }
}
