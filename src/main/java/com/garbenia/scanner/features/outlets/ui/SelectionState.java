package com.garbenia.scanner.features.outlets.ui;

public abstract class SelectionState {
    /**
     * This may be null. SelectAll always passes null here.
     */
    public final model.Outlet state;

    public SelectionState(model.Outlet outlet) {
        this.state = outlet;
    }

    public model.Outlet getState() {
        return this.state;
    }

    public abstract boolean isSelected();
}
