/*
 * Empty subclass of the JPush JCommonService that keeps all of its behaviour unchanged.
 */
package com.sollera.android.service;

import cn.jpush.android.service.JCommonService;

public class ReocarJCommonService extends JCommonService {
}
