/*
 * Holds Apollo's built-in scalar adapters, each wrapped once when the object initialises so that
 * callers get an a_2. It also holds four combinators that build list, nullable, object and present
 * adapters, and both Adapters and the package-level getters read these fields.
 */
package l2

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.ListAdapter
import com.apollographql.apollo.api.NullableAdapter
import com.apollographql.apollo.api.ObjectAdapter

/**
 * Apollo's Adapters under their shrunk names: a String, b Int, c Boolean, d Any, e String?, g Int?,
 * h Boolean?, i Any?; a() list, b() nullable, c() obj, d() present.
 */
object c_2 {
    /**
     * Each scalar field is created once, so every reader gets the same WrappedAdapter instance.
     */
    @JvmField val a: a_2<String> = com.apollographql.apollo.api.StringAdapter.wrapped()
    @JvmField val b: a_2<Int> = com.apollographql.apollo.api.IntAdapter.wrapped()
    @JvmField val c: a_2<Boolean> = com.apollographql.apollo.api.BooleanAdapter.wrapped()
    @JvmField val d: a_2<Any> = com.apollographql.apollo.api.AnyAdapter.wrapped()
    @JvmField val e: a_2<String?> = com.apollographql.apollo.api.NullableStringAdapter.wrapped()
    @JvmField val f: a_2<Double> = com.apollographql.apollo.api.DoubleAdapter.wrapped()
    @JvmField val g: a_2<Int?> = com.apollographql.apollo.api.NullableIntAdapter.wrapped()
    @JvmField val h: a_2<Boolean?> = com.apollographql.apollo.api.NullableBooleanAdapter.wrapped()
    @JvmField val i: a_2<Any?> = com.apollographql.apollo.api.NullableAnyAdapter.wrapped()

    /**
     * Each combinator call builds a fresh adapter; nothing is cached.
     */
    @JvmStatic fun <T> a(adapter: Adapter<T>): ListWrappedAdapter<T> = ListWrappedAdapter(adapter)

    /**
     * Unchecked casts wrap NullableAdapter, so a JSON null reads as null.
     */
    @Suppress("UNCHECKED_CAST")
    @JvmStatic fun <T> b(adapter: Adapter<T>): a_2<T?> = NullableAdapter(adapter as Adapter<Any>).wrapped() as a_2<T?>

    /**
     * buffered goes straight to Apollo's ObjectAdapter.
     */
    @JvmStatic fun <T> c(adapter: Adapter<T>, buffered: Boolean): a_2<T> = ObjectAdapter(adapter, buffered).wrapped()

    @JvmStatic fun <T> d(adapter: Adapter<T>): PresentWrappedAdapter<T> = PresentWrappedAdapter(adapter)
}
