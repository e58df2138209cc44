package unnamed;

/**
 * A single emit step that may suspend through the continuation.
 */
public interface ByteSource {
    Object emit(Object value, Continuation2 continuation);
}
