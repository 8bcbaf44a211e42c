package tracking

/**
 * The lightbox host's view tracking as its navigation reports it: the inventory tab (all outlets or one) and the
 * pricing tab were shown. The lightbox window's `app.bridge.ObjectWrapper` has both calls.
 */
interface Analytics {
    fun trackInventoryView(allOutletsSelected: Boolean)

    fun trackPricingView()
}
