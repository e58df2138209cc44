/*
 * Creates two shared pools once, during class initialization: a buffer pool and an object pool,
 * sized from StringHelper.getInt with 4096, 2048 and 1024 passed beside the setting names.
 */
package unnamed;

public abstract class BufferDefaults {

	public static final BufferPool bufferPool;
	public static final ObjectPool bufferObjectPool;

	static {
		int bufferSize = StringHelper.getInt( 4096, "BufferSize" );
		int bufferPoolSize = StringHelper.getInt( 2048, "BufferPoolSize" );
		int bufferObjectPoolSize = StringHelper.getInt( 1024, "BufferObjectPoolSize" );

		bufferPool = new BufferPool( bufferPoolSize, bufferSize );
		bufferObjectPool = new ObjectPool( bufferObjectPoolSize );
	}

}
