/*
 * Renders one of seventeen small pieces of Compose UI, chosen by `kind`, each drawing the single
 * `captured` object it was built with. Callers treat an instance as a two-argument function: the
 * first argument must be the `Composer` and the second a `Number` whose low bits decide whether
 * anything is drawn. Within a call, control passes through one early-return test and then into
 * exactly one branch of the `when`, which casts `captured` to the type that branch expects.
 * Branches that build layouts call the composer in a fixed order (node factory, measure policy,
 * local map, key hash, modifier, then children), which later edits must keep.
 */
package app.ui.callbacks

import android.content.Context
import androidx.compose.foundation.layout.E_2
import androidx.compose.foundation.layout.LayoutWeightElement
import androidx.compose.foundation.layout.h_2
import androidx.compose.foundation.layout.k0_2
import androidx.compose.foundation.layout.o0_2
import androidx.compose.foundation.layout.q_2
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.A_2
import androidx.compose.material3.l0_2
import androidx.compose.material3.y_2
import androidx.compose.runtime.Composer
import androidx.compose.ui.d_2
import androidx.compose.ui.draw.e_2
import androidx.compose.ui.graphics.r_2
import androidx.compose.ui.node.g_2
import androidx.compose.ui.o_2
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt
import app.actions.ActionWithFlags
import app.checks.Preconditions
import app.composition.CompositionHelpers
import app.ui.button.ButtonTypes
import com.garbenia.scanner.R
import inventory.count.UioProduct
import app.ui.components.Buttons
import app.ui2.ComponentsKt
import app.ui.content.ContentBlock
import inventory.report.ProductInfo
import inventory.report.StringArrayField
import app.ui.components.InputFields
import app.actions.CancelItem
import navigation.BottomNavItem
import navigation.label
import app.ui.outlets.Outlet
import domain.sell.ProductListItem
import app.ui.text.Texts
import app.ui.theme.AppDimens
import app.ui.typography.TextStyles
import com.google.common.util.concurrent.c_2
import com.mitenex.saleshistory.ui.filters.SaleFiltersScreenKt
import com.garbenia.scanner.features.jalderel.importvariant.B2bVariant
import com.garbenia.scanner.features.count.ui.create.CreateConsignmentFilterItem
import com.garbenia.scanner.features.count.ui.scanner.CameraScannerMode
import com.garbenia.scanner.features.count.ui.scanner.OutlineDrawLambda
import com.garbenia.scanner.features.count.ui.scanner.ScannerCommand
import com.garbenia.scanner.features.lists.ui.edit.EditListConfirmAction
import com.garbenia.scanner.features.lists.ui.edit.EditListEventHandler
import com.garbenia.scanner.features.lists.ui.edit.EditListViewModel
import com.garbenia.scanner.features.lists.ui.edit.EditScreenAction
import com.garbenia.scanner.features.lists.ui.edit.ListMenuItem
import com.garbenia.scanner.features.lists.ui.updateorder.LineItemUpdate
import com.garbenia.scanner.features.sell.domain.Register
import com.garbenia.scanner.features.sell.ui.lineItemDetails.LoadedState
import androidx.compose.runtime.*

class ComposeBlock(@JvmField val captured: Any?, @JvmField val kind: Int) :
    Function2<Any?, Any?, Unit> {
    // Gets its result purely by side effects on the composer; the constants read into locals below
    // are shared by several branches so each branch uses the same alignments, base modifier and
    // empty marker.
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p0: Any?, p1: Any?) {
        val empty = androidx.compose.runtime.j.a
        val innerRowAlignment = d_2.j
        val rowAlignment = d_2.k
        val baseModifier = o_2.a
        val composer = p0 as Composer
        // Only the low two bits of `changed` are tested below; for example, 6 and 3 gives 2, so
        // the skip test then depends on `x()`, while 5 and 3 gives 1, so every branch runs.
        val changed = (p1 as Number).toInt()
        // When this test passes, `N()` is called and the method returns before `captured` is read,
        // so a `captured` of the wrong type goes unnoticed on that path.
        if ((changed and 0x3) == 0x2 && (composer as Composer).x()) {
            composer.N()
            return
        }
        // Each branch casts `captured` unchecked to its own type, so an instance built with a
        // `kind` that does not match its object throws ClassCastException here. Kinds 0 to 15 are
        // matched directly; any other value, including negatives, falls to the last branch.
        when (kind) {
            0 -> {
                val item = captured as CancelItem
                // The icon resource is turned into a painter and drawn with a null content
                // description and the `f` color from the `y_2` value read through `A_2.a`.
                val body = item.iconRes
                val painter = androidx.datastore.preferences.a_2.B(body, 0, composer)
                l0_2.a(
                    painter,
                    null,
                    baseModifier,
                    ((composer as Composer).k(A_2.a) as y_2).f,
                    composer,
                    432,
                    0
                )
            }
            1 -> {
                // One caption is emitted per entry in order, so an empty `values` emits nothing;
                // each entry is cast to String, and a non-string entry throws.
                for (scanTextState in (captured as StringArrayField).values) {
                    ComponentsKt.captionText(scanTextState as String, null, composer, 0x0, 0x2)
                }
            }
            2 -> {
                val register = captured as ActionWithFlags
                // Title, selection and options are passed on unchanged; this branch adds no state
                // of its own.
                SaleFiltersScreenKt.saleFilters(register.title, register.selected, register.options, composer, 0)
            }
            3 -> {
                val pendingCount = captured as B2bVariant
                // Attribute values are collected, empty ones dropped and the rest joined with " |
                // ". For example, values "Red", "" and "XL" give "Red | XL"; if every value is
                // empty, an empty string is still shown.
                val values = pendingCount.attributes.map { it.value }
                val instant = values.filter { it.length > 0x0 }
                Texts.bodyText(instant.joinToString(" | "), 0x0, null, 0L, null, composer, 0, 0x1e)
            }
            4 -> {
                // The filter item is not drawn here but handed to `ContentBlock` with kind 5 as
                // the content of this container. The key 421832363 and the flags 1572864 and 62
                // are passed as given.
                E_2.b(
                    androidx.compose.foundation.layout.b_2.r(o0_2.c(baseModifier, 1.0F), 0.0F, AppDimens.spacing, 1),
                    null,
                    null,
                    null,
                    0,
                    0,
                    androidx.compose.runtime.internal.b_2.e(
                        421832363,
                        ContentBlock(captured as CreateConsignmentFilterItem, 5),
                        composer
                    ),
                    composer,
                    1572864,
                    62
                )
            }
            5 -> {
                val mode = captured as ScannerCommand
                val borderColor: Long
                // Only the `CameraScannerMode.INSTANCE` command takes the `f` color; every other
                // command takes `o`. Each branch opens with its own `T` key and closes with
                // `p(false)` before the color is used, so both paths leave the composer balanced.
                if (mode == CameraScannerMode.INSTANCE) {
                    val composerImpl = composer as Composer
                    composerImpl.T(-1636495278)
                    borderColor = (composerImpl.k(A_2.a) as y_2).f
                    composerImpl.p(false)
                } else {
                    val composerImpl = composer as Composer
                    composerImpl.T(-1636398961)
                    borderColor = (composerImpl.k(A_2.a) as y_2).o
                    composerImpl.p(false)
                }
                // The same chosen color is used twice: as the icon tint in the last call and
                // inside the outline lambda attached through `e_2.d`.
                val painter = androidx.datastore.preferences.a_2.B(R.drawable.ic_scan, 6, composer)
                val modifier = o0_2.m(baseModifier, 24f)
                val composerImpl = composer as Composer
                // The outline lambda is remembered per border color
                composerImpl.T(5004770)
                // `f(borderColor)` reports whether the color differs from the one stored on the
                // last pass. A new lambda is stored when it does, or when `H()` returns the
                // `empty` marker, which is always so on the first pass; otherwise the earlier
                // lambda is reused.
                val colorChanged = composerImpl.f(borderColor)
                var remembered = composerImpl.H()
                if (colorChanged || remembered === empty) {
                    remembered = OutlineDrawLambda(borderColor)
                    composerImpl.e0(remembered)
                }
                // Unchecked cast: the stored object is trusted to be the `OutlineDrawLambda`
                // written above, since nothing else is stored under this `T` key.
                val drawOutline = remembered as (Any?) -> Unit
                composerImpl.p(false)
                l0_2.a(painter, null, e_2.d(modifier, drawOutline), borderColor, composerImpl, 48, 0)
            }
            6 -> {
                Texts.labelText((captured as Outlet).name, 0, null, 0L, false, null, composer, 0, 62)
            }
            7 -> {
                Texts.bodyText((captured as ProductInfo).name, 0x0, null, 0L, null, composer, 0, 0x1e)
            }
            8 -> {
                // The row places its children `AppDimens.spacing` apart; only one child, the
                // label, is emitted below.
                val measurePolicy = k0_2.a(h_2.g(AppDimens.spacing), rowAlignment, composer, 48)
                val composerImpl = composer as Composer
                val hash = composerImpl.P
                val localMap = composerImpl.m()
                val modifier = androidx.compose.ui.a_2.c(composer, baseModifier)
                val factory = g_2.b
                // Emit the row node: create it when inserting, otherwise reuse the existing one
                composerImpl.X()
                if (composerImpl.O) {
                    composerImpl.l(factory)
                } else {
                    composerImpl.h0()
                }
                androidx.compose.runtime.b_2.t(composer, measurePolicy, g_2.f)
                androidx.compose.runtime.b_2.t(composer, localMap, g_2.e)
                val setHash = g_2.g
                // The key hash is written when inserting or when the stored value differs from
                // `P`, so an unchanged hash is not rewritten.
                if (composerImpl.O || composerImpl.H() != hash) {
                    CompositionHelpers.updateCompositeKeyHash(hash, composerImpl, hash, setHash)
                }
                androidx.compose.runtime.b_2.t(composer, modifier, g_2.d)
                val item = captured as ListMenuItem
                val textColor: Long
                // Enabled items use the `q` color directly; disabled ones derive their color from
                // the same `q` through `r_2.b` with factor 0.35. Each path opens its own `T` key,
                // and both close at the shared `p(false)` below.
                if (item.enabled) {
                    composerImpl.T(-1228328908)
                    textColor = ((composer as Composer).k(A_2.a) as y_2).q
                } else {
                    composerImpl.T(-1228327267)
                    textColor = r_2.b(0.35F, ((composer as Composer).k(A_2.a) as y_2).q)
                }
                composerImpl.p(false)
                Texts.labelText(item.title, 0, null, textColor, false, null, composer, 0, 0x36)
                // `p(true)` pairs with the `X()` call that opened this row, and the `p(false)`
                // calls pair with `T` calls; moving any of them unbalances the composer.
                composerImpl.p(true)
            }
            9 -> {
                // The column spaces its children `AppDimens.largeSpacing` apart: the text field
                // first, then the button row.
                val columnPolicy = q_2.a(h_2.g(AppDimens.largeSpacing), d_2.m, composer, 0)
                val composerImpl = composer as Composer
                val hash = composerImpl.P
                val localMap = composerImpl.m()
                val modifier = androidx.compose.ui.a_2.c(composer, baseModifier)
                val factory = g_2.b
                composerImpl.X()
                if (composerImpl.O) {
                    composerImpl.l(factory)
                } else {
                    composerImpl.h0()
                }
                val setMeasurePolicy = g_2.f
                androidx.compose.runtime.b_2.t(composer, columnPolicy, setMeasurePolicy)
                val setLocalMap = g_2.e
                androidx.compose.runtime.b_2.t(composer, localMap, setLocalMap)
                val setHash = g_2.g
                if (composerImpl.O || composerImpl.H() != hash) {
                    CompositionHelpers.updateCompositeKeyHash(hash, composerImpl, hash, setHash)
                }
                val setModifier = g_2.d
                androidx.compose.runtime.b_2.t(composer, modifier, setModifier)
                composerImpl.T(1849434622)
                // A mutable state starting at "" is created once, when `H()` returns the `empty`
                // marker, and then reused, so the typed text survives later passes; it is the
                // single source for both the field value and the confirm action.
                var rememberedState = composerImpl.H()
                if (rememberedState === empty) {
                    rememberedState = androidx.compose.runtime.b_2.l("")
                    composerImpl.e0(rememberedState)
                }
                val emptyTagsMessage = rememberedState as MutableState<*>
                composerImpl.p(false)
                val title = c_2.C(composer, 2131952303)
                val value = emptyTagsMessage.value as String
                composerImpl.T(5004770)
                var rememberedChange = composerImpl.H()
                if (rememberedChange === empty) {
                    // No key is checked here, so the change handler is built once and always
                    // writes to the same state object created above.
                    rememberedChange = EditListEventHandler(emptyTagsMessage, 4)
                    composerImpl.e0(rememberedChange)
                }
                val onValueChange = rememberedChange as (Any?) -> Unit
                composerImpl.p(false)
                // The field gets the resource title, the current state text, the handler, a second
                // resource string and `KeyboardOptions(0, 0, 126)`; the trailing integers are
                // passed as given.
                InputFields.textField(
                    title,
                    value,
                    onValueChange,
                    null,
                    false,
                    null,
                    c_2.C(composer, 2131951960),
                    false,
                    null,
                    null,
                    null,
                    KeyboardOptions(0, 0, 126),
                    null,
                    composer,
                    0x180,
                    3072,
                    0x5fb8
                )
                // The button row sits inside the column and reuses the column's node factory and
                // setter references, so it follows the same emit order.
                val rowModifier = o0_2.c(baseModifier, 1.0F)
                val rowPolicy = k0_2.a(h_2.b, innerRowAlignment, composer, 6)
                val rowHash = composerImpl.P
                val rowLocalMap = composerImpl.m()
                val rowMaterialized = androidx.compose.ui.a_2.c(composer, rowModifier)
                composerImpl.X()
                if (composerImpl.O) {
                    composerImpl.l(factory)
                } else {
                    composerImpl.h0()
                }
                androidx.compose.runtime.b_2.t(composer, rowPolicy, setMeasurePolicy)
                androidx.compose.runtime.b_2.t(composer, rowLocalMap, setLocalMap)
                if (composerImpl.O || composerImpl.H() != rowHash) {
                    CompositionHelpers.updateCompositeKeyHash(rowHash, composerImpl, rowHash, setHash)
                }
                androidx.compose.runtime.b_2.t(composer, rowMaterialized, setModifier)
                val secondaryType = ButtonTypes.SECONDARY
                val secondaryLabel = c_2.C(composer, R.string.count_due_date_confirm)
                val buttonModifier = androidx.compose.foundation.layout.b_2.r(baseModifier, AppDimens.spacing, 0.0F, 2)
                composerImpl.T(5004770)
                val viewModel = captured as EditListViewModel
                // `i(viewModel)` decides whether the stored click action is still valid; a
                // different view model, or the `empty` marker on the first pass, rebuilds
                // `EditScreenAction(viewModel, 4)`.
                val viewModelChanged = composerImpl.i(viewModel)
                var rememberedSecondary = composerImpl.H()
                if (viewModelChanged || rememberedSecondary === empty) {
                    rememberedSecondary = EditScreenAction(viewModel, 4)
                    composerImpl.e0(rememberedSecondary)
                }
                val onSecondaryClick = rememberedSecondary as () -> Unit
                composerImpl.p(false)
                // Only the secondary button receives a padded modifier; the primary button below
                // passes null.
                Buttons.appButton(buttonModifier, secondaryType, secondaryLabel, false, onSecondaryClick, null, composer, 0, 40)
                val primaryType = ButtonTypes.PRIMARY
                val primaryLabel = c_2.C(composer, 2131952489)
                composerImpl.T(-1633490746)
                val viewModelChangedAgain = composerImpl.i(viewModel)
                var rememberedPrimary = composerImpl.H()
                if (viewModelChangedAgain || rememberedPrimary === empty) {
                    // The confirm action holds both the view model and the state object rather
                    // than the current text, so it can read whatever text is present when the
                    // button is pressed.
                    rememberedPrimary = EditListConfirmAction(viewModel, emptyTagsMessage, 0)
                    composerImpl.e0(rememberedPrimary)
                }
                val onPrimaryClick = rememberedPrimary as () -> Unit
                composerImpl.p(false)
                Buttons.appButton(null, primaryType, primaryLabel, false, onPrimaryClick, null, composer, 0, 41)
                // The first `p(true)` closes the button row and the second closes the column, in
                // reverse order of opening.
                composerImpl.p(true)
                composerImpl.p(true)
            }
            10 -> {
                val composerImpl = composer as Composer
                // The context comes from the composition local, so resources follow the current
                // composition's configuration.
                val context = composerImpl.k(AndroidCompositionLocals_androidKt.b) as Context
                val resources = context.resources
                val value3 = (captured as ProductListItem).count
                // `count` is used both to pick the plural form and as the format argument; for
                // example, a count of 1 and a count of 3 can select different plural strings, each
                // showing its own number.
                val quantityString = resources.getQuantityString(R.plurals.product_list_variant_count, value3, value3)
                Texts.bodyText(quantityString, 0, null, 0L, null, composerImpl, 0, 30)
            }
            11 -> {
                Texts.bodyText((captured as LineItemUpdate).lineItem.name, 0x0, null, 0L, null, composer, 0, 0x1e)
            }
            12 -> {
                val note = (captured as LoadedState).lineItem.note
                // Nothing is emitted when the note is null or empty; otherwise the note is the
                // single format argument of the string resource.
                if (note != null && note.length != 0) {
                    Texts.bodyText(
                        c_2.B(2131952546, arrayOf<Any>(note), composer),
                        0x0,
                        null,
                        0L,
                        null,
                        composer,
                        0,
                        0x1e
                    )
                }
            }
            13 -> {
                val rowArrangement = h_2.a
                // Row with the `h_2.a` arrangement and the shared row alignment; the same
                // arrangement is reused for the inner row emitted when the register is inactive.
                val rowPolicy = k0_2.a(rowArrangement, rowAlignment, composer, 48)
                val composerImpl = composer as Composer
                val hash = composerImpl.P
                val localMap = composerImpl.m()
                val modifier = androidx.compose.ui.a_2.c(composer, baseModifier)
                val factory = g_2.b
                composerImpl.X()
                if (composerImpl.O) {
                    composerImpl.l(factory)
                } else {
                    composerImpl.h0()
                }
                val setMeasurePolicy = g_2.f
                androidx.compose.runtime.b_2.t(composer, rowPolicy, setMeasurePolicy)
                val setLocalMap = g_2.e
                androidx.compose.runtime.b_2.t(composer, localMap, setLocalMap)
                val setHash = g_2.g
                if (composerImpl.O || composerImpl.H() != hash) {
                    CompositionHelpers.updateCompositeKeyHash(hash, composerImpl, hash, setHash)
                }
                val setModifier = g_2.d
                androidx.compose.runtime.b_2.t(composer, modifier, setModifier)
                val item = captured as Register
                val name = item.name
                if (!(3.0F > 0.0)) {
                    Preconditions.throwIllegalArgument("invalid weight; must be greater than zero")
                }
                // The register name takes weight 3 within the row and is passed through `b_2.t`
                // with `AppDimens.spacing` as one of its values, so the name leaves room for the
                // status caption.
                Texts.labelText(
                    name,
                    0,
                    null,
                    0L,
                    false,
                    androidx.compose.foundation.layout.b_2.t(
                        LayoutWeightElement(3.0F.coerceAtMost(Float.MAX_VALUE), false),
                        0.0F,
                        0.0F,
                        AppDimens.spacing,
                        0.0F,
                        11
                    ),
                    composer,
                    0,
                    0x1e
                )
                // This `T` group is opened whether or not the inactive caption is drawn, and it is
                // always closed by the `p(false)` after the `if`, so both outcomes keep the same
                // structure.
                composerImpl.T(-1155000909)
                // Only a value equal to false shows the inactive caption; any other value emits
                // nothing inside the group.
                if (item.active == false) {
                    val innerPolicy = k0_2.a(rowArrangement, innerRowAlignment, composer, 0)
                    val innerHash = composerImpl.P
                    val innerLocalMap = composerImpl.m()
                    val innerModifier = androidx.compose.ui.a_2.c(composer, baseModifier)
                    composerImpl.X()
                    if (composerImpl.O) {
                        composerImpl.l(factory)
                    } else {
                        composerImpl.h0()
                    }
                    androidx.compose.runtime.b_2.t(composer, innerPolicy, setMeasurePolicy)
                    androidx.compose.runtime.b_2.t(composer, innerLocalMap, setLocalMap)
                    if (composerImpl.O || composerImpl.H() != innerHash) {
                        CompositionHelpers.updateCompositeKeyHash(innerHash, composerImpl, innerHash, setHash)
                    }
                    androidx.compose.runtime.b_2.t(composer, innerModifier, setModifier)
                    val label = c_2.C(composer, 2131951758)
                    if (!(1.0F > 0.0)) {
                        Preconditions.throwIllegalArgument("invalid weight; must be greater than zero")
                    }
                    // The caption takes weight 1 inside its own inner row, which is closed by the
                    // `p(true)` right after it.
                    ComponentsKt.captionText(
                        label,
                        LayoutWeightElement(1.0F.coerceAtMost(Float.MAX_VALUE), false),
                        composer,
                        0,
                        0
                    )
                    composerImpl.p(true)
                }
                composerImpl.p(false)
                // Closes the outer row opened for this branch, after the `T` group above has been
                // closed.
                composerImpl.p(true)
            }
            14 -> {
                Texts.bodyText((captured as UioProduct).name, 0x0, null, 0L, null, composer, 0, 0x1e)
            }
            // The captured composable lambda is invoked with a fixed `changed` of 0; the caller's
            // `changed` value is not forwarded.
            15 -> {
                (captured as Function2<Any?, Any?, Any?>).invoke(composer, 0)
            }
            else -> {
                // Fallback branch: the label of the navigation item is drawn in caption style with
                // the `q` color; the remaining integers are passed as given.
                val label = (captured as BottomNavItem).label
                val textColor = ((composer as Composer).k(A_2.a) as y_2).q
                Texts.styledText(label, TextStyles.caption, 0x3, textColor, 0x1, 0x2, null, composer, 221232, 0x40)
            }
        }
    }
}
