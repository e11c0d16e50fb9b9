/*
 * Shows a dialog with a car category's image, name, specs and lease length, followed by a list of
 * price options. Each row acts according to the category string in its price data.
 * showDialogFragment stores the category result; onCreateView binds the views and calls initView,
 * which fills the header and calls initAdapter. initAdapter shows at most four prices until the
 * more row is tapped, which rebuilds the adapter with all of them. Most row taps call back into
 * the host SelectCarCategoriesActivity or start an apply or upgrade screen, then close the dialog;
 * tapping the image opens car details and leaves the dialog open.
 */
package com.sollera.android.activity.renting;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.facebook.drawee.view.SimpleDraweeView;
import com.sollera.android.R;
import com.sollera.android.activity.base.BaseActivity;
import com.sollera.android.activity.base.BaseDialogFragment;
import com.sollera.android.activity.easyrent.EasyRentApplyActivity;
import com.sollera.android.activity.easyrent.EasyRentUpgradeActivity;
import com.sollera.android.activity.store.CarDetailActivity;
import com.sollera.android.model.CarCategoryPricesEntity;
import com.sollera.android.utils.StringUtils;
import com.sollera.android.widget.MyDividerItemDecoration;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

/**
 * Dialog listing the price options for one car category. resultEntity is set only by
 * showDialogFragment and must be set before onCreateView; a dialog the system recreates has none
 * and closes.
 */
public class CarCategoryPricesDialogFragment extends BaseDialogFragment {
    /**
     * These values are matched against each price's getCategory() in convert; any other value
     * gives a row with no action.
     */
    private static final String CURRENT_PRICE = "current_price";
    private static final String EASY_RENT_PRICE = "easy_rent_price";
    private static final String UPGRADE_EASY_RENT = "upgrade_easy_rent"; //升级轻松租
    private static final String JOIN_EASY_RENT = "join_easy_rent"; //加入轻松租
    private static final String BUY_MONTHLY_DISCOUNT_CARD = "buy_monthly_discount_card"; //购买月卡
    private static final String UPGRADE_PROMOTION = "upgrade_promotion";
    @BindView(R.id.car_image_sdr)
    SimpleDraweeView carImageSdr;
    @BindView(R.id.name_tv)
    TextView nameTv;
    @BindView(R.id.desc_tv)
    TextView descTv;
    @BindView(R.id.lease_tv)
    TextView leaseTv;
    @BindView(R.id.prices_rv)
    RecyclerView pricesRv;
    Unbinder unbinder;
    /**
     * Null unless the host is a SelectCarCategoriesActivity; the promotion, current-price and
     * easy-rent-price rows check it before use.
     */
    private SelectCarCategoriesActivity activity;

    private CarCategoryPricesEntity.ResultEntity resultEntity;
    @BindView(R.id.more_iv)
    LinearLayout moreIv;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof SelectCarCategoriesActivity) {
            activity = (SelectCarCategoriesActivity) context;
        }
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_car_category_prices_dialog, container, false);
        // Binding comes before the null check because onDestroyView always unbinds.
        unbinder = ButterKnife.bind(this, view);

        // After the system recreates the fragment, resultEntity is not restored, so close the dialog.
        if (resultEntity == null) {
            dismissAllowingStateLoss();
            return view;
        }

        initView();

        return view;
    }

    private void initView() {
        carImageSdr.setImageURI(resultEntity.getPreview_new_image_url());
        //点击查看车辆详情页面
        carImageSdr.setOnClickListener(v -> CarDetailActivity.startActivity(getActivity(), resultEntity.getId()));
        nameTv.setText(resultEntity.getCategory_name());
        // Example: displacement "1.5L", gear "AT", seat count 5 and vehicle "Sedan" give "1.5L
        // AT/5座 Sedan".
        descTv.setText(resultEntity.getDisplacement() + " " + resultEntity.getGear_name() + "/"
                + resultEntity.getSeat_qty() + "座 " + resultEntity.getVehicle_name());
        // Only the lease value is coloured red, through a foreground-colour span; the label and
        // the unit around it stay plain.
        leaseTv.setText(TextUtils.concat("租期"
                , StringUtils.getForegroundColorSpan(resultEntity.getLease(), Color.RED)
                , "天"));

        // The divider is added only once, here; initAdapter only swaps adapters, so showing all
        // prices does not add a second divider.
        pricesRv.addItemDecoration(new MyDividerItemDecoration(activity));
        initAdapter(false);
    }

    private void initAdapter(boolean showAll) {
        final List<CarCategoryPricesEntity.ResultEntity.PricesEntity> datas;
        // With 6 prices and showAll false, only the first 4 are shown and the more row is made
        // visible. With 3 prices, all 3 are shown and the more row is left as the layout sets it.
        if (showAll || resultEntity.getPrices().size() <= 4) {
            datas = resultEntity.getPrices();
        } else {
            // subList is a view onto the first four entries of the same list, not a copy.
            datas = resultEntity.getPrices().subList(0, 4);
            moreIv.setVisibility(View.VISIBLE);
        }

        // A new adapter is built on each call, so tapping more binds every row again.
        pricesRv.setAdapter(new CommonAdapter<CarCategoryPricesEntity.ResultEntity.PricesEntity>(activity
                , R.layout.item_car_categories_price, datas) {

            @Override
            protected void convert(ViewHolder holder, CarCategoryPricesEntity.ResultEntity.PricesEntity pricesEntity, int position) {
                final String text = pricesEntity.getPrice_name();
                holder.setText(R.id.name_tv, text)
                        .setText(R.id.price_tv, String.valueOf(pricesEntity.getAverage_price()));
                TextView operationTv = holder.getView(R.id.operation_tv);
                String category = pricesEntity.getCategory();
                // Visibility, label and background are reset on every bind, and every branch below
                // either sets or clears the row listener. Without this, a recycled holder would
                // keep the previous row's look and action.
                operationTv.setVisibility(View.VISIBLE);
                operationTv.setText("升级");
                // An ARGB colour for the default upgrade look; the join and monthly-card branches
                // replace it.
                operationTv.setBackgroundColor(0xFFED6D3D);
                if (UPGRADE_PROMOTION.equals(category)) {
                    holder.itemView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (activity != null) {
                                // Passes the category id, the promotion id, the row's price name
                                // and the promotion description to the host.
                                activity.clickPromotion(resultEntity.getId()
                                        , pricesEntity.getPromotion_id(), text
                                        , pricesEntity.getPromotion_desc(), true, true);
                                dismissAllowingStateLoss();
                            }
                        }
                    });
                } else if (CURRENT_PRICE.equals(category)) {
                    // Current-price rows hide the action label and book directly through the host.
                    operationTv.setVisibility(View.INVISIBLE);
                    holder.itemView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (activity != null) {
                                activity.goOrderDetail();
                                dismissAllowingStateLoss();
                            }
                        }
                    });
                } else if (EASY_RENT_PRICE.equals(category)) {
                    // Easy-rent-price rows also hide the label, but book through the host's
                    // easy-rent-price path.
                    operationTv.setVisibility(View.INVISIBLE);
                    holder.itemView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (activity != null) {
                                activity.goOrderDetailByEasyRentPrice();
                                dismissAllowingStateLoss();
                            }
                        }
                    });
                } else if (JOIN_EASY_RENT.equals(category)) {
                    // The join and monthly-card rows share this label and colour, which replace
                    // the default upgrade look.
                    operationTv.setText("开通");
                    operationTv.setBackgroundColor(0xFFFB8800);
                    // Casts getActivity() to BaseActivity, so the host must extend it. This branch
                    // passes APPLY_TYPE_EASY_RENT with no membership code; the monthly-card branch
                    // passes APPLY_TYPE_MONTHLY_RENT with its code.
                    holder.itemView.setOnClickListener(v -> {
                        EasyRentApplyActivity.startActivityWithExtras((BaseActivity) getActivity()
                                , EasyRentApplyActivity.APPLY_TYPE_EASY_RENT, null);
                        dismissAllowingStateLoss();
                    });
                } else if (UPGRADE_EASY_RENT.equals(category)) {
                    holder.itemView.setOnClickListener(v -> {
                        // The row's price name is the only data passed to the upgrade screen.
                        EasyRentUpgradeActivity.startActivity(activity,text);
                        dismissAllowingStateLoss();
                    });
                } else if (BUY_MONTHLY_DISCOUNT_CARD.equals(category)) {
                    operationTv.setText("开通");
                    operationTv.setBackgroundColor(0xFFFB8800);
                    holder.itemView.setOnClickListener(v -> {
                        EasyRentApplyActivity.startActivityWithExtras((BaseActivity) getActivity()
                                , EasyRentApplyActivity.APPLY_TYPE_MONTHLY_RENT, pricesEntity.getMembership_code());
                        dismissAllowingStateLoss();
                    });
                } else {
                    // Unknown categories get no label and a cleared listener, so tapping the row
                    // does nothing.
                    operationTv.setVisibility(View.INVISIBLE);
                    holder.itemView.setOnClickListener(null);
                }
            }
        });
    }

    @OnClick(R.id.more_iv)
    public void onViewClicked() {
        // The row is hidden before the rebuild, and initAdapter(true) takes the show-all path,
        // which never makes it visible again.
        moreIv.setVisibility(View.GONE);
        initAdapter(true);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the views and the more-row listener; calling it twice would throw.
        unbinder.unbind();
    }

    public static void showDialogFragment(FragmentManager fm, CarCategoryPricesEntity.ResultEntity resultEntity) {
        CarCategoryPricesDialogFragment fragment = new CarCategoryPricesDialogFragment();
        // Set before show so that onCreateView finds it; the tag names this dialog in the fragment
        // manager.
        fragment.resultEntity = resultEntity;
        fragment.show(fm, "CarCategoryPricesDialogFragment");
    }
}
