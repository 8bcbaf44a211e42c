/*
 * Contract for a feature: its default boolean, its remote name string and whether it is
 * debug-only.
 */
package com.garbenia.scanner.features.features.data;

public interface FeatureDefinition {
    boolean getDefault();

    String getRemoteName();

    boolean isDebugOnly();
}
