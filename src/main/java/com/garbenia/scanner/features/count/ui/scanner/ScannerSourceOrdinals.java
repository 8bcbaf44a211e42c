/*
 * Maps each Source constant's ordinal to a case number: List to 1, Count to 2, Receiving to 3 and
 * Transfer to 4, with any other constant left at 0.
 */
package com.garbenia.scanner.features.count.ui.scanner;

public abstract class ScannerSourceOrdinals {
    public static final int[] $SwitchMap$com$garbenia$scanner$features$count$ui$scanner$Source;

    static {
        int[] arr = new int[Source.values().length];
        // Each entry has its own try, so a constant missing at run time leaves only its own slot
        // at 0.
        try {
            arr[Source.List.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            arr[Source.Count.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            arr[Source.Receiving.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
        try {
            arr[Source.Transfer.ordinal()] = 4;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$com$garbenia$scanner$features$count$ui$scanner$Source = arr;
    }
}
