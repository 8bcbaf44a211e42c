package com.garbenia.scanner.features.sell.ui.registerSelection;

import kotlinx.collections.immutable.ImmutableMap;

/**
 * Subclasses supply the register map and the currently selected register.
 */
public abstract class RegisterSelectionState extends RegisterSelectionBase {
    public final ImmutableMap registers;

    public RegisterSelectionState(ImmutableMap registers) {
        this.registers = registers;
    }

    public abstract ImmutableMap getRegisters();

    public abstract SelectedRegister getSelectedRegister();
}
