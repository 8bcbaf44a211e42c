/*
 * Holds the input for a stock transfer from a source outlet to a destination outlet. The primary
 * constructor is private, so outside code builds it with the five-argument constructor; that
 * constructor supplies customFields itself, and dueAt and lineItems accept any Optional.
 */
package api.schema

import com.apollographql.apollo.api.Optional

@Suppress("SpellCheckingInspection")
data class CreateStockTransferData private constructor(
  val destOutletId: String,
  val srcOutletId: String,
  val transferNumber: String,
  val dueAt: Optional<*>,
  val customFields: Optional<*>,
  val lineItems: Optional<*>
) {
  // customFields is always absent
  constructor(
    destOutletId: String,
    srcOutletId: String,
    transferNumber: String,
    dueAt: Optional<*>,
    lineItems: Optional<*>
  ) : this(destOutletId, srcOutletId, transferNumber, dueAt, l2.N_2.f, lineItems)
}
