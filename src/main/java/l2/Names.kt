/*
 * Gives Apollo's compiled-selection types and adapter helpers the names that other files import
 * from this package. It holds type aliases, getters for scalar adapters read from c_2, extensions
 * that forward to Adapters, and builders that forward to m_2, n_2 and k_2.
 */
package l2

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledArgument
import com.apollographql.apollo.api.CompiledArgumentDefinition
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledType
import com.apollographql.apollo.api.Optional

// The real names of Apollo's classes, as files import them from this package.
typealias Field2 = CompiledField
typealias InlineFragment = CompiledFragment
typealias FieldArgument = CompiledArgument

/** Apollo's Fragment; its Data is what a fragment's data class implements. */
interface Fragment {
    interface Data : com.apollographql.apollo.api.Fragment.Data
}

/**
 * These are getters, so each access reads c_2's field again; they return the same instances as the
 * fields of Adapters.
 */
val StringAdapter: a_2<String> get() = c_2.a
val IntAdapter: a_2<Int> get() = c_2.b
val BooleanAdapter: a_2<Boolean> get() = c_2.c
val NullableStringAdapter: a_2<String?> get() = c_2.e
val NullableBooleanAdapter: a_2<Boolean?> get() = c_2.h

/**
 * These are receiver-style forms of the Adapters combinators; for example,
 * IntAdapter.nullable().list() builds a list adapter of nullable ints.
 */
fun <T> Adapter<T>.obj(buffered: Boolean = false): a_2<T> = Adapters.obj(this, buffered)
fun <T> Adapter<T>.nullable(): a_2<T?> = Adapters.nullable(this)
fun <T> Adapter<T>.list(): ListWrappedAdapter<T> = Adapters.list(this)
fun <T> Adapter<T>.present(): PresentWrappedAdapter<T> = Adapters.present(this)

/**
 * m_2 drops any condition, argument or selection entry that is not of the compiled type, without
 * error.
 */
fun Field2(name: String, type: CompiledType, condition: List<Any?>, arguments: List<Any?>, selections: List<Any?>): CompiledField =
    m_2(name, type, condition, arguments, selections)

fun InlineFragment(typeCondition: String, possibleTypes: List<String>, condition: List<Any?>, selections: List<Any?>): CompiledFragment =
    n_2(typeCondition, possibleTypes, condition, selections)

fun FieldArgument(definition: CompiledArgumentDefinition, value: Any?): CompiledArgument = k_2(definition, value)
