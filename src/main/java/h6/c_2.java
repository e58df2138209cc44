/*
 * Immutable list header. Its package-private constructor means only h6 code, such as d_2.h,
 * creates one.
 */
package h6;

/** The app's R8 name for Apache Thrift's TList: a list header, b its size. */
public class c_2 {
    public final int b;

    c_2(int size) {
        this.b = size;
    }
}
