/*
 * Defines six key strings for String values kept through the inherited BaseDao. Each key is built
 * in the constructor by prepending the inherited genericPrefix.
 */
package com.sollera.android.db.snappydb.dao;

import com.sollera.android.db.snappydb.BaseDao;

import org.androidannotations.annotations.EBean;

@EBean(scope = EBean.Scope.Singleton)
public class WebViewDao extends BaseDao<String> {

    /**
     * These are empty only until the constructor assigns them. All six share one prefix and differ
     * only in their suffixes.
     */
    public String HELP_ACTIVITY = "";
    public String HELP_ACTIVITY_NOVICE = "";
    public String HELP_ACTIVITY_SERVICE_RULE = "";
    public String HELP_ACTIVITY_COMMON_PROBLEM = "";

    public String COUPON_RULE_ACTIVITY = "";
    public String INTEGRAL_RULE_ACTIVITY = "";

    public WebViewDao() {
        HELP_ACTIVITY = genericPrefix + "HelpActivity";
        HELP_ACTIVITY_NOVICE = genericPrefix + "HELP_ACTIVITY_NOVICE";
        HELP_ACTIVITY_SERVICE_RULE = genericPrefix + "HELP_ACTIVITY_SERVICE_RULE";
        HELP_ACTIVITY_COMMON_PROBLEM = genericPrefix + "HELP_ACTIVITY_COMMON_PROBLEM";

        COUPON_RULE_ACTIVITY = genericPrefix + "CouponRuleActivity";
        INTEGRAL_RULE_ACTIVITY = genericPrefix + "IntegralRuleActivity";
    }

}
