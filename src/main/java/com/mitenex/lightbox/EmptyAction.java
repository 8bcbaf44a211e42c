/*
 * Action subtype that carries no payload at all.
 */
package com.mitenex.lightbox;

public final class EmptyAction extends Action {
}
