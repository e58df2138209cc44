/*
 * Single-method callback interface whose onEvent receives a RequestRef.
 */
package unnamed;

public interface EventListener {
    void onEvent(RequestRef request);
}
