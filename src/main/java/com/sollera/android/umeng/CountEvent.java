/*
 * Sends named analytics events to Umeng's MobclickAgent, with one public method per screen or user
 * action. Each method passes the application instance from ApplicationReocar_ and a fixed string
 * id taken from the nested EventId holder. The class is a singleton bean for AndroidAnnotations,
 * so callers get the shared generated subclass instead of constructing it. No state is kept
 * between calls, and the methods can be called in any order.
 */
package com.sollera.android.umeng;

import com.sollera.android.ApplicationReocar_;
import com.umeng.analytics.MobclickAgent;

import org.androidannotations.annotations.EBean;

@EBean(scope = EBean.Scope.Singleton)
public class CountEvent {

	/**
	 * The string values, not the constant names, are what MobclickAgent records, so changing a
	 * value starts counting under a new id.
	 */
	private static class EventId {
		public static final String PAY_ACTIVITY = "pay_activity";//订单支付页面
		public static final String PAY_ACTIVITY_SUBMIT = "pay_activity_submit";//订单支付支付按钮点击
		public static final String PAY_ACTIVITY_ORDER_DETAIL = "pay_activity_order_detail";//【快速取用】用户订单页面[支付成功|抢单时]
		public static final String LOGIN = "login";
		public static final String FINISH_ORDER = "finish_order";//订单完成页面
		public static final String MAIN = "main";//[选择自驾]
		public static final String RENT_MAIN = "rent_main";
		public static final String SEARCH_STORE = "search_store";
		public static final String ORDER_LIST = "order_list";
		public static final String SHARE_WX_FRIEND = "share_wx_friend";//通过微信好友分享
		public static final String SHARE_WX_FRIEND_CIRCLE = "share_wx_friend_circle";
		public static final String VIEW_ORDER = "view_order";//订单完成页面[查看订单]
		public static final String CANCEL_ORDER = "cancel_order";//订单完成页面[取消订单]
		public static final String ORDERDETAIL_USER_NULL = "orderdetail_user_null";//没有登陆的时候从订单完成页面点击【取消订单】
	}
	
	/**
	 * 快速取用页面
	 */
	public void payActivity(){
		// Uses the application-wide instance rather than an Activity, so the call does not depend
		// on which screen is showing.
		MobclickAgent.onEvent(ApplicationReocar_.getInstance(), EventId.PAY_ACTIVITY);
	}
	
	/**
	 * 订单支付支付按钮点击
	 */
	public void payActivitySubmit(){
		MobclickAgent.onEvent(ApplicationReocar_.getInstance(), EventId.PAY_ACTIVITY_SUBMIT);
	}
	
	/**
	 * 【快速取用】用户订单页面[支付成功|抢单时]
	 */
	public void payActivityOrderDetail(){
		MobclickAgent.onEvent(ApplicationReocar_.getInstance(), EventId.PAY_ACTIVITY_ORDER_DETAIL);
	}
	
	/**
	 * 用户组网登录情况 ：登陆的时候调用
	 */
	public void countLoginTime(){
		// Each call counts one event, so repeated calls during one login raise the count.
		MobclickAgent.onEvent(ApplicationReocar_.getInstance(), EventId.LOGIN);
	}
	
	/**
	 * 订单完成页面
	 */
	public void finishOrder(){
		MobclickAgent.onEvent(ApplicationReocar_.getInstance(), EventId.FINISH_ORDER);
	}
	
	
	/**
	 * 首页[选择自驾]
	 */
	public void main(){
		MobclickAgent.onEvent(ApplicationReocar_.getInstance(), EventId.MAIN);
	}
	
	/**
	 * 首页[选择租赁]
	 */
	public void rentMain(){
		MobclickAgent.onEvent(ApplicationReocar_.getInstance(), EventId.RENT_MAIN);
	}
	
	/**
	 * 搜索网点
	 */
	public void searchStore(){
		MobclickAgent.onEvent(ApplicationReocar_.getInstance(), EventId.SEARCH_STORE);
	}
	
	/**
	 * 订单列表
	 */
	public void orderList(){
		MobclickAgent.onEvent(ApplicationReocar_.getInstance(), EventId.ORDER_LIST);
	}
	
	/**
	 * 通过微信好友分享
	 */
	public void shareWXFriend(){
		MobclickAgent.onEvent(ApplicationReocar_.getInstance(), EventId.SHARE_WX_FRIEND);
	}
	
	/**
	 *  通过微信朋友圈分享
	 */
	public void shareWXFriendCircle(){
		MobclickAgent.onEvent(ApplicationReocar_.getInstance(), EventId.SHARE_WX_FRIEND_CIRCLE);
	}
	
	/**
	 * 订单完成页面[取消订单]
	 */
	public void cancelOrder(){
		// Signed-out cancellations are counted under the separate ORDERDETAIL_USER_NULL id in
		// orderDetailUserNull.
		MobclickAgent.onEvent(ApplicationReocar_.getInstance(), EventId.CANCEL_ORDER);
	}
	
	/**
	 * 订单完成页面[查看订单]
	 */
	public void viewOrder(){
		MobclickAgent.onEvent(ApplicationReocar_.getInstance(), EventId.VIEW_ORDER);
	}
	
	/**
	 * 没有登陆的时候从订单完成页面点击【取消订单】
	 */
	public void orderDetailUserNull(){
		MobclickAgent.onEvent(ApplicationReocar_.getInstance(), EventId.ORDERDETAIL_USER_NULL);
	}
}
