/*
 * Holds the Store given to its sole constructor, kept by reference; setStore replaces it and
 * returns this for chaining with the base setters.
 */
package com.sollera.android.event;

import com.sollera.android.model.Store;

/**
 * 换还车站点事件
 */
public class ReturnStoreEvent extends BaseRemoteEvent<ReturnStoreEvent> {
    private Store store;

    public ReturnStoreEvent(Store store) {
        this.store = store;
    }

    public Store getStore() {
        return store;
    }

    public ReturnStoreEvent setStore(Store store) {
        this.store = store;
        return this;
    }
}
