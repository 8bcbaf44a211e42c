/*
 * Stateless CreateOption, shared through one INSTANCE created at class load.
 */
package com.garbenia.scanner.features.receive.ui.create;

public final class CreateOptionCancel extends CreateOption {
    public static final CreateOptionCancel INSTANCE = new CreateOptionCancel();
}
