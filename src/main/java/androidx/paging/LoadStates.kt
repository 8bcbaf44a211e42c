package androidx.paging

/**
 * Shrunk names of paging's load states and data: A_2 = LoadState.Loading (its member b, imported as
 * `import androidx.paging.b`, is the Loading state itself), B_2 = LoadState.NotLoading, z_2 = LoadState.Error,
 * k0_2 = PagingData.
 */
typealias A_2 = LoadState.Loading

typealias B_2 = LoadState.NotLoading

typealias z_2 = LoadState.Error

typealias k0_2<T> = PagingData<T>

val LoadState.Loading.b: LoadState.Loading get() = this

/** CombinedLoadStates' a = its refresh state. */
val CombinedLoadStates.a: LoadState get() = refresh

/** CombinedLoadStates' c = its append state (refresh, prepend, append: a, b, c). */
val CombinedLoadStates.c: LoadState get() = append
