package com.garbenia.scanner.features.receive.ui.info;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class InfoComposables {
    public static final ComposableLambda firstLambda;
    public static final ComposableLambda secondLambda;
    public static final ComposableLambda thirdLambda;

    static {
        // Each of the three fields is built once at class initialisation and shared. Each pairs a
        // ReceiveInfoSlots entry with its own fixed int key.
        ReceiveInfoSlots receiveInfoSlots = ReceiveInfoSlots.DividerItem;
        ComposableLambda lambda = ComposableLambdaKt.composableLambdaInstance(926404951, false, receiveInfoSlots);
        firstLambda = lambda;
        ReceiveInfoSlots receiveInfoSlots2 = ReceiveInfoSlots.TextItem;
        ComposableLambda lambda2 = ComposableLambdaKt.composableLambdaInstance(999762939, false, receiveInfoSlots2);
        secondLambda = lambda2;
        ReceiveInfoSlots receiveInfoSlots3 = ReceiveInfoSlots.SpacerItem;
        ComposableLambda lambda3 = ComposableLambdaKt.composableLambdaInstance(1748111968, false, receiveInfoSlots3);
        thirdLambda = lambda3;
    }
}
