/*
 * Adapts the shared engine to ZXing, using BarcodeFormat as the symbology type and mapping formats
 * to and from SktScanDataSource ids. fromBarcodeFormat serves scan results and the enabled-format
 * filter, toBarcodeFormat gates the base class's data-source status reads and writes, and
 * getSupportedBarcodeFormats builds the list of formats whose stored state leaves them enabled. A
 * static field keeps the engine made by the most recent createInstance call for getInstance.
 */
package com.belvomex.capture.socketcam.engine;

import android.content.Context;
import android.util.Log;

import com.google.zxing.BarcodeFormat;
import com.belvomex.capture.engine.CaptureEngineType;
import com.belvomex.capture.socketcam.client.CaptureExtension;
import com.belvomex.capture.socketcam.client.ReverseClient;
import com.belvomex.capture.socketcam.client.SktScanDataSource;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Capture engine for SocketCam C820, based on ZXing barcode formats.
 */
public class CaptureEngineC820 extends CaptureEngineBase<BarcodeFormat> {

  private static final String TAG = "CaptureEngineC820";

  /**
   * Returned as the friendly name and also used as the key for state lookups when no device handle
   * is given.
   */
  public static final String DEVICE_NAME_SOCKET_CAM_C820 = "SocketCam C820";

  // last created instance
  private static CaptureEngineC820 _instance;

  public CaptureEngineC820(WeakReference<Context> contextWeakReference,
      ReverseClient engineListener, CaptureExtension.CustomViewListener customViewListener) {
    super(contextWeakReference, engineListener, customViewListener);
  }

  public static CaptureEngineC820 createInstance(WeakReference<Context> contextWeakReference,
      ReverseClient engineListener, CaptureExtension.CustomViewListener customViewListener) {
    // Each call replaces the stored instance; getInstance returns null until the first call.
    _instance = new CaptureEngineC820(contextWeakReference, engineListener, customViewListener);
    return _instance;
  }

  public static CaptureEngineC820 getInstance() {
    return _instance;
  }

  @Override
  public CaptureEngineType getEngineType() {
    return CaptureEngineType.C820;
  }

  @Override
  public String getDeviceFriendlyName() {
    return DEVICE_NAME_SOCKET_CAM_C820;
  }

  @Override
  public int getDeviceType() {
    return 5;
  }

  @Override
  public List<BarcodeFormat> getSupportedBarcodeFormats(int deviceHandle) {
    HashMap<String, Integer> dataSourceStates;
    // A handle of 0 falls back to the states stored under the device name.
    if (deviceHandle != 0) {
      dataSourceStates = mEngineListener.getDataSourceStates(deviceHandle);
    } else {
      dataSourceStates = mEngineListener.getDataSourceStates(DEVICE_NAME_SOCKET_CAM_C820);
    }
    List<BarcodeFormat> listOfSymbologies = new ArrayList<BarcodeFormat>();
    // Walks every ZXing format; formats with no stored state are included, those with a stored
    // state only when it equals 1. For example, if the Code 39 id is stored as 0, CODE_39 is left
    // out, while a format never stored, such as QR_CODE, stays in.
    for (BarcodeFormat format : BarcodeFormat.values()) {
      // UPC_EAN_EXTENSION and RSS_14 both map to kSktCaptureNotSpecified, so they share
      // whatever state is stored under that id.
      int id = fromBarcodeFormat(format);
      if (dataSourceStates.containsKey(String.valueOf(id))) {
        int state = dataSourceStates.get(String.valueOf(id));
        if (state == 1) {
          listOfSymbologies.add(format);
        }
      } else {
        listOfSymbologies.add(format);
      }
    }
    return listOfSymbologies;
  }



  @Override
  public int fromBarcodeFormat(BarcodeFormat barcodeFormat) {
    // Starts at the not-specified id, so any format without its own assignment, including the two
    // left unmapped below, returns it.
    int dataSourceName = SktScanDataSource.kSktCaptureNotSpecified.getDataSourceId();;
    switch (barcodeFormat) {
      // 1D
      case CODE_39:
        dataSourceName = SktScanDataSource.kSktCaptureSymbologyCode39.getDataSourceId();
        break;
      case CODE_93:
        dataSourceName = SktScanDataSource.kSktCaptureSymbologyCode93.getDataSourceId();
        break;
      case CODE_128:
        dataSourceName = SktScanDataSource.kSktCaptureSymbologyCode128.getDataSourceId();
        break;
      case CODABAR:
        dataSourceName = SktScanDataSource.kSktCaptureSymbologyCodabar.getDataSourceId();
        break;
      case ITF:
        dataSourceName = SktScanDataSource.kSktCaptureSymbologyInterleaved2of5.getDataSourceId();
        break;
      case EAN_13:
        dataSourceName = SktScanDataSource.kSktCaptureSymbologyEan13.getDataSourceId();
        break;
      case EAN_8:
        dataSourceName = SktScanDataSource.kSktCaptureSymbologyEan8.getDataSourceId();
        break;
      case UPC_A:
        dataSourceName = SktScanDataSource.kSktCaptureSymbologyUpcA.getDataSourceId();
        break;
      case UPC_E:
        // UPC_E maps to the UPC-E0 data source, and toBarcodeFormat maps UPC-E0 back to UPC_E, so
        // the pair round-trips.
        dataSourceName = SktScanDataSource.kSktCaptureSymbologyUpcE0.getDataSourceId();
        break;
      case UPC_EAN_EXTENSION:
        // not mapped, stays kSktCaptureNotSpecified
        break;
      case RSS_14:
        // not mapped, stays kSktCaptureNotSpecified
        break;
      case RSS_EXPANDED:
        // RSS_EXPANDED maps to the expanded GS1 DataBar data source, and toBarcodeFormat maps it
        // back to RSS_EXPANDED, so the pair round-trips.
        dataSourceName = SktScanDataSource.kSktCaptureSymbologyGs1DatabarExpanded.getDataSourceId();
        break;
      // 2D
      case AZTEC:
        dataSourceName = SktScanDataSource.kSktCaptureSymbologyAztec.getDataSourceId();
        break;
      case DATA_MATRIX:
        dataSourceName = SktScanDataSource.kSktCaptureSymbologyDataMatrix.getDataSourceId();
        break;
      case MAXICODE:
        dataSourceName = SktScanDataSource.kSktCaptureSymbologyMaxicode.getDataSourceId();
        break;
      case PDF_417:
        dataSourceName = SktScanDataSource.kSktCaptureSymbologyPdf417.getDataSourceId();
        break;
      case QR_CODE:
        dataSourceName = SktScanDataSource.kSktCaptureSymbologyQRCode.getDataSourceId();
        break;
      default:
        // Only formats without any case reach this log line; they still return the not-specified
        // id.
        Log.d(TAG, "Unexpected dataSourceName : " + barcodeFormat.name());
        break;
    }
    return dataSourceName;
  }

  @Override
  public BarcodeFormat toBarcodeFormat(int id) {
    // Stays null for any data source without a case, including kSktCaptureNotSpecified; the base
    // class reads null as unsupported, reporting status 2 and refusing status writes.
    BarcodeFormat format = null;
    // The int id is resolved to an enum constant first so the switch can match on constants.
    SktScanDataSource dataSource = SktScanDataSource.valueOf(id);
    switch (dataSource) {
      // 1D
      case kSktCaptureSymbologyCode39:
        format = BarcodeFormat.CODE_39;
        break;
      case kSktCaptureSymbologyCode93:
        format = BarcodeFormat.CODE_93;
        break;
      case kSktCaptureSymbologyCode128:
        format=BarcodeFormat.CODE_128;
        break;
      case kSktCaptureSymbologyCodabar:
        format=BarcodeFormat.CODABAR;
        break;
      case kSktCaptureSymbologyInterleaved2of5:
        format = BarcodeFormat.ITF;
        break;
      case kSktCaptureSymbologyEan13:
        format = BarcodeFormat.EAN_13;
        break;
      case kSktCaptureSymbologyEan8:
        format = BarcodeFormat.EAN_8;
        break;
      case kSktCaptureSymbologyUpcA:
        format=BarcodeFormat.UPC_A;
        break;
      case kSktCaptureSymbologyUpcE0:
        format = BarcodeFormat.UPC_E;
        break;
      case kSktCaptureSymbologyGs1DatabarExpanded:
        format = BarcodeFormat.RSS_EXPANDED;
        break;
      // 2D
      case kSktCaptureSymbologyAztec:
        format = BarcodeFormat.AZTEC;
        break;
      case kSktCaptureSymbologyDataMatrix:
        format = BarcodeFormat.DATA_MATRIX;
        break;
      case kSktCaptureSymbologyMaxicode:
        format = BarcodeFormat.MAXICODE;
        break;
      case kSktCaptureSymbologyPdf417:
        format = BarcodeFormat.PDF_417;
        break;
      case kSktCaptureSymbologyQRCode:
        format = BarcodeFormat.QR_CODE;
        break;
      default:
        Log.d(TAG, "Unexpected dataSourceId : " + id);
        break;
    }
    return format;
  }
}
