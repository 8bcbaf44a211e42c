/*
 * Pairs a byte array with a separate count of leading bytes in use; the capacity constructor
 * starts at size 0, and the others take both values as given.
 */
package app.codewords;

public final class SizedBytes {
    public final byte[] bytes;
    public int size;

    public SizedBytes(int size, byte[] bytes) {
        this.size = size;
        this.bytes = bytes;
    }

    public SizedBytes(int capacity) {
        this.bytes = new byte[capacity];
        this.size = 0;
    }

    public SizedBytes(byte[] bytes, int size) {
        this.bytes = bytes;
        this.size = size;
    }
}
