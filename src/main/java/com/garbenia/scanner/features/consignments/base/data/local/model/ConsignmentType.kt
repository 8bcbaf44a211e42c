/*
 * Serializable consignment kinds, encoded by constant name, so renaming a constant changes its
 * serialized form.
 */
package com.garbenia.scanner.features.consignments.base.data.local.model

import kotlinx.serialization.Serializable

@Serializable
enum class ConsignmentType {
    STOCKTAKE, SUPPLIER, OUTLET, RETURN
}
