/*
 * Holds a byte array together with an offset and a length that mark a region inside it.
 */
package unnamed;

public final class ByteSlice {

  public final byte[] data;
  public final int offset;
  public final int length;

  public ByteSlice(byte[] data, int offset, int length) {
    this.data = data;
    this.offset = offset;
    this.length = length;
  }
}
