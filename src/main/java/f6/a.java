/*
 * Base contract of the Thrift structs: comparable with their own type and serializable, with clear
 * as the only method it adds.
 */
package f6;

import java.io.Serializable;

/** The app's R8 name for Apache Thrift's TBase: a struct that reads and writes itself. */
public interface a<T extends a<?, ?>, F extends d_2> extends Comparable<T>, Serializable {
    void clear();
}
