/*
 * Five distinct singletons; as TransferNavigationEvent subtypes they are the events that
 * TransferEventHandler with classId 1 stores, and they compare by identity.
 */
package com.garbenia.scanner.features.fulfillments.ui.transfers;

public final class NavigationEvent extends TransferNavigationEvent {
    public static final NavigationEvent FIRST = new NavigationEvent();
    public static final NavigationEvent SECOND = new NavigationEvent();
    public static final NavigationEvent THIRD = new NavigationEvent();
    public static final NavigationEvent FOURTH = new NavigationEvent();
    public static final NavigationEvent FIFTH = new NavigationEvent();
}
