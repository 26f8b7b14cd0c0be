package premium.plan;

/**
 * UI events sent while a purchase is in progress, such as loading, purchasing, purchase failure or
 * API error.
 */
public enum PurchaseUiState {
    ShowLoading,
    HideLoading,
    Purchasing,
    PurchaseFailed,
    APIError;

    /*
     * The names the premium screen gives these states.
     */
    public static final PurchaseUiState Loading = ShowLoading;
    public static final PurchaseUiState DismissLoading = HideLoading;
    public static final PurchaseUiState Processing = Purchasing;
    public static final PurchaseUiState Error = PurchaseFailed;
    public static final PurchaseUiState UnknownError = APIError;
}
