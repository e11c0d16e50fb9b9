/*
 * Fills one list row per store comment with the member's avatar, the overall rating, the phone
 * number passed through StringUtils.replacePhoneNumber, the comment text and its creation time,
 * plus a floor label from the row position.
 */
package com.sollera.android.adapter.store;

import android.widget.RatingBar;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.facebook.drawee.view.SimpleDraweeView;
import com.sollera.android.R;
import com.sollera.android.model.Store;
import com.sollera.android.utils.StringUtils;

public class StoreEvaluationAdapter extends BaseQuickAdapter<Store.AllComment.CommentsEntity, BaseViewHolder> {

    public StoreEvaluationAdapter() {
        // Every row uses the item_store_evaluation layout, and convert() expects all six ids it
        // looks up to be present there.
        super(R.layout.item_store_evaluation);
    }

    @Override
    protected void convert(BaseViewHolder helper, Store.AllComment.CommentsEntity item) {
        TextView floor = helper.getView(R.id.floor);
        TextView createAt = helper.getView(R.id.createAt);
        TextView comment = helper.getView(R.id.comment);
        TextView phone = helper.getView(R.id.phone);
        RatingBar ratingBar = helper.getView(R.id.rating);
        SimpleDraweeView avatar = helper.getView(R.id.avatar);

        avatar.setImageURI(item.getMember_avatar());
        ratingBar.setRating(item.getOverall_rating());
        phone.setText(StringUtils.replacePhoneNumber(item.getPhone()));
        comment.setText(item.getDesc());
        createAt.setText(item.getCreated_at());
        // Addition happens before string concatenation, so layout position 2 gives 3 and then
        // "3楼", not "21楼".
        floor.setText(helper.getLayoutPosition() + 1 + "楼");

    }
}
