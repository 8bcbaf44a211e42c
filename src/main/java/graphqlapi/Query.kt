package graphqlapi

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.BooleanAdapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledType
import com.apollographql.apollo.api.IntAdapter
import com.apollographql.apollo.api.NullableIntAdapter
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import l2.PresentWrappedAdapter

// Apollo's operation API, as the sales history operations import it from this package.
typealias Field2 = CompiledField

/** A field: name, type, conditions, arguments and selections. */
fun Field2(name: String, type: CompiledType, condition: List<Any?>, arguments: List<Any?>, selections: List<Any?>): CompiledField =
    l2.m_2(name, type, condition, arguments, selections)

/** Apollo's adapters by the names the operations call them. */
object Adapters {
    @JvmField val stringAdapter: Adapter<String> = StringAdapter
    @JvmField val nullableStringAdapter: Adapter<String?> = NullableStringAdapter
    @JvmField val intAdapter: Adapter<Int> = IntAdapter
    @JvmField val nullableIntAdapter: Adapter<Int?> = NullableIntAdapter
    @JvmField val booleanAdapter: Adapter<Boolean> = BooleanAdapter

    @JvmStatic fun <T> adapter(adapter: Adapter<T>, buffered: Boolean): Adapter<T> = adapter.obj(buffered)

    @JvmStatic fun <T : Any> nullable(adapter: Adapter<T>): Adapter<T?> = adapter.nullable()

    @JvmStatic fun <T> present(adapter: Adapter<T>): PresentWrappedAdapter<T> = PresentWrappedAdapter(adapter)
}
