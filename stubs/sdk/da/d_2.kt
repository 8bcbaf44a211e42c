// Stand-in for a Datadog callback pair (Datadog's SDK is not served), under its shrunk name.
package da

/** g = the no-argument step; apply = map one value. */
interface d_2 {
    fun g()

    fun apply(value: Any?): Any?
}
