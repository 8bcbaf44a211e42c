/*
 * Implements a three-argument composable lambda whose body is chosen by kind. Kinds 0 through 13
 * each have their own branch, and any other value takes the default row. The branches cover sale
 * detail options, several app-bar text actions, outlet and menu lists, order selection, a paged
 * list, register selection, a titled section and two summary rows. invoke receives an optional
 * first argument, the Composer and a changed bitmask. Each branch first decides whether it may
 * skip, then emits layout nodes and remembered callbacks built from the captured first, second and
 * third values. Those values are typed per kind only by casts, so every kind must be paired with
 * the argument types its branch expects.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package com.mitenex.saleshistory.ui.details

import com.garbenia.scanner.R
import io.ktor.util.pipeline.b
import androidx.compose.ui.Modifier
import androidx.compose.foundation.layout.k0_2
import androidx.compose.foundation.layout.o0_2
import androidx.compose.foundation.layout.q_2
import androidx.compose.foundation.layout.w0_2
import androidx.compose.material3.A_2
import androidx.compose.material3.y_2
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import androidx.compose.runtime.MutableState
import androidx.compose.ui.graphics.x_2
import androidx.compose.ui.o_2
import androidx.compose.ui.platform.f0_2
import androidx.paging.LoadState

import appbar.ActionIcons
import appbar.AppBarActions
import appicons.AppIcons
import apptheme.AppTheme
import apptheme.Spacing
import callbacklambdas.CallbackWrapper
import com.mitenex.saleshistory.ui.filters.LoadedFilterState
import com.mitenex.saleshistory.ui.filters.SaleFiltersViewModel
import com.garbenia.scanner.features.jalderel.catalog.CatalogCallback
import com.garbenia.scanner.features.jalderel.catalog.CatalogViewModel
import com.garbenia.scanner.features.count.ui.create.CreateCountCallback
import com.garbenia.scanner.features.fulfillments.ui.list.FulfillmentListViewModel
import com.garbenia.scanner.features.fulfillments.ui.list.OutletSelectionState
import com.garbenia.scanner.features.fulfillments.ui.list.PagedItemsContent
import com.garbenia.scanner.features.fulfillments.ui.transfers.PackingActions
import com.garbenia.scanner.features.fulfillments.ui.transfers.TransferDetails
import com.garbenia.scanner.features.fulfillments.ui.transfers.TransferViewModel
import com.garbenia.scanner.features.fulfillments.ui.transfers.edit.EditTransferViewModel
import com.garbenia.scanner.features.inventory.variant.VariantComponents
import com.garbenia.scanner.features.inventory.variant.VariantDetails
import com.garbenia.scanner.features.lists.ui.list.ListActionCallback
import com.garbenia.scanner.features.lists.ui.list.ListsViewModel
import com.garbenia.scanner.features.lists.ui.updateorder.UpdateOrderState
import com.garbenia.scanner.features.purchaseorder.select.SelectOrderComponents
import com.garbenia.scanner.features.purchaseorder.select.SelectOrderViewModel
import com.garbenia.scanner.features.receive.ui.list.ReceiveListCallback
import com.garbenia.scanner.features.sell.domain.SerializerDescriptorSupplier
import com.garbenia.scanner.features.sell.ui.components.MenuOption
import com.garbenia.scanner.features.sell.ui.components.MenuOptionContent
import com.garbenia.scanner.features.sell.ui.registerSelection.RegisterSelectionError
import com.garbenia.scanner.features.sell.ui.registerSelection.RegisterSelectionIdle
import com.garbenia.scanner.features.sell.ui.registerSelection.RegisterSelectionLoaded
import com.garbenia.scanner.features.sell.ui.registerSelection.RegisterSelectionScreenKt
import com.garbenia.scanner.features.sell.ui.registerSelection.RegisterSelectionState
import composegroups.GroupOutlines
import composenodes.NodeOutlines
import androidx.compose.ui.unit.Density
import iconspecs.IconSpec
import labels.DisplayLabel
import listitems.OrderItemsContent
import messages.MessageScreens
import saledetails.SaleDetailsUiState
import texts.Texts
import uilambdas.IndexedCallback
import uilambdas.IndexedContent

import kotlinx.collections.immutable.ImmutableList

/**
 * Composable content lambdas of several screens, chosen by [kind].
 */
@Suppress("UNCHECKED_CAST")
class ComposeContentLambda(
    @JvmField val first: Any?,
    @JvmField val kind: Int,
    @JvmField val second: Any?,
    @JvmField val third: Any?
) : Function3<Any?, Any?, Any?, Any?> {

    /**
     * Takes the same four values with the parameters ordered first, third, second, kind and with
     * third typed as a function. It forwards them to the primary constructor, which stores them as
     * given.
     */
    constructor(first: Any?, third: Function<*>, second: Any?, kind: Int) : this(first, kind, second, third)

    /**
     * Builds a kind 8 instance. The MutableState becomes first and is read as an UpdateOrderState.
     * The Function0 becomes second, the action of the empty-orders message. The
     * SelectOrderViewModel becomes third, which keys and feeds the order list content.
     */
    constructor(second: Function0<*>, first: MutableState<*>, third: SelectOrderViewModel) : this(first, 8, second, third)

    /**
     * Builds a kind 5 instance. The EditTransferViewModel becomes first. The MutableState becomes
     * second and must hold an ImmutableList, whose emptiness disables the action. The Function1
     * becomes third, the save callback passed into the remembered click handler.
     */
    constructor(third: Function1<*, *>, first: EditTransferViewModel, second: MutableState<*>) : this(first, 5, second, third)

    /**
     * Body for kind 13: an outer row holding a column and then a trailing accent-tinted element.
     * The column holds a title row (second, then third when non-null), followed by first when it
     * is non-empty. first and second must be non-null Strings, because the casts throw on null.
     * third may be null. p1 is ignored, and the method returns Unit like every branch of invoke.
     */
    private fun summaryButtonContent(p1: Any?, p2: Any?, p3: Any?): Any? {
        val composer = p2 as Composer
        val changed = (p3 as Number).toInt()
        // Skip test shared by every branch that ignores p1. It skips only when bit 0x10 is set,
        // bit 0x01 is clear and the composer reports skipping. Example: changed = 16 gives 16 and
        // 0x11 = 16, so it may skip. changed = 17 gives 17, so the content is emitted again.
        if ((changed and 0x11) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            val modifierCompanion = o_2.a
            val rowModifier = o0_2.c(modifierCompanion, 1.0f)
            // Every layout node here follows the same order. Build the measure policy, read
            // compoundKeyHash and the current locals, then open the node with startReusableNode.
            // createNode runs only while inserting, because on recomposition the node already
            // exists in the slot table and useNode reuses it. After that the policy, the locals,
            // the key hash and the modifier are applied.
            val rowPolicy = k0_2.a(androidx.compose.foundation.layout.h_2.g, androidx.compose.ui.d_2.k, composer, 54)
            val rowKeyHash = composer.compoundKeyHash
            val rowLocalMap = composer.currentCompositionLocalMap
            val rowNodeModifier = androidx.compose.ui.a_2.c(composer, rowModifier)
            val factory = androidx.compose.ui.node.g_2.b
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(factory)
            } else {
                composer.useNode()
            }
            val setMeasurePolicy = androidx.compose.ui.node.g_2.f
            androidx.compose.runtime.b_2.t(composer, rowPolicy, setMeasurePolicy)
            val setLocalMap = androidx.compose.ui.node.g_2.e
            androidx.compose.runtime.b_2.t(composer, rowLocalMap, setLocalMap)
            val setKeyHash = androidx.compose.ui.node.g_2.g
            // The key hash is written only on first insertion or when the value remembered in the
            // next slot differs. This way an unchanged node is not rewritten on every
            // recomposition.
            if (composer.inserting || composer.rememberedValue() != rowKeyHash) {
                NodeOutlines.updateCompositeKeyHash(rowKeyHash, composer, rowKeyHash, setKeyHash)
            }
            val setModifier = androidx.compose.ui.node.g_2.d
            androidx.compose.runtime.b_2.t(composer, rowNodeModifier, setModifier)
            // Column nested inside the outer row. It closes after the optional caption, before the
            // trailing element is emitted.
            val columnPolicy = q_2.a(androidx.compose.foundation.layout.h_2.c, androidx.compose.ui.d_2.m, composer, 0)
            val columnKeyHash = composer.compoundKeyHash
            val columnLocalMap = composer.currentCompositionLocalMap
            val columnNodeModifier = androidx.compose.ui.a_2.c(composer, modifierCompanion)
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(factory)
            } else {
                composer.useNode()
            }
            androidx.compose.runtime.b_2.t(composer, columnPolicy, setMeasurePolicy)
            androidx.compose.runtime.b_2.t(composer, columnLocalMap, setLocalMap)
            if (composer.inserting || composer.rememberedValue() != columnKeyHash) {
                NodeOutlines.updateCompositeKeyHash(columnKeyHash, composer, columnKeyHash, setKeyHash)
            }
            androidx.compose.runtime.b_2.t(composer, columnNodeModifier, setModifier)
            // Inner title row spaced by Spacing.spaceSmall. It holds the text from second and then
            // the optional third.
            val titleRowPolicy = k0_2.a(androidx.compose.foundation.layout.h_2.g(Spacing.spaceSmall), androidx.compose.ui.d_2.j, composer,
                    6)
            val titleRowKeyHash = composer.compoundKeyHash
            val titleRowLocalMap = composer.currentCompositionLocalMap
            val titleRowNodeModifier = androidx.compose.ui.a_2.c(composer, modifierCompanion)
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(factory)
            } else {
                composer.useNode()
            }
            androidx.compose.runtime.b_2.t(composer, titleRowPolicy, setMeasurePolicy)
            androidx.compose.runtime.b_2.t(composer, titleRowLocalMap, setLocalMap)
            if (composer.inserting || composer.rememberedValue() != titleRowKeyHash) {
                NodeOutlines.updateCompositeKeyHash(titleRowKeyHash, composer, titleRowKeyHash, setKeyHash)
            }
            androidx.compose.runtime.b_2.t(composer, titleRowNodeModifier, setModifier)
            // second is cast to a non-null String here, so a null second throws during
            // composition.
            Texts.BodyText(second as String, 0, null, 0L, false, modifierCompanion, composer, 196608, 30)
            // The optional subtitle sits in its own replace group. Whether or not it is shown, the
            // slots of the content after it keep the same positions.
            composer.startReplaceGroup(-2026472344)
            val subtitle = third as String?
            if (subtitle != null) {
                Texts.BodyText(subtitle, 0, null, 0L, false, modifierCompanion, composer, 196608, 30)
            }
            composer.endReplaceGroup()
            // This endNode closes the title row. The next one closes the column and the last one
            // closes the outer row, so each startReusableNode above is matched exactly once.
            composer.endNode()
            composer.startReplaceGroup(514705016)
            val caption = first as String
            // An empty caption emits no text. The group around it is still opened and closed, so
            // empty and non-empty captions occupy the same group structure.
            if (caption.length > 0) {
                Texts.BodyText(caption, 0, null, 0L, false, null, composer, 0, 62)
            }
            composer.endReplaceGroup()
            composer.endNode()
            // Trailing element in the outer row. It is built from the given drawable resource id
            // and passed to l0_2.a with the theme's accent color, after the column has been
            // closed.
            androidx.compose.material3.l0_2.a(androidx.datastore.preferences.a_2.B(2131230927, 0, composer), null, null,
                    AppTheme.colors(composer).accent, composer, 48, 4)
            composer.endNode()
        }
        return Unit
    }

    /**
     * Dispatches on kind. Only kinds 8 and 11 read p1, as PaddingValues. p2 must be the Composer
     * and p3 a Number carrying the changed bits, or the casts throw. The two alignments and the
     * modifier companion are read once up front and shared by the branches that lay out rows and
     * columns. Kind 13 returns straight from its own method, and every other branch falls through
     * to the shared return of Unit.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        val verticalAlignment = androidx.compose.ui.d_2.k
        val horizontalAlignment = androidx.compose.ui.d_2.m
        val modifierCompanion = o_2.a
        when (kind) {
            // Sale details options: a column padded at the bottom by an inset converted to Dp. It
            // holds an optional link to the original sale and, always, a view-changes option.
            0 -> {
                val composer = p2 as Composer
                val changed = (p3 as Number).toInt()
                if ((changed and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val insets = w0_2.e(composer)
                    val localDensity = f0_2.h
                    // The value consumed from f0_2.h is cast to Density and turns the inset into
                    // Dp. The resulting bottom padding is passed into the column's modifier.
                    val bottomInset = (composer.consume(localDensity) as Density).toDp(insets.e.e().d)
                    val modifier = o0_2.c(androidx.compose.foundation.layout.b_2.t(modifierCompanion, 0.0f, 0.0f, 0.0f, bottomInset, 7),
                            1.0f)
                    val columnPolicy = q_2.a(androidx.compose.foundation.layout.h_2.c, horizontalAlignment, composer, 0)
                    val keyHash = composer.compoundKeyHash
                    val localMap = composer.currentCompositionLocalMap
                    val nodeModifier = androidx.compose.ui.a_2.c(composer, modifier)
                    val factory = androidx.compose.ui.node.g_2.b
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    androidx.compose.runtime.b_2.t(composer, columnPolicy, androidx.compose.ui.node.g_2.f)
                    androidx.compose.runtime.b_2.t(composer, localMap, androidx.compose.ui.node.g_2.e)
                    val setKeyHash = androidx.compose.ui.node.g_2.g
                    if (composer.inserting || composer.rememberedValue() != keyHash) {
                        NodeOutlines.updateCompositeKeyHash(keyHash, composer, keyHash, setKeyHash)
                    }
                    androidx.compose.runtime.b_2.t(composer, nodeModifier, androidx.compose.ui.node.g_2.d)
                    // first must be a SaleDetailsUiState. Only its sale is read, to decide whether
                    // the original-sale option is shown.
                    val sale = (first as SaleDetailsUiState).sale
                    composer.startReplaceGroup(-726792174)
                    val reference = sale.reference
                    // The original-sale option appears only when the sale has a reference. A null
                    // reference leaves the surrounding replace group empty, so the changes option
                    // below keeps its slots.
                    if (reference != null) {
                        val label = com.google.common.util.concurrent.c_2.C(composer, R.string.sales_history_details_view_original_sale)
                        val optionModifier = o0_2.c(modifierCompanion, 1.0f)
                        composer.startReplaceGroup(845563934)
                        val onReference = third as Function1<*, *>
                        // The callback is keyed on onReference and reference. If either changed,
                        // or the slot still holds Composer.Empty on first composition, a new
                        // IndexedCallback is built and stored. Otherwise the stored one is reused,
                        // and the clickable modifier receives the same instance.
                        val invalid = composer.changed(onReference) or composer.changed(reference)
                        var onClick = composer.rememberedValue()
                        if (invalid || onClick === Composer.Empty) {
                            onClick = IndexedCallback(5, onReference, reference)
                            composer.updateRememberedValue(onClick)
                        }
                        composer.endReplaceGroup()
                        Texts.BodyText(label, 0, null, 0L, false,
                                androidx.compose.foundation.layout.b_2.p(androidx.compose.foundation.l_2.c(optionModifier,
                                false, null, onClick as Function0<Unit>, 7), Spacing.spaceLarge), composer, 0, 30)
                    }
                    composer.endReplaceGroup()
                    val label = com.google.common.util.concurrent.c_2.C(composer, R.string.sales_history_details_view_changes)
                    val optionModifier = o0_2.c(modifierCompanion, 1.0f)
                    composer.startReplaceGroup(-726762207)
                    val onOption = second as Function0<*>
                    // The changes option's callback is keyed only on second. A different onOption
                    // rebuilds the CallbackWrapper, and an equal one reuses the remembered
                    // wrapper.
                    val invalid = composer.changed(onOption)
                    var onClick = composer.rememberedValue()
                    if (invalid || onClick === Composer.Empty) {
                        onClick = CallbackWrapper(onOption, 11)
                        composer.updateRememberedValue(onClick)
                    }
                    composer.endReplaceGroup()
                    Texts.BodyText(label, 0, null, 0L, false,
                            androidx.compose.foundation.layout.b_2.p(androidx.compose.foundation.l_2.c(optionModifier,
                            false, null, onClick as Function0<Unit>, 7), Spacing.spaceLarge), composer, 0, 30)
                    // Closes the column opened for this branch. It must stay paired with the
                    // startReusableNode above.
                    composer.endNode()
                }
            }
            // Apply action for the filter screen. It is emitted only while the state in third
            // holds a LoadedFilterState, and any other state emits nothing for this branch.
            1 -> {
                val composer = p2 as Composer
                val changed = (p3 as Number).toInt()
                if ((changed and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else if ((third as MutableState<*>).value is LoadedFilterState) {
                    composer.startReplaceGroup(1734526674)
                    val viewModel = first as SaleFiltersViewModel
                    // changedInstance compares the view model by identity, while changed compares
                    // onApply by equality. Either result invalidates the remembered
                    // IndexedCallback built from both.
                    val viewModelChanged = composer.changedInstance(viewModel)
                    val onApply = second as Function0<*>
                    val invalid = viewModelChanged or composer.changed(onApply)
                    var onClick = composer.rememberedValue()
                    if (invalid || onClick === Composer.Empty) {
                        onClick = IndexedCallback(6, viewModel, onApply)
                        composer.updateRememberedValue(onClick)
                    }
                    composer.endReplaceGroup()
                    AppBarActions.TextAction(onClick as Function0<Unit>, com.google.common.util.concurrent.c_2.C(composer, 2131952496), null, false, false,
                            composer, 0, 60)
                }
            }
            // Catalog selection action. Its enabled flag is read from the State in second, which
            // must hold a Boolean or the cast throws.
            2 -> {
                val composer = p2 as Composer
                val changed = (p3 as Number).toInt()
                if ((changed and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val label = com.google.common.util.concurrent.c_2.C(composer, 2131952489)
                    val isEnabled = (second as State<Any?>).value as Boolean
                    composer.startReplaceGroup(-1633490746)
                    val viewModel = first as CatalogViewModel
                    val viewModelChanged = composer.changedInstance(viewModel)
                    val onSelect = third as Function1<*, *>
                    val invalid = viewModelChanged or composer.changed(onSelect)
                    var onClick = composer.rememberedValue()
                    if (invalid || onClick === Composer.Empty) {
                        // The CatalogCallback is rebuilt only when the view model instance or
                        // onSelect changes. Otherwise the remembered instance is passed to the
                        // text action again.
                        onClick = CatalogCallback(viewModel, onSelect, 0)
                        composer.updateRememberedValue(onClick)
                    }
                    composer.endReplaceGroup()
                    AppBarActions.TextAction(onClick as Function0<Unit>, label, null, isEnabled, false, composer, 0, 52)
                }
            }
            // Outlet picker: one item for each outlet in the OutletSelectionState held by first.
            // The selected outlet gets the theme highlight color, and the others get the p color
            // of the y_2 consumed from A_2.a.
            3 -> {
                val composer = p2 as Composer
                val changed = (p3 as Number).toInt()
                if ((changed and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val selection = first as MutableState<*>
                    for (outlet in (selection.value as OutletSelectionState).outlets) {
                        val outletId = outlet.id
                        val selectedOutlet = (selection.value as OutletSelectionState).selectedOutlet
                        val background: Long
                        // The selected id is compared per outlet. When nothing is selected,
                        // selectedOutlet?.id is null, so only an outlet whose own id is null would
                        // match.
                        if (outletId == selectedOutlet?.id) {
                            // Each colour branch has its own replace group key. Switching an
                            // outlet between selected and unselected therefore swaps groups
                            // instead of reusing the other branch's slots.
                            composer.startReplaceGroup(-1609963517)
                            background = AppTheme.colors(composer).highlight
                            composer.endReplaceGroup()
                        } else {
                            composer.startReplaceGroup(-1609814934)
                            background = (composer.consume(A_2.a) as y_2).p
                            composer.endReplaceGroup()
                        }
                        // The chosen colour is passed to r_2.b together with 0.35f, and the result
                        // goes into the item modifier together with x_2.a.
                        val itemModifier = androidx.compose.foundation.g_2.e(modifierCompanion,
                                androidx.compose.ui.graphics.r_2.b(0.35f, background), x_2.a)
                        // The item's text content is built from IndexedContent(outlet, 6) under a
                        // fixed lambda key, so each item gets content bound to its own outlet.
                        val itemText = androidx.compose.runtime.internal.b_2.e(-2004727553,
                                IndexedContent(outlet, 6), composer)
                        composer.startReplaceGroup(-1746271574)
                        val viewModel = second as FulfillmentListViewModel
                        // The per-outlet callback is keyed on the view model and the outlet. The
                        // MutableState in third is handed to the callback but is not a key.
                        val invalid = composer.changedInstance(viewModel) or composer.changed(outlet)
                        var onClick = composer.rememberedValue()
                        if (invalid || onClick === Composer.Empty) {
                            onClick = androidx.room.a_2(viewModel, 7, outlet, third as MutableState<*>)
                            composer.updateRememberedValue(onClick)
                        }
                        composer.endReplaceGroup()
                        androidx.compose.material3.f_2.b(itemText, onClick as Function0<Unit>, itemModifier, null, null, false, null, null,
                                null, composer, 6, 504)
                    }
                }
            }
            // Done action for packing a transfer. It is enabled by the line items and shows
            // loading from the Boolean in third.
            4 -> {
                val composer = p2 as Composer
                val changed = (p3 as Number).toInt()
                if ((changed and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val label = com.google.common.util.concurrent.c_2.C(composer, R.string.action_done)
                    val transfer = first as TransferDetails?
                    val lineItems = transfer?.lineItems
                    // Worked cases: a null transfer or null lineItems gives true, an empty list
                    // gives false and a list with one item gives true. A transfer that has not
                    // loaded yet therefore leaves the action enabled.
                    val isEnabled = if (lineItems != null) !lineItems.isEmpty() else true
                    val isLoading = (third as MutableState<*>).value as Boolean
                    composer.startReplaceGroup(5004770)
                    val viewModel = second as TransferViewModel
                    val invalid = composer.changedInstance(viewModel)
                    var onClick = composer.rememberedValue()
                    if (invalid || onClick === Composer.Empty) {
                        // PackingActions is keyed only on the view model instance. The enabled and
                        // loading flags are passed to the action directly and do not rebuild it.
                        onClick = PackingActions(viewModel, 0)
                        composer.updateRememberedValue(onClick)
                    }
                    composer.endReplaceGroup()
                    AppBarActions.TextAction(onClick as Function0<Unit>, label, null, isEnabled, isLoading, composer, 0, 36)
                }
            }
            // Save action for editing a transfer. It is enabled only while the ImmutableList in
            // second has at least one element.
            5 -> {
                val composer = p2 as Composer
                val changed = (p3 as Number).toInt()
                if ((changed and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val label = com.google.common.util.concurrent.c_2.C(composer, 2131951810)
                    val hasItems = !((second as MutableState<*>).value as ImmutableList<*>).isEmpty()
                    composer.startReplaceGroup(-1633490746)
                    val onSave = third as Function1<*, *>
                    val onSaveChanged = composer.changed(onSave)
                    val viewModel = first as EditTransferViewModel
                    val invalid = onSaveChanged or composer.changedInstance(viewModel)
                    var onClick = composer.rememberedValue()
                    if (invalid || onClick === Composer.Empty) {
                        // Rebuilt when onSave changes by equality or when the view model changes
                        // by identity. Otherwise the remembered IndexedCallback is reused.
                        onClick = IndexedCallback(22, onSave, viewModel)
                        composer.updateRememberedValue(onClick)
                    }
                    composer.endReplaceGroup()
                    AppBarActions.TextAction(onClick as Function0<Unit>, label, null, hasItems, false, composer, 0, 52)
                }
            }
            // Variant attributes. It passes first as VariantDetails, the ImmutableList held by
            // third and second as a two-argument callback, and it remembers nothing itself.
            6 -> {
                val composer = p2 as Composer
                val changed = (p3 as Number).toInt()
                if ((changed and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val attributes = (third as MutableState<*>).value as ImmutableList<*>
                    VariantComponents.VariantAttributes(first as VariantDetails,
                            attributes, second as Function2<Any?, Any?, Unit>, composer, 0)
                }
            }
            // Create-list row. It is emitted only while the MutableState in third holds true, and
            // any other value emits nothing.
            7 -> {
                val composer = p2 as Composer
                val changed = (p3 as Number).toInt()
                if ((changed and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else if ((third as MutableState<*>).value as Boolean) {
                    composer.startReplaceGroup(-1633490746)
                    val viewModel = first as ListsViewModel
                    val viewModelChanged = composer.changedInstance(viewModel)
                    val listId = second as String
                    val invalid = viewModelChanged or composer.changed(listId)
                    var onClick = composer.rememberedValue()
                    if (invalid || onClick === Composer.Empty) {
                        // ListActionCallback is keyed on the view model instance and the list id
                        // in second. A new id rebuilds it, so the click acts on the current list.
                        onClick = ListActionCallback(viewModel, listId)
                        composer.updateRememberedValue(onClick)
                    }
                    composer.endReplaceGroup()
                    val modifier = androidx.compose.foundation.layout.b_2.p(androidx.compose.foundation.l_2.c(modifierCompanion,
                            false, null, onClick as Function0<Unit>, 7), Spacing.spaceLarge)
                    // The row is spaced by Spacing.spaceMedium. Its modifier is the clickable,
                    // spaceLarge-padded one built above, and it holds the action icon followed by
                    // the create-list label.
                    val rowPolicy = k0_2.a(androidx.compose.foundation.layout.h_2.g(Spacing.spaceMedium), verticalAlignment, composer, 48)
                    val keyHash = composer.compoundKeyHash
                    val localMap = composer.currentCompositionLocalMap
                    val nodeModifier = androidx.compose.ui.a_2.c(composer, modifier)
                    val factory = androidx.compose.ui.node.g_2.b
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    androidx.compose.runtime.b_2.t(composer, rowPolicy, androidx.compose.ui.node.g_2.f)
                    androidx.compose.runtime.b_2.t(composer, localMap, androidx.compose.ui.node.g_2.e)
                    val setKeyHash = androidx.compose.ui.node.g_2.g
                    if (composer.inserting || composer.rememberedValue() != keyHash) {
                        NodeOutlines.updateCompositeKeyHash(keyHash, composer, keyHash, setKeyHash)
                    }
                    androidx.compose.runtime.b_2.t(composer, nodeModifier, androidx.compose.ui.node.g_2.d)
                    ActionIcons.ActionIcon(AppIcons.actionIcon, null, null, 0L, composer, 0, 14)
                    Texts.LabelText(com.google.common.util.concurrent.c_2.C(composer, R.string.create_list), 0, null,
                            (composer.consume(A_2.a) as y_2).a, 0, false, null, composer, 0, 118)
                    composer.endNode()
                }
            }
            // Order selection content placed inside the caller's padding. It shows loading, an
            // error, an empty message or the order list.
            8 -> {
                val paddingValues = p1 as androidx.compose.foundation.layout.PaddingValues
                val composer = p2 as Composer
                val changed = (p3 as Number).toInt()
                // If the caller left bits 1 and 2 unset, the branch asks the composer whether
                // paddingValues changed and ORs in 4 (changed) or 2 (same). Example: changed = 16
                // with the same padding gives 18, and 18 and 0x13 = 18, so it may skip. A
                // different padding gives 20, and 20 and 0x13 = 16, so it recomposes.
                val dirty = if ((changed and 6) == 0) changed or (if (composer.changed(paddingValues)) 4 else 2) else changed
                if ((dirty and 0x13) == 18 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val state = first as MutableState<*>
                    // The checks run in order. Loading wins over error and error over empty, so an
                    // error present while isLoading is true is not shown until loading ends.
                    if ((state.value as UpdateOrderState).isLoading) {
                        composer.startReplaceGroup(619013411)
                        org.slf4j.helpers.c_2.c(com.google.common.util.concurrent.c_2.C(composer, 2131952114), true, composer,
                                48)
                        composer.endReplaceGroup()
                    } else if ((state.value as UpdateOrderState).error != null) {
                        composer.startReplaceGroup(619165807)
                        SelectOrderComponents.ErrorContent((state.value as UpdateOrderState).error,
                                composer, 0)
                        composer.endReplaceGroup()
                    } else if ((state.value as UpdateOrderState).orders.isEmpty()) {
                        composer.startReplaceGroup(619270122)
                        val title = com.google.common.util.concurrent.c_2.C(composer, 2131952329)
                        val message = com.google.common.util.concurrent.c_2.C(composer, 2131952328)
                        val image = androidx.datastore.preferences.a_2.B(R.drawable.ic_empty_state,
                                6, composer)
                        val actionLabel = com.google.common.util.concurrent.c_2.C(composer, R.string.create_purchase_order_title)
                        composer.startReplaceGroup(5004770)
                        val onAction = second as Function0<*>
                        val invalid = composer.changed(onAction)
                        var onClick = composer.rememberedValue()
                        if (invalid || onClick === Composer.Empty) {
                            onClick = CreateCountCallback(onAction, 22)
                            composer.updateRememberedValue(onClick)
                        }
                        composer.endReplaceGroup()
                        io.ktor.util.pipeline.h_2.b(title, message, image, actionLabel, onClick as Function0<Unit>, composer, 0)
                        composer.endReplaceGroup()
                    } else {
                        composer.startReplaceGroup(619807290)
                        composer.startReplaceGroup(1849434622)
                        // The selection holder is remembered with no keys. It is created from
                        // b_2.l(null) only while the slot is Composer.Empty, then kept across
                        // recompositions of this group and passed to the list content.
                        var selectedHolder = composer.rememberedValue()
                        if (selectedHolder === Composer.Empty) {
                            selectedHolder = androidx.compose.runtime.b_2.l(null)
                            composer.updateRememberedValue(selectedHolder)
                        }
                        val selected = selectedHolder as MutableState<*>
                        composer.endReplaceGroup()
                        // The caller's paddingValues are applied only here, to the list modifier,
                        // which is why the dirty bits above track them.
                        val modifier = androidx.compose.foundation.layout.b_2.o(modifierCompanion, paddingValues)
                        composer.startReplaceGroup(-1746271574)
                        val stateChanged = composer.changed(state)
                        val viewModel = third as SelectOrderViewModel
                        val invalid = stateChanged or composer.changedInstance(viewModel)
                        var listContent = composer.rememberedValue()
                        // The list content is rebuilt when the state or the view model changes.
                        // The selection holder is passed in but is not a key, because its identity
                        // stays the same while remembered.
                        if (invalid || listContent === Composer.Empty) {
                            listContent = OrderItemsContent(state, 13, viewModel, selected)
                            composer.updateRememberedValue(listContent)
                        }
                        composer.endReplaceGroup()
                        androidx.compose.foundation.lazy.b_2.a(modifier, null, null, false, null, null, null, false,
                                null, listContent as Function1<Any?, Unit>, composer, 0, 510)
                        composer.endReplaceGroup()
                    }
                }
            }
            // Paged list with an empty message. The three cases are decided from pagingItems.c()
            // and pagingItems.d().a.
            9 -> {
                val composer = p2 as Composer
                val changed = (p3 as Number).toInt()
                if ((changed and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val pagingItems = first as androidx.paging.compose.LazyPagingItems<*>
                    // A non-empty pagingItems.c() shows the list. When it is empty and
                    // pagingItems.d().a is LoadState.NotLoading, the empty message is shown. Any
                    // other combination opens an empty group with its own key, so moving back to
                    // the list or the message replaces it cleanly.
                    if (!pagingItems.c().isEmpty()) {
                        composer.startReplaceGroup(-370116609)
                        val fillModifier: Modifier = o0_2.c
                        composer.startReplaceGroup(-1633490746)
                        val itemsChanged = composer.changedInstance(pagingItems)
                        val onItemClick = third as Function2<*, *, *>
                        val invalid = itemsChanged or composer.changed(onItemClick)
                        var listContent = composer.rememberedValue()
                        if (invalid || listContent === Composer.Empty) {
                            // The list content is keyed on the paging items by identity and on the
                            // item-click callback by equality.
                            listContent = PagedItemsContent(14, pagingItems, onItemClick)
                            composer.updateRememberedValue(listContent)
                        }
                        composer.endReplaceGroup()
                        androidx.compose.foundation.lazy.b_2.a(fillModifier, null, null, false, null, null, null, false, null,
                                listContent as Function1<Any?, Unit>, composer, 6, 510)
                        composer.endReplaceGroup()
                    } else if (pagingItems.c().isEmpty() && pagingItems.d().a is LoadState.NotLoading) {
                        composer.startReplaceGroup(-368674644)
                        val title = com.google.common.util.concurrent.c_2.C(composer, 2131952455)
                        val message = com.google.common.util.concurrent.c_2.C(composer, 2131952454)
                        val image = androidx.datastore.preferences.a_2.B(2131230904,
                                6, composer)
                        val actionLabel = com.google.common.util.concurrent.c_2.C(composer, 2131952459)
                        composer.startReplaceGroup(5004770)
                        val onAction = second as Function0<*>
                        val invalid = composer.changed(onAction)
                        var onClick = composer.rememberedValue()
                        if (invalid || onClick === Composer.Empty) {
                            // The empty message's action calls second through ReceiveListCallback.
                            // It is rebuilt only when second changes.
                            onClick = ReceiveListCallback(onAction, 1)
                            composer.updateRememberedValue(onClick)
                        }
                        composer.endReplaceGroup()
                        io.ktor.util.pipeline.h_2.b(title, message, image, actionLabel, onClick as Function0<Unit>, composer, 0)
                        composer.endReplaceGroup()
                    } else {
                        composer.startReplaceGroup(-368222974)
                        composer.endReplaceGroup()
                    }
                }
            }
            // Menu: one entry for each MenuOption in first, which must be an ImmutableList of
            // MenuOption or the cast throws.
            10 -> {
                val composer = p2 as Composer
                val changed = (p3 as Number).toInt()
                if ((changed and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    for (item in first as ImmutableList<*>) {
                        val option = item as MenuOption
                        val optionText = androidx.compose.runtime.internal.b_2.e(-1752202354,
                                MenuOptionContent(option, 0), composer)
                        composer.startReplaceGroup(-1746271574)
                        val onSelect = third as Function1<*, *>
                        val invalid = composer.changed(onSelect) or composer.changed(option)
                        var onClick = composer.rememberedValue()
                        if (invalid || onClick === Composer.Empty) {
                            // The per-option callback is keyed on onSelect and the option. The
                            // MutableState in second is passed into it but is not a key.
                            onClick = androidx.room.a_2(onSelect, 14, option, second as MutableState<*>)
                            composer.updateRememberedValue(onClick)
                        }
                        composer.endReplaceGroup()
                        // Each entry's enabled flag comes from option.isEnabled(). A second
                        // content slot is built from MenuOptionContent(option, 1) next to the text
                        // built from MenuOptionContent(option, 0).
                        androidx.compose.material3.f_2.b(optionText, onClick as Function0<Unit>, null,
                                androidx.compose.runtime.internal.b_2.e(220805137,
                                MenuOptionContent(option, 1), composer), null, option.isEnabled(),
                                null, null, null, composer, 3078, 468)
                    }
                }
            }
            // Register selection content with caller padding. Its dirty and skip rules match the
            // order selection branch.
            11 -> {
                val paddingValues = p1 as androidx.compose.foundation.layout.PaddingValues
                val composer = p2 as Composer
                val changed = (p3 as Number).toInt()
                val dirty = if ((changed and 6) == 0) changed or (if (composer.changed(paddingValues)) 4 else 2) else changed
                if ((dirty and 0x13) == 18 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // first must be a RegisterSelectionState. Loaded shows the register list and
                    // Idle shows a saving label. RegisterSelectionError shows an error message,
                    // and any other value throws through GroupOutlines.noWhenBranchMatched.
                    val state = first as RegisterSelectionState
                    if (state is RegisterSelectionLoaded) {
                        composer.startReplaceGroup(300271446)
                        val modifier = androidx.compose.foundation.layout.b_2.o(modifierCompanion, paddingValues)
                        val columnPolicy = q_2.a(androidx.compose.foundation.layout.h_2.c, horizontalAlignment, composer, 0)
                        val keyHash = composer.compoundKeyHash
                        val localMap = composer.currentCompositionLocalMap
                        val nodeModifier = androidx.compose.ui.a_2.c(composer, modifier)
                        val factory = androidx.compose.ui.node.g_2.b
                        composer.startReusableNode()
                        if (composer.inserting) {
                            composer.createNode(factory)
                        } else {
                            composer.useNode()
                        }
                        androidx.compose.runtime.b_2.t(composer, columnPolicy, androidx.compose.ui.node.g_2.f)
                        androidx.compose.runtime.b_2.t(composer, localMap, androidx.compose.ui.node.g_2.e)
                        val setKeyHash = androidx.compose.ui.node.g_2.g
                        if (composer.inserting || composer.rememberedValue() != keyHash) {
                            NodeOutlines.updateCompositeKeyHash(keyHash, composer, keyHash, setKeyHash)
                        }
                        androidx.compose.runtime.b_2.t(composer, nodeModifier, androidx.compose.ui.node.g_2.d)
                        // The loaded state and third, cast as the register selection callback, go
                        // to RegisterList inside a column padded by paddingValues.
                        RegisterSelectionScreenKt.RegisterList(state, third as Function1<Any?, Unit>, composer,
                                0)
                        composer.endNode()
                        composer.endReplaceGroup()
                    } else if (state == RegisterSelectionIdle) {
                        composer.startReplaceGroup(300646391)
                        // The idle column uses o0_2.b as its modifier instead of the padding, so
                        // paddingValues are not applied in this state.
                        val arrangement = androidx.compose.foundation.layout.h_2.e
                        val fillModifier = o0_2.b
                        val columnPolicy = q_2.a(arrangement, horizontalAlignment, composer, 6)
                        val keyHash = composer.compoundKeyHash
                        val localMap = composer.currentCompositionLocalMap
                        val nodeModifier = androidx.compose.ui.a_2.c(composer, fillModifier)
                        val factory = androidx.compose.ui.node.g_2.b
                        composer.startReusableNode()
                        if (composer.inserting) {
                            composer.createNode(factory)
                        } else {
                            composer.useNode()
                        }
                        androidx.compose.runtime.b_2.t(composer, columnPolicy, androidx.compose.ui.node.g_2.f)
                        androidx.compose.runtime.b_2.t(composer, localMap, androidx.compose.ui.node.g_2.e)
                        val setKeyHash = androidx.compose.ui.node.g_2.g
                        if (composer.inserting || composer.rememberedValue() != keyHash) {
                            NodeOutlines.updateCompositeKeyHash(keyHash, composer, keyHash, setKeyHash)
                        }
                        androidx.compose.runtime.b_2.t(composer, nodeModifier, androidx.compose.ui.node.g_2.d)
                        org.slf4j.helpers.c_2.c(com.google.common.util.concurrent.c_2.C(composer, R.string.action_saving), true, composer,
                                48)
                        composer.endNode()
                        composer.endReplaceGroup()
                    } else {
                        if (state != RegisterSelectionError) {
                            throw GroupOutlines.noWhenBranchMatched(425327116, composer, false)
                        }
                        composer.startReplaceGroup(301082158)
                        val image = androidx.datastore.preferences.a_2.B(R.drawable.icon_warning_triangle,
                                6, composer)
                        val title = com.google.common.util.concurrent.c_2.C(composer, R.string.error_save_title)
                        val message = com.google.common.util.concurrent.c_2.C(composer, R.string.error_connection_message)
                        val actionLabel = com.google.common.util.concurrent.c_2.C(composer, R.string.action_dismiss)
                        composer.startReplaceGroup(1849434622)
                        // onDismiss is remembered with no keys. SerializerDescriptorSupplier(24)
                        // is built once, on first composition of this group, and reused
                        // afterwards.
                        var onDismiss = composer.rememberedValue()
                        if (onDismiss === Composer.Empty) {
                            onDismiss = SerializerDescriptorSupplier(24)
                            composer.updateRememberedValue(onDismiss)
                        }
                        composer.endReplaceGroup()
                        // second is passed as a separate Function0 next to onDismiss, so both
                        // actions of the error message come from different sources.
                        MessageScreens.ErrorMessage(title, message, actionLabel, onDismiss as Function0<Unit>,
                                second as Function0<Unit>, image, composer, 3072, 0)
                        composer.endReplaceGroup()
                    }
                }
            }
            // Titled section: a column padded and spaced by Spacing.spaceLarge. It holds a row
            // with an optional icon and the title from third, followed by the content in first.
            12 -> {
                val composer = p2 as Composer
                val changed = (p3 as Number).toInt()
                if ((changed and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val spacing = Spacing.spaceLarge
                    val modifier = androidx.compose.foundation.layout.b_2.p(modifierCompanion, spacing)
                    val columnPolicy = q_2.a(androidx.compose.foundation.layout.h_2.g(spacing), horizontalAlignment, composer, 6)
                    val columnKeyHash = composer.compoundKeyHash
                    val columnLocalMap = composer.currentCompositionLocalMap
                    val columnNodeModifier = androidx.compose.ui.a_2.c(composer, modifier)
                    val factory = androidx.compose.ui.node.g_2.b
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    val setMeasurePolicy = androidx.compose.ui.node.g_2.f
                    androidx.compose.runtime.b_2.t(composer, columnPolicy, setMeasurePolicy)
                    val setLocalMap = androidx.compose.ui.node.g_2.e
                    androidx.compose.runtime.b_2.t(composer, columnLocalMap, setLocalMap)
                    val setKeyHash = androidx.compose.ui.node.g_2.g
                    if (composer.inserting || composer.rememberedValue() != columnKeyHash) {
                        NodeOutlines.updateCompositeKeyHash(columnKeyHash, composer, columnKeyHash, setKeyHash)
                    }
                    val setModifier = androidx.compose.ui.node.g_2.d
                    androidx.compose.runtime.b_2.t(composer, columnNodeModifier, setModifier)
                    val rowPolicy = k0_2.a(androidx.compose.foundation.layout.h_2.a, verticalAlignment, composer, 48)
                    val rowKeyHash = composer.compoundKeyHash
                    val rowLocalMap = composer.currentCompositionLocalMap
                    val rowNodeModifier = androidx.compose.ui.a_2.c(composer, modifierCompanion)
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    androidx.compose.runtime.b_2.t(composer, rowPolicy, setMeasurePolicy)
                    androidx.compose.runtime.b_2.t(composer, rowLocalMap, setLocalMap)
                    if (composer.inserting || composer.rememberedValue() != rowKeyHash) {
                        NodeOutlines.updateCompositeKeyHash(rowKeyHash, composer, rowKeyHash, setKeyHash)
                    }
                    androidx.compose.runtime.b_2.t(composer, rowNodeModifier, setModifier)
                    composer.startReplaceGroup(295216714)
                    // second may be null. A null icon skips the painter and l0_2.a call, and the
                    // replace group around them keeps the title's slots stable.
                    val icon = second as IconSpec?
                    if (icon != null) {
                        val iconModifier = androidx.compose.foundation.layout.b_2.p(modifierCompanion, Spacing.spaceMedium)
                        composer.startReplaceGroup(-1926561968)
                        val painter = androidx.datastore.preferences.a_2.B(icon.drawableRes, 0,
                                composer)
                        composer.endReplaceGroup()
                        androidx.compose.material3.l0_2.a(painter, null, iconModifier, (composer.consume(A_2.a) as y_2).w, composer,
                                432, 0)
                    }
                    composer.endReplaceGroup()
                    // third must be a non-null String, used as the section title.
                    Texts.TitleText(third as String, false, 0L, null, null, composer, 0, 30)
                    composer.endNode()
                    (first as androidx.compose.runtime.internal.ComposableLambda).invoke(composer, 0)
                    // Closes the column. Together with the row's endNode it balances the two
                    // startReusableNode calls of this branch.
                    composer.endNode()
                }
            }
            // Kind 13 delegates to its own method and returns that method's Unit result directly.
            13 -> return summaryButtonContent(p1, p2, p3)
            else -> {
                val composer = p2 as Composer
                val changed = (p3 as Number).toInt()
                if ((changed and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val arrangement = androidx.compose.foundation.layout.h_2.g
                    val rowModifier = o0_2.c(modifierCompanion, 1.0f)
                    val rowPolicy = k0_2.a(arrangement, verticalAlignment, composer, 54)
                    val rowKeyHash = composer.compoundKeyHash
                    val rowLocalMap = composer.currentCompositionLocalMap
                    val rowNodeModifier = androidx.compose.ui.a_2.c(composer, rowModifier)
                    val factory = androidx.compose.ui.node.g_2.b
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    val setMeasurePolicy = androidx.compose.ui.node.g_2.f
                    androidx.compose.runtime.b_2.t(composer, rowPolicy, setMeasurePolicy)
                    val setLocalMap = androidx.compose.ui.node.g_2.e
                    androidx.compose.runtime.b_2.t(composer, rowLocalMap, setLocalMap)
                    val setKeyHash = androidx.compose.ui.node.g_2.g
                    if (composer.inserting || composer.rememberedValue() != rowKeyHash) {
                        NodeOutlines.updateCompositeKeyHash(rowKeyHash, composer, rowKeyHash, setKeyHash)
                    }
                    val setModifier = androidx.compose.ui.node.g_2.d
                    androidx.compose.runtime.b_2.t(composer, rowNodeModifier, setModifier)
                    val columnPolicy = q_2.a(androidx.compose.foundation.layout.h_2.c, horizontalAlignment, composer, 0)
                    val columnKeyHash = composer.compoundKeyHash
                    val columnLocalMap = composer.currentCompositionLocalMap
                    val columnNodeModifier = androidx.compose.ui.a_2.c(composer, modifierCompanion)
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    androidx.compose.runtime.b_2.t(composer, columnPolicy, setMeasurePolicy)
                    androidx.compose.runtime.b_2.t(composer, columnLocalMap, setLocalMap)
                    if (composer.inserting || composer.rememberedValue() != columnKeyHash) {
                        NodeOutlines.updateCompositeKeyHash(columnKeyHash, composer, columnKeyHash, setKeyHash)
                    }
                    androidx.compose.runtime.b_2.t(composer, columnNodeModifier, setModifier)
                    composer.startReplaceGroup(-1250890110)
                    // first must be a non-null String. An empty one emits nothing inside its
                    // replace group.
                    val title = first as String
                    if (title.length > 0) {
                        Texts.BodyText(title, 0, null, 0L, false, modifierCompanion, composer, 196608, 30)
                    }
                    composer.endReplaceGroup()
                    val displayLabel = second as DisplayLabel?
                    // Falls back to the plain label, then to an empty string.
                    val text = displayLabel?.text ?: (third as String?) ?: ""
                    Texts.BodyText(text, 0, null, 0L, false, null, composer, 0, 62)
                    composer.endNode()
                    androidx.compose.material3.l0_2.a(androidx.datastore.preferences.a_2.B(R.drawable.ic_sku_action, 0, composer),
                            null, null, 0L, composer, 48, 12)
                    // Closes the outer row. It is the matching endNode for the row's
                    // startReusableNode, after the column was closed before the trailing element.
                    composer.endNode()
                }
            }
        }
        // Every branch that is not kind 13 ends here, including skipped and empty ones, so the
        // lambda always yields Unit.
        return Unit
    }
}
