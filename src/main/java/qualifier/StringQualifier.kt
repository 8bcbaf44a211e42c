package qualifier

/** Shrunk name of org.koin.core.qualifier.StringQualifier. */
typealias StringQualifier = org.koin.core.qualifier.StringQualifier
