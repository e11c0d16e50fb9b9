/*
 * Shows up to three entries of one section in a single row: the first with its group, cover, name
 * and intro, the second and third as cover images only. A tap on any slot goes to the service's
 * click handling. bind fills the slots and stores the list and entries that the click methods
 * later read, so taps act on whatever the last bind stored. The annotated view and service fields
 * are filled by the generated subclass.
 */
package com.sollera.android.adapter.main;

import android.content.Context;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.sollera.android.R;
import com.sollera.android.activity.main.BanKuaiListActivity;
import com.sollera.android.model.BanKuai;
import com.sollera.android.service.GuangGaoService;

import java.util.ArrayList;

import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EViewGroup;
import org.androidannotations.annotations.ViewById;

@EViewGroup(R.layout.main_ban_kuai_item)
public class BanKuaiItemView extends RelativeLayout {

    @Bean
    public GuangGaoService guangGaoService;

    /**
     * Kept from the constructor and handed to the activity launch and to the service on each tap.
     */
    Context mContext;

    /**
     * Last list passed to bind; more() forwards this whole list, not just the three entries shown.
     */
    ArrayList<BanKuai.ResultEntity> model;
    BanKuai.ResultEntity entity0;
    BanKuai.ResultEntity entity1;
    BanKuai.ResultEntity entity2;

    @ViewById
    TextView group;
    @ViewById
    LinearLayout layout0;
    @ViewById
    SimpleDraweeView image0;
    @ViewById
    TextView name;
    @ViewById
    TextView memo;
    @ViewById
    LinearLayout layout1;
    @ViewById
    SimpleDraweeView image1;
    @ViewById
    SimpleDraweeView image2;

    public BanKuaiItemView(Context context) {
        super(context);
        mContext = context;
    }

    public void bind(ArrayList<BanKuai.ResultEntity> model) {
        // A null list returns at once, leaving every slot showing what it held before.
        if (model != null) {
            this.model = model;

            // An empty list clears the first slot, so a recycled view does not keep the first
            // entry it showed before.
            if (model.size() > 0) {
                entity0 = model.get(0);
                layout0.setVisibility(VISIBLE);

                group.setText(entity0.getGroup());
                image0.setImageURI(entity0.getShow_cover_pic_url());
                name.setText(entity0.getName());
                memo.setText(entity0.getIntro());
            } else {
                entity0 = null;
                group.setText(null);
                image0.setImageURI((String) null);
                name.setText(null);
                memo.setText(null);
                layout0.setVisibility(GONE);
            }

            // With a two-entry list, for example, the second cover shows and the third image is
            // hidden.
            if (model.size() > 1) {
                entity1 = model.get(1);

                image1.setImageURI(entity1.getShow_cover_pic_url());
                layout1.setVisibility(VISIBLE);
            } else {
                layout1.setVisibility(GONE);
            }

            if (model.size() > 2) {
                entity2 = model.get(2);

                image2.setImageURI(entity2.getShow_cover_pic_url());
                image2.setVisibility(VISIBLE);
            } else {
                image2.setVisibility(GONE);
            }
        }
    }

    @Click
    void more() {
        // Opens the list screen with the list from the last bind; before any bind this field is
        // still null.
        BanKuaiListActivity.startActivity(mContext, model);
    }

    @Click
    void layout0() {
        guangGaoService.onClick(mContext, entity0);
    }

    @Click
    void image1() {
        guangGaoService.onClick(mContext, entity1);
    }

    @Click
    void image2() {
        guangGaoService.onClick(mContext, entity2);
    }
}
