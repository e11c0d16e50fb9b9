/*
 * Fetches the payment gateways for an order and shows them as a checkable list, reporting the
 * chosen gateway to the host activity. onCreateView builds the view and starts the request. The
 * response is cached in payGatewayEntity, and initPayType builds the rows from it: first capped at
 * four rows with a 'more' control, then in full once that control is tapped. The selected row
 * index lives in the RecyclerView's tag, which initPayType, the row binder and the row click
 * handler all read or write. onAttach requires the host to implement OnGatewayClickListenter,
 * because every build and every row tap reports a gateway to it.
 */
package com.sollera.android.activity.base;

import android.content.Context;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.sollera.android.R;
import com.sollera.android.model.PayTypeEntity;
import com.sollera.android.service.PayService_;
import com.sollera.android.utils.BaseRx2Observer;
import com.sollera.android.utils.ListUtils;
import com.sollera.android.utils.StringUtils;
import com.sollera.android.widget.MyDividerItemDecoration;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists the order's payment gateways and reports the chosen one to the host; the checked row
 * (the first row unless another was chosen) is reported as the default selection.
 */
public class PayGatewayFragment extends BaseV4Fragment {

    /**
     * Argument key under which newInstance stores the easy-rent flag; onCreate reads it back with
     * false as the default.
     */
    private static final String IS_EASY_RENT = "IS_EASY_RENT";

    /**
     * Implemented by the host activity; it receives the default gateway each time the list is
     * built and the tapped gateway on each row click.
     */
    public interface OnGatewayClickListenter {
        void onGatewayClick(PayTypeEntity.ResultEntity.PayGatewaysEntity entity);
    }

    private String orderId;
    private RecyclerView payGatewayRv;
    /**
     * Last server result, kept so the 'more' control can rebuild the full list without another
     * request; null until the response arrives.
     */
    private PayTypeEntity.ResultEntity payGatewayEntity;
    private OnGatewayClickListenter gatewayClickListenter;
    private LinearLayout moreIv;
    private boolean isEasyRentAble;

    public PayGatewayFragment() {
        // Required empty public constructor
    }

    /**
     * orderId may be null; both values go into the arguments bundle, so they are still there when
     * the fragment is recreated and onCreate reads them back.
     */
    public static PayGatewayFragment newInstance(@Nullable String orderId,boolean isEasyRentAble) {
        PayGatewayFragment fragment = new PayGatewayFragment();
        Bundle args = new Bundle();
        args.putString("ARG_ORDER_ID", orderId);
        args.putBoolean(IS_EASY_RENT,isEasyRentAble);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            orderId = getArguments().getString("ARG_ORDER_ID");
            isEasyRentAble = getArguments().getBoolean(IS_EASY_RENT,false);
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_pay_gateway, container, false);
        payGatewayRv = view.findViewById(R.id.pay_gateway_rv);
        moreIv = view.findViewById(R.id.more_iv);
        moreIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onMoreClicked();
            }
        });
        getGateway();
        return view;
    }

    private void getGateway() {
        PayService_.getInstance_(mContext).getPayGateway(this,orderId,isEasyRentAble).subscribe(new BaseRx2Observer<PayTypeEntity>() {
            @Override
            public void onNext(PayTypeEntity entity) {
                payGatewayEntity = entity.getResult();
                initPayType(false);
            }
        });
    }

    /**
     * isDetail false caps the list at four rows and shows the 'more' control when rows are
     * dropped; true shows every remaining row. Does nothing when there is no result or no
     * gateways.
     */
    private void initPayType(boolean isDetail) {
        if (payGatewayEntity != null) {
            if (!ListUtils.isEmpty(payGatewayEntity.getPay_gateways())) {
                List<PayTypeEntity.ResultEntity.PayGatewaysEntity> list = new ArrayList<>();
                for (PayTypeEntity.ResultEntity.PayGatewaysEntity entity : payGatewayEntity.getPay_gateways()) {
                    // A 'unionpay_token' gateway with no cards is dropped, because its row is
                    // drawn from its first card. Example: six gateways, one of them a card-less
                    // token gateway, leave five rows; with isDetail false these are cut to four
                    // and the control becomes visible.
                    if ("unionpay_token".equals(entity.getCode()) && ListUtils.isEmpty(entity.getCards())) {
                        continue;
                    }
                    list.add(entity);
                }
                if (!isDetail){
                    if (list.size()>4){
                        list = list.subList(0, 4);
                        moreIv.setVisibility(View.VISIBLE);
                    }
                }
                // Every gateway was filtered out, so no default is reported and no adapter is set.
                if (list.isEmpty()) {
                    return;
                }
                //默认选择当前选中项(无记录时为第一个)
                int selected = 0;
                // The tag is null before any tap, so the first row is the default; a stored index
                // at or beyond the list size also falls back to 0.
                if (payGatewayRv.getTag() instanceof Integer && (Integer) payGatewayRv.getTag() < list.size()) {
                    selected = (Integer) payGatewayRv.getTag();
                }
                // Reports the default before any row is drawn, so the host has a gateway even if
                // the user never taps.
                gatewayClickListenter.onGatewayClick(list.get(selected));
                final List<PayTypeEntity.ResultEntity.PayGatewaysEntity> finalList = list;
                CommonAdapter<PayTypeEntity.ResultEntity.PayGatewaysEntity> adapter = new CommonAdapter<PayTypeEntity.ResultEntity.PayGatewaysEntity>(mContext, R.layout.item_pay_gateway, finalList) {
                    @Override
                    protected void convert(ViewHolder holder, PayTypeEntity.ResultEntity.PayGatewaysEntity item, final int position) {
                        TextView nameTv = holder.getView(R.id.name_tv);
                        nameTv.setText(getPayTypeTitleSpan(item));
                        SimpleDraweeView imageSdr = holder.getView(R.id.image_sdr);
                        int checkedPosition = 0;
                        // The check state comes from the tag at bind time, so the
                        // notifyDataSetChanged call after a tap redraws every row's checkmark.
                        if (payGatewayRv.getTag() instanceof Integer) {
                            checkedPosition = (Integer) payGatewayRv.getTag();
                        }
                        String url = "";
                        // Card rows replace the title with the first card's bank name and show its
                        // short card number, image and a trailing icon. Other rows clear the icon
                        // and hide the card number, since a reused holder may still show them.
                        if ("unionpay_token".equals(item.getCode()) && ListUtils.isNotEmpty(item.getCards())) {
                            PayTypeEntity.ResultEntity.PayGatewaysEntity.CarEntity carEntity = item.getCards().get(0);
                            nameTv.setText(carEntity.getBank_name());
                            nameTv.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.pay_fast_icon, 0);
                            holder.setText(R.id.bank_card_no_tv, carEntity.getShort_card_no());
                            holder.setVisible(R.id.bank_card_no_tv, true);
                            url = carEntity.getUrl();
                        } else {
                            nameTv.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                            holder.setVisible(R.id.bank_card_no_tv, false);
                            url = item.getLogo_image();
                        }
                        holder.setImageResource(R.id.check_iv, checkedPosition == position ? R.drawable.btn_checked : R.drawable.btn_uncheck);
                        holder.itemView.setOnClickListener(v -> pay(position, item));
                        if (StringUtils.isNotBlank(url)) {
                            imageSdr.setImageURI(url);
                        }
                    }

                    /**
                     * 支付
                     *
                     * @param position
                     * @param item
                     */
                    private void pay(int position, PayTypeEntity.ResultEntity.PayGatewaysEntity item) {
                        // Notifies the host first, then stores the position and rebinds all rows
                        // so that only the tapped row shows as checked.
                        gatewayClickListenter.onGatewayClick(item);
                        payGatewayRv.setTag(position);
                        notifyDataSetChanged();
                    }

                    /**
                     * 支付方式标题(可用时附带优惠标题)
                     *
                     * @param item
                     * @return
                     */
                    private CharSequence getPayTypeTitleSpan(PayTypeEntity.ResultEntity.PayGatewaysEntity item) {
                        // A usable gateway gets its discount title appended in brackets, colored
                        // 0xFFFB8800 at 70% size; name "A" with discount "B" renders "A(B)". An
                        // unusable one shows only its name.
                        if (!item.isIs_able_use()) {
                            return item.getName();
                        } else {
                            Spannable hintSpan = new SpannableString("(" + item.getDiscount_title() + ")");
                            hintSpan.setSpan(new ForegroundColorSpan(0xFFFB8800), 0, hintSpan.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                            hintSpan.setSpan(new RelativeSizeSpan(0.7f), 0, hintSpan.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                            return TextUtils.concat(item.getName(), hintSpan);
                        }
                    }
                };
                payGatewayRv.setAdapter(adapter);
                // initPayType runs again after 'more' is tapped; the count check keeps the divider
                // from being added a second time.
                if (payGatewayRv.getItemDecorationCount() == 0) {
                    payGatewayRv.addItemDecoration(new MyDividerItemDecoration(mContext));
                }
            }
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Fails at attach time if the host cannot take gateway callbacks, because initPayType
        // calls the listener without a null check.
        if (context instanceof OnGatewayClickListenter) {
            gatewayClickListenter = (OnGatewayClickListenter) context;
        } else {
            throw new RuntimeException(context.toString()
                    + " must implement OnGatewayClickListenter");
        }
    }

    /**
     * Rebuilds every row from the cached result; the tag keeps the current choice, which is
     * reported to the host again.
     */
    private void onMoreClicked() {
        moreIv.setVisibility(View.GONE);
        initPayType(true);
    }
}
