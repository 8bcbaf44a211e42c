package l2

/** Apollo's CustomScalarAdapters under its shrunk name; a = falseVariables, b = deferredFragmentIdentifiers. */
typealias v_2 = com.apollographql.apollo.api.CustomScalarAdapters

val v_2.a: Set<String>? get() = falseVariables

val v_2.b: Set<com.apollographql.apollo.api.DeferredFragmentIdentifier>? get() = deferredFragmentIdentifiers
