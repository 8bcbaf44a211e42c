/*
 * Abstract base that adds nothing to Android's Parcelable; subclasses implement it.
 */
package com.garbenia.scanner.core.shared.util;

import android.os.Parcelable;

public abstract class ParcelableBase implements Parcelable {
}
