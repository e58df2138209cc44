/*
 * Single-method callback that receives one untyped value per call.
 */
package unnamed;

public interface Callback2 {
    void call(Object obj);
}
