package com.garbenia.scanner.features.count.ui.create;

/**
 * The create screen's search results: nothing searched yet, searching, failed, or Success.
 */
public abstract class CreateScreenEvent {
    public static final CreateScreenEvent INITIAL = new CreateScreenEvent() { };
    public static final CreateScreenEvent LOADING = new CreateScreenEvent() { };
    public static final CreateScreenEvent FAILURE = new CreateScreenEvent() { };
}
