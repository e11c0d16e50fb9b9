/*
 * Shows the user's point tasks fetched from IntegralService_, splitting them into an uncompleted
 * list and a completed list, each in its own RecyclerView with a title that is hidden when its
 * list is empty. Tapping an uncompleted task's button first checks its prerequisite task. A
 * "wait_receive" task is then pushed into a throttled subject that calls the receive endpoint, and
 * a "normal" task opens its linked screen. After a successful receive, the task list is fetched
 * again and the task's linked screen is opened.
 */
package com.sollera.android.activity.personal.integral;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.sollera.android.R;
import com.sollera.android.activity.base.BaseActivity;
import com.sollera.android.activity.realnameauth.RealNameAuthEntranceActivity;
import com.sollera.android.model.BaseEntity;
import com.sollera.android.model.IntegralTask;
import com.sollera.android.model.PersonalCenter;
import com.sollera.android.service.IntegralService_;
import com.sollera.android.service.PersonalCenterService_;
import com.sollera.android.utils.ArgUtils;
import com.sollera.android.utils.BaseRx2Observer;
import com.sollera.android.utils.DialogUtils;
import com.sollera.android.utils.ListUtils;
import com.sollera.android.utils.RxUtils;
import com.sollera.android.utils.StringUtils;
import com.sollera.android.widget.MyDividerItemDecoration;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import io.reactivex.subjects.PublishSubject;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class IntegralTaskActivity extends BaseActivity {


    /**
     * Any status other than STATUS_COMPLETED, including an unknown one, puts a task in the
     * uncompleted list; only STATUS_WAIT_RECEIVE and STATUS_NORMAL make its button do anything.
     */
    public static final String STATUS_NORMAL = "normal";
    public static final String STATUS_COMPLETED = "completed";
    public static final String STATUS_WAIT_RECEIVE = "wait_receive";

    @BindView(R.id.task_uncompleted_rv)
    RecyclerView taskUncompletedRv;
    @BindView(R.id.task_completed_rv)
    RecyclerView taskCompletedRv;
    @BindView(R.id.title_uncompleted_tv)
    TextView titleUncompletedTv;
    @BindView(R.id.title_completed_tv)
    TextView titleCompletedTv;

    /**
     * Carries receive requests from button taps into receiveIntegralTask, so that rapid repeated
     * taps collapse into one network call.
     */
    private PublishSubject<IntegralTask.ResultEntity> receiveTaskSubject = PublishSubject.create();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_integral_task);
        ButterKnife.bind(this);
        initToolbar();

        // Subscribed before any adapter exists, because a PublishSubject drops items pushed while
        // it has no subscriber. throttleFirst passes the first tap and drops others for 3 seconds:
        // taps at 0s, 1.5s and 3.2s call receiveIntegralTask for the first and third only.
        receiveTaskSubject
                .throttleFirst(3, TimeUnit.SECONDS)
                .to(RxUtils.bindLifecycle(this))
                .subscribe(new BaseRx2Observer<IntegralTask.ResultEntity>() {
                    @Override
                    public void onNext(IntegralTask.ResultEntity entity) {
                        receiveIntegralTask(entity);
                    }
                });

        taskUncompletedRv.addItemDecoration(new MyDividerItemDecoration(this));
        taskCompletedRv.addItemDecoration(new MyDividerItemDecoration(this));

        // Runs once here, and again after each successful receive to rebuild both lists.
        getTasks();
    }

    /**
     * Rebuilds both adapters from scratch on every call. An empty or missing result returns early
     * and leaves the views from any earlier load unchanged rather than hiding them.
     */
    private void getTasks() {
        IntegralService_.getInstance_(this)
                .getIntegralTask(this)
                .subscribe(new BaseRx2Observer<IntegralTask>(this, true) {
                    @Override
                    public void onNext(IntegralTask integralTask) {
                        // Kept final so each click listener can search the full list, completed
                        // tasks included, for its prerequisite.
                        final List<IntegralTask.ResultEntity> result = integralTask.getResult();
                        if(ListUtils.isEmpty(result)){
                            return;
                        }
                        List<IntegralTask.ResultEntity> uncompletedEntities = new ArrayList<>();
                        List<IntegralTask.ResultEntity> completedEntities = new ArrayList<>();
                        for (IntegralTask.ResultEntity resultEntity : result) {
                            if(STATUS_COMPLETED.equals(resultEntity.getStatus())){
                                completedEntities.add(resultEntity);
                            }else{
                                uncompletedEntities.add(resultEntity);
                            }
                        }
                        // The title and the list are shown or hidden together, so a title never
                        // appears over an empty list.
                        if (ListUtils.isNotEmpty(uncompletedEntities)) {
                            titleUncompletedTv.setVisibility(View.VISIBLE);
                            taskUncompletedRv.setVisibility(View.VISIBLE);
                            taskUncompletedRv
                                    .setAdapter(
                                            new CommonAdapter<IntegralTask.ResultEntity>(
                                                    IntegralTaskActivity.this
                                                    , R.layout.item_integral_task
                                                    , uncompletedEntities
                                            ) {
                                                @Override
                                                public void convert(
                                                        ViewHolder holder
                                                        , IntegralTask.ResultEntity resultEntity
                                                        , int i) {
                                                    holder.setText(
                                                            R.id.name_tv
                                                            , resultEntity.getName());
                                                    holder.setText(
                                                            R.id.desc_tv
                                                            , resultEntity.getDescription());
                                                    // Falls back to a fixed label when the server sends
                                                    // a blank button name.
                                                    holder.setText(
                                                            R.id.button_name_btn
                                                            , StringUtils.isBlankShowSecond(
                                                                    resultEntity.getButton_name()
                                                                    , "去完成"));
                                                    holder.setOnClickListener(
                                                            R.id.button_name_btn,
                                                            view -> {
                                                                // Order matters: the prerequisite check runs first,
                                                                // and a blocked task neither receives nor navigates.
                                                                // A status other than wait_receive or normal makes
                                                                // the tap do nothing.
                                                                String preTaskCodes = resultEntity.getPre_task_codes();
                                                                if(hasPreTask(result,preTaskCodes)){
                                                                    return;
                                                                }
                                                                if (STATUS_WAIT_RECEIVE
                                                                        .equals(resultEntity
                                                                                .getStatus())) {
                                                                    receiveTaskSubject
                                                                            .onNext(resultEntity);
                                                                } else if (STATUS_NORMAL
                                                                        .equals(resultEntity
                                                                                .getStatus())) {
                                                                    goActivity(resultEntity);
                                                                }
                                                            });
                                                }
                                            });
                        } else {
                            titleUncompletedTv.setVisibility(View.GONE);
                            taskUncompletedRv.setVisibility(View.GONE);
                        }
                        // Completed rows are display only: grey text, a fixed label and the
                        // completed background, with no click listener.
                        if (ListUtils.isNotEmpty(completedEntities)) {
                            titleCompletedTv.setVisibility(View.VISIBLE);
                            taskCompletedRv.setVisibility(View.VISIBLE);
                            taskCompletedRv
                                    .setAdapter(
                                            new CommonAdapter<IntegralTask.ResultEntity>(
                                                    IntegralTaskActivity.this
                                                    , R.layout.item_integral_task
                                                    , completedEntities
                                            ) {
                                                @Override
                                                public void convert(
                                                        ViewHolder holder
                                                        , IntegralTask.ResultEntity resultEntity
                                                        , int i) {
                                                    holder.setText(
                                                            R.id.name_tv
                                                            , resultEntity.getName());
                                                    // ARGB opaque grey; the button text below is set to
                                                    // opaque black.
                                                    holder.setTextColor(R.id.name_tv
                                                            , 0xFF969696);
                                                    holder.setText(
                                                            R.id.desc_tv
                                                            , resultEntity.getDescription());
                                                    holder.setTextColor(R.id.desc_tv
                                                            , 0xFF969696);
                                                    holder.setText(
                                                            R.id.button_name_btn
                                                            , "已完成");
                                                    holder.setTextColor(R.id.button_name_btn
                                                            , 0xFF000000);
                                                    holder.setBackgroundRes(R.id.button_name_btn
                                                            ,R.drawable.btn_integral_task_completed);
                                                }
                                            });
                        } else {
                            titleCompletedTv.setVisibility(View.GONE);
                            taskCompletedRv.setVisibility(View.GONE);
                        }
                    }
                    // Compares preTask as one whole code against each task's code. It returns
                    // true, after showing a dialog naming the task, at the first match that is not
                    // completed. A null or empty code, a code matching no task, or matches that
                    // are all completed return false. Example: preTask "A" with task A in status
                    // "normal" shows the dialog and blocks the tap.
                    private boolean hasPreTask(List<IntegralTask.ResultEntity> result,String preTask) {
                        if(TextUtils.isEmpty(preTask)){
                            return false;
                        }
                        for(IntegralTask.ResultEntity entity:result){
                            if(preTask.equals(entity.getCode())){
                                if(!STATUS_COMPLETED.equals(entity.getStatus())){
                                    String name = entity.getName();
                                    new DialogUtils.Builder(activity)
                                            .setMessage("请先完成任务【" + name + "】")
                                            .setPositiveButton("确定",null)
                                            .show();
                                    return true;
                                }
                            }
                        }
                        return false;
                    }
                });
    }

    /**
     * Sends the task id to the receive endpoint and toasts the server message whatever the
     * outcome.
     */
    private void receiveIntegralTask(IntegralTask.ResultEntity resultEntity) {
        IntegralService_.getInstance_(this)
                .receiveIntegralTask(this, resultEntity.getId())
                .subscribe(new BaseRx2Observer<BaseEntity>(this, true) {
                    @Override
                    public void onNext(BaseEntity entity) {
                        toast(entity.getError_msg());
                        if (entity.isSuccess()) {
                            // The refresh moves the task to its new list. goActivity still uses
                            // the entity captured at tap time, so the link comes from the data
                            // loaded before the receive.
                            getTasks();
                            goActivity(resultEntity);
                        }
                    }
                });
    }

    /**
     * Does nothing when the task has no link or no Android part. The real-name authentication
     * target is matched by class name and started with personal info fetched first. Any other
     * target gets an intent from ArgUtils.getIntent, and a null intent only shows a retry toast.
     */
    private void goActivity(IntegralTask.ResultEntity resultEntity) {
        IntegralTask.ResultEntity.LinkEntity linkEntity = resultEntity.getLink();
        if (linkEntity != null) {
            IntegralTask.ResultEntity.LinkEntity.AndroidLink android = linkEntity.getAndroid();
            if (android == null) {
                return;
            }
            if (RealNameAuthEntranceActivity.class.getName().equals(android.getClassName())) {
                PersonalCenterService_.getInstance_(activity)
                        .getPersonalInfo(activity)
                        .subscribe(new BaseRx2Observer<PersonalCenter>(this, true) {
                            @Override
                            public void onNext(PersonalCenter personalCenter) {
                                RealNameAuthEntranceActivity.startRealNameAuthActivity(activity,
                                        personalCenter.getResult());
                            }
                        });
                return;
            }
            Intent intent = ArgUtils.getIntent(this, resultEntity);
            if (intent == null) {
                toast("跳转失败，请稍后再试");
                return;
            }
            startActivity(intent);
        }
    }
}
