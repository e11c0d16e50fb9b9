/*
 * Shows a store's comments in a pull-to-refresh list that loads ten per page. initAdapter wires
 * the adapter's load-more trigger and the refresh gesture to getData, then requests page 1
 * straight away. getData asks the store service for one page; its subscriber either replaces the
 * list (page 1) or appends to it, updates the total-count label, and ends paging once no rows
 * remain. mNextRequestPage is shared between each request and its reply, so a reply for a
 * superseded page is dropped.
 */
package com.sollera.android.activity.store;

import android.content.Context;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.sollera.android.R;
import com.sollera.android.activity.base.BaseActivity;
import com.sollera.android.adapter.store.StoreEvaluationAdapter;
import com.sollera.android.model.Store;
import com.sollera.android.model.StoreDetail;
import com.sollera.android.service.StoreService;
import com.sollera.android.utils.ListUtils;
import com.sollera.android.widget.MyDividerItemDecoration;

import java.util.List;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Extra;
import org.androidannotations.annotations.ViewById;

import rx.Subscriber;

@EActivity(R.layout.activity_store_evaluation)
public class StoreEvaluationActivity extends BaseActivity {

    @ViewById
    RecyclerView mRecyclerView;
    @ViewById
    TextView num;
    @ViewById
    SwipeRefreshLayout swipeRefreshLayout;

    /**
     * Id of the store whose comments are loaded, filled from the launch intent under the key
     * mStoreId and passed as is to every request.
     */
    @Extra
    String mStoreId;

    @Bean
    StoreService storeService;

    // 加载更多进行请求的页数
    private int mNextRequestPage = 1;
    /**
     * Created in initAdapter, and used by both the load-more callbacks and the replies, so getData
     * must not run before initAdapter.
     */
    private StoreEvaluationAdapter mQuickAdapter;

    @AfterViews
    void afterViews() {
        initAdapter();
    }

    private void initAdapter() {
        mQuickAdapter = new StoreEvaluationAdapter();
        // Scrolling near the end requests mNextRequestPage, which each successful reply has
        // advanced past the last page loaded.
        mQuickAdapter.setOnLoadMoreListener(() -> getData(mNextRequestPage), mRecyclerView);
        //第一次显示动画
        mQuickAdapter.openLoadAnimation(BaseQuickAdapter.SLIDEIN_RIGHT);
        //滚动到倒数第5个item就开始请求更多
        mQuickAdapter.setPreLoadNumber(5);
        mRecyclerView.setAdapter(mQuickAdapter);
        mRecyclerView.addItemDecoration(new MyDividerItemDecoration(this));
        mQuickAdapter.setEnableLoadMore(true);
        // Pulling down always restarts from page 1, which resets the list through setNewData.
        swipeRefreshLayout.setOnRefreshListener(() -> getData(1));
        getData(1);
    }

    private void getData(int page) {
        if (page == 1) {
            // Only page 1 shows the refresh spinner; later pages rely on the adapter's load-more
            // footer.
            swipeRefreshLayout.setRefreshing(true);
        }
        // Set before the request, so a reply for any other page (one a refresh overtook) is
        // ignored. On error it stays at the failed page, so the next load-more retries that page.
        mNextRequestPage = page;
        // Asks for 10 per page; the same 10 is the threshold below which page 1 counts as the last
        // page.
        addSubscription(storeService.getStoreComments(mStoreId, page, 10)
                .subscribe(new Subscriber<StoreDetail>() {
                    @Override
                    public void onCompleted() {
                        // Clears the spinner for whichever page finished, including a stale one.
                        swipeRefreshLayout.setRefreshing(false);
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (page != mNextRequestPage) {
                            return;
                        }
                        swipeRefreshLayout.setRefreshing(false);
                        // Marks the load-more footer failed; mNextRequestPage still names the
                        // failed page, so the next load-more asks for it again.
                        mQuickAdapter.loadMoreFail();
                    }

                    @Override
                    public void onNext(StoreDetail storeDetail) {
                        if (page != mNextRequestPage) {
                            return;
                        }
                        if (storeDetail.getResult() == null) {
                            mQuickAdapter.loadMoreFail();
                            return;
                        }
                        // The label shows the server's total count, not the number of rows shown.
                        num.setText("(" + storeDetail.getResult().getAll_comments().getComment_count() + "条)");
                        List<Store.AllComment.CommentsEntity> comments = storeDetail.getResult().getAll_comments().getComments();
                        if (page == 1) { // 刷新       不加载更多情况
                            mQuickAdapter.setNewData(comments);
                            // Fewer than 10 rows on page 1 means there is no page 2, so 7 rows end
                            // paging at once; exactly 10 leaves paging on, and if the total is 10,
                            // the empty page 2 then ends it.
                            if (comments.size() < 10) {
                                mQuickAdapter.loadMoreEnd(true);
                                ListUtils.isEmpty(comments);
                            }
                        } else {
                            mQuickAdapter.addData(comments);
                            // Ends paging once the rows shown reach the total: with 23 comments,
                            // page 2 brings 20 rows and paging stays on, then page 3 adds 3 and 23
                            // ≥ 23 ends it.
                            if (mQuickAdapter.getData().size() >= storeDetail.getResult().getAll_comments().getComment_count()) {
                                mQuickAdapter.loadMoreEnd(true);
                            }
                        }
                        // Advanced only after a reply for the current page, so the next load-more
                        // asks for the following page.
                        mNextRequestPage = page + 1;
                        mQuickAdapter.loadMoreComplete();
                    }
                }));
    }

    public static void startActivity(Context context, String storeId) {
        // Launches through StoreEvaluationActivity_, whose builder stores storeId under the extra
        // key that fills mStoreId.
        StoreEvaluationActivity_.intent(context).mStoreId(storeId).start();
    }
}
