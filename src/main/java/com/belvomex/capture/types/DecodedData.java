/*
 * Carries the outcome of one decode. On success it holds a DataSource and the raw bytes; otherwise
 * it holds a nonzero result code with no source or data. valueOf rebuilds it from JSON, choosing
 * between the two shapes by the "result" key. toJsonObject writes the same keys back, turning the
 * bytes into a JSON array of numbers.
 */
package com.belvomex.capture.types;

import json.JsonConvertible;

import java.nio.charset.Charset;
import java.util.Arrays;
import java.util.Objects;
import java.util.logging.Logger;

import lombok.SneakyThrows;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class DecodedData implements JsonConvertible {
  public final DataSource dataSource;
  public final byte[] data;

  public final long result;

  public static final long RESULT_SUCCESS = 0x0;

  public static DecodedData create(int dataSourceId, byte[] data) {
    return new DecodedData(DataSource.create(dataSourceId), data);
  }

  public static DecodedData create(long result) {
    return new DecodedData(null, null, result);
  }

  /**
   * A missing "result" counts as RESULT_SUCCESS; in that case "data" and "id" are required, and
   * getJSONArray or getInt throws when either is absent.
   */
  public static DecodedData valueOf(JSONObject object) throws JSONException {
    LOG.warning(object.toString());
    long result = 0;
    if (object.has("result")) {
      result = object.getLong("result");
    }
    if (result == RESULT_SUCCESS) {
      JSONArray array = object.getJSONArray("data");
      byte[] data = new byte[array.length()];
      for (int i = 0; i < array.length(); i++) {
        try {
          // Each number is narrowed to its low byte, so 255 becomes -1 and 300 becomes 44; an
          // element that getInt cannot read is logged and its slot stays 0.
          data[i] = ((Integer) array.getInt(i)).byteValue();
        } catch (JSONException e) {
          LOG.warning("Skipping byte: "+e.getMessage());
        }
      }
      return create(object.getInt("id"), data);
    } else {
      return create(result);
    }
  }

  private DecodedData(DataSource dataSource, byte[] data) {
    this(dataSource, data, RESULT_SUCCESS);
  }

  private DecodedData(DataSource dataSource, byte[] data, long result) {
    this.dataSource = dataSource;
    this.data = data;
    this.result = result;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }

    DecodedData that = (DecodedData) o;

    if (result != that.result) {
      return false;
    }
    if (!Objects.equals(dataSource, that.dataSource)) {
      return false;
    }
    return Arrays.equals(data, that.data);

  }

  /**
   * Decodes as UTF-8, and returns null rather than an empty string for a failed result whose data
   * is null.
   */
  public String getString() {
    return getString(Charset.forName("UTF-8"));
  }

  public String getString(Charset charset) {
    if (data != null) {
      return new String(data, charset);
    } else {
      return null;
    }
  }

  /**
   * Unlike getString, this never returns null: a failed result gives an empty array.
   */
  public byte[] getData() {
    return (data != null) ? data : new byte[0];
  }

  public DataSource getDataSource() {
    return dataSource;
  }

  public long getResult() {
    return result;
  }

  @Override
  public int hashCode() {
    int result1 = (dataSource != null ? dataSource.hashCode() : 0);
    result1 = 31 * result1 + (data != null ? Arrays.hashCode(data) : 0);
    // The long result is cast to int, keeping only its low 32 bits.
    result1 = 31 * result1 + (int) result;
    return result1;
  }

  @SneakyThrows
  @Override public JSONObject toJsonObject() {
    JSONObject obj = new JSONObject();
    obj.put("result", result);
    // On failure dataSource is null, so id 0 and an empty name are written instead of reading it.
    obj.put("id", (result == RESULT_SUCCESS) ? dataSource.id : 0);
    obj.put("name", (result == RESULT_SUCCESS) ? dataSource.name : "");
    // The bytes are boxed into Byte so that JSONArray can take them as a list; they keep their
    // signed values, from -128 to 127.
    Byte arrayOfBytes[] = new Byte[(data != null) ? data.length : 0];
    if (data != null) {
      for (int i = 0; i < data.length; i++) {
        arrayOfBytes[i] = data[i];
      }
    }
    JSONArray array = new JSONArray(Arrays.asList(arrayOfBytes));
    obj.put("data", array);
    return obj;
  }

  private static final Logger LOG = Logger.getLogger(DecodedData.class.getName());
}
