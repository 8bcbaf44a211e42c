package androidx.lifecycle

/** Shrunk lifecycle holder whose pending reference m is dropped by SwitchedTask kind 4. */
open class h_2 {
    @JvmField var m: Any? = null
}
