/*
 * Exposes TEXT_LAMBDA, the variant-0 body that calls T0_2.a, wrapped once in an a_2 with a fixed
 * key when the class initializes.
 */
package com.garbenia.scanner.features.sell.ui.components;

/** Holds the composable singleton wrapping {@link ActionLambdaFactory#TEXT_LAMBDA}. */
public abstract class TextButtonLambdaHolder {
  public static final androidx.compose.runtime.internal.a_2 textLambda;

  static {
    ActionLambdaFactory lambda = ActionLambdaFactory.TEXT_LAMBDA;
    textLambda = new androidx.compose.runtime.internal.a_2(false, 1582232954, lambda);
  }
}
