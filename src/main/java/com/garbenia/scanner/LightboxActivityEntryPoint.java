/*
 * Empty activity-component entry point for LightboxActivity. ActivityComponentBase implements it,
 * so the generated component can be cast to it.
 */
package com.garbenia.scanner;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn(ActivityComponent.class) @OriginatingElement(topLevelClass = LightboxActivity.class) @GeneratedEntryPoint
public interface LightboxActivityEntryPoint {
}
