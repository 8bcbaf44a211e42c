package qualifier

/** Shrunk name of org.koin.core.qualifier.StringQualifier as named(value) builds it. */
typealias NamedQualifier = org.koin.core.qualifier.StringQualifier
