package qualifiers

/** Shrunk name of org.koin.core.qualifier.StringQualifier as a scope's qualifier (the root scope's is "_root_"). */
typealias ScopeQualifier = org.koin.core.qualifier.StringQualifier
