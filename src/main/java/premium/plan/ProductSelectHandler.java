/*
 * Row click handler for SubscriptionAdapter: it stores the clicked product as the adapter's
 * selection, rebinds every row so the selected state moves, and then reports the product to
 * onProductSelected with TRUE.
 */
package premium.plan;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

import kotlin.Unit;

import billing.Product;

public final class ProductSelectHandler extends Lambda implements Function1 {

    public final SubscriptionAdapter adapter;

    public ProductSelectHandler(SubscriptionAdapter adapter) {
        super(1);
        this.adapter = adapter;
    }

    @Override
    public final Object invoke(Object selected) {
        Product product = (Product) selected;
        adapter.selectedProduct = product;
        adapter.notifyDataSetChanged();
        adapter.onProductSelected.invoke(product, Boolean.TRUE);
        return Unit.INSTANCE;
    }
}
