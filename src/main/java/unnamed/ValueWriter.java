/*
 * Abstract put that takes a target object and two strings, implemented by subclasses.
 */
package unnamed;

public abstract class ValueWriter {
    public abstract void put(Object obj, String str, String str2);
}
