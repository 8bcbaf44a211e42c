package com.garbenia.scanner.core.shared.util

/**
 * Common supertype of NullValue, UnitValue and WrappedValue; declares no members. As a
 * WrappedNullable of Nothing it stands for a WrappedNullable of any error and value type.
 */
abstract class ValueBase : WrappedNullable<Nothing, Nothing>
