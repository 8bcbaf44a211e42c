package app.callback

import android.content.Context
import app.versioning.VersionInfo
import app.versioning.extract.VersionExtractor
import com.google.firebase.components.ComponentContainer

/** A component factory whose kind 2 reads a library version from the container's context (LibraryVersionComponent.fromContext). */
class DispatchFactory(private val kind: Int, private val name: String, private val extractor: VersionExtractor) :
    com.google.firebase.components.ComponentFactory<Any?> {
    override fun create(container: ComponentContainer): Any? = when (kind) {
        2 -> VersionInfo(name, extractor.extract(container.get(Context::class.java)))
        else -> throw IllegalArgumentException("Unknown component factory kind $kind")
    }
}
