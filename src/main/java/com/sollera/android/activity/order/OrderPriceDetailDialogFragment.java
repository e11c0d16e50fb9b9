/*
 * Full-screen dialog that shows an order's price breakdown and related notes. showDialog is the
 * only path that supplies its data: it sets the three fields and then shows the dialog, and
 * onCreateView reads them to fill the views. Two tabs, detail and description, are switched by
 * clickType. Tapping the background, the close icon or the price-detail label dismisses the
 * dialog. The fields are not saved in the instance state, so a copy recreated by the framework has
 * no data and closes itself.
 */
package com.sollera.android.activity.order;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.sollera.android.R;
import com.sollera.android.databinding.FragmentDialogOrderPriceBinding;
import com.sollera.android.model.BaseData;
import com.sollera.android.model.ComputePriceResult;
import com.sollera.android.utils.ListUtils;
import com.sollera.android.utils.NumberUtils;
import com.sollera.android.widget.MyDividerItemDecoration;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

public class OrderPriceDetailDialogFragment extends DialogFragment {

    private FragmentDialogOrderPriceBinding binding;
    /**
     * Set only by showDialog before show(); onCreateView requires it to be non-null.
     */
    private ComputePriceResult computePriceResult;
    /**
     * Optional; when null, the deposit-note names and the description list stay as laid out.
     */
    private BaseData.ResultEntity baseDataEntityResult;
    private boolean isZmxyAuth;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Applies the full-screen dialog style before any view is created.
        setStyle(STYLE_NORMAL, R.style.Dialog_FullScreen);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if (computePriceResult == null) {
            // Recreated by the framework without showDialog, so there is nothing to show.
            dismissAllowingStateLoss();
            return null;
        }
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_dialog_order_price, container, false);
        binding.transparentV.setOnClickListener(v -> dismissAllowingStateLoss());
        binding.finisIv.setOnClickListener(v -> dismissAllowingStateLoss());
        // Puts the arrow drawable at the right of the label, with no drawable on the other three
        // sides.
        binding.createLayout.priceDetailTv.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.up_arrow,0);
        binding.createLayout.priceDetailTv.setOnClickListener(v-> dismissAllowingStateLoss());
        binding.detailTv.setOnClickListener(v-> clickType(true));
        binding.descTv.setOnClickListener(v-> clickType(false));
        isZmxyAuth();
        initPricesData();
        initDescsData();
        return binding.getRoot();
    }

    private void isZmxyAuth() {
        int btnColor;
        String text;
        // Picks one of two fixed background colors and labels for the submit button, depending on
        // the flag passed to showDialog.
        if (isZmxyAuth){
            btnColor = 0xFF00A0E9;
            text = "免押预定";
        }else {
            btnColor = 0xFF2C2F32;
            text = "提交订单";
        }
        binding.createLayout.createOrderBtn.setBackgroundColor(btnColor);
        binding.createLayout.createOrderBtn.setText(text);
    }

    /**
     * Each branch sets both tabs completely, so the result never depends on which tab was shown
     * before. The underlines use INVISIBLE, which keeps their space, while the lists use GONE.
     */
    private void clickType(boolean isDetail){
        if (isDetail){
            binding.lineDetailV.setVisibility(View.VISIBLE);
            binding.lineDescV.setVisibility(View.INVISIBLE);
            binding.detailRv.setVisibility(View.VISIBLE);
            binding.descRv.setVisibility(View.GONE);
            // The pre-authorization rows are shown only on the detail tab.
            binding.authPriceLl.setVisibility(View.VISIBLE);
            binding.detailTv.setTextColor(0xFFED6D3D);
            binding.descTv.setTextColor(0xFF969696);
        }else {
            binding.lineDetailV.setVisibility(View.INVISIBLE);
            binding.lineDescV.setVisibility(View.VISIBLE);
            binding.detailRv.setVisibility(View.GONE);
            binding.descRv.setVisibility(View.VISIBLE);
            binding.authPriceLl.setVisibility(View.GONE);
            binding.detailTv.setTextColor(0xFF969696);
            binding.descTv.setTextColor(0xFFED6D3D);
        }
    }

    private void initPricesData() {
        // The total is trimmed by NumberUtils, while the two authorization prices below are shown
        // as their raw values followed by the unit.
        binding.createLayout.totalPriceTv.setText("¥" + NumberUtils.trimNumber(computePriceResult.getAmount()));
        binding.carAuthPriceTv.setText(computePriceResult.getPre_authorization_price() + "元");
        binding.peccancyAuthPriceTv.setText(computePriceResult.getPeccancy_pre_auth_price() + "元");
        // With an empty or null detail list, no adapter is set and detailRv keeps its layout
        // visibility.
        if (ListUtils.isNotEmpty(computePriceResult.getPrice_detail())) {
            binding.detailRv.setAdapter(new CommonAdapter<ComputePriceResult.PriceDetailEntity>(getContext(), R.layout.item_order_confirm_price_detail, computePriceResult.getPrice_detail()) {
                @Override
                protected void convert(ViewHolder holder, ComputePriceResult.PriceDetailEntity item, int position) {
                    holder.setText(R.id.name_tv, item.getName())
                            .setText(R.id.value_tv, item.getValue() + "元");
                    RecyclerView otherPriceRv = holder.getView(R.id.otherPriceRv);
                    List<ComputePriceResult.PriceDetailEntity.OtherPriceDetailEntity> other_price_detail = item.getPrice_detail();
                    // Both branches set visibility because ViewHolders are recycled; without the
                    // GONE branch, a row without sub-items could keep the nested list of an
                    // earlier row.
                    if (ListUtils.isEmpty(other_price_detail)) {
                        otherPriceRv.setVisibility(View.GONE);
                    } else {
                        otherPriceRv.setAdapter(new CommonAdapter<ComputePriceResult.PriceDetailEntity.OtherPriceDetailEntity>(getContext(), R.layout.item_order_price_detail_other, other_price_detail) {
                            @Override
                            protected void convert(ViewHolder holder, ComputePriceResult.PriceDetailEntity.OtherPriceDetailEntity item, int position) {
                                holder.setText(R.id.name_tv, item.getName())
                                        .setText(R.id.value_tv, item.getValue() + "元");
                            }
                        });
                        otherPriceRv.setVisibility(View.VISIBLE);
                    }
                }
            });
            binding.detailRv.setVisibility(View.VISIBLE);
        }
        // Notes are matched by code: cheliang fills the vehicle row and weizhang fills the
        // violation row. Other codes are ignored, and when a code repeats, the last entry wins.
        if (baseDataEntityResult!=null && baseDataEntityResult.getOrder_deposit_note()!=null ){
            for (BaseData.ResultEntity.OrderDepositNoteEntity result : baseDataEntityResult.getOrder_deposit_note()) {
                String name = result.getName();
                String desc = result.getDesc();
                if ("cheliang".equals(result.getCode())){
                    binding.carAuthNameTv.setText(name);
                    binding.carAuthDescTv.setText(desc);
                }else if ("weizhang".equals(result.getCode())){
                    binding.peccancyAuthNameTv.setText(name);
                    binding.peccancyAuthDescTv.setText(desc);
                }
            }
        }
    }

    private void initDescsData() {
        // The divider is added only when there are entries to show. Because binding is new on
        // every onCreateView, it is never added twice to the same list.
        if (baseDataEntityResult != null && !ListUtils.isEmpty(baseDataEntityResult.getOrderPriceDetailDesc())) {
            binding.descRv.addItemDecoration(new MyDividerItemDecoration(getContext()));
            binding.descRv.setAdapter(new CommonAdapter<BaseData.ResultEntity.OrderPriceDetailDescEntity>(getContext(), R.layout.item_order_confirm_price_about, baseDataEntityResult.getOrderPriceDetailDesc()) {
                @Override
                protected void convert(ViewHolder holder, BaseData.ResultEntity.OrderPriceDetailDescEntity item, int position) {
                    holder.setText(R.id.name_tv, item.getName())
                            .setText(R.id.desc_tv, item.getDesc());
                }
            });
        }
    }

    public static void showDialog(FragmentManager fragmentManager, ComputePriceResult computePriceResult, BaseData.ResultEntity baseDataEntityResult,boolean isZmxyAuth) {
        OrderPriceDetailDialogFragment dialog = new OrderPriceDetailDialogFragment();
        dialog.computePriceResult = computePriceResult;
        dialog.baseDataEntityResult = baseDataEntityResult;
        dialog.isZmxyAuth = isZmxyAuth;
        // The fields are assigned before show(), so they are set by the time onCreateView runs.
        // The fragment is added with a null tag.
        dialog.show(fragmentManager, null);
    }
}
