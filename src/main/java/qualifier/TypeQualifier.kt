package qualifier

/** Shrunk name of org.koin.core.qualifier.TypeQualifier (a definition qualified by a class). */
typealias TypeQualifier = org.koin.core.qualifier.TypeQualifier
