package billing

/** Another name the code uses for [Product]. */
typealias BillingPlan = Product
