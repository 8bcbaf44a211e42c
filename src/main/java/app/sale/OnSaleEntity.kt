package app.sale

/**
 * saleDate is untyped, so equality relies on its runtime class's equals.
 */
data class OnSaleEntity(

    val saleDate: Any

) {

}
