/*
 * Creates a session whose id is parsed from a fresh random UUID string, with status INITIAL and an
 * empty client list; the id and the list reference are final, while the status field can change.
 */
package unnamed;

import java.util.ArrayList;
import java.util.UUID;

public final class SessionState2 {
    public final ArrayList clients;
    public final SessionId session;
    public SessionStatus state;

    public SessionState2() {
        String uuid = UUID.randomUUID().toString();
        uuid.getClass();
        SessionId defaultSession = SessionId.DEFAULT;
        this.session = SessionIds.fromString(uuid);
        this.state = SessionStatuses.INITIAL;
        this.clients = new ArrayList();
    }
}
