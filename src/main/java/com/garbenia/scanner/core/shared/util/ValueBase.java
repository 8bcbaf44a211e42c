package com.garbenia.scanner.core.shared.util;

/**
 * Common supertype of NullValue, UnitValue and WrappedValue; declares no members.
 */
public abstract class ValueBase implements WrappedNullable {
}
