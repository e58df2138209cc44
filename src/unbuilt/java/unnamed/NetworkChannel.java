/*
 * Contract for a closeable channel that exposes its selector and underlying SelectableChannel,
 * receives dispatched events, and reports its priority and closed state.
 */
package unnamed;

import java.io.Closeable;
import java.nio.channels.SelectableChannel;

public interface NetworkChannel extends Closeable, ChannelHandle {

    public ChannelSelector getSelector();

    public SelectableChannel getChannel();

    public void dispatch(ChannelEvent event, boolean flag);

    int getPriority();

    boolean isClosed();
}
