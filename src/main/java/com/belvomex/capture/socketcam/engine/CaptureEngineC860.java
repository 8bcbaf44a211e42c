/*
 * Adapts the shared engine to a decoder that reports symbologies as numeric ids, carried here as
 * Long. A static table links decoder symbology ids to SktScanDataSource ids;
 * getSupportedBarcodeFormats filters its keys by the listener's stored states, and toBarcodeFormat
 * searches it in reverse so the base class can tell which data sources exist. Scan results take a
 * separate path: fromBarcodeFormat matches the reported id against its own fixed set of values,
 * which are not the table keys. A static field keeps the engine from the most recent
 * createInstance call for getInstance.
 */
package com.belvomex.capture.socketcam.engine;

import android.content.Context;

import com.belvomex.capture.engine.CaptureEngineType;
import com.belvomex.capture.socketcam.client.CaptureExtension;
import com.belvomex.capture.socketcam.client.ReverseClient;
import com.belvomex.capture.socketcam.client.SktScanDataSource;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Capture engine for SocketCam C860.
 */
public class CaptureEngineC860 extends CaptureEngineBase<Long> {

  private static final String TAG = "CaptureEngineC860";

  /**
   * Returned as the friendly name and also used as the key for state lookups when no device handle
   * is given.
   */
  public static final String DEVICE_NAME_SOCKET_CAM_C860 = "SocketCam C860";

  /*
      Enable symbologies on these Camera Triggered reader:
      keys are decoder symbology ids, values are data source ids
   */
  private static HashMap<Integer, Integer> enableSymbologyMap;

  static {
    // Filled once when the class loads and written nowhere else; the table is both the list of
    // symbologies the reader can enable and the only set of data sources toBarcodeFormat knows.
    enableSymbologyMap = new HashMap<>();
    enableSymbologyMap.put(436273169,
        SktScanDataSource.kSktCaptureSymbologyUpcA.getDataSourceId());
    enableSymbologyMap.put(436277249,
        SktScanDataSource.kSktCaptureSymbologyUpcE0.getDataSourceId());
    enableSymbologyMap.put(436277250,
        SktScanDataSource.kSktCaptureSymbologyUpcE1.getDataSourceId());
    enableSymbologyMap.put(436281345,
        SktScanDataSource.kSktCaptureSymbologyEan8.getDataSourceId());
    enableSymbologyMap.put(436285441,
        SktScanDataSource.kSktCaptureSymbologyEan13.getDataSourceId());
    // This key and a second one added below both lead to the Code 128 data source, so one stored
    // state enables or disables both.
    enableSymbologyMap.put(436289537,
        SktScanDataSource.kSktCaptureSymbologyCode128.getDataSourceId());
    enableSymbologyMap.put(436289541,
        SktScanDataSource.kSktCaptureSymbologyIsbt128.getDataSourceId());
    enableSymbologyMap.put(436297729,
        SktScanDataSource.kSktCaptureSymbologyCode39.getDataSourceId());
    enableSymbologyMap.put(436305921,
        SktScanDataSource.kSktCaptureSymbologyCode39Trioptic.getDataSourceId());
    enableSymbologyMap.put(436326401,
        SktScanDataSource.kSktCaptureSymbologyCode93.getDataSourceId());
    enableSymbologyMap.put(436330497,
        SktScanDataSource.kSktCaptureSymbologyCode11.getDataSourceId());
    enableSymbologyMap.put(436334593,
        SktScanDataSource.kSktCaptureSymbologyCodabar.getDataSourceId());
    enableSymbologyMap.put(436338689,
        SktScanDataSource.kSktCaptureSymbologyTelepen.getDataSourceId());
    enableSymbologyMap.put(436342785,
        SktScanDataSource.kSktCaptureSymbologyMsi.getDataSourceId());
    enableSymbologyMap.put(436350977,
        SktScanDataSource.kSktCaptureSymbologyCodablockF.getDataSourceId());
    enableSymbologyMap.put(436367361,
        SktScanDataSource.kSktCaptureSymbologyAztec.getDataSourceId());
    enableSymbologyMap.put(436371457,
        SktScanDataSource.kSktCaptureSymbologyMaxicode.getDataSourceId());
    enableSymbologyMap.put(436375553,
        SktScanDataSource.kSktCaptureSymbologyDataMatrix.getDataSourceId());
    enableSymbologyMap.put(436379649,
        SktScanDataSource.kSktCaptureSymbologyQRCode.getDataSourceId());
    enableSymbologyMap.put(436383745,
        SktScanDataSource.kSktCaptureSymbologyHanXin.getDataSourceId());
    // second decoder id mapped to Code 128
    enableSymbologyMap.put(436293633,
        SktScanDataSource.kSktCaptureSymbologyCode128.getDataSourceId());
    // 2 of 5 symbologies
    enableSymbologyMap.put(436322305,
        SktScanDataSource.kSktCaptureSymbologyMatrix2of5.getDataSourceId());
    enableSymbologyMap.put(436314113,
        SktScanDataSource.kSktCaptureSymbologyStandard2of5.getDataSourceId());
    enableSymbologyMap.put(436310017,
        SktScanDataSource.kSktCaptureSymbologyInterleaved2of5.getDataSourceId());
    enableSymbologyMap.put(436387841,
        SktScanDataSource.kSktCaptureSymbologyChinese2of5.getDataSourceId());
    // other symbologies
    enableSymbologyMap.put(436359169,
        SktScanDataSource.kSktCaptureSymbologyPdf417Micro.getDataSourceId());
    enableSymbologyMap.put(437256193,
        SktScanDataSource.kSktCaptureKoreaPost.getDataSourceId());
  }

  /**
   * Last created instance.
   */
  private static CaptureEngineC860 _instance;

  public CaptureEngineC860(WeakReference<Context> contextWeakReference,
      ReverseClient engineListener, CaptureExtension.CustomViewListener customViewListener) {
    super(contextWeakReference, engineListener, customViewListener);
  }

  public static CaptureEngineC860 createInstance(WeakReference<Context> contextWeakReference,
      ReverseClient engineListener, CaptureExtension.CustomViewListener customViewListener) {
    // Each call replaces the stored instance; getInstance returns null until the first call.
    _instance = new CaptureEngineC860(contextWeakReference, engineListener, customViewListener);
    return _instance;
  }

  public static CaptureEngineC860 getInstance() {
    return _instance;
  }

  @Override
  public CaptureEngineType getEngineType() {
    return CaptureEngineType.C860;
  }

  @Override
  public String getDeviceFriendlyName() {
    return DEVICE_NAME_SOCKET_CAM_C860;
  }

  @Override
  public int getDeviceType() {
    return 29;
  }

  @Override
  public List<Long> getSupportedBarcodeFormats(int deviceHandle) {
    HashMap<String, Integer> dataSourceStates;
    // A handle of 0 falls back to the states stored under the device name.
    if (deviceHandle != 0) {
      dataSourceStates = mEngineListener.getDataSourceStates(deviceHandle);
    } else {
      dataSourceStates = mEngineListener.getDataSourceStates(DEVICE_NAME_SOCKET_CAM_C860);
    }
    List<Long> listOfSymbologies = new ArrayList<Long>();
    // Result order follows HashMap key iteration, not the insertion order of the static block. A
    // key is kept when its data source has no stored state or a stored state of 1; with Code 128
    // stored as 0, both Code 128 keys drop out.
    for (Integer symbologyId : enableSymbologyMap.keySet()) {
      int dataSourceName = enableSymbologyMap.get(symbologyId);
      if (dataSourceStates.containsKey(String.valueOf(dataSourceName))) {
        int state = dataSourceStates.get(String.valueOf(dataSourceName));
        if (state == 1) {
          // Keys are widened to long to fit the Long element type of the returned list.
          listOfSymbologies.add((long) symbologyId);
        }
      } else {
        listOfSymbologies.add((long) symbologyId);
      }
    }
    return listOfSymbologies;
  }

  @Override
  public int fromBarcodeFormat(Long barcodeFormatId) {
    int dataSourceName;
    // Any id not matched by the chain below returns this not-specified data source id.
    dataSourceName = SktScanDataSource.kSktCaptureNotSpecified.getDataSourceId();;

    // Each branch compares the primitive value; for example an id of 16 yields the Code 128 data
    // source and 4 yields UPC-A. Several data sources reached here, such as PDF417, Australia Post
    // and Postnet, have no entry in the table, so toBarcodeFormat returns null for them.
    if (barcodeFormatId.longValue() == 8L) {
      dataSourceName = SktScanDataSource.kSktCaptureSymbologyAustraliaPost.getDataSourceId();
    } else if (barcodeFormatId.longValue() == 524288L) {
      dataSourceName = SktScanDataSource.kSktCaptureSymbologyAztec.getDataSourceId();
    } else if (barcodeFormatId.longValue() == 64L) {
      dataSourceName = SktScanDataSource.kSktCaptureSymbologyCodabar.getDataSourceId();
    } else if (barcodeFormatId.longValue() == 33L) {
      dataSourceName = SktScanDataSource.kSktCaptureSymbologyCodablockA.getDataSourceId();
    } else if (barcodeFormatId.longValue() == 17L) {
      dataSourceName = SktScanDataSource.kSktCaptureSymbologyCodablockF.getDataSourceId();
    } else if (barcodeFormatId.longValue() == 268435456L) {
      dataSourceName = SktScanDataSource.kSktCaptureSymbologyCode11.getDataSourceId();
    } else if (barcodeFormatId.longValue() == 16L) {
      dataSourceName = SktScanDataSource.kSktCaptureSymbologyCode128.getDataSourceId();
    } else if (barcodeFormatId.longValue() == 32L) {
      dataSourceName = SktScanDataSource.kSktCaptureSymbologyCode39.getDataSourceId();
    } else if (barcodeFormatId.longValue() == 262144L) {
      dataSourceName = SktScanDataSource.kSktCaptureSymbologyCode93.getDataSourceId();
    } else if (barcodeFormatId.longValue() == 256L) {
      dataSourceName = SktScanDataSource.kSktCaptureSymbologyDataMatrix.getDataSourceId();
    } else if (barcodeFormatId.longValue() == 131072L) {
      dataSourceName = SktScanDataSource.kSktCaptureSymbologyJapanPost.getDataSourceId();
    } else if (barcodeFormatId.longValue() == 2048L) {
      dataSourceName = SktScanDataSource.kSktCaptureSymbologyMaxicode.getDataSourceId();
    } else if (barcodeFormatId.longValue() == 8388608L) {
      dataSourceName = SktScanDataSource.kSktCaptureSymbologyMsi.getDataSourceId();
    } else if (barcodeFormatId.longValue() == 4096L) {
      dataSourceName = SktScanDataSource.kSktCaptureSymbologyPdf417.getDataSourceId();
    } else if (barcodeFormatId.longValue() == 128L) {
      dataSourceName = SktScanDataSource.kSktCaptureSymbologyPlanet.getDataSourceId();
    } else if (barcodeFormatId.longValue() == 8192L) {
      dataSourceName = SktScanDataSource.kSktCaptureSymbologyPostnet.getDataSourceId();
    } else if (barcodeFormatId.longValue() == 16384L) {
      dataSourceName = SktScanDataSource.kSktCaptureSymbologyQRCode.getDataSourceId();
    } else if (barcodeFormatId.longValue() == 4194304L) {
      dataSourceName = SktScanDataSource.kSktCaptureSymbologyStandard2of5.getDataSourceId();
    } else if (barcodeFormatId.longValue() == 4L) {
      dataSourceName = SktScanDataSource.kSktCaptureSymbologyUpcA.getDataSourceId();
    }
    return dataSourceName;
  }

  @Override
  public Long toBarcodeFormat(int dataSourceName) {
    // containsValue scans the table once to rule out unknown ids; the loop then scans it again to
    // find the key.
    if (enableSymbologyMap.containsValue(dataSourceName)) {
      for (Map.Entry<Integer, Integer> entry : enableSymbologyMap.entrySet()) {
        // getValue() unboxes to int, so values are compared by number, not by Integer identity.
        // When two keys share a value, as the two Code 128 keys do, HashMap iteration order
        // decides which key is returned.
        if (entry.getValue() == dataSourceName) {
          return (long) entry.getKey();
        }
      }
    }
    // Null marks the data source as unknown; the base class then reports status 2 and refuses
    // status writes.
    return null;
  }
}
