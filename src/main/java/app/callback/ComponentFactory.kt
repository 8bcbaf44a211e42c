package app.callback

import com.google.firebase.components.ComponentContainer

/** A component factory whose kind 7 gives the value it was made with (Component.intoSet(value)'s factory). */
class ComponentFactory(private val value: Any?, private val kind: Int) : com.google.firebase.components.ComponentFactory<Any?> {
    override fun create(container: ComponentContainer): Any? = when (kind) {
        7 -> value
        else -> throw IllegalArgumentException("Unknown component factory kind $kind")
    }
}
