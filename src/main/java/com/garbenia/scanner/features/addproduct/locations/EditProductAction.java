/*
 * ProductAction for editing. The name passed in is stored by ProductAction but plays no part in
 * equality. hashCode returns one constant for every instance, so all of them land in the same hash
 * bucket. toString always prints EditProduct rather than the stored name.
 */
package com.garbenia.scanner.features.addproduct.locations;

public final class EditProductAction extends ProductAction {
    /**
     * One shared instance named "edit"; equals accepts any EditProductAction, so extra instances
     * compare equal.
     */
    public static final EditProductAction instance = new EditProductAction("edit");

    public EditProductAction(String name) {
        super(name);
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof EditProductAction)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return 1777644649;
    }

    @Override
    public final String toString() {
        return "EditProduct";
    }
}
