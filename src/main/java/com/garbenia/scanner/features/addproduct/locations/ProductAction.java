/*
 * Abstract base holding the immutable name of the add and edit product actions.
 */
package com.garbenia.scanner.features.addproduct.locations;

public abstract class ProductAction {
    public final String name;

    public ProductAction(String name) {
        this.name = name;
    }
}
