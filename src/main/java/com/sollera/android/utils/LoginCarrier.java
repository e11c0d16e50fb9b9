/*
 * Holds one deferred action, chosen by type, and runs it later through invoke. The action is a
 * reflective public method call on a target object, starting an Intent, or clicking a View. Only
 * the fields that match the constructor used are set, and the others stay null.
 */
package com.sollera.android.utils;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import java.io.Serializable;
import java.lang.reflect.Method;

public class LoginCarrier implements Serializable {
	public static final String TYPE_CLICK = "click";
	public static final String TYPE_INTENT = "intent";
	public static final String TYPE_METHOD = "method";
	/**
	 * Every constructor overwrites this default, so a type string matching none of the three
	 * constants makes invoke do nothing.
	 */
	private String type = TYPE_METHOD;
	private Intent intent;
	private Object targetClass;
	private String methodName;
	private Class[] argList;
	private Object[] arg;
	private View clickView;

	public LoginCarrier(String type, Intent intent) {
		this.type = type;
		this.intent = intent;
	}

	public LoginCarrier(String type, View clickView) {
		this.type = type;
		this.clickView = clickView;
	}

	public LoginCarrier(String type, Object targetClass, String methodName,
			Class[] argList, Object[] arg) {
		this.type = type;
		this.targetClass = targetClass;
		this.methodName = methodName;
		this.argList = argList;
		this.arg = arg;
	}

	public void invoke(Context context) {
		try {
			if (type.equals(TYPE_METHOD)) {
				Method[] methods = targetClass.getClass().getMethods();
				for (Method method : methods) {
					System.out.print(method.getName());
				}
				Method method;
				// getMethod finds only public methods, including inherited ones, and a null
				// argList looks up the no-argument overload. A missing method throws, and the
				// catch below only prints the stack trace.
				if (argList == null) {
					method = targetClass.getClass().getMethod(methodName);
				} else {
					method = targetClass.getClass().getMethod(methodName,
							argList);
				}
				if (arg == null) {
					method.invoke(targetClass);
				} else {
					method.invoke(targetClass, arg);
				}
			} else if (type.equals(TYPE_INTENT)) {
				context.startActivity(intent);
			} else if (type.equals(TYPE_CLICK)) {
				clickView.performClick();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
