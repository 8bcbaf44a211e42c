package app.catalog.adapter

import l2.Fragment

/**
 * Fragment: MobileSellingReceiptTemplate
 */
data class ReceiptTemplateFragment(
  val id: String,
  val name: String,
  val isA4: Boolean,
) : Fragment.Data
