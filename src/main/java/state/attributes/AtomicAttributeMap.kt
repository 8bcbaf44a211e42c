package state.attributes

import app.features.SkuHelper
import java.util.concurrent.atomic.AtomicReferenceFieldUpdater

class AtomicAttributeMap  {
    // declared as Any so the reference updater below matches the field type
    @Volatile
    private var current: Any = emptyMap<SkuHelper, Any?>()

    companion object {
        // The updater finds "current" by name and type, so renaming or retyping that field fails
        // when this class initialises.
        private val atomicIntegerFieldUpdater =
            AtomicReferenceFieldUpdater.newUpdater(
                AtomicAttributeMap::class.java,
                Any::class.java,
                "current"
            )
    }

    fun get(key: SkuHelper): Any? {
        // Reads without locking; an absent key and a key mapped to null both give null.
        return (current as Map<*, *>)[key]
    }

}
