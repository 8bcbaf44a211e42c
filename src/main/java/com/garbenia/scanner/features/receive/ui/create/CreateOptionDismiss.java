/*
 * Stateless CreateOption, shared through one INSTANCE created at class load.
 */
package com.garbenia.scanner.features.receive.ui.create;

public final class CreateOptionDismiss extends CreateOption {
    public static final CreateOptionDismiss INSTANCE = new CreateOptionDismiss();
}
