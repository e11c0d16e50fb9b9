/*
 * Loads the member's favorite stores once the views are bound and shows them in a ListView through
 * the inner adapter. A tap passes the row's store id to StoreDetailActivity. A long press asks for
 * confirmation, deletes the row's record on the server, and removes the row locally only after
 * that succeeds. The adapter holds the only copy of the rows, so the handlers read them from it by
 * position.
 */
package com.sollera.android.activity.store;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import androidx.appcompat.app.AlertDialog;

import com.sollera.android.R;
import com.sollera.android.activity.base.BaseActivity;
import com.sollera.android.adapter.base.SimpleBaseAdapter;
import com.sollera.android.adapter.renting.FavoriteStoreItem;
import com.sollera.android.adapter.renting.FavoriteStoreItem_;
import com.sollera.android.model.FavoriteStoreDeleteEntity;
import com.sollera.android.model.FavoriteStoreEntity;
import com.sollera.android.service.StoreService;
import com.sollera.android.utils.BaseRx2Observer;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.ViewById;

/**
 * 常用网点: the member's marked stores. A tap opens the store's detail, a long press removes the
 * mark after a confirmation.
 */
@EActivity(R.layout.activity_favorite_store)
public class FavoriteStoreActivity extends BaseActivity {

    @ViewById
    ListView listView;

    @Bean
    StoreService storeService;

    /**
     * The adapter is created with the activity but only gets its context in afterViews, before any
     * row is built.
     */
    private final FavoriteStoreAdapter adapter = new FavoriteStoreAdapter();

    @AfterViews
    void afterViews() {
        // getView builds rows from this context, so it has to be set before setAdapter lets the
        // list lay out rows.
        adapter.context = this;
        listView.setAdapter(adapter);
        listView.setOnItemClickListener((parent, view, position, id) ->
                StoreDetailActivity.startActivity(this, adapter.getItem(position).getStore_id()));
        listView.setOnItemLongClickListener((parent, view, position, id) -> {
            FavoriteStoreEntity.ResultEntity store = adapter.getItem(position);
            new AlertDialog.Builder(this)
                    .setMessage("删除常用网点“" + store.getName() + "”？")
                    .setNegativeButton("取消", null)
                    .setPositiveButton("删除", (dialog, which) -> deleteStore(store))
                    .show();
            // Returning true consumes the long press, so no tap is reported for the same touch.
            return true;
        });
        getData();
    }

    private void getData() {
        storeService.getFavoriteStore(this).subscribe(new BaseRx2Observer<FavoriteStoreEntity>(this, true) {
            @Override
            public void onNext(FavoriteStoreEntity entity) {
                // Each load hands the whole server result to the adapter in one replaceAll call.
                adapter.replaceAll(entity.getResult());
            }
        });
    }

    /**
     * The mark is deleted by its own id (mark_id), not the store's.
     */
    private void deleteStore(FavoriteStoreEntity.ResultEntity store) {
        storeService.deleteFavoriteStore(this, store.getId()).subscribe(new BaseRx2Observer<FavoriteStoreDeleteEntity>(this, true) {
            @Override
            public void onNext(FavoriteStoreDeleteEntity entity) {
                // The captured row is removed only after the server confirms. On failure the list
                // stays unchanged.
                adapter.remove(store);
            }
        });
    }

    static class FavoriteStoreAdapter extends SimpleBaseAdapter<FavoriteStoreEntity.ResultEntity> {
        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            FavoriteStoreItem item;
            if (convertView == null) {
                // Rows are recycled: a new FavoriteStoreItem_ is built only when the ListView
                // offers no view to reuse. A reused view is rebound to the new position.
                item = FavoriteStoreItem_.build(context);
            } else {
                item = (FavoriteStoreItem) convertView;
            }
            item.bind(getItem(position));
            return item;
        }
    }
}
