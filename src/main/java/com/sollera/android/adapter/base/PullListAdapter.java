/*
 * Adds paging to SimpleBaseAdapter. loadPage asks the page object to load, and it calls the
 * registered listener with the page index, the page size and a callback. The caller hands results
 * back through add, which replaces the list on the start page and appends on later pages, then
 * reports success to the page. With no listener set, a load does nothing.
 */
package com.sollera.android.adapter.base;

import com.sollera.android.utils.page.IPage;
import com.sollera.android.utils.page.Page1;

import java.util.Collection;

import org.androidannotations.annotations.EBean;

@EBean
public abstract class PullListAdapter<T> extends SimpleBaseAdapter<T> {

    LoadDataListListener loadDataListListener;

    public void setLoadDataListListener(LoadDataListListener loadDataListListener) {
        this.loadDataListListener = loadDataListListener;
    }

    IPage page = new Page1() {

        @Override
        public void load(int currPageNo, int pageSize) {
            if (null != loadDataListListener) {
                loadDataListListener.loadData(currPageNo, pageSize, page.callback);
            }
        }

    };

    public void add(final Collection<T> dataList) {
        // Comparing against the start index makes a refresh replace the old rows instead of
        // appending after them.
        if (page.currPageIndex == page.getStartPageIndex()) {
            replaceAll(dataList);
        } else {
            addAll(dataList);
        }
        page.callback.onSuccess();
    }

    public void loadPage(boolean isLazyLoad) {
        page.loadPage(isLazyLoad);
    }


    public interface LoadDataListListener {

        void loadData(int pageIndex, int pageSize, IPage.Callback callback);

    }


    /**
     * 是否有下一页
     */
    public boolean hasMoreData(int dataSize) {
        return page.hasMoreData(dataSize);
    }
}
