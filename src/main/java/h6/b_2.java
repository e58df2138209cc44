/*
 * Immutable field header passed between structs and d_2. name stays package-private and is read by
 * d_2 when it writes the header.
 */
package h6;

/** The app's R8 name for Apache Thrift's TField: a field header, b its type and c its id. */
public class b_2 {
    final String name;
    public final byte b;
    public final short c;

    public b_2(String name, byte type, short id) {
        this.name = name;
        this.b = type;
        this.c = id;
    }
}
