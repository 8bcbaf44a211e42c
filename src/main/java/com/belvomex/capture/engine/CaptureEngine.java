package com.belvomex.capture.engine;

import com.belvomex.capture.Property;

import java.util.List;

/**
 * A camera scanner engine behind a SocketCam device: answers the device's property requests,
 * opens the view finder when triggered and reports decoded data. T is the engine's own
 * symbology type.
 */
public interface CaptureEngine<T> {
    void open();

    void close();

    void getProperty(Property property, int deviceHandle);

    void setProperty(Property property, int deviceHandle);

    long getBatteryLevel();

    void triggerViewFinder(int deviceHandle, boolean activateConfirmationReader);

    int getDataSourceStatus(int dataSourceId, int deviceHandle);

    boolean setDataSourceStatus(int dataSourceId, int state, int deviceHandle);

    void onDataScanned(int deviceHandle, byte[] data, T symbology);

    void onDataScanCanceled(int deviceHandle);

    CaptureEngineType getEngineType();

    String getDeviceFriendlyName();

    int getDeviceType();

    List<T> getSupportedBarcodeFormats(int deviceHandle);

    int fromBarcodeFormat(T barcodeFormat);

    T toBarcodeFormat(int dataSourceId);
}
