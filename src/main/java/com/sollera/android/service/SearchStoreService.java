/*
 * Filters store lists for a search screen. textChanges turns edits in a text field into a
 * debounced stream that is bound to a lifecycle, and onSearchKeywordChanged narrows a list of
 * areas to the stores whose address contains the input. contains builds each result area as a new
 * object from the area name and the matches returned by containts, so the caller's Area objects
 * and store lists are not modified. Areas left with no matching stores are dropped before the list
 * reaches the consumer on the main thread.
 */
package com.sollera.android.service;

import android.text.TextUtils;
import android.widget.Button;
import android.widget.TextView;

import androidx.lifecycle.LifecycleOwner;

import com.jakewharton.rxbinding2.widget.RxTextView;
import com.sollera.android.db.snappydb.dao.CityDao;
import com.sollera.android.model.Area;
import com.sollera.android.model.NearbyStoreEntity;
import com.sollera.android.model.Store;
import com.sollera.android.utils.ListUtils;
import com.sollera.android.utils.RxUtils;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.ObservableSubscribeProxy;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.functions.Predicate;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.EBean;

@EBean(scope = EBean.Scope.Singleton)
public class SearchStoreService extends BaseService {

    @Bean
    BaseService baseService;
    @Bean
    CityDao cityDao;

    /**
     * Wraps the keyword search request with the shared RxUtils transformer; the city code and
     * keyword are passed through unchanged.
     */
    private ObservableSource<NearbyStoreEntity> getStoreByKeyword(String cityCode, String keyword) {
        return apiService.getStoreByKeyword(cityCode, keyword).compose(RxUtils.transformer());
    }

    /**
     * Emits the clear field's text once 400 ms pass without another edit. Non-empty text always
     * passes the filter. Empty text passes only when the operation button's text equals a fixed
     * label, so clearing the field in any other button state emits nothing. AutoDispose disposes
     * the stream at the matching lifecycle event of owner.
     */
    public ObservableSubscribeProxy<CharSequence> textChanges(LifecycleOwner owner, TextView clear, Button operation) {
        return RxTextView.textChanges(clear)
                .filter(new Predicate<CharSequence>() {
                    @Override
                    public boolean test(CharSequence charSequence) throws Exception {
                        // Empty input only passes while the button shows the map label
                        if (TextUtils.isEmpty(charSequence)) {
                            return "\u5730\u56fe".equals(operation.getText().toString());
                        }
                        return true;
                    }
                })
                .debounce(400L, TimeUnit.MILLISECONDS)
                .compose(RxUtils.transformer())
                .to(AutoDispose.with(AndroidLifecycleScopeProvider.from(owner)).forObservable());
    }

    /**
     * Runs the matching on an io thread and hands the list to consumer on the main thread. A null
     * data list returns without calling consumer, an empty one yields an empty list, and errors
     * are only printed. Example: area A has stores on "x road" and "y road", area B has one on "z
     * road"; input "y" gives a one-element list holding a new A with only the "y road" store.
     */
    public void onSearchKeywordChanged(LifecycleOwner owner, List<Area> data, String input, Consumer<List<Area>> consumer) {
        if (data == null) {
            return;
        }
        Observable.fromIterable(data)
                .map(new Function<Area, Area>() {
                    @Override
                    public Area apply(Area area) throws Exception {
                        return contains(area, input);
                    }
                })
                .filter(area -> ListUtils.isNotEmpty(area.getStores()))
                .toList()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .to(AutoDispose.with(AndroidLifecycleScopeProvider.from(owner)).forSingle())
                .subscribe(consumer, Throwable::printStackTrace);
    }

    /**
     * 查询对应的店铺
     */
    private Area contains(Area area, String input) {
        // The new Area gets only the name and the matching stores, so any other field of the
        // source area is not carried over.
        List<Store> storeList = containts(area.getStores(), input);
        return new Area()
                .setArea_name(area.getArea_name())
                .setStores(storeList);
    }

    /**
     * 查询对应的店铺
     */
    private List<Store> containts(List<Store> stores, String input) {
        // Matches keep the order of the source list. An empty input matches every store, because
        // String.contains returns true for an empty argument.
        List<Store> newStores = new ArrayList<>();
        for (Store store : stores) {
            if (store.getAddress().contains(input)) {
                newStores.add(store);
            }
        }
        return newStores;
    }
}
