/*
 * Holds three shared composable lambdas created once at class initialization, each an a_2 built
 * with false, a fixed integer key and one ReceiveInfoSlots entry.
 */
package com.garbenia.scanner.features.receive.ui.info;

import androidx.compose.runtime.internal.a_2;

public abstract class InfoComposables {
    /**
     * firstLambda uses DividerItem, secondLambda TextItem and thirdLambda SpacerItem; the fields
     * are final, so this pairing cannot change after loading.
     */
    public static final androidx.compose.runtime.internal.ComposableLambda firstLambda;
    public static final androidx.compose.runtime.internal.ComposableLambda secondLambda;
    public static final androidx.compose.runtime.internal.ComposableLambda thirdLambda;

    static {
        ReceiveInfoSlots receiveInfoSlots = ReceiveInfoSlots.DividerItem;
        a_2 lambda = new a_2(false, 926404951, receiveInfoSlots);
        firstLambda = lambda;
        ReceiveInfoSlots receiveInfoSlots2 = ReceiveInfoSlots.TextItem;
        a_2 lambda2 = new a_2(false, 999762939, receiveInfoSlots2);
        secondLambda = lambda2;
        ReceiveInfoSlots receiveInfoSlots3 = ReceiveInfoSlots.SpacerItem;
        a_2 lambda3 = new a_2(false, 1748111968, receiveInfoSlots3);
        thirdLambda = lambda3;
    }
}
