/*
 * Wraps the car-category, promotion-price and store-availability requests as observables tied to a
 * LifecycleOwner, stores the current car type, and sorts or filters car type lists in memory. Each
 * request method takes an apiService call, applies an RxUtils scheduling transformer and binds the
 * stream to the owner's lifecycle so the subscription ends with it. saveCur writes both to the
 * shared cache and to carTypeDao under the dao's CUR_KEY. orderByPrice reorders the caller's list
 * in place, while the static filterCarByCategory returns a new list.
 */
package com.sollera.android.service;

import android.text.TextUtils;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import com.sollera.android.db.snappydb.dao.CarTypeDao;
import com.sollera.android.db.snappydb.dao.PreferenceDao;
import com.sollera.android.db.snappydb.dao.StoreDao;
import com.sollera.android.model.CarCategoryPricesEntity;
import com.sollera.android.model.CarTypeEntity;
import com.sollera.android.model.CarTypeListEntity;
import com.sollera.android.model.StoreChangeListEntity;
import com.sollera.android.utils.ListUtils;
import com.sollera.android.utils.LogUtils;
import com.sollera.android.utils.RxUtils;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.ObservableSubscribeProxy;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import org.androidannotations.annotations.Background;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.EBean;
import org.apache.commons.lang.StringUtils;

@EBean(scope = EBean.Scope.Singleton)
public class CarTypeService extends BaseService {
    
    @Bean
    StoreDao storeDao;

    @Bean
    CarTypeDao carTypeDao;

    @Bean
    PreferenceDao preferenceDao;

    public ObservableSubscribeProxy<CarTypeListEntity> getCarCategories(
            LifecycleOwner owner,
            String cityCode, String pickup_time, String return_time,
            String pickup_shop_id, String return_shop_id, String promotionId, boolean availableOrderNow) {
        // This request disposes explicitly at ON_DESTROY of the owner and uses
        // rx2IOMainTransformer, whereas the two requests below use transformer() and
        // bindLifecycle.
        return
                apiService
                        .getCarCategories(return_shop_id, cityCode, pickup_time, return_time, pickup_shop_id, return_shop_id, promotionId, availableOrderNow)
                        .compose(RxUtils.rx2IOMainTransformer())
                        .to(AutoDispose.<CarTypeListEntity>with(AndroidLifecycleScopeProvider.from(owner, Lifecycle.Event.ON_DESTROY)).forObservable());
    }

    public ObservableSubscribeProxy<CarCategoryPricesEntity> getCarCategoryPromotionPrices(LifecycleOwner owner,
            String cityCode, String pickup_time, String return_time,
            String pickup_shop_id, String return_shop_id, String vehicle_category, String selectPromotionId) {
        return
                apiService
                        .getCarCategoryPromotionPrices(cityCode, pickup_time, return_time, pickup_shop_id, return_shop_id, vehicle_category, selectPromotionId)
                        .compose(RxUtils.transformer())
                        .to(RxUtils.bindLifecycle(owner));
    }

    public ObservableSubscribeProxy<StoreChangeListEntity> getStoresByCarCategoryAndTime(
            LifecycleOwner owner,
            String cityCode, String pickup_time, String return_time, String vehicle_category,
            String pickup_shop_id, String return_shop_id) {
        return
                apiService
                        .getStoresByCarCategoryAndTime(cityCode, pickup_time, return_time, vehicle_category, pickup_shop_id, return_shop_id)
                        .compose(RxUtils.transformer())
                        .to(RxUtils.bindLifecycle(owner));
    }


    /**
     * The "CACHE" serial key is the same one the saveToCache tasks use, so these writes run one
     * after another in the order they were submitted.
     */
    @Background(serial = "CACHE")
    public void saveCur(CarTypeEntity carTypeEntity) {
        // A null entity is skipped, and neither store is touched.
        if (carTypeEntity != null) {
            cache.put(carTypeDao.CUR_KEY, carTypeEntity);
            carTypeDao.saveCur(carTypeEntity);
        }
    }

    /**
     * Sorts by average_price parsed as a double after trimming; a null direction leaves the list
     * untouched, true sorts ascending and false descending. Entries with a blank price go after
     * priced ones in both directions. Example: prices "30", " 12 " and "" give 12, 30, blank with
     * true, and 30, 12, blank with false. If a price cannot be parsed, that comparison is logged
     * and returns 0.
     */
    public void orderByPrice(List<CarTypeEntity> carTypeEntities, final Boolean isLowToHeight) {
        if (isLowToHeight == null) {
            return;
        }

        Collections.sort(carTypeEntities, new Comparator<CarTypeEntity>() {

            Double lhsPrice = 0d;
            Double rhsPrice = 0d;

            @Override
            public int compare(CarTypeEntity lhs, CarTypeEntity rhs) {
                try {
                    if (StringUtils.isBlank(lhs.getAverage_price())) {
                        // blank prices sort last; two blank prices are equal
                        return StringUtils.isBlank(rhs.getAverage_price()) ? 0 : 1;
                    }
                    lhsPrice = Double.valueOf(lhs.getAverage_price().trim());

                    if (StringUtils.isBlank(rhs.getAverage_price())) {
                        return -1;
                    }
                    rhsPrice = Double.valueOf(rhs.getAverage_price().trim());

                    if (isLowToHeight) {
                        return lhsPrice.compareTo(rhsPrice);
                    } else {
                        return rhsPrice.compareTo(lhsPrice);
                    }

                } catch (Exception e) {
                    LogUtils.v(e.getMessage());
                }
                return 0;
            }
        });
    }

    /**
     * Keeps the entities whose vehicle_name equals the argument exactly. If the name equals the
     * literal tested first, the result is a copy of the whole input. Otherwise a null or empty
     * name, or an empty input list, gives an empty list.
     */
    public static List<CarTypeEntity> filterCarByCategory(List<CarTypeEntity> carTypeEntities, String vehicle_name) {
        List<CarTypeEntity> filterResult = new ArrayList<>();

        if ("全部".equals(vehicle_name)) {
            filterResult.addAll(carTypeEntities);
            return filterResult;
        }

        if (TextUtils.isEmpty(vehicle_name)) {
            return filterResult;
        }

        if (ListUtils.isEmpty(carTypeEntities)) {
            return filterResult;
        }

        for (CarTypeEntity carTypeEntity : carTypeEntities) {
            if (vehicle_name.equals(carTypeEntity.getVehicle_name())) {
                filterResult.add(carTypeEntity);
            }
        }

        return filterResult;
    }

}
