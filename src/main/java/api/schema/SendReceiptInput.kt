package api.schema

import com.apollographql.apollo.api.Optional

/**
 * addresses can hold any number of entries; templateID is held in Optional.Present.
 */
@Suppress("SpellCheckingInspection")
data class SendReceiptInput(
  val addresses: List<String>,
  val templateID: Optional.Present<String?>
)
