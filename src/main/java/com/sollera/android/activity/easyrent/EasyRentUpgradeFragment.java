/*
 * Shows one membership grade taken from the entity argument. onCreateView inflates a data-binding
 * layout and picks the button and title texts according to whether the grade's due amount is zero.
 * It then lists the grade's benefits and asks integralService for points goods in the lowercased
 * level code's category; the parent layout is revealed when that reply arrives. submit_btn either
 * opens the main activity or checks the user's profile before offering the upgrade dialog. entity
 * and integralService are filled in by EasyRentUpgradeFragment_ during onCreate, before
 * onCreateView uses them.
 */
package com.sollera.android.activity.easyrent;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.sollera.android.R;
import com.sollera.android.activity.base.BaseActivity;
import com.sollera.android.activity.base.BaseV4Fragment;
import com.sollera.android.activity.main.MainActivity;
import com.sollera.android.activity.personal.integral.IntegralCenterActivity;
import com.sollera.android.adapter.personal.EasyRentBenifitsAdapter;
import com.sollera.android.databinding.FragmentEasyRentUpgradeBinding;
import com.sollera.android.model.IntegralGoodsEntity;
import com.sollera.android.model.PersonalCenter;
import com.sollera.android.service.IntegralService;
import com.sollera.android.service.PersonalCenterService_;
import com.sollera.android.utils.BaseRx2Observer;
import com.sollera.android.utils.ListUtils;
import com.sollera.android.utils.ToastUtils;
import com.sollera.android.widget.MyDividerItemDecoration;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.FragmentArg;

@EFragment
public class EasyRentUpgradeFragment extends BaseV4Fragment {

    /**
     * Copied from the fragment arguments by EasyRentUpgradeFragment_; both onCreateView and
     * submit_btn dereference it.
     */
    @FragmentArg
    PersonalCenter.ResultEntity.EasyRentInfoEntity.OtherGradesEntity entity;

    @Bean
    IntegralService integralService;
    private FragmentEasyRentUpgradeBinding binding;



    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned root to the
        // container.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_easy_rent_upgrade,container,false);
        String levelCode = entity.getLevel_code();
        // A due amount of exactly zero selects the booking label and the current-privileges title;
        // any other value selects the upgrade labels. In every title the {0} slot is the
        // upper-cased code plus the name, for example code "a1" with name "X" gives "A1X".
        if (entity.getDue_amount_to_grade() == 0) {
            binding.submitBtn.setText("立即预定");
            binding.upgradeTitleTv.setText(MessageFormat.format("{0}会员当前特权",levelCode.toUpperCase()+entity.getLevel_name()));
        } else {
            binding.submitBtn.setText(MessageFormat.format("升级至{0}会员",levelCode.toUpperCase()+entity.getLevel_name()));
            binding.upgradeTitleTv.setText(MessageFormat.format("升级至{0}会员增加特权",levelCode.toUpperCase()+entity.getLevel_name()));
        }
        // The benefits are shown in the entry order of the map that is passed in.
        setBenifits(entity.getBenefits());
        binding.integralTitleTv.setText(MessageFormat.format("{0}会员积分兑换专区",levelCode.toUpperCase()+entity.getLevel_name()));
        // Uses the lowercased level code as the member category, for example "A1" becomes "a1".
        getIntegral(levelCode.toLowerCase());
        return binding.getRoot();
    }

    private void setBenifits(Map<String, PersonalCenter.ResultEntity.EasyRentInfoEntity.BenifitEntity> benifits) {
        // Copies the entries into a list because the adapter is built from a list.
        List<Map.Entry<String, PersonalCenter.ResultEntity.EasyRentInfoEntity.BenifitEntity>> datas = new ArrayList<>(benifits.entrySet());
        binding.benetfisRv.setNestedScrollingEnabled(false);
        binding.benetfisRv.setAdapter(new EasyRentBenifitsAdapter(datas));
    }

    private void getIntegral(final String member_category) {
        integralService.getIntegralGoodsByMemberCategory((BaseActivity) getActivity(),member_category)
                .subscribe(new BaseRx2Observer<IntegralGoodsEntity>() {
                    @Override
                    public void onNext(IntegralGoodsEntity integralGoodsEntity) {
                        // The goods title and list appear only when the goods list is non-empty.
                        // parentLl is made visible in either case, but only from onNext.
                        if (!ListUtils.isEmpty(integralGoodsEntity.getResult().getGoods())) {
                            binding.integralTitleTv.setVisibility(View.VISIBLE);
                            binding.integralRv.setNestedScrollingEnabled(false);
                            // A decoration is added each time onNext adds a list.
                            binding.integralRv.addItemDecoration(new MyDividerItemDecoration(getActivity()));
                            binding.integralRv.setAdapter(new CommonAdapter<IntegralGoodsEntity.ResultEntity.GoodsEntity>(getActivity(), R.layout.item_integral_coupon,integralGoodsEntity.getResult().getGoods()) {
                                @Override
                                protected void convert(ViewHolder holder, IntegralGoodsEntity.ResultEntity.GoodsEntity goodsEntity, int position) {
                                    // Row binding is delegated to IntegralCenterActivity's shared
                                    // helper, so points rows look the same on both screens.
                                    IntegralCenterActivity.setRecyclerViewData(getActivity(),holder,goodsEntity);
                                }
                            });
                        }
                        binding.parentLl.setVisibility(View.VISIBLE);
                    }

                });
    }

    /**
     * Bound to the submit_btn view by EasyRentUpgradeFragment_, which matches it to the method
     * name.
     */
    @Click()
    void submit_btn() {
        // With nothing due, the button opens the main activity with no network call.
        if (entity.getDue_amount_to_grade() == 0) {
            //立即预定
            MainActivity.startActivityForMain(getActivity());
        } else {
            // Otherwise the personal info is fetched first, so the upgrade path always needs a
            // server reply.
            PersonalCenterService_.getInstance_(getContext())
                    .getPersonalInfo(this)
                    .subscribe(new BaseRx2Observer<PersonalCenter>(getActivity(), true) {

                        @Override
                        public void onNext(PersonalCenter personalCenter) {
                            // The dialog receives the due amount and the level code joined to the
                            // name, without the upper-casing used in the titles.
                            if (personalCenter.getResult().isIs_new_easy_rent()) {
                                //已是新版轻松租则弹出升级对话框
                                EasyRentUpgradeDialogFragment.getDialog(entity.getDue_amount_to_grade(),entity.getLevel_code()+entity.getLevel_name())
                                        .show(getChildFragmentManager(),"EasyRentUpgradeDialog");
                            } else {
                                // Users not on the new easy-rent plan get a short toast and no
                                // dialog.
                                ToastUtils.showShort("请先升级为新版轻松租再升级轻松租等级");
                            }
                        }
                    });
        }
    }
}
