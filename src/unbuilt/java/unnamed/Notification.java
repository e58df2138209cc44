/*
 * Wraps one stream signal as a value: null means completion, an ErrorValue means an error, and
 * anything else is an ordinary next value, so EMPTY is the completion signal.
 */
package unnamed;

public final class Notification {

	public static final Notification EMPTY = new Notification( null );

	public final Object value;

	public Notification( Object value ) {
		this.value = value;
	}

	/**
	 * Two notifications are equal when ObjectHelper.areEqual accepts their values; hashCode uses
	 * the value's own hash, or 0 for completion.
	 */
	@Override
	public final boolean equals( Object obj ) {
		if( obj instanceof Notification ) {
			Notification other = ( Notification )obj;
			return ObjectHelper.areEqual( this.value, other.value );
		}

		return false;
	}

	/**
	 * Returns null for both completion and next values.
	 */
	public final Throwable getError() {
		Object value = this.value;

		if( value instanceof ErrorValue ) {
			return ( ( ErrorValue )value ).throwable;
		}

		return null;
	}

	@Override
	public final int hashCode() {
		Object value = this.value;
		int valueCode = 0;

		if( value != null ) {
			valueCode = value.hashCode();
		}

		return valueCode;
	}

	@Override
	public final String toString() {
		StringBuilder stringBuilder;
		Object value = this.value;

		if( value == null ) {
			return "OnCompleteNotification";
		}

		if( value instanceof ErrorValue ) {
			stringBuilder = new StringBuilder( "OnErrorNotification[" );
			Throwable throwable = ( ( ErrorValue )value ).throwable;
			stringBuilder.append( throwable );
			stringBuilder.append( "]" );
		} else {
			stringBuilder = new StringBuilder( "OnNextNotification[" );
			stringBuilder.append( value );
			stringBuilder.append( "]" );
		}

		return stringBuilder.toString();
	}

}
