package app.inventory

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.NullableAnyAdapter

/** The merged helper's data adapter: the answer read as plain values. */
val ResponseDataAdapter: Adapter<Any?> = NullableAnyAdapter
