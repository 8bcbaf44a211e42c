/*
 * Tab label content that picks a colour according to whether this tab is the selected one, then
 * draws the label through Q1_2.b with that colour, TextStyles.labelStyle and a remembered
 * TextWidthUpdater built from the snapshot list, the selected index and the density.
 */
package com.garbenia.scanner.features.receive.ui.list;

import androidx.compose.material3.Q1_2;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.snapshots.SnapshotStateList;
import androidx.compose.ui.text.TextStyle;

import com.garbenia.scanner.features.fulfillments.ui.tabs.TextWidthUpdater;

import typography.TextStyles;

import unit.ScreenDensity;

import app.ui.util.CurrencyText;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class TabLabelContent implements Function2 {
    public final String label;
    public final SnapshotStateList snapshotState;
    public final ScreenDensity tabsState;
    public final int tabIndex;
    public final int selectedIndex;

    /**
     * The parameters come in the order tab index, selected index, label, density, list; swapping
     * the two ints changes which tab counts as selected.
     */
    public TabLabelContent(int i, int i2, String str, ScreenDensity density, SnapshotStateList snapshotState) {
        this.tabIndex = i;
        this.selectedIndex = i2;
        this.label = str;
        this.tabsState = density;
        this.snapshotState = snapshotState;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // When the integer argument's low two bits equal 2 and composerImpl.x() holds, the call
        // only runs N() and returns, drawing nothing in that pass.
        if ((((Number) obj2).intValue() & 3) == 2) {
            ComposerImpl composerImpl = (ComposerImpl) composer;
            if (composerImpl.x()) {
                composerImpl.N();
                return Unit.INSTANCE;
            }
        }
        // The selected tab's label uses a different colour resource.
        long color;
        // For example, tabIndex 2 with selectedIndex 2 takes the first resource, while tabIndex 0
        // takes the second. Each branch places its lookup between its own T key and p(false).
        if (this.tabIndex == this.selectedIndex) {
            ComposerImpl composerImpl3 = (ComposerImpl) composer;
            composerImpl3.T(1967998378);
            color = CurrencyText.resolveColor(composerImpl3, 2131099779);
            composerImpl3.p(false);
        } else {
            ComposerImpl composerImpl3 = (ComposerImpl) composer;
            composerImpl3.T(1968096276);
            color = CurrencyText.resolveColor(composerImpl3, 2131100523);
            composerImpl3.p(false);
        }
        TextStyle m_2 = TextStyles.labelStyle;
        ComposerImpl composerImpl2 = (ComposerImpl) composer;
        composerImpl2.T(-1746271574);
        boolean e = composerImpl2.e(this.selectedIndex);
        ScreenDensity density = this.tabsState;
        boolean g = e | composerImpl2.g(density);
        Object remembered = composerImpl2.H();
        // A new TextWidthUpdater is built and stored through e0 only when e(selectedIndex) or
        // g(density) returned true, or H() returned j.a; otherwise the stored one is reused.
        if (g || remembered == androidx.compose.runtime.j.a) {
            remembered = new TextWidthUpdater(this.snapshotState, this.selectedIndex, density, 1);
            composerImpl2.e0(remembered);
        }
        composerImpl2.p(false);
        // The remembered value is cast to Function1 here, so whatever is stored must implement it
        // or the cast throws.
        Q1_2.b(this.label, null, color, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, (Function1) remembered, m_2, composerImpl2, 0, 0, 32762);
        return Unit.INSTANCE;
    }
}
