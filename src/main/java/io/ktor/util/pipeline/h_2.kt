package io.ktor.util.pipeline

import app.consignments.model.Consignment
import com.garbenia.scanner.features.consignments.base.data.local.model.ConsignmentStatus
import com.garbenia.scanner.features.consignments.base.data.remote.model.ConsignmentDto
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.background
import androidx.compose.ui.unit.dp
import java.math.BigDecimal
import java.time.OffsetDateTime
import java.util.Date
import com.garbenia.scanner.features.products.ProductLookupAnalyticsSpec.ProductLookupMethod

/**
 * App functions the shrinker merged into one class in this library folder; each part adds the
 * members its files call (in the companion); the transfer screens' phase markers extend it.
 */
open class h_2 {
    companion object {
    /**
     * A pager's page indicator as its restart lambda (app.ui.lambdas.SwitchingLambda kind 1) calls it, composer in
     * hand: one dot a page of [pages], the [pagerState]'s current page filled.
     */
    @JvmStatic
    fun a(pages: ArrayList<*>?, pagerState: androidx.compose.foundation.pager.PagerState?, modifier: androidx.compose.ui.Modifier?, composer: androidx.compose.runtime.Composer?, changed: Int) =
        app.compose.invokeComposable(composer) {
            androidx.compose.foundation.layout.Row(
                modifier ?: androidx.compose.ui.Modifier,
                horizontalArrangement = androidx.compose.foundation.layout.Arrangement.spacedBy(6.dp),
            ) {
                pages.orEmpty().indices.forEach { page ->
                    val color = if (page == pagerState?.currentPage) {
                        androidx.compose.material3.MaterialTheme.colorScheme.primary
                    } else {
                        androidx.compose.material3.MaterialTheme.colorScheme.outlineVariant
                    }
                    androidx.compose.foundation.layout.Box(
                        androidx.compose.ui.Modifier.size(8.dp).then(
                            androidx.compose.ui.Modifier.background(color, androidx.compose.foundation.shape.CircleShape),
                        ),
                    )
                }
            }
        }

    /**
     * The product look-up event: how the product was looked up and the kind of entry it opens
     * (a hidden composite, a standard product without an entry, or a variant's entry).
     */
    @JvmStatic
    fun k(method: ProductLookupMethod, entryType: Any?): app.analytics.AnalyticsEvent {
        val productType = when (entryType) {
            is inventory.report.HiddenEntry -> "composite"
            is inventory.report.NoEntry -> "standard"
            else -> "variant"
        }
        return app.analytics.AnalyticsEvent(
            "product_lookup",
            "Products",
            mapOf("method" to method.value, "product_type" to productType),
        )
    }

    /**
     * A consignment from the server as the app stores it: missing texts become "", dates are read
     * as ISO-8601 with an offset, a deleted_at marks it deleted, and local completion and total
     * start empty. Null when the id is missing or the status is not one the app knows.
     */
    @JvmStatic
    fun G(dto: ConsignmentDto): Consignment? {
        val id = dto.id ?: return null
        val status = ConsignmentStatus.entries.firstOrNull { it.name == dto.status } ?: return null
        fun date(text: String?): Date? =
            text?.let { runCatching { Date.from(OffsetDateTime.parse(it).toInstant()) }.getOrNull() }
        return Consignment(
            id = id,
            outletId = dto.outlet_id ?: "",
            sourceOutletId = dto.source_outlet_id ?: "",
            supplierId = dto.supplier_id ?: "",
            reference = dto.reference ?: "",
            supplierInvoice = dto.supplier_invoice ?: "",
            name = dto.name ?: "",
            type = dto.type ?: "",
            status = status,
            dueAt = date(dto.due_at),
            receivedAt = date(dto.received_at),
            createdAt = date(dto.created_at),
            version = dto.version ?: 0L,
            completedLocallyAt = null,
            totalCounted = BigDecimal.ZERO,
            deleted = dto.deleted_at != null,
        )
    }

    /**
     * The full-screen message with a picture, a title, a line of text and, when onClick is given,
     * a button under them (empty lists, load failures, signed-out states).
     */
    /** The same message in compiled shape (composer and changed mask), for Kotlin callers; Java calls the composable b itself. */
    @JvmStatic
    @JvmName("bWithComposer")
    fun b(title: String, subtitle: String, painter: androidx.compose.ui.graphics.painter.Painter, buttonLabel: String?, onClick: (() -> Unit)?, composer: androidx.compose.runtime.Composer, changed: Int) =
        app.compose.invokeComposable(composer) { b(title, subtitle, painter, buttonLabel, onClick) }

    @JvmStatic
    @androidx.compose.runtime.Composable
    fun b(title: String, subtitle: String, painter: androidx.compose.ui.graphics.painter.Painter, buttonLabel: String?, onClick: (() -> Unit)?) {
        androidx.compose.foundation.layout.Column(
            modifier = androidx.compose.ui.Modifier.fillMaxSize().padding(24.dp),
            verticalArrangement = androidx.compose.foundation.layout.Arrangement.spacedBy(12.dp, androidx.compose.ui.Alignment.CenterVertically),
            horizontalAlignment = androidx.compose.ui.Alignment.CenterHorizontally,
        ) {
            androidx.compose.foundation.Image(painter, contentDescription = null)
            androidx.compose.material3.Text(title, style = androidx.compose.material3.MaterialTheme.typography.titleMedium)
            androidx.compose.material3.Text(subtitle, textAlign = androidx.compose.ui.text.style.TextAlign.Center)
            if (onClick != null && !buttonLabel.isNullOrEmpty()) {
                androidx.compose.material3.Button(onClick = onClick) { androidx.compose.material3.Text(buttonLabel) }
            }
        }
    }

    /** Keeps the screen on while a scan sheet shows (a scanning session should not sleep between scans). */
    @JvmStatic
    @androidx.compose.runtime.Composable
    fun e(context: android.content.Context) =
        com.garbenia.scanner.features.count.ui.scanner.KeepScreenOn(context)
    /**
     * f: the product's bin locations on the add/edit form: one line per location (its levels joined by " / "), a tap
     * opens it for editing; below them "Add location" while the state allows another. Composer passed by hand.
     */
    @JvmStatic
    fun f(
        state: com.garbenia.scanner.features.addproduct.locations.ProductLocationInputState,
        modifier: androidx.compose.ui.Modifier?,
        composer: androidx.compose.runtime.Composer?,
        changed: Int,
    ) = app.compose.invokeComposable(composer) {
        androidx.compose.foundation.layout.Column(modifier ?: androidx.compose.ui.Modifier) {
            for (location in state.locations) {
                androidx.compose.material3.TextButton(onClick = { state.onEditLocationSelected(location) }) {
                    androidx.compose.material3.Text(location.subLevels.sortedBy { it.level }.joinToString(" / ") { it.value })
                }
            }
            if (state.addAnotherLocationEnabled) {
                androidx.compose.material3.TextButton(onClick = state.onAddLocationSelected) {
                    androidx.compose.material3.Text(
                        androidx.compose.ui.res.stringResource(com.garbenia.scanner.R.string.locations_add_location),
                    )
                }
            }
        }
    }
}
}
