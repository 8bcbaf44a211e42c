package callbacks

/** A callback that does nothing (kind 18: the sale details error's dismiss, which has nowhere to go). */
class EmptyCallback(private val kind: Int) : () -> Unit {
    override fun invoke() = Unit
}
