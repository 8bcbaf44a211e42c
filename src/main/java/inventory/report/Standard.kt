package inventory.report

import com.google.common.util.concurrent.c_2

/**
 * Extends c_2, so it can be stored as ProductInfo.subtitleContent.
 */
data class Standard(
    val sku: String
) : c_2()
