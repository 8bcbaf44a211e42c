package com.garbenia.scanner.features.addproduct.locations;

public abstract class LocationLambdas {
    /**
     * The three fields differ only in their fixed integer and which LocationSpacerLambda spacer
     * they wrap.
     */
    public static final androidx.compose.runtime.internal.ComposableLambda consignmentsLambda = androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(-1398849858, false,
            LocationSpacerLambda.spacerLarge);
    public static final androidx.compose.runtime.internal.ComposableLambda brandsLambda = androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(-1088019380, false,
            LocationSpacerLambda.spacerSmall);
    public static final androidx.compose.runtime.internal.ComposableLambda outletsLambda = androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(1605098097, false,
            LocationSpacerLambda.spacerNone);
}
