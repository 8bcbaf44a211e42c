/*
 * Bundles three composable bodies into one Function3. The kind field, fixed by whichever public
 * constructor ran, picks the branch in invoke. Kind 0 renders grouped product details, then an
 * item-count indicator and a padded element. Kind 1 renders an AppBars.TopBar around a
 * SaleContentLambda. Kind 2 emits a Box layout node that holds the camera preview, an optional
 * scanned-product card, an optional scanning indicator and an optional alert dialog. Every
 * constructor stores its arguments in the same five untyped slots plus one Boolean and one
 * callback, and invoke casts them back, so a constructor's slot order and the casts in its branch
 * must change together.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package com.mitenex.lightbox.ui.standard.expanded

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.a
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import appbar.AppBars
import app.bridge.ObjectWrapper
import branches.BranchOutlines
import com.garbenia.scanner.ComposeLambda
import com.garbenia.scanner.R
import com.garbenia.scanner.core.shared.util.VendUtilsKt
import com.garbenia.scanner.features.consignments.base.ui.scanner.ScannerCamera as ComposeCameraPreviewKt
import com.garbenia.scanner.features.sell.domain.Sale
import com.garbenia.scanner.features.sell.ui.SaleContentLambda
import com.garbenia.scanner.features.sell.ui.camera.CameraAlert
import com.garbenia.scanner.features.sell.ui.camera.PrimaryCameraAlert
import com.garbenia.scanner.features.sell.ui.camera.ProductInCart
import com.garbenia.scanner.features.sell.ui.camera.SecondaryCameraAlert
import com.garbenia.scanner.features.sell.ui.camera.SellCameraScreenKt
import components.Indicators
import app.ui2.DialogComponents
import groups.GroupOutlines
import inventory.report.DetailsInfo
import inventory.report.InventoryInfo
import inventory.report.PricingInfo
import inventory.report.ProductInfo
import kotlinx.collections.immutable.ImmutableList
import app.ui.theme.AppDimens

/**
 * This private constructor is the only place values are stored. The slots first to fifth hold
 * different types for each kind, and a value in the wrong slot fails only at run time, with a
 * ClassCastException when invoke casts it. showIndexHint and onHideItemCountIndicatorClick keep
 * these names in every kind, even where they carry other values.
 */
class ExpandedPanelLambda private constructor(
    private val kind: Int,
    private val showIndexHint: Boolean,
    private val onHideItemCountIndicatorClick: Function1<*, *>,
    private val first: Any?,
    private val second: Any?,
    private val third: Any?,
    private val fourth: Any?,
    private val fifth: Any?,
) : Function3<Any, Composer, Int, Unit> {

    /**
     * Kind 0 stores product, pricing, inventory, details and scope in first through fifth, in that
     * order.
     */
    constructor(
        product: ProductInfo,
        pricing: PricingInfo,
        inventory: InventoryInfo,
        details: DetailsInfo,
        scope: ObjectWrapper,
        showIndexHint: Boolean,
        onHideItemCountIndicatorClick: Function1<*, *>,
    ) : this(0, showIndexHint, onHideItemCountIndicatorClick, product, pricing, inventory, details, scope)

    /**
     * This second constructor builds kind 2, not kind 1. onCameraEvent goes into the callback slot
     * and showScanningIndicator into the Boolean. onBarcodeScanned, product, onProductClick, alert
     * and onDismissAlert fill first through fifth.
     */
    constructor(
        onCameraEvent: Function1<*, *>,
        onBarcodeScanned: Function1<*, *>,
        product: ProductInCart?,
        onProductClick: Function1<*, *>,
        showScanningIndicator: Boolean,
        alert: CameraAlert?,
        onDismissAlert: Function0<*>,
    ) : this(2, showScanningIndicator, onCameraEvent, onBarcodeScanned, product, onProductClick, alert, onDismissAlert)

    /**
     * Kind 1 puts onItemAction in the callback slot, then sale, onClose, items, title and
     * onNavigate in first through fifth.
     */
    constructor(
        showIndexHint: Boolean,
        sale: Sale,
        onClose: Function0<*>,
        items: ImmutableList<*>,
        onItemAction: Function1<*, *>,
        title: String,
        onNavigate: Function0<*>,
    ) : this(1, showIndexHint, onItemAction, sale, onClose, items, title, onNavigate)

    /**
     * Only kind 2 reads scope, and there it must be a PaddingValues; kinds 0 and 1 ignore it.
     */
    override fun invoke(scope: Any, composer: Composer, changed: Int) {
        when (kind) {
            0 -> {
                // Lazy list item: product details, section title and divider.
                if ((changed and 0x11) == 16 && composer.skipping) {
                    // For example, changed = 16 gives 16 and 0x11 = 16, so while the composer is
                    // skipping nothing is emitted. With changed = 17, bit 0 is set and the content
                    // is always composed.
                    composer.skipToGroupEnd()
                } else {
                    // The fourth and sixth arguments are fixed at null and false. The stored
                    // showIndexHint flag and callback are passed straight through.
                    ExpandedContentKt.GroupedSelectedProductInfo(
                        first as ProductInfo,
                        second as PricingInfo,
                        third as InventoryInfo,
                        null,
                        fourth as DetailsInfo,
                        false,
                        fifth as ObjectWrapper,
                        showIndexHint,
                        onHideItemCountIndicatorClick,
                        composer,
                        196608,
                        8,
                    )
                    val title = com.google.common.util.concurrent.c_2.C(composer, R.string.lightbox_variants_title)
                    val modifier = Modifier
                    val padding = AppDimens.contentPadding
                    // The indicator and the element after it both start from the bare Modifier and
                    // the same AppDimens.contentPadding, so changing that dimension moves both of
                    // them.
                    Indicators.ItemCountIndicator(
                        title,
                        0,
                        0L,
                        androidx.compose.foundation.layout.b_2.q(modifier, padding, AppDimens.itemSpacing),
                        composer,
                        0,
                        6,
                    )
                    androidx.compose.material3.e_2.d(
                        androidx.compose.foundation.layout.b_2.r(modifier, padding, 0.0f, 2),
                        0.0f,
                        0L,
                        composer,
                        0,
                        6,
                    )
                }
            }
            1 -> {
                // AnimatedVisibility content: top bar with the sale content.
                val items = third as ImmutableList<*>
                // In kind 1, the callback slot holds onItemAction and the Boolean holds the flag
                // that SaleContentLambda receives.
                val onItemAction = onHideItemCountIndicatorClick
                val flag = showIndexHint
                val sale = first as Sale
                val onClose = second as Function0<*>
                val content = androidx.compose.runtime.internal.b_2.e(
                    -1559777792,
                    SaleContentLambda(flag, sale, onClose, items, onItemAction),
                    composer,
                )
                val title = fourth as String
                val onNavigate = fifth as Function0<*>
                // The first argument is an empty string. The title from the fourth slot reaches
                // the bar only through the ComposeLambda built with onNavigate and the constant 4.
                AppBars.TopBar(
                    "",
                    content,
                    androidx.compose.runtime.internal.b_2.e(630080263, ComposeLambda(title, onNavigate, 4), composer),
                    null,
                    null,
                    composer,
                    438,
                    24,
                )
            }
            else -> {
                // Scaffold content of the camera screen.
                val paddingValues = scope as PaddingValues
                // The padding is compared only when bits 1 and 2 of changed are both clear. Then 4
                // marks it as changed and 2 as unchanged.
                var dirty = changed
                if ((changed and 6) == 0) {
                    dirty = changed or (if (composer.changed(paddingValues)) 4 else 2)
                }
                // For example, changed = 16 with the same padding gives dirty = 18, and 18 and
                // 0x13 = 18, so the group is skipped. With new padding, dirty = 20 and 20 and 0x13
                // = 16, so the Box is recomposed.
                if ((dirty and 0x13) == 18 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val companion = Modifier
                    val modifier = androidx.compose.foundation.layout.b_2.o(companion, paddingValues)
                    val measurePolicy = androidx.compose.foundation.layout.k_2.d(androidx.compose.ui.d_2.a, false)
                    val compositeKeyHash = composer.compoundKeyHash
                    val localMap = composer.currentCompositionLocalMap
                    val materialized = androidx.compose.ui.a_2.c(composer, modifier)
                    val factory = androidx.compose.ui.node.g_2.b
                    // Emit the Box layout node.
                    composer.startReusableNode()
                    // A new node is created only while this spot is first being inserted; later
                    // compositions reuse the existing node.
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    androidx.compose.runtime.b_2.t(composer, measurePolicy, androidx.compose.ui.node.g_2.f)
                    androidx.compose.runtime.b_2.t(composer, localMap, androidx.compose.ui.node.g_2.e)
                    val setCompositeKeyHash = androidx.compose.ui.node.g_2.g
                    // The compound key hash is applied again only when inserting, or when it
                    // differs from the value the composer last remembered.
                    if (composer.inserting || composer.rememberedValue() != compositeKeyHash) {
                        GroupOutlines.applyCompositeKeyHash(compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash)
                    }
                    androidx.compose.runtime.b_2.t(composer, materialized, androidx.compose.ui.node.g_2.d)
                    // The box scope supplies alignment for the product card and the scanning
                    // indicator below.
                    val boxScope = androidx.compose.foundation.layout.n_2.a
                    // The preview receives onCameraEvent, held in the callback slot, and
                    // onBarcodeScanned, held in first. It is emitted first, so the later Box
                    // children are drawn over it.
                    ComposeCameraPreviewKt.ComposeCameraPreview(
                        onHideItemCountIndicatorClick,
                        first as Function1<*, *>,
                        true,
                        null,
                        true,
                        false,
                        composer,
                        24960,
                        40,
                    )
                    // Each optional child sits in its own replace group with a distinct key.
                    // Showing or hiding the card, the indicator or the dialog then leaves the
                    // slots of the other children in place.
                    composer.startReplaceGroup(1798585983)
                    val alignment = androidx.compose.ui.d_2.h
                    val product = second as ProductInCart?
                    if (product != null) {
                        // The price is formatted here once, and the card receives only the
                        // resulting String.
                        val price = VendUtilsKt.formatPrice(product.price)
                        val productModifier = androidx.compose.foundation.layout.b_2.p(
                            boxScope.a(companion, alignment),
                            AppDimens.contentPadding,
                        )
                        val sku = product.sku
                        val onProductClick = third as Function1<*, *>
                        SellCameraScreenKt.ScannedProductCard(
                            product.name,
                            product.variantName,
                            product.imageUrl,
                            sku,
                            price,
                            onProductClick,
                            productModifier,
                            composer,
                            0,
                        )
                    }
                    composer.endReplaceGroup()
                    composer.startReplaceGroup(1798608210)
                    // Here showIndexHint carries the showScanningIndicator value given to the
                    // kind-2 constructor.
                    if (showIndexHint) {
                        SellCameraScreenKt.ScanningIndicator(
                            androidx.compose.foundation.layout.b_2.p(
                                boxScope.a(companion, alignment),
                                AppDimens.contentPadding,
                            ),
                            composer,
                            0,
                        )
                    }
                    composer.endReplaceGroup()
                    composer.startReplaceGroup(1798620197)
                    val alert = fourth as CameraAlert?
                    if (alert != null) {
                        composer.startReplaceGroup(-1885847825)
                        // The same isPrimary test picks both the title and the message, each
                        // inside its own replace group. A CameraAlert that is neither a
                        // PrimaryCameraAlert nor a SecondaryCameraAlert throws during composition.
                        val isPrimary = alert is PrimaryCameraAlert
                        val title: String
                        if (isPrimary) {
                            title = GroupOutlines.groupedString(composer, 176444024, 2131952326, composer, false)
                        } else {
                            if (alert !is SecondaryCameraAlert) {
                                throw BranchOutlines.noMatchingBranch(176441805, composer, false)
                            }
                            title = GroupOutlines.groupedString(composer, 176447100, R.string.error_save_title, composer, false)
                        }
                        composer.endReplaceGroup()
                        val icon = androidx.datastore.preferences.a_2.B(R.drawable.icon_warning_triangle, 6, composer)
                        composer.startReplaceGroup(-937468527)
                        val message: String
                        if (isPrimary) {
                            message = GroupOutlines.groupedString(composer, 1035882614, 2131952545, composer, false)
                        } else {
                            if (alert !is SecondaryCameraAlert) {
                                throw BranchOutlines.noMatchingBranch(1035880405, composer, false)
                            }
                            message = GroupOutlines.groupedString(composer, 1035885576, 2131952556, composer, false)
                        }
                        composer.endReplaceGroup()
                        val confirmText = com.google.common.util.concurrent.c_2.C(composer, R.string.ok)
                        val onDismiss = fifth as Function0<*>
                        // The same onDismissAlert callback fills both callback positions of
                        // InfoDialog.
                        DialogComponents.InfoDialog(
                            title,
                            message,
                            confirmText,
                            onDismiss,
                            onDismiss,
                            icon,
                            composer,
                            0,
                            0,
                        )
                    }
                    composer.endReplaceGroup()
                    // Every startReplaceGroup above is closed by this point, so the node can end
                    // cleanly.
                    composer.endNode()
                }
            }
        }
    }
}
