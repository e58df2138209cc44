/*
 * Caches every value from one upstream source and replays the full sequence, then the terminal
 * signal, to each subscriber; the source is subscribed only once. Values sit in a chain of nodes
 * of bufferSize slots, produced counts them, and each subscription keeps its own index, node and
 * offset; every upstream signal drains the current subscribers.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;

public final class ReplaySubject extends AbstractObservable implements Observer {

	/**
	 * TERMINATED is a distinct empty array checked by identity, so it differs from
	 * EMPTY_SUBSCRIBERS despite equal contents.
	 */
	public static final ReplaySubscription[] EMPTY_SUBSCRIBERS = new ReplaySubscription[0];
	public static final ReplaySubscription[] TERMINATED = new ReplaySubscription[0];

	public final ReplayBuffer head;
	public final int bufferSize;

	public final AtomicReference subscribers;
	public final AtomicBoolean once;

	public ReplayBuffer tail;
	public int tailIndex;
	public volatile boolean done;
	public Throwable error;
	public volatile long produced;

	public ReplaySubject( ObservableSource source, int bufferSize ) {
		super( source );
		this.bufferSize = bufferSize;

		AtomicBoolean atomic = new AtomicBoolean();
		this.once = atomic;
		ReplayBuffer buffer = new ReplayBuffer( bufferSize );

		this.head = buffer;
		this.tail = buffer;

		AtomicReference atomicRefWithInitial = new AtomicReference( EMPTY_SUBSCRIBERS );
		this.subscribers = atomicRefWithInitial;
	}

	public final void drain( ReplaySubscription subscription ) {
		// The subscription's counter lets only the caller that raises it from zero run the loop;
		// later callers just add a pass for it to repeat.
		if( subscription.getAndIncrement() != 0 ) {
			return;
		}

		long index = subscription.index;
		int offset = subscription.offset;
		ReplayBuffer node = subscription.node;
		Observer downstream = subscription.downstream;
		int capacity = this.bufferSize;
		int missed = 1;

		while( !subscription.cancelled ) {
			boolean d = this.done;
			boolean empty = this.produced == index;

			if( d && empty ) {
				subscription.node = null;
				Throwable error = this.error;

				if( error != null ) {
					downstream.onError( error );
					return;
				}

				downstream.onComplete();
				return;
			}

			if( empty ) {
				subscription.index = index;
				subscription.offset = offset;
				subscription.node = node;

				// Saves the position and subtracts the handled passes; a nonzero result means
				// signals arrived meanwhile, so produced is read again.
				missed = subscription.addAndGet( -missed );

				if( missed == 0 ) {
					return;
				}
			} else {
				// With bufferSize 2 and values a, b, c, the head holds a and b and c opens a
				// second node; a reader finishes offsets 0 and 1, hits 2, moves on and reads c at
				// offset 0.
				if( offset == capacity ) {
					node = ( ReplayBuffer )node.next;
					offset = 0;
				}

				Object[] values = ( Object[] )( node.values );
				downstream.onNext( values[offset] );

				offset++;
				index++;
			}
		}

		subscription.node = null;
	}

	@Override
	public final void onComplete() {
		this.done = true;

		// After the swap to TERMINATED, new subscribers are not added; they replay everything
		// through their own drain.
		for (ReplaySubscription replaySubscription : (ReplaySubscription[]) subscribers.getAndSet((Object) TERMINATED)) {
			drain(replaySubscription);
		}
	}

	@Override
	public final void onError( Throwable e ) {
		// error is written before the volatile done, so a drain that sees done also sees the
		// error.
		this.error = e;
		this.done = true;

		for( ReplaySubscription replaySubscription : ( ReplaySubscription[] )subscribers.getAndSet( ( Object )TERMINATED ) ) {
			drain( replaySubscription );
		}
	}

	@Override
	public final void onNext( Object object ) {
		int size = this.tailIndex;

		if( size == this.bufferSize ) {
			ReplayBuffer newNode = new ReplayBuffer( size );
			Object[] values = ( Object[] )( newNode.values );
			values[0] = object;

			this.tailIndex = 1;
			this.tail.next = newNode;
			this.tail = newNode;
		} else {
			int nextIndex = size + 1;
			Object[] values = ( ( Object[] )( this.tail.values ) );
			values[size] = object;
			this.tailIndex = nextIndex;
		}

		this.produced += 1;
		for( ReplaySubscription replaySubscription : ( ReplaySubscription[] )this.subscribers.get() ) {
			drain( replaySubscription );
		}
	}

	@Override
	public final void onSubscribe( Disposable obj ) {
	}

	@Override
	public final void subscribeActual( Observer o ) {
		ReplaySubscription subscription = new ReplaySubscription( o, this );
		o.onSubscribe( subscription );

		retry_loop:
		while( true ) {
			AtomicReference atomicRef = this.subscribers;
			ReplaySubscription[] array = ( ReplaySubscription[] )atomicRef.get();
			if( array != TERMINATED ) {
				int length = array.length;
				ReplaySubscription[] newArray = new ReplaySubscription[length + 1];
				System.arraycopy( array, 0, newArray, 0, length );
				newArray[length] = subscription;
				do {
					boolean success = atomicRef.compareAndSet( array, newArray );
					if( success ) {
						break retry_loop;
					}
				} while( atomicRef.get() == array );
				continue retry_loop;
			}
			break;
		}

		boolean isConnected = this.once.get();
		boolean connectNow = false;
		// Only the first subscriber connects the source and is fed by its signals; later ones
		// drain at once.
		if( !isConnected && this.once.compareAndSet( false, true ) ) {
			connectNow = true;
		}

		if( connectNow ) {
			this.source.subscribe( this );
		} else {
			drain( subscription );
		}
	}

}
