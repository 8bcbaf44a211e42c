/*
 * A SelectionState case carrying a single isSelected flag; two instances are equal, and hash
 * alike, exactly when their flags match, and toString renders as All(isSelected=...).
 */
package com.garbenia.scanner.features.outlets.ui;

public final class SelectAll extends SelectionState {
    public final boolean isSelected;

    public SelectAll(boolean isSelected) {
        super(null);
        this.isSelected = isSelected;
    }

    @Override // com.garbenia.scanner.features.outlets.ui.SelectionState
    public final boolean isSelected() {
        return this.isSelected;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SelectAll)) {
            return false;
        }
        SelectAll selectAll = (SelectAll) obj;
        // Only the flag is compared, so any two SelectAll values with the same flag are
        // interchangeable as map keys or set members.
        return this.isSelected == selectAll.isSelected;
    }

    @Override
    public final int hashCode() {
        return Boolean.hashCode(this.isSelected);
    }

    @Override
    public final String toString() {
        return "All(isSelected=" + this.isSelected + ")";
    }
}
