/*
 * Static HashMap holding one entry, client_type mapped to android, shared by every reader of the
 * class.
 */
package com.garbenia.scanner.features.login.ui;

import java.util.HashMap;

import kotlin.TuplesKt;
import kotlin.collections.MapsKt;

public abstract class LoginRequestParams {
    public static final HashMap clientParams = MapsKt.hashMapOf(TuplesKt.to("client_type", "android"));
}
