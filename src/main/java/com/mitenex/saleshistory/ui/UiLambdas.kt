package com.mitenex.saleshistory.ui

import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.role

/**
 * Semantics blocks of the module's rows, by kind. Kind 26: the customer form's "more fields" row,
 * merged into one node, reads as a button.
 */
class UiLambdas(private val kind: Int) : (SemanticsPropertyReceiver) -> Unit {
    override fun invoke(receiver: SemanticsPropertyReceiver) {
        receiver.role = Role.Button
    }
}
