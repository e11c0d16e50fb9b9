package com.sollera.android.event;

/**
 * 登录时密码错误的事件
 */
public class LoginWrongPasswordEvent{
}
