/*
 * ProductAction for adding, exposed as one shared instance named "add". equals accepts any
 * AddProductAction regardless of its name, and hashCode is a constant. Every instance, even one
 * built with another name, compares equal, and toString always prints AddProduct.
 */
package com.garbenia.scanner.features.addproduct.locations;

public final class AddProductAction extends ProductAction {
    public static final AddProductAction instance = new AddProductAction("add");

    public AddProductAction(String name) {
        super(name);
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof AddProductAction)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return -1304151126;
    }

    @Override
    public final String toString() {
        return "AddProduct";
    }
}
