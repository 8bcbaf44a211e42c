package com.garbenia.scanner.features.scanner;

/**
 * Member-less abstract base; scanner states differ only by subclass.
 */
public abstract class ScannerState {

}
