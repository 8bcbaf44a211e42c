package l2

import com.apollographql.apollo.api.CustomScalarAdapters

/** CustomScalarAdapters' members under their shrunk names: a = falseVariables, b = deferredFragmentIdentifiers. */
val CustomScalarAdapters.a: Set<String>? get() = falseVariables

val CustomScalarAdapters.b: Set<com.apollographql.apollo.api.DeferredFragmentIdentifier>? get() = deferredFragmentIdentifiers
