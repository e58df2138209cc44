/*
 * Packs fourteen coroutine bodies into one class and picks the body by kind. One object type thus
 * serves as the two-argument suspend lambda for media and song queries, YouTube search,
 * data-version and preference-migration checks, a blocking Firebase sessions call, lifecycle
 * setup, buffer writes and download progress. For each call, create makes a fresh instance that
 * copies second and puts into first either the captured first or the lambda's first argument.
 * invoke then runs that copy's invokeSuspend once. Every body runs to completion inside one
 * invokeSuspend without suspending, so no label is kept. State shared across calls lives only in
 * the objects passed in, such as the search page token or the AtomicReference of kind 5.
 */
package unnamed

import android.content.Context
import android.provider.MediaStore
import com.google.api.client.googleapis.media.MediaHttpDownloader
import com.google.api.services.youtube.model.SearchListResponse
import com.google.api.services.youtube.model.SearchResult
import com.google.firebase.sessions.api.FirebaseSessionsDependencies
import solmenia.app.allcast.model.MediaBucket
import solmenia.app.allcast.model.Song
import java.io.IOException
import java.nio.ByteBuffer
import java.util.concurrent.CancellationException
import java.util.concurrent.atomic.AtomicReference

/** Two-argument suspend lambda whose body is selected by [kind]. */
class ContextTask : SuspendLambda, Function2<Any?, Any?, Any?> {

    /**
     * Picks the body in create, invoke and invokeSuspend; values 0 to 12 are matched explicitly,
     * and any other value runs the search body.
     */
    @JvmField
    val kind: Int

    /**
     * The captured input, fixed at construction and passed unchanged to each copy that create
     * makes.
     */
    @JvmField
    val second: Any?

    @JvmField
    var first: Any? = null

    /**
     * create uses this constructor for kinds 0, 1, 4, 12 and 13, whose first input is captured up
     * front rather than taken from the invocation argument.
     */
    constructor(first: Any?, second: Any?, completion: Continuation<*>?, kind: Int) : super(2, completion) {
        this.kind = kind
        this.first = first
        this.second = second
    }

    /**
     * Used for the kinds whose first input arrives as the lambda's first argument; create assigns
     * first right after building the copy.
     */
    constructor(second: Any?, completion: Continuation<*>?, kind: Int) : super(2, completion) {
        this.kind = kind
        this.second = second
    }

    /**
     * Returns a fresh instance, so each invocation gets its own first; for kinds 0, 1, 4, 12 and
     * 13 the value argument is ignored and the captured first is reused.
     */
    override fun create(value: Any?, completion: Continuation<*>): Continuation<*> {
        val second = this.second
        return when (kind) {
            0 -> ContextTask(first as Context, second as MediaViewModel, completion, 0)
            1 -> ContextTask(first as Context, second as ScanState, completion, 1)
            2 -> {
                // The invocation value becomes first, which is the state compared against the
                // captured DataState in invokeSuspend.
                val task = ContextTask(second as DataState, completion, 2)
                task.first = value
                task
            }
            3 -> {
                val task = ContextTask(second as RequestListener, completion, 3)
                task.first = value
                task
            }
            4 -> ContextTask(first as CastViewModel, second as MediaHttpDownloader, completion, 4)
            5 -> {
                val task = ContextTask(second as AtomicReference<*>, completion, 5)
                task.first = value
                task
            }
            6 -> {
                val task = ContextTask(second as com.google.firebase.sessions.api.a, completion, 6)
                task.first = value
                task
            }
            7 -> {
                val task = ContextTask(second as EventHandler, completion, 7)
                task.first = value
                task
            }
            8 -> {
                val task = ContextTask(second as OperationState, completion, 8)
                task.first = value
                task
            }
            9 -> {
                val task = ContextTask(second as ByteOutput, completion, 9)
                task.first = value
                task
            }
            10 -> {
                val task = ContextTask(second as Function2<*, *, *>, completion, 10)
                task.first = value
                task
            }
            11 -> {
                val task = ContextTask(second as Set<*>, completion, 11)
                task.first = value
                task
            }
            12 -> ContextTask(first as Context, second as SongFilter, completion, 12)
            else -> ContextTask(first as SearchViewModel, second as String, completion, 13)
        }
    }

    /**
     * Kinds 3, 4, 5, 7 and 9 return Unit whatever their body yields; the remaining kinds return
     * the body's value directly.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        val task = create(p1, p2 as Continuation<*>) as ContextTask
        return when (kind) {
            3, 4, 5, 7, 9 -> {
                task.invokeSuspend(Unit)
                Unit
            }

            8 -> {
                task.invokeSuspend(Unit)
                throw NullPointerException()
            }

            else -> task.invokeSuspend(Unit)
        }
    }

    /**
     * Every branch rethrows a failed resume result through throwIfFailed and then runs its body
     * synchronously to the end.
     */
    override fun invokeSuspend(result: Any?): Any? {
        return when (kind) {
            0 -> {
                ResultKt.throwIfFailed(result)
                val provider = MediaQuery(first as Context)
                if ((second as MediaViewModel).isVideo) provider.getVideoBuckets() else provider.getImageBuckets()
            }

            1 -> {
                ResultKt.throwIfFailed(result)
                val provider = MediaQuery(first as Context)
                val query = second as ScanState
                val bucketId = query.bucketId
                val isVideo = query.isVideo
                val items: ArrayList<*>
                if (bucketId == "") {
                    // No bucket selected: collect the items of every bucket.
                    val buckets = if (isVideo) provider.getVideoBuckets() else provider.getImageBuckets()
                    val all = ArrayList<Any?>()
                    val iterator = buckets.iterator()
                    while (iterator.hasNext()) {
                        val bucket = iterator.next()
                        val id = (bucket as MediaBucket).id
                        if (id != null) {
                            all.addAll(if (isVideo) provider.getVideosInBucket(id) else provider.getImagesInBucket(id))
                        }
                    }
                    items = all
                } else if (isVideo) {
                    items = provider.getVideosInBucket(bucketId)
                } else {
                    items = provider.getImagesInBucket(bucketId)
                }
                items
            }

            2 -> {
                ResultKt.throwIfFailed(result)
                val state = first as DataState
                // Returns true only when first is a DataSnapshot whose version is not newer than
                // second's: versions 3 against 3 give true, 4 against 3 give false, and a
                // non-snapshot gives false.
                if (state !is DataSnapshot || state.version > (second as DataState).version) false else true
            }

            3 -> {
                ResultKt.throwIfFailed(result)
                val request = first as PendingRequest
                // Only a completed request whose metadata object holds a name string is reported
                // to the listener; any other request skips the callback.
                if (request is CompletedRequest) {
                    val metadata: MetadataValue? = request.metadata.value as MetadataObject?
                    val name: String?
                    if (metadata != null) {
                        name = metadata.getString("name")
                    } else {
                        name = null
                    }
                    if (name != null) {
                        (second as RequestListener).onResult(name, request.result)
                    }
                }
                // onComplete runs for every request, whether or not it was reported.
                request.onComplete.invoke()
                Unit
            }

            4 -> {
                ResultKt.throwIfFailed(result)
                val progressValue = (first as CastViewModel).downloadProgress
                // MediaHttpDownloader's progress is the fraction of the content downloaded so far,
                // from 0.0 to 1.0, and it is posted as-is to the view model's progress holder.
                val progress = (second as MediaHttpDownloader).progress
                progressValue.postValue(progress)
                Unit
            }

            5 -> {
                // Stores the invocation's byte array in the captured AtomicReference, where
                // another thread holding the same reference can read it.
                val bytes = first as ByteArray
                ResultKt.throwIfFailed(result)
                (second as AtomicReference<Any?>).set(bytes)
                Unit
            }

            6 -> {
                val scope = first as CoroutineScope
                ResultKt.throwIfFailed(result)
                val context = scope.coroutineContext
                val dependency = second as com.google.firebase.sessions.api.a
                try {
                    // Registers threadState for completion of the current Job, so the job's
                    // completion can act on this thread while the blocking call runs; a context
                    // without a Job throws IllegalStateException.
                    val threadState = InterruptibleThreadState()
                    val job = context.get(ContextKeys.JOB) as JobHandle?
                        ?: throw IllegalStateException("Current context doesn't contain Job in it: $context")
                    threadState.cancelHandle = Jobs.invokeOnCompletion(job, true, threadState)
                    val updater = InterruptibleThreadState.STATE_UPDATER
                    // State 0 is confirmed with a compare-and-set and retried if it changed in
                    // between; states 2 and 3 also proceed to the call, and any other state goes
                    // to invalidState.
                    while (true) {
                        val state = updater.get(threadState)
                        if (state != 0) {
                            if (state != 2 && state != 3) {
                                InterruptibleThreadState.invalidState(state)
                                throw NullPointerException()
                            }
                        } else if (!updater.compareAndSet(threadState, state, 0)) {
                            continue
                        }
                        try {
                            // Runs the blocking Firebase sessions call with the captured
                            // dependency's value and returns its result straight from
                            // invokeSuspend.
                            return FirebaseSessionsDependencies.a(dependency.a)
                        } finally {
                            // clearInterrupt runs whether the call returns or throws, so the
                            // interrupt handling is always undone before this thread moves on.
                            threadState.clearInterrupt()
                        }
                    }
                } catch (e: InterruptedException) {
                    // An interrupt during the blocking call becomes a CancellationException that
                    // carries the InterruptedException as its cause.
                    throw CancellationException("Blocking call was interrupted due to parent cancellation")
                        .initCause(e)
                }
            }

            7 -> {
                ResultKt.throwIfFailed(result)
                val scope = first as CoroutineScope
                val handler = second as EventHandler
                val lifecycle = handler.lifecycle
                // The handler is added as an observer when the lifecycle's current state compares
                // at or above INITIALIZED; otherwise the caller's coroutine context is cancelled
                // instead.
                if ((lifecycle as TrackedLifecycle).currentState.compareTo(LifecycleState.INITIALIZED) >= 0) {
                    lifecycle.addObserver(handler)
                } else {
                    Jobs.cancel(scope.coroutineContext, null)
                }
                Unit
            }

            8 -> {
                ResultKt.throwIfFailed(result)
                first as CoroutineScope
                throw NullPointerException()
            }

            9 -> {
                ResultKt.throwIfFailed(result)
                val buffer = first as ByteBuffer
                // Writes the invocation's buffer to the captured output.
                ChannelSupport.writeBuffer(second as ByteOutput, buffer)
                Unit
            }

            10 -> {
                ResultKt.throwIfFailed(result)
                // Takes the calling scope's interceptor and casts it to ContextDispatcher, so a
                // context without one fails the cast.
                val element = (first as CoroutineScope).coroutineContext.get(ContextKeys.INTERCEPTOR)
                val dispatcher = element as ContextDispatcher
                var value: Any? = dispatcher
                val deferred = ChannelSupport.completableResult()
                val starter = CompletionTask(deferred, second as Function2<Any?, Any?, Any?>, null, 13)
                // Starts the captured block on that dispatcher in the global scope with
                // StartMode.UNDISPATCHED, handing it deferred; the loop below waits on deferred.
                CoroutineBuilders.launch(GlobalCoroutineScope.INSTANCE, dispatcher, StartMode.UNDISPATCHED, starter)
                // Block until the result is ready, retrying when the wait is interrupted.
                while (!deferred.isCompleted()) {
                    try {
                        // A normal return from the wait is returned at once; only an
                        // InterruptedException loops back to check deferred again.
                        value = CoroutineBuilders.runBlocking(dispatcher, AwaitCompletionTask(deferred, null, 14))
                    } catch (e: InterruptedException) {
                        continue
                    }
                    return value
                }
                // Reached when deferred was already complete before any wait, so its value is read
                // without blocking.
                value = deferred.getCompleted()
                value
            }

            11 -> {
                ResultKt.throwIfFailed(result)
                val keys = (first as PreferenceSnapshot).asMap().keys
                // Collects the names of the keys already stored in the preference snapshot.
                val names = (keys as Iterable<PreferenceKey>).map { it.name }
                val keysToMigrate = second
                var shouldMigrate = true
                if (keysToMigrate !== MigrateAllKeys.INSTANCE) {
                    // With MigrateAllKeys, migration always runs. With a key set, it runs only if
                    // some key is not yet stored: stored {a, b} with keys {a, c} gives true, keys
                    // {a} give false, and an empty set gives false.
                    shouldMigrate = (keysToMigrate as Set<*>).any { !names.contains(it as String) }
                }
                shouldMigrate
            }

            12 -> {
                ResultKt.throwIfFailed(result)
                val context = first as Context
                SynchronizedLazy(ColumnNameInitializer(0))
                SynchronizedLazy(ColumnNameInitializer(4))
                SynchronizedLazy(ColumnNameInitializer(3))
                // A fixed nine-column projection, filled below in index order 0 to 8 from the lazy
                // column names.
                val projection = arrayOfNulls<String>(9)
                val idColumn = SynchronizedLazy(ColumnNameInitializer(0))
                val titleColumn = SynchronizedLazy(ColumnNameInitializer(5))
                val artistColumn = SynchronizedLazy(ColumnNameInitializer(6))
                val albumIdColumn = SynchronizedLazy(ColumnNameInitializer(7))
                val albumColumn = SynchronizedLazy(ColumnNameInitializer(4))
                val artistIdColumn = SynchronizedLazy(ColumnNameInitializer(8))
                val durationColumn = SynchronizedLazy(ColumnNameInitializer(3))
                val dataColumn = SynchronizedLazy(ColumnNameInitializer(1))
                val dateColumn = SynchronizedLazy(ColumnNameInitializer(2))
                SynchronizedLazy(ColumnNameInitializer(0))
                SynchronizedLazy(ColumnNameInitializer(3))
                val filter = second as SongFilter
                val albumId = filter.albumId
                val artistId = filter.artistId
                projection[0] = idColumn.value as String
                projection[1] = titleColumn.value as String
                projection[2] = artistColumn.value as String
                projection[3] = albumIdColumn.value as String
                projection[4] = albumColumn.value as String
                projection[5] = artistIdColumn.value as String
                projection[6] = durationColumn.value as String
                projection[7] = dataColumn.value as String
                projection[8] = dateColumn.value as String
                // Keeps only music rows with a non-empty title before any album or artist clause
                // is added.
                val selection = StringBuilder("is_music=1 AND title != ''")
                val selectionArgs: Array<String>?
                if (albumId != -1L) {
                    selection.append(" AND " + albumIdColumn.value as String + " =?")
                    selectionArgs = arrayOf(albumId.toString())
                } else if (artistId != -1L) {
                    selection.append(" AND " + artistIdColumn.value as String + " =?")
                    selectionArgs = arrayOf(artistId.toString())
                } else {
                    selectionArgs = null
                }
                // The clause uses a ? placeholder, so the id travels in selectionArgs rather than
                // in the SQL text; the rows come back ordered by the date-added column.
                val cursor = context.contentResolver.query(
                    MediaStore.Audio.Media.EXTERNAL_CONTENT_URI,
                    projection, selection.toString(), selectionArgs,
                    MediaStore.Images.Media.DATE_ADDED
                )
                val songs = ArrayList<Song>()
                val seen = HashSet<Any?>()
                // Newest first; duplicate ids are skipped.
                if (cursor != null && cursor.moveToLast()) {
                    do {
                        // Checking and clearing the interrupt flag on every row lets a cancelled
                        // load stop early, close the cursor and return an empty list.
                        if (Thread.interrupted()) {
                            cursor.close()
                            return ArrayList<Song>()
                        }
                        val song = Song.fromCursor(cursor)
                        // The first row seen for an id is kept, and later rows reached with the
                        // same id are dropped.
                        if (!seen.contains(song.id)) {
                            seen.add(song.id)
                            songs.add(song)
                        }
                    } while (cursor.moveToPrevious())
                }
                cursor?.close()
                songs
            }

            else -> {
                ResultKt.throwIfFailed(result)
                val search = (first as SearchViewModel).search
                val query = second as String
                val request = search.request
                var found: Any? = emptyList<Any?>()
                if (request != null) {
                    request.setQ(query)
                    request.setPageToken(search.nextPageToken)
                    // Each call asks for at most 30 results and sends the token saved by the
                    // previous page.
                    request.setMaxResults(30L)
                    try {
                        val response: SearchListResponse = request.execute()
                        search.nextPageToken = response.nextPageToken
                        val items: List<SearchResult>? = response.items
                        val empty = ArrayList<Any?>()
                        // A null item list gives an empty ArrayList; otherwise the converter turns
                        // the results into the returned list.
                        found = if (items != null) SearchResultConverter.convert(items.iterator()) else empty
                    } catch (e: IOException) {
                        // On IOException, found stays empty and nextPageToken is left unchanged,
                        // so the next call requests the same page again.
                        e.toString()
                    }
                }
                found
            }
        }
    }
}
