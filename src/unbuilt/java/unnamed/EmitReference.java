/*
 * Function reference of arity three that routes invoke(collector, value, continuation) to
 * ByteSource.emit, casting the first and third arguments; the shared instance passes emit's name
 * and JVM signature to the base.
 */
package unnamed;

public final class EmitReference extends FunctionReferenceBase implements Function3 {
    public static final EmitReference instance = new EmitReference(3, ByteSource.class, "emit", "emit(Ljava/lang/Object;Lkotlin/coroutines/Continuation;)Ljava/lang/Object;", 0);

    @Override
    public final Object invoke(Object collector, Object value, Object continuation) {
        return ((ByteSource) collector).emit(value, (Continuation2) continuation);
    }

    public EmitReference(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }
}
