/*
 * A channel step whose collection runs a stored block with the listener and continuation. create
 * copies the same block onto a new context, capacity and overflow policy.
 */
package unnamed;

public class BlockStep extends ReadChannel {
    public final BinaryFunction block;

    public BlockStep(BinaryFunction block, StepChain context, int capacity, BufferOverflow onBufferOverflow) {
        super(context, capacity, onBufferOverflow);
        this.block = block;
    }

    @Override
    public Object collectTo(ConnectionListener connectionListener, Continuation2 continuation) {
        Object receiverp = block.invoke(connectionListener, continuation);
        // The suspended marker is passed up so the caller can resume later; any other block result
        // is replaced by Unit.
        if (receiverp == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return receiverp;
        }
        return Unit.INSTANCE;
    }

    @Override
    public ReadChannel create(StepChain stepChain, int capacity, BufferOverflow onBufferOverflow) {
        return new BlockStep(block, stepChain, capacity, onBufferOverflow);
    }

    @Override
    public final String toString() {
        return "block[" + block + "] -> " + super.toString();
    }
}
