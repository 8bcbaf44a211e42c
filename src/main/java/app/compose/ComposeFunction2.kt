/*
 * Exposes the KeyRecordPair constructor as a function value taking two strings.
 */
package app.compose

import app.records.KeyRecordPair

public val ComposeFunction2: (String, String) -> KeyRecordPair = ::KeyRecordPair
