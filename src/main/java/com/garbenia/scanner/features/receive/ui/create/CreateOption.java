/*
 * Abstract subtype of ClearedState that declares no members of its own.
 */
package com.garbenia.scanner.features.receive.ui.create;

public abstract class CreateOption extends ClearedState {
}
