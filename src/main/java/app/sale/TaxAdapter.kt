/*
 * Converts a tax component with a total and a rate to and from TaxComponent3, delegating each
 * nested object to SaleAmountAdapter or TaxRateInfoAdapter. read requires both fields and fails if
 * either is absent. write emits totalTax and then taxRate, the order of taxFieldNames.
 */
package app.sale

import l2.a_2
import com.apollographql.apollo.api.CustomScalarAdapters
import p2.e_2
import p2.f_2

object TaxAdapter : a_2<TaxComponent3> {
  val taxFieldNames = listOf("totalTax", "taxRate")

  override fun i(reader: e_2, customScalarAdapters: CustomScalarAdapters): TaxComponent3 {
    var totalTax: TotalTax2? = null
    var taxRate: TaxRateInfo? = null
    // Branch 0 fills totalTax and branch 1 fills taxRate, mirroring taxFieldNames; any other
    // result ends the scan and leaves unseen fields null for the checks below.
    while(true) {
      when(reader.W(taxFieldNames)) {
        0 -> totalTax = l2.c_2.c(SaleAmountAdapter, false).i(reader,
            customScalarAdapters)
        1 -> taxRate = l2.c_2.c(TaxRateInfoAdapter, false).i(reader, customScalarAdapters)
        else -> break
      }
    }
    // Required fields must have been present in the response
    if (totalTax == null) {
      com.google.common.util.concurrent.c_2.w(reader, "totalTax")
      throw NullPointerException()
    }
    if (taxRate == null) {
      com.google.common.util.concurrent.c_2.w(reader, "taxRate")
      throw NullPointerException()
    }
    return TaxComponent3(
      totalTax = totalTax,
      taxRate = taxRate
    )
  }

  override fun u(
    writer: f_2,
    customScalarAdapters: CustomScalarAdapters,
    `value`: TaxComponent3,
  ) {
    writer.y("totalTax")
    l2.c_2.c(SaleAmountAdapter, false).u(writer, customScalarAdapters, value.totalTax)
    writer.y("taxRate")
    l2.c_2.c(TaxRateInfoAdapter, false).u(writer, customScalarAdapters, value.taxRate)
  }
}
