/*
 * Channel flow that collects a wrapped upstream flow straight into the subscriber. create copies
 * this instance with new buffer parameters but the same upstream.
 */
package unnamed;

public final class ForwardingChannelFlow extends WriteChannel {
    @Override // unnamed.WriteChannel
    public final ReadChannel create(b40 observers, int i, vk onEach) {
        // Argument order differs: i becomes capacity, onEach becomes overflow and observers
        // becomes context.
        return new ForwardingChannelFlow(i, onEach, observers, this.flow);
    }

    @Override // unnamed.WriteChannel
    public final br0 upstream() {
        return this.flow;
    }

    @Override // unnamed.WriteChannel
    public final Object collectUpstream(ByteSource subscriber, Continuation2 continuation2) {
        Object result = this.flow.a(subscriber, continuation2);
        // Passes COROUTINE_SUSPENDED back so the caller suspends; any other result is replaced by
        // nh3.a.
        return result == l40.COROUTINE_SUSPENDED ? result : nh3.a;
    }

    public ForwardingChannelFlow(int capacity, vk overflow, b40 context, br0 flow) {
        super(capacity, overflow, context, flow);
    }
}
