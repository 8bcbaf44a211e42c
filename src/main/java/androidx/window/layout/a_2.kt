package androidx.window.layout

/** Shrunk WindowMetricsCalculator companion: b is its decorator, which hands the calculator back unchanged. */
object a_2 {
    @JvmField val b: (Any?) -> Any? = { it }
}
