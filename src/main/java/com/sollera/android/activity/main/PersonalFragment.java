/*
 * Shows the member center page: it loads the signed-in member's summary, a banner of ads for the
 * cached city and the app-wide base configuration, then fills in counts, order badges, the
 * membership card, verification prompts and a grid of service shortcuts. The first load is lazy:
 * initViews runs once, either from setUserVisibleHint when the page becomes visible or from
 * afterViews when isLoadFirst is set, and hasLoadedOnce blocks a second run; after that, onResume
 * refreshes only the member summary. The summary response is kept in personalCenter and the
 * configuration in mBaseData, and updateData and the click handlers read both, so what they show
 * depends on which request has finished. Event bus messages reset the page to its logged-out look,
 * reload after a points exchange, or swap the avatar. Most navigation handlers go through
 * checkLogin, which stores the target intent in the user cache when nobody is logged in.
 */
package com.sollera.android.activity.main;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.facebook.drawee.generic.RoundingParams;
import com.facebook.drawee.view.SimpleDraweeView;
import com.sollera.android.R;
import com.sollera.android.activity.accident.AccidentListActivity_;
import com.sollera.android.activity.base.BaseActivity;
import com.sollera.android.activity.base.BaseV4Fragment;
import com.sollera.android.activity.base.CommonAlertDialogFragment;
import com.sollera.android.activity.creditcard.CreditCardListActivity;
import com.sollera.android.activity.easyrent.EasyRentActivity_;
import com.sollera.android.activity.easyrent.EasyRentApplyActivity;
import com.sollera.android.activity.easyrent.EasyRentShareAccountActivity_;
import com.sollera.android.activity.easyrent.MonthlyRentBenefitDetailActivity;
import com.sollera.android.activity.easyrent.respectdoctor.RespectDoctorEasyRentActivity;
import com.sollera.android.activity.identity.IdentityMainActivity;
import com.sollera.android.activity.identity.LicenseMessageActivity;
import com.sollera.android.activity.invoices.InvoiceManagerActivity_;
import com.sollera.android.activity.order.OrderActivity;
import com.sollera.android.activity.order.OrderActivity_;
import com.sollera.android.activity.personal.CreditAuthIndexActivity;
import com.sollera.android.activity.personal.EasyAddOilIndexActivity;
import com.sollera.android.activity.personal.LoginActivity;
import com.sollera.android.activity.personal.SettingActivity_;
import com.sollera.android.activity.personal.balance.BalanceActivity;
import com.sollera.android.activity.personal.coupon.CouponListActivity;
import com.sollera.android.activity.personal.deposit.ShareDepositActivity_;
import com.sollera.android.activity.personal.integral.IntegralCenterActivity;
import com.sollera.android.activity.personal.peccancy.PeccancyListActivity_;
import com.sollera.android.activity.personal.profile.PersonalProfileActivity_;
import com.sollera.android.activity.realnameauth.RealNameAuthEntranceActivity;
import com.sollera.android.activity.realnameauth.RealNameStepActivity;
import com.sollera.android.db.snappydb.dao.CityDao_;
import com.sollera.android.db.snappydb.dao.UserDao;
import com.sollera.android.model.Avatar;
import com.sollera.android.model.BaseData;
import com.sollera.android.model.City;
import com.sollera.android.model.GuangGao;
import com.sollera.android.model.IntegralExchange;
import com.sollera.android.model.MemberShipsDetailEntity;
import com.sollera.android.model.PersonalCenter;
import com.sollera.android.service.BaseDataService;
import com.sollera.android.service.BaseService;
import com.sollera.android.service.ComService;
import com.sollera.android.service.EasyRentService_;
import com.sollera.android.service.GuangGaoService_;
import com.sollera.android.service.LoginService;
import com.sollera.android.service.PersonalCenterService;
import com.sollera.android.utils.BaseRx2Observer;
import com.sollera.android.utils.DialogUtils;
import com.sollera.android.utils.ListUtils;
import com.sollera.android.utils.LoginCarrier;
import com.sollera.android.utils.NumberUtils;
import com.sollera.android.utils.ToastUtils;
import com.sollera.android.widget.SimpleImageBanner;
import com.meituan.android.walle.WalleChannelReader;

import java.text.MessageFormat;
import java.util.List;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.ViewById;
import org.androidannotations.annotations.res.StringRes;
import org.apache.commons.lang.StringUtils;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 个人中心
 */
@EFragment(R.layout.fragment_personal)
public class PersonalFragment extends BaseV4Fragment {


    /**
     * Stays hidden until initBanner receives a non-empty list.
     */
    @ViewById
    SimpleImageBanner banner;

    @ViewById
    TextView login_tv;
    @ViewById
    LinearLayout username_ll;
    @ViewById
    SimpleDraweeView avatar;
    @ViewById
    TextView username_tv;
    @ViewById
    View bank_card_ll;
    @ViewById
    TextView integralText;
    @ViewById
    TextView couponText;
    @ViewById
    TextView balance_tv;
    @ViewById
    TextView creditCardNumText;
    @ViewById
    TextView needPayText;
    @ViewById
    TextView needTakeCarText;
    @ViewById
    TextView needReturnCarText;
    @ViewById
    TextView needCommentText;
    @ViewById
    RecyclerView rv_services;


    @ViewById
    View personal_info_ll;

    @ViewById
    View easy_rent_share_account_fl;

    @ViewById
    View real_name_ll;

    @ViewById
    View real_name_cv;

    @ViewById
    View real_name_line_1_v;

    @ViewById
    View driving_licence_ll;


    /**
     * Text is set in initVerifyId: an expired label when the licence is outdated, otherwise a
     * prompt to verify.
     */
    @ViewById
    TextView draverLicenseStatusTv;

    @ViewById
    TextView idNumberStatusTv;

    @StringRes
    String sharedElement1;

    @ViewById
    View easy_rent_fl;

    @ViewById
    View more_iv;

    @ViewById
    View respect_doctor_cv;


    @ViewById
    TextView easy_rent_member_quota_tv;

    @ViewById
    TextView memberships_type_tv;


    @ViewById
    TextView term_duration_cn_tv;

    @ViewById
    TextView tv_respect_doctor_status;


    @Bean
    LoginService loginService;

    @Bean
    PersonalCenterService personalCenterService;

    /**
     * Whole summary response last passed to setPersonalData, not just its result, so click
     * handlers can read verification and deposit state later; it is null before the first response
     * and again whenever a null response is delivered.
     */
    private PersonalCenter personalCenter;

    /**
     * Base configuration stored by initBaseData; when the summary arrives before it, the
     * configuration checks in updateData fall through to their defaults.
     */
    private BaseData mBaseData;

    @Bean
    ComService comService;
    @Bean
    BaseService baseService;
    @Bean
    UserDao userDao;

    @Bean
    BaseDataService baseDataService;

    /**
     * Set the first time initViews runs, so neither the visibility hint nor afterViews loads
     * twice; onResume refreshes only once this is true.
     */
    boolean hasLoadedOnce = false;
    /**
     * When true, afterViews triggers the initial load itself instead of waiting for a visibility
     * hint; it is public so the owner of this fragment can set it.
     */
    public boolean isLoadFirst = false;

    /**
     * A hint counts only while isVisible() is true, so a hint that arrives before the fragment is
     * shown loads nothing; afterViews has its own path for that case.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

        if (this.isVisible()) {
            if (isVisibleToUser && hasLoadedOnce == false) {
                initViews();
                hasLoadedOnce = true;
            }
        }
    }

    /**
     * Does nothing unless isLoadFirst is set. The replayed hint may already run initViews when the
     * fragment is visible, and the hasLoadedOnce check below then prevents a second load.
     */
    @AfterViews
    void afterViews() {
        if (isLoadFirst) {
            setUserVisibleHint(true);
            if (hasLoadedOnce == false) {
                initViews();
                hasLoadedOnce = true;
            }
        }
    }

    /**
     * Refreshes the summary each time the page resumes after the first load, without the progress
     * dialog that initData shows; when logged out it returns early, so the page keeps its
     * logged-out look.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (hasLoadedOnce) {
            if (loginService.isLogin() == false) {
                return;
            }

            addSubscription(personalCenterService.getPersonalInfo(this::setPersonalData));
        }
    }

    /**
     * Starts three independent requests: the member summary, the banner and the base
     * configuration. Their callbacks can arrive in any order, and updateData reads mBaseData, so
     * the order changes which configuration rules apply.
     */
    void initViews() {
        initData();
        getBanner();

        baseDataService.getBaseData(this).subscribe(new BaseRx2Observer<BaseData>() {
            @Override
            public void onNext(BaseData baseData) {

                initBaseData(baseData);
            }
        });

    }

    /**
     * Logged out, it neither requests nor shows a dialog. Otherwise the progress dialog is shown
     * first, and setPersonalData dismisses it whatever the response holds.
     */
    private void initData() {
        if (loginService.isLogin() == false) {
            return;
        }
        showProgressDialog();
        addSubscription(personalCenterService.getPersonalInfo(this::setPersonalData));
    }

    /**
     * A points exchange changes the score, so the whole summary is reloaded with the progress
     * dialog.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(IntegralExchange event) {
        initData();
    }


    /**
     * The response is stored before it is checked, so a failed or null response replaces the
     * previous one in personalCenter. The view is only redrawn on success with a non-null result;
     * otherwise it keeps the earlier values.
     */
    public void setPersonalData(PersonalCenter personalCenter) {

        this.personalCenter = personalCenter;
        dismissProgressDialog();
        if (personalCenter != null) {
            if (personalCenter.isSuccess()) {
                if (personalCenter.getResult() != null) {
                    updateData(personalCenter.getResult());
                }
            }
        }
    }


    /**
     * Two rules set the card's visibility in turn: first an empty ad URL hides it, then
     * initEasyRentLly applies the display flag if a display config exists. The later call wins, so
     * an empty URL with the flag true ends VISIBLE.
     */
    public void initBaseData(BaseData baseData) {
        this.mBaseData = baseData;
        if (baseData != null) {
            if (baseData.getResult() != null) {
                easy_rent_fl.setVisibility(TextUtils.isEmpty(baseData.getResult().getEasy_zu_ad_url_new()) ? View.GONE : View.VISIBLE);


                initServicesIcon(baseData);

                initEasyRentLly();

            }

        }
    }

    /**
     * Makes the card visible exactly when the display flag is set, and leaves it untouched when
     * there is no base data or no display config. It is also called from the logged-out reset, so
     * the card goes back to the configured visibility.
     */
    private void initEasyRentLly() {
        if (mBaseData != null && mBaseData.getResult() != null) {
            if (mBaseData.getResult().getFe_easy_rent_display_config() != null) {
                easy_rent_fl.setVisibility(mBaseData.getResult().getFe_easy_rent_display_config().isHome_and_member_center() ? View.VISIBLE : View.GONE);
            }
        }
    }

    /**
     * Reads the city from the cache; with none cached, trimToEmpty sends an empty city id. The
     * service filters the ads for the member center before initBanner receives them.
     */
    private void getBanner() {
        City city = GuangGaoService_.getInstance_(getContext()).getDataFromCache(CityDao_.getInstance_(getContext()));
        String cityId = city != null ? city.getId() : null;

        addSubscription(GuangGaoService_.getInstance_(getContext()).getAll(StringUtils.trimToEmpty(cityId), gao -> {
            personalCenterService.filterMemberCenterBanner(gao, (List<GuangGao.ResultEntity> list) -> {
                initBanner(list);
            });
        }));
    }

    /**
     * An empty or null list leaves the banner hidden. With a single item, auto-scroll is switched
     * off after startScroll, so one slide does not cycle. The click listener captures this list,
     * so a position always indexes the list being shown.
     */
    private void initBanner(List<GuangGao.ResultEntity> list) {
        if (ListUtils.isEmpty(list)) {
            return;
        }

        banner.setVisibility(View.VISIBLE);

        banner.setSource(list).startScroll();
        if (list.size() < 2) {
            banner.setAutoScrollEnable(false);
        }

        banner.setOnItemClickL(position -> {
            GuangGaoService_.getInstance_(getContext()).onClick(getContext(), list.get(position));
        });
    }


    /**
     * Has no click annotation; it is reached from the service grid. When logged out, checkLogin
     * keeps the intent and nothing starts.
     */
    void easy_add_oil_fl() {
        Intent intent = new Intent(getActivity(), EasyAddOilIndexActivity.class);
        if (checkLogin(intent)) {
            startActivity(intent);
        }
    }


    /**
     * Any PersonalCenter event resets the page to the logged-out look; the event's content is
     * ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(PersonalCenter event) {
        updateData(null);
    }

    /**
     * A null result means logged out: counts become zero, badges and verification areas are
     * hidden, and the card goes back to the regular tier. Otherwise every section is filled from
     * the result.
     */
    private void updateData(PersonalCenter.ResultEntity personalCenter) {
        if (personalCenter == null) {

            // An empty URL makes setAvatar draw the image without circular rounding.
            setAvatar("");
            login_tv.setVisibility(View.VISIBLE);
            username_ll.setVisibility(View.GONE);
            more_iv.setVisibility(View.GONE);
            integralText.setText("0分");
            couponText.setText("0张");
            balance_tv.setText("0元");
            creditCardNumText.setText("0张");

            respect_doctor_cv.setVisibility(View.GONE);

            needPayText.setVisibility(View.GONE);
            needTakeCarText.setVisibility(View.GONE);
            needReturnCarText.setVisibility(View.GONE);
            needCommentText.setVisibility(View.GONE);

            easy_rent_share_account_fl.setVisibility(View.GONE);

            real_name_ll.setVisibility(View.GONE);
            driving_licence_ll.setVisibility(View.GONE);
            real_name_cv.setVisibility(View.GONE);
            easy_rent_fl.setBackgroundResource(R.drawable.card_member_level_normal);
            initEasyRentLly();
            memberships_type_tv.setText("专享特价");
            term_duration_cn_tv.setVisibility(View.GONE);


        } else {

            setAvatar(personalCenter.getAvatar_url());
            String username = personalCenter.getMember_name();
            // the default member name is replaced by the mobile number
            if ("吉客会员".equals(username)) {
                username = personalCenter.getMobile();
            }
            // trimToEmpty turns a null name or mobile number into an empty label rather than the
            // text null.
            username_tv.setText(StringUtils.trimToEmpty(username));
            login_tv.setVisibility(View.GONE);
            username_ll.setVisibility(View.VISIBLE);
            more_iv.setVisibility(View.VISIBLE);


            integralText.setText(personalCenter.getCurrent_score() + "分");
            couponText.setText(personalCenter.getAll_tickets() + "张");
            // The stored value passes through trimNumber before the unit is appended inside
            // MessageFormat.
            balance_tv.setText(MessageFormat.format("{0}元", NumberUtils.trimNumber(personalCenter.getStored_value())));
            creditCardNumText.setText(MessageFormat.format("{0}张", personalCenter.getBank_card_total()));


            // Each order badge shows only for a positive count; zero or negative hides it. The
            // empty-string prefix turns the number into text, so setText does not take it as a
            // resource id.
            if (personalCenter.getNeed_pay() > 0) {
                needPayText.setVisibility(View.VISIBLE);
                needPayText.setText("" + personalCenter.getNeed_pay());
            } else {
                needPayText.setVisibility(View.GONE);
            }


            if (personalCenter.getNeed_take_car() > 0) {
                needTakeCarText.setVisibility(View.VISIBLE);
                needTakeCarText.setText("" + personalCenter.getNeed_take_car());
            } else {
                needTakeCarText.setVisibility(View.GONE);
            }


            if (personalCenter.getNeed_return_car() > 0) {
                needReturnCarText.setVisibility(View.VISIBLE);
                needReturnCarText.setText("" + personalCenter.getNeed_return_car());
            } else {
                needReturnCarText.setVisibility(View.GONE);
            }


            if (personalCenter.getNeed_comment() > 0) {
                needCommentText.setVisibility(View.VISIBLE);
                needCommentText.setText("" + personalCenter.getNeed_comment());
            } else {
                needCommentText.setVisibility(View.GONE);
            }


            // Only the sub-member quota label is set in this block. The level parse reads the
            // code's second character: a code whose second character is 3 gives 3, while a
            // one-character code or a non-digit throws and is caught, leaving 0.
            if (personalCenter.isHas_long_term_mortgage()) {
                if (personalCenter.getEasy_rent_info() != null && !TextUtils.isEmpty(personalCenter.getEasy_rent_info().getCurrent_level_code())) {
                    int level = 0;
                    try {
                        level = Integer.parseInt("" + personalCenter.getEasy_rent_info().getCurrent_level_code().charAt(1));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    String currentLevelName = personalCenter.getEasy_rent_info().getCurrent_level_name();


                    easy_rent_member_quota_tv.setText(personalCenter.getRemain_sub_member_quota());
                }


            }

            if (personalCenter.isCan_share_easy_rent()) {
                easy_rent_share_account_fl.setVisibility(View.VISIBLE);
            } else {
                easy_rent_share_account_fl.setVisibility(View.GONE);
            }

            // With no memberships object the card is hidden. A non-member whose rental membership
            // has not expired gets either monthly discount card details, fetched asynchronously,
            // or the regular tier. A member, or an expired account, gets the tier background for
            // their level.
            if (personalCenter.getMemberships() != null) {
                easy_rent_fl.setVisibility(View.VISIBLE);
                if (!personalCenter.getMemberships().isEasy_rent() && !personalCenter.isIs_easy_rent_expired()) {
                    if (personalCenter.getMemberships().isMonthly_discount_card()) {
                        getTermDurationData();
                    } else {
                        // The configuration can hide the card only for this regular-tier case; if
                        // mBaseData has not arrived yet, the regular tier is shown.
                        if (mBaseData != null
                                && mBaseData.getResult() != null
                                && mBaseData.getResult().getFe_easy_rent_display_config() != null
                                && !mBaseData.getResult().getFe_easy_rent_display_config().isHome_and_member_center()) {
                            easy_rent_fl.setVisibility(View.GONE);
                        } else {

                            easy_rent_fl.setBackgroundResource(R.drawable.card_member_level_normal);
                            memberships_type_tv.setText("专享特价");
                            term_duration_cn_tv.setVisibility(View.GONE);
                        }
                    }
                } else {


                    // The level picks one of five backgrounds, and an expired account uses the
                    // greyed set instead; a level digit of 2 on an expired account selects
                    // card_member_level_2_d. A level outside 0 to 4 keeps the current background.
                    // A missing easy_rent_info or a short code throws and is caught, but the label
                    // and end date below are still set.
                    try {
                        // the second character of the level code is the card level index
                        int level = Integer.parseInt("" + personalCenter.getEasy_rent_info().getCurrent_level_code().charAt(1));
                        if (level >= 0 && level <= 4) {
                            easy_rent_fl.setBackgroundResource(personalCenter.isIs_easy_rent_expired() ? easyRentCardExpireBgRes[level] : easyRentCardBgRes[level]);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    memberships_type_tv.setText("轻松租会员");
                    term_duration_cn_tv.setVisibility(View.VISIBLE);
                    term_duration_cn_tv.setText(String.format("%s 到期", personalCenter.getTerm_end_at()));
                }
            } else {
                easy_rent_fl.setVisibility(View.GONE);
            }


            initVerifyId(personalCenter);


            // The doctor card appears only when the configuration enables it and the status is
            // passed. This branch never hides it; only the logged-out reset does.
            if (personalCenter.getDoctor_easy_rent() != null) {
                if (mBaseData != null && mBaseData.getResult() != null && mBaseData.getResult().isRespect_easy_rent_display_config()) {
                    if ("passed".equals(this.personalCenter.getResult().getDoctor_easy_rent().getStatus())) {
                        tv_respect_doctor_status.setText(personalCenter.getDoctor_easy_rent().getStatus_desc());
                        respect_doctor_cv.setVisibility(View.VISIBLE);
                    }
                }

            }
        }

    }

    /**
     * Indexed by the level digit, so the entries must stay in level order 0 to 4 and the length
     * must match the range check in updateData.
     */
    private int[] easyRentCardBgRes = {R.mipmap.card_member_level_0, R.mipmap.card_member_level_1, R.mipmap.card_member_level_2, R.mipmap.card_member_level_3, R.mipmap.card_member_level_4};


    /**
     * Expired-state backgrounds, in the same index order as easyRentCardBgRes.
     */
    private int[] easyRentCardExpireBgRes = {R.mipmap.card_member_level_0_d, R.mipmap.card_member_level_1_d, R.mipmap.card_member_level_2_d, R.mipmap.card_member_level_3_d, R.mipmap.card_member_level_4_d};


    /**
     * Fetches the membership detail for monthly discount card holders. The level code
     * monthly_discount_98 selects its own background and any other code gets the 68 background.
     * The result is applied whenever it arrives, so it can land after a newer updateData has run.
     */
    private void getTermDurationData() {
        EasyRentService_
                .getInstance_(getContext())
                .getMembershipsDetail(getActivity())
                .subscribe(new BaseRx2Observer<MemberShipsDetailEntity>() {
                    @Override
                    public void onNext(MemberShipsDetailEntity memberShipsDetailEntity) {
                        term_duration_cn_tv.setVisibility(View.VISIBLE);
                        term_duration_cn_tv.setText(memberShipsDetailEntity.getResult().getTerm_end_msg());

                        if ("monthly_discount_98".equals(memberShipsDetailEntity.getResult().getLevel_code())) {
                            easy_rent_fl.setBackgroundResource(R.drawable.card_member_level_monthly_98);
                        } else {
                            easy_rent_fl.setBackgroundResource(R.drawable.card_member_level_monthly_68);
                        }
                        memberships_type_tv.setText("畅行卡会员");
                    }
                });
    }

    /**
     * Without real-name data it returns early, and all four verification views keep their earlier
     * state. Each row is hidden only when that item is both validated and not outdated, and the
     * card with its divider is hidden only when all four conditions hold. For example, a validated
     * but outdated ID shows the real-name row with the expired text, and the card stays visible.
     */
    private void initVerifyId(PersonalCenter.ResultEntity resultEntity) {

        PersonalCenter.ResultEntity.RealNameEntity realNameEntity = resultEntity.getReal_name();
        if (realNameEntity == null) {
            return;
        }
        real_name_ll.setVisibility(realNameEntity.isValidated() && resultEntity.isId_number_outdated() == false ? View.GONE : View.VISIBLE);
        driving_licence_ll.setVisibility(resultEntity.isDriver_license_validated() && resultEntity.isDriver_license_outdated() == false ? View.GONE : View.VISIBLE);
        draverLicenseStatusTv.setText(resultEntity.isDriver_license_outdated() ? "已过期" : "去认证");
        idNumberStatusTv.setText(resultEntity.isId_number_outdated() == false ? "为保障账户安全马上认证" : "已过期");

        if (realNameEntity.isValidated() && resultEntity.isDriver_license_validated() && resultEntity.isId_number_outdated() == false && resultEntity.isDriver_license_outdated() == false) {
            real_name_line_1_v.setVisibility(View.GONE);
            real_name_cv.setVisibility(View.GONE);
        } else {
            real_name_line_1_v.setVisibility(View.VISIBLE);
            real_name_cv.setVisibility(View.VISIBLE);
        }
    }

    /**
     * When the channel read from the APK is baidu and the configuration disables services there,
     * the grid never gets an adapter and stays empty. Nested scrolling is switched off for the
     * grid.
     */
    private void initServicesIcon(BaseData baseData) {
        BaseData.ResultEntity result = baseData.getResult();


        if ("baidu".equals(WalleChannelReader.getChannel(getActivity())) && result.isAndroid_disable_service_in_baidu_channel()) {
            return;
        }

        rv_services.setNestedScrollingEnabled(false);
        BaseQuickAdapter<BaseData.ResultEntity.MyServiceEnTity, BaseViewHolder> adapter = new BaseQuickAdapter<BaseData.ResultEntity.MyServiceEnTity, BaseViewHolder>(R.layout.item_personal_service, result.getMyServiceEnTities()) {
            @Override
            protected void convert(BaseViewHolder baseViewHolder, BaseData.ResultEntity.MyServiceEnTity item) {
                baseViewHolder.setText(R.id.tv_title, item.getTitle());
                SimpleDraweeView iv = baseViewHolder.getView(R.id.iv_icon);
                iv.setImageURI(item.getIcon());
            }
        };

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The item is looked up in the configuration list, not the adapter, which works
                // because the adapter was built from that same list.
                BaseData.ResultEntity.MyServiceEnTity myServiceEnTity = result.getMyServiceEnTities().get(position);
                // Identifiers route to the same handlers the page uses elsewhere. Two identifiers
                // both open the phone dialog with the item's own number, and an unknown identifier
                // does nothing. Switching on a null string throws NullPointerException.
                switch (myServiceEnTity.getIdentifier()) {
                    case "xingyongmianya": {
                        zhima_credit_fl();
                        break;
                    }
                    case "youhuijiayou": {
                        easy_add_oil_fl();
                        break;
                    }
                    case "tuijianyoujiang": {
                        recommend_prize_tv();
                        break;
                    }
                    case "gongxiangyajin": {
                        share_deposit_tv();
                        break;
                    }
                    case "weizhangguanli": {
                        peccancy_ll();
                        break;
                    }
                    case "shiguguanli": {
                        accident_tv();
                        break;
                    }
                    case "fapiaoguanli": {
                        invoice_ll();
                        break;
                    }
                    case "jifenshangcheng": {
                        integralLayout();
                        break;
                    }
                    case "guzhangzhuanxian":
                    case "tousurexian": {
                        DialogUtils.showServicePhoneDialog(getActivity(), myServiceEnTity.getPhone());
                        break;
                    }
                    default: {
                        break;
                    }
                }
            }
        });
        rv_services.setAdapter(adapter);

    }

    @Click
    void setting_tv() {
        startActivity(SettingActivity_.class);
    }

    /**
     * Logged out, it opens plain login without saving a target; logged in, it opens the profile
     * screen. personal_info_ll below behaves the same way.
     */
    @Click
    void avatar() {
        if (!loginService.isLogin()) {
            LoginActivity.startActivity(getActivity());
            return;
        }
        PersonalProfileActivity_.intent(this).start();
    }

    @Click
    void personal_info_ll() {
        if (!loginService.isLogin()) {
            LoginActivity.startActivity(getActivity());
            return;
        }
        PersonalProfileActivity_.intent(this).start();
    }


    /**
     * Updates only the image, and only for a successful event with a non-null result.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(Avatar event) {
        if (event.isSuccess()) {
            if (event.getResult() != null) {
                setAvatar(event.getResult().getAvatar_url());
            }
        }
    }

    /**
     * A null URL becomes empty. The image is rounded into a circle only for a non-blank URL, so
     * the placeholder is drawn unrounded; the view is made visible in both cases.
     */
    private void setAvatar(String avatarUrl) {
        avatar.setVisibility(View.VISIBLE);
        avatarUrl = StringUtils.trimToEmpty(avatarUrl);

        avatar.getHierarchy().setRoundingParams(new RoundingParams().setRoundAsCircle(StringUtils.isNotBlank(avatarUrl)));
        avatar.setImageURI(avatarUrl);
    }


    /**
     * Expects personalCenter to hold a loaded result. An outdated ID opens the step flow;
     * otherwise the entrance screen receives the whole result.
     */
    @Click
    void real_name_ll() {
        if (personalCenter.getResult().isId_number_outdated()) {
            startActivity(RealNameStepActivity.class);
        } else {
            RealNameAuthEntranceActivity.startRealNameAuthActivity((BaseActivity) getActivity(), personalCenter.getResult());
        }
    }

    /**
     * Licence verification requires the real-name images to be uploaded first; otherwise a dialog
     * offers the real-name flow and stops. An outdated licence opens the message screen; otherwise
     * the identity screen opens with onlyLicenseAuth set, limiting it to the licence.
     */
    @Click
    void driving_licence_ll() {
        PersonalCenter.ResultEntity.RealNameEntity realNameEntity = personalCenter.getResult().getReal_name();
        if (realNameEntity == null || realNameEntity.isUpload_images_finished() == false) {
            CommonAlertDialogFragment.newInstance("请先进行实名认证，再进行驾照认证", "去认证", view -> {
                RealNameAuthEntranceActivity.startRealNameAuthActivity((BaseActivity) getActivity(), personalCenter.getResult());
            }).show(getChildFragmentManager(), "onClickDrivingLicence");
            return;
        }

        if (personalCenter.getResult().isDriver_license_outdated()) {
            startActivity(LicenseMessageActivity.class);
        } else {
            Intent intent = new Intent(getActivity(), IdentityMainActivity.class);
            intent.putExtra("onlyLicenseAuth", true);
            startActivity(intent);
        }

    }

    @Click
    void respect_doctor_cv() {
        RespectDoctorEasyRentActivity.startActivity(getContext());
    }

    @Click
    void login_tv() {
        LoginActivity.startActivity(getContext());
    }


    /**
     * Logged out, it stores the intent in a LoginCarrier under LOGIN_CARRIER in the user cache,
     * opens login in carrier mode and shows a toast. The returned login state tells callers
     * whether to start the intent now.
     */
    public boolean checkLogin(Intent intent) {
        boolean isLogin = loginService.isLogin();
        if (!isLogin) {
            baseService.saveToCache(userDao, userDao.LOGIN_CARRIER, new LoginCarrier("intent", intent));
            LoginActivity.startActivityForLoginCarrier(getActivity());
            ToastUtils.showShort(R.string.comLoginFirst);
        }
        return isLogin;
    }


    @Click
    void integralLayout() {
        Intent intent = new Intent(getActivity(), IntegralCenterActivity.class);
        if (checkLogin(intent)) {
            startActivity(intent);
        }
    }

    @Click
    void couponLayout() {
        Intent intent = new Intent(getActivity(), CouponListActivity.class);
        intent.putExtra(CouponListActivity.EXTRAS_KEY_FROM, CouponListActivity.EXTRAS_VALUE_FROM_PERSONAL);
        if (checkLogin(intent)) {
            startActivity(intent);
        }
    }


    @Click
    void balance_ll() {
        Intent intent = new Intent(getActivity(), BalanceActivity.class);
        if (checkLogin(intent)) {
            startActivity(intent);
        }
    }

    /**
     * Unlike the checkLogin handlers, no target is saved for after login, so the card list is not
     * opened once the user signs in.
     */
    @Click
    void bank_card_ll() {
        if (!loginService.isLogin()) {
            LoginActivity.startActivity(getContext());
            ToastUtils.showShort("请先登录");
            return;
        }
        startActivity(new Intent(getContext(), CreditCardListActivity.class));
    }

    @Click
    void myOrderLayout() {
        Intent intent = new Intent(getActivity(), OrderActivity_.class);
        if (checkLogin(intent)) {
            startActivity(intent);
        }
    }

    /**
     * The currentItem extra selects the order tab. The four badge layouts follow this pattern with
     * different OrderType values, and myOrderLayout passes none.
     */
    @Click
    void needPayLayout() {
        Intent intent = new Intent(getActivity(), OrderActivity_.class);
        intent.putExtra("currentItem", OrderActivity.OrderType.BOOKING);
        if (checkLogin(intent)) {
            startActivity(intent);
        }
    }

    @Click
    void needTakeCarLayout() {
        Intent intent = new Intent(getActivity(), OrderActivity_.class);
        intent.putExtra("currentItem", OrderActivity.OrderType.DEAL);
        if (checkLogin(intent)) {
            startActivity(intent);
        }
    }

    @Click
    void needReturnCarLayout() {
        Intent intent = new Intent(getActivity(), OrderActivity_.class);
        intent.putExtra("currentItem", OrderActivity.OrderType.NEED_RETURN);
        if (checkLogin(intent)) {
            startActivity(intent);
        }
    }

    @Click
    void needCommentLayout() {
        Intent intent = new Intent(getActivity(), OrderActivity_.class);
        intent.putExtra("currentItem", OrderActivity.OrderType.EVALUATE);
        if (checkLogin(intent)) {
            startActivity(intent);
        }
    }

    @Click
    void phoneTv() {
        DialogUtils.showServicePhoneDialog(getActivity());
    }

    @Click
    void privacy_protection_statement_tv() {
        personalCenterService.goPrivacyProtectionStatement(this);
    }

    void peccancy_ll() {
        Intent intent = new Intent(getActivity(), PeccancyListActivity_.class);
        if (checkLogin(intent)) {
            startActivity(PeccancyListActivity_.class);
        }
    }

    /**
     * Needs a loaded summary: it returns silently when there is no result yet, and shows a toast
     * when the shared deposit cannot be used.
     */
    void share_deposit_tv() {
        if (!loginService.isLogin()) {
            LoginActivity.startActivity(getContext());
            ToastUtils.showShort(R.string.comLoginFirst);
            return;
        }

        if (personalCenter == null || personalCenter.getResult() == null) {
            return;
        }
        if (personalCenter.getResult().isCan_use_share_mortgage() == false) {
            ToastUtils.showShort("租车后即可激活该功能哦");
            return;
        }
        startActivity(ShareDepositActivity_.class);
    }

    /**
     * Opens the configured URL in the web view with a fixed title; it does nothing when there is
     * no configuration or the URL is empty.
     */
    private void recommend_prize_tv() {
        if (mBaseData != null && mBaseData.getResult() != null && !TextUtils.isEmpty(mBaseData.getResult().getRecommend_prize())) {
            ADWebViewActivity.startActivity(getActivity(), mBaseData.getResult().getRecommend_prize(), "推荐有奖");
        }
    }


    /**
     * The routing mirrors the card branches in updateData. A non-member who has not expired goes
     * to the monthly benefits or the apply page, depending on the card type; a member or an
     * expired account goes to the rental page. A missing memberships object shows a toast.
     */
    @Click
    void easy_rent_fl() {
        if (!loginService.isLogin()) {
            LoginActivity.startActivity(getContext());
            ToastUtils.showShort(R.string.comLoginFirst);
            return;
        }

        if (personalCenter == null || personalCenter.getResult() == null) {
            return;
        }

        PersonalCenter.ResultEntity.MembershipsEntity memberships = personalCenter.getResult().getMemberships();

        if (personalCenter == null || personalCenter.getResult() == null || memberships == null) {
            ToastUtils.showShort("暂未获取到个人相关信息，请稍后再试");
        } else {
            if (!memberships.isEasy_rent() && !personalCenter.getResult().isIs_easy_rent_expired()) {
                if (memberships.isMonthly_discount_card()) {
                    startActivity(MonthlyRentBenefitDetailActivity.class);
                } else {
                    EasyRentApplyActivity.startActivityWithExtras((BaseActivity) getActivity(), EasyRentApplyActivity.APPLY_TYPE_BASE_DATA, null);
                }
            } else {
                EasyRentActivity_.intent(this).start();
            }
        }
    }

    void invoice_ll() {
        Intent intent = new Intent(getActivity(), InvoiceManagerActivity_.class);
        if (checkLogin(intent)) {
            startActivity(intent);
        }
    }

    void accident_tv() {
        Intent intent = new Intent(getActivity(), AccidentListActivity_.class);
        if (checkLogin(intent)) {
            startActivity(intent);
        }
    }

    void zhima_credit_fl() {
        Intent intent = new Intent(getActivity(), CreditAuthIndexActivity.class);
        if (checkLogin(intent)) {
            startActivity(intent);
        }
    }

    @Click
    void easy_rent_share_account_fl() {
        Intent intent = new Intent(getActivity(), EasyRentShareAccountActivity_.class);
        if (checkLogin(intent)) {
            startActivity(intent);
        }
    }

    /**
     * Opens the rental page without any login check.
     */
    @Click
    void easy_rent_level_name_tv() {
        startActivity(EasyRentActivity_.class);
    }

}
