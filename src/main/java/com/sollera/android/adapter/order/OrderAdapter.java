/*
 * Binds each order in a list to a row and sends taps on the row or its buttons to the matching
 * screen, dialog or service call. The constructor registers the adapter as its own item and child
 * click listener. convert fills the row from an OrdersEntity and hands button visibility to
 * setActionButtonsVisibility. onItemChildClick switches on the tapped view id to reach the private
 * action methods. The Fragment given at construction is used for the cancel-notice request and for
 * the fragment manager of the QR code dialog.
 */
package com.sollera.android.adapter.order;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.facebook.drawee.view.SimpleDraweeView;
import com.sollera.android.R;
import com.sollera.android.activity.invoices.InvoiceActivity_;
import com.sollera.android.activity.invoices.InvoiceDetailActivity_;
import com.sollera.android.activity.main.MainActivity;
import com.sollera.android.activity.order.OrderCancelActivity_;
import com.sollera.android.activity.order.OrderEvaluateActivity_;
import com.sollera.android.activity.order.PayActivity;
import com.sollera.android.activity.order.ShowOrderDetailActivity;
import com.sollera.android.activity.relet.ReletDetailActivity;
import com.sollera.android.activity.store.BaseMapNaviActivity;
import com.sollera.android.model.City;
import com.sollera.android.model.Order;
import com.sollera.android.model.OrderCancelNoticeEntity;
import com.sollera.android.model.Store;
import com.sollera.android.service.OrderService_;
import com.sollera.android.utils.BaseRx2Observer;
import com.sollera.android.utils.DialogUtils;
import com.sollera.android.utils.NumberUtils;
import com.sollera.android.utils.StringUtils;
import com.sollera.android.utils.TimeUtils;
import com.sollera.android.utils.UiUtils;

public class OrderAdapter extends BaseQuickAdapter<Order.ResultEntity.OrdersEntity, BaseViewHolder>
        implements BaseQuickAdapter.OnItemChildClickListener, BaseQuickAdapter.OnItemClickListener {

    /** 预定成功 */
    public static final int BOOKING = 0;
    /** 已取车 */
    public static final int CAR_TAKEN = 2;
    /** 已还车 */
    public static final int RETURNED = 3;
    /** 已取消 */
    public static final int CANCELED = 4;
    /** 已结算 */
    public static final int SETTLED = 6;
    /** 待结算 */
    public static final int UNSETTLED = 7;
    /** 已付预约费 */
    public static final int PAID_BOOKING = 9;
    /** 支付中 */
    public static final int PAYING = 10;
    /** 确认中 */
    public static final int CONFIRMING = 11;
    /** 续租待支付 */
    public static final String WAITTING = "waitting";

    public static final String ORDER_RES_PREFIX = "order_status_";

    /**
     * Used as the first argument of the cancel-notice request and as the source of the fragment
     * manager in showQRCode.
     */
    private Fragment fragment;

    public OrderAdapter(Fragment fragment) {
        // Every row uses the item_order layout, and no initial data list is passed.
        super(R.layout.item_order, null);

        this.fragment = fragment;

        // Registering here means each child id added in convert through addOnClickListener reaches
        // onItemChildClick, and a tap on the row itself reaches onItemClick.
        setOnItemChildClickListener(this);
        setOnItemClickListener(this);
    }


    @Override
    protected void convert(final BaseViewHolder helper, final Order.ResultEntity.OrdersEntity model) {
        // A null entry returns before any view is touched.
        if (model == null) {
            return;
        }

        TextView durationTv = helper.getView(R.id.duration);
        TextView carTypeNameTv = helper.getView(R.id.car_type_name);
        TextView carSpecTv = helper.getView(R.id.xxxName);
        TextView takeDayTv = helper.getView(R.id.take_day);
        TextView takeHourTv = helper.getView(R.id.take_hour);
        TextView returnDayTv = helper.getView(R.id.return_day);
        TextView returnHourTv = helper.getView(R.id.return_hour);
        SimpleDraweeView carImageIv = helper.getView(R.id.carImage);
        TextView shopNameTv = helper.getView(R.id.shop_name_tv);
        TextView warningTv = helper.getView(R.id.warning_tv);
        TextView totalPriceTv = helper.getView(R.id.totalPrice);
        TextView totalPriceNameTv = helper.getView(R.id.totalPrice_name);
        TextView need_inovoice_tv = helper.getView(R.id.need_inovoice_tv);
        TextView orderStatusTv = helper.getView(R.id.orderStatusTv);
        RecyclerView car_tag_rv = helper.getView(R.id.car_tag_rv);

        // Each id registered here needs a case in onItemChildClick to have an effect. shop_name_tv
        // is clickable so the store name can open the QR code.
        helper.addOnClickListener(R.id.navigate)
                .addOnClickListener(R.id.pay)
                .addOnClickListener(R.id.evaluate)
                .addOnClickListener(R.id.cancel)
                .addOnClickListener(R.id.relet)
                .addOnClickListener(R.id.need_inovoice_tv)
                .addOnClickListener(R.id.orderAgainTv)
                .addOnClickListener(R.id.servicePhoneTv)
                .addOnClickListener(R.id.shop_name_tv);
        // The QR icon is drawn to the right of the store name only when qr_code_url is non-empty.
        // This matches showQRCode, which ignores taps when the URL is empty.
        shopNameTv.setCompoundDrawablesWithIntrinsicBounds(
                0,
                0,
                TextUtils.isEmpty(model.getQr_code_url()) ? 0 : R.drawable.order_list_qrcode,
                0);

        Order.ResultEntity.OrdersEntity.OrderGroupEntity subModel = model.getOrder_group();
        if (subModel != null) {
            // When nothing is due, the row shows the full amount under "总额". Otherwise it shows
            // the outstanding due_payment under "待收". For example, a due_payment of 0 with an
            // amount of 300 shows the trimmed 300 followed by "元". When there is no order group,
            // both price views are left as they were.
            if (NumberUtils.isZero(subModel.getDue_payment())) {
                totalPriceNameTv.setText("总额：");
                totalPriceTv.setText(NumberUtils.trimNumber(subModel.getAmount()) + "元");

            } else {
                totalPriceNameTv.setText("待收：");
                totalPriceTv.setText(NumberUtils.trimNumber(subModel.getDue_payment()) + "元");
            }
        }

        Order.ResultEntity.OrdersEntity.CarCategoryEntity car_category = model.getCar_category();
        if (car_category != null) {
            carTypeNameTv.setText(StringUtils.trimToEmpty(car_category.getCategory_name()));
            // Displacement, gear, seat count and vehicle name are joined into one line through
            // trimToEmptyWithBlank.
            carSpecTv.setText(StringUtils.trimToEmptyWithBlank(car_category.getDisplacement(),
                    car_category.getGear_name(),
                    car_category.getSeat_qty(),
                    car_category.getVehicle_name()));
            carImageIv.setImageURI(car_category.getPreview_new_image_url());
        }

        Store store = model.getStore();
        if (store != null) {
            shopNameTv.setText(StringUtils.trimToEmpty(store.getName()));
        }

        takeDayTv.setText(TimeUtils.getOrderDay(model.getExpected_take_at()));
        takeHourTv.setText(TimeUtils.getOrderHour(model.getExpected_take_at()));
        returnDayTv.setText(TimeUtils.getOrderDay(model.getExpected_return_at()));
        returnHourTv.setText(TimeUtils.getOrderHour(model.getExpected_return_at()));
        durationTv.setText(StringUtils.trimToEmpty(model.getRent_day()) + "天");
        orderStatusTv.setText(model.getFront_order_status());
        // This is the default color for any status code not listed in the switch below, such as
        // BOOKING, UNSETTLED, PAYING or CONFIRMING.
        int statusColor = 0xfffb8800;
        // CAR_TAKEN, RETURNED, SETTLED and PAID_BOOKING all get the same color. CANCELED gets a
        // color of its own.
        switch (model.getOrder_status_code()) {
            case CAR_TAKEN:
            case RETURNED:
                statusColor = 0xffed6d3d;
                break;
            case SETTLED:
            case PAID_BOOKING:
                statusColor = 0xffed6d3d;
                break;
            case CANCELED:
                statusColor = 0xff646464;
                break;
        }
        orderStatusTv.setTextColor(statusColor);

        // The warning is hidden first, so a reused row view does not keep it. It is shown again
        // only when relet_status equals WAITTING.
        warningTv.setVisibility(View.GONE);
        if (WAITTING.equals(model.getRelet_status())) {
            warningTv.setText("续租订单需在3小时内支付，否则系统会自动撤销续租");
            warningTv.setVisibility(View.VISIBLE);
        }

        // The label uses the same test as need_inovoice_tv. An invoice_info with a non-empty id
        // means "view invoice"; any other case means "issue invoice".
        if (model.getInvoice_info() != null&& !TextUtils.isEmpty(model.getInvoice_info().getId())){
            need_inovoice_tv.setText("查看发票");
        } else {
            need_inovoice_tv.setText("开具发票");
        }

        // Called on every bind, because each button's visibility depends only on the current
        // model.
        setActionButtonsVisibility(helper, model);

        // 车辆标签初始化
        if (car_category != null) {
            UiUtils.initCarTagRecyclerView(mContext, car_tag_rv, car_category.getVehicle_tag_values());
        }
    }

    /**
     * All six buttons are set to GONE first, and then each rule turns its own button on. Pay and
     * relet exclude each other, and pay_status wins. For example, with pay_status true and
     * permit_relet true, only pay is shown.
     */
    private void setActionButtonsVisibility(BaseViewHolder helper, Order.ResultEntity.OrdersEntity model) {
        TextView payTv = helper.getView(R.id.pay);
        TextView reletTv = helper.getView(R.id.relet);
        TextView evaluateTv = helper.getView(R.id.evaluate);
        TextView cancelTv = helper.getView(R.id.cancel);
        TextView need_inovoice_tv = helper.getView(R.id.need_inovoice_tv);
        final View orderAgainTv = helper.getView(R.id.orderAgainTv);

        final int orderStatus = model.getOrder_status_code();

        evaluateTv.setVisibility(View.GONE);
        reletTv.setVisibility(View.GONE);
        payTv.setVisibility(View.GONE);
        cancelTv.setVisibility(View.GONE);
        need_inovoice_tv.setVisibility(View.GONE);
        orderAgainTv.setVisibility(View.GONE);

        if (model.isPay_status()) {
            payTv.setVisibility(View.VISIBLE);
        } else if (model.isPermit_relet()) {
            reletTv.setVisibility(View.VISIBLE);
        }
        // The invoice button appears when issuing is allowed, or when an invoice already exists. A
        // settled invoice therefore stays viewable even when can_issue_invoice is false.
        if (model.isCan_issue_invoice() || (model.getInvoice_info() != null && !TextUtils.isEmpty(model.getInvoice_info().getId()))){
            need_inovoice_tv.setVisibility(View.VISIBLE);
        }
        // Evaluation is offered only for SETTLED, RETURNED or UNSETTLED orders with a blank
        // comment_id. For example, status 3 with no comment shows the button, while status 4 never
        // does.
        if ((orderStatus == SETTLED || orderStatus == RETURNED || orderStatus == UNSETTLED) && StringUtils.isBlank(model.getComment_id())) {
            evaluateTv.setVisibility(View.VISIBLE);
        }
        if (model.isPermit_cancel()) {
            cancelTv.setVisibility(View.VISIBLE);
        }

        if (model.isOne_more_order()) {
            orderAgainTv.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Asks the service for the cancel notice before opening OrderCancelActivity_. A confirmation
     * dialog is shown only when the result exists, show_alert is true and cancel_fee carries a
     * non-empty reason. Every other outcome of onNext opens the cancel screen directly. In the
     * dialog, "我再想想" only dismisses it.
     */
    private void cancel(final Order.ResultEntity.OrdersEntity model) {
        OrderService_.getInstance_(mContext)
                .getOrderCancelNotice(fragment, model.getId())
                .subscribe(new BaseRx2Observer<OrderCancelNoticeEntity>(mContext, true) {
                    @Override
                    public void onNext(OrderCancelNoticeEntity entity) {
                        // A notice with no result goes straight to the cancel screen.
                        if (entity.getResult() == null) {
                            OrderCancelActivity_.intent(mContext)
                                    .orderId(model.getId())
                                    .start();
                        } else {
                            if (entity.getResult().isShow_alert()) {
                                OrderCancelNoticeEntity.ResultEntity.CancelFeeEntity cancelFeeEntity = entity.getResult().getCancel_fee();
                                if (cancelFeeEntity != null && !TextUtils.isEmpty(cancelFeeEntity.getReason())) {
                                    new DialogUtils.Builder(mContext)
                                            .setTitle("订单取消提醒")
                                            .setMessage(cancelFeeEntity.getReason())
                                            .setPositiveButton("确认", new View.OnClickListener() {
                                                @Override
                                                public void onClick(View v) {
                                                    OrderCancelActivity_.intent(mContext)
                                                            .orderId(model.getId())
                                                            .start();
                                                }
                                            })
                                            .setNegativeButton("我再想想", null)
                                            .show();
                                } else {
                                    OrderCancelActivity_.intent(mContext)
                                            .orderId(model.getId())
                                            .start();
                                }
                            } else {
                                OrderCancelActivity_.intent(mContext)
                                        .orderId(model.getId())
                                        .start();
                            }
                        }
                    }
                });
    }

    private void pay(Order.ResultEntity.OrdersEntity model) {
        // Opens the same PayActivity that relet uses, passing 1 where relet passes 3.
        PayActivity.startActivity(mContext, model.getId(), 1);
    }

    private void evaluate(Order.ResultEntity.OrdersEntity model) {
        OrderEvaluateActivity_.intent(mContext)
                .orderId(model.getId())
                .start();
    }

    /**
     * If the order still has a payment pending, this goes to PayActivity. Otherwise the order is
     * stored through saveReletOrder, and then ReletDetailActivity is started with an intent that
     * carries no extras. The order reaches that screen only through the earlier saveReletOrder
     * call, so the two steps must stay in this order.
     */
    private void relet(Order.ResultEntity.OrdersEntity model) {
        if (model == null) {
            return;
        }
        if (model.isPay_status()) {
            PayActivity.startActivity(mContext, model.getId(), 3);
        } else {
            OrderService_.getInstance_(mContext).saveReletOrder(model);
            mContext.startActivity(new Intent(mContext, ReletDetailActivity.class));
        }
    }

    /**
     * 打开地图导航
     */
    private void navigate(Order.ResultEntity.OrdersEntity model) {
        try {
            // The store coordinate is split on commas, and the second field is passed before the
            // first. For example, "a,b" gives openNaviList(b, a, name). Any exception is caught
            // and printed, so the tap then does nothing. This includes a null store or coordinate,
            // fewer than two fields, a non-numeric field, or a context that is not a
            // BaseMapNaviActivity.
            String coordinates[] = model.getStore().getCoordinate().split(",");
            ((BaseMapNaviActivity) mContext).openNaviList(Double.valueOf(coordinates[1]), Double.valueOf(coordinates[0]), model.getStore().getName());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 再来订单
     */
    private void orderAgain(Order.ResultEntity.OrdersEntity model) {
        // Rebuilds the pickup and return cities from each store's city_id and city_name, then
        // opens MainActivity with both stores to place a new order. If either store is null, the
        // exception is caught and printed, and nothing is opened.
        try {
            Store takeStore = model.getStore();
            City takeCity = new City().setId(takeStore.getCity_id()).setArea(takeStore.getCity_name());

            Store returnStore = model.getReturn_car_store();
            City returnCity = new City().setId(returnStore.getCity_id()).setArea(returnStore.getCity_name());
            MainActivity.startActivity(mContext, takeCity, takeStore, returnCity, returnStore);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 开发票或查看发票
     */
    private void need_inovoice_tv(Order.ResultEntity.OrdersEntity model) {
        // Without an order there is no target, so the tap is ignored.
        if (model == null) {
            return;
        }

        // Missing invoice_info or an empty id means no invoice exists yet, so this opens issuing
        // for this order. Otherwise it opens the existing invoice.
        if (model.getInvoice_info() == null || TextUtils.isEmpty(model.getInvoice_info().getId())) {
            InvoiceActivity_.intent(mContext).order_ids(model.getId()).start();
        }else {
            InvoiceDetailActivity_.intent(mContext)
                    .invoice_type(model.getInvoice_info().getType())
                    .invoice_id(model.getInvoice_info().getId())
                    .invoice_category(model.getInvoice_info().getInvoice_category()).start();
        }
    }

    /**
     * 显示二维码
     */
    private void showQRCode(Order.ResultEntity.OrdersEntity model) {
        if (TextUtils.isEmpty(model.getQr_code_url())) {
            return;
        }
        // The dialog is attached to the held fragment's FragmentManager rather than to the
        // context.
        OrderDetailQRCodeDialogFragment.showDialog(fragment.getFragmentManager(), model.getQr_code_url());
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // The model is read from the adapter's data at the tapped position. It is stored with
        // saveReletOrder and also passed to the detail screen along with its id.
        Order.ResultEntity.OrdersEntity model = (Order.ResultEntity.OrdersEntity) adapter.getData().get(position);

        OrderService_.getInstance_(mContext).saveReletOrder(model);
        ShowOrderDetailActivity.actionStart(mContext, model.getId(), model);
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        Order.ResultEntity.OrdersEntity model = (Order.ResultEntity.OrdersEntity) adapter.getData().get(position);

        // Dispatches by view id. Any id not listed here does nothing.
        switch (view.getId()) {
            case R.id.navigate:
                navigate(model);
                break;
            case R.id.cancel:
                cancel(model);
                break;
            case R.id.pay:
                pay(model);
                break;
            case R.id.evaluate:
                evaluate(model);
                break;
            case R.id.relet:
                relet(model);
                break;
            case R.id.need_inovoice_tv:
                need_inovoice_tv(model);
                break;
            case R.id.orderAgainTv:
                orderAgain(model);
                break;
            case R.id.shop_name_tv:
                showQRCode(model);
                break;
            case R.id.servicePhoneTv:
                DialogUtils.showServicePhoneDialog(mContext);
                break;
        }
    }
}
