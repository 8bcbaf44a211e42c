package com.mitenex.lightbox;

import com.apollographql.apollo.api.Operation;

/**
 * Action carrying an Operation.Data payload (a query answer), stored as given.
 */
public final class ObjectAction extends Action {
    public final Operation.Data payload;

    public ObjectAction(Operation.Data payload) {
        this.payload = payload;
    }
}
