/*
 * Collects typed key and value pairs in four independent pairs of parallel arrays. Only the first
 * count slots of each pair hold data. Entries are appended in call order, so a duplicate key is
 * added again instead of replacing the earlier one, and nothing here looks up or removes entries.
 */
package constraint.state;

import java.util.Arrays;

// Parallel key/value arrays per value type; each grows by doubling when full.
public final class KeyAttributeArrays {
    /**
     * Every array starts with capacity 4.
     */
    public boolean[] booleanValues = new boolean[4];
    public int booleanCount;
    public int[] booleanKeys = new int[4];
    public int floatCount;
    public int[] floatKeys = new int[4];
    public float[] floatValues = new float[4];
    public int intCount;
    public int[] intKeys = new int[4];
    public int[] intValues = new int[4];
    public int stringCount;
    public int[] stringKeys = new int[4];
    public String[] stringValues = new String[4];

    /**
     * The value comes before the key here, the reverse of the other add methods.
     */
    public final void addFloat(float value, int key) {
        int count = this.floatCount;
        int[] keys = this.floatKeys;
        // Growth checks only the key array, but both arrays are resized to the same length so they
        // stay aligned. For example, the fifth add grows 4 slots to 8.
        if (count >= keys.length) {
            this.floatKeys = Arrays.copyOf(keys, keys.length * 2);
            float[] values = this.floatValues;
            this.floatValues = Arrays.copyOf(values, values.length * 2);
        }
        int[] currentKeys = this.floatKeys;
        int position = this.floatCount;
        currentKeys[position] = key;
        float[] currentValues = this.floatValues;
        // Uses the position read before the increment, so keys and values land at the same index.
        this.floatCount = position + 1;
        currentValues[position] = value;
    }

    /**
     * Same append-and-double scheme as addFloat, with the key first.
     */
    public final void addInt(int key, int value) {
        int count = this.intCount;
        int[] keys = this.intKeys;
        if (count >= keys.length) {
            this.intKeys = Arrays.copyOf(keys, keys.length * 2);
            int[] values = this.intValues;
            this.intValues = Arrays.copyOf(values, values.length * 2);
        }
        int[] currentKeys = this.intKeys;
        int position = this.intCount;
        currentKeys[position] = key;
        int[] currentValues = this.intValues;
        this.intCount = position + 1;
        currentValues[position] = value;
    }

    /**
     * Stores the given reference as is; null is appended like any other value.
     */
    public final void addString(int key, String value) {
        int count = this.stringCount;
        int[] keys = this.stringKeys;
        if (count >= keys.length) {
            this.stringKeys = Arrays.copyOf(keys, keys.length * 2);
            String[] values = this.stringValues;
            this.stringValues = Arrays.copyOf(values, values.length * 2);
        }
        int[] currentKeys = this.stringKeys;
        int position = this.stringCount;
        currentKeys[position] = key;
        String[] currentValues = this.stringValues;
        this.stringCount = position + 1;
        currentValues[position] = value;
    }

    /**
     * Same scheme again for boolean values, with the key first.
     */
    public final void addBoolean(int key, boolean value) {
        int count = this.booleanCount;
        int[] keys = this.booleanKeys;
        if (count >= keys.length) {
            this.booleanKeys = Arrays.copyOf(keys, keys.length * 2);
            boolean[] values = this.booleanValues;
            this.booleanValues = Arrays.copyOf(values, values.length * 2);
        }
        int[] currentKeys = this.booleanKeys;
        int position = this.booleanCount;
        currentKeys[position] = key;
        boolean[] currentValues = this.booleanValues;
        this.booleanCount = position + 1;
        currentValues[position] = value;
    }
}
