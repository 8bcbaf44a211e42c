/*
 * Collects Apollo's built-in scalar adapters and adapter combinators in one object, many of them
 * under several alias names. Every scalar field takes its instance from c_2. The combinators build
 * Apollo's ObjectAdapter, NullableAdapter, ListAdapter, PresentAdapter or optional adapter and
 * return it typed as a_2 or as a class implementing it.
 */
package l2

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.ApolloOptionalAdapter
import com.apollographql.apollo.api.ListAdapter
import com.apollographql.apollo.api.NullableAdapter
import com.apollographql.apollo.api.ObjectAdapter
import com.apollographql.apollo.api.Optional

/**
 * Apollo's Adapters.kt functions and built-in adapters, under the names the files call them by
 * (real, shrunk and spelled out); the packages api, apollo and graphql alias this object.
 */
@Suppress("UNCHECKED_CAST")
object Adapters {
    /**
     * This is the same reference as c_2.a, and every alias below for a given scalar points at that
     * one instance.
     */
    @JvmField val StringAdapter: a_2<String> = c_2.a
    @JvmField val IntAdapter: a_2<Int> = c_2.b
    @JvmField val BooleanAdapter: a_2<Boolean> = c_2.c
    @JvmField val AnyAdapter: a_2<Any> = c_2.d
    @JvmField val DoubleAdapter: a_2<Double> = c_2.f
    @JvmField val NullableStringAdapter: a_2<String?> = c_2.e
    @JvmField val NullableIntAdapter: a_2<Int?> = c_2.g
    @JvmField val NullableBooleanAdapter: a_2<Boolean?> = c_2.h
    @JvmField val NullableAnyAdapter: a_2<Any?> = c_2.i
    /**
     * These aliases sit below the fields they copy because object fields initialise top to bottom;
     * if they were moved above, they would read null.
     */
    @JvmField val stringAdapter = StringAdapter
    @JvmField val intAdapter = IntAdapter
    @JvmField val booleanAdapter = BooleanAdapter
    @JvmField val anyAdapter = AnyAdapter
    @JvmField val nullableStringAdapter = NullableStringAdapter
    @JvmField val nullableIntAdapter = NullableIntAdapter
    @JvmField val a = StringAdapter
    @JvmField val b = IntAdapter
    @JvmField val c = BooleanAdapter
    @JvmField val d = AnyAdapter
    @JvmField val e = NullableStringAdapter
    @JvmField val OutletAdapter = StringAdapter

    @JvmStatic fun <T> obj(adapter: Adapter<T>, buffered: Boolean = false): a_2<T> = ObjectAdapter(adapter, buffered).wrapped()
    /**
     * A Kotlin call obj(adapter, flag) resolves to the overload above, which needs no default, so
     * this one is reached only by naming nonNullable; the flag is passed on as buffered.
     */
    @JvmStatic fun <T> obj(adapter: Adapter<T>, nonNullable: Boolean, unused: Unit = Unit): a_2<T> = obj(adapter, buffered = nonNullable)
    /**
     * adapter, adapterOf, objectAdapter, notNull and c all forward to obj with the same arguments.
     */
    @JvmStatic fun <T> adapter(adapter: Adapter<T>, buffered: Boolean): a_2<T> = obj(adapter, buffered)
    @JvmStatic fun <T> adapterOf(adapter: Adapter<T>, buffered: Boolean): a_2<T> = obj(adapter, buffered)
    @JvmStatic fun <T> objectAdapter(adapter: Adapter<T>, buffered: Boolean): a_2<T> = obj(adapter, buffered)
    @JvmStatic fun <T> notNull(adapter: Adapter<T>, buffered: Boolean): a_2<T> = obj(adapter, buffered)
    @JvmStatic fun <T> c(adapter: Adapter<T>, buffered: Boolean): a_2<T> = obj(adapter, buffered)

    /**
     * The adapter is cast to Adapter<Any> to satisfy NullableAdapter's non-null bound, and the
     * result is cast back to a_2<T?> without a runtime check.
     */
    @JvmStatic fun <T> nullable(adapter: Adapter<T>): a_2<T?> = NullableAdapter(adapter as Adapter<Any>).wrapped() as a_2<T?>
    @JvmStatic fun <T> nullableAdapter(adapter: Adapter<T>): a_2<T?> = nullable(adapter)
    /**
     * Builds the object adapter first and then makes it nullable: a JSON null gives null, and
     * anything else is read as an object.
     */
    @JvmStatic fun <T> nullable(adapter: Adapter<T>, buffered: Boolean): a_2<T?> = nullable(obj(adapter, buffered))
    @JvmStatic fun <T> b(adapter: Adapter<T>): a_2<T?> = nullable(adapter)

    @JvmStatic fun <T> list(adapter: Adapter<T>): ListWrappedAdapter<T> = ListWrappedAdapter(adapter)
    @JvmStatic fun <T> listAdapter(adapter: Adapter<T>): ListWrappedAdapter<T> = list(adapter)
    @JvmStatic fun <T> a(adapter: Adapter<T>): ListWrappedAdapter<T> = list(adapter)

    @JvmStatic fun <T> present(adapter: Adapter<T>): PresentWrappedAdapter<T> = PresentWrappedAdapter(adapter)
    @JvmStatic fun <T> presentAdapter(adapter: Adapter<T>): PresentWrappedAdapter<T> = present(adapter)
    @JvmStatic fun <T> d(adapter: Adapter<T>): PresentWrappedAdapter<T> = present(adapter)

    @JvmStatic fun <T> optional(adapter: Adapter<T>): a_2<Optional<T?>> = ApolloOptionalAdapter(adapter as Adapter<Any>).wrapped() as a_2<Optional<T?>>
}
