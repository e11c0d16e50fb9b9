/*
 * Loads a promotional banner and the invitation campaign summary (rules, name, and counts of
 * successful and waiting invitations), and offers several ways to share the invitation. onCreate
 * binds the views, then starts the banner and summary requests, whose callbacks fill the screen
 * when they arrive. The WeChat and Moments handlers each fetch share content from
 * RecommendPrizeService_ and pass its result to ShareUtils. The SMS handler opens
 * MobileContactsActivity, and the record handler opens RecommendRecordActivity.
 */
package com.sollera.android.activity.personal.recommend;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.sollera.android.R;
import com.sollera.android.activity.base.BaseActivity;
import com.sollera.android.db.snappydb.dao.CityDao_;
import com.sollera.android.model.City;
import com.sollera.android.model.GuangGao;
import com.sollera.android.model.InvitationHomeEntity;
import com.sollera.android.model.InvitationShareContentEntity;
import com.sollera.android.service.GuangGaoService_;
import com.sollera.android.service.RecommendPrizeService_;
import com.sollera.android.utils.BaseRx2Observer;
import com.sollera.android.utils.ListUtils;
import com.sollera.android.utils.ShareUtils;
import com.sollera.android.utils.StringUtils;
import com.sollera.android.widget.SimpleImageBanner;

import java.util.List;

public class RecommendActivity extends BaseActivity {
    @BindView(R.id.banner)
    SimpleImageBanner banner;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_recommend);
        ButterKnife.bind(this);
        initToolbar();
        getBanner();
        getData();
    }

    private void getData(){
        RecommendPrizeService_.getInstance_(this).invitationActivitiesHome(this)
                .subscribe(new BaseRx2Observer<InvitationHomeEntity>() {
                    @Override
                    public void onNext(InvitationHomeEntity invitationHomeEntity) {
                        setData(invitationHomeEntity);
                    }
                });
    }


    /**
     * Needs every nested part of the result to be present, because each getter chain is
     * dereferenced without checks.
     */
    private void setData(InvitationHomeEntity entity){
        StringBuffer sb = new StringBuffer();
        // Builds the rule text as the time line followed by one line per rule, each ending in a
        // newline. For example, time "T" with rules "a" and "b" gives "T\na\nb\n".
        sb.append(entity.getResult().getRule().getTime() + "\n");
        for(String rule : entity.getResult().getRule().getContent()){
            sb.append(rule + "\n");
        }
        setTextViewText(R.id.tv_rule_detail, sb.toString());
        setTextViewText(R.id.tv_notice, entity.getResult().getName());
        // The counts get a unit suffix through %s, so a success count of 3 shows as "3人" and a
        // waiting count of 2 as "2份".
        setTextViewText(R.id.tv_recommend_success, String.format("%s人", entity.getResult().getRecords().getSuccess().getCount()));
        setTextViewText(R.id.tv_recommend_success_status, entity.getResult().getRecords().getSuccess().getT_status());
        setTextViewText(R.id.tv_recommending, String.format("%s份", entity.getResult().getRecords().getWaiting().getCount()));
        setTextViewText(R.id.tv_recommending_status, entity.getResult().getRecords().getWaiting().getT_status());
    }

    private void getBanner() {
        City city = GuangGaoService_.getInstance_(this).getDataFromCache(CityDao_.getInstance_(this));
        String cityId = null;
        if (city != null) {
            cityId = city.getId();
        }
        addSubscription(GuangGaoService_.getInstance_(this).getAll(StringUtils.trimToEmpty(cityId),
                guangGao -> RecommendPrizeService_.getInstance_(RecommendActivity.this).filterRecommandPrizeBanner(guangGao,
                        "recommend", resultEntities -> initBanner(resultEntities))));
    }


    private void initBanner(final List<GuangGao.ResultEntity> banners) {
        if (ListUtils.isEmpty(banners)) {
            return;
        }
        banner.setVisibility(View.VISIBLE);
        banner.setSource(banners).startScroll();
        // A single banner is still shown but does not auto-scroll; two or more keep rotating.
        if (banners.size() < 2){
            banner.setAutoScrollEnable(false);
        }
        banner.setOnItemClickL(index -> GuangGaoService_.getInstance_(RecommendActivity.this).onClick(RecommendActivity.this,banners.get(index)));
    }

    /**
     * Public and takes a View, the shape of a click handler. The mini-program share starts only
     * after the share content arrives.
     */
    public void onClickShareWechat(View v){
        RecommendPrizeService_.getInstance_(this).invitationShareContentWechat(this)
                .subscribe(new BaseRx2Observer<InvitationShareContentEntity>() {
                    @Override
                    public void onNext(InvitationShareContentEntity entity) {
                        ShareUtils.shareWechatMiniProgram(entity.getResult());
                    }
                });
    }

    /**
     * No content is fetched here; the contacts screen fetches the SMS text itself when a contact
     * is tapped.
     */
    public void onClickShareSMS(View v){
        startActivity(MobileContactsActivity.class);
    }

    public void onClickShareMoments(View v){
        RecommendPrizeService_.getInstance_(this).invitationShareContentMoments(this)
                .subscribe(new BaseRx2Observer<InvitationShareContentEntity>() {
                    @Override
                    public void onNext(InvitationShareContentEntity entity) {
                        ShareUtils.shareWechatMoments(entity.getResult());
                    }
                });
    }

    public void onClickToRecommendRecord(View view){
        startActivity(RecommendRecordActivity.class);
    }

    /**
     * The id must name a TextView in activity_recommend, or the cast throws; the view is looked up
     * again on every call.
     */
    private void setTextViewText(int resId, String text){
        ((TextView) findViewById(resId)).setText(text);
    }
}
