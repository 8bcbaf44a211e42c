/*
 * ValueBase subclass that declares no fields or methods of its own.
 */
package com.garbenia.scanner.core.shared.util;

public final class NullValue extends ValueBase {
}
