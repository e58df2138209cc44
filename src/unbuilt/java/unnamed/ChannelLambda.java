/*
 * One lambda class whose kind picks one of three behaviours around a ByteSink. Kind 0 tries to
 * start a write, parking the continuation when the sink has no room. Kind 1 marks the writer
 * complete and closes the sink with an unwrapped cause. Any other kind closes the sink with the
 * argument as cause.
 */
package unnamed;

import java.util.concurrent.CancellationException;
import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

public final class ChannelLambda extends AbstractLambda implements rx0 {
    public final int kind;
    public final ByteSink channel;

    public ChannelLambda(ByteSink byteSink, int i) {
        super(1);
        this.kind = i;
        this.channel = byteSink;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0: {
                Continuation2 continuation = (Continuation2) obj;
                continuation.getClass();
                // The size is read once and reused on every retry, so all space checks compare
                // against the same request.
                int size = ByteSink.requestedWriteSize(this.channel);
                ClosedState closed;
                retry:
                while (true) {
                    // A closed sink ends the loop, and its cause is rethrown below instead of
                    // attempting the write.
                    closed = ByteSink.closedState(this.channel);
                    if (closed != null) {
                        break;
                    }
                    resumed:
                    {
                        // When the write must wait, the intercepted continuation is parked in
                        // _writeOp; otherwise the caller is resumed at once.
                        if (this.channel.shouldSuspendWrite(size)) {
                            ByteSink sink = this.channel;
                            Continuation2 intercepted = AnimatorListenerBase.intercepted(continuation);
                            // Loops only while the slot is empty; if another writer already holds
                            // it, control drops to the illegal-state report below.
                            while ((Continuation2) sink._writeOp == null) {
                                if (!sink.shouldSuspendWrite(size)) {
                                    continue retry;
                                }
                                // Register the suspended writer unless space became available meanwhile.
                                AtomicReferenceFieldUpdater updater = ByteSink.WRITE_OP_UPDATER;
                                do {
                                    // After winning the slot, space is checked again: if room
                                    // appeared meanwhile, the slot is released and the whole
                                    // attempt restarts, so a parked writer is never left waiting
                                    // for space that already exists.
                                    if (updater.compareAndSet(sink, null, intercepted)) {
                                        if (!sink.shouldSuspendWrite(size)) {
                                            AtomicReferenceFieldUpdater resetUpdater = ByteSink.WRITE_OP_UPDATER;
                                            do {
                                                if (resetUpdater.compareAndSet(sink, intercepted, null)) {
                                                    continue retry;
                                                }
                                            } while (resetUpdater.get(sink) == intercepted);
                                        }
                                        // Leaving the labelled block skips the immediate resume,
                                        // because the parked continuation is resumed later.
                                        break resumed;
                                    }
                                } while (updater.get(sink) == null);
                            }
                            // Reached when another write operation already occupies _writeOp; it
                            // is reported and null is returned instead of the suspension marker.
                            Logger2.illegalState("Operation is already in progress");
                            return null;
                        }
                        continuation.resumeWith(nh3.a);
                    }
                    // Both paths, parked or resumed, then prepare the write and wake the reader if
                    // needed before returning the suspension marker.
                    this.channel.prepareWriteSuspend(size);
                    if (this.channel.needsReaderWakeup()) {
                        this.channel.wakeUpReader();
                    }
                    return l40.COROUTINE_SUSPENDED;
                }
                Exceptions.rethrow(closed.cause());
                throw null;
            }
            // Completion handler: onWriterCompleted runs in every case, but the sink is closed
            // only when a throwable was passed.
            case 1: {
                Throwable th = (Throwable) obj;
                ByteSink sink = this.channel;
                ByteSink.onWriterCompleted(sink);
                if (th != null) {
                    Throwable current = th;
                    // Walks down the causes of CancellationExceptions: a cancellation caused by an
                    // IOException closes the sink with that IOException, and a cancellation with
                    // no cause is used as is. A cause equal to itself stops the walk and keeps the
                    // original throwable.
                    while (true) {
                        if (current instanceof CancellationException) {
                            if (current.equals(current.getCause())) {
                                break;
                            }
                            Throwable cause = current.getCause();
                            if (cause != null) {
                                current = cause;
                                continue;
                            }
                        }
                        th = current;
                        break;
                    }
                    sink.closeWith(th);
                }
                return nh3.a;
            }
            // Any kind other than 0 or 1 closes the sink with the argument, which may be null.
            default:
                this.channel.closeWith((Throwable) obj);
                return nh3.a;
        }
    }
}
