/*
 * Holds a byte array with an index and flag; the array is stored uncopied.
 */
package unnamed;

public final class DataPacket {
	public DataPacket(final byte[] data, final int index, final boolean enabled) {
		this.index = index;
		this.data = data;
		this.enabled = enabled;
	}

	public final boolean enabled;
	public final int index;
	public final byte[] data;
}
