/*
 * Keeps a single ValueHandler, fixed at construction, for whoever holds this object.
 */
package unnamed;

public final class Holder {

	public final ValueHandler handler;

	public Holder( ValueHandler handler ) {
		this.handler = handler;
	}

}
