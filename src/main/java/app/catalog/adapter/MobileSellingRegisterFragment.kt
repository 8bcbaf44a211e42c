package app.catalog.adapter

import l2.Fragment

/**
 * Fragment: MobileSellingRegister
 */
data class MobileSellingRegisterFragment(
  val id: String,
  val name: String,
  val outlet: Outlet,
  val openSequenceID: String?,
  val receiptTemplate: ReceiptTemplate,
  val cashManagedPaymentTypeID: String?,
  val isOpen: Boolean?,
) : Fragment.Data
