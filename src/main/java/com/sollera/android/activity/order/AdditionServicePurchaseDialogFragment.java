/*
 * Shows a purchase dialog for an order's extra services, lets the user pick one or more of a
 * group's options, and posts the picks for that order. showDialog sets the service group, the
 * order and a refresh callback on a new instance before showing it. onCreateView fills the name,
 * description and fee from the first option, then hands off to initSelection, which builds a
 * checkable list only when the group has more than one option. Each option's is_default_option
 * flag holds the selection: the list toggles it and submit reads it to build the id list. On a
 * successful purchase the callback refreshes the order and the dialog closes.
 */
package com.sollera.android.activity.order;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.sollera.android.R;
import com.sollera.android.activity.base.BaseDialogFragment;
import com.sollera.android.model.OrderAdditionServicesPurchaseEntity;
import com.sollera.android.model.OrderDetail;
import com.sollera.android.model.StoreAdditionServicesGroupEntity;
import com.sollera.android.service.OrderService_;
import com.sollera.android.utils.BaseRx2Observer;
import com.sollera.android.utils.ListUtils;
import com.sollera.android.utils.NumberUtils;
import com.sollera.android.utils.ToastUtils;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * 附加服务，保险购买弹出对话框。
 * <p>
 * 购买后，订单立即插入附加服务。
 */
public class AdditionServicePurchaseDialogFragment extends BaseDialogFragment {
    /**
     * Service group whose additions are both displayed and changed as the selection; it is set
     * only by showDialog.
     */
    private StoreAdditionServicesGroupEntity.ResultEntity entity;


    @BindView(R.id.fee_tv)
    TextView feeTv;

    @BindView(R.id.desc_tv)
    TextView descTv;

    @BindView(R.id.insurance_info_rv)
    RecyclerView insuranceInfoRv;

    @BindView(R.id.name_tv)
    TextView nameTv;

    /**
     * Order being extended; it supplies the rent days for the fee and the id sent with the
     * purchase.
     */
    private OrderDetail.ResultEntity orderEntity;

    /**
     * Called after a successful purchase; the dialog closes only when this is set.
     */
    private ShowOrderDetailActivity.RefreshListener refreshListener;
    Unbinder unbinder;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_dialog_addition_service_purchase, container, false);
        unbinder = ButterKnife.bind(this, view);

        // Both fields arrive only through showDialog, not through fragment arguments, so an
        // instance restored by the system has them null and is closed at once instead of being
        // filled.
        if (entity == null || orderEntity == null) {
            dismissAllowingStateLoss();
            return view;
        }

        // The first option is preselected, so a single-option group can be bought without any
        // list; in a multi-option group it also starts out checked in the list.
        StoreAdditionServicesGroupEntity.ResultEntity.AdditionsEntity additionsEntity = entity.getAdditions().get(0);
        additionsEntity.setIs_default_option(true);
        nameTv.setText(additionsEntity.getItem_name());
        descTv.setText(MessageFormat.format("购买后享 ：\n{0}", additionsEntity.getItem_desc()));
        String dayCount = orderEntity.getRent_day();
        // The total is price per day times the order's rent days, e.g. price 50 and rent day "3"
        // give 50*3=150 before trimNumber formats each figure.
        String desc = "费用 ：" + NumberUtils.trimNumber(additionsEntity.getPrice()) + "*" + dayCount + "=" + NumberUtils.trimNumber(additionsEntity.getPrice() * Float.parseFloat(dayCount));

        // Options priced once per rental replace the per-day product with their own price text.
        if (additionsEntity.isGoodPriceRuleOnce()) {
            desc = "费用：" + additionsEntity.getPricePerDayDesc();
        }

        feeTv.setText(desc);

        initSelection();

        return view;
    }


    /**
     * With one option the list stays empty and the first option's fee line stays visible;
     * otherwise that line is hidden because it describes only the first option.
     */
    private void initSelection() {
        if (entity.getAdditions().size() == 1) {
            return;
        }

        feeTv.setVisibility(View.GONE);

        insuranceInfoRv.setAdapter(new CommonAdapter<StoreAdditionServicesGroupEntity.ResultEntity.AdditionsEntity>(getActivity(), R.layout.item_addition_service_selection, entity.getAdditions()) {
            @Override
            protected void convert(ViewHolder holder, StoreAdditionServicesGroupEntity.ResultEntity.AdditionsEntity entity, int position) {
                holder.setText(R.id.sub_mark_tv, entity.getSub_mark())
                        .setText(R.id.price_per_day_tv, entity.getPricePerDayDesc())
                        .setImageResource(R.id.check_iv, entity.isIs_default_option() ? R.drawable.btn_checked : R.drawable.btn_uncheck)
                        .itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // In a single-selection group, picking an unchecked row first clears every
                        // flag and redraws all rows, so the toggle below leaves this row as the
                        // only one checked; clicking a checked row just unchecks it, in either
                        // mode.
                        if (!entity.isIs_default_option()) {
                            // 当前状态为未选中才有意义
                            if (AdditionServicePurchaseDialogFragment.this.entity.isSingle_selection()) {
                                // 只能单选
                                for (StoreAdditionServicesGroupEntity.ResultEntity.AdditionsEntity option : AdditionServicePurchaseDialogFragment.this.entity.getAdditions()) {
                                    option.setIs_default_option(false);
                                }
                                notifyDataSetChanged();
                            }
                        }

                        entity.setIs_default_option(!entity.isIs_default_option());
                        // Updates only this row's icon, because the flag change above is not
                        // otherwise redrawn.
                        holder.setImageResource(R.id.check_iv, entity.isIs_default_option() ? R.drawable.btn_checked : R.drawable.btn_uncheck);
                    }
                });
            }
        });
    }


    @OnClick(R.id.cancel_tv)
    void cancel() {
        dismissAllowingStateLoss();
    }

    @OnClick(R.id.submit_tv)
    void submit() {
        // Collects the item ids of each option whose flag is set, in list order.
        List<String> ids = new ArrayList<>();
        for (StoreAdditionServicesGroupEntity.ResultEntity.AdditionsEntity option : entity.getAdditions()) {
            if (option.isIs_default_option()) {
                ids.add(option.getItem_id());
            }
        }

        // Every option can be unchecked, so an empty selection is stopped here with a prompt to
        // choose at least one service.
        if (ListUtils.isEmpty(ids)) {
            ToastUtils.showShort("请至少选择一项服务");
            return;
        }

        String[] ids_array = new String[ids.size()];
        ids_array = ids.toArray(ids_array);

        OrderService_.getInstance_(getContext())
                .purchaseOrderAdditionSerivces(this, orderEntity.getId(), ids_array)
                .subscribe(new BaseRx2Observer<OrderAdditionServicesPurchaseEntity>(getContext(), true) {
                    @Override
                    public void onNext(OrderAdditionServicesPurchaseEntity entity) {
                        // A missing result is ignored and the dialog stays open.
                        if (entity.getResult() == null) {
                            return;
                        }

                        // When is_ok is false nothing happens and the dialog stays open.
                        if (entity.getResult().isIs_ok()) {
                            // 刷新订单信息
                            if (refreshListener != null) {
                                refreshListener.onRefresh();
                                dismissAllowingStateLoss();
                            }
                        }
                    }
                });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    /**
     * Fields are set directly on the new instance before show, which is why onCreateView can read
     * them; the tag only names the fragment in the manager.
     */
    public static void showDialog(FragmentManager fm, StoreAdditionServicesGroupEntity.ResultEntity entity, OrderDetail.ResultEntity orderEntity, ShowOrderDetailActivity.RefreshListener refreshListener) {
        AdditionServicePurchaseDialogFragment dialogFragment = new AdditionServicePurchaseDialogFragment();
        dialogFragment.entity = entity;
        dialogFragment.orderEntity = orderEntity;
        dialogFragment.refreshListener = refreshListener;
        dialogFragment.show(fm, "JwyPurchaseDialogFragment");
    }
}
