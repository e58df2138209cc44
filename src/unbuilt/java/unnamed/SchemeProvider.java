package unnamed;

/**
 * Anything that can report its SchemeDescriptor.
 */
public interface SchemeProvider {
    SchemeDescriptor getScheme();
}
