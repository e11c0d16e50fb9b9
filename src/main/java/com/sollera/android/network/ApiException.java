package com.sollera.android.network;

import com.sollera.android.model.BaseEntity;

/**
 * A response whose error_code is not 0, raised by RxUtils.transformer so the observer's onError
 * shows the server's error_msg.
 */
public class ApiException extends RuntimeException {

    private final BaseEntity entity;

    public ApiException(BaseEntity entity) {
        super(entity == null ? null : entity.getError_msg());
        this.entity = entity;
    }

    public BaseEntity getEntity() {
        return entity;
    }
}
