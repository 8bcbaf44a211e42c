package app.versioning

/** A library's name and version, contributed to the set of library versions (Firebase's LibraryVersion). */
data class VersionInfo(val libraryName: String, val version: String)
