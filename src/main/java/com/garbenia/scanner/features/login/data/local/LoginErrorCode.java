/*
 * Two shared codes, each handing a fixed text key to the CustomerLink constructor; the public
 * constructor also lets other codes be made.
 */
package com.garbenia.scanner.features.login.data.local;

import sale.CustomerLink;

public final class LoginErrorCode extends CustomerLink {
    public static final LoginErrorCode EmptyBaseUrl = new LoginErrorCode("empty_base_url");
    public static final LoginErrorCode ExpiredToken = new LoginErrorCode("expired_token");

    public LoginErrorCode(String str) {
        super(str);
    }
}
