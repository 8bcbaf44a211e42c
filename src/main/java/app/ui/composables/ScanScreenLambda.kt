/*
 * Bundles many small composable bodies into one function object: the integer kind picks which body
 * runs, and the single captured value supplies that body's data. Callers build it with a value and
 * a kind and hand it to Compose as a three-argument lambda. Compose calls invoke with an optional
 * first argument, the Composer and the changed-flags integer. Most branches first test those flags
 * and skip when the composer allows, then either emit layout nodes straight through the Composer
 * or call shared widgets such as labelText, valueText, textAction and feedbackBanner. Branches
 * that build callbacks keep them in remembered slots so the same objects survive recomposition.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package app.ui.composables

import actions.ActionLambda
import android.content.Context
import androidx.compose.foundation.g_2
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.h_2
import androidx.compose.foundation.layout.k0_2
import androidx.compose.foundation.layout.o0_2
import androidx.compose.foundation.layout.q_2
import androidx.compose.material3.A_2
import androidx.compose.material3.TabPosition
import androidx.compose.material3.J1_2
import androidx.compose.material3.T_2
import androidx.compose.material3.Y_2
import androidx.compose.material3.DatePickerState
import androidx.compose.material3.c2_2
import androidx.compose.material3.e2_2
import androidx.compose.material3.k_2
import androidx.compose.material3.y_2
import androidx.compose.runtime.Composer
import androidx.compose.runtime.Updater
import androidx.compose.ui.Modifier
import androidx.compose.ui.d_2
import androidx.compose.ui.graphics.x_2
import androidx.compose.ui.materialize
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.font.h
import androidx.compose.ui.text.a
import androidx.compose.foundation.pager.j
import app.compose.invokeComposable
import appbar.textAction
import banners.feedbackBanner
import banners.statusLabel
import com.garbenia.scanner.R
import com.google.common.util.concurrent.c_2
import com.mitenex.design.compose.ui.feedback.BannerType
import com.garbenia.scanner.core.shared.util.formatCurrency
import com.garbenia.scanner.features.addproduct.locations.SelectedLocation
import com.garbenia.scanner.features.jalderel.importvariant.ImportVariantUiState
import com.garbenia.scanner.features.consignments.base.ui.scanner.ComposeCameraPreview
import com.garbenia.scanner.features.count.ui.create.CountFilterItem
import com.garbenia.scanner.features.count.ui.create.typeLabel
import com.garbenia.scanner.features.count.ui.scanner.ConnectionError
import com.garbenia.scanner.features.count.ui.scanner.ConnectionErrorBanner
import com.garbenia.scanner.features.count.ui.scanner.ConsignmentItemsBanner
import com.garbenia.scanner.features.count.ui.scanner.CountSavedBanner
import com.garbenia.scanner.features.count.ui.scanner.CountDeferredTask as CountScannerActions
import com.garbenia.scanner.features.count.ui.scanner.CountViewModel
import com.garbenia.scanner.features.count.ui.scanner.DetailedScanError
import com.garbenia.scanner.features.count.ui.scanner.DuplicateScanError
import com.garbenia.scanner.features.count.ui.scanner.HiddenBanner
import com.garbenia.scanner.features.count.ui.scanner.InactiveProductError
import com.garbenia.scanner.features.count.ui.scanner.ItemAddedBanner
import com.garbenia.scanner.features.count.ui.scanner.ItemRemovedBanner
import com.garbenia.scanner.features.count.ui.scanner.ItemRestoredBanner
import com.garbenia.scanner.features.count.ui.scanner.ItemSkippedBanner
import com.garbenia.scanner.features.count.ui.scanner.ItemUpdatedBanner
import com.garbenia.scanner.features.count.ui.scanner.ItemsAddedBanner
import com.garbenia.scanner.features.count.ui.scanner.ItemsMovedBanner
import com.garbenia.scanner.features.count.ui.scanner.MessageErrorBanner
import com.garbenia.scanner.features.count.ui.scanner.ProductNotFoundError
import com.garbenia.scanner.features.count.ui.scanner.ScanBanner
import com.garbenia.scanner.features.count.ui.scanner.ScanBannerSingletons
import com.garbenia.scanner.features.count.ui.scanner.ScanErrorBanner
import com.garbenia.scanner.features.count.ui.scanner.Source
import com.garbenia.scanner.features.count.ui.scanner.UnknownBarcodeError
import com.garbenia.scanner.features.count.ui.scanner.WrongSourceError
import com.garbenia.scanner.features.customer.ui.customerDetails.LambdaDispatcher as CustomerDetailsLambda
import com.garbenia.scanner.features.fulfillments.ui.list.FulfillmentFilter
import com.garbenia.scanner.features.fulfillments.ui.list.FulfillmentListUiState
import com.garbenia.scanner.features.fulfillments.ui.transfers.TransferListItem
import com.garbenia.scanner.features.fulfillments.ui.transfers.TransferListStatus
import com.garbenia.scanner.features.fulfillments.ui.transfers.list.CreateTransferAction as TransferListActions
import com.garbenia.scanner.features.fulfillments.ui.transfers.list.CreateStockTransferFromListViewModel as TransferListViewModel
import com.garbenia.scanner.features.lists.ui.updateorder.AddRequestedAction as UpdateOrderActions
import com.garbenia.scanner.features.lists.ui.updateorder.UpdateOrderViewModel
import com.garbenia.scanner.features.purchaseorder.create.CreatePurchaseOrderViewModel
import com.garbenia.scanner.features.receive.ui.ConsignmentReceiveHeader
import com.garbenia.scanner.features.receive.ui.ReceiveViewModel
import com.garbenia.scanner.features.receive.ui.TransferReceiveHeader
import com.garbenia.scanner.features.scanner.BarcodeCallback
import com.garbenia.scanner.features.scanner.FullscreenScanActivity
import com.garbenia.scanner.features.sell.domain.Outlet
import com.garbenia.scanner.features.sell.ui.registerSelection.Heading
import details.DetailItem
import header.HeaderState
import app.ui.util.UiHelpers
import images.ImageModel
import navigation.NavBadge as NavigationBadge
import navigation.BottomNavigationItem as NavigationItem
import receiving.consignmentDetails
import receiving.consignmentHeader
import sections.section
import shapes.roundedShape
import tags.tag
import texts.labelText
import texts.productImage
import texts.valueText
import theme.AppTheme
import theme.Spacing
import titles.CustomTitle
import titles.DefaultTitle
import java.math.BigDecimal
import java.util.Locale

/**
 * Behaviour is chosen from kind on every invoke rather than by subclass. Captured is cast to
 * whatever type the chosen branch expects, so a mismatched value and kind pair fails with a
 * ClassCastException when invoked, not when constructed. Kinds 0 through 19 have their own
 * branches, and any other integer falls through to the date picker branch at the end.
 */
class ScanScreenLambda(
    val captured: Any?,
    val kind: Int,
) : (Any?, Any?, Any?) -> Unit {

    /**
     * Used only by kind 19 to build the badge content. It stores the badge as captured and fixes
     * kind to 18; the item parameter is accepted but not kept anywhere.
     */
    constructor(badge: NavigationBadge, item: NavigationItem) : this(badge, 18)

    /**
     * For every kind, p2 must be the Composer and p3 a Number holding the changed flags. p1 is
     * read only by kinds 0, 4 and 14, as PaddingValues, and by kind 2, as the tab position list;
     * the other kinds ignore it.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, p2: Any?, p3: Any?) {
        // Both alignments are read on every call, whatever the kind. rowAlignment feeds the row
        // measure policies of kinds 3, 4 and 13, and columnAlignment feeds the column policies of
        // kinds 0, 4 and 13.
        val rowAlignment = d_2.j
        val columnAlignment = d_2.m
        when (kind) {
            // Kind 0 lists detail items inside a padded column, or shows a single label when the
            // captured list is empty.
            0 -> {
                val paddingValues = p1 as PaddingValues
                val composer = p2 as Composer
                val changed = (p3 as Number).toInt()
                // When bits 1 and 2 of changed are both clear, the caller did not say whether
                // paddingValues changed, so the composer is asked and 4 (different) or 2 (same) is
                // OR'd in. For example, changed 16 with unchanged padding gives dirty 18, and with
                // new padding gives 20.
                val dirty = if ((changed and 6) == 0) changed or (if (composer.changed(paddingValues)) 4 else 2) else changed
                // The body is skipped only when dirty masked with 0x13 is exactly 18 and the
                // composer allows skipping. Dirty 18 gives 18 and can skip; dirty 20 gives 16 and
                // runs; dirty 19 gives 19 and runs, because bit 0 forces execution.
                if ((dirty and 0x13) == 18 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // The caller's padding is applied on top of the chain built from a
                    // composer-remembered value, and the result becomes the base of the column
                    // modifier below.
                    val scrollModifier = androidx.compose.foundation.layout.b_2.o(
                        g_2.m(o0_2.c, g_2.l(composer), true),
                        paddingValues,
                    )
                    val spacing = Spacing.medium
                    val columnModifier = androidx.compose.foundation.layout.b_2.p(scrollModifier, spacing)
                    // Spacing.medium serves as both the column's inner padding and the gap between
                    // children, so changing that one value changes both.
                    val measurePolicy = q_2.a(h_2.g(spacing), columnAlignment, composer, 0)
                    // Emits the column layout node.
                    val keyHash = composer.compoundKeyHash
                    // The composition locals are captured before the node starts, so a new or
                    // reused node receives the locals in scope at this exact point.
                    val localMap = composer.currentCompositionLocalMap
                    val materialized = composer.materialize(columnModifier)
                    val factory = ComposeUiNode.Constructor
                    // startReusableNode lets a node from a recycled composition be reused. On
                    // first insertion a fresh ComposeUiNode is built from the factory; on
                    // recomposition the existing node is taken over with useNode instead.
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    // Updater.set writes a value only when it differs from the one stored for this
                    // node, so the measure policy and locals are pushed on insertion and
                    // afterwards only when they change.
                    Updater<ComposeUiNode>(composer).set(measurePolicy, ComposeUiNode.SetMeasurePolicy)
                    Updater<ComposeUiNode>(composer).set(localMap, ComposeUiNode.SetResolvedCompositionLocals)
                    val setKeyHash = ComposeUiNode.SetCompositeKeyHash
                    // The compound key hash is kept in the slot table and reapplied only on
                    // insertion or when it differs from the remembered one. This avoids rewriting
                    // it on every pass while still refreshing it when the node's key position
                    // changes.
                    if (composer.inserting || composer.rememberedValue() != keyHash) {
                        composer.updateRememberedValue(keyHash)
                        composer.apply(keyHash, setKeyHash)
                    }
                    // The modifier, already materialized against this composer, is attached after
                    // the key hash.
                    Updater<ComposeUiNode>(composer).set(materialized, ComposeUiNode.SetModifier)
                    // An empty list replaces the whole body with one label. The two outcomes use
                    // different replace-group keys, so switching between empty and non-empty
                    // discards the other outcome's slots instead of reusing them.
                    val items = captured as List<DetailItem>
                    if (items.isEmpty()) {
                        composer.startReplaceGroup(-54788781)
                        labelText(c_2.C(composer, 2131952317), 0, null, 0L, 0, false, null, composer, 0, 126)
                        composer.endReplaceGroup()
                    } else {
                        composer.startReplaceGroup(-54579500)
                        // Each item emits four sections whose content is chosen by
                        // DetailSectionContent's second argument, 0 through 3, followed by an
                        // EmptyStateText. Items are placed by loop order without per-item keys, so
                        // three items produce twelve sections and three EmptyStateText calls.
                        for (item in items) {
                            section(
                                c_2.C(composer, 2131951897),
                                androidx.compose.runtime.internal.b_2.e(1054763680, DetailSectionContent(item, 0), composer),
                                composer,
                                48,
                            )
                            section(
                                c_2.C(composer, 2131951646),
                                androidx.compose.runtime.internal.b_2.e(-752092663, DetailSectionContent(item, 1), composer),
                                composer,
                                48,
                            )
                            section(
                                c_2.C(composer, 2131951919),
                                androidx.compose.runtime.internal.b_2.e(-827931224, DetailSectionContent(item, 2), composer),
                                composer,
                                48,
                            )
                            section(
                                c_2.C(composer, 2131952676),
                                androidx.compose.runtime.internal.b_2.e(-903769785, DetailSectionContent(item, 3), composer),
                                composer,
                                48,
                            )
                            UiHelpers.EmptyStateText(null, composer, 0, 1)
                        }
                        // The single replace group wraps the whole loop, so adding or removing
                        // items changes positions inside one group rather than swapping groups.
                        composer.endReplaceGroup()
                    }
                    // Closes the column node opened above. It runs after both the empty and the
                    // non-empty path, so the node nesting stays balanced either way.
                    composer.endNode()
                }
            }
            // Kind 1 draws nothing itself; it hands the captured ArrayList to c_2.g together with
            // the composer.
            1 -> {
                val composer = p2 as Composer
                val changed = (p3 as Number).toInt()
                // With no leading parameter, only bit 0 and bit 4 are tested: changed 16 skips
                // when the composer is skipping, while 17 or 0 always runs the body. Kinds 3, 5
                // through 13 and 15 onward repeat this same test.
                if ((changed and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    c_2.g(captured as ArrayList<*>, composer, 0)
                }
            }
            // Kind 2 has no skip test, so it runs on every invocation.
            2 -> {
                val tabPositions = p1 as List<*>
                val composer = p2 as Composer
                // Chooses the TabPosition at the index returned by the captured PagerState's j().
                // An index past the end of the tab list throws IndexOutOfBoundsException.
                J1_2.a.a(
                    J1_2.d(tabPositions[(captured as androidx.compose.foundation.pager.PagerState).j()] as TabPosition),
                    4,
                    0L,
                    composer,
                    48,
                    4,
                )
            }
            // Kind 3 emits a single row showing the outlet caption followed by the selected
            // location's outlet name.
            3 -> {
                val composer = p2 as Composer
                val changed = (p3 as Number).toInt()
                if ((changed and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // The row's gap is Spacing.medium, shared with the column branches, so the
                    // caption and name sit a medium space apart.
                    val measurePolicy = k0_2.a(h_2.g(Spacing.medium), rowAlignment, composer, 0)
                    // Emits the row layout node.
                    val keyHash = composer.compoundKeyHash
                    val localMap = composer.currentCompositionLocalMap
                    val materialized = composer.materialize(Modifier)
                    val factory = ComposeUiNode.Constructor
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    Updater<ComposeUiNode>(composer).set(measurePolicy, ComposeUiNode.SetMeasurePolicy)
                    Updater<ComposeUiNode>(composer).set(localMap, ComposeUiNode.SetResolvedCompositionLocals)
                    val setKeyHash = ComposeUiNode.SetCompositeKeyHash
                    if (composer.inserting || composer.rememberedValue() != keyHash) {
                        composer.updateRememberedValue(keyHash)
                        composer.apply(keyHash, setKeyHash)
                    }
                    Updater<ComposeUiNode>(composer).set(materialized, ComposeUiNode.SetModifier)
                    // The colon is appended to the resolved string, so translations of
                    // scan_location_outlet supply only the word itself.
                    labelText(c_2.C(composer, R.string.scan_location_outlet) + ":", 0, null, 0L, 0, false, null, composer, 0, 126)
                    // The name is read through location.outlet on the captured SelectedLocation,
                    // so that value must carry a location with an outlet for the cast chain to
                    // succeed.
                    valueText((captured as SelectedLocation).location.outlet.name, 0, null, 0L, false, null, composer, 0, 62)
                    // Closes the row before the branch returns, keeping it from enclosing anything
                    // the caller emits next.
                    composer.endNode()
                }
            }
            // Kind 4 lays out an import variant summary inside one column: the product image, a
            // row of price captions, a row of price values, with an EmptyStateText after each row.
            4 -> {
                val paddingValues = p1 as PaddingValues
                val composer = p2 as Composer
                val changed = (p3 as Number).toInt()
                // Uses the same padding-driven dirty calculation and 0x13 skip test as kind 0.
                val dirty = if ((changed and 6) == 0) changed or (if (composer.changed(paddingValues)) 4 else 2) else changed
                if ((dirty and 0x13) == 18 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val spacing = Spacing.medium
                    val arrangement = h_2.g(spacing)
                    // The padding values and the medium and large spacings are chained into one
                    // modifier for the outer column, with the remembered wrapper applied last.
                    val modifier = g_2.m(
                        androidx.compose.foundation.layout.b_2.q(
                            androidx.compose.foundation.layout.b_2.o(o0_2.c(Modifier, 1.0f), paddingValues),
                            spacing,
                            Spacing.large,
                        ),
                        g_2.l(composer),
                        true,
                    )
                    // The outer column uses the medium gap between its children, so the image,
                    // both rows and the two EmptyStateText calls are each separated by that space.
                    val measurePolicy = q_2.a(arrangement, columnAlignment, composer, 0)
                    // Emits the outer column layout node.
                    val keyHash = composer.compoundKeyHash
                    val localMap = composer.currentCompositionLocalMap
                    val materialized = composer.materialize(modifier)
                    val factory = ComposeUiNode.Constructor
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    // The setter references are read once into locals and reused by the two inner
                    // rows below, which also share this same node factory.
                    val setMeasurePolicy = ComposeUiNode.SetMeasurePolicy
                    Updater<ComposeUiNode>(composer).set(measurePolicy, setMeasurePolicy)
                    val setLocals = ComposeUiNode.SetResolvedCompositionLocals
                    Updater<ComposeUiNode>(composer).set(localMap, setLocals)
                    val setKeyHash = ComposeUiNode.SetCompositeKeyHash
                    if (composer.inserting || composer.rememberedValue() != keyHash) {
                        composer.updateRememberedValue(keyHash)
                        composer.apply(keyHash, setKeyHash)
                    }
                    val setModifier = ComposeUiNode.SetModifier
                    Updater<ComposeUiNode>(composer).set(materialized, setModifier)
                    // The captured state supplies product name, variants and both prices for the
                    // whole branch.
                    val state = captured as ImportVariantUiState
                    // first() throws NoSuchElementException when the state has no variants, so
                    // this layout relies on at least one. Only the first variant's image URL is
                    // shown.
                    productImage(state.productName, ImageModel(state.variants.first().imageUrl), false, composer, 384)
                    val rowArrangement = h_2.g
                    val labelRowModifier = o0_2.c(Modifier, 1.0f)
                    // The caption row uses the shared rowAlignment, while the value row further
                    // down passes d_2.k, so the two rows can align their children differently.
                    val labelRowPolicy = k0_2.a(rowArrangement, rowAlignment, composer, 6)
                    // Emits the label row layout node.
                    val labelRowKeyHash = composer.compoundKeyHash
                    val labelRowLocalMap = composer.currentCompositionLocalMap
                    val labelRowMaterialized = composer.materialize(labelRowModifier)
                    // The caption row reuses the outer factory and setters, and goes through the
                    // same insert-or-reuse and key hash steps as the column.
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    Updater<ComposeUiNode>(composer).set(labelRowPolicy, setMeasurePolicy)
                    Updater<ComposeUiNode>(composer).set(labelRowLocalMap, setLocals)
                    if (composer.inserting || composer.rememberedValue() != labelRowKeyHash) {
                        composer.updateRememberedValue(labelRowKeyHash)
                        composer.apply(labelRowKeyHash, setKeyHash)
                    }
                    Updater<ComposeUiNode>(composer).set(labelRowMaterialized, setModifier)
                    labelText(c_2.C(composer, R.string.scan_supply_price), 0, null, 0L, 0, false, null, composer, 196608, 94)
                    labelText(c_2.C(composer, R.string.scan_retail_price), 0, null, 0L, 0, false, null, composer, 0, 126)
                    // Closes the caption row so that the following EmptyStateText becomes a child
                    // of the outer column rather than of the row.
                    composer.endNode()
                    UiHelpers.EmptyStateText(null, composer, 0, 1)
                    val valueRowModifier = o0_2.c(Modifier, 1.0f)
                    // The value row is built like the caption row but with its own key hash and
                    // locals captured at this position.
                    val valueRowPolicy = k0_2.a(rowArrangement, d_2.k, composer, 54)
                    // Emits the value row layout node.
                    val valueRowKeyHash = composer.compoundKeyHash
                    val valueRowLocalMap = composer.currentCompositionLocalMap
                    val valueRowMaterialized = composer.materialize(valueRowModifier)
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    Updater<ComposeUiNode>(composer).set(valueRowPolicy, setMeasurePolicy)
                    Updater<ComposeUiNode>(composer).set(valueRowLocalMap, setLocals)
                    if (composer.inserting || composer.rememberedValue() != valueRowKeyHash) {
                        composer.updateRememberedValue(valueRowKeyHash)
                        composer.apply(valueRowKeyHash, setKeyHash)
                    }
                    Updater<ComposeUiNode>(composer).set(valueRowMaterialized, setModifier)
                    val supplyPrice: BigDecimal? = state.supplyPrice
                    // A null price shows "-" in place of a number. A present price uses
                    // BigDecimal.toString, which keeps the scale, so 12.50 is shown as 12.50, not
                    // 12.5.
                    val supplyPriceText = supplyPrice?.toString() ?: "-"
                    valueText(supplyPriceText, 0, null, 0L, false, null, composer, 24576, 46)
                    val retailPrice: BigDecimal? = state.retailPrice
                    // The retail price follows the same rule, so either price can be "-" on its
                    // own while the other shows a value.
                    val retailPriceText = retailPrice?.toString() ?: "-"
                    valueText(retailPriceText, 0, null, 0L, false, null, composer, 24576, 46)
                    // This endNode closes the value row; the later one closes the outer column
                    // opened at the top of the branch.
                    composer.endNode()
                    UiHelpers.EmptyStateText(null, composer, 0, 1)
                    // Closes the outer column, balancing the first startReusableNode of this
                    // branch.
                    composer.endNode()
                }
            }
            // Kind 5 shows a count filter's name followed by its type rendered as an uppercase
            // tag.
            5 -> {
                val composer = p2 as Composer
                val changed = (p3 as Number).toInt()
                if ((changed and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val filterItem = captured as CountFilterItem
                    val name = filterItem.name
                    val small = Spacing.small
                    // The name gets end padding of Spacing.small and vertical padding of the same
                    // size, so it is spaced from the tag that follows.
                    valueText(
                        name,
                        0,
                        null,
                        0L,
                        false,
                        androidx.compose.foundation.layout.b_2.r(
                            androidx.compose.foundation.layout.b_2.t(Modifier, 0.0f, 0.0f, small, 0.0f, 11),
                            0.0f,
                            small,
                            1,
                        ),
                        composer,
                        0,
                        30,
                    )
                    // typeLabel runs inside invokeComposable because it needs the composer.
                    // Locale.ROOT keeps the uppercasing independent of the device language, so a
                    // label containing "i" does not turn into a dotted capital under a Turkish
                    // locale.
                    val typeText = invokeComposable(composer) { typeLabel(filterItem.type) }.uppercase(Locale.ROOT)
                    // Both tag colors are read from the current theme during this composition
                    // pass.
                    val tagBackground = AppTheme.colors(composer).tagBackground
                    val tagContent = AppTheme.colors(composer).tagContent
                    tag(
                        0L,
                        null,
                        null,
                        0L,
                        null,
                        tagBackground,
                        tagContent,
                        "",
                        typeText,
                        TextStyle.a(
                            (composer.consume(e2_2.a) as c2_2).l,
                            0L,
                            0L,
                            FontWeight.h,
                            null,
                            0L,
                            null,
                            0,
                            0L,
                            null,
                            null,
                            16777211,
                        ),
                        androidx.compose.foundation.layout.b_2.t(Modifier, 0.0f, 0.0f, small, 0.0f, 11),
                        composer,
                        100663296,
                        63,
                    )
                }
            }
            // Kind 6 renders the count finish action as a text button bound to the captured
            // CountViewModel.
            6 -> {
                val composer = p2 as Composer
                val changed = (p3 as Number).toInt()
                if ((changed and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val label = c_2.C(composer, R.string.scan_count_finish)
                    // The click callback is remembered under its own replace group. It is rebuilt
                    // only when the captured view model instance differs from last time, or on
                    // first composition when the slot still holds Composer.Empty. Otherwise
                    // textAction receives the same function object on every pass.
                    composer.startReplaceGroup(5004770)
                    val viewModel = captured as CountViewModel
                    val changedInstance = composer.changedInstance(viewModel)
                    var onClick = composer.rememberedValue()
                    if (changedInstance || onClick == Composer.Empty) {
                        onClick = CountScannerActions(viewModel, 0)
                        composer.updateRememberedValue(onClick)
                    }
                    val function = onClick as () -> Unit
                    composer.endReplaceGroup()
                    // Label and callback are resolved before this call, and the replace group
                    // around the remembered callback is already closed, so textAction sits outside
                    // that group.
                    textAction(function, label, null, false, false, composer, 0, 60)
                }
            }
            // Kind 7 maps the captured banner state to at most one feedback banner. It has no skip
            // test, so it runs on every invocation.
            7 -> {
                val composer = p2 as Composer
                val bannerState = captured as ScanBanner
                // HiddenBanner still opens and closes an empty group, so the slot structure
                // matches the other branches even though nothing is drawn.
                if (bannerState == HiddenBanner) {
                    composer.startReplaceGroup(-708905135)
                    composer.endReplaceGroup()
                } else if (bannerState is MessageErrorBanner) {
                    composer.startReplaceGroup(-708832192)
                    val message = c_2.C(composer, bannerState.messageRes)
                    // Every banner call in this branch passes a zero-radius shape and one action
                    // taken from ScanBannerSingletons; only the banner type, the message and the
                    // action change from branch to branch.
                    feedbackBanner(
                        null, BannerType.Error, message, roundedShape(0),
                        ScanBannerSingletons.messageErrorAction, null, composer, 24624, 33,
                    )
                    composer.endReplaceGroup()
                } else if (bannerState is ScanErrorBanner) {
                    // Scan errors pick their message first through a nested chain, and a single
                    // feedbackBanner call after the chain shows it with the scan error action.
                    composer.startReplaceGroup(-708093741)
                    val error = bannerState.error
                    val message: String
                    // ProductNotFoundError, InactiveProductError, UnknownBarcodeError,
                    // DuplicateScanError and ConnectionError are matched by equality, while
                    // WrongSourceError and DetailedScanError are matched by type because they
                    // carry data.
                    if (error == ProductNotFoundError) {
                        composer.startReplaceGroup(669896383)
                        message = c_2.C(composer, R.string.scan_error_product_not_found)
                        composer.endReplaceGroup()
                    } else if (error is WrongSourceError) {
                        composer.startReplaceGroup(-707923427)
                        // Count and Receiving sources both use the not-in-order message. A Source
                        // value without a case here throws NoWhenBranchMatchedException after
                        // closing its empty group.
                        when (error.source) {
                            Source.List -> {
                                composer.startReplaceGroup(669903105)
                                message = c_2.C(composer, R.string.scan_error_not_in_list)
                                composer.endReplaceGroup()
                            }
                            Source.Count -> {
                                composer.startReplaceGroup(669906150)
                                message = c_2.C(composer, R.string.scan_error_not_in_order)
                                composer.endReplaceGroup()
                            }
                            Source.Receiving -> {
                                composer.startReplaceGroup(669909478)
                                message = c_2.C(composer, R.string.scan_error_not_in_order)
                                composer.endReplaceGroup()
                            }
                            Source.Transfer -> {
                                composer.startReplaceGroup(669912773)
                                message = c_2.C(composer, R.string.scan_error_not_in_transfer)
                                composer.endReplaceGroup()
                            }
                            else -> {
                                composer.startReplaceGroup(669901205)
                                composer.endReplaceGroup()
                                throw NoWhenBranchMatchedException()
                            }
                        }
                        composer.endReplaceGroup()
                    } else if (error == InactiveProductError) {
                        composer.startReplaceGroup(669917858)
                        message = c_2.C(composer, R.string.scan_error_inactive_product)
                        composer.endReplaceGroup()
                    } else if (error == UnknownBarcodeError) {
                        composer.startReplaceGroup(669921279)
                        message = c_2.C(composer, R.string.scan_error_product_not_found)
                        composer.endReplaceGroup()
                    } else if (error == DuplicateScanError) {
                        composer.startReplaceGroup(669924886)
                        message = c_2.C(composer, R.string.scan_error_duplicate)
                        composer.endReplaceGroup()
                    } else if (error is DetailedScanError) {
                        composer.startReplaceGroup(669929579)
                        // The error's detail value fills the single format argument of
                        // scan_error_detail.
                        message = c_2.B(R.string.scan_error_detail, arrayOf<Any?>(error.detail), composer)
                        composer.endReplaceGroup()
                    } else {
                        // ConnectionError is the last error accepted. Any other error type throws
                        // NoWhenBranchMatchedException, and message is only assigned on the
                        // branches that reach the banner.
                        if (error != ConnectionError) {
                            composer.startReplaceGroup(669895283)
                            composer.endReplaceGroup()
                            throw NoWhenBranchMatchedException()
                        }
                        composer.startReplaceGroup(669936681)
                        message = c_2.C(composer, R.string.scan_error_connection)
                        composer.endReplaceGroup()
                    }
                    feedbackBanner(
                        null, BannerType.Error, message, roundedShape(0),
                        ScanBannerSingletons.scanErrorAction, null, composer, 24624, 33,
                    )
                    composer.endReplaceGroup()
                } else if (bannerState is ItemAddedBanner) {
                    composer.startReplaceGroup(-703354802)
                    // The item name fills the format argument of scan_item_added; the updated,
                    // removed, restored and skipped banners below follow the same pattern with
                    // their own strings.
                    val message = c_2.B(R.string.scan_item_added, arrayOf<Any?>(bannerState.name), composer)
                    feedbackBanner(
                        null, BannerType.Success, message, roundedShape(0),
                        ScanBannerSingletons.itemAddedAction, null, composer, 24624, 33,
                    )
                    composer.endReplaceGroup()
                } else if (bannerState is CountSavedBanner) {
                    composer.startReplaceGroup(-702627139)
                    val message = c_2.C(composer, R.string.scan_count_saved)
                    feedbackBanner(
                        null, BannerType.Success, message, roundedShape(0),
                        ScanBannerSingletons.countSavedAction, null, composer, 24624, 33,
                    )
                    composer.endReplaceGroup()
                } else if (bannerState is ItemUpdatedBanner) {
                    composer.startReplaceGroup(-701920959)
                    val message = c_2.B(R.string.scan_item_updated, arrayOf<Any?>(bannerState.name), composer)
                    feedbackBanner(
                        null, BannerType.Success, message, roundedShape(0),
                        ScanBannerSingletons.itemUpdatedAction, null, composer, 24624, 33,
                    )
                    composer.endReplaceGroup()
                } else if (bannerState is ItemsAddedBanner) {
                    composer.startReplaceGroup(-701367423)
                    // Plural text comes from Android resources obtained through LocalContext.
                    // getQuantityString chooses the plural form from count and also passes count
                    // as the first format argument, so counts of 1 and 3 can pick different forms.
                    val resources = composer.consume(LocalContext).resources
                    val count = bannerState.count
                    val quantityString = resources.getQuantityString(2131820545, count, count)
                    feedbackBanner(
                        null, BannerType.Success, quantityString, roundedShape(0),
                        ScanBannerSingletons.itemsAddedAction, null, composer, 24624, 33,
                    )
                    composer.endReplaceGroup()
                } else if (bannerState is ConsignmentItemsBanner) {
                    composer.startReplaceGroup(-700489472)
                    // Only the exact string "PURCHASE" selects the first plural resource; any
                    // other type value, including other capitalisations, takes the second. Both
                    // calls pass count twice, once to choose the form and once as an argument,
                    // with the name as the second argument.
                    val isPurchase = bannerState.type == "PURCHASE"
                    val name = bannerState.name
                    val count = bannerState.count
                    val quantityString: String
                    if (isPurchase) {
                        composer.startReplaceGroup(-700446010)
                        quantityString = composer.consume(LocalContext).resources
                            .getQuantityString(2131820546, count, count, name)
                        composer.endReplaceGroup()
                    } else {
                        composer.startReplaceGroup(-700141466)
                        quantityString = composer.consume(LocalContext).resources
                            .getQuantityString(2131820547, count, count, name)
                        composer.endReplaceGroup()
                    }
                    feedbackBanner(
                        null, BannerType.Success, quantityString, roundedShape(0),
                        ScanBannerSingletons.consignmentItemsAction, null, composer, 24624, 33,
                    )
                    composer.endReplaceGroup()
                } else if (bannerState is ItemRemovedBanner) {
                    composer.startReplaceGroup(-699166330)
                    val message = c_2.B(R.string.scan_item_removed, arrayOf<Any?>(bannerState.name), composer)
                    feedbackBanner(
                        null, BannerType.Success, message, roundedShape(0),
                        ScanBannerSingletons.itemRemovedAction, null, composer, 24624, 33,
                    )
                    composer.endReplaceGroup()
                } else if (bannerState is ItemRestoredBanner) {
                    composer.startReplaceGroup(-698430080)
                    val message = c_2.B(R.string.scan_item_restored, arrayOf<Any?>(bannerState.name), composer)
                    feedbackBanner(
                        null, BannerType.Success, message, roundedShape(0),
                        ScanBannerSingletons.itemRestoredAction, null, composer, 24624, 33,
                    )
                    composer.endReplaceGroup()
                } else if (bannerState == ConnectionErrorBanner) {
                    composer.startReplaceGroup(-697688839)
                    val message = c_2.C(composer, R.string.scan_error_connection)
                    feedbackBanner(
                        null, BannerType.Error, message, roundedShape(0),
                        ScanBannerSingletons.connectionErrorAction, null, composer, 24624, 33,
                    )
                    composer.endReplaceGroup()
                } else if (bannerState is ItemsMovedBanner) {
                    composer.startReplaceGroup(-696965547)
                    val resources = composer.consume(LocalContext).resources
                    val count = bannerState.count
                    // The move target is the second format argument, after count.
                    val quantityString = resources.getQuantityString(2131820557, count, count, bannerState.target)
                    feedbackBanner(
                        null, BannerType.Success, quantityString, roundedShape(0),
                        ScanBannerSingletons.itemsMovedAction, null, composer, 24624, 33,
                    )
                    composer.endReplaceGroup()
                } else {
                    // ItemSkippedBanner is the last expected banner type. Any other ScanBanner
                    // throws NoWhenBranchMatchedException after closing an empty group.
                    if (bannerState !is ItemSkippedBanner) {
                        composer.startReplaceGroup(669880683)
                        composer.endReplaceGroup()
                        throw NoWhenBranchMatchedException()
                    }
                    composer.startReplaceGroup(-696067601)
                    val message = c_2.B(R.string.scan_item_skipped, arrayOf<Any?>(bannerState.name), composer)
                    feedbackBanner(
                        null, BannerType.Success, message, roundedShape(0),
                        ScanBannerSingletons.itemSkippedAction, null, composer, 24624, 33,
                    )
                    composer.endReplaceGroup()
                }
            }
            // Kind 8 shows the selected fulfillment filter's label, uppercased, inside the filter
            // label string. A null selectedFilter fails the cast.
            8 -> {
                val composer = p2 as Composer
                val changed = (p3 as Number).toInt()
                if ((changed and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // Locale.ROOT keeps the uppercased label the same whatever the device
                    // language.
                    val filterLabel = ((captured as FulfillmentListUiState).selectedFilter as FulfillmentFilter).label
                        .uppercase(Locale.ROOT)
                    statusLabel(c_2.B(R.string.fulfillments_filter_label, arrayOf<Any?>(filterLabel), composer), null, composer, 0, 2)
                }
            }
            // Kind 9 shows the transfer name, then a status label only when the status is not
            // OPEN.
            9 -> {
                val composer = p2 as Composer
                val changed = (p3 as Number).toInt()
                if ((changed and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val transfer = captured as TransferListItem
                    labelText(transfer.name, 0, null, 0L, 0, false, null, composer, 0, 126)
                    val openStatus = TransferListStatus.OPEN
                    val status = transfer.status
                    if (status != openStatus) {
                        composer.startReplaceGroup(136359621)
                        val label: String
                        // DRAFT maps to the draft string, and any status without a case here
                        // throws NoWhenBranchMatchedException after closing its empty group.
                        when (status) {
                            TransferListStatus.OPEN -> {
                                composer.startReplaceGroup(-2102386290)
                                label = c_2.C(composer, R.string.transfer_status_open)
                                composer.endReplaceGroup()
                            }
                            TransferListStatus.DRAFT -> {
                                composer.startReplaceGroup(-2102383793)
                                label = c_2.C(composer, R.string.transfer_status_draft)
                                composer.endReplaceGroup()
                            }
                            else -> {
                                composer.startReplaceGroup(-2102387724)
                                composer.endReplaceGroup()
                                throw NoWhenBranchMatchedException()
                            }
                        }
                        composer.endReplaceGroup()
                        // The status label is emitted after the replace group closes, so it sits
                        // in the outer group shared with the name label.
                        statusLabel(label, null, composer, 0, 2)
                    }
                }
            }
            // Kind 10 renders the create action for the captured transfer list view model, using
            // the same remembered-callback pattern as kind 6.
            10 -> {
                val composer = p2 as Composer
                val changed = (p3 as Number).toInt()
                if ((changed and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val label = c_2.C(composer, R.string.scan_action_create)
                    composer.startReplaceGroup(5004770)
                    val viewModel = captured as TransferListViewModel
                    val changedInstance = composer.changedInstance(viewModel)
                    var onClick = composer.rememberedValue()
                    // The callback is rebuilt only when the view model instance changes or on
                    // first composition, so textAction keeps receiving an identical function
                    // object between passes.
                    if (changedInstance || onClick == Composer.Empty) {
                        onClick = TransferListActions(viewModel, 0)
                        composer.updateRememberedValue(onClick)
                    }
                    val function = onClick as () -> Unit
                    composer.endReplaceGroup()
                    textAction(function, label, null, false, false, composer, 0, 60)
                }
            }
            // Kind 11 renders the add action for the captured update order view model, again using
            // the remembered-callback pattern of kind 6.
            11 -> {
                val composer = p2 as Composer
                val changed = (p3 as Number).toInt()
                if ((changed and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val label = c_2.C(composer, R.string.scan_action_add)
                    composer.startReplaceGroup(5004770)
                    val viewModel = captured as UpdateOrderViewModel
                    val changedInstance = composer.changedInstance(viewModel)
                    var onClick = composer.rememberedValue()
                    if (changedInstance || onClick == Composer.Empty) {
                        onClick = UpdateOrderActions(viewModel, 0)
                        composer.updateRememberedValue(onClick)
                    }
                    val function = onClick as () -> Unit
                    composer.endReplaceGroup()
                    textAction(function, label, null, false, false, composer, 0, 60)
                }
            }
            // Kind 12 renders the create action for the captured purchase order view model. Its
            // callback is ActionLambda with selector 26, remembered the same way as in kind 6.
            12 -> {
                val composer = p2 as Composer
                val changed = (p3 as Number).toInt()
                if ((changed and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val label = c_2.C(composer, R.string.scan_action_create)
                    composer.startReplaceGroup(5004770)
                    val viewModel = captured as CreatePurchaseOrderViewModel
                    val changedInstance = composer.changedInstance(viewModel)
                    var onClick = composer.rememberedValue()
                    if (changedInstance || onClick == Composer.Empty) {
                        onClick = ActionLambda(viewModel, 26)
                        composer.updateRememberedValue(onClick)
                    }
                    val function = onClick as () -> Unit
                    composer.endReplaceGroup()
                    textAction(function, label, null, false, false, composer, 0, 60)
                }
            }
            // Kind 13 builds the receive header column from the captured ReceiveViewModel's
            // current headerState value, with one layout for consignments and another for
            // transfers.
            13 -> {
                val composer = p2 as Composer
                val changed = (p3 as Number).toInt()
                if ((changed and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // The column's modifier is built from a theme value obtained through the
                    // composer, combined with x_2.a.
                    val modifier = g_2.e(Modifier, (composer.consume(A_2.a) as y_2).n, x_2.a)
                    val spacing = Spacing.medium
                    val measurePolicy = q_2.a(h_2.g(spacing), columnAlignment, composer, 0)
                    // Emits the column layout node.
                    val keyHash = composer.compoundKeyHash
                    val localMap = composer.currentCompositionLocalMap
                    val materialized = composer.materialize(modifier)
                    val factory = ComposeUiNode.Constructor
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    val setMeasurePolicy = ComposeUiNode.SetMeasurePolicy
                    Updater<ComposeUiNode>(composer).set(measurePolicy, setMeasurePolicy)
                    val setLocals = ComposeUiNode.SetResolvedCompositionLocals
                    Updater<ComposeUiNode>(composer).set(localMap, setLocals)
                    val setKeyHash = ComposeUiNode.SetCompositeKeyHash
                    if (composer.inserting || composer.rememberedValue() != keyHash) {
                        composer.updateRememberedValue(keyHash)
                        composer.apply(keyHash, setKeyHash)
                    }
                    val setModifier = ComposeUiNode.SetModifier
                    Updater<ComposeUiNode>(composer).set(materialized, setModifier)
                    // The header value is read once, and both layouts below use that single
                    // snapshot.
                    val receiveHeader = (captured as ReceiveViewModel).headerState.value
                    if (receiveHeader is ConsignmentReceiveHeader) {
                        composer.startReplaceGroup(1750223725)
                        // Both header layouts apply horizontal padding of spacing and top padding
                        // of spacing to the header, and bottom padding of spacing to the details,
                        // so the content is inset on all four sides.
                        val headerModifier = androidx.compose.foundation.layout.b_2.t(
                            androidx.compose.foundation.layout.b_2.r(Modifier, spacing, 0.0f, 2),
                            0.0f, spacing, 0.0f, 0.0f, 13,
                        )
                        // The consignment header passes null where the transfer header passes its
                        // subtitle, so consignments never show a subtitle line.
                        consignmentHeader(
                            headerModifier, receiveHeader.name, null, receiveHeader.reference,
                            receiveHeader.status, composer, 384,
                        )
                        UiHelpers.EmptyStateText(null, composer, 0, 1)
                        val detailsModifier = androidx.compose.foundation.layout.b_2.t(
                            androidx.compose.foundation.layout.b_2.r(Modifier, spacing, 0.0f, 2),
                            0.0f, 0.0f, 0.0f, spacing, 7,
                        )
                        val createdAt = receiveHeader.createdAt
                        val dueAt = receiveHeader.dueAt
                        // The consignment details take supplier, outlet and the two dates straight
                        // from the header snapshot.
                        consignmentDetails(
                            detailsModifier, receiveHeader.supplier, receiveHeader.outlet, createdAt, dueAt,
                            composer, 0,
                        )
                        composer.endReplaceGroup()
                    } else {
                        // A header that is neither a consignment nor a transfer throws
                        // NoWhenBranchMatchedException after closing an empty group.
                        if (receiveHeader !is TransferReceiveHeader) {
                            composer.startReplaceGroup(-774826603)
                            composer.endReplaceGroup()
                            throw NoWhenBranchMatchedException()
                        }
                        composer.startReplaceGroup(1751370043)
                        val headerModifier = androidx.compose.foundation.layout.b_2.t(
                            androidx.compose.foundation.layout.b_2.r(Modifier, spacing, 0.0f, 2),
                            0.0f, spacing, 0.0f, 0.0f, 13,
                        )
                        val name = receiveHeader.name
                        val reference = receiveHeader.reference
                        val status = receiveHeader.status
                        consignmentHeader(headerModifier, name, receiveHeader.subtitle, reference, status, composer, 0)
                        UiHelpers.EmptyStateText(null, composer, 0, 1)
                        val rowModifier = androidx.compose.foundation.layout.b_2.t(
                            androidx.compose.foundation.layout.b_2.r(o0_2.c(Modifier, 1.0f), spacing, 0.0f, 2),
                            0.0f, 0.0f, 0.0f, spacing, 7,
                        )
                        // This row uses h_2.a as its arrangement; the gap between caption and
                        // outlet name comes from the separate spacing-sized call placed between
                        // them.
                        val rowPolicy = k0_2.a(h_2.a, rowAlignment, composer, 0)
                        // Emits the outlet row layout node.
                        val rowKeyHash = composer.compoundKeyHash
                        val rowLocalMap = composer.currentCompositionLocalMap
                        val rowMaterialized = composer.materialize(rowModifier)
                        // The outlet row reuses the outer column's factory and setters, with its
                        // own key hash and locals.
                        composer.startReusableNode()
                        if (composer.inserting) {
                            composer.createNode(factory)
                        } else {
                            composer.useNode()
                        }
                        Updater<ComposeUiNode>(composer).set(rowPolicy, setMeasurePolicy)
                        Updater<ComposeUiNode>(composer).set(rowLocalMap, setLocals)
                        if (composer.inserting || composer.rememberedValue() != rowKeyHash) {
                            composer.updateRememberedValue(rowKeyHash)
                            composer.apply(rowKeyHash, setKeyHash)
                        }
                        Updater<ComposeUiNode>(composer).set(rowMaterialized, setModifier)
                        // The colon is appended in code, as in kind 3, so the resource holds only
                        // the word.
                        labelText(c_2.C(composer, R.string.receive_header_outlet) + ":", 0, null, 0L, 0, false, null, composer, 196608, 94)
                        androidx.compose.foundation.layout.b_2.e(composer, o0_2.q(Modifier, spacing))
                        valueText(receiveHeader.outletName, 0, null, 0L, false, null, composer, 24576, 46)
                        // Closes the outlet row before the replace group ends; the outer column
                        // itself is closed after both layouts.
                        composer.endNode()
                        composer.endReplaceGroup()
                    }
                    // Closes the column opened at the top of this branch, after whichever header
                    // layout ran.
                    composer.endNode()
                }
            }
            // Kind 14 shows the camera preview inside the scaffold padding and wires up the
            // barcode and error callbacks.
            14 -> {
                val paddingValues = p1 as PaddingValues
                val composer = p2 as Composer
                val changed = (p3 as Number).toInt()
                // Uses the same padding-driven dirty calculation and 0x13 skip test as kind 0.
                val dirty = if ((changed and 6) == 0) changed or (if (composer.changed(paddingValues)) 4 else 2) else changed
                if ((dirty and 0x13) == 18 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val modifier = androidx.compose.foundation.layout.b_2.o(Modifier, paddingValues)
                    composer.startReplaceGroup(5004770)
                    val activity = captured as FullscreenScanActivity
                    val changedInstance = composer.changedInstance(activity)
                    var barcodeCallback = composer.rememberedValue()
                    // The barcode callback is keyed on the activity instance. A new activity
                    // object yields a new BarcodeCallback, while recompositions with the same
                    // activity reuse the stored one.
                    if (changedInstance || barcodeCallback == Composer.Empty) {
                        barcodeCallback = BarcodeCallback(activity, 1)
                        composer.updateRememberedValue(barcodeCallback)
                    }
                    val onBarcodeScanned = barcodeCallback as (Any?) -> Unit
                    composer.endReplaceGroup()
                    // The error callback has no key. It is created on first composition and the
                    // same instance is kept for as long as this slot lives, so
                    // CustomerDetailsLambda(20) is built at most once per composition position.
                    composer.startReplaceGroup(1849434622)
                    var errorCallback = composer.rememberedValue()
                    if (errorCallback == Composer.Empty) {
                        errorCallback = CustomerDetailsLambda(20)
                        composer.updateRememberedValue(errorCallback)
                    }
                    val onError = errorCallback as (Any?) -> Unit
                    composer.endReplaceGroup()
                    // ComposeCameraPreview runs through invokeComposable with both remembered
                    // callbacks and the padded modifier.
                    invokeComposable(composer) { ComposeCameraPreview(onBarcodeScanned, onError, true, modifier, true) }
                }
            }
            // Kind 15 picks the header label text from the captured HeaderState's title.
            15 -> {
                val composer = p2 as Composer
                val changed = (p3 as Number).toInt()
                if ((changed and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val headerState = captured as HeaderState
                    val title = headerState.title
                    // DefaultTitle shows the fixed all-products string, CustomTitle shows its own
                    // text, and any other title type throws after closing an empty group.
                    if (title is DefaultTitle) {
                        composer.startReplaceGroup(770870409)
                        labelText(c_2.C(composer, R.string.count_products_all), 0, null, 0L, 0, false, null, composer, 0, 126)
                        composer.endReplaceGroup()
                    } else {
                        if (title !is CustomTitle) {
                            composer.startReplaceGroup(1825979680)
                            composer.endReplaceGroup()
                            throw NoWhenBranchMatchedException()
                        }
                        composer.startReplaceGroup(771046458)
                        labelText(title.text, 0, null, 0L, 0, false, null, composer, 0, 126)
                        composer.endReplaceGroup()
                    }
                }
            }
            // Kind 16 draws a heading from the outlet key of the captured map entry, followed by
            // an EmptyStateText. The entry's value is never read.
            16 -> {
                val composer = p2 as Composer
                val changed = (p3 as Number).toInt()
                if ((changed and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val entry = captured as Map.Entry<Outlet, *>
                    invokeComposable(composer) { Heading(entry.key.name) }
                    UiHelpers.EmptyStateText(null, composer, 0, 1)
                }
            }
            // Kind 17 shows the captured amount formatted as currency.
            17 -> {
                val composer = p2 as Composer
                val changed = (p3 as Number).toInt()
                if ((changed and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // The currency symbol comes from the default locale's NumberFormat on every
                    // composition, not from the amount, so changing the device locale changes the
                    // symbol. When that locale has no currency, orEmpty keeps the null from
                    // reaching formatCurrency.
                    val amountText = (captured as BigDecimal).formatCurrency(java.text.NumberFormat.getCurrencyInstance().currency?.symbol.orEmpty())
                    val colorScheme = composer.consume(A_2.a) as y_2
                    // The text color is taken from the current color scheme, and the text gets
                    // extra-small padding on every side.
                    valueText(
                        amountText, 0, null, colorScheme.p, false,
                        androidx.compose.foundation.layout.b_2.p(Modifier, Spacing.extraSmall),
                        composer, 0, 22,
                    )
                }
            }
            // Kind 18 is built only by the secondary constructor, as badge content for kind 19.
            18 -> {
                val composer = p2 as Composer
                val changed = (p3 as Number).toInt()
                if ((changed and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // Only null-checks the badge; the badge has no content.
                    captured as NavigationBadge
                }
            }
            // Kind 19 draws a badge only when the captured navigation item has one; with no badge
            // it emits nothing.
            19 -> {
                val composer = p2 as Composer
                val changed = (p3 as Number).toInt()
                if ((changed and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val item = captured as NavigationItem
                    val badge = item.badge
                    if (badge != null) {
                        val containerColor = (composer.consume(A_2.a) as y_2).w
                        val offset = Spacing.small
                        // The badge is offset by Spacing.small horizontally and by the negative of
                        // that value vertically. Its content is a kind 18 ScanScreenLambda holding
                        // the badge, and its container color comes from the current color scheme.
                        k_2.a(
                            androidx.compose.foundation.layout.b_2.n(offset, -offset),
                            containerColor,
                            0L,
                            androidx.compose.runtime.internal.b_2.e(1933268026, ScanScreenLambda(badge, item), composer),
                            composer,
                            3078,
                            4,
                        )
                    }
                }
            }
            else -> {
                // Every kind not listed above, including negative values, lands here and casts
                // captured to DatePickerState.
                val composer = p2 as Composer
                // The fallback branch uses the same bit 0 and bit 4 skip test as the other
                // parameterless kinds.
                val changed = (p3 as Number).toInt()
                if ((changed and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // Only top padding of Spacing.small is applied; the other three sides stay
                    // zero.
                    val modifier = androidx.compose.foundation.layout.b_2.t(Modifier, 0.0f, Spacing.small, 0.0f, 0.0f, 13)
                    val colors = T_2.c((composer.consume(A_2.a) as y_2).p, composer)
                    // The captured DatePickerState is shown with colors computed from the current
                    // color scheme. If captured is any other type, the cast throws.
                    Y_2.b(captured as DatePickerState, modifier, null, null, null, false, colors, composer, 199728, 20)
                }
            }
        }
    }
}
