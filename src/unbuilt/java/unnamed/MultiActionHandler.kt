/*
 * Bundles many small behaviours into one class whose constructor-given kind picks the variant:
 * accept, test and toString branch on kind, and most other interface methods return the same fixed
 * result whatever the kind. It also lazily creates shared instances of AppHelper, PermissionFlags
 * and NDKNativeKeyHelper. The GIF methods read the raw byte buffer held by a GifDrawable's frame
 * loader and either return it as bytes or write it to a file. Companion helpers build a string key
 * from an EnginePacket and lock a file with doubling retry delays, and nextUniqueName derives the
 * next numbered variant of a name.
 */
package unnamed

import android.content.Context
import android.util.Log

import solmenia.app.allcast.helper.NDKNativeKeyHelper

import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.nio.Buffer
import java.nio.channels.FileLock
import java.util.logging.Level

import org.slf4j.ILoggerFactory

class MultiActionHandler(@JvmField val kind: Int) : Consumer, Action, Transcoder, Function4, Supplier, ProviderHandle, Predicate, Encoder, ResourceDecoder,
    ILoggerFactory {

    /**
     * Both arguments are ignored; every instance built this way has kind 18.
     */
    constructor(host: HostRegistry, owner: androidx.fragment.app.u) : this(18)

    /**
     * With kind 2 this is a no-op consumer. Any other kind casts the argument to Throwable, which
     * throws ClassCastException for other types, and reports it wrapped in
     * UnhandledErrorException; a null argument gets a fresh NullPointerException as the cause.
     */
    override fun accept(o: Any?) {
        when (kind) {
            2 -> return
            else -> {
                val e = o as Throwable?
                RxJavaPlugins.onError(
                    UnhandledErrorException(
                        "The exception was not handled due to missing onError handler in the subscribe() method call. Further reading: https://github.com/ReactiveX/RxJava/wiki/Error-Handling | " + e, e ?: NullPointerException()
                    )
                )
            }
        }
    }

    override fun apply(o: Any): Any {
        return o
    }

    override fun create(): Any {
        return EmptyHolder()
    }

    /**
     * Double-checked creation: the unsynchronized read skips locking once the instance exists, and
     * the second check inside the lock stops two threads from each creating one.
     */
    fun getInstance(context: Context): AppHelper {
        val current = AppHelper.instance
        return if (current != null) current else synchronized(this) {
            AppHelper.instance ?: AppHelper(context).also { AppHelper.instance = it }
        }
    }

    /**
     * Method-level locking ensures only one default PermissionFlags, with isEnabled set, is
     * stored, even under concurrent first calls.
     */
    @Synchronized
    fun getDefaultSettings(): PermissionFlags {
        if (PermissionFlags.defaultInstance == null) {
            val flags = PermissionFlags()
            flags.isEnabled = true
            PermissionFlags.defaultInstance = flags
        }
        return PermissionFlags.defaultInstance
    }

    override fun getEmptyResource(name: String?): ResponseLogger {
        return EmptyResponses.instance
    }

    private fun discard(o: Any?) {}
    override fun logWithStackTrace(level: Level, message: String?, throwable: Throwable?) {
        println("[$level] $message")
        throwable!!.printStackTrace(System.out)
    }

    override fun logMessage(level: Level, message: String?) {
        println("[$level] $message")
    }

    override fun transcodeToBytes(
        resource: Resource<GifDrawable>,
        account: FileSink
    ): Resource<ByteArray> {
        // A read-only view of the GIF's source bytes, so the copy below cannot change the
        // drawable's buffer.
        val bytes =
            (resource.get().state.frameLoader as GifHolder).bufferSource.data.asReadOnlyBuffer()
        val keyRef = GifUtils.cachedRef
        val slice: ByteSlice?
        slice = if (!bytes.isReadOnly && bytes.hasArray()) {
            ByteSlice(
                bytes.array(),
                bytes.arrayOffset(), bytes.limit()
            )
        } else {
            null
        }
        val result: ByteArray
        // The backing array is returned without copying only when the slice spans the whole array,
        // from offset 0 to its full length.
        result = if (slice != null && slice.offset == 0 && slice.length == slice.data.size) {
            bytes.array()
        } else {
            // Copy path: the view is rewound to position 0 and its bytes up to limit are read into
            // a new array, so the result does not depend on the buffer's current position.
            val readOnly = bytes.asReadOnlyBuffer()
            val temp = ByteArray(readOnly.limit())
            (readOnly as Buffer).position(0)
            readOnly[temp]
            temp
        }
        return BytesResource(result)
    }

    @Synchronized
    fun getKeyHelper(): NDKNativeKeyHelper {
        if (NDKNativeKeyHelper.instance == null) {
            NDKNativeKeyHelper.instance = NDKNativeKeyHelper()
        }
        return NDKNativeKeyHelper.instance
    }

    /**
     * Returns 1 whatever the sink.
     */
    override fun getPriority(sink: FileSink?): Int {
        return 1
    }

    /**
     * Returns true only when writeToFile completes; an IOException yields false, with a warning
     * logged only if the GifEncoder tag allows WARN.
     */
    override fun writeGifToFile(data: Any?, file: File?, sink: FileSink?): Boolean {
        val drawable: GifDrawable = (data as Resource<GifDrawable>).get()
        var result = false
        try {
            val buffer =
                (drawable.state.frameLoader as GifHolder).bufferSource.data.asReadOnlyBuffer()
            GifUtils.writeToFile(buffer, file!!)
            result = true
        } catch (e: IOException) {
            if (Log.isLoggable("GifEncoder", Log.WARN)) {
                Log.w("GifEncoder", "Failed to encode GIF drawable data", e)
            }
        }
        return result
    }

    companion object {
        @JvmStatic
		fun encodeKey(packet: EnginePacket): String {
            val builder = StringBuilder(packet.kind.toString() + "")
            val kind = packet.kind
            if (5 == kind || 6 == kind) {
                builder.append(packet.host)
                builder.append("-")
            }
            if (packet.path != null && !packet.path.isEmpty() && "/" != packet.path) {
                builder.append(packet.path)
                builder.append(",")
            }
            if (packet.port >= 0) {
                builder.append(packet.port)
            }
            if (packet.tail != null) {
                builder.append(packet.tail)
            }
            if (Diagnostics.logger.isLoggable(Level.FINE)) {
                Diagnostics.logger.fine("encoded $packet as $builder")
            }
            return builder.toString()
        }

        @JvmStatic
        @Suppress("BlockingMethodInNonBlockingContext")
        suspend fun lockFileWithRetry(stream: FileOutputStream): FileLock {
            // Delays run 10, 20, 40 … 40960 ms; the next doubling reaches 81920, which exceeds
            // maxDelay and ends the loop.
            var delay = 10L
            val maxDelay = 60_000L
            while (delay <= maxDelay) {
                try {
                    return stream.channel.lock(0, Long.MAX_VALUE, false)
                } catch (e: IOException) {
                    val msg = e.message
                    // Only the deadlock message leads to a retry; any other IOException is
                    // rethrown at once.
                    if (msg != null && "Resource deadlock would occur" in msg) {
                        BundleBuilder.delay(delay)
                        delay *= 2 // exponential backoff
                    } else {
                        throw e
                    }
                }
            }
            // attempt one final lock
            return stream.channel.lock(0, Long.MAX_VALUE, false)
        }
    }

    override fun run() {
        //empty
    }

    /**
     * Kind 0 always throws, kind 3 always rejects, and every other kind accepts any input.
     */
    override fun test(objectResponse: Any?): Boolean {
        return when (kind) {
            0 -> throw NullPointerException()
            3 -> false
            else -> true
        }
    }

    override fun toString(): String {
        return when (kind) {
            1 -> "EmptyAction"
            2 -> "EmptyConsumer"
            4 -> "IdentityFunction"
            19 -> "REMOVE_FROZEN"
            else -> super.toString()
        }
    }

    fun nextUniqueName(strategy: Int, name: String): String {
        when (PermissionUtils.classify(strategy)) {
            1 -> {
                // Parenthesised counter: "File (3)" becomes "File (4)", and a name with no
                // well-ordered parentheses, like "File", becomes "File (2)".
                val cand = StringBuilder(name.length + 5)
                var l = name.lastIndexOf('(')
                val r = name.lastIndexOf(')')
                if (l < 0 || l >= r) {
                    cand.append(name)
                    cand.append(" (2)")
                } else
                    try {
                        cand.append(name, 0, l)
                        cand.append('(')
                        cand.append(1 + name.substring(l + 1, r).toInt())
                        cand.append(')')
                    } catch (e: NumberFormatException) {
                        cand.setLength(0)
                        cand.append(name)
                        cand.append(" (2)")
                    }

                return cand.toString()
            }
            // Dash counter before ".local.": "printer-3.local." becomes "printer-4.local.", and
            // "printer.local." becomes "printer-1.local."; text after ".local." is not kept.
            0 -> {
                val newName = StringBuilder(name.length + 5)

                // Find the most recent counter (if it exists in the name)
                val indexOfLocal = name.indexOf(".local.")
                var mostRecent = name.lastIndexOf('-')
                var mostRecentNum = 1
                if (mostRecent < 0) {
                    newName.append(name, 0, indexOfLocal)
                } else {
                    try {
                        mostRecentNum = name.substring(mostRecent + 1, indexOfLocal).toInt() + 1
                        newName.append(name, 0, mostRecent)
                    } catch (e: Exception) {
                        newName.append(name, 0, indexOfLocal)
                    }

                }

                // Use the calculated counter and write the new name
                newName.append('-').append(mostRecentNum).append(".local.")
                return newName.toString()
            }
            else -> return name
        }
    }
}
