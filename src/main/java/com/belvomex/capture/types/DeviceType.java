/*
 * Defines integer device type codes that pack four bytes: class in bits 24 to 31, interface in
 * bits 16 to 23, function in bits 8 to 15 and a product id in bits 0 to 7. Helpers unpack those
 * bytes and classify a code. The model constants are built by shifting the nested ClassType,
 * InterfaceType and Functions values into place. The isX predicates combine the unpacked fields,
 * plus a few exact model checks, to decide whether a code is an NFC scanner, a bar code scanner, a
 * BLE device or a camera scanner.
 */
package com.belvomex.capture.types;

/**
 * @method retrieveClassType       Returns the class type of the device.
 * @method retrieveInterfaceType   Returns the interface type of the device.
 * @method retrieveFunctionType    Returns the function type of the device.
 * @method retrieveProductId       Returns the product id of the device.
 * @method retrieveManagerId       Returns the device manager of the device.
 */
public class DeviceType {

  public static final int kNone = 0;

  /* Class type */
  public static class ClassType {
    /**
     * Class byte values: 0 marks a device and 1 a device manager, and every predicate below
     * returns true only for class 0 codes.
     */
    public static final int kDeviceClass = 0;
    public static final int kDeviceManagerClass = 1;
  }

  /* Interface type */
  public static class InterfaceType {
    public static final int kNone = 0;
    public static final int kSD = 1;
    public static final int kCF = 2;
    public static final int kBluetooth = 3;
    public static final int kSerial = 4;
    public static final int kBle = 5;
    public static final int kNFC = 6;
  }

  /* Function type */
  public static class Functions {
    /**
     * Apart from kLegacy, which is 0, these are bit flags, so several functions can be combined in
     * one byte, as kModelNfcS370 does with kNFCReader and kNFCWriter.
     */
    public static final int kLegacy = 0;
    public static final int kScanner = 1;
    public static final int kNFCReader = 2;
    public static final int kNFCWriter = 4;
    public static final int kUnknown = 8;
  }

  /* Scanners type */
  public static final int kModel7 = (ClassType.kDeviceClass << 24) |
      (InterfaceType.kBluetooth << 16) | (Functions.kLegacy << 8) | 1;

  /**
   * As a worked example of the packing, kModel7x is (0 << 24) | (3 << 16) | (0 << 8) | 2 =
   * 0x00030002, a Bluetooth code with a legacy function byte and product id 2.
   */
  public static final int kModel7x = (ClassType.kDeviceClass << 24) |
      (InterfaceType.kBluetooth << 16) | (Functions.kLegacy << 8) | 2;

  public static final int kModel9 = (ClassType.kDeviceClass << 24) |
      (InterfaceType.kBluetooth << 16) | (Functions.kLegacy << 8) | 3;

  public static final int kModel7xi = (ClassType.kDeviceClass << 24) |
      (InterfaceType.kBluetooth << 16) | (Functions.kLegacy << 8) | 4;

  public static final int kModelD700 = (ClassType.kDeviceClass << 24) |
      (InterfaceType.kBluetooth << 16) | (Functions.kLegacy << 8) | 9;

  public static final int kModelD730 = (ClassType.kDeviceClass << 24) |
      (InterfaceType.kBluetooth << 16) | (Functions.kLegacy << 8) | 10;

  public static final int kModelD740 = (ClassType.kDeviceClass << 24) |
      (InterfaceType.kBluetooth << 16) | (Functions.kLegacy << 8) | 11;

  public static final int kModelD750 = (ClassType.kDeviceClass << 24) |
      (InterfaceType.kBluetooth << 16) | (Functions.kLegacy << 8) | 12;

  public static final int kModelD760 = (ClassType.kDeviceClass << 24) |
      (InterfaceType.kBluetooth << 16) | (Functions.kLegacy << 8) | 13;

  public static final int kModelS700 = (ClassType.kDeviceClass << 24) |
      (InterfaceType.kBluetooth << 16) | (Functions.kLegacy << 8) | 14;

  public static final int kModelS730 = (ClassType.kDeviceClass << 24) |
      (InterfaceType.kBluetooth << 16) | (Functions.kLegacy << 8) | 15;

  public static final int kModelS740 = (ClassType.kDeviceClass << 24) |
      (InterfaceType.kBluetooth << 16) | (Functions.kLegacy << 8) | 16;

  public static final int kModelS750 = (ClassType.kDeviceClass << 24) |
      (InterfaceType.kBluetooth << 16) | (Functions.kLegacy << 8) | 17;

  public static final int kModelS760 = (ClassType.kDeviceClass << 24) |
      (InterfaceType.kBluetooth << 16) | (Functions.kLegacy << 8) | 18;

  public static final int kModelS800 = (ClassType.kDeviceClass << 24) |
      (InterfaceType.kBluetooth << 16) | (Functions.kLegacy << 8) | 6;

  public static final int kModelS850 = (ClassType.kDeviceClass << 24) |
      (InterfaceType.kBluetooth << 16) | (Functions.kLegacy << 8) | 7;

  public static final int kModelS840 = (ClassType.kDeviceClass << 24) |
      (InterfaceType.kBluetooth << 16) | (Functions.kLegacy << 8) | 8;


  public static final int kModelD790 = (ClassType.kDeviceClass << 24) |
      (InterfaceType.kBluetooth << 16) | (Functions.kLegacy << 8) | 20;

  public static final int kModelS860 = (ClassType.kDeviceClass << 24) |
      (InterfaceType.kBluetooth << 16) | (Functions.kLegacy << 8) | 19;

  public static final int kModelS820 = (ClassType.kDeviceClass << 24) |
      (InterfaceType.kBluetooth << 16) | (Functions.kLegacy << 8) | 26;

  public static final int kModelS720 = (ClassType.kDeviceClass << 24) |
      (InterfaceType.kBluetooth << 16) | (Functions.kLegacy << 8) | 24;

  public static final int kModelD720 = (ClassType.kDeviceClass << 24) |
      (InterfaceType.kBluetooth << 16) | (Functions.kLegacy << 8) | 25;

  /**
   * Unlike the models above, M930 and M940 carry kScanner in the function byte; for M930 this
   * gives 0x0003011E.
   */
  public static final int kModelM930 = (ClassType.kDeviceClass << 24) |
      (InterfaceType.kBluetooth << 16) | (Functions.kScanner << 8) | 0x1E;

  public static final int kModelM940 = (ClassType.kDeviceClass << 24) |
      (InterfaceType.kBluetooth << 16) | (Functions.kScanner << 8) | 0x1F;

  public static final int kModelS320 = (ClassType.kDeviceClass << 24) |
      (InterfaceType.kBle << 16) | (Functions.kScanner << 8) | 0x1C;

  /**
   * D600 and S550 are BLE codes with a legacy function byte; isNfcScanner recognises them only by
   * exact comparison, because their function byte carries no NFC flag.
   */
  public static final int kModelD600 = (ClassType.kDeviceClass << 24) |
      (InterfaceType.kBle << 16) | (Functions.kLegacy << 8) | 0x15;

  public static final int kModelS550 = (ClassType.kDeviceClass << 24) |
      (InterfaceType.kBle << 16) | (Functions.kLegacy << 8) | 0x16;

  /* NFC tags */
  public static final int kNFCTag = (ClassType.kDeviceClass << 24) |
      (InterfaceType.kNFC << 16) | (Functions.kLegacy << 8) | 0x17;

  /* NFC scanners */
  public static final int kModelNfcS370 = (ClassType.kDeviceClass << 24) |
      (InterfaceType.kBle << 16) | ((Functions.kNFCReader | Functions.kNFCWriter) << 8) | 0x1B;

  /**
   * Shares product id 0x1B with kModelNfcS370 and differs only in the function byte: 0x0005011B
   * here against 0x0005061B there, since (2 | 4) = 6.
   */
  public static final int kModelScannerS370 = (ClassType.kDeviceClass << 24) |
      (InterfaceType.kBle << 16) | (Functions.kScanner << 8) | 0x1B;

  /** Camera Scanners */
  public static final int kModelSocketCamC820 = (ClassType.kDeviceClass << 24) |
      (InterfaceType.kNone << 16) | (Functions.kLegacy << 8) | 0x05;

  /**
   * The class, interface and function bytes are all 0, so both camera codes equal their own
   * product ids, 0x05 and 0x1D, and isCameraScanner relies on that.
   */
  public static final int kModelSocketCamC860 = (ClassType.kDeviceClass << 24) |
      (InterfaceType.kNone << 16) | (Functions.kLegacy << 8) | 0x1D;

  /**  BLE Scanners */
  public static final int kModelBleUnknown = (ClassType.kDeviceClass << 24) |
      (InterfaceType.kBle << 16) | (Functions.kUnknown << 8) | 0x21;

  /* Device Managers */
  public static final int kDeviceManagerBle = (ClassType.kDeviceManagerClass << 24) |
      (InterfaceType.kBle << 16) | (Functions.kLegacy << 8) | 1;

  /* Unknown Devices */
  public static final int kUnknown = (ClassType.kDeviceClass << 24) |
      (InterfaceType.kBluetooth << 16) | (Functions.kLegacy << 8) | 0x21;

  /**
   * Shift amounts for the class, interface and function bytes; MASK then keeps the eight bits of a
   * single field.
   */
  public static final int TYPE_CLASS = 24;
  public static final int TYPE_INTERFACE = 16;
  public static final int TYPE_FUNCTIONS = 8;
  public static final int MASK = 0xFF;

  /**
   * For example, retrieveClassType(kDeviceManagerBle) shifts 0x01050001 right by 24 and masks the
   * result, giving 1.
   */
  public static int retrieveClassType(int type) {
    return ((type >> TYPE_CLASS) & MASK);
  }

  public static int retrieveInterfaceType(int type) {
    return ((type >> TYPE_INTERFACE) & MASK);
  }

  public static int retrieveFunctionType(int type) {
    return ((type >> TYPE_FUNCTIONS) & MASK);
  }

  public static int retrieveProductId(int type) {
    return (type & MASK);
  }

  /**
   * Reads the same low byte as retrieveProductId, and for a device manager code that byte is taken
   * as the manager id.
   */
  public static int retrieveManagerId(int type) {
    return (type & MASK);
  }

  /**
   * Compares the whole code, not just the product id, so only the exact S550 and D600 codes match.
   */
  private static boolean isLegacyNfcScanner(long type) {
    return (type == kModelS550 || type == kModelD600);
  }

  /**
   * The long is cast to int, so bits above 32 are ignored. Returns true for S550 and D600, and for
   * device-class types whose function byte has the kNFCReader bit set.
   */
  public static boolean isNfcScanner(long type) {
    int deviceType = (int) type;

    // For kModelNfcS370 the function byte is 6, and 6 & kNFCReader is nonzero, so it counts as an
    // NFC scanner; kModelScannerS370 has function byte 1 and does not.
    int functionType = DeviceType.retrieveFunctionType(deviceType);

    // legacy scanners with NFC capabilities
    if (functionType == DeviceType.Functions.kLegacy && isLegacyNfcScanner(type) ) {
      return true;
    }

    // devices reporting the NFC reader function
    return ((functionType & DeviceType.Functions.kNFCReader) != 0
        && DeviceType.retrieveClassType(deviceType) == DeviceType.ClassType.kDeviceClass);
  }

  /**
   * Accepts device-class codes whose function byte is exactly kScanner or kLegacy, after removing
   * S550, D600 and the two camera models. A code that combines kScanner with an NFC flag, such as
   * function byte 3, is rejected because the comparison is exact.
   */
  public static boolean isBarcodeScanner(long type) {
    int deviceType = (int) type;
    int functionType = DeviceType.retrieveFunctionType(deviceType);

    // the legacy NFC scanners are excluded
    if (functionType == DeviceType.Functions.kLegacy && isLegacyNfcScanner(type)) {
      return false;
    }

    // the camera scanners are excluded as well
    if (functionType == DeviceType.Functions.kLegacy && isCameraScanner(type)) {
      return false;
    }

    // kModel7 passes with a legacy function byte and class 0, while kDeviceManagerBle fails on its
    // class byte of 1.
    return (functionType == DeviceType.Functions.kScanner
        || functionType == DeviceType.Functions.kLegacy)
        && (DeviceType.retrieveClassType(deviceType) == DeviceType.ClassType.kDeviceClass);
  }

  /**
   * True only for BLE interface codes of device class, so kDeviceManagerBle returns false even
   * though it is BLE.
   */
  public static boolean isBleDevice(long type) {
    int deviceType = (int) type;
    int interfaceType = DeviceType.retrieveInterfaceType(deviceType);
    return (interfaceType == DeviceType.InterfaceType.kBle
        && DeviceType.retrieveClassType(deviceType) == DeviceType.ClassType.kDeviceClass);
  }

  /**
   * The long is cast to int as in the other predicates; any device-class code whose low byte is
   * 0x05 or 0x1D matches, whatever its interface and function bytes.
   */
  public static boolean isCameraScanner(long type) {
    int deviceType = (int) type;

    return ((DeviceType.retrieveClassType(deviceType) == DeviceType.ClassType.kDeviceClass)
        && (DeviceType.retrieveProductId(deviceType) == DeviceType.kModelSocketCamC820
        || DeviceType.retrieveProductId(deviceType) == DeviceType.kModelSocketCamC860));
  }
}
