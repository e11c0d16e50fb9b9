/*
 * Shows a two-level car type picker: a left list of brands for one city and a right list of the
 * car categories of whichever brand was tapped last. afterViews asks LongRentService for the types
 * of the cityId extra, and the callback initLongRentCarType fills both lists. The two adapters
 * share state through the selected flag on each brand entity and through the right adapter's data
 * list, which is refilled in place on every brand tap. Tapping a category posts that category
 * object on the default EventBus and closes the screen.
 */
package com.sollera.android.activity.longrent;

import android.content.Context;
import android.graphics.Color;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.sollera.android.R;
import com.sollera.android.activity.base.BaseActivity;
import com.sollera.android.model.LongRentCarType;
import com.sollera.android.service.LongRentService;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;

import java.util.ArrayList;
import java.util.List;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Extra;
import org.androidannotations.annotations.ViewById;
import org.greenrobot.eventbus.EventBus;

@EActivity(R.layout.long_rent_car_type_view)
public class LongRentCarTypeActivity extends BaseActivity {

    @ViewById
    RecyclerView recyclerViewLeft;
    @ViewById
    RecyclerView recyclerViewRight;

    @Bean
    LongRentService longRentService;

    @Extra
    String cityId;

    private CommonAdapter<LongRentCarType.ResultEntity> mLeftAdapter;
    private CommonAdapter<LongRentCarType.ResultEntity.CarListEntity> mRightAdapter;

    @AfterViews
    void afterViews() {
        // The callback runs initLongRentCarType with the loaded result. The progress dialog shown
        // next is dismissed there.
        addSubscription(longRentService.getLongRentCarType(cityId, result -> initLongRentCarType(result)));
        showProgressDialog();
    }

    public void initLongRentCarType(LongRentCarType result) {
        dismissProgressDialog();

        /*set left adapter*/
        List<LongRentCarType.ResultEntity> leftDatas = new ArrayList<>();
        // The brands are copied into a fresh list owned by the left adapter. result.getResult()
        // must not be null, because ArrayList.addAll throws on a null collection.
        leftDatas.addAll(result.getResult());

        /*set right adapter*/
        List<LongRentCarType.ResultEntity.CarListEntity> rightDatas = new ArrayList<>();

        // The right list starts empty and gets rows only after a brand is tapped. No brand is
        // highlighted at first, because the initial selected flags come straight from the result.
        mLeftAdapter = new CommonAdapter<LongRentCarType.ResultEntity>(this, R.layout.item_long_rent_car_type, leftDatas) {
            @Override
            protected void convert(com.zhy.adapter.recyclerview.base.ViewHolder holder, LongRentCarType.ResultEntity resultEntity, int position) {
                holder.setText(R.id.name_tv, resultEntity.getBrand());
                // The selected flag alone chooses between the highlight colour and the default
                // colour, so a redraw after changing the flags is enough to move the highlight.
                if (resultEntity.isSelected()) {
                    holder.setTextColor(R.id.name_tv, Color.parseColor("#FFFB8800"));
                } else {
                    holder.setTextColor(R.id.name_tv, Color.parseColor("#FF787878"));
                }
            }
        };
        mLeftAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                List<LongRentCarType.ResultEntity> datas = mLeftAdapter.getDatas();
                // Single selection is enforced by clearing every flag before setting one. Tapping
                // position 2 after position 0 leaves only entry 2 selected.
                for (LongRentCarType.ResultEntity brand : datas) {
                    brand.setSelected(false);
                }
                datas.get(position).setSelected(true);
                mLeftAdapter.notifyDataSetChanged();
                // mRightAdapter is assigned later in this same method, but this listener only runs
                // on a tap, after both adapters exist. Its list is cleared and refilled rather
                // than replaced, and then redrawn.
                mRightAdapter.getDatas().clear();
                mRightAdapter.getDatas().addAll(datas.get(position).getCar_list());
                mRightAdapter.notifyDataSetChanged();
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });
        recyclerViewLeft.setAdapter(mLeftAdapter);

        /*set right adapter*/
        mRightAdapter = new CommonAdapter<LongRentCarType.ResultEntity.CarListEntity>(this, R.layout.item_long_rent_car_type, rightDatas) {
            @Override
            public void convert(com.zhy.adapter.recyclerview.base.ViewHolder holder, LongRentCarType.ResultEntity.CarListEntity carListEntity, int position) {
                holder.setText(R.id.name_tv, carListEntity.getCategory_name());
                holder.setTextColor(R.id.name_tv, Color.parseColor("#FFFB8800"));
            }
        };
        mRightAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                // The tapped CarListEntity itself is the event object, so a subscriber must listen
                // for that type. finish closes the picker straight after posting.
                EventBus.getDefault().post(mRightAdapter.getDatas().get(position));
                finish();
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });
        recyclerViewRight.setAdapter(mRightAdapter);
    }

    /**
     * Launches through the subclass builder so that cityId travels as an intent extra and is
     * injected before afterViews runs.
     */
    public static void startActivity(Context context, String cityId) {
        LongRentCarTypeActivity_.intent(context)
                .cityId(cityId)
                .start();
    }
}
