/*
 * Renders a list of coupons with BaseQuickAdapter and handles taps on each row's child buttons
 * itself. convert styles each row from the coupon's status, so used or expired coupons lose the
 * use button and turn grey. At most one row shows its notices at a time; notice_show_pos tracks
 * that row and convert applies it after a refresh. The static formatters turn a coupon type,
 * amount and day count into a label whose numeric part stays full size while the surrounding text
 * shrinks.
 */
package com.sollera.android.adapter.renting;

import android.app.Activity;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sollera.android.R;
import com.sollera.android.activity.main.MainActivity;
import com.sollera.android.activity.personal.coupon.CouponListActivity;
import com.sollera.android.model.CouponEntity;
import com.sollera.android.utils.NumberUtils;
import com.sollera.android.utils.StringUtils;
import com.sollera.android.widget.CouponTransferDialog;

public class CouponAdapter extends BaseQuickAdapter<CouponEntity.ResultEntity.DiscountsEntity.DiscountsEntity2, BaseViewHolder> implements BaseQuickAdapter.OnItemChildClickListener {

    private static final String USED = "已使用";
    private static final String BEYOND_LIMIT = "已过期";
    /**
     * Adapter position whose notices are expanded, or -1 when none are; convert compares each
     * row's position with it.
     */
    private int notice_show_pos = -1;
    /**
     * Only CouponListActivity.EXTRAS_VALUE_FROM_SELECTCAR makes the use button close the current
     * activity; -1 or any other value opens the main screen.
     */
    private int useNowFrom = -1;

    public CouponAdapter() {
        super(R.layout.item_coupon);
        setOnItemChildClickListener(this);
    }

    public void setUseNowFrom(int useNowFrom) {
        this.useNowFrom = useNowFrom;
    }

    @Override
    protected void convert(BaseViewHolder helper, CouponEntity.ResultEntity.DiscountsEntity.DiscountsEntity2 item) {
        TextView discountNowTv = helper.getView(R.id.discount_tv);
        TextView expiryDateTv = helper.getView(R.id.expiry_date_tv);
        TextView nameTv = helper.getView(R.id.name_tv);
        TextView noticesTv = helper.getView(R.id.notices_tv);
        View useNowTv = helper.getView(R.id.use_now_tv);
        TextView showNoticesTv = helper.getView(R.id.show_notices_tv);
        // Child click listeners are registered before the null check, so the buttons still report
        // taps for a null item, whose row is otherwise left as it was.
        helper.addOnClickListener(R.id.use_now_tv).addOnClickListener(R.id.show_notices_tv);
        if (item == null) {
            return;
        }

        int useNowVisibility = View.VISIBLE;
        int statusIcon = 0;
        int mainColor = 0xffed6d3d;
        int nameColor = Color.BLACK;
        // Statuses are matched as exact strings; any other status keeps the default colors, no
        // status icon and a visible use button.
        if (USED.equals(item.getTicket_status())) {
            useNowVisibility = View.GONE;
            statusIcon = R.drawable.coupon_status_used;
            nameColor = 0xff969696;
            mainColor = nameColor;
        } else if (BEYOND_LIMIT.equals(item.getTicket_status())) {
            useNowVisibility = View.GONE;
            statusIcon = R.drawable.coupon_status_overdue;
            nameColor = 0xff969696;
            mainColor = nameColor;
        }
        // setGone shows the transfer info only when a transfer mobile is set, and the transfer
        // button only when the coupon can be transferred; otherwise each view is gone.
        helper.setGone(R.id.transfer_info_tv, StringUtils.isNotBlank(item.getTransfer_mobile()));
        helper.setGone(R.id.transfer_tv, item.isCan_transfer());

        helper.addOnClickListener(R.id.transfer_tv);
        helper.addOnClickListener(R.id.transfer_info_tv);
        useNowTv.setVisibility(useNowVisibility);
        nameTv.setText(org.apache.commons.lang.StringUtils.trimToEmpty(item.getTicket_type_name()));
        nameTv.setTextColor(nameColor);
        nameTv.setCompoundDrawablesWithIntrinsicBounds(0, 0, statusIcon, 0);
        expiryDateTv.setText("有效期至 " + org.apache.commons.lang.StringUtils.trimToEmpty(item.getExpiry_date()));
        discountNowTv.setText(getTicketTypeSpannale(item.getCategory(), item.getAmount(), item.getNumbers()));
        discountNowTv.setTextColor(mainColor);

        // Only the row at notice_show_pos is expanded with an up arrow, and every other row is
        // collapsed with a down arrow, so a full refresh keeps at most one open.
        if (helper.getAdapterPosition() == notice_show_pos) {
            noticesTv.setVisibility(View.VISIBLE);
            showNoticesTv.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.up_arrow, 0);
        } else {
            noticesTv.setVisibility(View.GONE);
            showNoticesTv.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.down_arrow, 0);
        }

        if (org.apache.commons.lang.StringUtils.isNotBlank(item.getNotice())) {
            StringBuilder stringBuilder = new StringBuilder();
            // Notices are split on both ASCII and full-width semicolons and joined with newlines,
            // then the trailing newline is cut, so "a;b" becomes "a\nb".
            String[] notices = item.getNotice().split("[;；]");
            for (int i = 0, j = notices.length; i < j; i++) {
                stringBuilder.append(notices[i]).append("\n");
            }

            noticesTv.setText(org.apache.commons.lang.StringUtils.substringBeforeLast(stringBuilder.toString(), "\n"));
        }

    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        switch (view.getId()) {
            case R.id.show_notices_tv:
                // A null view means the row has no bound view, and the tap is dropped.
                View noticesView = adapter.getViewByPosition(position, R.id.notices_tv);
                if (noticesView == null) {
                    return;
                }
                // Collapsing changes only the tapped row; expanding records the position and
                // refreshes every row so the previously open one collapses in convert.
                if (noticesView.getVisibility() == View.VISIBLE) {
                    noticesView.setVisibility(View.GONE);
                    notice_show_pos = -1;
                    ((TextView) view).setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.down_arrow, 0);
                } else {
                    notice_show_pos = position;
                    notifyDataSetChanged();
                }
                break;
            case R.id.use_now_tv:
                // 去使用
                if (useNowFrom != CouponListActivity.EXTRAS_VALUE_FROM_SELECTCAR) {
                    MainActivity.startActivityForMain(mContext); // 跳转首页
                } else {
                    ((Activity) mContext).finish();
                }
                break;
            case R.id.transfer_tv:
            case R.id.transfer_info_tv:
                // Both transfer views open the same dialog for the coupon at the tapped position;
                // the view's context must be an AppCompatActivity for the cast to succeed.
                CouponTransferDialog.showDialog((AppCompatActivity) view.getContext(), getData().get(position));
                break;
        }
    }

    /**
     * Every digit and dot in the label is gathered into num, and the text before and after it is
     * drawn smaller. For type F with 3 days, "免3天" gives "免" at 0.625, "3" at full size and "天" at
     * 1.0; for type C with "50", "50元" gives an empty front, "50" and "元" at 0.625.
     */
    public static CharSequence getTicketTypeSpannale(String ticketType, String ticketStr, int freeDays) {
        String content = getTicketTypeString(ticketType, ticketStr, freeDays);
        String num = content.replaceAll("[^.0123456789]", "");
        String frontStr = org.apache.commons.lang.StringUtils.substringBefore(content, num);
        String afterStr = org.apache.commons.lang.StringUtils.substringAfter(content, num);
        return TextUtils.concat(getRelativeSizeSpan(frontStr), num, getRelativeSizeSpan(afterStr));
    }

    private static CharSequence getRelativeSizeSpan(String str) {
        // Only a lone day character keeps full size; any other text around the number is scaled by
        // 0.625.
        return StringUtils.getRelativeSizeSpan(str, "天".equals(str) ? 1.0f : 0.625f);
    }

    /**
     * An empty or unknown type gives "". Type A reads the amount as a fraction, so "0.85" becomes
     * 8.5 before NumberUtils formatting, and a non-numeric amount throws. Type F uses freeDays
     * instead of the amount.
     */
    public static String getTicketTypeString(String ticketType, String ticketStr, int freeDays) {
        if (TextUtils.isEmpty(ticketType)) {
            return "";
        }
        // Types C and P use the amount string exactly as given, without parsing, adding a unit and
        // for P a same-day prefix.
        String result = "";
        switch (ticketType) {
            case "A":// 折扣
                result = NumberUtils.keepTwoDigit(Float.parseFloat(ticketStr) * 10) + "折";
                break;
            case "C":// 代金券
                result = ticketStr + "元";
                break;
            case "P":// 当天套餐券
                result = "当天" + ticketStr + "元";
                break;
            case "F":// 免天数券
                result = "免" + freeDays + "天";
                break;
        }
        return result;
    }
}
