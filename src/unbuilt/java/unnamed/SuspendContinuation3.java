/*
 * Continuation that stores the value it is resumed with, sets the sign bit of label and hands
 * itself to owner.resume, whose return becomes its own.
 */
package unnamed;

public final class SuspendContinuation3 extends ContinuationImpl {

	public final SuspendOwner owner;

	public Object result;
	public boolean resumed;
	public FileSession continuation;
	public int label;

	public SuspendContinuation3( SuspendOwner suspendOwner, ContinuationImpl continuation ) {
		super( continuation );
		this.owner = suspendOwner;
	}

	@Override
	public final Object invokeSuspend( Object result ) {
		this.result = result;
		this.label |= Integer.MIN_VALUE;
		return this.owner.resume( null, this );
	}

}
