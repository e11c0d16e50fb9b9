/*
 * Shows a swipeable pager of membership functions passed in through the intent, with a horizontal
 * icon strip kept in step with it. The field selected is shared by three parts: the pager's page
 * listener, the icon click listener and the icon adapter, which uses it to dim every icon except
 * the chosen one. Touches on the root layout are forwarded to the pager, so swipes outside the
 * pager's narrow bounds still turn pages. The submit action finishes this screen and opens the
 * payment screen.
 */
package com.sollera.android.activity.easyrent;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.facebook.drawee.view.SimpleDraweeView;
import com.sollera.android.R;
import com.sollera.android.activity.base.BaseActivity;
import com.sollera.android.adapter.easyrent.viewpage_easyrent_functions.EasyRentViewPagerAdapter;
import com.sollera.android.adapter.easyrent.viewpage_easyrent_functions.ScreenUtils;
import com.sollera.android.adapter.easyrent.viewpage_easyrent_functions.ViewPagerAllResponse;
import com.sollera.android.adapter.easyrent.viewpage_easyrent_functions.ZoomOutPageTransformer;
import com.sollera.android.model.BaseData;

import java.util.ArrayList;
import java.util.List;

public class EasyRentFunctionsActivity extends BaseActivity {


    /**
     * These view fields are filled by ButterKnife.bind in onCreate and cleared by the matching
     * binder's unbind.
     */
    @BindView(R.id.root)
    RelativeLayout mRoot;
    @BindView(R.id.viewpager)
    ViewPagerAllResponse mVp;
    @BindView(R.id.rvFunctionIcon)
    RecyclerView rvFunctionIcon;
    ArrayList<BaseData.ResultEntity.NewEasyRentMemberFunctionEntity> easyRentMemberFunctionEntities;
    /**
     * Index of the current function. The pager and the icon strip both write it, and convert reads
     * it to choose each icon's alpha.
     */
    int selected;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_easy_rent_functions);
        // Must come before initData, which uses mRoot, mVp and rvFunctionIcon right away.
        ButterKnife.bind(this);
        initToolbar();
        initData();
    }

    private void initData() {
        // Returns the pager's own result, so the root reports a touch as consumed only when the
        // pager handled it.
        mRoot.setOnTouchListener((v, event) -> {
            //获取事件并发送viewpager
            return mVp.dispatchTouchEvent(event);
        });
        // Reads the list that startActivityWithExtras put under "easy_functions". If the extra is
        // absent, the list is null.
        easyRentMemberFunctionEntities = (ArrayList<BaseData.ResultEntity.NewEasyRentMemberFunctionEntity>) getIntent().getSerializableExtra("easy_functions");
        // Defaults to the first page when no index is given.
        selected = getIntent().getIntExtra("selected",0);



        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) mVp.getLayoutParams();
        // The pager is 71.5% of the screen width, and its height is that width divided by 0.58. On
        // a 1080 px wide screen, the width is (int)772.2 = 772 and the height is (int)(772 / 0.58)
        // = 1331.
        layoutParams.width = (int) (ScreenUtils.getScreenWidth(this) * 0.715);
        layoutParams.height = (int) (layoutParams.width / 0.58);

        mVp.setLayoutParams(layoutParams);
        EasyRentViewPagerAdapter adapter = new EasyRentViewPagerAdapter(this, easyRentMemberFunctionEntities);
        mVp.setCurrentItem(selected);
        // Keeps three pages on each side of the current one alive, so neighbouring pages are
        // already laid out while swiping.
        mVp.setOffscreenPageLimit(3);
        // Draws pages in reverse order and lets ZoomOutPageTransformer scale and fade each page as
        // it scrolls.
        mVp.setPageTransformer(true,new ZoomOutPageTransformer());
        mVp.setPageMargin(0);
        mVp.setAdapter(adapter);
        // With the adapter now set, this moves the pager to the index from the intent.
        mVp.setCurrentItem(selected);

        rvFunctionIcon.setLayoutManager(new LinearLayoutManager(this,LinearLayoutManager.HORIZONTAL,false));
        EasyRentFunctionIconAdapter easyRentFunctionIconAdapter = new EasyRentFunctionIconAdapter(easyRentMemberFunctionEntities);
        rvFunctionIcon.setAdapter(easyRentFunctionIconAdapter);
        // Brings the initially selected icon into view in the strip.
        rvFunctionIcon.smoothScrollToPosition(selected);

        mVp.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Updates selected first, because notifyDataSetChanged rebinds every icon and
                // convert reads selected to set each alpha.
                selected = position;
                easyRentFunctionIconAdapter.notifyDataSetChanged();
                rvFunctionIcon.smoothScrollToPosition(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });

        easyRentFunctionIconAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Moving the pager fires onPageSelected when the page actually changes, and that
                // listener refreshes and scrolls the icon strip.
                selected = position;
                mVp.setCurrentItem(position);
            }
        });

    }

    /*--------------------------------
     * 功能描述 : 新轻松租会员信息点击确认支付
     * @param view
     --------------------------------*/
    public void onClickSubmit(View view) {
        // Closes this screen and opens EasyRentPayActivity, so going back from payment does not
        // return here.
        finish();
        startActivity(EasyRentPayActivity.class);
    }

    /**
     * An inner class rather than a static one, so that convert can read the activity's selected
     * field.
     */
    public class EasyRentFunctionIconAdapter extends BaseQuickAdapter<BaseData.ResultEntity.NewEasyRentMemberFunctionEntity, BaseViewHolder> {

        private EasyRentFunctionIconAdapter(@Nullable List<BaseData.ResultEntity.NewEasyRentMemberFunctionEntity> data) {
            super(R.layout.item_easy_rent_function_icon, data);
        }


        /*--------------------------------
         * 功能描述 : 方法指定适配holder
         * @param helper
         * @param item
         --------------------------------*/
        @Override
        protected void convert(BaseViewHolder helper, BaseData.ResultEntity.NewEasyRentMemberFunctionEntity item) {
            helper.setText(R.id.tv_title,item.getTitle());
            SimpleDraweeView iv_icon = helper.getView(R.id.iv_icon);
            iv_icon.setImageURI(item.getIcon());
            // Shows the selected icon at full opacity and all others at 0.4. For example, with
            // selected = 2, only the icon at position 2 is fully opaque.
            helper.itemView.setAlpha(selected == helper.getLayoutPosition() ? 1 : 0.4f);
        }
    }

    /*--------------------------------
     * 功能描述 : 方法传参开启当前界面
     * @param activity
     * @param easyRentMemberFunctionEntities
     * @param selected
     --------------------------------*/
    public static void startActivityWithExtras(Activity activity, ArrayList<BaseData.ResultEntity.NewEasyRentMemberFunctionEntity> easyRentMemberFunctionEntities,int selected) {
        // The extra keys must match the ones initData reads.
        Intent intent = new Intent(activity, EasyRentFunctionsActivity.class);
        intent.putExtra("easy_functions",easyRentMemberFunctionEntities);
        intent.putExtra("selected",selected);
        activity.startActivity(intent);
    }
}
