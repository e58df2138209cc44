/*
 * Factory handing out a scheme. The raw return type leaves the scheme's struct type unchecked.
 */
package i6;

/** The app's R8 name for Apache Thrift's SchemeFactory. */
public interface b_2 {
    a getScheme();
}
