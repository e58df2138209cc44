/*
 * A marker type that combines a reflected property with a two-argument function and declares no
 * members of its own.
 */
package unnamed;

public interface ExtendedCallable extends ReflectedProperty, TwoArgFunction {
}
