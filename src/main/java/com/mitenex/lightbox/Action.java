package com.mitenex.lightbox;

/**
 * Common base of EmptyAction, StringAction and ObjectAction.
 */

public abstract class Action {
}
