/*
 * Flattens an accident list response into one display row per accident, each holding accident id,
 * order number, car number, date and status. parseList first indexes the response's included
 * records into id-to-number maps, one for cars and one for orders. It then walks the data records
 * and resolves each record's car and order references through those maps.
 */
package com.sollera.android.model;

import com.google.gson.Gson;
import com.socks.library.KLog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AccidentViewBean {


    /**
     * An included record's type must equal one of these values to land in the car map or the order
     * map in parseList.
     */
    public final static String TYPE_CAR = "car";
    public final static String TYPE_ORDER = "order";

    String orderId;
    String carNumber;
    String date;
    String state;
    String accidentId;


    public AccidentViewBean(String accidentId, String orderId, String carNumber, String date, String state) {
        this.accidentId = accidentId;
        this.orderId = orderId;
        this.carNumber = carNumber;
        this.date = date;
        this.state = state;
    }

    /**
     * Returns null, not an empty list, when the response or its data list is null or empty, so
     * callers must check for null. Output order follows the data list.
     */
    public static List<AccidentViewBean> parseList(AccidentListEntity mAccidentListEntity) {
        KLog.json(new Gson().toJson(mAccidentListEntity));
        if (mAccidentListEntity == null || mAccidentListEntity.getResult().getData() == null||mAccidentListEntity.getResult().getData().size()==0) {
            return null;
        }


        // Car and order ids are kept in separate maps, since a car and an order may have the
        // same id.
        Map<String, String> carOrderMap = new HashMap<>();
        Map<String, String> orderMap = new HashMap<>();
        for (AccidentListEntity.ResultBean.IncludedBean bean : mAccidentListEntity.getResult().getIncluded()) {

            if (bean.getType().equals(AccidentViewBean.TYPE_CAR)) {
                carOrderMap.put(bean.getId(), bean.getAttributes().getCar_no());
            }

            if (bean.getType().equals(AccidentViewBean.TYPE_ORDER)) {
                orderMap.put(bean.getId(), bean.getAttributes().getOrder_no());
            }

        }

        List<AccidentViewBean> list = new ArrayList<>();

        for (int i = 0; i < mAccidentListEntity.getResult().getData().size(); i++) {
            AccidentListEntity.ResultBean.DataBean bean = mAccidentListEntity.getResult().getData().get(i);
            // A car reference with no matching included record gives null here, and the row is
            // still added with a null car number; orders behave the same way below.
            String carId = carOrderMap.get(bean.getRelationships().getCar().getData().getId());
            String orderId = orderMap.get(bean.getRelationships().getOrder().getData().getId());
            // Arguments follow the constructor order: accident id, order number, car number, date,
            // status.
            list.add(new AccidentViewBean(bean.getId(), orderId, carId, bean.getAttributes().getAccident_date(), bean.getAttributes().getData_status()));
        }
        return list;

    }


    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public String getCarNumber() {
        return carNumber;
    }

    public void setCarNumber(String carNumber) {
        this.carNumber = carNumber;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public String getAccidentId() {
        return accidentId;
    }

    public void setAccidentId(String accidentId) {
        this.accidentId = accidentId;
    }
}
