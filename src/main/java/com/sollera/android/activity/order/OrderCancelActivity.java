/*
 * Lets the user pick a reason for cancelling an order and submit it. onCreate binds the layout and
 * calls initData, which asks baseDataService for base data and, if it holds a non-empty reason
 * map, passes that map to setReceylerView to build the list. Tapping a row records its key in
 * reason_key and its index in checkedPosition, then redraws the list. convert highlights the
 * checked row and shows the free-text field only while the checked row is the one labelled 其他. The
 * confirm menu item runs confirm, which checks the choice and sends the cancellation through
 * orderService.
 */
package com.sollera.android.activity.order;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.sollera.android.R;
import com.sollera.android.activity.base.BaseActivity;
import com.sollera.android.databinding.ActivityOrderCancelBinding;
import com.sollera.android.model.BaseData;
import com.sollera.android.model.CancelOrder;
import com.sollera.android.service.BaseDataService;
import com.sollera.android.service.OrderService;
import com.sollera.android.utils.BaseRx2Observer;
import com.sollera.android.widget.DividerItemDecoration;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Extra;

import rx.functions.Action1;

@SuppressLint("Registered")
@EActivity
public class OrderCancelActivity extends BaseActivity {
    /**
     * Set in onCreate before initData runs; the adapter's convert and confirm both reach
     * otherReasonEt through it.
     */
    private ActivityOrderCancelBinding binding;

    /**
     * Filled from the launch intent before this class's onCreate body runs, and passed unchanged
     * to cancelOrder.
     */
    @Extra
    String orderId;

    private CommonAdapter<Map.Entry<String, String>> adapter;

    /**
     * Index of the row whose label equals 其他. It is recorded only when that row is bound in
     * convert, so it stays -1 until that row has been drawn at least once.
     */
    private int othersPosition = -1;
    /**
     * -1 means no reason is chosen yet; confirm refuses to submit in that state.
     */
    private int checkedPosition = -1;

    /**
     * Both services are assigned in init_ before super.onCreate, so initData can use them straight
     * away.
     */
    @Bean
    BaseDataService baseDataService;
    @Bean
    OrderService orderService;

    /**
     * Map key of the chosen reason. It is null until the first tap, and it is the value sent to
     * cancelOrder as the reason.
     */
    private String reason_key;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Must come before initData, because setReceylerView attaches the adapter to
        // binding.recyclerView.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_order_cancel);
        initData();
    }

    private void initData() {
        // Each failure case gives its own toast code and builds no list, so no reason can be
        // picked: 0x00 when the base data or its result is null, 0x01 when the reason map is null
        // or empty.
        addSubscription(baseDataService.getBaseData(new Action1<BaseData>() {
            @Override
            public void call(BaseData baseData) {
                if (baseData != null && baseData.getResult() != null) {
                    Map<String, String> reasonMap = baseData.getResult().getOrder_cancel_reason();
                    if (reasonMap == null || reasonMap.size() == 0) {
                        toast("请稍后再试：0x01");
                        return;
                    }
                    setReceylerView(reasonMap);
                } else {
                    toast("请稍后再试：0x00");
                }
            }
        }));
    }

    private void setReceylerView(final Map<String, String> reasonMap) {
        Set<Map.Entry<String, String>> reasonSet = reasonMap.entrySet();
        // Copies the entries into a list so that adapter positions index a fixed order, which is
        // the map's own iteration order. For example, with the map {a→x, b→其他}, a tap at position
        // 1 gives the key b.
        final List<Map.Entry<String, String>> reasonList = new ArrayList<>(reasonSet);
        adapter = new CommonAdapter<Map.Entry<String, String>>(this, R.layout.item_order_cancel, reasonList) {
            @Override
            protected void convert(ViewHolder holder, Map.Entry<String, String> item, int position) {
                holder.setText(R.id.reason_tv, item.getValue());

                // othersPosition is set as a side effect of binding, so it tracks whichever
                // position the 其他 entry was last drawn at.
                if ("其他".equals(item.getValue())) {
                    othersPosition = position;
                }

                // The checked row gets the checked icon and the highlight color; every other row
                // gets the unchecked icon and opaque black text.
                if (checkedPosition == position) {
                    holder.setImageResource(R.id.reason_check_iv, R.mipmap.order_cancel_checked);
                    holder.setTextColor(R.id.reason_tv, 0xFFFB8800);
                } else {
                    holder.setImageResource(R.id.reason_check_iv, R.mipmap.order_cancel_uncheck);
                    holder.setTextColor(R.id.reason_tv, 0xFF000000);
                }

                // This runs for every row that is bound, so each refresh sets the field's state
                // again. Choosing 其他, typing text, then tapping another row clears the typed text
                // on the next bind.
                if (checkedPosition != -1 && checkedPosition == othersPosition) {
                    binding.otherReasonEt.setEnabled(true);
                    binding.otherReasonEt.setVisibility(View.VISIBLE);
                } else {
                    binding.otherReasonEt.setEnabled(false);
                    binding.otherReasonEt.getText().clear();
                    binding.otherReasonEt.setVisibility(View.GONE);
                }
            }
        };
        adapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                // The key and index are stored before notifyDataSetChanged, so the rebind that
                // follows sees the new checkedPosition.
                reason_key = reasonList.get(position).getKey();
                checkedPosition = position;
                adapter.notifyDataSetChanged();
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                // Returning false leaves long presses unhandled.
                return false;
            }
        });

        binding.recyclerView.addItemDecoration(new DividerItemDecoration(this, 1));
        binding.recyclerView.setAdapter(adapter);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_confirm, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        // Only the confirm item is handled here; every other item falls through to the parent.
        if (id == R.id.action_confirm) {
            confirm();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    private void confirm() {
        // The checks run in order: first that a reason is chosen, then that text is present when
        // 其他 is chosen.
        if (checkedPosition == -1) {
            toast("请选择原因");
            return;
        }
        // Free text is required only for 其他. For any other reason convert has cleared the field,
        // so the text sent is normally empty.
        if (checkedPosition == othersPosition) {
            if (TextUtils.isEmpty(binding.otherReasonEt.getText())) {
                toast("[其他]取消原因不能为空");
                return;
            }
        }
        // A null result is ignored without a message. On success the user sees a toast and the
        // order list opens. Otherwise the server's error_msg is shown and the user stays on this
        // screen.
        orderService.cancelOrder(this, orderId, reason_key, binding.otherReasonEt.getText().toString()).subscribe(new BaseRx2Observer<CancelOrder>(this, true) {
            @Override
            public void onNext(CancelOrder cancelOrder) {
                if (cancelOrder == null) return;
                if (cancelOrder.isSuccess()) {
                    toast("取消成功");
                    startActivity(OrderActivity_.class);
                } else {
                    toast(cancelOrder.getError_msg());
                }
            }
        });
    }
}
