/*
 * Fetches rental price quotes and, in one method, reshapes the per-day rents into a seven-column
 * calendar grid. getGroupDayRentsFromNetAndPost stores the full response in the shared cache under
 * computePriceDao.CUR_KEY. It then builds a list of weekday headers, leading blanks, day entries
 * and trailing blanks, and copies the price totals into a ShowGroupEveryRentEvent.
 * computeOrderPrice passes its arguments through without reshaping anything. Both methods return
 * lifecycle-bound streams for the caller to subscribe to.
 */
package com.sollera.android.service;

import androidx.lifecycle.LifecycleOwner;

import com.sollera.android.db.snappydb.dao.ComputePriceDao;
import com.sollera.android.event.ShowGroupEveryRentEvent;
import com.sollera.android.model.ComputePrice;
import com.sollera.android.model.DayRents;
import com.sollera.android.utils.RxUtils;
import com.sollera.android.utils.TimeUtils;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.ObservableSubscribeProxy;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.EBean;

@EBean(scope = EBean.Scope.Singleton)
public class ComputePriceService extends BaseService {

    /**
     * Set by ComputePriceService_.init_. This class uses it only for its CUR_KEY cache key.
     */
    @Bean
    ComputePriceDao computePriceDao;

    public ObservableSubscribeProxy<ShowGroupEveryRentEvent> getGroupDayRentsFromNetAndPost(LifecycleOwner lifecycleOwner,
                                                                                            final String car_type_id,
                                                                                            final String start_shop_id,
                                                                                            final String end_shop_id,
                                                                                            String beginTime,
                                                                                            String endTime,
                                                                                            final String couponId) {
        // The fixed arguments are rent type "1", no pick-up location or delivery, no
        // pre-authorization, no long-rent id or phone, and a final flag of false.
        // computeOrderPrice passes true for that flag instead.
        return apiService.computePrice(car_type_id, start_shop_id, end_shop_id, beginTime, endTime, null, null, "1", couponId, false, null, null, false)
                .map(new Function<ComputePrice, ShowGroupEveryRentEvent>() {
                    @Override
                    public ShowGroupEveryRentEvent apply(ComputePrice computePrice) throws Exception {
                        if (computePrice.getResult() == null) {
                            return null;
                        }
                        ShowGroupEveryRentEvent showGroupEveryRentEvent = new ShowGroupEveryRentEvent();
                        List<Map.Entry<String, DayRents>> datas = new ArrayList<>();
                        // The raw response is cached before any reshaping, so it is stored even
                        // when day_rents is null or the date parse below throws.
                        cache.put(computePriceDao.CUR_KEY, computePrice);
                        if (computePrice.getResult().getDay_rents() != null) {
                            // 星期表头
                            Map<String, DayRents> sortDayRentsMap = new LinkedHashMap<>();
                            // LinkedHashMap keeps insertion order, so the seven header cells come
                            // out Sunday to Saturday. Each header has a null value, which marks it
                            // as a label rather than a day.
                            sortDayRentsMap.put("日", null);
                            sortDayRentsMap.put("一", null);
                            sortDayRentsMap.put("二", null);
                            sortDayRentsMap.put("三", null);
                            sortDayRentsMap.put("四", null);
                            sortDayRentsMap.put("五", null);
                            sortDayRentsMap.put("六", null);

                            for (Map.Entry<String, DayRents> dayRentsEntry : sortDayRentsMap.entrySet()) {
                                datas.add(dayRentsEntry);
                            }

                            // 取结果中的第一天
                            Map.Entry<String, DayRents> firstDayRentsEntry = null;
                            // Only the map's first entry is read. The alignment assumes that
                            // day_rents iterates in date order, starting with the earliest day.
                            Iterator<Map.Entry<String, DayRents>> iterator = computePrice.getResult().getDay_rents().entrySet().iterator();
                            if (iterator.hasNext()) {
                                firstDayRentsEntry = iterator.next();
                            }
                            // An empty day_rents has no first day, so no blank cells are added.
                            if (firstDayRentsEntry != null) {
                                // The locale applies to this Calendar only.
                                Calendar calendar = Calendar.getInstance(Locale.CHINA);
                                // The key must match TimeUtils.dfYearMonthDay. A ParseException
                                // propagates out of map and ends the stream with an error.
                                calendar.setTime(TimeUtils.dfYearMonthDay.parse(firstDayRentsEntry.getKey()));
                                // 判断日期是一周中的哪一天。
                                // 注意这个int值：周日返回1，周一是2，周二是3...周六是7，所以与每周第一天所差的天数，用int值减去1即可。
                                int dayOfWeek = calendar.get(Calendar.DAY_OF_WEEK);
                                // Adds DAY_OF_WEEK minus one blanks so the first date falls under
                                // its weekday header. For example, a first day on a Wednesday
                                // gives 4 and three nulls, so that date sits at index 10, in
                                // column 3 under 三.
                                for (int i = 1; i < dayOfWeek; i++) {
                                    datas.add(null);
                                }
                            }
                            // Every day entry follows in the map's own order, and the grid is read
                            // seven cells to a row.
                            for (Map.Entry<String, DayRents> dayRentsEntry : computePrice.getResult().getDay_rents().entrySet()) {
                                datas.add(dayRentsEntry);
                            }
                            // 超过三行时补齐到四行
                            if (datas.size() > 21) {
                                while (datas.size() < 28) {
                                    datas.add(null);
                                }
                            }
                            showGroupEveryRentEvent.setList(datas);

                            showGroupEveryRentEvent.setPrice_lease(computePrice.getResult().getPrice_lease());
                            showGroupEveryRentEvent.setPriceDetailEntities(computePrice.getResult().getPrice_detail());
                            showGroupEveryRentEvent.setPre_authorization_price(computePrice.getResult().getPre_authorization_price());
                            showGroupEveryRentEvent.setAverage_price(computePrice.getResult().getAverage_price());
                        }
                        // When day_rents is null, the event comes back with no list and no price
                        // fields set.
                        return showGroupEveryRentEvent;
                    }
                })
                .compose(RxUtils.rx2IOMainTransformer())
                .to(AutoDispose.with(AndroidLifecycleScopeProvider.from(lifecycleOwner)).forObservable());
    }

    /**
     * @param carTypeId              车型id
     * @param pickShopId             取车门店Id
     * @param returnShopId           还车门店Id
     * @param startTime              开始时间
     * @param endTime                结束时间
     * @param couponId               用户优惠券Id
     * @param rentType               用户选择租车方式
     * @param rentalTypeId            长租id
     * @param phone                  手机号码
     * @param isPreAuthorization    是否预授权
     */
    public ObservableSubscribeProxy<ComputePrice> computeOrderPrice(LifecycleOwner lifecycleOwner,
                                                                    String carTypeId,
                                                                    String pickShopId,
                                                                    String returnShopId,
                                                                    String startTime,
                                                                    String endTime,
                                                                    String pickUpLatLng,
                                                                    String deliveryId,
                                                                    String rentType,
                                                                    String couponId,
                                                                    String rentalTypeId,
                                                                    String phone,
                                                                    boolean isPreAuthorization) {

        // All arguments go through unchanged, with a final flag of true. Unlike the grid method,
        // this response is neither cached nor reshaped.
        return apiService.computePrice(carTypeId, pickShopId, returnShopId, startTime, endTime, pickUpLatLng, deliveryId, rentType, couponId, isPreAuthorization, rentalTypeId, phone, true)
                .compose(RxUtils.transformer())
                .to(AutoDispose.with(AndroidLifecycleScopeProvider.from(lifecycleOwner)).forObservable());
    }
}
