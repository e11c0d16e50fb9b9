/*
 * Shows the vehicle examination results of one order as an expandable list. afterViews requests
 * the detail for the orderId extra, and generateData turns the response into parent rows (car
 * number and abnormal count) that hold their examined items as child rows. That list feeds a new
 * adapter whose first row is expanded, and the list is cleared when the activity is destroyed.
 */
package com.sollera.android.activity.order;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.sollera.android.R;
import com.sollera.android.activity.base.BaseActivity;
import com.sollera.android.adapter.order.VehicleExaminationDetailExpandableAdapter;
import com.sollera.android.model.VehicleExaminationDetailEntity;
import com.sollera.android.model.VehicleExaminationDetailLevel0Entity;
import com.sollera.android.model.VehicleExaminationDetailLevel1Entity;
import com.sollera.android.service.OrderService;
import com.sollera.android.utils.BaseRxSubscriber;

import java.util.ArrayList;
import java.util.List;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Extra;
import org.androidannotations.annotations.ViewById;

@EActivity(R.layout.activity_vehicle_examination_detail)
public class VehicleExaminationDetailActivity extends BaseActivity {

    @ViewById
    RecyclerView recyclerView;
    @Bean
    OrderService orderService;
    @Extra
    String orderId;

    /**
     * Holds only the top-level rows; children live inside each parent and appear when the adapter
     * expands it.
     */
    ArrayList<MultiItemEntity> list;
    VehicleExaminationDetailExpandableAdapter adapter;


    @AfterViews
    void afterViews() {
        // The subscription is handed to the base activity's addSubscription, and the adapter and
        // layout manager are only set once data arrives.
        addSubscription(orderService.getVehicleExaminationDetail(orderId)
                .subscribe(new BaseRxSubscriber<VehicleExaminationDetailEntity>() {
                    @Override
                    public void call(VehicleExaminationDetailEntity vehicleExaminationDetailEntity) {
                        list = generateData(vehicleExaminationDetailEntity);
                        adapter = new VehicleExaminationDetailExpandableAdapter(list, VehicleExaminationDetailActivity.this);
                        recyclerView.setAdapter(adapter);
                        recyclerView.setLayoutManager(new LinearLayoutManager(VehicleExaminationDetailActivity.this));
                        // Position 0 is the first vehicle's parent row, so the first vehicle opens
                        // with its items already shown.
                        adapter.expand(0);
                    }
                }));
    }

    private ArrayList<MultiItemEntity> generateData(VehicleExaminationDetailEntity vehicleExaminationDetailEntity) {
        List<VehicleExaminationDetailEntity.ResultEntity.VehicleExaminationsEntity> vehicle_examinations = vehicleExaminationDetailEntity.getResult().getVehicle_examinations();
        ArrayList<MultiItemEntity> res = new ArrayList<>();
        VehicleExaminationDetailLevel0Entity parentItem;
        VehicleExaminationDetailLevel1Entity childItem;
        for (VehicleExaminationDetailEntity.ResultEntity.VehicleExaminationsEntity vehicleExamination : vehicle_examinations) {
            // Example: a response with two vehicles of three items each gives a res of size 2,
            // each parent holding 3 sub-items that are never added to res directly.
            parentItem = new VehicleExaminationDetailLevel0Entity(vehicleExamination.getCar_no(), vehicleExamination.getNot_normal_count());
            res.add(parentItem);
            for (VehicleExaminationDetailEntity.ResultEntity.VehicleExaminationsEntity.ItemsEntity item : vehicleExamination.getItems()) {
                childItem = new VehicleExaminationDetailLevel1Entity(item);
                parentItem.addSubItem(childItem);
            }
        }
        return res;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The null check covers destruction before the request returned, when list was never
        // assigned.
        if(list != null) {
            list.clear();
            list = null;
        }
    }
}
