/*
 * Names the plugin modes; only the constant names are defined here.
 */
package com.honeywell.plugins;

public enum Mode {
	DEFAULT,
	AR,
	PANAROMIC,
	WINDOWING_TARGETING,
	AR_STOCK,
	AR_PRICELABEL,
	ADVOCR
}
