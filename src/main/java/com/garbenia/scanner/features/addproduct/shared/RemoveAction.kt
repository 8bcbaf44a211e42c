/*
 * Wraps a remove-from-bin-location input as an action button group, with equality, hash and text
 * derived only from that input, so instances with equal inputs compare equal.
 */
package com.garbenia.scanner.features.addproduct.shared

import actions.ActionButtonGroup
import api.schema.RemoveProductFromBinLocationInput

class RemoveAction(val input: RemoveProductFromBinLocationInput) : ActionButtonGroup() {

    override fun equals(other: kotlin.Any?): kotlin.Boolean {
        if (this === other) return true
        if (other !is RemoveAction) return false

        if (input != other.input) return false

        return true
    }

    override fun hashCode(): kotlin.Int = input.hashCode()

    override fun toString(): kotlin.String = "Remove(input=$input)"
}
