package com.garbenia.scanner.features.jalderel.importvariant

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.compose.invokeComposable
import app.inventory.ReceiveProductFragment
import app.ui.theme.AppDimens
import com.garbenia.scanner.core.shared.util.titleOrDefault

/** A catalogue product a scan matched, offered for import into the order (the receiving scanner's variant picker). */
typealias ImportVariant = ReceiveProductFragment

/** The variants a scan matched, to pick from (the shared screen content's variant 10), composer passed by hand. */
object ImportVariantsSheet {
    /** A sheet titled [name] listing [variants]; a tap hands the tapped one (as a list) to [onSelect]. */
    @JvmStatic
    @OptIn(ExperimentalMaterial3Api::class)
    @Suppress("UNCHECKED_CAST")
    fun Content(name: String, variants: List<*>, onSelect: Function1<*, *>, onDismiss: Function0<*>, composer: Composer, changed: Int) =
        invokeComposable(composer) {
            ModalBottomSheet(onDismissRequest = { onDismiss() }) {
                Column(Modifier.fillMaxWidth().padding(AppDimens.spacingSmall)) {
                    Text(name)
                    for (variant in variants as List<ReceiveProductFragment>) {
                        Text(
                            "${variant.titleOrDefault()} (${variant.sku})",
                            Modifier.fillMaxWidth().clickable { (onSelect as (Any?) -> Any?).invoke(listOf(variant)) }
                                .padding(AppDimens.spacingSmall),
                        )
                    }
                }
            }
        }
}
