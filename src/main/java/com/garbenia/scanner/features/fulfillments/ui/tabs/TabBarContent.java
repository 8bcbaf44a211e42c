/*
 * Composable body for a tab bar in two forms, chosen by kind. Kind 1 walks a list of labels and
 * emits one Tab per entry, marks the entry whose position equals selectedIndex, and gives each
 * entry a click callback built from onSelect and its position. Kind 0 emits a single Text whose
 * color depends on whether an index read from a MutableState equals selectedIndex, and passes it a
 * TextWidthUpdater as a Function1. Both forms share selectionState and tabState, handing them to
 * the per-tab label content or to the updater.
 */
package com.garbenia.scanner.features.fulfillments.ui.tabs;

import androidx.compose.material3.TabKt;
import androidx.compose.material3.TextKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.j;
import androidx.compose.runtime.snapshots.SnapshotStateList;
import androidx.compose.ui.text.TextStyle;

import app.ui.unit.Density;
import app.ui.util.CurrencyText;
import com.garbenia.scanner.features.consignments.base.ui.scanner.ScannerCountCallback;
import com.garbenia.scanner.features.receive.ui.list.TabLabelContent;
import theme.TextStyles;

import java.util.Iterator;
import java.util.List;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class TabBarContent implements Function2 {
    public final int kind;
    /**
     * In kind 0 the index this label stands for; in kind 1 the list position to mark as selected,
     * since it is compared against positions even though the parameter is named
     * selectedCategoryId.
     */
    public final int selectedIndex;
    /**
     * A String in kind 0 and a List of Strings in kind 1; invoke casts by kind, so a mismatch
     * throws ClassCastException.
     */
    public final Object labels;
    /**
     * Checked through g before the TextWidthUpdater is rebuilt in kind 0, and handed to each
     * TabLabelContent in kind 1.
     */
    public final Density selectionState;
    /**
     * A MutableState in kind 0 and a Function1 in kind 1, cast to match in invoke.
     */
    public final Object onSelect;
    /**
     * Never read directly here; it is passed to TabLabelContent in kind 1 and to TextWidthUpdater
     * in kind 0.
     */
    public final SnapshotStateList tabState;

    // kind = 0
    public TabBarContent(int selectedIndex, String label,
                         Density selectionState, MutableState currentIndexState, SnapshotStateList tabNameStates) {
        // In this form labels holds a single String and onSelect holds a MutableState. invoke casts them
        // that way.
        this.kind = 0;
        this.selectedIndex = selectedIndex;
        this.labels = label;
        this.selectionState = selectionState;
        this.onSelect = currentIndexState;
        this.tabState = tabNameStates;
    }

    // kind = 1
    public TabBarContent(List categories, int selectedCategoryId,
                         Function1 onCategorySelected, Density selectionState, SnapshotStateList categoryNameStates) {
        this.kind = 1;
        this.labels = categories;
        this.selectedIndex = selectedCategoryId;
        this.onSelect = onCategorySelected;
        this.selectionState = selectionState;
        this.tabState = categoryNameStates;
    }

    @Override
    public final Object invoke(Object obj, Object $changed) {
        // Any nonzero kind takes the list path; only 0 takes the single-label path.
        if (kind != 0) {
            Composer composer = (Composer) obj;
            // The list is walked only when the low two bits of $changed are not 2 or x() returns
            // false; otherwise N() is called and nothing is emitted.
            if ((((Number) $changed).intValue() & 3) != 2 || !((ComposerImpl) composer).x()) {
                ComposerImpl composerImpl = (ComposerImpl) composer;
                Iterator iterator = ((List) this.labels).iterator();
                int index = 0;
                while (iterator.hasNext()) {
                    Object item = iterator.next();
                    int nextIndex = index + 1;
                    // Guards against the position wrapping negative after Integer.MAX_VALUE
                    // entries; throwIndexOverflow throws instead of letting a negative index
                    // through.
                    if (index < 0) {
                        CollectionsKt.throwIndexOverflow();
                    }
                    String label = (String) item;
                    int selected = this.selectedIndex;
                    // For example, with selectedIndex 2 and three labels only the third tab is
                    // marked selected, and a selectedIndex outside 0..size-1 marks none.
                    boolean isSelected = selected == index;
                    composerImpl.T(-1633490746);
                    Function1 onItemSelected = (Function1) this.onSelect;
                    // The callback is rebuilt when g or e reports a difference for onSelect or the
                    // index, or when H returns j.a. The non-short-circuit | makes both calls run
                    // on every pass; with || the call to e(index) would be skipped whenever g
                    // returned true.
                    boolean changed = composerImpl.g(onItemSelected) | composerImpl.e(index);
                    Object nextSlot = composerImpl.H();
                    if (changed || nextSlot == j.a) {
                        // Built from onSelect, this tab's position and the constant 1, then stored
                        // through e0 so later passes can reuse it.
                        nextSlot = new ScannerCountCallback(onItemSelected, index, 1);
                        composerImpl.e0(nextSlot);
                    }
                    Function0 onClick = (Function0) nextSlot;
                    composerImpl.p(false);
                    // Each Tab gets its selected flag, its click callback and a label built by
                    // TabLabelContent from the selected position, this position, the text and the
                    // shared selectionState and tabState.
                    TabKt.b(isSelected, onClick, null, false,
                            androidx.compose.runtime.internal.b_2.e(-816224261,
                            new TabLabelContent(selected, index, label, this.selectionState, this.tabState),
                            composerImpl), null, 0L,
                            0L, null, composerImpl, 24576, 492);
                    // The index advances only after the tab is emitted, so positions run 0, 1, 2
                    // in list order.
                    index = nextIndex;
                }
            } else {
                ((ComposerImpl) composer).N();
            }
            return Unit.INSTANCE;
        } else {
            Composer composer = (Composer) obj;
            if ((((Number) $changed).intValue() & 3) != 2 || !((ComposerImpl) composer).x()) {
                // The index is read from the MutableState on every composition. A match with selectedIndex
                // picks the first color resource, otherwise the second.
                int currentIndex = PickAndPackScreenKt.readInt((MutableState) this.onSelect);
                int selected = this.selectedIndex;
                long color;
                if (currentIndex == selected) {
                    ComposerImpl colorComposer = (ComposerImpl) composer;
                    // Each branch surrounds its colorResource call with its own T constant and a
                    // p(false).
                    colorComposer.T(1341332201);
                    color = CurrencyText.colorResource(colorComposer, 2131099779);
                    colorComposer.p(false);
                } else {
                    ComposerImpl colorComposer = (ComposerImpl) composer;
                    colorComposer.T(1341461843);
                    color = CurrencyText.colorResource(colorComposer, 2131100523);
                    colorComposer.p(false);
                }
                TextStyle bodyLarge = TextStyles.bodyLarge;
                ComposerImpl composerImpl = (ComposerImpl) composer;
                composerImpl.T(-1746271574);
                // Besides the j.a case, only selected and selectionState are checked before the
                // updater is rebuilt; tabState is not among the checked inputs. The | runs both
                // checks on every pass.
                boolean indexChanged = composerImpl.e(selected);
                Density density = this.selectionState;
                boolean invalid = indexChanged | composerImpl.g(density);
                Object nextSlot = composerImpl.H();
                if (invalid || nextSlot == j.a) {
                    // Built from tabState, this label's index, selectionState and 0, then stored
                    // through e0 for later passes.
                    nextSlot = new TextWidthUpdater(this.tabState, selected, density, 0);
                    composerImpl.e0(nextSlot);
                }
                Function1 onTextLayout = (Function1) nextSlot;
                composerImpl.p(false);
                // The label text, the color chosen above, the TextWidthUpdater and bodyLarge are
                // the only arguments taken from this object or the branches above; the rest are
                // constants.
                TextKt.b((String) this.labels, null,
                        color, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, onTextLayout,
                        bodyLarge, composerImpl, 0, 0, 32762);
            } else {
                ((ComposerImpl) composer).N();
            }
            return Unit.INSTANCE;
        }
    }
}
