package com.sollera.android.utils.page;

/**
 * Paging that counts pages from 1, as the server does.
 */
public abstract class Page1 extends IPage {
    @Override
    public int getStartPageIndex() {
        return 1;
    }
}
