/*
 * Abstract class with no members; the camera variant of SellStateLambda stores one in item and
 * passes it to SellCameraContent.
 */
package com.garbenia.scanner.features.sell.ui.camera;

public abstract class CameraSection {
}
