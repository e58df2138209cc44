package unnamed;

import com.google.api.client.util.GenericData;

import java.util.function.BiConsumer;

public final class DataSetter implements BiConsumer {

	public final GenericData data;

	public DataSetter( GenericData data ) {
		this.data = data;
	}

	@Override
	public final void accept( Object object1, Object data ) {
		GenericData genericData = this.data;
		String obj = ( String )object1;
		genericData.set( obj, data );
	}

}
