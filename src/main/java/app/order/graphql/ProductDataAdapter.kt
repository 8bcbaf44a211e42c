/*
 * Reads and writes ProductData, whose fields come from one object read twice: first the loop picks
 * out __typename, then the reader is rewound and VariantAdapter builds the ReceiveProductFragment
 * from that same object. Writing mirrors this, emitting __typename and then handing the rest of
 * the object to VariantAdapter.
 */
package app.order.graphql

import app.inventory.VariantAdapter
import com.apollographql.apollo.api.CustomScalarAdapters

public object ProductDataAdapter : l2.a_2<ProductData> {
  val fieldNames: List<String> = listOf("__typename")

  public override fun i(reader: p2.e_2, customScalarAdapters: CustomScalarAdapters):
      ProductData {
    var _typename: String? = null
    loop@ while (true) {
      when (reader.W(fieldNames)) {
        0 -> _typename = l2.c_2.a.i(reader, customScalarAdapters)
        else -> break@loop
      }
    }
    // The fragment is read from the start of the same object
    reader.rewind()
    val receiveProductFragment = VariantAdapter.readVariant(reader, customScalarAdapters)
    // This check runs after readVariant, so a missing __typename is only seen once the fragment
    // has already been read.
    if(_typename == null) com.google.common.util.concurrent.c_2.w(reader, "__typename")
    return ProductData(typename = _typename, receiveProductFragment = receiveProductFragment)
  }

  public override fun u(
    writer: p2.f_2,
    customScalarAdapters: CustomScalarAdapters,
    `value`: ProductData,
  ) {
    writer.y("__typename")
    l2.c_2.a.u(writer, customScalarAdapters, value.typename)
    VariantAdapter.writeVariant(writer, customScalarAdapters, value.receiveProductFragment)
  }
}
