package com.garbenia.scanner.features.addproduct.locations;

import com.garbenia.scanner.core.shared.util.ParcelableBase;

/**
 * Subclasses supply icon, location kind and label resource; name is fixed at construction.
 */
public abstract class LocationSpec {
    public final String name;

    public LocationSpec(String name) {
        this.name = name;
    }

    public abstract ParcelableBase getIcon();
    public abstract LocationKind getLocationKind();
    public abstract int getLabelResId();
}
