package ui.paging;

import androidx.paging.PagingSource;
import androidx.paging.PagingState;

import app.valvotec.repository.LoadPageFunction;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

import media.ImageItem;

/**
 * Paging source keyed by page index, where page 0 is the first page.
 */
public final class PagedDataSource extends PagingSource<Integer, ImageItem> {
    public final LoadPageFunction pageLoader;

    public PagedDataSource(LoadPageFunction loadPageFunction) {
        this.pageLoader = loadPageFunction;
    }

    /**
     * Refresh key: the page next to the anchor page. If the anchor page has prevKey 2, this
     * returns 3; otherwise nextKey minus one is used.
     */
    @Override // o1.b2_2
    public final Integer getRefreshKey(PagingState<Integer, ImageItem> state) {
        Number num = state.getAnchorPosition();
        if (num == null) {
            return null;
        }
        int intValue = num.intValue();
        LoadResult.Page<Integer, ImageItem> page = state.closestPageToPosition(intValue);
        Integer num2 = page != null ? page.getPrevKey() : null;
        if (num2 != null) {
            return Integer.valueOf(num2.intValue() + 1);
        }
        LoadResult.Page<Integer, ImageItem> page2 = state.closestPageToPosition(intValue);
        Integer num3 = page2 != null ? page2.getNextKey() : null;
        if (num3 != null) {
            return Integer.valueOf(num3.intValue() - 1);
        }
        return null;
    }

    @Override // o1.b2_2
    public final Object load(LoadParams<Integer> params, kotlin.coroutines.Continuation<? super LoadResult<Integer, ImageItem>> continuation) {
        // A null key means the initial load, so loading starts at page 0.
        Integer key = params.getKey();
        int intValue = key != null ? key.intValue() : 0;
        // The loader receives the page size and an offset. For example, page 3 with a page size of
        // 20 gives offset 60.
        List<ImageItem> invoke = this.pageLoader.invoke(params.getLoadSize(), intValue * params.getLoadSize());
        Integer prevKey = intValue > 0 ? new Integer(intValue - 1) : null;
        Integer num = null;
        // An empty result ends paging forward, because nextKey stays null.
        if (!invoke.isEmpty()) {
            num = new Integer(intValue + 1);
        }
        Intrinsics.checkNotNullParameter(invoke, "data");
        return new LoadResult.Page<>(invoke, prevKey, num, Integer.MIN_VALUE, Integer.MIN_VALUE);
    }
}
