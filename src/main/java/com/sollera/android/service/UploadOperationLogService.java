package com.sollera.android.service;

import org.androidannotations.annotations.EBean;

/**
 * The service of the operation-log uploads; it caches through BaseService like the others.
 */
@EBean(scope = EBean.Scope.Singleton)
public class UploadOperationLogService extends BaseService {
}
