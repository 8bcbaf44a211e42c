package com.garbenia.scanner.features.sell.ui.components;

/** Holds the composable singleton wrapping the "+" icon lambda. */
public abstract class AddIconLambdaHolder {
  public static final androidx.compose.runtime.internal.a_2 addIconLambda;

  static {
    ActionLambdaFactory lambda = ActionLambdaFactory.ADD_ICON_LAMBDA;
    // Created once during class initialisation and shared by every caller of addIconLambda.
    addIconLambda = new androidx.compose.runtime.internal.a_2(false, -8074856, lambda);
  }
}
