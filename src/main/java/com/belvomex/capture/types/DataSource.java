/*
 * Describes one source of decoded data, a bar code symbology or an NFC tag type, by numeric id, a
 * name derived from the id and an optional status. Instances come from create or from JSON through
 * valueOf. The constructor always fills name through getNameFromId, which first indexes the NAMES
 * array and then falls back to the NFC map. Equality, hashing and JSON output all cover id, flags,
 * name and status, so two objects built from the same id and status compare equal.
 */
package com.belvomex.capture.types;

import json.JsonConvertible;

import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

import javax.annotation.Nullable;

import lombok.SneakyThrows;

import org.json.JSONException;
import org.json.JSONObject;

public final class DataSource implements JsonConvertible {
  /**
   * An id from 0x0000 to 0x002F is looked up by position in NAMES, so the value of each such
   * constant must match the index of its name there; the NFC ids from 0x0100 upward are named
   * through dataSourceMap instead.
   */
  public static final int ID_NOT_SPECIFIED = 0x0000;

  // Linear bar codes
  public static final int ID_AUSTRALIA_POST = 0x0001;
  public static final int ID_BOOKLAND_EAN = 0x0003;
  public static final int ID_BRITISH_POST = 0x0004;
  public static final int ID_CANADA_POST = 0x0005;
  public static final int ID_CHINESE_2OF5 = 0x0006;
  public static final int ID_CODABAR = 0x0007;
  public static final int ID_CODE_11 = 0x000A;
  public static final int ID_CODE_39 = 0x000B;
  public static final int ID_CODE_39_EXTENDED = 0x000C;
  public static final int ID_CODE_39_TRIOPTIC = 0x000D;
  public static final int ID_CODE_93 = 0x000E;
  public static final int ID_CODE_128 = 0x000F;
  public static final int ID_DUTCH_POST = 0x0011;
  public static final int ID_EAN_8 = 0x0012;
  public static final int ID_EAN_13 = 0x0013;
  public static final int ID_EAN_128 = 0x0014;
  public static final int ID_EAN_128_IRREGULAR = 0x0015;
  public static final int ID_EAN_UCC_COMPOSITE_AB = 0x0016;
  public static final int ID_EAN_UCC_COMPOSITE_C = 0x0017;
  public static final int ID_GS1_DATABAR = 0x0018;
  /**
   * Derived from ID_GS1_DATABAR, this gives 0x0019, and the expanded variant below gives 0x001A;
   * both line up with the three consecutive GS1 names in NAMES.
   */
  public static final int ID_GS1_DATABAR_LIMITED = ID_GS1_DATABAR + 1;
  public static final int ID_GS1_DATABAR_EXPANDED = ID_GS1_DATABAR_LIMITED + 1;
  public static final int ID_INTERLEAVED_2OF5 = 0x001B;
  public static final int ID_ISBT_128 = 0x001C;
  public static final int ID_JAPAN_POST = 0x001D;
  public static final int ID_KOREA_POST = 0x0032;
  public static final int ID_MATRIX_2OF5 = 0x001E;
  public static final int ID_MSI = 0x0020;
  public static final int ID_PLANET = 0x0023;
  public static final int ID_PLESSEY = 0x0024;
  public static final int ID_POSTNET = 0x0025;
  public static final int ID_STANDARD_2OF5 = 0x0027;
  public static final int ID_TELEPEN = 0x0028;
  public static final int ID_TLC_39 = 0x0029;
  public static final int ID_UPC_A = 0x002A;
  public static final int ID_UPC_E0 = 0x002B;
  public static final int ID_UPC_E1 = 0x002C;
  public static final int ID_USPS_INTELLIGENT_MAIL = 0x002D;

  // 2D bar codes
  public static final int ID_AZTEC = 0x0002;
  public static final int ID_CODABLOCK_A = 0x0008;
  public static final int ID_CODABLOCK_F = 0x0009;
  public static final int ID_DATA_MATRIX = 0x0010;
  public static final int ID_MAXICODE = 0x001F;
  public static final int ID_PDF_417 = 0x0021;
  public static final int ID_PDF_417_MICRO = 0x0022;
  public static final int ID_QR_CODE = 0x0026;
  public static final int ID_DIRECT_PART_MARKING = 0x002E;
  public static final int ID_HAN_XIN = 0x002F;
  public static final int ID_DIGIMARC = 0x0031;
  public static final int ID_DOT_CODE = 0x0030;
  public static final int ID_LAST_SYMBOLOGY_ID = 0x0033;

  //NFC Driver Controlled Tags
  public static final int ID_ISO_14443_TYPE_A = 0x0100;
  public static final int ID_ISO_14443_TYPE_B = 0x0101;
  public static final int ID_FELICA = 0x0102;
  public static final int ID_ISO_15693 = 0x0103;
  public static final int ID_NXPI_CODE1 = 0x0104;
  public static final int ID_INSIDE_SECURE_PICO_TAG = 0x0105;
  public static final int ID_INNOVISION_TOPAZ_JEWEL = 0x0106;
  public static final int ID_THINFILM_NFC_BARCODE = 0x0107;
  public static final int ID_ST_MICRO_ELECTRONICS_SR = 0x0108;
  public static final int ID_ASK_CTS256B_OR_CTS512B = 0x0109;
  public static final int ID_NFC_FORUM = 0x010A;
  public static final int ID_INNOVATRON_RADIO_PROTOCOL = 0x010B;
  public static final int ID_LAST_TAG_TYPE = 0x010C;

  // Data Source Status
  public static final int STATUS_DISABLED = 0;
  public static final int STATUS_ENABLED = 1;
  public static final int STATUS_NOT_SUPPORTED = 2;

  public static DataSource create(int id) {
    return new DataSource(id, null);
  }

  public static DataSource create(int id, int status) {
    return new DataSource(id, status);
  }

  /**
   * Only "id" is required; optInt turns a missing "status" into 0, so a parsed source always has a
   * non-null status, which is STATUS_DISABLED when the key is absent.
   */
  public static DataSource valueOf(JSONObject object) throws JSONException {
    int id = object.getInt("id");
    int flags = object.optInt("flags");
    int status = object.optInt("status");
    return DataSource.create(id, status);
  }

  /**
   * flags is always null, and name is computed once here, so an unknown id yields the name
   * "Unknown" rather than an error.
   */
  private DataSource(int id, @Nullable Integer status) {
    this.id = id;
    this.flags = null;
    this.name = getNameFromId(id);
    this.status = status;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }

    DataSource that = (DataSource) o;

    if (id != that.id) {
      return false;
    }
    // Objects.equals treats two null flags or statuses as equal, and a null against a value as
    // different.
    if (!Objects.equals(flags, that.flags)) {
      return false;
    }
    // name is never null, since getNameFromId always returns a string, so it is dereferenced
    // without a check.
    if (!name.equals(that.name)) {
      return false;
    }
    return Objects.equals(status, that.status);

  }

  public int getId() {
    return id;
  }

  public String getName() {
    return name;
  }

  /**
   * A null status, as left by create(id), is reported as STATUS_DISABLED, although equals,
   * hashCode and toJsonObject still tell it apart from an explicit 0.
   */
  public int getStatus() {
    if (status != null) {
      return status.intValue();
    }

    return STATUS_DISABLED;
  }

  @Override
  public int hashCode() {
    // Mirrors equals field by field with the usual 31 multiplier, using 0 for a null flags or
    // status, so equal sources always hash alike.
    int result = id;
    result = 31 * result + (flags != null ? flags.hashCode() : 0);
    result = 31 * result + name.hashCode();
    result = 31 * result + (status != null ? status.hashCode() : 0);
    return result;
  }

  @SneakyThrows
  @Override public JSONObject toJsonObject() {
    JSONObject obj = new JSONObject();
    obj.put("id", id);
    // org.json removes a key when put is given null, so "flags" never appears in the output and
    // "status" appears only when one was set.
    obj.put("flags", flags);
    obj.put("name", name);
    obj.put("status", status);
    return obj;
  }

  public final int id;
  public final Integer flags;
  public final String name;
  public final Integer status;

  /** Returns a name which identifies the given data source identifier.
   * @param dataSourceId to get name from
   * @return name of data source*/
  public static String getNameFromId(final int dataSourceId) {
    String result = null;
    // Negative ids and ids past the last NAMES entry throw an IndexOutOfBoundsException subtype,
    // which is swallowed so the lookup falls through to dataSourceMap. For example, 0x0013 finds
    // "EAN 13" at index 19, while 0x0102 overflows and is found in the map as "Felica".
    try {
      result = NAMES[dataSourceId];
    } catch (IndexOutOfBoundsException ignored) {
    }

    if (result == null) {
      result = dataSourceMap.get(dataSourceId);
    }

    // Ids in neither table, such as 0x0200, end up as "Unknown", so the method never returns null.
    if (result == null) {
      result = "Unknown";
    }

    return result;
  }

  /**
   * Entry n names id n, so inserting or removing an entry shifts every later name onto the wrong
   * id.
   */
  private static final String[] NAMES =
      {"None Specified",
          "Australia Post",
          "Aztec",
          "Bookland Ean",
          "British Post",
          "Canada Post",
          "Chinese 2of5",
          "Codabar",
          "Codablock A",
          "Codablock F",
          "Code 11",
          "Code 39",
          "Code 39 Extended",
          "Code 39 Trioptic",
          "Code 93",
          "Code 128",
          "Data Matrix",
          "Dutch Post",
          "EAN 8",
          "EAN 13",
          "EAN 128",
          "EAN 128 Irregular",
          "EAN UCC Composite AB",
          "EAN UCC Composite C",
          "GS1 Databar", "GS1 Databar Limited", "GS1 Databar Expanded",
          "Interleaved 2of5",
          "ISBT 128",
          "Japan Post",
          "Matrix 2of5",
          "Maxicode",
          "MSI",
          "PDF 417",
          "PDF 417 Micro",
          "Planet",
          "Plessey",
          "Postnet",
          "QR Code",
          "Standard 2of5",
          "Telepen",
          "TLC 39",
          "UPC A",
          "UPC E0",
          "UPC E1",
          "USPS Intelligent Mail",
          "Direct Part Marking", "Han Xin"};

  // Names of the NFC tag types, whose ids lie outside NAMES
  public static final Map<Integer,String> dataSourceMap;
  static {
    dataSourceMap = new HashMap<>();
    dataSourceMap.put(ID_ISO_14443_TYPE_A,      "ISO 14443 type A (at least level 3)");
    dataSourceMap.put(ID_ISO_14443_TYPE_B,      "ISO 14443 type B (at least level 3)");
    dataSourceMap.put(ID_FELICA,                "Felica");
    dataSourceMap.put(ID_ISO_15693,             "ISO 15693");
    dataSourceMap.put(ID_NXPI_CODE1,            "NXP ICODE1");
    dataSourceMap.put(ID_INSIDE_SECURE_PICO_TAG,"Inside Secure PicoTag");
    dataSourceMap.put(ID_INNOVISION_TOPAZ_JEWEL,"Innovision Topaz/Jewel");
    dataSourceMap.put(ID_THINFILM_NFC_BARCODE,  "Thinfilm NFC Barcode");
    dataSourceMap.put(ID_ST_MICRO_ELECTRONICS_SR,"ST MicroElectronics SR family");
    dataSourceMap.put(ID_ASK_CTS256B_OR_CTS512B,"ASK CTS256B or CTS512B");
    dataSourceMap.put(ID_NFC_FORUM,             "NFC Forum");
    dataSourceMap.put(ID_INNOVATRON_RADIO_PROTOCOL,  "Innovatron Radio Protocol");
  }
}
