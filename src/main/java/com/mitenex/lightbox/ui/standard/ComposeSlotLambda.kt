/*
 * Renders the composable bodies of several screens from one function object. The caseIndex given
 * at construction picks a branch of invoke, and the four untyped captures supply that branch's
 * state holders, callbacks and view models. Each call gets a Composer in p2 and an int in p3. In
 * all branches but one, bits of that int together with Composer.x() decide whether the body is
 * built or N() is called instead. Layout nodes are opened with X(), and each one is matched by a
 * later p(true). Every T(...) group is matched by a p(false) in the same branch. Handlers are read
 * back with H(), and they are rebuilt and stored with e0 only when H() returns emptyValue or a g,
 * i or e check on one of their inputs returns true.
 */
package com.mitenex.lightbox.ui.standard

import android.content.Context
import androidx.compose.foundation.layout.LayoutWeightElement
import androidx.compose.foundation.layout.k0_2
import androidx.compose.foundation.layout.o0_2
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.T0_2
import androidx.compose.runtime.Composer
import androidx.compose.runtime.*
import androidx.compose.foundation.layout.a
import androidx.compose.animation.a
import androidx.compose.ui.j
import androidx.compose.ui.platform.a
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt
import androidx.compose.ui.platform.SoftwareKeyboardController
import appbar.AppBarActionKt
import appstate.LoadedState
import appstate.ScreenState
import buttons.StyledButtonKt
import buttonstyle.ButtonType
import checks.Checks
import com.garbenia.scanner.LightboxProductType
import com.garbenia.scanner.R
import com.garbenia.scanner.features.addproduct.locations.InitialisedFilterState
import com.garbenia.scanner.features.addproduct.locations.LocationFilter
import com.garbenia.scanner.features.addproduct.locations.LocationScreenSpec
import com.garbenia.scanner.features.jalderel.importvariant.StateResetAction
import com.garbenia.scanner.features.count.ui.create.CreateConsignmentFormState
import com.garbenia.scanner.features.count.ui.create.CreateConsignmentLambda
import com.garbenia.scanner.features.count.ui.create.CreateConsignmentSubmitAction
import com.garbenia.scanner.features.count.ui.create.CreateConsignmentViewModel
import com.garbenia.scanner.features.count.ui.create.CreateCountMessage
import com.garbenia.scanner.features.count.ui.create.CreateCountScreenKt
import com.garbenia.scanner.features.inventory.AdjustInventoryViewModel
import com.garbenia.scanner.features.inventory.data.InventoryUpdate
import com.garbenia.scanner.features.inventory.variant.VariantProductInformation
import com.garbenia.scanner.features.inventory.variant.VariantRowsBuilder
import com.garbenia.scanner.features.inventory.variant.VariantViewState
import com.garbenia.scanner.features.inventory.variant.ViewStateLoaded
import com.garbenia.scanner.features.inventory.variant.ViewStateLoading
import com.garbenia.scanner.features.receive.ui.list.ListActionRunner
import composeerrors.WhenErrors
import dimens.Spacing
import dropdown.DropdownOption
import dropdown.OptionContent
import dropdown.OptionSelectAction
import keyboard.KeyboardSubmitAction
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.PersistentList
import kotlinx.coroutines.CoroutineScope
import locationactions.LocationClickAction
import lookup.LookupResult
import lookup.item
import outlined.ComposeNodes
import productcard.ProductCardAction
import productcard.ProductCardKt
import statelambdas.CallbackAction
import statelambdas.ContentLambda
import app.ui.callbacks.StateAction
import statelambdas.StateUpdater
import textfield.TextFields as TextInputKt
import typography.TextStyles
import java.math.BigDecimal

/**
 * Composable slot content used by several screens. [caseIndex] picks the body and the
 * four captures carry the values that body reads.
 */
class ComposeSlotLambda(
    @JvmField val caseIndex: Int,
    @JvmField val firstCapture: Any?,
    @JvmField val secondCapture: Any?,
    @JvmField val thirdCapture: Any?,
    @JvmField val fourthCapture: Any?
) : (Any?, Any?, Any?) -> Any? {

    /**
     * Fixes caseIndex at 9 and maps options, selected, onSelect and expanded to firstCapture
     * through fourthCapture in that order. invoke has no explicit case 9, so this index reaches
     * its else branch. That branch casts each capture back to these same types.
     */
    constructor(
        options: PersistentList<DropdownOption>,
        selected: DropdownOption?,
        onSelect: Function1<*, *>,
        expanded: MutableState<*>
    ) : this(9, options, selected, onSelect, expanded)

    /**
     * In every branch p2 is cast to Composer. p3 is cast to Number in every branch except case 2,
     * which never reads it. Only cases 4, 6 and 7 read p1, and they read it as PaddingValues. A
     * capture of the wrong type fails at its cast while the content is being composed, not when
     * this object is built. Every path that does not throw returns Unit.
     */
    @Suppress("UNCHECKED_CAST")
    override operator fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        // These four values are read on every call before branching, even by branches that never
        // use them. emptyValue is the object that each H() result is compared against with ===, to
        // decide whether a handler must be built for the first time.
        val rowAlignment = androidx.compose.ui.d_2.k
        val columnAlignment = androidx.compose.ui.d_2.m
        val modifierBase = androidx.compose.ui.o_2.a
        val emptyValue = androidx.compose.runtime.j.a
        // Indices 0 to 8 have their own branches. Any other int falls into else, including
        // negative ones, and the captures must then fit the dropdown branch's casts.
        when (caseIndex) {
            0 -> {
                // Grid item
                val composer = p2 as Composer
                val changed = (p3 as Number).toInt()
                // Worked numbers: changed = 16 gives 16 and 0x11 = 16, so x() is consulted.
                // changed = 17 gives 17, and changed = 0 gives 0, so the body is built without
                // calling x(). Because && short-circuits, x() runs only when the masked bits equal
                // 16.
                if ((changed and 0x11) == 16 && (composer as Composer).x()) {
                    (composer as Composer).N()
                } else {
                    // The first three captures must be Strings and the fourth an ArrayList. All
                    // four go straight to c_2.c along with false and 24576, with no handler or
                    // remembered state in this branch.
                    val list = fourthCapture as ArrayList<*>
                    com.google.common.util.concurrent.c_2.c(
                        firstCapture as String, secondCapture as String, thirdCapture as String, list, false,
                        composer, 24576
                    )
                }
            }
            1 -> {
                // App bar actions
                val composer = p2 as Composer
                val changed = (p3 as Number).toInt()
                if ((changed and 0x11) == 16 && (composer as Composer).x()) {
                    (composer as Composer).N()
                } else {
                    // thirdCapture must be a MutableState whose value is a ScreenState. If that
                    // value is anything other than LoadedState, the branch emits nothing.
                    val state = (thirdCapture as MutableState<*>).value as ScreenState
                    if (state is LoadedState) {
                        val content = state.content
                        // The conditions are checked in a fixed order: editing first, then a
                        // non-null pending value, then a non-empty items list. Only the first one
                        // that holds produces an action, so a pending value is ignored while
                        // isEditing is true.
                        if (content.isEditing) {
                            val composerImpl = composer as Composer
                            // Both T calls are balanced by the p(false) calls that follow: the
                            // inner one right after the remembered handler is resolved, the outer
                            // one after AppBarAction.
                            composerImpl.T(744379077)
                            composerImpl.T(855298968)
                            var remembered = composerImpl.H()
                            // The StateAction is built only when H() yields emptyValue. No g check
                            // covers fourthCapture, so passing a different MutableState later does
                            // not replace the stored action.
                            if (remembered === emptyValue) {
                                remembered = StateAction(fourthCapture as MutableState<Any?>, 12)
                                composerImpl.e0(remembered)
                            }
                            val onClick = remembered as Function0<Unit>
                            composerImpl.p(false)
                            AppBarActionKt.AppBarAction(
                                onClick, com.google.common.util.concurrent.c_2.C(composerImpl, 2131952683), null, false,
                                false, composerImpl, 6, 60
                            )
                            composerImpl.p(false)
                        } else if (content.pending != null) {
                            val composerImpl = composer as Composer
                            composerImpl.T(744755293)
                            composerImpl.T(855311102)
                            val onConfirm = firstCapture as Function1<Any?, Unit>
                            // Uses or instead of ||, so both g calls run on every pass. The
                            // sequence of g calls is therefore the same whether or not onConfirm
                            // changed.
                            val anyChanged = composerImpl.g(onConfirm) or composerImpl.g(state)
                            var remembered = composerImpl.H()
                            if (anyChanged || remembered === emptyValue) {
                                // CallbackAction holds the LoadedState seen on this pass. Because
                                // state feeds anyChanged, a new state object causes a new action,
                                // and the click acts on current data.
                                remembered = CallbackAction(4, onConfirm, state)
                                composerImpl.e0(remembered)
                            }
                            val onClick = remembered as Function0<Unit>
                            composerImpl.p(false)
                            AppBarActionKt.AppBarAction(
                                onClick, com.google.common.util.concurrent.c_2.C(composerImpl, R.string.sales_history_details_view_original_sale), null,
                                false, false, composerImpl, 0, 60
                            )
                            composerImpl.p(false)
                        } else if (!content.items.isEmpty()) {
                            val composerImpl = composer as Composer
                            composerImpl.T(745166880)
                            val label = com.google.common.util.concurrent.c_2.C(composerImpl, R.string.sales_history_details_view_changes)
                            AppBarActionKt.AppBarAction(
                                secondCapture as Function0<Unit>, label, null, false, false, composerImpl, 0, 60
                            )
                            composerImpl.p(false)
                        } else {
                            // The empty T/p(false) pair keeps this fallback branch shaped like the
                            // others, even though it draws nothing.
                            val composerImpl = composer as Composer
                            composerImpl.T(745470804)
                            composerImpl.p(false)
                        }
                    }
                }
            }
            2 -> {
                // Animated location filter row
                val composer = p2 as Composer
                // Case 2 never reads p3 and has no x()/N() shortcut, so its row is rebuilt on
                // every invocation.
                val colorScheme = androidx.compose.material3.A_2.a
                val composerImpl = composer as Composer
                // The background colour is the p field of the scheme object read through
                // k(colorScheme). It is applied to modifierBase before the click handler and
                // padding are chained on.
                val background = androidx.compose.foundation.g_2.e(
                    modifierBase,
                    (composerImpl.k(colorScheme) as androidx.compose.material3.y_2).p, androidx.compose.ui.graphics.x_2.a
                )
                composerImpl.T(-1224400529)
                val screenSpec = firstCapture as LocationScreenSpec
                // Four g checks are chained with or. A change in the spec, the filter, the
                // callback or the keyboard controller each causes a new LocationClickAction.
                val specChanged = composerImpl.g(screenSpec)
                val filter = secondCapture as LocationFilter
                val filterChanged = specChanged or composerImpl.g(filter)
                val onSelected = thirdCapture as Function2<Any?, Any?, Unit>
                val callbackChanged = filterChanged or composerImpl.g(onSelected)
                // fourthCapture may be null here. It is still passed through g and into the action
                // as it is.
                val keyboardController = fourthCapture as SoftwareKeyboardController?
                val anyChanged = callbackChanged or composerImpl.g(keyboardController)
                var remembered = composerImpl.H()
                if (anyChanged || remembered === emptyValue) {
                    // The action gets the index 4 followed by all four captures. It is stored with
                    // e0 and is also the value used on this pass.
                    val action = LocationClickAction(4, screenSpec, filter, onSelected, keyboardController)
                    composerImpl.e0(action)
                    remembered = action
                }
                val onClick = remembered as Function0<Unit>
                composerImpl.p(false)
                // The click handler is passed to l_2.c together with the background modifier. The
                // result is then wrapped by b_2.p with Spacing.medium and by o0_2.c with 1.0F, so
                // the click modifier sits inside both.
                val rowModifier = o0_2.c(
                    androidx.compose.foundation.layout.b_2.p(
                        androidx.compose.foundation.l_2.c(background, false, null, onClick, 7), Spacing.medium
                    ), 1.0F
                )
                // The row's children are spaced by Spacing.small and placed with rowAlignment,
                // which was read at the top of invoke.
                val rowPolicy = k0_2.a(androidx.compose.foundation.layout.h_2.g(Spacing.small), rowAlignment, composerImpl, 48)
                // keyHash and localMap are read before X() opens the node, and they are written to
                // it afterwards, in the block below.
                val keyHash = composerImpl.P
                val localMap = composerImpl.m()
                val materialized = androidx.compose.ui.a_2.c(composerImpl, rowModifier)
                val nodeFactory = androidx.compose.ui.node.g_2.b
                composerImpl.X()
                // When O is true the node is created from nodeFactory through l. Otherwise h0() is
                // called. The same split appears before every node that this method opens.
                if (composerImpl.O) {
                    composerImpl.l(nodeFactory)
                } else {
                    composerImpl.h0()
                }
                androidx.compose.runtime.b_2.t(composerImpl, rowPolicy, androidx.compose.ui.node.g_2.f)
                androidx.compose.runtime.b_2.t(composerImpl, localMap, androidx.compose.ui.node.g_2.e)
                val setKeyHash = androidx.compose.ui.node.g_2.g
                // updateCompositeKeyHash runs only when O is true or when H() no longer equals the
                // key hash read before X(). Otherwise the stored value is left as it is.
                if (composerImpl.O || composerImpl.H() != keyHash) {
                    ComposeNodes.updateCompositeKeyHash(keyHash, composerImpl, keyHash, setKeyHash)
                }
                androidx.compose.runtime.b_2.t(composerImpl, materialized, androidx.compose.ui.node.g_2.d)
                composerImpl.T(-1926561968)
                // The icon is loaded and tinted inside its own T/p(false) group. Its tint is the a
                // field of the colour scheme, which is also used for the label.
                val icon = androidx.datastore.preferences.a_2.B(2131230887, 0, composerImpl)
                composerImpl.p(false)
                androidx.compose.material3.l0_2.a(
                    icon, null, null, (composerImpl.k(colorScheme) as androidx.compose.material3.y_2).a, composerImpl,
                    48, 4
                )
                // The filter was typed as LocationFilter for the g check and the action. Here it
                // must be an InitialisedFilterState, or this cast throws after the row node has
                // already been opened.
                val filterState = filter as InitialisedFilterState
                val titleRes = filterState.filterType.details().titleRes
                // The title string resource is formatted with exactly one argument, the selection
                // label, taken from the filter type's details.
                val formatArgs = arrayOf<Any?>(filterState.selectionLabel)
                TextStyles.LabelText(
                    com.google.common.util.concurrent.c_2.B(titleRes, formatArgs, composerImpl), 0, null,
                    (composerImpl.k(colorScheme) as androidx.compose.material3.y_2).a, 0, false, null, composerImpl, 0, 118
                )
                // Matches the X() that opened the clickable row.
                composerImpl.p(true)
            }
            3 -> {
                // App bar create action
                val composer = p2 as Composer
                // This is the same p3 check as in case 0: masked value 16 plus a true x() calls
                // N().
                val changed = (p3 as Number).toInt()
                if ((changed and 0x11) == 16 && (composer as Composer).x()) {
                    (composer as Composer).N()
                } else {
                    val formState = firstCapture as CreateConsignmentFormState
                    // The app bar action is disabled while the form reports isLoading, so the
                    // submit cannot be triggered again during a load.
                    val isEnabled = !formState.isLoading
                    val label = com.google.common.util.concurrent.c_2.C(composer, 2131952560)
                    val modifier = androidx.compose.foundation.layout.b_2.r(modifierBase, Spacing.medium, 0.0F, 2)
                    val composerImpl = composer as Composer
                    composerImpl.T(-1224400529)
                    val viewModel = secondCapture as CreateConsignmentViewModel
                    // The view model and the form state are checked with i, and the two callbacks
                    // with g. All four checks are combined with or, so every one runs on each
                    // pass.
                    val stateChanged = composerImpl.i(viewModel) or composerImpl.i(formState)
                    val onCountCreated = thirdCapture as Function1<Any?, Unit>
                    val callbackChanged = stateChanged or composerImpl.g(onCountCreated)
                    val onCountSaved = fourthCapture as Function0<Unit>
                    val anyChanged = callbackChanged or composerImpl.g(onCountSaved)
                    var remembered = composerImpl.H()
                    if (anyChanged || remembered === emptyValue) {
                        // The constructor receives fourthCapture before thirdCapture: form state,
                        // view model, the saved callback, then the created callback. Keep that
                        // order if the captures are rearranged.
                        remembered = CreateConsignmentSubmitAction(formState, viewModel, onCountSaved, onCountCreated)
                        composerImpl.e0(remembered)
                    }
                    val onClick = remembered as Function0<Unit>
                    composerImpl.p(false)
                    AppBarActionKt.AppBarAction(onClick, label, modifier, isEnabled, false, composerImpl, 0, 48)
                }
            }
            // Case 4 lays out a full-size box, an inner box that holds the form, and an animated
            // message anchored in the outer box.
            4 -> {
                // Create screen body
                val paddingValues = p1 as androidx.compose.foundation.layout.PaddingValues
                val composer = p2 as Composer
                var changed = (p3 as Number).toInt()
                // Worked numbers: if changed is 0 and g(paddingValues) returns false, changed
                // becomes 2, and 2 and 0x13 = 2 is not 18, so the body is built. If changed is 16,
                // it becomes 18 and x() is consulted. If changed is 16 and g returns true, it
                // becomes 20, and 20 and 0x13 = 16, so the body is built.
                if ((changed and 6) == 0) {
                    changed = changed or (if ((composer as Composer).g(paddingValues)) 4 else 2)
                }
                if ((changed and 0x13) == 18 && (composer as Composer).x()) {
                    (composer as Composer).N()
                } else {
                    // The scaffold padding is applied first and the fill modifier after it, so the
                    // box fills only the space left inside paddingValues.
                    val modifier = androidx.compose.foundation.layout.b_2.o(modifierBase, paddingValues)
                    val fillMaxSize = o0_2.c
                    val boxModifier = modifier.j(fillMaxSize)
                    val topStart = androidx.compose.ui.d_2.a
                    val boxPolicy = androidx.compose.foundation.layout.k_2.d(topStart, false)
                    val composerImpl = composer as Composer
                    val keyHash = composerImpl.P
                    val localMap = composerImpl.m()
                    val materialized = androidx.compose.ui.a_2.c(composer, boxModifier)
                    val nodeFactory = androidx.compose.ui.node.g_2.b
                    composerImpl.X()
                    if (composerImpl.O) {
                        composerImpl.l(nodeFactory)
                    } else {
                        composerImpl.h0()
                    }
                    val setMeasurePolicy = androidx.compose.ui.node.g_2.f
                    androidx.compose.runtime.b_2.t(composer, boxPolicy, setMeasurePolicy)
                    val setLocalMap = androidx.compose.ui.node.g_2.e
                    androidx.compose.runtime.b_2.t(composer, localMap, setLocalMap)
                    val setKeyHash = androidx.compose.ui.node.g_2.g
                    if (composerImpl.O || composerImpl.H() != keyHash) {
                        ComposeNodes.updateCompositeKeyHash(keyHash, composerImpl, keyHash, setKeyHash)
                    }
                    val setModifier = androidx.compose.ui.node.g_2.d
                    androidx.compose.runtime.b_2.t(composer, materialized, setModifier)
                    val boxScope = androidx.compose.foundation.layout.n_2.a
                    // The inner box takes the same fill modifier, aligned through boxScope.a with
                    // d_2.e. It gets its own node, key hash and local map, separate from the outer
                    // box.
                    val innerModifier = boxScope.a(fillMaxSize, androidx.compose.ui.d_2.e)
                    val innerPolicy = androidx.compose.foundation.layout.k_2.d(topStart, false)
                    val innerKeyHash = composerImpl.P
                    val innerLocalMap = composerImpl.m()
                    val innerMaterialized = androidx.compose.ui.a_2.c(composer, innerModifier)
                    composerImpl.X()
                    if (composerImpl.O) {
                        composerImpl.l(nodeFactory)
                    } else {
                        composerImpl.h0()
                    }
                    androidx.compose.runtime.b_2.t(composer, innerPolicy, setMeasurePolicy)
                    androidx.compose.runtime.b_2.t(composer, innerLocalMap, setLocalMap)
                    if (composerImpl.O || composerImpl.H() != innerKeyHash) {
                        ComposeNodes.updateCompositeKeyHash(innerKeyHash, composerImpl, innerKeyHash, setKeyHash)
                    }
                    androidx.compose.runtime.b_2.t(composer, innerMaterialized, setModifier)
                    composerImpl.T(-1735694268)
                    val formState = firstCapture as CreateConsignmentFormState
                    // The indicator is drawn above the form only while isLoading is true. The
                    // T/p(false) pair around it is emitted either way.
                    if (formState.isLoading) {
                        T0_2.b(0.0F, 0, 6, 30, 0L, 0L, composer, o0_2.c(modifierBase, 1.0F))
                    }
                    composerImpl.p(false)
                    val viewModel = secondCapture as CreateConsignmentViewModel
                    // The form receives the state, the view model and thirdCapture, which must be
                    // a Function0<Unit>.
                    CreateCountScreenKt.CreateCountForm(formState, null, viewModel, thirdCapture as Function0<Unit>, composer, 0)
                    // Matches the X() of the inner box, so the message below is placed in the
                    // outer box.
                    composerImpl.p(true)
                    val hidden = CreateCountMessage.Hidden
                    // Primary and Secondary each pick their own string resource. Every other
                    // message, including Hidden, leaves text as an empty string.
                    val message = formState.message
                    val isHidden = message == hidden
                    val text: String
                    if (message == CreateCountMessage.Primary) {
                        composerImpl.T(1530497647)
                        text = com.google.common.util.concurrent.c_2.C(composer, 2131951839)
                        composerImpl.p(false)
                    } else if (message == CreateCountMessage.Secondary) {
                        composerImpl.T(1530501597)
                        text = com.google.common.util.concurrent.c_2.C(composer, 2131952399)
                        composerImpl.p(false)
                    } else {
                        composerImpl.T(200991773)
                        composerImpl.p(false)
                        text = ""
                    }
                    // The message shows only while isMessageVisible is true and the message is not
                    // Hidden. For example, Hidden with isMessageVisible true stays invisible.
                    val visible = formState.isMessageVisible && !isHidden
                    val alignedModifier = boxScope.a(modifierBase, topStart)
                    // The enter and exit transitions are each combined with a second transition
                    // built from the bottom alignment d_2.j and the value 13.
                    val enter = androidx.compose.animation.y_2.o(3, null)
                    val bottom = androidx.compose.ui.d_2.j
                    // The animated content gets the chosen text, fourthCapture cast to a
                    // CoroutineScope, and the view model through CreateConsignmentLambda. A
                    // non-scope fourthCapture fails here.
                    androidx.compose.animation.n_2.d(
                        visible, alignedModifier,
                        enter.a(androidx.compose.animation.y_2.d(null, bottom, 13)),
                        androidx.compose.animation.y_2.p(3, null)
                            .a(androidx.compose.animation.y_2.l(null, bottom, 13)), null,
                        androidx.compose.runtime.internal.b_2.e(
                            -132252407,
                            CreateConsignmentLambda(text, fourthCapture as CoroutineScope, viewModel),
                            composer
                        ), composer, 200064, 16
                    )
                    // Matches the X() of the outer box opened at the start of this branch.
                    composerImpl.p(true)
                }
            }
            5 -> {
                // Adjust inventory card
                val composer = p2 as Composer
                val changed = (p3 as Number).toInt()
                if ((changed and 0x11) == 16 && (composer as Composer).x()) {
                    (composer as Composer).N()
                } else {
                    val padding = Spacing.medium
                    val modifier = androidx.compose.foundation.layout.b_2.p(modifierBase, padding)
                    val spacing = androidx.compose.foundation.layout.h_2.g(padding)
                    // firstCapture is a Pair, and both of its halves must be BigDecimal. They are
                    // used for the plural count and as format arguments below.
                    val quantities = firstCapture as Pair<*, *>
                    val columnPolicy = androidx.compose.foundation.layout.q_2.a(spacing, columnAlignment, composer, 0)
                    val composerImpl = composer as Composer
                    val keyHash = composerImpl.P
                    val localMap = composerImpl.m()
                    val materialized = androidx.compose.ui.a_2.c(composer, modifier)
                    val nodeFactory = androidx.compose.ui.node.g_2.b
                    composerImpl.X()
                    if (composerImpl.O) {
                        composerImpl.l(nodeFactory)
                    } else {
                        composerImpl.h0()
                    }
                    val setMeasurePolicy = androidx.compose.ui.node.g_2.f
                    androidx.compose.runtime.b_2.t(composer, columnPolicy, setMeasurePolicy)
                    val setLocalMap = androidx.compose.ui.node.g_2.e
                    androidx.compose.runtime.b_2.t(composer, localMap, setLocalMap)
                    val setKeyHash = androidx.compose.ui.node.g_2.g
                    if (composerImpl.O || composerImpl.H() != keyHash) {
                        ComposeNodes.updateCompositeKeyHash(keyHash, composerImpl, keyHash, setKeyHash)
                    }
                    val setModifier = androidx.compose.ui.node.g_2.d
                    androidx.compose.runtime.b_2.t(composer, materialized, setModifier)
                    // A row inside the column holds the warning icon and the title. rowAlignment
                    // is shared with case 2.
                    val rowPolicy = k0_2.a(androidx.compose.foundation.layout.h_2.a, rowAlignment, composer, 48)
                    val rowKeyHash = composerImpl.P
                    val rowLocalMap = composerImpl.m()
                    val rowMaterialized = androidx.compose.ui.a_2.c(composer, modifierBase)
                    composerImpl.X()
                    if (composerImpl.O) {
                        composerImpl.l(nodeFactory)
                    } else {
                        composerImpl.h0()
                    }
                    androidx.compose.runtime.b_2.t(composer, rowPolicy, setMeasurePolicy)
                    androidx.compose.runtime.b_2.t(composer, rowLocalMap, setLocalMap)
                    if (composerImpl.O || composerImpl.H() != rowKeyHash) {
                        ComposeNodes.updateCompositeKeyHash(rowKeyHash, composerImpl, rowKeyHash, setKeyHash)
                    }
                    androidx.compose.runtime.b_2.t(composer, rowMaterialized, setModifier)
                    // The icon's content description is an empty string, and its tint is the w
                    // field of the colour scheme.
                    val icon = androidx.datastore.preferences.a_2.B(R.drawable.icon_warning_triangle, 6, composer)
                    val colorScheme = androidx.compose.material3.A_2.a
                    androidx.compose.material3.l0_2.a(
                        icon, "", null,
                        ((composer as Composer).k(colorScheme) as androidx.compose.material3.y_2).w,
                        composer, 48, 4
                    )
                    androidx.compose.foundation.layout.b_2.e(composer, o0_2.q(modifierBase, Spacing.small))
                    TextStyles.TitleText(
                        com.google.common.util.concurrent.c_2.C(composer, 2131952070), false, 0L, null, null,
                        composer, 0, 30
                    )
                    // Closes the icon and title row. The remaining items go into the column.
                    composerImpl.p(true)
                    // The Context comes from the composition local, and its resources are used for
                    // the plural string.
                    val resources = (composerImpl.k(AndroidCompositionLocals_androidKt.b) as Context).resources
                    // Worked numbers: a second value of 3.00 gives intValueExact() = 3. A value of
                    // 2.5, or one outside the Int range, throws ArithmeticException and leaves
                    // count at 0.
                    var count = 0
                    try {
                        count = (quantities.second as BigDecimal).intValueExact()
                    } catch (e: Exception) {
                        // Not an exact int: the plural falls back to 0
                    }
                    // Both BigDecimals go in through toString, so 3.00 is shown as "3.00", while
                    // count only picks the plural form.
                    val quantityString = resources.getQuantityString(
                        2131820550, count,
                        (quantities.first as BigDecimal).toString(), (quantities.second as BigDecimal).toString()
                    )
                    TextStyles.BodyText(quantityString, 0, null, 0L, false, null, composer, 0, 62)
                    val primary = ButtonType.Primary
                    val adjustLabel = com.google.common.util.concurrent.c_2.C(composer, R.string.packing_recount)
                    val adjustModifier = o0_2.c(modifierBase, 1.0F)
                    composerImpl.T(-1746271574)
                    val viewModel = secondCapture as AdjustInventoryViewModel
                    val viewModelChanged = composerImpl.i(viewModel)
                    val type = thirdCapture as LightboxProductType
                    // The product type is compared by its ordinal through e, so a different enum
                    // constant rebuilds the action even when the view model is unchanged.
                    val anyChanged = viewModelChanged or composerImpl.e(type.ordinal)
                    var remembered = composerImpl.H()
                    val dialogState = fourthCapture as MutableState<*>
                    if (anyChanged || remembered === emptyValue) {
                        // The adjust action gets the view model, the value 10, the product type
                        // and the dialog state. It is rebuilt when the view model or the type
                        // changes.
                        remembered = androidx.room.a_2(viewModel, 10, type, dialogState)
                        composerImpl.e0(remembered)
                    }
                    val onAdjust = remembered as Function0<Unit>
                    composerImpl.p(false)
                    StyledButtonKt.StyledButton(adjustModifier, primary, adjustLabel, false, onAdjust, null, composer, 6, 40)
                    val tertiary = ButtonType.Tertiary
                    val resetLabel = com.google.common.util.concurrent.c_2.C(composer, 2131952086)
                    val resetModifier = o0_2.c(modifierBase, 1.0F)
                    // The reset action is built only when H() yields emptyValue. A different
                    // dialogState passed later is not tracked.
                    composerImpl.T(5004770)
                    var rememberedReset = composerImpl.H()
                    if (rememberedReset === emptyValue) {
                        rememberedReset = StateResetAction(dialogState, 23)
                        composerImpl.e0(rememberedReset)
                    }
                    val onReset = rememberedReset as Function0<Unit>
                    composerImpl.p(false)
                    StyledButtonKt.StyledButton(resetModifier, tertiary, resetLabel, false, onReset, null, composer, 24582, 40)
                    // Closes the column opened at the start of this branch.
                    composerImpl.p(true)
                }
            }
            // Case 6 shows either a variant list or a saving indicator. Which one depends on the
            // view state held in fourthCapture.
            6 -> {
                // Variant list screen body
                val paddingValues = p1 as androidx.compose.foundation.layout.PaddingValues
                val composer = p2 as Composer
                // The padding bits are handled as in case 4: bit 4 means g reported a change, and
                // bit 2 means it did not.
                var changed = (p3 as Number).toInt()
                if ((changed and 6) == 0) {
                    changed = changed or (if ((composer as Composer).g(paddingValues)) 4 else 2)
                }
                if ((changed and 0x13) == 18 && (composer as Composer).x()) {
                    (composer as Composer).N()
                } else {
                    val modifier = androidx.compose.foundation.layout.b_2.o(modifierBase, paddingValues)
                    val columnPolicy = androidx.compose.foundation.layout.q_2.a(
                        androidx.compose.foundation.layout.h_2.c,
                        columnAlignment, composer, 0
                    )
                    val composerImpl = composer as Composer
                    val keyHash = composerImpl.P
                    val localMap = composerImpl.m()
                    val materialized = androidx.compose.ui.a_2.c(composer, modifier)
                    val nodeFactory = androidx.compose.ui.node.g_2.b
                    composerImpl.X()
                    if (composerImpl.O) {
                        composerImpl.l(nodeFactory)
                    } else {
                        composerImpl.h0()
                    }
                    androidx.compose.runtime.b_2.t(composer, columnPolicy, androidx.compose.ui.node.g_2.f)
                    androidx.compose.runtime.b_2.t(composer, localMap, androidx.compose.ui.node.g_2.e)
                    val setKeyHash = androidx.compose.ui.node.g_2.g
                    if (composerImpl.O || composerImpl.H() != keyHash) {
                        ComposeNodes.updateCompositeKeyHash(keyHash, composerImpl, keyHash, setKeyHash)
                    }
                    androidx.compose.runtime.b_2.t(composer, materialized, androidx.compose.ui.node.g_2.d)
                    // The view state is read from fourthCapture's value on every pass, and only
                    // the two known states are handled.
                    val viewState = (fourthCapture as MutableState<*>).value as VariantViewState
                    // Both checks use equality against ViewStateLoaded and ViewStateLoading, not
                    // type checks.
                    if (viewState == ViewStateLoaded) {
                        composerImpl.T(365125354)
                        val padding = Spacing.medium
                        val arrangement = androidx.compose.foundation.layout.h_2.g(padding)
                        // The list is padded with Spacing.medium and Spacing.large, and its items
                        // are separated by Spacing.medium.
                        val listModifier = androidx.compose.foundation.layout.b_2.q(modifierBase, padding, Spacing.large)
                        composerImpl.T(-1746271574)
                        val selectedState = firstCapture as MutableState<*>
                        val selectedChanged = composerImpl.g(selectedState)
                        val itemsState = secondCapture as MutableState<*>
                        // The two state holders and the click callback are each checked with g. A
                        // new holder object, not just a new value inside it, rebuilds the row
                        // builder.
                        val itemsChanged = selectedChanged or composerImpl.g(itemsState)
                        val onVariantClick = thirdCapture as Function2<Any?, Any?, Unit>
                        val anyChanged = itemsChanged or composerImpl.g(onVariantClick)
                        var remembered = composerImpl.H()
                        if (anyChanged || remembered === emptyValue) {
                            // The builder receives the selected-variants state, the click callback
                            // and the inventory update state, in that order. secondCapture is
                            // passed last even though it is read second.
                            remembered = VariantRowsBuilder(selectedState as MutableState<ImmutableList<VariantProductInformation>>, onVariantClick, itemsState as MutableState<InventoryUpdate?>)
                            composerImpl.e0(remembered)
                        }
                        val content = remembered as Function1<Any?, Unit>
                        composerImpl.p(false)
                        // The remembered builder is passed as the list's content function,
                        // alongside the list modifier and the arrangement.
                        androidx.compose.foundation.lazy.b_2.a(
                            listModifier, null, null, false, arrangement, null, null, false,
                            null, content, composer, 0, 494
                        )
                        composerImpl.p(false)
                    } else {
                        // Any view state other than Loaded or Loading reaches
                        // WhenErrors.noBranchMatched, and its result is thrown, so the branch
                        // never falls through silently.
                        if (viewState != ViewStateLoading) {
                            throw WhenErrors.noBranchMatched(-1235149695, composerImpl, false)
                        }
                        composerImpl.T(366883860)
                        // While loading, only a saving label is shown inside the column, with no
                        // list.
                        org.slf4j.helpers.c_2.c(
                            com.google.common.util.concurrent.c_2.C(composer, R.string.action_saving), true,
                            composer, 48
                        )
                        composerImpl.p(false)
                    }
                    composerImpl.p(true)
                }
            }
            // Case 7 is a centred, padded column with an image, two texts, a text input and an
            // optional progress indicator.
            7 -> {
                // Store address entry screen body
                val paddingValues = p1 as androidx.compose.foundation.layout.PaddingValues
                val composer = p2 as Composer
                var changed = (p3 as Number).toInt()
                if ((changed and 6) == 0) {
                    changed = changed or (if ((composer as Composer).g(paddingValues)) 4 else 2)
                }
                if ((changed and 0x13) == 18 && (composer as Composer).x()) {
                    (composer as Composer).N()
                } else {
                    val padding = Spacing.medium
                    // Horizontal Spacing.medium is applied first, then the scaffold padding. The
                    // result goes through g_2.m with g_2.l(composer) and true, and finally through
                    // b_2.l.
                    val modifier = androidx.compose.foundation.layout.b_2.l(
                        androidx.compose.foundation.g_2.m(
                            androidx.compose.foundation.layout.b_2.o(
                                androidx.compose.foundation.layout.b_2.r(modifierBase, padding, 0.0F, 2), paddingValues
                            ),
                            androidx.compose.foundation.g_2.l(composer), true
                        )
                    )
                    val centerAlignment = androidx.compose.ui.d_2.n
                    val columnPolicy = androidx.compose.foundation.layout.q_2.a(
                        androidx.compose.foundation.layout.h_2.g(padding),
                        centerAlignment, composer, 48
                    )
                    val composerImpl = composer as Composer
                    val keyHash = composerImpl.P
                    val localMap = composerImpl.m()
                    val materialized = androidx.compose.ui.a_2.c(composer, modifier)
                    val nodeFactory = androidx.compose.ui.node.g_2.b
                    composerImpl.X()
                    if (composerImpl.O) {
                        composerImpl.l(nodeFactory)
                    } else {
                        composerImpl.h0()
                    }
                    androidx.compose.runtime.b_2.t(composer, columnPolicy, androidx.compose.ui.node.g_2.f)
                    androidx.compose.runtime.b_2.t(composer, localMap, androidx.compose.ui.node.g_2.e)
                    val setKeyHash = androidx.compose.ui.node.g_2.g
                    if (composerImpl.O || composerImpl.H() != keyHash) {
                        ComposeNodes.updateCompositeKeyHash(keyHash, composerImpl, keyHash, setKeyHash)
                    }
                    androidx.compose.runtime.b_2.t(composer, materialized, androidx.compose.ui.node.g_2.d)
                    // b_2.e is given modifierBase before the image is placed, as the first child
                    // of the column.
                    androidx.compose.foundation.layout.b_2.e(composer, modifierBase)
                    androidx.compose.foundation.g_2.c(
                        androidx.datastore.preferences.a_2.B(2131230958, 6, composer),
                        "Northwind logo", null, null, null, 0.0F, null, composer, 48, 124
                    )
                    TextStyles.HeadlineText(
                        com.google.common.util.concurrent.c_2.C(composer, 2131952051), 3, 0L, null, composer, 0,
                        12
                    )
                    TextStyles.BodyText(
                        com.google.common.util.concurrent.c_2.C(composer, 2131952118), 3, null, 0L, false, null,
                        composer, 0, 60
                    )
                    // urlState's value must be a non-null String. Any other value, including null,
                    // fails at this cast.
                    val urlState = firstCapture as MutableState<Any?>
                    val value = urlState.value as String
                    composerImpl.T(5004770)
                    var remembered = composerImpl.H()
                    if (remembered === emptyValue) {
                        // The value-change handler is created once, when H() yields emptyValue,
                        // and is bound to the urlState seen at that moment.
                        remembered = StateUpdater(urlState, 9)
                        composerImpl.e0(remembered)
                    }
                    val onValueChange = remembered as Function1<String, Unit>
                    composerImpl.p(false)
                    val label = com.google.common.util.concurrent.c_2.C(composer, 2131952579)
                    val options = KeyboardOptions(0, 7, 119)
                    composerImpl.T(-1746271574)
                    val onSubmit = secondCapture as Function1<Any?, Unit>
                    val submitChanged = composerImpl.g(onSubmit)
                    val keyboardController = thirdCapture as SoftwareKeyboardController?
                    val anyChanged = submitChanged or composerImpl.g(keyboardController)
                    var rememberedAction = composerImpl.H()
                    if (anyChanged || rememberedAction === emptyValue) {
                        // The done action is rebuilt when onSubmit or the keyboard controller
                        // changes. urlState is not checked, so a new state object alone reuses the
                        // old action.
                        rememberedAction = KeyboardSubmitAction(onSubmit, 12, urlState, keyboardController)
                        composerImpl.e0(rememberedAction)
                    }
                    val onDone = rememberedAction as Function1<Any?, Unit>
                    composerImpl.p(false)
                    // onDone is the first argument to KeyboardActions, so it is the handler used
                    // for the done key configured by these options.
                    TextInputKt.TextInput(
                        value, onValueChange, null, false, label, null, false, null, null, null, null, null, null,
                        options, KeyboardActions(onDone, null, null, 62), composer, 48, 3072, 8172
                    )
                    composerImpl.T(-805587281)
                    // A null fourthCapture counts as false, because the comparison is against
                    // true.
                    if ((fourthCapture as Boolean?) == true) {
                        T0_2.a(0.0F, 1, 0, 15, 0L, 0L, composer, null)
                        // Runs on every pass while fourthCapture is true, not once. A non-null
                        // keyboardController must also be an SoftwareKeyboardController, or the cast throws.
                        if (keyboardController != null) {
                            (keyboardController as SoftwareKeyboardController).a()
                        }
                    }
                    composerImpl.p(false)
                    composerImpl.p(true)
                }
            }
            // Case 8 is a column containing a title row, a message, the product card for the
            // lookup result, and a row of two buttons.
            8 -> {
                // Lookup result card
                val composer = p2 as Composer
                val changed = (p3 as Number).toInt()
                if ((changed and 0x11) == 16 && (composer as Composer).x()) {
                    (composer as Composer).N()
                } else {
                    val padding = Spacing.medium
                    val modifier = androidx.compose.foundation.layout.b_2.p(modifierBase, padding)
                    val columnPolicy = androidx.compose.foundation.layout.q_2.a(
                        androidx.compose.foundation.layout.h_2.g(padding),
                        columnAlignment, composer, 0
                    )
                    val composerImpl = composer as Composer
                    val keyHash = composerImpl.P
                    val localMap = composerImpl.m()
                    val materialized = androidx.compose.ui.a_2.c(composer, modifier)
                    val nodeFactory = androidx.compose.ui.node.g_2.b
                    composerImpl.X()
                    if (composerImpl.O) {
                        composerImpl.l(nodeFactory)
                    } else {
                        composerImpl.h0()
                    }
                    val setMeasurePolicy = androidx.compose.ui.node.g_2.f
                    androidx.compose.runtime.b_2.t(composer, columnPolicy, setMeasurePolicy)
                    val setLocalMap = androidx.compose.ui.node.g_2.e
                    androidx.compose.runtime.b_2.t(composer, localMap, setLocalMap)
                    val setKeyHash = androidx.compose.ui.node.g_2.g
                    if (composerImpl.O || composerImpl.H() != keyHash) {
                        ComposeNodes.updateCompositeKeyHash(keyHash, composerImpl, keyHash, setKeyHash)
                    }
                    val setModifier = androidx.compose.ui.node.g_2.d
                    androidx.compose.runtime.b_2.t(composer, materialized, setModifier)
                    val rowPolicy = k0_2.a(androidx.compose.foundation.layout.h_2.a, rowAlignment, composer, 48)
                    val rowKeyHash = composerImpl.P
                    val rowLocalMap = composerImpl.m()
                    val rowMaterialized = androidx.compose.ui.a_2.c(composer, modifierBase)
                    composerImpl.X()
                    if (composerImpl.O) {
                        composerImpl.l(nodeFactory)
                    } else {
                        composerImpl.h0()
                    }
                    androidx.compose.runtime.b_2.t(composer, rowPolicy, setMeasurePolicy)
                    androidx.compose.runtime.b_2.t(composer, rowLocalMap, setLocalMap)
                    if (composerImpl.O || composerImpl.H() != rowKeyHash) {
                        ComposeNodes.updateCompositeKeyHash(rowKeyHash, composerImpl, rowKeyHash, setKeyHash)
                    }
                    androidx.compose.runtime.b_2.t(composer, rowMaterialized, setModifier)
                    val iconModifier = androidx.compose.foundation.layout.b_2.p(modifierBase, Spacing.small)
                    val icon = androidx.datastore.preferences.a_2.B(R.drawable.icon_warning_triangle, 6, composer)
                    val colorScheme = androidx.compose.material3.A_2.a
                    androidx.compose.material3.l0_2.a(
                        icon, "", iconModifier,
                        ((composer as Composer).k(colorScheme) as androidx.compose.material3.y_2).w,
                        composer, 48, 0
                    )
                    TextStyles.TitleText(
                        com.google.common.util.concurrent.c_2.C(composer, 2131952113), false, 0L, null, null,
                        composer, 0, 30
                    )
                    composerImpl.p(true)
                    // firstCapture is shown as the body text and must be a String.
                    TextStyles.BodyText(firstCapture as String, 0, null, 0L, false, null, composer, 0, 62)
                    val result = secondCapture as LookupResult
                    // The card shows result.item, and ContentLambda(result, 14) is passed as its
                    // content slot.
                    ProductCardKt.ProductCard(
                        null, result.item, null, false, false,
                        androidx.compose.runtime.internal.b_2.e(-1316278705, ContentLambda(result, 14), composer), null,
                        null, composer, 196992, 217
                    )
                    val buttonRowModifier = o0_2.c(modifierBase, 1.0F)
                    // The button row uses h_2.g as its arrangement and d_2.j as its alignment,
                    // with 6 as its last argument instead of 48.
                    val buttonRowPolicy = k0_2.a(
                        androidx.compose.foundation.layout.h_2.g, androidx.compose.ui.d_2.j,
                        composer, 6
                    )
                    val buttonRowKeyHash = composerImpl.P
                    val buttonRowLocalMap = composerImpl.m()
                    val buttonRowMaterialized = androidx.compose.ui.a_2.c(composer, buttonRowModifier)
                    composerImpl.X()
                    if (composerImpl.O) {
                        composerImpl.l(nodeFactory)
                    } else {
                        composerImpl.h0()
                    }
                    androidx.compose.runtime.b_2.t(composer, buttonRowPolicy, setMeasurePolicy)
                    androidx.compose.runtime.b_2.t(composer, buttonRowLocalMap, setLocalMap)
                    if (composerImpl.O || composerImpl.H() != buttonRowKeyHash) {
                        ComposeNodes.updateCompositeKeyHash(buttonRowKeyHash, composerImpl, buttonRowKeyHash, setKeyHash)
                    }
                    androidx.compose.runtime.b_2.t(composer, buttonRowMaterialized, setModifier)
                    val tertiary = ButtonType.Tertiary
                    if (!(1.0F > 0.0)) {
                        Checks.throwIllegalArgument("invalid weight; must be greater than zero")
                    }
                    // Both buttons get weight 1.0 with fill set to true, so they split the row's
                    // remaining width equally around the b_2.e element between them.
                    val addWeight = LayoutWeightElement(1.0F.coerceAtMost(Float.MAX_VALUE), true)
                    val addLabel = com.google.common.util.concurrent.c_2.C(composer, 2131951810)
                    composerImpl.T(-1633490746)
                    val onAdd = thirdCapture as Function1<Any?, Unit>
                    val addChanged = composerImpl.g(onAdd) or composerImpl.g(result)
                    var remembered = composerImpl.H()
                    if (addChanged || remembered === emptyValue) {
                        // The add action captures onAdd and the result. A new LookupResult
                        // rebuilds it, so the button always acts on the card that is shown.
                        remembered = ProductCardAction(onAdd, result, 1)
                        composerImpl.e0(remembered)
                    }
                    val onAddClick = remembered as Function0<Unit>
                    composerImpl.p(false)
                    StyledButtonKt.StyledButton(addWeight, tertiary, addLabel, false, onAddClick, null, composer, 0, 40)
                    // The element between the two buttons is built from the same padding value
                    // that the column uses.
                    androidx.compose.foundation.layout.b_2.e(composer, o0_2.q(modifierBase, padding))
                    val secondary = ButtonType.Secondary
                    if (!(1.0F > 0.0)) {
                        Checks.throwIllegalArgument("invalid weight; must be greater than zero")
                    }
                    val closeWeight = LayoutWeightElement(1.0F.coerceAtMost(Float.MAX_VALUE), true)
                    val closeLabel = com.google.common.util.concurrent.c_2.C(composer, 2131952472)
                    composerImpl.T(5004770)
                    val onClose = fourthCapture as Function0<Unit>
                    val closeChanged = composerImpl.g(onClose)
                    var rememberedClose = composerImpl.H()
                    if (closeChanged || rememberedClose === emptyValue) {
                        // The close action depends only on onClose, through g.
                        rememberedClose = ListActionRunner(onClose, 15)
                        composerImpl.e0(rememberedClose)
                    }
                    val onCloseClick = rememberedClose as Function0<Unit>
                    composerImpl.p(false)
                    StyledButtonKt.StyledButton(closeWeight, secondary, closeLabel, false, onCloseClick, null, composer, 0, 40)
                    // The first p(true) closes the button row and the second closes the column.
                    // The title row was closed earlier, after the title text.
                    composerImpl.p(true)
                    composerImpl.p(true)
                }
            }
            else -> {
                // Dropdown menu items
                val composer = p2 as Composer
                val changed = (p3 as Number).toInt()
                if ((changed and 0x11) == 16 && (composer as Composer).x()) {
                    (composer as Composer).N()
                } else {
                    // One menu item is emitted for each option, in list order. An empty list emits
                    // nothing.
                    for (option in firstCapture as PersistentList<DropdownOption>) {
                        val hasNoValue = option.value == null
                        // The selected option is read again on every iteration from the same
                        // capture.
                        val selected = secondCapture as DropdownOption?
                        if (!hasNoValue || selected != null) {
                            selected == option
                        }
                        // Each item's text slot is OptionContent(option, 1), created inside this
                        // loop on every pass.
                        val text = androidx.compose.runtime.internal.b_2.e(
                            -1445890304,
                            OptionContent(option, 1), composer
                        )
                        val composerImpl = composer as Composer
                        composerImpl.T(-1746271574)
                        val onSelect = thirdCapture as Function1<Any?, Unit>
                        // Each option gets its own remembered action, rebuilt when onSelect
                        // changes or when i reports a change in that option.
                        val anyChanged = composerImpl.g(onSelect) or composerImpl.i(option)
                        var remembered = composerImpl.H()
                        if (anyChanged || remembered === emptyValue) {
                            // fourthCapture is the MutableState passed as expanded by the secondary
                            // constructor. It is handed to every option's action.
                            remembered = OptionSelectAction(onSelect, option, fourthCapture as MutableState<*>, 1)
                            composerImpl.e0(remembered)
                        }
                        val onClick = remembered as Function0<Unit>
                        composerImpl.p(false)
                        // The item is built from the text slot, the click handler and
                        // modifierBase. The remaining arguments are null, false or fixed ints.
                        androidx.compose.material3.f_2.b(
                            text, onClick, modifierBase, null, null, false, null, null, null,
                            composerImpl, 6, 504
                        )
                    }
                }
            }
        }
        // Every branch that does not throw returns Unit, because the function type declares Any?
        // as its result.
        return Unit
    }
}
