/*
 * Holds three static values, each built once at class load from a different LocationSpacerLambda
 * spacer (large, small and none). Each also gets a false flag and its own integer constant.
 * outletsLambda is declared with the ComposableLambda type.
 */
package com.garbenia.scanner.features.addproduct.locations;

public abstract class LocationLambdas {
    public static final androidx.compose.runtime.internal.a_2 consignmentsLambda = new androidx.compose.runtime.internal.a_2(false, -1398849858,
            LocationSpacerLambda.spacerLarge);
    public static final androidx.compose.runtime.internal.a_2 brandsLambda = new androidx.compose.runtime.internal.a_2(false, -1088019380,
            LocationSpacerLambda.spacerSmall);
    public static final androidx.compose.runtime.internal.ComposableLambda outletsLambda = new androidx.compose.runtime.internal.a_2(false, 1605098097,
            LocationSpacerLambda.spacerNone);
}
