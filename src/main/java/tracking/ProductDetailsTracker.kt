package tracking

/** Reports which parts of a product's details the user looked at (the lightbox host's analytics). */
interface ProductDetailsTracker {
    /** The inventory tab was shown. */
    fun onInventoryViewed()

    /** The pricing tab was shown. */
    fun onPricingViewed()
}
