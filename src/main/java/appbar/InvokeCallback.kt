package appbar

/** A click handler that runs [callback]; [kind] tells the places that build one apart. */
class InvokeCallback(val callback: Function0<*>, val kind: Int) : () -> Unit {
    override fun invoke() {
        callback.invoke()
    }
}
