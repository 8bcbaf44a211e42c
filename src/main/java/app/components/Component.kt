package app.components

import com.google.firebase.components.Dependency

/**
 * A Firebase component as the app's registrars build it: builder(type).type (1 = a contribution to the set of that
 * type, the library's intoSet()), .factory, .add(dependency), .build(). component is the library's Component it makes.
 */
class Component<T> private constructor(val component: com.google.firebase.components.Component<T>) {
    class Builder<T>(private val type0: Class<T>) {
        var type: Int = 0
        var factory: com.google.firebase.components.ComponentFactory<*>? = null
        private val dependencies = ArrayList<Dependency>()

        fun add(dependency: Dependency): Builder<T> = apply { dependencies.add(dependency) }

        @Suppress("UNCHECKED_CAST")
        fun build(): Component<T> {
            val builder = if (type == 1) {
                com.google.firebase.components.Component.intoSetBuilder(type0)
            } else {
                com.google.firebase.components.Component.builder(type0)
            }
            dependencies.forEach { builder.add(it) }
            builder.factory(checkNotNull(factory) { "Missing required property: factory." } as com.google.firebase.components.ComponentFactory<T>)
            return Component(builder.build())
        }
    }

    companion object {
        @JvmStatic
        fun <T> builder(type: Class<T>): Builder<T> = Builder(type)
    }
}
