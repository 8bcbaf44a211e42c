/*
 * Empty abstract type with no members, state or behavior.
 */
package com.garbenia.scanner.features.receive.data;

public abstract class ReceiveDataMarker {}
