/*
 * Shows the user's shared deposit balance above a paged list of deposit transactions. The
 * adapter's load listener requests each page from sharedepositService, stores the response in
 * deposit and passes it to setData. setData fills the balance, appends the rows, updates the
 * more-data state and enables or disables the transfer button. The list is refreshed on every
 * resume. The transfer button reads the stored deposit, the help button fetches and shows a note
 * from base data, and the refund menu item opens a bottom sheet with a contact option.
 */
package com.sollera.android.activity.personal.deposit;

import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sollera.android.R;
import com.sollera.android.activity.base.BaseActivity;
import com.sollera.android.activity.order.DepositToEasyRentDialogFragment_;
import com.sollera.android.adapter.base.PullListAdapter;
import com.sollera.android.adapter.deposit.DepositItem;
import com.sollera.android.adapter.deposit.DepositItem_;
import com.sollera.android.model.BaseData;
import com.sollera.android.model.Deposit;
import com.sollera.android.service.BaseDataService;
import com.sollera.android.service.PersonalCenterService;
import com.sollera.android.service.PreferenceService;
import com.sollera.android.service.ShareDepositService;
import com.sollera.android.utils.AspectJListener;
import com.sollera.android.utils.NumberUtils;
import com.sollera.android.utils.UiUtils;
import com.sollera.android.utils.page.IPage;
import com.sollera.android.widget.PullListView;
import com.rey.material.app.BottomSheetDialog;
import com.rey.material.app.DialogFragment;
import com.rey.material.app.SimpleDialog;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.ViewById;
import org.apache.commons.lang.StringUtils;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

import rx.functions.Action1;

@EActivity(R.layout.activity_share_deposit)
public class ShareDepositActivity extends BaseActivity {

    @ViewById
    PullListView listView;
    @ViewById
    View empty;
    @ViewById
    TextView cur_deposit_tv;
    @ViewById
    View transfer_to_easy_rent_tv;

    @Bean
    ShareDepositService sharedepositService;
    @Bean
    PersonalCenterService personalCenterService;
    @Bean
    BaseDataService baseDataService;
    @Bean
    PreferenceService preferenceService;

    @AfterViews
    public void afterViews() {

        // The adapter is created here, so listView has no adapter until the views are bound.
        depositAdapter = new DepositAdapter();

        // PullListView calls this with the page, the page size and its callback. The callback goes
        // both to the service and to setData, which ends the loading state.
        depositAdapter.setLoadDataListListener((page, pageSize, callback) -> {
            addSubscription(sharedepositService.getDeposit(page,
                    pageSize,
                    callback,
                    new Action1<Deposit>() {
                        @Override
                        public void call(Deposit deposit) {
                            // Each loaded page overwrites deposit, so the transfer button always
                            // uses the balance from the most recent response.
                            ShareDepositActivity.this.deposit = deposit;
                            setData(deposit, callback, page);
                        }
                    }));
        });
        listView.setAdapter(depositAdapter);

        listView.setEmptyView(empty);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Refreshing on every resume picks up a new balance after returning from
        // TopupShareDepositActivity or from a transfer.
        refresh();
    }

    public void refresh() {
        listView.performRefresh();
    }

    public class DepositAdapter extends PullListAdapter<Deposit.ResultEntity.TransactionsEntity> {

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {

            DepositItem item = null;
            // Recycled rows are cast straight to DepositItem, which holds because every row this
            // adapter creates is a DepositItem_.
            if (convertView == null) {
                item = DepositItem_.build(activity);
            } else {
                item = (DepositItem) convertView;
            }

            item.bind(getItem(position));

            return item;
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // Only the refund item is handled here, and super still receives every selection.
        switch (item.getItemId()) {
            case R.id.action_refund:
                refund();
                break;
        }

        return super.onOptionsItemSelected(item);
    }

    private DepositAdapter depositAdapter;

    private Deposit deposit;

    private void setData(Deposit data, IPage.Callback callback, int page) {

        // complete() is called before the result check, so it runs for every response, including
        // one with a null result.
        listView.complete();

        if (data.getResult() != null) {

            cur_deposit_tv.setText(NumberUtils.trimNumber(data.getResult().getMortgaged_value()));

            // add appends this page's transactions after the rows already in the adapter.
            depositAdapter.add(data.getResult().getTransactions());
            listView.hasMoreData(data.getResult().getTotal());

            // A zero balance makes the transfer button unclickable and grey, and any other balance
            // makes it clickable and orange.
            if (NumberUtils.isZero(data.getResult().getMortgaged_value())) {
                transfer_to_easy_rent_tv.setClickable(false);
                transfer_to_easy_rent_tv.setBackgroundResource(R.drawable.rectangle_rounded_grey);
            } else {
                transfer_to_easy_rent_tv.setClickable(true);
                transfer_to_easy_rent_tv.setBackgroundResource(R.mipmap.rectangle_rounded_orange);
            }
        }
    }

    @Click
    void transfer_to_easy_rent_tv() {

        // deposit is null until the first page loads, so an early tap only shows a retry toast.
        if (deposit == null || deposit.getResult() == null) {
            toast("请稍后再试");
            return;
        }

        // This repeats the zero check from setData, so a zero balance is refused here too.
        if (NumberUtils.isZero(deposit.getResult().getMortgaged_value())) {
            toast("当前共享押金为0，请充值后再试");
            return;
        }

        // The current balance is passed as the price, together with type 4.
        DepositToEasyRentDialogFragment_.builder().type(4)
                .price(deposit.getResult().getMortgaged_value())
                .build().show(getSupportFragmentManager(), "DepositToEasyRentDialogFragment");
    }

    @Click
    void top_up_tv() {
        startActivity(TopupShareDepositActivity_.class);
    }

    @Click
    void deposit_help_tv() {
        showProgressDialog();
        // The progress dialog shown here is dismissed at the start of initBaseData.
        addSubscription(baseDataService.getBaseData(this::initBaseData));
    }

    public void initBaseData(BaseData data) {
        // Showing a dialog fragment can throw, for example after the activity's state is saved, so
        // failures here are caught and printed instead of crashing.
        try{
            dismissProgressDialog();
            // When the note is blank or missing, nothing is shown beyond dismissing the progress
            // dialog.
            if (data != null && data.getResult() != null && StringUtils.isNotBlank(data.getResult().getShared_deposit_note())) {

                SimpleDialog.Builder builder = new SimpleDialog.Builder(R.style.SimpleDialogLight) {
                    @Override
                    public void onPositiveActionClicked(DialogFragment fragment) {
                        super.onPositiveActionClicked(fragment);
                    }

                    @Override
                    public void onNegativeActionClicked(DialogFragment fragment) {
                        super.onNegativeActionClicked(fragment);
                    }
                };

                builder.message(data.getResult().getShared_deposit_note())
                        .title("提示")
                        .positiveAction("确定")
                        .negativeAction("取消");

                DialogFragment fragment = DialogFragment.newInstance(builder);
                fragment.show(activity.getSupportFragmentManager(), null);
            }
        }catch (Exception e){
            e.printStackTrace();
        }

    }

    private void refund() {

        // The sheet's view is inflated without a parent and then passed to contentView.
        final BottomSheetDialog mBottomSheetDialog = new BottomSheetDialog(this, R.style.Material_App_BottomSheetDialog);
        View view = LayoutInflater.from(this).inflate(R.layout.refund_view, null);
        LinearLayout tel_ll = view.findViewById(R.id.tel_ll);
        tel_ll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                JoinPoint point = Factory.makeJP(ajc$tjp_0, this, this, v);
                try {
                    // The sheet is cancelled after toJxService returns.
                    UiUtils.toJxService(ShareDepositActivity.this);
                    mBottomSheetDialog.cancel();
                } finally {
                    AspectJListener.aspectOf().afterOnClick(point);
                }
            }
        });
        TextView cancel = view.findViewById(R.id.cancel);
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                JoinPoint point = Factory.makeJP(ajc$tjp_1, this, this, v);
                try {
                    mBottomSheetDialog.cancel();
                } finally {
                    AspectJListener.aspectOf().afterOnClick(point);
                }
            }
        });
        mBottomSheetDialog.contentView(view).show();
    }

    // AspectJ join point descriptors of the click listeners, built once when this class loads
    private static JoinPoint.StaticPart ajc$tjp_0;
    private static JoinPoint.StaticPart ajc$tjp_1;

    static {
        ajc$preClinit();
    }

    private static void ajc$preClinit() {
        Factory factory = new Factory("ShareDepositActivity.java", ShareDepositActivity.class);
        // tjp_0 describes the tel_ll listener and tjp_1 describes the cancel listener in refund,
        // matching where each is used.
        ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.sollera.android.activity.personal.deposit.ShareDepositActivity$2", "android.view.View", "v", "", "void"), 166);
        ajc$tjp_1 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.sollera.android.activity.personal.deposit.ShareDepositActivity$3", "android.view.View", "v", "", "void"), 174);
    }
}
