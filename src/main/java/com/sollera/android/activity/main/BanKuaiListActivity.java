/*
 * Shows a list of section entries passed in as an intent extra. It titles the action bar with the
 * first entry's group and hands a tapped entry to GuangGaoService together with the activity.
 */
package com.sollera.android.activity.main;

import android.content.Context;
import android.widget.ListView;

import com.sollera.android.R;
import com.sollera.android.activity.base.BaseActivity;
import com.sollera.android.adapter.main.BanKuaiListAdapter;
import com.sollera.android.model.BanKuai;
import com.sollera.android.service.GuangGaoService;

import java.util.ArrayList;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Extra;
import org.androidannotations.annotations.ItemClick;
import org.androidannotations.annotations.ViewById;

@EActivity(R.layout.activity_ban_kuai_list)
public class BanKuaiListActivity extends BaseActivity {

    @ViewById
    ListView list;

    @Bean
    BanKuaiListAdapter banKuaiListAdapter;

    @Bean
    public GuangGaoService guangGaoService;

    @Extra
    ArrayList<BanKuai.ResultEntity> entityList;


    @AfterViews
    public void afterViews() {
        // A null or empty list leaves the title unchanged and the list without an adapter, so
        // nothing is shown. For example, with two entries whose groups are "A" and "B", the title
        // becomes "A".
        if (entityList != null && entityList.size() > 0) {
            getSupportActionBar().setTitle(entityList.get(0).getGroup());
            banKuaiListAdapter.addAll(entityList);
            list.setAdapter(banKuaiListAdapter);
        }
    }

    @ItemClick
    void listItemClicked(BanKuai.ResultEntity entity) {
        // activity is not declared here and comes from BaseActivity; the service decides what a
        // tap does.
        guangGaoService.onClick(activity, entity);
    }

    /**
     * Convenience entry point; the list travels as an extra under the key entityList.
     */
    public static void startActivity(Context context, ArrayList<BanKuai.ResultEntity> entityList) {
        BanKuaiListActivity_.intent(context).entityList(entityList).start();
    }
}
