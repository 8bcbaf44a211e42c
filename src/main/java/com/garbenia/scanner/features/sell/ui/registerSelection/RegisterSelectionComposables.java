/*
 * Builds one static a_2 instance when the class loads, from false, a fixed int and
 * RegisterListHeader.INSTANCE.
 */
package com.garbenia.scanner.features.sell.ui.registerSelection;

public abstract class RegisterSelectionComposables {
    public static final androidx.compose.runtime.internal.a_2 composableLambda;

    static {
        RegisterListHeader instance = RegisterListHeader.INSTANCE;
        composableLambda = new androidx.compose.runtime.internal.a_2(false, -757270914, instance);
    }
}
