/*
 * Exposes ActionLambdaFactory.REMOVE_ICON_LAMBDA, the ic_minus body, wrapped once in an a_2 with a
 * fixed key when the class initializes.
 */
package com.garbenia.scanner.features.sell.ui.components;

/** Holds the composable singleton wrapping the "-" icon lambda. */
public abstract class SecondaryIconLambdaHolder {
  public static final androidx.compose.runtime.internal.a_2 secondaryIconLambda;

  static {
    ActionLambdaFactory lambda = ActionLambdaFactory.REMOVE_ICON_LAMBDA;
    secondaryIconLambda = new androidx.compose.runtime.internal.a_2(false, -1133622808, lambda);
  }
}
