package app.sale

/**
 * With saleDate typed as Any, callers must check its type before use.
 */
data class OnSaleEntity1(

    val saleDate: Any

) {

}
