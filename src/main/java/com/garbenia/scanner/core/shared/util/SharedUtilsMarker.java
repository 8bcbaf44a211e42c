/*
 * Final class with no members, holding no state or behavior.
 */
package com.garbenia.scanner.core.shared.util;

public final class SharedUtilsMarker {
}
