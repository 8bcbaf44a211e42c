/*
 * Two shared filter values, all and none, which can be told apart only by reference.
 */
package com.garbenia.scanner.features.count.ui.scanner;

public final class ScanFilterOption extends ScanFilter {

    public static final ScanFilterOption all = new ScanFilterOption();
    public static final ScanFilterOption none = new ScanFilterOption();

}
