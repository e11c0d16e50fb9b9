/*
 * Three fixed constants naming the ways a user can authorize.
 */
package com.sollera.android.data.enum_

/**
 * @description:授权方式
 */
enum class AuthType {
    ZMXY,//芝麻信用
    WECHAT,
    ALI
}
