package com.garbenia.scanner.features.count.ui.create;

public final class CreateScreenSection extends B.k_2 {
    /**
     * Three instances made by the same super(0) call; they differ only by reference.
     */
    public static final CreateScreenSection filterSectionA = new CreateScreenSection();
    public static final CreateScreenSection filterSectionB = new CreateScreenSection();
    public static final CreateScreenSection filterSectionC = new CreateScreenSection();

    public CreateScreenSection() {
        super(0);
    }
}
