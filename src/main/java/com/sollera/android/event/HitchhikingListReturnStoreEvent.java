/*
 * Holds the Store passed to its only constructor, so each instance starts with that store,
 * possibly null. setStore replaces it and returns this for chaining.
 */
package com.sollera.android.event;

import com.sollera.android.model.Store;

/**
 * 再次搭便车--换还车站点的事件
 */
public class HitchhikingListReturnStoreEvent extends BaseRemoteEvent<HitchhikingListReturnStoreEvent> {
    private Store store;

    public HitchhikingListReturnStoreEvent(Store store) {
        this.store = store;
    }

    public Store getStore() {
        return store;
    }

    public HitchhikingListReturnStoreEvent setStore(Store store) {
        this.store = store;
        return this;
    }
}
