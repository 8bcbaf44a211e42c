package api.schema

/**
 * addresses can hold any number of entries; templateID is held in l2.O_2.
 */
@Suppress("SpellCheckingInspection")
data class SendReceiptInput(
  val addresses: List<String>,
  val templateID: l2.O_2<String?>
)
