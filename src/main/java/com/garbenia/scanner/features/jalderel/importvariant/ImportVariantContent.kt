/*
 * Holds the arguments of three composable bodies in shared untyped fields and picks one by kind
 * when invoked with a Composer. Each constructor fixes kind and fills the same six fields with its
 * own types, and invoke casts them back, so what a field holds depends on kind. Kind 0 shows an
 * import-variants alert dialog whose dismiss callback resets import state. Kind 1 lays out the
 * scan title, a "from" line, a header with the item count and a lazy list. Kind 2 hands four
 * strings and two callbacks to FiltersComposeLambda.
 */
package com.garbenia.scanner.features.jalderel.importvariant

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.*
import androidx.compose.ui.Modifier
import com.garbenia.scanner.R
import com.mitenex.lightbox.ui.standard.LightboxStandardLambda
import com.mitenex.saleshistory.ui.details.DetailsContentLambda
import com.mitenex.saleshistory.ui.filters.FiltersComposeLambda
import com.garbenia.scanner.features.fulfillments.ui.scan.FulfillmentScanViewModel
import com.garbenia.scanner.features.fulfillments.ui.scan.FulfillmentsScanState
import dialogs.Dialogs
import helpers.ComposeHelpers
import text.Texts
import theme.Spacing

/** Composable content lambdas; [kind] selects which one runs. */
class ImportVariantContent : Function2<Composer, Int, Unit> {
    /**
     * Set only by the constructors to 1, 0 or 2; invoke sends any value other than 0 and 1 to the
     * kind-2 branch.
     */
    val kind: Int
    /**
     * Kind 0: the import view model. Kind 1: the LazyListState. Kind 2: the title string.
     */
    val subject: Any
    /**
     * Kinds 0 and 1: a MutableState, which kind 1 reads as FulfillmentsScanState. Kind 2: the
     * nullable third text.
     */
    val holder: Any?
    val primary: Any
    /**
     * Kind 0: the extra callback for DetailsContentLambda, with primary as onDismiss. Kind 1: the
     * FulfillmentScanViewModel, with primary as a MutableState. Kind 2: the second callback, with
     * primary as the first.
     */
    val secondary: Any
    /**
     * Kind 0 stores read-only State values here and kind 1 stores MutableState values; kind 2
     * stores strings, and only secondExtra may be null.
     */
    val firstExtra: Any
    val secondExtra: Any?

    constructor(
        listState: LazyListState,
        scanState: MutableState<*>,
        primary: MutableState<*>,
        scanViewModel: FulfillmentScanViewModel,
        firstExtra: MutableState<*>,
        secondExtra: MutableState<*>
    ) {
        // Scan-list form: the scan state goes into holder, not subject, because subject has to
        // carry the LazyListState.
        kind = 1
        subject = listState
        holder = scanState
        this.primary = primary
        secondary = scanViewModel
        this.firstExtra = firstExtra
        this.secondExtra = secondExtra
    }

    constructor(
        viewModel: JaldeRelImportVariantViewModel,
        onDismiss: () -> Unit,
        secondary: () -> Unit,
        firstExtra: State<*>,
        secondExtra: State<*>,
        holder: MutableState<*>
    ) {
        // Dialog form: onDismiss is kept in primary so the dismiss action can wrap it.
        kind = 0
        subject = viewModel
        primary = onDismiss
        this.secondary = secondary
        this.firstExtra = firstExtra
        this.secondExtra = secondExtra
        this.holder = holder
    }

    constructor(
        subject: String,
        firstExtra: String,
        secondExtra: String?,
        holder: String?,
        primary: () -> Unit,
        secondary: () -> Unit
    ) {
        // Filters form: the two nullable strings reach FiltersComposeLambda unchanged, including
        // null.
        kind = 2
        this.subject = subject
        this.firstExtra = firstExtra
        this.secondExtra = secondExtra
        this.holder = holder
        this.primary = primary
        this.secondary = secondary
    }

    override fun invoke(composer: Composer, changed: Int) {
        // Each branch compares the value it gets from composerImpl.H() with this object; on a
        // match, or when its checks report a change, it builds the lambda anew and passes it to
        // e0.
        val empty = androidx.compose.runtime.j.a
        when (kind) {
            0 -> {
                // When the low two bits of changed equal 2 and x() returns true, this branch only
                // calls N() and draws nothing; the other branches use the same test.
                if ((changed and 3) == 2 && (composer as Composer).x()) {
                    composer.N()
                } else {
                    val title = com.google.common.util.concurrent.c_2.C(composer, R.string.import_variants_title)
                    // Both format arguments are constants, so this message stays the same whatever
                    // the view model holds.
                    val message = com.google.common.util.concurrent.c_2.B(R.string.import_variants_selected, arrayOf<Any?>(2, 2), composer)
                    val composerImpl = composer as Composer
                    composerImpl.T(-1633490746)
                    val viewModel = subject as JaldeRelImportVariantViewModel
                    val onDismiss = primary as () -> Unit
                    // Either check returning true forces a new dismiss action, so the action stays
                    // tied to the current viewModel and onDismiss.
                    val invalid = composerImpl.i(viewModel) or composerImpl.g(onDismiss)
                    var dismissAction = composerImpl.H()
                    if (invalid || dismissAction === empty) {
                        // Resets the import state before calling back
                        dismissAction = ImportVariantAction(2, viewModel, onDismiss)
                        composerImpl.e0(dismissAction)
                    }
                    composerImpl.p(false)
                    // Dismissing runs the kind-2 ImportVariantAction, which sets importStateFlow
                    // to CatalogImportIdle before calling onDismiss. The dialog body is
                    // DetailsContentLambda, built from the remaining fields with 2 as its last
                    // argument.
                    Dialogs.AlertDialog(
                        title, message, dismissAction as () -> Unit, false,
                        androidx.compose.runtime.internal.b_2.e(
                            1382851574,
                            DetailsContentLambda(
                                viewModel,
                                secondary as () -> Unit,
                                firstExtra as State<*>,
                                secondExtra as State<*>,
                                holder as MutableState<*>,
                                2
                            ),
                            composerImpl
                        ),
                        null, composerImpl, 24576, 40
                    )
                }
            }

            1 -> {
                if ((changed and 3) == 2 && (composer as Composer).x()) {
                    composer.N()
                } else {
                    val arrangement = androidx.compose.foundation.layout.h_2.g(Spacing.itemSpacing)
                    val padding = Spacing.contentPadding
                    val modifier = androidx.compose.foundation.layout.b_2.t(Modifier, padding, padding, 0.0f, 0.0f, 12)
                    val measurePolicy = androidx.compose.foundation.layout.k0_2.a(
                        arrangement, androidx.compose.ui.d_2.j, composer, 0
                    )
                    val composerImpl = composer as Composer
                    val keyHash = composerImpl.P
                    val localMap = composerImpl.m()
                    val materialized = androidx.compose.ui.a_2.c(composer, modifier)
                    val factory = androidx.compose.ui.node.g_2.b
                    composerImpl.X()
                    // composerImpl.O decides whether factory is passed to l() or h0() is called;
                    // the b_2.t calls below then pass measurePolicy, localMap and materialized
                    // with g_2.f, g_2.e and g_2.d.
                    if (composerImpl.O) {
                        composerImpl.l(factory)
                    } else {
                        composerImpl.h0()
                    }
                    androidx.compose.runtime.b_2.t(composer, measurePolicy, androidx.compose.ui.node.g_2.f)
                    androidx.compose.runtime.b_2.t(composer, localMap, androidx.compose.ui.node.g_2.e)
                    val setKeyHash = androidx.compose.ui.node.g_2.g
                    // setCompositeKeyHash runs when O is true or when the value from H() no longer
                    // equals keyHash.
                    if (composerImpl.O || composerImpl.H() != keyHash) {
                        ComposeHelpers.setCompositeKeyHash(keyHash, composerImpl, keyHash, setKeyHash)
                    }
                    androidx.compose.runtime.b_2.t(composer, materialized, androidx.compose.ui.node.g_2.d)
                    // The value is cast to FulfillmentsScanState at each read, so a value of any
                    // other type throws ClassCastException here.
                    val scanState: State<*> = holder as MutableState<*>
                    Texts.TitleText(
                        (scanState.value as FulfillmentsScanState).title, 0, null, 0L, 0,
                        false, null, composer, 0, 126
                    )
                    val subtitle = (scanState.value as FulfillmentsScanState).subtitle
                    composerImpl.T(1131909527)
                    // A null subtitle falls back to the import_variants_unknown string, so the
                    // "from" line always gets a label.
                    val label = subtitle ?: com.google.common.util.concurrent.c_2.C(composer, R.string.import_variants_unknown)
                    composerImpl.p(false)
                    Texts.BodyText(
                        com.google.common.util.concurrent.c_2.B(R.string.import_variants_from, arrayOf<Any?>(label), composer), 0, null,
                        0L, false, null, composer, 0, 62
                    )
                    composerImpl.p(true)
                    val headerTitle = com.google.common.util.concurrent.c_2.C(composer, R.string.list_header_product)
                    // The count is the current items size: with three items this reads as the
                    // list_header_items text followed by " (3)".
                    val headerCount = com.google.common.util.concurrent.c_2.C(composer, R.string.list_header_items) + " (" +
                        (scanState.value as FulfillmentsScanState).items.size + ")"
                    org.slf4j.helpers.c_2.i(
                        androidx.compose.foundation.layout.b_2.r(Modifier, 0.0f, Spacing.headerPadding, 1),
                        headerTitle, headerCount, true, composer, 3072, 0
                    )
                    composerImpl.T(-1224400529)
                    // Any check on scanState, primary or the scan view model returning true forces
                    // a new list lambda; otherwise the earlier LightboxStandardLambda is reused.
                    val stateChanged = composerImpl.g(scanState) or composerImpl.g(primary)
                    val scanViewModel = secondary as FulfillmentScanViewModel
                    val invalid = stateChanged or composerImpl.i(scanViewModel)
                    var listContent = composerImpl.H()
                    if (invalid || listContent === empty) {
                        // Its argument order differs from the constructor's: holder comes first
                        // and primary fourth, followed by 4.
                        listContent = LightboxStandardLambda(
                            holder as MutableState<*>,
                            firstExtra as MutableState<*>,
                            scanViewModel,
                            primary as MutableState<*>,
                            secondExtra as MutableState<*>,
                            4
                        )
                        composerImpl.e0(listContent)
                    }
                    val content = listContent as Function1<*, *>
                    composerImpl.p(false)
                    // subject is passed as the LazyListState, so the list state lives in the
                    // caller's object and outlasts this lambda; content is passed as the item
                    // lambda.
                    androidx.compose.foundation.lazy.b_2.a(
                        null, subject as LazyListState, null,
                        false, null, null, null, false, null, content, composer, 0, 509
                    )
                }
            }

            else -> {
                if ((changed and 3) == 2 && (composer as Composer).x()) {
                    composer.N()
                } else {
                    // Each field is cast to its kind-2 type; a kind-2 object made through another
                    // constructor would fail at these casts.
                    val onPrimary = primary as () -> Unit
                    val onSecondary = secondary as () -> Unit
                    val title = subject as String
                    val firstText = firstExtra as String
                    val secondText = secondExtra as String?
                    val thirdText = holder as String?
                    androidx.compose.material3.e_2.c(
                        null, null, null, null, null,
                        androidx.compose.runtime.internal.b_2.e(
                            1722288342,
                            FiltersComposeLambda(title, firstText, secondText, thirdText, onPrimary, onSecondary),
                            composer
                        ),
                        composer, 196608, 31
                    )
                }
            }
        }
    }
}
