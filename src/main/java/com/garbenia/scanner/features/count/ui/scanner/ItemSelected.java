/*
 * Scanner event carrying a position, stored as given with no range check.
 */
package com.garbenia.scanner.features.count.ui.scanner;

public final class ItemSelected extends ScannerEvent {
    public final int position;

    public ItemSelected(int position) {
        this.position = position;
    }
}
