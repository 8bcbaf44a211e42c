/*
 * Bundles three unrelated behaviours behind one Function1, chosen by kind: passing a scanned
 * barcode to a callback, filling a lazy list for a receive Count, or writing a persisted-query
 * extension block through a writer. The secondary constructor fixes kind to 1 with a Count
 * payload. ScannerScreenLayout builds kind 0 directly, with the barcode handler as payload. The
 * flag means something different in each branch: it suppresses forwarding, shows the flagged
 * section, or enables the write. Every branch returns Unit. The runtime types of obj and payload
 * must match the kind, because each branch casts them unchecked.
 */
package com.garbenia.scanner.features.count.ui.scanner

import com.garbenia.scanner.core.shared.util.ScannedBarcode
import com.garbenia.scanner.features.receive.ui.Count
import com.garbenia.scanner.features.receive.ui.info.InfoComposables
import com.garbenia.scanner.features.receive.ui.info.ReceiveScreenNullKey
import com.garbenia.scanner.features.receive.ui.info.ReceiveScreenContentType
import com.garbenia.scanner.features.receive.ui.info.ReceiveScreenItemContent
import com.garbenia.scanner.features.receive.ui.info.ReceivingInfoSlots
import app.ui.composables.ScanScreenLambda
import androidx.compose.foundation.lazy.t
import androidx.compose.foundation.lazy.u

/**
 * Shared lambda: [kind] 0 forwards a scanned barcode unless [flag] is set, 1 fills the receive info list,
 * any other value writes the persisted query extension when [flag] is set.
 */
class ScannerActionLambda(
    @JvmField val flag: Boolean,
    @JvmField val kind: Int,
    @JvmField val payload: Any?
) : Function1<Any?, Any?> {

    /**
     * Builds the list-filling variant, kind 1. The Count becomes payload and flag controls whether
     * the flagged section is added.
     */
    constructor(count: Count, flag: Boolean) : this(flag, 1, count)

    @Suppress("UNCHECKED_CAST")
    override fun invoke(obj: Any?): Any? {
        when (kind) {
            0 -> {
                // The cast runs before the flag is tested, so a non-barcode argument throws even
                // when forwarding is suppressed.
                val barcode = obj as ScannedBarcode
                // When flag is true the barcode is dropped without notice. In ScannerScreenLayout,
                // flag holds scanningPaused.
                if (!this.flag) {
                    (this.payload as Function1<Any?, Any?>).invoke(barcode)
                }
                return Unit
            }
            1 -> {
                val scope = obj as androidx.compose.foundation.lazy.LazyListScope
                val count = this.payload as Count
                // The header and info slots are added before line items are checked, so they
                // appear even for a count with no lines.
                val countHeader = ScanScreenLambda(count, 13)
                androidx.compose.foundation.lazy.o_2.a(
                    scope,
                    androidx.compose.runtime.internal.a_2(true, -216142660, countHeader)
                )
                val showFlagged = this.flag
                val infoSlots = ReceivingInfoSlots(showFlagged, 0)
                androidx.compose.foundation.lazy.o_2.a(
                    scope,
                    androidx.compose.runtime.internal.a_2(true, 564914227, infoSlots)
                )
                // A count with no line items gets only the firstLambda item. The flagged item, the
                // per-line items and the trailing thirdLambda item are all skipped.
                if (count.lineItems.isEmpty()) {
                    androidx.compose.foundation.lazy.o_2.a(scope, InfoComposables.firstLambda)
                } else {
                    if (showFlagged) {
                        androidx.compose.foundation.lazy.o_2.a(scope, InfoComposables.secondLambda)
                    }
                    val defaultContentType =
                        ReceiveScreenNullKey
                    val lineItems = count.lineItems
                    // The item count handed to u is read here. ReceiveScreenContentType and
                    // ReceiveScreenItemContent both hold this same lineItems reference.
                    val size = lineItems.size
                    val contentType =
                        ReceiveScreenContentType(
                            defaultContentType,
                            lineItems
                        )
                    val itemContent =
                        ReceiveScreenItemContent(
                            lineItems,
                            showFlagged,
                            count
                        )
                    val itemLambda = androidx.compose.runtime.internal.a_2(true, -632812321, itemContent)
                    val intervalContent = scope as androidx.compose.foundation.lazy.LazyListScope
                    intervalContent.u(size, null, contentType, itemLambda)
                    intervalContent.t(InfoComposables.thirdLambda)
                }
                return Unit
            }
            else -> {
                val writer = obj as p2.f_2
                // Nothing is written when flag is false. The two c() calls after the extensions
                // and persistedQuery names are matched by the two h() calls at the end, so adding
                // or removing a level means changing both.
                if (this.flag) {
                    writer.y("extensions")
                    writer.c()
                    writer.y("persistedQuery")
                    writer.c()
                    writer.y("version").k(1)
                    // payload is cast to a nullable String, so a null payload reaches F instead of
                    // failing the cast.
                    writer.y("sha256Hash").F(this.payload as String?)
                    writer.h()
                    writer.h()
                }
                return Unit
            }
        }
    }
}
