package ui.paging;

import app.valvotec.repository.LoadPageFunction;

import gg.p;

import hg.j_2;

import java.util.List;

import model.Item;

import o1.b2_2;
import o1.c2_2;

/**
 * Paging source keyed by page index, where page 0 is the first page.
 */
public final class PagedDataSource extends b2_2 {
    public final p<Integer, Integer, List<Item>> pageLoader;

    public PagedDataSource(LoadPageFunction loadPageFunction) {
        this.pageLoader = (p<Integer, Integer, List<Item>>) (p) loadPageFunction;
    }

    /**
     * Refresh key: the page next to the anchor page. If the anchor page has prevKey 2, this
     * returns 3; otherwise nextKey minus one is used.
     */
    @Override // o1.b2_2
    public final Object b(c2_2 state) {
        Number num = state.b;
        if (num == null) {
            return null;
        }
        int intValue = num.intValue();
        b2_2.b_2.b_3 page = state.a(intValue);
        Integer num2 = page != null ? (Integer) page.b : null;
        if (num2 != null) {
            return Integer.valueOf(num2.intValue() + 1);
        }
        b2_2.b_2.b_3 page2 = state.a(intValue);
        Integer num3 = page2 != null ? (Integer) page2.c : null;
        if (num3 != null) {
            return Integer.valueOf(num3.intValue() - 1);
        }
        return null;
    }

    @Override // o1.b2_2
    public final Object c(b2_2.a_2 params, ag.c_2 continuation) {
        // A null key means the initial load, so loading starts at page 0.
        Integer key = (Integer) params.a();
        int intValue = key != null ? key.intValue() : 0;
        // The loader receives the page size and an offset. For example, page 3 with a page size of
        // 20 gives offset 60.
        List<Item> invoke = this.pageLoader.l(new Integer(params.a), new Integer(intValue * params.a));
        Integer prevKey = intValue > 0 ? new Integer(intValue - 1) : null;
        Integer num = null;
        // An empty result ends paging forward, because nextKey stays null.
        if (!invoke.isEmpty()) {
            num = new Integer(intValue + 1);
        }
        j_2.f(invoke, "data");
        return new b2_2.b_2.b_3(invoke, prevKey, num, Integer.MIN_VALUE, Integer.MIN_VALUE);
    }
}
