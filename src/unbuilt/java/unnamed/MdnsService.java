/*
 * An abstract closable service to which listeners are added per service-type string. Its class
 * initializer reads the bundled version.properties resource and then sets VERSION.
 */
package unnamed;

import java.io.Closeable;
import java.io.InputStream;
import java.util.Properties;

public abstract class MdnsService implements Closeable {

    public static final int VERSION;

    static {
        int version = 0;
        // Try-with-resources closes the stream even when loading throws. A missing resource gives
        // a null stream, and load then throws into the catch below.
        try (InputStream in = MdnsService.class.getClassLoader().getResourceAsStream("version.properties")) {
            Properties props = new Properties();
            props.load(in);
            props.getProperty("jmdns.version");
        } catch (Exception ex) {
            // a missing or unreadable resource leaves the version at 0
        }
        VERSION = version;
    }

    public abstract void addListener(String type, ServiceEventListener listener);

}
