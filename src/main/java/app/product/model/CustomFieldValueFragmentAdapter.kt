/*
 * Converts between the JSON of a custom field value and CustomFieldValueFragment. fromJson first
 * reads the four shared keys. Then, for each of six type names for which the k0.c_2.u check passes
 * on __typename and the two members of customScalarAdapters, it rewinds the reader and hands it to
 * that sub-type's adapter, and the result fills the matching nullable property. toJson writes the
 * four shared keys and then lets each non-null sub-type adapter write its own part.
 */
package app.product.model

import com.mitenex.apollogql.type.CustomFieldType
import l2.a_2
import l2.a
import l2.b
import l2.c_2
import com.apollographql.apollo.api.CustomScalarAdapters
import p2.e_2
import p2.f_2

abstract class CustomFieldValueFragmentAdapter : a_2<CustomFieldValueFragment> {
  companion object {
    @JvmField
    val RESPONSE_NAMES: List<String> = listOf("__typename", "name", "title", "type")

    @JvmStatic
    fun fromJson(reader: e_2, customScalarAdapters: CustomScalarAdapters): CustomFieldValueFragment {
      var __typename: String? = null

      var name: String? = null

      var title: String? = null

      var type: CustomFieldType? = null

      // Loops until reader.W gives a value outside 0..3. Each branch overwrites its local, so a
      // repeated key keeps its last value. A key that never appears leaves its local null, and the
      // checks after the loop turn that into an exception.
      loop@ while (true) {
        when (reader.W(RESPONSE_NAMES)) {
          0 -> __typename = c_2.a.i(reader, customScalarAdapters)
          1 -> name = c_2.a.i(reader, customScalarAdapters)
          2 -> title = c_2.a.i(reader, customScalarAdapters)
          3 -> {
            // The enum is matched on rawValue, the same string toJson writes back, so a known type
            // comes through a read and a write unchanged.
            val rawValue = c_2.a.i(reader, customScalarAdapters)
            // Unrecognised raw values map to UNKNOWN__
            type = CustomFieldType.entries.firstOrNull { it.rawValue == rawValue }
                ?: CustomFieldType.UNKNOWN__
          }
          else -> break@loop
        }
      }

      // __typename is checked before the sub-type parsing because every type condition below is
      // evaluated against it. The other required keys are checked only after all sub-adapters have
      // run.
      if (__typename == null) {
        throw IllegalStateException("__typename was not found")
      }

      var onStringCustomFieldValue: OnStringCustomFieldValue? = null
      if ( k0.c_2.u(k0.c_2.U("StringCustomFieldValue"), customScalarAdapters.a, __typename!!,
          customScalarAdapters.b) ) {
        // Rewinding before each sub-adapter call gives it the same object the loop above already
        // went through. If more than one condition passes, each adapter gets its own pass.
        reader.rewind()
        onStringCustomFieldValue = StringValueAdapter.fromJson(reader, customScalarAdapters)
      }

      var onStringArrayCustomFieldValue: StringArrayCustomFieldValue? = null
      if ( k0.c_2.u(k0.c_2.U("StringArrayCustomFieldValue"), customScalarAdapters.a, __typename!!,
          customScalarAdapters.b) ) {
        reader.rewind()
        onStringArrayCustomFieldValue = StringArrayValueAdapter.fromJson(reader, customScalarAdapters)
      }

      var onBooleanCustomFieldValue: DecimalCustomFieldValue? = null
      if ( k0.c_2.u(k0.c_2.U("BooleanCustomFieldValue"), customScalarAdapters.a, __typename!!,
          customScalarAdapters.b) ) {
        reader.rewind()
        onBooleanCustomFieldValue = DecimalCustomFieldValueAdapter.fromJson(reader, customScalarAdapters)
      }

      var onIntegerCustomFieldValue: IntegerCustomFieldValue? = null
      if ( k0.c_2.u(k0.c_2.U("IntegerCustomFieldValue"), customScalarAdapters.a, __typename!!,
          customScalarAdapters.b) ) {
        reader.rewind()
        onIntegerCustomFieldValue = IntegerValueAdapter.fromJson(reader, customScalarAdapters)
      }

      var onDateCustomFieldValue: DateCustomFieldValue? = null
      if ( k0.c_2.u(k0.c_2.U("DateCustomFieldValue"), customScalarAdapters.a, __typename!!,
          customScalarAdapters.b) ) {
        reader.rewind()
        onDateCustomFieldValue = DateCustomFieldValueAdapter.fromJson(reader, customScalarAdapters)
      }

      var onProductCustomFieldValue: ListCustomFieldValue? = null
      if ( k0.c_2.u(k0.c_2.U("ProductCustomFieldValue"), customScalarAdapters.a, __typename!!,
          customScalarAdapters.b) ) {
        reader.rewind()
        onProductCustomFieldValue = ProductCustomFieldValueAdapter.fromJson(reader, customScalarAdapters)
      }

      // A missing name, title or type throws the exception from
      // com.google.common.util.concurrent.c_2.w, naming the key. These checks run after the
      // sub-type parsing, so a failure inside a sub-adapter surfaces first.
      if (name == null) {
        throw com.google.common.util.concurrent.c_2.w(reader, "name")
      }

      if (title == null) {
        throw com.google.common.util.concurrent.c_2.w(reader, "title")
      }

      if (type == null) {
        throw com.google.common.util.concurrent.c_2.w(reader, "type")
      }

      return CustomFieldValueFragment(
          __typename = __typename!!,
          name = name!!,
          title = title!!,
          type = type!!,
          onStringCustomFieldValue = onStringCustomFieldValue,
          onStringArrayCustomFieldValue = onStringArrayCustomFieldValue,
          onBooleanCustomFieldValue = onBooleanCustomFieldValue,
          onIntegerCustomFieldValue = onIntegerCustomFieldValue,
          onDateCustomFieldValue = onDateCustomFieldValue,
          onProductCustomFieldValue = onProductCustomFieldValue
      )
    }

    @JvmStatic
    fun toJson(writer: f_2, customScalarAdapters: CustomScalarAdapters, value: CustomFieldValueFragment) {
      // Shared keys are written in the order of RESPONSE_NAMES, with type written as its rawValue
      // string.
      writer.y("__typename")
      c_2.a.u(writer, customScalarAdapters, value.__typename)
      writer.y("name")
      c_2.a.u(writer, customScalarAdapters, value.name)
      writer.y("title")
      c_2.a.u(writer, customScalarAdapters, value.title)
      writer.y("type")
      c_2.a.u(writer, customScalarAdapters, value.type.rawValue)
      // Sub-type parts add no key of their own here. Each non-null part is written by its adapter
      // after the four shared keys, and a null part writes nothing.
      value.onStringCustomFieldValue?.let { StringValueAdapter.toJson(writer, customScalarAdapters, it) }
      value.onStringArrayCustomFieldValue?.let { StringArrayValueAdapter.toJson(writer, customScalarAdapters, it) }
      value.onBooleanCustomFieldValue?.let { DecimalCustomFieldValueAdapter.toJson(writer, customScalarAdapters, it) }
      value.onIntegerCustomFieldValue?.let { IntegerValueAdapter.toJson(writer, customScalarAdapters, it) }
      value.onDateCustomFieldValue?.let { DateCustomFieldValueAdapter.toJson(writer, customScalarAdapters, it) }
      value.onProductCustomFieldValue?.let { ProductCustomFieldValueAdapter.toJson(writer, customScalarAdapters, it) }
    }
  }
}
