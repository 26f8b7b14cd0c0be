/*
 * Paging source that turns page numbers into offset-based loads. Page n asks pageLoader for
 * loadSize items starting at n × loadSize. getRefreshKey finds the page nearest the current anchor
 * so a refresh restarts there.
 */
package ui.paging;

import androidx.paging.PagingSource;
import androidx.paging.PagingState;

import app.valvotec.repository.LoadPageFunction;

import java.util.List;

import kotlin.coroutines.Continuation;

import media.ImageItem;

public final class PagedDataSource extends PagingSource<Integer, ImageItem> {
    public final LoadPageFunction pageLoader;

    public PagedDataSource(LoadPageFunction pageLoader) {
        this.pageLoader = pageLoader;
    }

    @Override
    public final Integer getRefreshKey(PagingState<Integer, ImageItem> state) {
        Integer anchorPosition = state.getAnchorPosition();
        // Without an anchor there is no position to restore, so a refresh starts from the default
        // key.
        if (anchorPosition == null) {
            return null;
        }
        LoadResult.Page<Integer, ImageItem> page = state.closestPageToPosition(anchorPosition);
        Integer prevKey = page != null ? page.getPrevKey() : null;
        if (prevKey != null) {
            // A neighbour's key plus or minus one recovers the page's own number; for example,
            // prevKey 2 gives page 3.
            return prevKey + 1;
        }
        Integer nextKey = page != null ? page.getNextKey() : null;
        if (nextKey != null) {
            return nextKey - 1;
        }
        return null;
    }

    @Override
    public final Object load(LoadParams<Integer> params, Continuation<? super LoadResult<Integer, ImageItem>> continuation) {
        Integer key = params.getKey();
        // A null key means the first load, which starts at page 0.
        int page = key != null ? key : 0;
        // For example, key 3 with loadSize 20 requests 20 items starting at offset 60.
        List<ImageItem> items = this.pageLoader.invoke(params.getLoadSize(), page * params.getLoadSize());
        Integer prevKey = page > 0 ? page - 1 : null;
        Integer nextKey = null;
        // An empty page ends forward paging. A short but non-empty page still offers a next key.
        if (!items.isEmpty()) {
            nextKey = page + 1;
        }
        // The counts before and after are left undefined.
        return new LoadResult.Page<>(items, prevKey, nextKey, LoadResult.Page.COUNT_UNDEFINED, LoadResult.Page.COUNT_UNDEFINED);
    }
}
