/*
 * Loads the shown premium plans from remote config, connects the billing repository if needed,
 * then publishes the queried products in plan order. `loadingState` is set to `ShowLoading` first
 * and to `HideLoading` on every exit, with `APIError` set when no plan ids exist, the connection
 * fails or the query returns an empty list.
 */
package premium.plan

import billing.Product
import kotlinx.coroutines.flow.update
import app.valvotec.repository.RemoteConfigRepository
import ixvelio.app.valvotec.data.PremiumPlan

class QuerySubscriptions(private val viewModel: PremiumPlanViewModel) {
    suspend fun execute() {
        viewModel.loadingState.value = PurchaseUiState.ShowLoading
        val plans = RemoteConfigRepository.getPremiumPlans() ?: emptyList()

        val activePlans = plans.filter { it.show }.sortedWith(PlanIndexComparator())
        // Products without an id are dropped, so the ids keep the order of the plans' `index`.
        val productIds = activePlans.map { it.productId.orEmpty() }.filter { it.isNotEmpty() }

        if (productIds.isEmpty()) {
            viewModel.loadingState.value = PurchaseUiState.HideLoading
            viewModel.loadingState.value = PurchaseUiState.APIError
            return
        }

        val repo = viewModel.subscriptionRepository

        if (!repo.isReady) {
            if (repo.startConnection()) {
                repo.loadAllPlans()
                repo.queryPurchases()
            } else {
                viewModel.loadingState.value = PurchaseUiState.HideLoading
                viewModel.loadingState.value = PurchaseUiState.APIError
            }
        }

        val queried = repo.queriedPurchases.value
        // An empty list counts as an error, but a null list publishes an empty state without one.
        if (queried != null && queried.isEmpty()) {
            viewModel.loadingState.value = PurchaseUiState.APIError
        } else {
            // For example, with ids `[a, b]` and purchases `b, c, a`, `c` is dropped and the
            // result is `a, b`; after filtering, `indexOf` never returns -1.
            val sorted = queried?.filter { it.productId() in productIds }
                ?.sortedWith(ProductOrderComparator(productIds))
            viewModel.subscriptionState.update { sorted.orEmpty() }
        }
        viewModel.loadingState.value = PurchaseUiState.HideLoading
    }

    private class PlanIndexComparator : Comparator<PremiumPlan> {
        override fun compare(first: PremiumPlan, second: PremiumPlan): Int = compareValues(first.index, second.index)
    }

    private class ProductOrderComparator(private val order: List<String>) : Comparator<Product> {
        override fun compare(first: Product, second: Product): Int {
            return compareValues(
                order.indexOf(first.productId()),
                order.indexOf(second.productId())
            )
        }
    }
}
