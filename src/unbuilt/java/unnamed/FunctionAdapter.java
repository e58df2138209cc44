/*
 * Wraps a SingleArgFunction callback as a ChannelHandle and only stores it.
 */
package unnamed;

public final class FunctionAdapter extends LambdaBase implements ChannelHandle {

    public final SingleArgFunction callback;

    public FunctionAdapter(SingleArgFunction callback) {
        this.callback = callback;
    }
}
