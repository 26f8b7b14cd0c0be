package billing

/** Another name the code uses for [Product]. */
typealias Purchase = Product
