/*
 * Receives text reports, split into error messages and ordinary messages.
 */
package unnamed;

public interface MessageSink {
    void onError(String str);

    void onMessage(String str);
}
