/*
 * Abstract class with no members, usable only through subclasses.
 */
package com.garbenia.scanner.features.count.ui.create;

public abstract class CreateScreenState {
}
