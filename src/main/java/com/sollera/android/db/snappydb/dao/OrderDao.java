/*
 * Typed dao for Order that derives several named keys from the type prefix. The superclass
 * constructor runs first and sets genericPrefix, so under OrderDao_ the body yields
 * "OrderCreateKey", "OrderRELET_KEY" and the like; with an empty prefix each key is just its
 * suffix.
 */
package com.sollera.android.db.snappydb.dao;

import com.sollera.android.db.snappydb.BaseDao;
import com.sollera.android.model.Order;

import org.androidannotations.annotations.EBean;

@EBean(scope = EBean.Scope.Singleton)
public class OrderDao extends BaseDao<Order> {

    private static final String ORDER_KEY = "OrderKey:";

    public String CREATE_KEY = "";
    public String SHOW_SELECT_ORDER_KEY = "";
    public String SELECT_ORDER_ID = "";
    public String RELET_KEY = "";
    public String WECHAT_PAY_TYPE = "";

    public OrderDao() {
        CREATE_KEY = genericPrefix + "CreateKey";
        SHOW_SELECT_ORDER_KEY = genericPrefix + "ShowSelectOrderKey";
        SELECT_ORDER_ID = genericPrefix + "SELECT_ORDER_ID";
        RELET_KEY = genericPrefix + "RELET_KEY";
        WECHAT_PAY_TYPE = genericPrefix + "WECHAT_PAY_TYPE";
    }


}
