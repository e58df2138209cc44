/*
 * Describes a server by a numeric id, a label and a ServerType.
 */
package unnamed;

public interface ServerAddress {
    int getId();
    String getLabel();
    ServerType getType();
}
