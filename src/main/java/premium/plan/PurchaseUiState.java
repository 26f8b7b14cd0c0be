/*
 * Lists the loading, in-progress purchase and failure states of the purchase UI.
 */
package premium.plan;

public enum PurchaseUiState {
    ShowLoading,
    HideLoading,
    Purchasing,
    PurchaseFailed,
    APIError
}
