/*
 * Abstract subtype of ReceiveLineItem with no members of its own.
 */
package com.garbenia.scanner.features.receive.ui;

public abstract class ReceiveLineItemComplete extends ReceiveLineItem {}
