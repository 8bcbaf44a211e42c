/*
 * Captures every argument of one consignment item row call so that the same call can be repeated
 * later against a Composer. The constructor only stores its values. Each invoke takes the Composer
 * from the first argument and forwards the stored values to SharedUiUtils.ConsignmentItemRow. The
 * two change masks go through the runtime helper, with the first one adjusted.
 */
package com.garbenia.scanner.features.consignments.base.ui.items;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import app.ui.common.ViewDragCallback;
import app.input.SharedUiUtils;

import com.garbenia.scanner.features.receive.ui.LocalCountLineItem;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ConsignmentItemContent implements Function2 {
    public final Modifier modifier;
    public final LocalCountLineItem lineItem;
    public final Function1 onItemClick;
    public final boolean selected;
    public final Function1 onDelete;
    public final String text;
    public final Function1 onLongPress;
    public final boolean enabled;
    public final Function1 onAction;
    public final Function0 onClick;
    public final Function0 onDismiss;
    public final ViewDragCallback mode;
    /**
     * Compose change masks and the defaults bitmask for the captured call. They are fixed at
     * construction, so every repeat reports the same bits.
     */
    public final int changed;
    public final int changed1;
    public final int defaults;

    public ConsignmentItemContent(Modifier modifier, LocalCountLineItem localCountLineItem, Function1 function1, boolean z, Function1 function12, String str, Function1 function13, boolean z2, Function1 function14, Function0 function0, Function0 function02, ViewDragCallback viewDragCallback, int i, int i2, int i3) {
        this.modifier = modifier;
        this.lineItem = localCountLineItem;
        this.onItemClick = function1;
        this.selected = z;
        this.onDelete = function12;
        this.text = str;
        this.onLongPress = function13;
        this.enabled = z2;
        this.onAction = function14;
        this.onClick = function0;
        this.onDismiss = function02;
        this.mode = viewDragCallback;
        this.changed = i;
        this.changed1 = i2;
        this.defaults = i3;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        ((Integer) obj2).intValue();
        // The first mask gets its lowest bit set before the helper, and the second goes through
        // unchanged. For example, changed 6 becomes 7, while changed1 6 stays 6. The defaults mask
        // is passed raw.
        SharedUiUtils.ConsignmentItemRow(this.modifier, this.lineItem, this.onItemClick, this.selected, this.onDelete, this.text, this.onLongPress, this.enabled, this.onAction, this.onClick, this.onDismiss, this.mode, (Composer) obj, androidx.compose.runtime.b_2.x(this.changed | 1), androidx.compose.runtime.b_2.x(this.changed1), this.defaults);
        return Unit.INSTANCE;
    }
}
