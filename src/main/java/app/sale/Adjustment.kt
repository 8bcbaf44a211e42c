/*
 * Holds one adjustment's type string, name and Total, compared field by field.
 */
package app.sale

data class Adjustment(

    val adjustmentType: String,
    val name: String,
    val total: Total
) {

}
