/*
 * Empty singleton-component entry point for ScannerApplication. SingletonComponentBase implements
 * it, so the application component can be cast to it.
 */
package com.garbenia.scanner;

import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.components.SingletonComponent;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn(SingletonComponent.class) @OriginatingElement(topLevelClass = ScannerApplication.class) @GeneratedEntryPoint
public interface ScannerApplicationEntryPoint {
}
