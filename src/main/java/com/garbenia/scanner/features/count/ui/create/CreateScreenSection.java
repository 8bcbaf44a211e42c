package com.garbenia.scanner.features.count.ui.create;

public final class CreateScreenSection implements errors.FormError {
    /**
     * Three form errors of the filter section; they differ only by reference.
     */
    public static final CreateScreenSection FILTER_SECTION_A = new CreateScreenSection();
    public static final CreateScreenSection FILTER_SECTION_B = new CreateScreenSection();
    public static final CreateScreenSection FILTER_SECTION_C = new CreateScreenSection();

    public CreateScreenSection() {
    }
}
