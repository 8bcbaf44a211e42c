/*
 * Pairs a register's typename with its register fragment data.
 */
package app.selling

import app.catalog.adapter.MobileSellingRegisterFragment

data class Register(
    val typename: String,
    val registerFragment: MobileSellingRegisterFragment
)
