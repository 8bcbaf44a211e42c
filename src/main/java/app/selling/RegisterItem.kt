package app.selling

import app.catalog.adapter.MobileSellingRegisterFragment

/**
 * One register in a page, pairing __typename with the register fragment fields.
 */
data class RegisterItem(
    val __typename: String,
    val mobileSellingRegisterFragment: MobileSellingRegisterFragment
) {
    override fun toString(): String =
        "Register(__typename=" + __typename + ", mobileSellingRegisterFragment=" + mobileSellingRegisterFragment + ")"
}
