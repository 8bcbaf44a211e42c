package api.schema

/**
 * The primary constructor is private, so every instance takes customFields from the five-argument
 * constructor below.
 */
@Suppress("SpellCheckingInspection")
data class CreateStockTransferData private constructor(
  val destOutletId: String,
  val srcOutletId: String,
  val transferNumber: String,
  val dueAt: y.c_2<*>,
  val customFields: y.c_2<*>,
  val lineItems: y.c_2<*>
) {
  // customFields is always absent
  constructor(
    destOutletId: String,
    srcOutletId: String,
    transferNumber: String,
    dueAt: y.c_2<*>,
    lineItems: y.c_2<*>
  ) : this(destOutletId, srcOutletId, transferNumber, dueAt, l2.N_2.f, lineItems)
}
