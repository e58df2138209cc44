/*
 * Lazily builds a single data store on the first getDataStore call and hands back that same object
 * on every later call. Creation uses double-checked locking over the volatile cached field and
 * lock. It assembles a factory from three parts: the file list that produceFile returns for the
 * application context, the serializer, and the coroutine scope.
 */
package unnamed;

import android.content.Context;

import java.util.List;

public final class DataStoreHolder implements DataStoreProvider {
    public final String dataStoreName;
    public final DataSerializer serializer;
    public final Function2 produceFile;
    public final CoroutineScope scope;
    public final Object lock;
    /**
     * Written only while holding lock. It is volatile so a thread on the unlocked fast path sees a
     * fully built wrapper.
     */
    public volatile DataSourceWrapper cached;

    public DataStoreHolder(String dataStoreName, DataSerializer serializer, Function2 produceFile, CoroutineScope scope) {
        this.dataStoreName = dataStoreName;
        this.serializer = serializer;
        this.produceFile = produceFile;
        this.scope = scope;
        this.lock = new Object();
    }

    @Override // unnamed.DataStoreProvider
    public final Object getDataStore(Property property, Object context) {
        Context context2 = (Context) context;
        context2.getClass();
        property.getClass();
        // Fast path: once cached is set, no lock is taken.
        DataSourceWrapper cached = this.cached;
        if (cached == null) {
            synchronized (this.lock) {
                // Checked again under the lock, because another thread may have built the store
                // between the first check and getting the lock.
                if (this.cached == null) {
                    // Uses the application context instead of the caller's, so the long-lived
                    // cached store does not hold on to a short-lived caller context.
                    Context appContext = context2.getApplicationContext();
                    DataSerializer serializer = this.serializer;
                    Function2 produceFile = this.produceFile;
                    appContext.getClass();
                    List files = (List) produceFile.invoke(appContext);
                    CoroutineScope scope = this.scope;
                    ProduceFile produceDataStore = new ProduceFile(1, appContext, this);
                    files.getClass();
                    Object obj = DataStoreFactory.marker;
                    AnalyticsLogger ioDispatcher = AnalyticsLogger.ioDispatcher;
                    Transform dataMigration = new Transform(produceDataStore, 7);
                    LambdaDispatcher canonicalPath = LambdaDispatcher.toCanonicalFileWrapper;
                    DataStoreFactory factory = new DataStoreFactory(ioDispatcher, canonicalPath, dataMigration);
                    List sourceProducers = Collections.listOf(new ChainedSuspendTask(files, null, 13));
                    ScanDispatcher dataStore = new ScanDispatcher(factory, sourceProducers, serializer, scope);
                    DataSourceWrapper dataStoreFactory = new DataSourceWrapper(dataStore);
                    this.cached = new DataSourceWrapper(dataStoreFactory);
                }
                // Read again after the block, so a thread that lost the race returns the instance
                // built by the winner.
                cached = this.cached;
                cached.getClass();
            }
            return cached;
        }
        return cached;
    }
}
