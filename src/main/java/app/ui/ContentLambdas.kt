package app.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.res.stringResource
import com.garbenia.scanner.R
import com.garbenia.scanner.features.fulfillments.ui.list.AnotherUser
import com.garbenia.scanner.features.fulfillments.ui.list.FulfillmentItem
import components.LabelText

/**
 * Item lambdas of lazy rows, built as `ContentLambdas(target, kind)`; [kind] picks the body. Kind 8 (LambdaDispatcher's
 * fulfilment card): the chip naming the other user the picklist is assigned to.
 */
class ContentLambdas(
    private val target: Any?,
    private val kind: Int,
) : Function3<Any?, Any?, Any?, Any?> {

    private val content: @Composable (Any?) -> Unit = { _ ->
        when (kind) {
            8 -> {
                val header = (target as FulfillmentItem).header as AnotherUser
                LabelText(stringResource(R.string.fulfillment_assigned_to) + " " + header.userName)
            }
        }
    }

    /** p1 is the item scope, p2 the Composer and p3 the changed flags, as a composable lambda is called. */
    override operator fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        @Suppress("UNCHECKED_CAST")
        val body = app.navigation.uncheckedCast<Function3<Any?, Composer, Int, Unit>>(content)
        body(p1, p2 as Composer, (p3 as Number).toInt())
        return Unit
    }
}
