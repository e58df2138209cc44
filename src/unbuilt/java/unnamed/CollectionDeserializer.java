package unnamed;

import java.util.Iterator;

/**
 * Base class for collection deserializers: decodes the elements one by one into a builder
 * and then turns the builder into the result.
 */
public abstract class CollectionDeserializer implements ValueDecoder {

	@Override
	public Object deserialize( DecodeInput decoder ) {
		return readFrom( decoder );
	}

	public final Object readFrom( DecodeInput decoder ) {
		Object builder = newBuilder();
		// Decoded indices are shifted by the builder's starting length, so elements land after any
		// existing ones. For example, with length 3, index 0 is stored at 3.
		int length = getLength( builder );

		CompositeDecoder composite = decoder.beginStructure( getDescriptor() );

		while( true ) {
			int index = composite.decodeElementIndex( getDescriptor() );

			// -1 is the decoder's end-of-structure marker.
			if( index == -1 ) {
				break;
			}

			readElement( composite, index + length, builder );
		}

		// Reached only after the last element. An exception thrown by readElement skips it.
		composite.endStructure( getDescriptor() );

		return build( builder );
	}

	public abstract Object newBuilder();

	public abstract int getLength( Object builder );

	public abstract Iterator iterator( Object collection );

	public abstract int size( Object collection );

	public abstract void readElement( CompositeDecoder decoder, int index, Object builder );

	public abstract Object copyOf( Object builder );

	public abstract Object build( Object builder );

}
