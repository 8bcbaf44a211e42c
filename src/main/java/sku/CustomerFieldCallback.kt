package sku

/** A click handler that hands its [value] (for example a sku code) to [onClick]; [variant] names the calling site. */
class CustomerFieldCallback(
    private val onClick: Function1<Any?, Unit>,
    private val value: Any?,
    private val variant: Int,
) : Function0<Unit> {
    override fun invoke() = onClick(value)
}
