package l2

/** Apollo's CompiledCondition (an @include/@skip variable) under its shrunk name. */
typealias l_2 = com.apollographql.apollo.api.CompiledCondition
