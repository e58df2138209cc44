/*
 * Holds the suspended state of a repository call. invokeSuspend stores the resumed value, sets the
 * sign bit of label, and calls back into handle with itself.
 */
package unnamed;

public final class SuspendContinuation2 extends ContinuationImpl {

  public ByteSink savedSink;
  public SinkItem savedItem;
  public Object result;
  public int label;
  public final ByteSink repository;

  public SuspendContinuation2(ByteSink repository0, ContinuationImpl completion) {
    super(completion);
    this.repository = repository0;
  }

  @Override
  public final Object invokeSuspend(Object value) {
    this.result = value;
    this.label |= Integer.MIN_VALUE;
    return repository.handle(null, this);
  }
}
