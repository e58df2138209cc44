/*
 * A Property that is also a Function22 and exposes its getter.
 */
package unnamed;

public interface PropertyAccessor extends Property, Function22 {
    ExtendedCallable getGetter();
}
