/*
 * A function of one argument whose invoke takes and returns plain Objects.
 */
package unnamed;

public interface UnaryFunction extends BaseFunction {
   Object invoke(Object arg);
}
