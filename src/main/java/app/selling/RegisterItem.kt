/*
 * One entry of a register page, holding its typename and register fragment. The toString text uses
 * the GraphQL field names.
 */
package app.selling

import app.catalog.adapter.MobileSellingRegisterFragment

data class RegisterItem(
    val typename: String,
    val registerFragment: MobileSellingRegisterFragment
) {
    override fun toString(): String =
        "Register(__typename=" + typename + ", mobileSellingRegisterFragment=" + registerFragment + ")"
}
