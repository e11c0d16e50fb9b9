/*
 * Integer codes naming the flow that opens city selection; with source retention the annotation is
 * dropped after compilation, so values travel as plain ints.
 */
package com.sollera.android.activity.renting;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface CityFrom {
    int RENT_RETURN_CITY = 1; //租还选城市
    int HITCHHIKING_FOLLOW = 2; //搭车发单关注城市
    int SEARCH_STORE = 3; //搭车发单搜索位置
    int HITCHHIKING_LIST_TAKE = 4; //搭车列表选取车站
    int HITCHHIKING_LIST_RETURN = 5; //搭车列表选归还车站
    int MAIN = 7; //首页搜索车站
    int RENT_TAKE_CITY = 8; //租还选取城市
    int LONG_RENT = 9; //选取长租城市
}
