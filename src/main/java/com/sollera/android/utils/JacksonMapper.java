/*
 * Lazily builds one shared Jackson ObjectMapper on the first getInstance call and returns that
 * same instance afterwards, set to ignore unknown JSON properties.
 */
package com.sollera.android.utils;

import com.fasterxml.jackson.databind.DeserializationFeature;
import com.fasterxml.jackson.databind.ObjectMapper;

public class JacksonMapper {
	private static ObjectMapper mapper;

	private JacksonMapper() {
	}

	public static ObjectMapper getInstance() {
		if (mapper == null) {
			mapper = new ObjectMapper();
			// 解决当对象有更多属性后无法反解析的问题
			mapper.configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false);
		}
		return mapper;
	}
}
