/*
 * Lets a GenericData be filled as a BiConsumer: each pair is stored with set, the key cast to
 * String, so other key types throw.
 */
package unnamed;

import com.google.api.client.util.GenericData;

import java.util.function.BiConsumer;

public final class DataSetter implements BiConsumer {

	public final GenericData data;

	public DataSetter( GenericData data ) {
		this.data = data;
	}

	@Override
	public final void accept( Object key, Object value ) {
		this.data.set( ( String )key, value );
	}

}
