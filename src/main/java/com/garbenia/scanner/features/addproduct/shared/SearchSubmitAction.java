/*
 * Submits an edited product's id, together with an entry-type value, to a two-argument action as a
 * deferred no-argument call. Kind 0 always sends NoEntry. Kind 1 derives an EntryTypeParcel from
 * the first variant that carries a non-empty flag, falling back to EntryType.SEARCHED. The two
 * constructors take the same values and differ only in argument order, which is what selects the
 * kind.
 */
package com.garbenia.scanner.features.addproduct.shared;

import com.mitenex.lightbox.data.domain.EntryType;

import inventory.report.EntryTypeParcel;
import inventory.report.NoEntry;

import java.util.Iterator;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import jalderel.form.EditableChildProduct;
import jalderel.form.EditProduct;
import jalderel.form.FieldState;

public final class SearchSubmitAction implements Function0 {
    public final int kind;
    public final Function2 action;
    public final FieldState state;

    public SearchSubmitAction(Function2 function2, FieldState fieldState) {
        this.kind = 0;
        this.action = function2;
        this.state = fieldState;
    }

    public SearchSubmitAction(FieldState fieldState, Function2 function2) {
        this.kind = 1;
        this.state = fieldState;
        this.action = function2;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        String str;
        switch (this.kind) {
            case 0:
                // The state must be an EditProduct; any other FieldState throws ClassCastException
                // when this is invoked.
                String productId = ((EditProduct) this.state).product.productInfo.id;
                NoEntry noEntry = NoEntry.INSTANCE;
                this.action.invoke(productId, noEntry);
                return Unit.INSTANCE;
            default:
                EditProduct editProduct = (EditProduct) this.state;
                Iterator it = editProduct.product.variants.iterator();
                // The first variant with a non-empty flag decides the entry type.
                while (true) {
                    if (!it.hasNext()) {
                        str = null;
                        break;
                    }
                    EditableChildProduct editableChildProduct = (EditableChildProduct) it.next();
                    String flagContent = editableChildProduct.flagContent;
                    // Null and empty flags are both skipped, and the loop stops at the first flag
                    // that is neither.
                    if (flagContent != null && flagContent.length() != 0) {
                        str = flagContent;
                        break;
                    }
                }
                String variantProductId = editProduct.product.productInfo.id;
                // EntryType.valueOf throws IllegalArgumentException unless the flag text exactly
                // matches a constant name. Example: a flag reading SEARCHED maps to that constant,
                // and having no flagged variant also yields SEARCHED.
                EntryTypeParcel entryTypeParcel = new EntryTypeParcel(str == null ? EntryType.SEARCHED : EntryType.valueOf(str), null);
                this.action.invoke(variantProductId, entryTypeParcel);
                return Unit.INSTANCE;
        }
    }
}
