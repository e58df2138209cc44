/*
 * A scheme reads into, or writes from, a given struct instance through h6.d_2, failing with
 * f6.c_2.
 */
package i6;

/** The app's R8 name for Apache Thrift's IScheme: reads and writes one struct type. */
public interface a<T extends f6.a> {
    void read(h6.d_2 iprot, T struct) throws f6.c_2;

    void write(h6.d_2 oprot, T struct) throws f6.c_2;
}
