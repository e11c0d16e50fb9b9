/*
 * Shows a paged, pull-to-refresh list of claimable tickets, ten per request. onCreate reads where
 * the screen was opened from into from, builds the list in initView and loads page 1. A swipe
 * reloads page 1, and scrolling to the end loads mNextRequestPage, both through getData. In the
 * inner adapter, tapping a row's take button either leaves the screen (ticket already claimed) or
 * claims the ticket and reloads page 1. Tapping the ticket name shows its usage rules in a dialog.
 */
package com.sollera.android.activity.personal;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sollera.android.R;
import com.sollera.android.activity.base.BaseActivity;
import com.sollera.android.activity.main.MainActivity;
import com.sollera.android.activity.personal.coupon.CouponListActivity;
import com.sollera.android.model.BaseEntity;
import com.sollera.android.model.DrawTicketEntity;
import com.sollera.android.service.TicketService_;
import com.sollera.android.utils.ActivityCollector;
import com.sollera.android.utils.AspectJListener;
import com.sollera.android.utils.BaseRx2Observer;
import com.sollera.android.utils.DialogUtils;
import com.sollera.android.widget.MyDividerItemDecoration;

import java.util.List;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class TicketsListActivity extends BaseActivity {

    private SwipeRefreshLayout swipeRefreshLayout;
    private RecyclerView rvTikets;

    /**
     * Page for the next load-more request. It also marks the one page whose reply getData will
     * accept. It starts at 1.
     */
    private int mNextRequestPage = 1;
    /**
     * The same key is used to write the extra in startActivity and to read it in onCreate.
     */
    private static String EXTRAS_KEY_FROM = "from";
    public static final int EXTRAS_VALUE_FROM_SELECTCAR = 1;
    public static final int EXTRAS_VALUE_FROM_COUPONLIST = 2;
    /**
     * Read once in onCreate; the adapter's take-button switch uses it to decide where a claimed
     * ticket leads.
     */
    int from;

    private TicketsAdapter ticketsAdapter;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tickets_list);
        initToolbar();
        // A missing extra defaults to EXTRAS_VALUE_FROM_COUPONLIST.
        from = getIntent().getIntExtra(EXTRAS_KEY_FROM, EXTRAS_VALUE_FROM_COUPONLIST);
        initView();
        getData(1);
    }

    private void initView() {
        swipeRefreshLayout = (SwipeRefreshLayout) findViewById(R.id.swipeRefreshLayout);
        rvTikets = (RecyclerView) findViewById(R.id.rvTikets);

        swipeRefreshLayout.setOnRefreshListener(() -> getData(1));

        // The adapter starts without data; the first page-1 reply fills it through setNewData.
        ticketsAdapter = new TicketsAdapter(null);
        ticketsAdapter.setOnLoadMoreListener(() -> {
            // After page 1 succeeds this asks for page 2, after page 2 for page 3, and so on.
            getData(mNextRequestPage);
        }, rvTikets);
        ticketsAdapter.openLoadAnimation(BaseQuickAdapter.SLIDEIN_RIGHT);
        rvTikets.setAdapter(ticketsAdapter);

        ticketsAdapter.setEnableLoadMore(true);
        ticketsAdapter.setHeaderAndEmpty(true);
        rvTikets.addItemDecoration(new MyDividerItemDecoration(TicketsListActivity.this, true));
        View emptyView = getLayoutInflater().inflate(R.layout.view_empty_ticket, null);
        ticketsAdapter.setEmptyView(emptyView);
    }

    /**
     * Page 1 shows the refresh spinner and replaces the data. Later pages append. mNextRequestPage
     * is set to page and raised on success: loading page 1 leaves it at 2. A failure leaves it on
     * the failed page, so a retry repeats that page. A reply for any other page than the one last
     * asked for (one a refresh overtook) is ignored.
     */
    private void getData(int page) {
        if (page == 1){
            swipeRefreshLayout.setRefreshing(true);
        }
        mNextRequestPage = page;
        // Each request asks for ten tickets of the given page.
        TicketService_.getInstance_(this).drawTikcets(this, page, 10).subscribe(new BaseRx2Observer<DrawTicketEntity>(){
            @Override
            public void onNext(DrawTicketEntity drawTicketEntity) {
                // Example: load-more asks for page 3, so mNextRequestPage is 3, then a
                // pull-to-refresh sets it to 1. When page 3's reply arrives, 3 != 1 and it is
                // dropped, so it neither appends rows nor stops the spinner.
                if (page != mNextRequestPage) {
                    return;
                }
                swipeRefreshLayout.setRefreshing(false);
                if (page == 1){
                    ticketsAdapter.setNewData(drawTicketEntity.getResult().getDraw_tickets());
                } else {
                    ticketsAdapter.addData(drawTicketEntity.getResult().getDraw_tickets());
                }
                // Example: with a total of 23, page 1 and page 2 give 20 rows and page 3 gives 3,
                // so 23 >= 23 and load-more is ended. A total of 0 ends it after the first reply.
                if(ticketsAdapter.getData().size() >= drawTicketEntity.getResult().getTotal()) {
                    ticketsAdapter.loadMoreEnd(true);
                }
                // The counter moves on only after the reply's rows are applied.
                mNextRequestPage = page + 1;
                ticketsAdapter.loadMoreComplete();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                if (page != mNextRequestPage) {
                    return;
                }
                swipeRefreshLayout.setRefreshing(false);
                // On a failed page-1 load this also marks load-more as failed, besides stopping
                // the spinner.
                ticketsAdapter.loadMoreFail();
            }
        });
    }

    /**
     * from should be one of the two EXTRAS_VALUE_FROM constants; with any other value, the switch
     * on the take button of a claimed ticket does nothing.
     */
    public static void startActivity(Activity activity, int from) {
        Intent intent = new Intent(activity, TicketsListActivity.class);
        intent.putExtra(EXTRAS_KEY_FROM, from);
        activity.startActivity(intent);
    }

    public class TicketsAdapter extends BaseQuickAdapter<DrawTicketEntity.ResultEntity.DrawTicketsEntity, BaseViewHolder> {

        public TicketsAdapter(@Nullable List<DrawTicketEntity.ResultEntity.DrawTicketsEntity> data) {
            super(R.layout.item_draw_ticket, data);
            setOnItemChildClickListener(new OnItemChildClickListener() {
                @Override
                public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                    // position indexes the adapter's current data, which getData keeps in list
                    // order.
                    DrawTicketEntity.ResultEntity.DrawTicketsEntity drawTicketsEntity = getData().get(position);
                    if(view.getId() == R.id.tv_take) {
                        // Three cases: a claimed ticket leads away from the screen, a claimable
                        // one is claimed, and one that is neither ignores the tap.
                        if (drawTicketsEntity.isIs_draw()) {

                            switch (from){
                                case EXTRAS_VALUE_FROM_COUPONLIST:
                                    // From the coupon list, the main screen opens and
                                    // CouponListActivity is closed through ActivityCollector; this
                                    // activity is not finished here.
                                    MainActivity.startActivityForMain(TicketsListActivity.this);
                                    ActivityCollector.getInstance().finishActivity(CouponListActivity.class);
                                    break;
                                case EXTRAS_VALUE_FROM_SELECTCAR:
                                    TicketsListActivity.this.finish();
                                    break;
                            }

                        } else if (drawTicketsEntity.isCan_draw()) {
                            TicketService_.getInstance_(TicketsListActivity.this).takeTickets(TicketsListActivity.this, drawTicketsEntity.getId()).subscribe(new BaseRx2Observer<BaseEntity>(){
                                @Override
                                public void onNext(BaseEntity baseEntity) {
                                    toast("领取成功");
                                    // After a claim, page 1 is reloaded, so the rows show the new
                                    // claimed state and rates and the page counter starts over.
                                    TicketsListActivity.this.getData(1);
                                }
                            });
                        }
                    } else if (view.getId() == R.id.tv_ticket_name) {
                        // The message shows the promotion name, a colon and a blank line, then the
                        // description.
                        new DialogUtils.Builder(TicketsListActivity.this)
                                .setMessage(drawTicketsEntity.getPromotion_name() + ":\n \n" + drawTicketsEntity.getPromotion_description())
                                .setTitle("使用规则")
                                .setPositiveButton("我知道了", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The positive button's listener only reports the click to
                            // AspectJListener.
                            AspectJListener.aspectOf().afterOnClick(Factory.makeJP(ajc$tjp_0, this, this, v));
                        }
                    })
                                        .show();
                    }
                }
            });
        }

        @Override
        protected void convert(@NonNull BaseViewHolder helper, DrawTicketEntity.ResultEntity.DrawTicketsEntity item) {
            // The child click listeners are registered on every bind, so onItemChildClick fires
            // for both the name and the take button of each row.
            helper.addOnClickListener(R.id.tv_ticket_name);
            helper.addOnClickListener(R.id.tv_take);
            helper.setText(R.id.tv_ticket_name, item.getPromotion_name());
            helper.setText(R.id.tv_ticket_end_at, String.format("有效期至%s", item.getEffective_end_at()));
            // draw_rate is a fraction: 0.375 gives progress 37, since the cast truncates, and the
            // label 已领37.50%.
            double rate = item.getDraw_rate();
            ProgressBar progressBar = helper.getView(R.id.pb_ticket);
            progressBar.setProgress((int) (rate * 100));
            helper.setText(R.id.tv_rate, String.format("已领%.2f%%", rate * 100));
            // For a claimed ticket the button is blue, and setGone hides the progress bar and rate
            // label and shows the claimed icon. The unclaimed branch flips all three.
            if (item.isIs_draw()){
                helper.setBackgroundRes(R.id.tv_take, R.drawable.bg_corner_blue);
                helper.setText(R.id.tv_take, "去使用");
                helper.setGone(R.id.pb_ticket, false);
                helper.setGone(R.id.tv_rate, false);
                helper.setGone(R.id.iv_is_take, true);
                helper.setTextColor(R.id.tv_ticket_name, Color.BLACK);
                progressBar.setProgressDrawable(getResources().getDrawable(R.drawable.progress_tickets));
            } else {
                // For an unclaimed ticket, can_draw picks the active progress drawable, blue
                // button and black title; otherwise grey drawables and a fixed grey title colour
                // are used.
                progressBar.setProgressDrawable(getResources().getDrawable(item.isCan_draw() ? R.drawable.progress_tickets : R.drawable.progress_tickets_non));
                helper.setBackgroundRes(R.id.tv_take, item.isCan_draw() ? R.drawable.bg_corner_blue : R.drawable.bg_corner_xgrey);
                helper.setText(R.id.tv_take, "立即领取");
                helper.setGone(R.id.pb_ticket, true);
                helper.setGone(R.id.tv_rate, true);
                helper.setGone(R.id.iv_is_take, false);
                helper.setTextColor(R.id.tv_ticket_name, item.isCan_draw() ? Color.BLACK : 0xFF969696);
            }
        }
    }

    // AspectJ join point descriptors of the click listeners, built once when this class loads
    private static JoinPoint.StaticPart ajc$tjp_0;

    static {
        ajc$preClinit();
    }

    private static void ajc$preClinit() {
        Factory factory = new Factory("TicketsListActivity.java", TicketsListActivity.class);
        // Describes the onClick of the rules dialog's positive-button listener, a public method
        // that takes one View and returns void.
        ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.sollera.android.activity.personal.TicketsListActivity$TicketsAdapter$1$2", "android.view.View", "v", "", "void"), 140);
    }
}
