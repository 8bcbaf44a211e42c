package androidx.paging

/**
 * Shrunk members of paging's load states: LoadState.Loading's member b, imported as
 * `import androidx.paging.b`, is the Loading state itself.
 */
val LoadState.Loading.b: LoadState.Loading get() = this

/** CombinedLoadStates' a = its refresh state. */
val CombinedLoadStates.a: LoadState get() = refresh

/** CombinedLoadStates' c = its append state (refresh, prepend, append: a, b, c). */
val CombinedLoadStates.c: LoadState get() = append
