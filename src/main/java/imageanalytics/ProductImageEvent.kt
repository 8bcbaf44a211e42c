package imageanalytics

import app.analytics.AnalyticsEvent
import app.analytics.AnalyticsSource

/** The analytics events of the edit form's image actions. */
object ProductImageEvent {
    val Add = AnalyticsEvent("add_product_image", "MobileEditProduct", emptyMap(), AnalyticsSource.STANDARD)
    val Remove = AnalyticsEvent("delete_product_image", "MobileEditProduct", emptyMap(), AnalyticsSource.STANDARD)
    val Sort = AnalyticsEvent("sort_product_image", "MobileEditProduct", emptyMap(), AnalyticsSource.STANDARD)
}
