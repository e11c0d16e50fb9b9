/*
 * Shows a dialog where the user picks how many units of a recommended insurance item to buy, then
 * submits the purchase for an order. showDiloag creates the fragment and sets the order id, item
 * data and refresh listener on it before showing it. onCreateView reads the item's quantity limits
 * to set up the seek bar, then attaches the seek bar listener and builds the list of insured
 * items. The quantity field is the shared state: the seek bar listener writes it, the list adapter
 * reads it to price each row, and submit_tv sends it. After a successful purchase the refresh
 * listener is called and the dialog closes.
 */
package com.sollera.android.activity.insurance;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.sollera.android.R;
import com.sollera.android.activity.base.BaseDialogFragment;
import com.sollera.android.activity.order.ShowOrderDetailActivity;
import com.sollera.android.model.InsurancePurchaseEntity;
import com.sollera.android.model.InsuranceRecommandEntity;
import com.sollera.android.service.OrderService_;
import com.sollera.android.utils.BaseRx2Observer;
import com.sollera.android.utils.ListUtils;
import com.sollera.android.utils.ToastUtils;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.text.MessageFormat;
import java.util.List;

/**
 * describe：保险购买弹框
 */

public class InsurancePurchaseDialogFragment extends BaseDialogFragment{

    @BindView(R.id.count_sb)
    AppCompatSeekBar countSb;
    @BindView(R.id.count_tv)
    TextView countTv;
    @BindView(R.id.insurance_info_rv)
    RecyclerView insuranceInfoRv;
    Unbinder unbinder;
    /**
     * Item on offer; showDiloag sets it, and it is null after the system recreates the fragment.
     */
    private InsuranceRecommandEntity.ResultEntity.DataEntity dataEntity;

    /**
     * Stays null when the item has no insured info, so the seek bar listener checks it before
     * refreshing.
     */
    private CommonAdapter<InsuranceRecommandEntity.ResultEntity.DataEntity.AttributesEntity.InsuredInfoEntity> adapter;

    /**
     * Order id sent with the purchase request.
     */
    private String reocar_order_id;

    /**
     * Notified after a successful purchase, just before the dialog closes.
     */
    private ShowOrderDetailActivity.RefreshListener refreshListener;
    /**
     * Starts at 1 and follows the seek bar's progress; submit_tv sends this value
     * as the purchase count.
     */
    private int quantity = 1;

    //生成显示对象
    public static void showDiloag(FragmentManager fragmentManager, String orderId, InsuranceRecommandEntity.ResultEntity.DataEntity data, final ShowOrderDetailActivity.RefreshListener refreshListener) {

        //1.创建dialog
        InsurancePurchaseDialogFragment dialogFragment = new InsurancePurchaseDialogFragment();
        //data
        dialogFragment.reocar_order_id = orderId;
        dialogFragment.dataEntity = data;
        dialogFragment.refreshListener = refreshListener;
        //2.显示dialog
        dialogFragment.show(fragmentManager, "AccidentInsurancePurchaseDialogFragment");
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_dialog_insurance_purchase, container, false);
        // Binding fills countSb, countTv and insuranceInfoRv, which every later step uses; the
        // returned unbinder is released in onDestroyView.
        unbinder = ButterKnife.bind(this, view);
        // After recreation by the system the fields set in showDiloag are gone, so the dialog
        // closes.
        if (dataEntity == null) {
            dismissAllowingStateLoss();
            return view;
        }
        InsuranceRecommandEntity.ResultEntity.DataEntity.AttributesEntity attributes = dataEntity.getAttributes();
        if (attributes != null){
            if (attributes.getQuantity_limit() != null){
                // Max is set before progress because setProgress clamps to the range: limits 0..5
                // give progress 1 and show 1份, while a max of 0 would pull that 1 back to 0.
                countSb.setMax(attributes.getQuantity_limit().getQuantity_max());
                if (attributes.getQuantity_limit().getQuantity_min() == 0){
                    // A minimum of 0 starts the bar at 1, so the dialog opens with a count that
                    // can be bought.
                    countSb.setProgress(1);
                }else {
                    countSb.setProgress(attributes.getQuantity_limit().getQuantity_min());
                }
                // Read back from the bar so quantity matches the value after clamping.
                quantity = countSb.getProgress();
                countTv.setText(MessageFormat.format("{0}份", quantity));

            }

            // The listener is attached after the initial progress above, so quantity and countTv
            // are set from that progress directly.
            initSeekBar(attributes);
            initInsuranceInfo(attributes.getInsured_info());
        }
        return view;
    }

    private void initInsuranceInfo(List<InsuranceRecommandEntity.ResultEntity.DataEntity.AttributesEntity.InsuredInfoEntity> insured_info) {
        if (ListUtils.isEmpty(insured_info)){
            return;
        }
        adapter =  new CommonAdapter<InsuranceRecommandEntity.ResultEntity.DataEntity.AttributesEntity.InsuredInfoEntity>(getActivity(), R.layout.item_insurance_recommand_info, insured_info) {
            @Override
            protected void convert(ViewHolder holder, InsuranceRecommandEntity.ResultEntity.DataEntity.AttributesEntity.InsuredInfoEntity insuredInfoEntity, int position) {
                holder.setText(R.id.name_tv, insuredInfoEntity.getName());
                // Quantity 0 shows a zero price on every row. Countable items scale with quantity:
                // quantity 3 and value 10 show 3 × 10 before the unit. Other items show their
                // fixed value.
                if (quantity == 0) {
                    holder.setText(R.id.price_tv, "0" + insuredInfoEntity.getUnit());
                }else if (insuredInfoEntity.isCountable()){
                    holder.setText(R.id.price_tv, quantity * insuredInfoEntity.getValue() + insuredInfoEntity.getUnit());
                }else {
                    holder.setText(R.id.price_tv, insuredInfoEntity.getValue() + insuredInfoEntity.getUnit());
                }
            }
        };
        insuranceInfoRv.setAdapter(adapter);
    }

    private void initSeekBar(final InsuranceRecommandEntity.ResultEntity.DataEntity.AttributesEntity attributes) {
        countSb.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                countTv.setText(MessageFormat.format("{0}份", progress));
                if (attributes != null && attributes.getQuantity_limit() != null){
                    // Only the lower limit is enforced here; the upper limit already comes from
                    // setMax.
                    if (progress < attributes.getQuantity_limit().getQuantity_min()){
                        // the nested callback stores the clamped quantity
                        seekBar.setProgress(attributes.getQuantity_limit().getQuantity_min());
                        // Returning skips the store below, so the too-small progress never reaches
                        // quantity.
                        return;
                    }
                }

                quantity = progress;
                if (adapter != null) {
                    // Rebinds every row so each price is recomputed with the new quantity.
                    adapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });
    }

    @OnClick(R.id.cancel_tv)
    void cancel() {
        // Closes even if the activity's state has already been saved.
        dismissAllowingStateLoss();
    }

    @OnClick(R.id.submit_tv)
    void submit_tv(){
        // Zero can be reached when quantity_min is 0 and the user drags to the start, because the
        // clamp above never applies then.
        if (quantity == 0){
            ToastUtils.showShort("份数不能为0");
            return;
        }
        //购买保险
        OrderService_.getInstance_(getContext()).purchaseInsurance(this, reocar_order_id, dataEntity.getId(), quantity).subscribe(new BaseRx2Observer<InsurancePurchaseEntity>(getContext(), true) {
            @Override
            public void onNext(InsurancePurchaseEntity insurancePurchaseEntity) {
                if (refreshListener != null){
                    refreshListener.onRefresh();
                    dismissAllowingStateLoss();
                }
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the views bound in onCreateView; the binding throws if it is unbound a second
        // time.
        unbinder.unbind();
    }
}
