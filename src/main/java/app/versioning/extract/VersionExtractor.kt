package app.versioning.extract

import android.content.Context

/** Reads a library version from the context (Firebase's LibraryVersionComponent.VersionExtractor). */
fun interface VersionExtractor {
    fun extract(context: Context): String
}
