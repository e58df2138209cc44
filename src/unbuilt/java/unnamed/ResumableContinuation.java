/*
 * Continuation that keeps label, offset, source, length, buffer and target in public fields for
 * StreamUtils.decode.
 */
package unnamed;

import java.io.EOFException;

public final class ResumableContinuation extends ContinuationBase {
    public int label;
    public long offset;
    public ByteSource source;
    public Object result;
    public long length;
    public StringBuilder buffer;
    public ByteTarget target;

    public ResumableContinuation(Continuation2 completion)  {
        super(completion);
    }

    @Override
    public final Object invokeSuspend( Object result) throws EOFException {

        this.result = result;
        // Sets the sign bit of label while keeping its low bits, then re-enters decode with this
        // object.
        this.label |= Integer.MIN_VALUE;

        return StreamUtils.decode(null, null,this);
    }
}
