/*
 * Loads store booking times and, for the calendar screens, turns the returned date map into a flat
 * list of sections laid out week by week. getStoreBookingTimeCalendar and getChangeRentDate run
 * timeConsumer on each response, and it stores the section list in the response's result before
 * the subscriber sees it. The two-store overload zips the pickup and return lookups into one
 * two-element list. The other methods either return proxies bound to a lifecycle or subscribe at
 * once with a callback, after dropping unsuccessful or empty responses.
 */
package com.sollera.android.service;

import androidx.lifecycle.LifecycleOwner;

import com.sollera.android.activity.renting.time.OrderTimeSelectSection;
import com.sollera.android.model.StoreBookingTime;
import com.sollera.android.model.StoreBookingTimeInteger;
import com.sollera.android.utils.RxUtils;
import com.sollera.android.utils.TimeUtils;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.ObservableSubscribeProxy;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

import io.reactivex.Observable;
import io.reactivex.functions.BiFunction;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Map;

import org.androidannotations.annotations.EBean;
import org.apache.commons.lang.StringUtils;

import rx.Subscription;
import rx.functions.Action1;

@EBean(scope = EBean.Scope.Singleton)
public class StoreBookingTimeService extends BaseService {

    /**
     * 获取门店预定时间
     */
    public ObservableSubscribeProxy<StoreBookingTime> getStoreBookingTime(LifecycleOwner lifecycleOwner, String storeId) {
        // Single-store lookup with no success filter; disposal follows the lifecycle owner.
        return apiService.getStoreBookingTimeRx2(storeId)
                .compose(RxUtils.transformer())
                .to(AutoDispose.with(AndroidLifecycleScopeProvider.from(lifecycleOwner)).forObservable());
    }

    /**
     * The result is always the list [pickup, send]. When the ids are equal by StringUtils.equals,
     * which also counts two nulls as equal, the list holds the pickup result twice and the
     * placeholder from just() is discarded.
     */
    public ObservableSubscribeProxy<List<com.sollera.android.model.StoreBookingTime>> getStoreBookingTime(LifecycleOwner lifecycleOwner, String pickupStoreId, String sendStoreId) {
        Observable<StoreBookingTime> pickupBooking = apiService.getStoreBookingTimeRx2(pickupStoreId);
        Observable<StoreBookingTime> sendBooking = apiService.getStoreBookingTimeRx2(sendStoreId);
        boolean sameStore = StringUtils.equals(pickupStoreId, sendStoreId);
        // zip emits once, when both sources have one item. When both stores are the same, the
        // placeholder from just() stands in and sendBooking is never subscribed.
        return Observable.zip(pickupBooking, sameStore ? Observable.just(new StoreBookingTime()) : sendBooking, new BiFunction<StoreBookingTime, StoreBookingTime, List<StoreBookingTime>>() {
            @Override
            public List<StoreBookingTime> apply(StoreBookingTime pickupBooking, StoreBookingTime sendBooking) throws Exception {
                List<StoreBookingTime> bookingTimes = new ArrayList<>();
                bookingTimes.add(pickupBooking);
                bookingTimes.add(sameStore ? pickupBooking : sendBooking);
                return bookingTimes;
            }
        })
                .compose(RxUtils.rx2IOMainTransformer())
                .to(AutoDispose.with(AndroidLifecycleScopeProvider.from(lifecycleOwner)).forObservable());
    }


    /**
     * 获取门店预定时间
     */
    public Subscription getStoreBookingTime(String storeId, Action1<StoreBookingTime> callback) {
        // Drops responses that fail isSuccess or have a null result, so the callback receives only
        // a usable result. Errors go to getActionThrowable().
        return apiService.getStoreBookingTime(storeId)
                .filter(storeBookingTime -> isSuccess(storeBookingTime) && storeBookingTime.getResult() != null)
                .compose(RxUtils.ioMainTransformer())
                .subscribe(callback, getActionThrowable());
    }

    public Subscription getStoreBookingTimeInteger(String storeId, Action1<StoreBookingTimeInteger> callback) {
        // Same as the callback lookup above, for the integer-typed booking response.
        return apiService.getStoreBookingTimeInteger(storeId)
                .filter(storeBookingTime -> isSuccess(storeBookingTime) && storeBookingTime.getResult() != null)
                .compose(RxUtils.ioMainTransformer())
                .subscribe(callback, getActionThrowable());
    }


    public ObservableSubscribeProxy<StoreBookingTime> getStoreBookingTimeCalendar(LifecycleOwner lifecycleOwner, String storeId) {
        // timeConsumer runs before the transformer, so the sections are already set on the result
        // when the subscriber receives it.
        return apiService.getStoreBookingTimeRx2(storeId)
                .doOnNext(timeConsumer())
                .compose(RxUtils.transformer())
                .to(RxUtils.bindLifecycle(lifecycleOwner));
    }

    /**
     * 获取修改订单时的预定时间
     */
    public ObservableSubscribeProxy<StoreBookingTime> getChangeRentDate(LifecycleOwner lifecycleOwner, String orderId) {
        // Loads the booking times for changing an existing order and lays them out through the
        // same timeConsumer step.
        return apiService.getChangeRentTime(orderId)
                .doOnNext(timeConsumer())
                .compose(RxUtils.transformer())
                .to(RxUtils.bindLifecycle(lifecycleOwner));
    }

    /**
     * Builds the grid in two passes. The first adds disabled days from the 1st of the first month
     * up to the first returned date. The second adds each returned date, with a header and leading
     * blanks at the start of each month and trailing blanks after its last day. The dates are
     * taken in the map's own iteration order, so the grid is correct only if that order is
     * ascending by date.
     */
    private Consumer<StoreBookingTime> timeConsumer() {
        return new Consumer<StoreBookingTime>() {
            @Override
            public void accept(StoreBookingTime storeBookingTime) {
                com.sollera.android.model.StoreBookingTime.StoreBookingTimeResult result = storeBookingTime.getResult();
                // Without a result or a date map, nothing is laid out and the sections stay as
                // they were.
                if (result == null || result.getDates() == null) {
                    return;
                }
                Map<String, com.sollera.android.model.StoreBookingTime.StoreBookingTimeResult.DateEntity> datesMap = result.getDates();
                List<OrderTimeSelectSection> list = new ArrayList<>();

                // 开头不能预定的日期
                try {
                    // The first map entry is taken as the earliest date. An empty map makes next()
                    // throw, which the catch below absorbs, and the second loop then adds nothing,
                    // so the sections become an empty list.
                    String firstKey = datesMap.entrySet().iterator().next().getKey();
                    int day = TimeUtils.getDayOfMonth(firstKey);
                    // Adds one disabled cell for each day before the first date. Example: a first
                    // key on the 4th gives i = 1..3, so three disabled days. If the 1st is a
                    // Wednesday, DAY_OF_WEEK is 4 and three blank cells follow the header before
                    // those days. A first key on the 1st skips this loop, and the second loop adds
                    // that month's header.
                    for (int i = 1; i < day; i++) {
                        Date dateFirstKey = TimeUtils.dfYearMonthDay.parse(firstKey);
                        Calendar calendar = Calendar.getInstance();
                        calendar.setTime(dateFirstKey);
                        calendar.set(Calendar.DAY_OF_MONTH, i);
                        String key = TimeUtils.dfYearMonthDay.format(calendar.getTime());
                        // The header and leading blanks are added only once, just before the 1st.
                        if (i == 1) {
                            list.add(new OrderTimeSelectSection(true, TimeUtils.dfMonthDay2YearMonthCh(key)));
                            int first = calendar.get(Calendar.DAY_OF_WEEK);
                            for (int j = 1; j < first; j++) {
                                list.add(new OrderTimeSelectSection(null));
                            }
                        }

                        // New entity marked unusable, so the day takes up its cell but cannot be
                        // chosen.
                        com.sollera.android.model.StoreBookingTime.StoreBookingTimeResult.DateEntity dateEntity = new com.sollera.android.model.StoreBookingTime.StoreBookingTimeResult.DateEntity();
                        dateEntity.setDay(key).setIs_able_use(false);
                        list.add(new OrderTimeSelectSection(dateEntity));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

                // 原有的日期
                for (Map.Entry<String, com.sollera.android.model.StoreBookingTime.StoreBookingTimeResult.DateEntity> entry : datesMap.entrySet()) {
                    String key = entry.getKey();
                    com.sollera.android.model.StoreBookingTime.StoreBookingTimeResult.DateEntity dateEntity = entry.getValue();
                    // The map key is written into the entity, so each section's entity carries its
                    // own date.
                    dateEntity.setDay(key);
                    // A header and first - 1 blank cells are added for each month that starts
                    // inside the map.
                    if (TimeUtils.isFirstDayOfMonth(key)) {
                        list.add(new OrderTimeSelectSection(true, TimeUtils.dfMonthDay2YearMonthCh(key)));
                        int first = TimeUtils.getDayOfWeek(key);
                        for (int i = 1; i < first; i++) {
                            list.add(new OrderTimeSelectSection(null));
                        }
                    }
                    list.add(new OrderTimeSelectSection(dateEntity));
                    // After a month's last day, 7 - last blank cells close the week. For example,
                    // a weekday value of 5 adds two blanks and 7 adds none.
                    if (TimeUtils.isLastDayOfMonth(key)) {
                        int last = TimeUtils.getDayOfWeek(key);
                        for (int i = 0; i < 7 - last; i++) {
                            list.add(new OrderTimeSelectSection(null));
                        }
                    }
                }
                // The result object is changed in place, and that same object continues to the
                // subscriber.
                result.setSections(list);
            }
        };
    }
}
