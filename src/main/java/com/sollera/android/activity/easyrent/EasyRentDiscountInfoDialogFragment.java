/*
 * Shows a dialog with a discount summary for one category, fetched from the server when the view
 * is created. The category is stored in the fragment arguments and read back in onCreateView,
 * which passes it to getData. getData fills the summary texts and hands the detail rows to
 * DiscountInfoAdapter. The submit button only closes the dialog.
 */
package com.sollera.android.activity.easyrent;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sollera.android.R;
import com.sollera.android.activity.base.BaseActivity;
import com.sollera.android.activity.base.BaseDialogFragment;
import com.sollera.android.databinding.FragmentEasyRentDiscountInfoDialogBinding;
import com.sollera.android.model.EasyRentDiscountDetailEntity;
import com.sollera.android.service.EasyRentService_;
import com.sollera.android.utils.BaseRx2Observer;

import java.util.List;

public class EasyRentDiscountInfoDialogFragment extends BaseDialogFragment{
    /**
     * Category keys. The constructor passes whatever string it receives unchanged to the discount
     * detail request in getData.
     */
    public static final String CATEGORY_MONTHLY_RENT = "monthly_discount_record";
    public static final String CATEGORY_EASY_RENT  = "easy_rent";
    private FragmentEasyRentDiscountInfoDialogBinding binding;
    String category;

    /**
     * Keeps the category in the arguments bundle rather than only in a field, so the value
     * survives when the fragment manager recreates the dialog through the no-argument constructor.
     */
    public EasyRentDiscountInfoDialogFragment(String category) {
        Bundle args = new Bundle();
        args.putString("category", category);
        setArguments(args);
    }

    /** Used by the fragment manager when it recreates the dialog; the category comes from the arguments. */
    public EasyRentDiscountInfoDialogFragment() {
    }


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater,R.layout.fragment_easy_rent_discount_info_dialog,container,false);
        // Depends on the arguments bundle holding "category", which the one-argument constructor
        // sets.
        category = getArguments().getString("category");
        // Must run after binding is assigned, because onNext writes straight into the bound views.
        getData();
        binding.submitBtn.setOnClickListener(new View.OnClickListener() {
			@Override
		    /*--------------------------------
		     * 功能描述 : 方法指示点击提交按钮时的响应事件
		     * @param v
		     --------------------------------*/
            public void onClick(View v) {
                submit_btn();
            }
        });

        return binding.getRoot();
    }


    private void getData() {
        EasyRentService_.getInstance_(getContext())
                .getEasyRentDiscountDetail((BaseActivity) getActivity(),category)
                .subscribe(new BaseRx2Observer<EasyRentDiscountDetailEntity>(getActivity(),true) {
                    @Override
                    public void onNext(EasyRentDiscountDetailEntity result) {
                        // A response with no result leaves the labels and list as the layout
                        // defines them.
                        if(result.getResult() == null) return;
                        binding.totalNameTv.setText(result.getResult().getTotal_name());
                        binding.totalDiscountTv.setText(result.getResult().getTotal_discount());
                        // Builds a new adapter for each response, so the list always shows only
                        // the latest detail rows.
                        binding.rvDiscountInfo.setAdapter(new DiscountInfoAdapter(result.getResult().getDiscount_detail()));
                    }
                });
    }
    
    /*--------------------------------
     * 功能描述 : 方法执行提交按钮的响应事件
     --------------------------------*/
    void submit_btn() {
        // Closes the dialog even if the host state is already saved, where a plain dismiss would
        // throw.
        this.dismissAllowingStateLoss();
    }

    /**
     * Binds each detail row's amount, count and name into one item_discount_info row.
     */
    private static class DiscountInfoAdapter extends BaseQuickAdapter<EasyRentDiscountDetailEntity.ResultEntity.DiscountDetailEntity, BaseViewHolder> {

        public DiscountInfoAdapter(@Nullable List<EasyRentDiscountDetailEntity.ResultEntity.DiscountDetailEntity> data) {
            super(R.layout.item_discount_info, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, EasyRentDiscountDetailEntity.ResultEntity.DiscountDetailEntity item) {
            helper.setText(R.id.easy_rent_discount_amount_tv, item.getAmount());
            helper.setText(R.id.easy_rent_discount_count_tv, item.getCount());
            helper.setText(R.id.easy_rent_discount_name_tv, item.getName());
        }
    }
}
