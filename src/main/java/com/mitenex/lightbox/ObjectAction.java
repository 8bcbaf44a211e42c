package com.mitenex.lightbox;

import response.ResponseData;

/**
 * Action carrying a ResponseData payload, stored as given.
 */
public final class ObjectAction extends Action2 {
    public final ResponseData payload;

    public ObjectAction(ResponseData payload) {
        this.payload = payload;
    }
}
