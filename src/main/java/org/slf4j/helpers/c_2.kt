package org.slf4j.helpers

import android.os.Bundle
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

/**
 * A merged app class: the base of several small app types (it has no members of its own to override) and,
 * in its companion, shared helpers and composables. Compiled-shape Kotlin callers that pass the composer by
 * hand use the overloads taking (…, composer, changed); Java callers call the composables' compiled form.
 */
abstract class c_2 {
    companion object {
        /** A loaded picklist as the fulfilment screens hold it. */
        @JvmStatic
        fun Z(fragment: app.graphql.adapters.PicklistFragment): app.fulfillment.Fulfillment = app.fulfillment.Fulfillment.from(fragment)

        /** How a picklist of this type is fulfilled (picked up, else shipped). */
        @JvmStatic
        fun a0(type: com.mitenex.apollogql.type.PicklistType): com.mitenex.apollogql.type.FulfilmentType =
            com.mitenex.apollogql.type.FulfilmentType.fromRawValue(type.rawValue)

        /** A failed picklist call as the scan and overview screens show it. */
        @JvmStatic
        fun b0(error: app.graphql.response.GraphQlError): com.garbenia.scanner.features.fulfillments.ui.scan.ScanEvent =
            com.garbenia.scanner.features.fulfillments.ui.scan.ScanCancel.instance

        @Suppress("UNCHECKED_CAST")
        private fun <T> run(composer: Composer, content: @Composable () -> T): T =
            (content as (Composer, Int) -> T).invoke(composer, 0)

        /** The fulfilment complete step's all-picked section (CompleteSections.AllPickedSection), composer passed by hand. */
        @JvmStatic
        fun j(modifier: Modifier?, onOpenSale: () -> Unit, composer: Composer, changed: Int) =
            run(composer) { com.garbenia.scanner.features.fulfillments.ui.complete.AllPickedSection(modifier, onOpenSale) }

        /** j as the restart lambdas call it with the Modifier companion (o_2) itself: the empty modifier. */
        @JvmStatic
        fun j(modifier: Any?, onOpenSale: () -> Unit, composer: Composer, changed: Int) =
            j(modifierOf(modifier), onOpenSale, composer, changed)

        private fun modifierOf(modifier: Any?): Modifier? =
            if (modifier is androidx.compose.ui.o_2) modifier.a else modifier as Modifier?

        /** d as the restart lambdas call it: the Modifier companion (o_2) last and the change callback untyped. */
        @Suppress("UNCHECKED_CAST")
        @JvmStatic
        fun d(note: String?, onNoteChange: Function1<*, *>?, modifier: Any?, composer: Composer?, changed: Int) =
            d(note, (onNoteChange ?: { _: String -> }) as (String) -> Unit, modifierOf(modifier), composer!!, changed)

        /** l as the restart lambda (app.ui.callbacks.ComposableLambdaAdapter) calls it: a tap hands on the item itself. */
        @JvmStatic
        @JvmName("lWithItem")
        fun l(
            item: com.garbenia.scanner.features.fulfillments.ui.transfers.TransferListDisplayItem,
            onClick: (com.garbenia.scanner.features.fulfillments.ui.transfers.TransferListDisplayItem?) -> Unit,
            composer: Composer,
            changed: Int,
        ) = run(composer) { l(item) { _ -> onClick(item) } }

        /** The fulfilment complete step's progress section (CompleteSections.PickProgressSection), composer passed by hand. */
        @JvmStatic
        fun k(counted: Int, expected: Int, modifier: Modifier?, composer: Composer, changed: Int) =
            run(composer) { com.garbenia.scanner.features.fulfillments.ui.complete.PickProgressSection(counted, expected, modifier) }

        /** The fulfilment complete step's note field (CompleteSections.FulfillmentNoteField), composer passed by hand. */
        @JvmStatic
        fun d(note: String?, onNoteChange: (String) -> Unit, modifier: Modifier?, composer: Composer, changed: Int) =
            run(composer) { com.garbenia.scanner.features.fulfillments.ui.complete.FulfillmentNoteField(note, onNoteChange, modifier) }

        /** Analytics parameters as a Bundle: strings, numbers and booleans keep their type, others go as text. */
        @JvmStatic
        fun n(parameters: Map<String, Any?>?): Bundle {
            val bundle = Bundle()
            parameters?.forEach { (key, value) ->
                when (value) {
                    null -> bundle.putString(key, null)
                    is String -> bundle.putString(key, value)
                    is Int -> bundle.putInt(key, value)
                    is Long -> bundle.putLong(key, value)
                    is Double -> bundle.putDouble(key, value)
                    is Float -> bundle.putFloat(key, value)
                    is Boolean -> bundle.putBoolean(key, value)
                    else -> bundle.putString(key, value.toString())
                }
            }
            return bundle
        }

        /** A message centred in the space it is given (a loading label or an error), in the error colour when isError. */
        @JvmStatic
        @Composable
        fun c(message: String, isError: Boolean = false) {
            Box(Modifier.fillMaxSize().padding(16.dp), contentAlignment = Alignment.Center) {
                Text(
                    text = message,
                    color = if (isError) MaterialTheme.colorScheme.error else MaterialTheme.colorScheme.onSurface,
                    textAlign = TextAlign.Center,
                )
            }
        }

        /** c with the composer passed by hand (also the form Java callers use). */
        @JvmStatic
        fun c(message: String, isError: Boolean, composer: Composer, changed: Int) =
            run(composer) { c(message, isError) }

        /**
         * A transfer's row in the transfers list: its number and, for a draft, the draft label, over
         * the outlets it goes from and to; a tap hands on the transfer's id.
         */
        @JvmStatic
        @Composable
        fun l(item: com.garbenia.scanner.features.fulfillments.ui.transfers.TransferListDisplayItem, onClick: (String) -> Unit) {
            androidx.compose.foundation.layout.Column(
                Modifier.fillMaxWidth().clickable { onClick(item.id) }.padding(horizontal = 16.dp, vertical = 12.dp),
            ) {
                Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceBetween) {
                    Text(item.transferNumber, style = MaterialTheme.typography.titleSmall)
                    if (item.status == com.garbenia.scanner.features.fulfillments.ui.transfers.TransferListStatus.DRAFT) {
                        Text(stringResource(com.garbenia.scanner.R.string.transfer_status_draft), style = MaterialTheme.typography.labelMedium)
                    }
                }
                Text(
                    stringResource(com.garbenia.scanner.R.string.transfer_outlets_from_to, item.srcOutletName.orEmpty(), item.destOutletName.orEmpty()),
                    style = MaterialTheme.typography.bodyMedium,
                )
            }
            androidx.compose.material3.HorizontalDivider()
        }

        /** Two labels on one row: primary at the start, secondary at the end; expandable makes the row fill the width. */
        @JvmStatic
        @Composable
        fun i(modifier: Modifier? = Modifier, primary: String, secondary: String, expandable: Boolean = false) {
            val base = modifier ?: Modifier
            Row(
                (if (expandable) base.fillMaxWidth() else base).padding(horizontal = 16.dp, vertical = 8.dp),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Text(primary, style = MaterialTheme.typography.titleSmall)
                Text(secondary, style = MaterialTheme.typography.bodyMedium)
            }
        }

        /** i with the composer passed by hand; bit 0 of defaults leaves the modifier at its default. */
        @JvmName("iWithComposer")
        fun i(
            modifier: Modifier?, primary: String, secondary: String, expandable: Boolean,
            composer: Composer, changed: Int, defaults: Int,
        ) = run(composer) { i(if (defaults and 1 != 0) Modifier else modifier, primary, secondary, expandable) }
    }
}

/** The hub's message composable as the screens import it: `import org.slf4j.helpers.c`. */
@Composable
fun c(message: String, isError: Boolean = false) = c_2.c(message, isError)

/** The hub's two-label row as the screens import it: `import org.slf4j.helpers.i`. */
@Composable
fun i(modifier: Modifier? = Modifier, primary: String, secondary: String, expandable: Boolean = false) =
    c_2.i(modifier, primary, secondary, expandable)
