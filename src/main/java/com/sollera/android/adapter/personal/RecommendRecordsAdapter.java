/*
 * Shows invitation records as rows of phone number plus gift text and update time, with a remind
 * button or a take-gift line depending on whether the invitee is still waiting. Tapping remind
 * runs two calls in sequence: it fetches SMS share content, shows it in a confirmation dialog, and
 * only on confirm sends a notice for that record's id, toasting on success.
 */
package com.sollera.android.adapter.personal;

import android.view.View;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sollera.android.R;
import com.sollera.android.model.BaseEntity;
import com.sollera.android.model.InvitationShareContentEntity;
import com.sollera.android.model.RecommendRecord;
import com.sollera.android.service.RecommendPrizeService_;
import com.sollera.android.utils.BaseRx2Observer;
import com.sollera.android.utils.DialogUtils;

import java.util.List;

public class RecommendRecordsAdapter extends BaseQuickAdapter<RecommendRecord.ResultBean.RecordsBean, BaseViewHolder> implements BaseQuickAdapter.OnItemChildClickListener {

    public RecommendRecordsAdapter(@Nullable List<RecommendRecord.ResultBean.RecordsBean> data) {
        super(R.layout.item_recommend_record, data);
        // The adapter is its own child-click listener; only tv_remind is registered, so
        // onItemChildClick handles no other view.
        this.setOnItemChildClickListener(this);
    }

    @Override
    protected void convert(BaseViewHolder helper, RecommendRecord.ResultBean.RecordsBean item) {
        helper.setText(R.id.tv_register_gift, item.getMobile() + item.getRegister_gift_desc());
        helper.setText(R.id.tv_time, item.getUpdated_at());
        // The waiting branch shows the remind button; the non-waiting branch shows and fills in
        // the take-gift text instead.
        if (item.getStatus().equals("waiting")) {
            //等待注册
            helper.setGone(R.id.tv_remind, true);
            helper.setGone(R.id.tv_take_gift, false);
        } else {
            //已注册
            helper.setGone(R.id.tv_remind, false);
            helper.setGone(R.id.tv_take_gift, true);
            // Only this branch sets the take-gift text, because the view is hidden in the waiting
            // branch.
            helper.setText(R.id.tv_take_gift, item.getTake_car_gift_desc());

        }
        helper.addOnClickListener(R.id.tv_remind);

    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, final int position) {
        // mContext is cast to FragmentActivity, so the adapter must be created with an activity of
        // that type as context.
        RecommendPrizeService_.getInstance_(mContext)
                .invitationShareContentSMS(((FragmentActivity) mContext))
                .subscribe(new BaseRx2Observer<InvitationShareContentEntity>(mContext, true) {
                    @Override
                    public void onNext(InvitationShareContentEntity invitationShareContentEntity) {
                        final DialogUtils.Builder builder = new DialogUtils.Builder(mContext);
                        // The dialog message is the server-supplied share content, so the user
                        // sees the exact reminder text before confirming.
                        builder.setMessage(invitationShareContentEntity.getResult().getContent())
                                .setPositiveButton("确认提醒", new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        // The record id is looked up by position when the confirm
                                        // button is pressed, not when the row was tapped, so it
                                        // reflects the list as it stands at confirm time.
                                        RecommendPrizeService_.getInstance_(mContext)
                                                .invitationNotice((((FragmentActivity) mContext)), getData().get(position).getId())
                                                .subscribe(new BaseRx2Observer<BaseEntity>(mContext, true) {
                                                    @Override
                                                    public void onNext(BaseEntity baseEntity) {
                                                        Toast.makeText(mContext, "提醒成功", Toast.LENGTH_SHORT).show();
                                                    }

                                                    @Override
                                                    public void onError(Throwable e) {
                                                        super.onError(e);
                                                    }
                                                });
                                    }
                                })
                                .setNegativeButton("取消", null);
                        builder.show();
                    }
                });

    }
}
