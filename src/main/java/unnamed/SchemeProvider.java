/*
 * Supplies a Thrift serialization scheme through a single getter.
 */
package unnamed;

import org.apache.thrift.scheme.IScheme;

public interface SchemeProvider {
    IScheme getScheme();
}
