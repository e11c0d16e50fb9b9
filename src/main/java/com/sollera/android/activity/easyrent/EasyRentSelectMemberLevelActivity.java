/*
 * Lets the user pick a top-up option from the pay content passed in as an extra. Each row shows a
 * check icon, a level icon found by name, the level, the deposit amount and a nested list of that
 * option's benefits. Tapping a row returns that option under "ARG_SERIALIZABLE" with RESULT_OK and
 * closes the screen. The fields below are filled by the generated subclass, which injects extras
 * and views and then calls afterViews.
 */
package com.sollera.android.activity.easyrent;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.sollera.android.R;
import com.sollera.android.activity.base.BaseActivity;
import com.sollera.android.model.EasyRentPayContent;
import com.sollera.android.utils.NumberUtils;
import com.sollera.android.widget.DividerItemDecoration;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Extra;
import org.androidannotations.annotations.ViewById;

@EActivity(R.layout.activity_easy_rent_select_member_level)
public class EasyRentSelectMemberLevelActivity extends BaseActivity {
    /**
     * Filled from R.id.recyclerView by the generated subclass before afterViews runs.
     */
    @ViewById
    RecyclerView recyclerView;

    @Extra
    EasyRentPayContent.ResultEntity easyRentPayContentResultEntity;

    @Extra
    EasyRentPayContent.ResultEntity.TopUpOptionsEntity selectedMemberLevel;

    @AfterViews
    void afterViews() {
        setUpRecyclerView();
    }

    private void setUpRecyclerView() {
        // The same list backs the adapter and the click lookup, so a clicked position maps
        // straight to its option.
        final List<EasyRentPayContent.ResultEntity.TopUpOptionsEntity> top_up_options = easyRentPayContentResultEntity.getTop_up_options();
        recyclerView.addItemDecoration(new DividerItemDecoration(this, LinearLayoutManager.VERTICAL , 5));
        CommonAdapter<EasyRentPayContent.ResultEntity.TopUpOptionsEntity> mAdapter = new CommonAdapter<EasyRentPayContent.ResultEntity.TopUpOptionsEntity>(this, R.layout.item_easy_rent_select_member_level, top_up_options) {

            @Override
            protected void convert(ViewHolder viewHolder, EasyRentPayContent.ResultEntity.TopUpOptionsEntity option, int position) {
                viewHolder.setVisible(R.id.selected_iv, true);
                if (selectedMemberLevel != null) {
                    // The selected row is matched by amount: if the current choice has amount 500,
                    // every option with amount 500 shows btn_checked and the rest btn_uncheck.
                    viewHolder.setImageResource(R.id.selected_iv, option.getAmount() == selectedMemberLevel.getAmount()
                            ? R.drawable.btn_checked : R.drawable.btn_uncheck);
                }
                viewHolder.setImageResource(R.id.level_icon_iv,
                        getResources().getIdentifier("easy_rent_member_icon_" + option.getLevel_code().toLowerCase(), "drawable", getPackageName()));
                viewHolder.setText(R.id.level_tv, option.getLevel());
                // The opening parenthesis is part of the string passed to NumberUtils.trimNumber,
                // and "元押金）" is appended after its result.
                viewHolder.setText(R.id.amount_tv, NumberUtils.trimNumber("(" + option.getAmount()) + "元押金）");
                RecyclerView benetfisRv = viewHolder.getView(R.id.benetfis_rv);
                benetfisRv.setVisibility(View.VISIBLE);
                // Rows are recycled, so the nested benefits list is given a new adapter on every
                // bind.
                setBenetfist(benetfisRv, option);
            }
        };
        mAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                EasyRentPayContent.ResultEntity.TopUpOptionsEntity entity = top_up_options.get(position);
                Intent intent = new Intent();
                intent.putExtra("ARG_SERIALIZABLE", entity);
                setResult(Activity.RESULT_OK, intent);
                finish();
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                // Long clicks are not consumed.
                return false;
            }
        });
        recyclerView.setAdapter(mAdapter);
    }

    private void setBenetfist(RecyclerView benetfisRv, EasyRentPayContent.ResultEntity.TopUpOptionsEntity entity) {
        // Copies the benefits map's entries into a list in the map's iteration order; each entry's
        // key is shown as the benefit's label.
        List<Map.Entry<String, EasyRentPayContent.ResultEntity.TopUpOptionsEntity.BenefitsEntity>> benefitsList = new ArrayList<>(entity.getBenefits().entrySet());

        // A recycled row keeps its decorations, so without this check every rebind would add one
        // more divider.
        if (benetfisRv.getItemDecorationCount() == 0) {
            benetfisRv.addItemDecoration(new DividerItemDecoration(this, LinearLayoutManager.VERTICAL , 0.25f));
        }
        CommonAdapter<Map.Entry<String, EasyRentPayContent.ResultEntity.TopUpOptionsEntity.BenefitsEntity>> mAdapter = new CommonAdapter<Map.Entry<String, EasyRentPayContent.ResultEntity.TopUpOptionsEntity.BenefitsEntity>>(this, R.layout.item_easy_rent_select_member_benetfits, benefitsList) {
            @Override
            protected void convert(ViewHolder viewHolder, Map.Entry<String, EasyRentPayContent.ResultEntity.TopUpOptionsEntity.BenefitsEntity> benefitsEntityEntry, int i) {
                viewHolder.setText(R.id.benefits_key_tv, benefitsEntityEntry.getKey());
                viewHolder.setText(R.id.desc_tv, benefitsEntityEntry.getValue().getDesc());
                SimpleDraweeView imageIv = viewHolder.getView(R.id.pic_sdr);
                // The benefit picture is loaded into the drawee view from its pic value as a URI.
                imageIv.setImageURI(benefitsEntityEntry.getValue().getPic());
            }
        };
        benetfisRv.setAdapter(mAdapter);
    }
}
