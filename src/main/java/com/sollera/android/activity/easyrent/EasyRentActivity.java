/*
 * After the views are injected, afterViews sets the layout managers and getData starts two
 * separate requests. The member info request, delayed by delayInSeconds, fills the level, the
 * next-level line, the tips, the long-term mortgage and the benefits grid. The base data request
 * fills the row of member functions. Neither request waits for the other, so the two parts can
 * appear in either order. Taps on a benefit or a function open their detail screens, and the
 * share-account and refund views open their own screens through the @Click methods named after
 * those view ids.
 */
package com.sollera.android.activity.easyrent;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.facebook.drawee.view.SimpleDraweeView;
import com.sollera.android.R;
import com.sollera.android.activity.base.BaseActivity;
import com.sollera.android.adapter.personal.EasyRentBenifitsAdapter;
import com.sollera.android.model.BaseData;
import com.sollera.android.model.PersonalCenter;
import com.sollera.android.service.BaseDataService;
import com.sollera.android.service.PersonalCenterService;
import com.sollera.android.utils.BaseRx2Observer;
import com.sollera.android.utils.NumberUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Extra;
import org.androidannotations.annotations.ViewById;

/**
 * 轻松租会员中心: the member's Easy Rent level, the way to the next level, the current benefits
 * and the member functions. Screens that have just taken a payment start it with
 * delayInSeconds, so the account is read only after the server has booked the payment.
 */
@EActivity(R.layout.activity_easy_rent)
public class EasyRentActivity extends BaseActivity {

    /**
     * Passed as is to getPersonalInfo; it is 0 when the extra is absent.
     */
    @Extra
    int delayInSeconds;

    /**
     * Each field is bound to the view whose id has the same name.
     */
    @ViewById
    TextView level_name_tv, grade_description_tv, next_grade_tv, long_term_mortgage_tv, tips_tv;
    @ViewById
    RecyclerView benefits_rv, functions_rv;

    /**
     * Beans are injected before afterViews runs, so getData can use them.
     */
    @Bean
    PersonalCenterService personalCenterService;
    @Bean
    BaseDataService baseDataService;

    @AfterViews
    void afterViews() {
        // Four benefits per row, while functions scroll sideways in one row.
        benefits_rv.setLayoutManager(new GridLayoutManager(this, 4));
        functions_rv.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        // Runs after the layout managers are set, because the adapters are attached later in the
        // request callbacks.
        getData();
    }

    private void getData() {
        personalCenterService.getPersonalInfo(this, delayInSeconds)
                .subscribe(new BaseRx2Observer<PersonalCenter>(this, true) {
                    @Override
                    public void onNext(PersonalCenter personalCenter) {
                        initContent(personalCenter.getResult());
                    }
                });
        // Built without the arguments the member info observer gets; its result only fills the
        // functions row.
        baseDataService.getBaseData(this).subscribe(new BaseRx2Observer<BaseData>() {
            @Override
            public void onNext(BaseData baseData) {
                initFunctions(baseData.getResult().getNew_easy_rent_member_function());
            }
        });
    }

    private void initContent(PersonalCenter.ResultEntity result) {
        // The mortgage is shown before the null check, so it still appears when easy_rent_info is
        // missing; then the level, tips and benefits keep their layout defaults.
        long_term_mortgage_tv.setText(NumberUtils.trimNumber(result.getLong_term_mortgage()) + "元");
        PersonalCenter.ResultEntity.EasyRentInfoEntity info = result.getEasy_rent_info();
        if (info == null) {
            return;
        }
        level_name_tv.setText(info.getCurrent_level_name());
        grade_description_tv.setText(info.getGrade_description());
        // The top level has no next level, and nothing is said about one.
        if (TextUtils.isEmpty(info.getNext_level_name())) {
            next_grade_tv.setVisibility(View.GONE);
        } else {
            next_grade_tv.setVisibility(View.VISIBLE);
            // The format takes the amount first, then the level name, giving
            // "再消费<amount>元升级为<name>".
            next_grade_tv.setText(String.format("再消费%s元升级为%s", NumberUtils.trimNumber(info.getDue_amount_to_next_grade()), info.getNext_level_name()));
        }
        // Tips appear one per line; a null list shows as empty text.
        tips_tv.setText(info.getTips() == null ? "" : TextUtils.join("\n", info.getTips()));
        // The map entries are copied into a list so a grid position can find its entry; the order
        // is whatever the map's iteration gives.
        List<Map.Entry<String, PersonalCenter.ResultEntity.EasyRentInfoEntity.BenifitEntity>> benefits = new ArrayList<>();
        if (info.getCurrent_benefits() != null) {
            benefits.addAll(info.getCurrent_benefits().entrySet());
        }
        EasyRentBenifitsAdapter adapter = new EasyRentBenifitsAdapter(benefits);
        // The tap looks up its entry in the same list that was handed to the adapter and passes
        // that entry's value to the detail screen.
        adapter.setOnItemClickListener((a, view, position) -> EasyRentBenifitDetailActivity_.intent(this)
                .benifitEntity(benefits.get(position).getValue()).start());
        benefits_rv.setAdapter(adapter);
    }

    private void initFunctions(ArrayList<BaseData.ResultEntity.NewEasyRentMemberFunctionEntity> functions) {
        // A null list leaves the functions row without an adapter, so nothing shows there.
        if (functions == null) {
            return;
        }
        BaseQuickAdapter<BaseData.ResultEntity.NewEasyRentMemberFunctionEntity, BaseViewHolder> adapter =
                new BaseQuickAdapter<BaseData.ResultEntity.NewEasyRentMemberFunctionEntity, BaseViewHolder>(R.layout.item_easy_rent_function_icon, functions) {
                    @Override
                    protected void convert(BaseViewHolder helper, BaseData.ResultEntity.NewEasyRentMemberFunctionEntity item) {
                        helper.setText(R.id.tv_title, item.getTitle());
                        ((SimpleDraweeView) helper.getView(R.id.iv_icon)).setImageURI(item.getIcon());
                    }
                };
        // The whole list and the tapped position are passed, so the functions screen receives
        // every function as well as the chosen one.
        adapter.setOnItemClickListener((a, view, position) ->
                EasyRentFunctionsActivity.startActivityWithExtras(this, functions, position));
        functions_rv.setAdapter(adapter);
    }

    /**
     * Bound by name to the view with id share_account_tv; refund_tv below works the same way.
     */
    @Click
    void share_account_tv() {
        startActivity(EasyRentShareAccountActivity_.class);
    }

    @Click
    void refund_tv() {
        startActivity(EasyRentRefundApplyActivity.class);
    }
}
