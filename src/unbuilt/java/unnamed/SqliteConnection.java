/*
 * A closeable database connection that prepares SQL statements from text.
 */
package unnamed;

public interface SqliteConnection extends AutoCloseable {
    SqlStatement prepare(String str);
}
