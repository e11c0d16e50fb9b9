package com.sollera.android.utils.page;

/**
 * Page bookkeeping of a paged list: loadPage asks load() for the first page or the next one, and
 * the caller reports back through callback. currPageIndex is the page being shown (or loaded);
 * a failed next page falls back to the last page that loaded.
 */
public abstract class IPage {

    public static final int DEFAULT_PAGE_SIZE = 10;

    public int currPageIndex;
    private int lastPageIndex;
    protected int pageSize = DEFAULT_PAGE_SIZE;
    private boolean loading;

    public final Callback callback = new Callback() {
        @Override
        public void onSuccess() {
            loading = false;
            lastPageIndex = currPageIndex;
        }

        @Override
        public void onFailure() {
            loading = false;
            currPageIndex = lastPageIndex;
        }
    };

    public IPage() {
        currPageIndex = getStartPageIndex();
        lastPageIndex = currPageIndex;
    }

    public abstract int getStartPageIndex();

    public abstract void load(int currPageNo, int pageSize);

    /**
     * isLazyLoad true asks for the page after the current one; false starts again at the first.
     */
    public void loadPage(boolean isLazyLoad) {
        if (isLazyLoad && loading) {
            return;
        }
        loading = true;
        currPageIndex = isLazyLoad ? currPageIndex + 1 : getStartPageIndex();
        load(currPageIndex, pageSize);
    }

    /** A full page means another one may follow. */
    public boolean hasMoreData(int dataSize) {
        return dataSize >= pageSize;
    }

    public interface Callback {
        void onSuccess();

        void onFailure();
    }
}
