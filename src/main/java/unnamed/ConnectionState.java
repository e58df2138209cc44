/*
 * Names four connection states: not yet connected, open, closing and closed.
 */
package unnamed;

public enum ConnectionState {
   NOT_YET_CONNECTED,
   OPEN,
   CLOSING,
   CLOSED;

   private ConnectionState() {
   }
}
