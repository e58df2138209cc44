package unnamed

import android.adservices.topics.GetTopicsResponse
import android.content.res.Resources
import android.graphics.Matrix
import android.os.Build
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.util.Log
import android.view.inputmethod.EditorInfo
import java.io.ByteArrayOutputStream
import java.io.EOFException
import java.io.FileInputStream
import java.io.IOException
import java.io.InputStream
import java.lang.reflect.InvocationTargetException
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.util.Objects
import java.util.zip.DataFormatException
import java.util.zip.Deflater
import java.util.zip.DeflaterOutputStream
import java.util.zip.Inflater
import kotlin.math.sqrt

/**
 * Shared helpers for byte streams, packed float pairs, database pragmas and value comparison.
 */
abstract class BinaryUtils(@JvmField val kind: Int) {

    abstract fun transform(name: String, values: List<*>): List<*>

    abstract fun describe(): String

    /**
     * Only kind 11 routes through describe(); every other kind falls back to the default
     * identity-based string from Any.
     */
    override fun toString(): String = when (kind) {
        11 -> describe()
        else -> super.toString()
    }

    companion object {
        /**
         * These are plain mutable static fields when seen from Java, so a write from any caller
         * changes the value for all code that reads it.
         */
        @JvmField
        var shortDelayMillis = 3000L

        @JvmField
        var longDelayMillis = 30000L

        @JvmField
        var retryCount = 3

        /**
         * A zero-length array has no elements to change, so a single instance can be handed out
         * repeatedly instead of allocating new empty arrays.
         */
        @JvmField
        val EMPTY_STRING_ARRAY = arrayOf<String>()

        @JvmField
        val EMPTY_BYTE_ARRAY = ByteArray(0)

        /**
         * Reads exactly [length] bytes from [stream].
         */
        @JvmStatic
        @Throws(IOException::class)
        fun readBytes(stream: InputStream, length: Int): ByteArray {
            // A length of 0 skips the loop and returns this empty array without touching the
            // stream.
            val data = ByteArray(length)
            var offset = 0
            // A single read may return fewer bytes than asked, so the loop keeps requesting the
            // rest; for length 10, reads of 4 and then 6 fill the array.
            while (offset < length) {
                val bytesRead = stream.read(data, offset, length - offset)
                // A negative count means end of stream; check turns it into IllegalStateException,
                // not EOFException, before any partial array is returned.
                check(bytesRead >= 0) { "Not enough bytes to read: $length" }
                offset += bytesRead
            }
            return data
        }

        /**
         * Inflates compressed data from a FileInputStream.
         */
        @JvmStatic
        @Throws(IOException::class)
        fun inflateBytes(
            stream: FileInputStream,
            compressedLength: Int,
            uncompressedLength: Int,
            ): ByteArray {
            // The Inflater holds native memory, so it is created outside the try and released in
            // the finally below on success and on every failure.
            val inflater = Inflater()
            return try {
                ByteArray(uncompressedLength).also { result ->
                    var totalSize = 0
                    // Despite its name, this counts compressed bytes taken from the stream, while
                    // totalSize counts decompressed bytes written into result.
                    var totalWrittenSize = 0
                    val buffer = ByteArray(2048)
                    // Stops once the compressed stream ends, a preset dictionary is requested, or
                    // the expected number of compressed bytes has been fed.
                    while (!inflater.finished() && !inflater.needsDictionary() && totalWrittenSize < compressedLength) {
                        val writtenSize = stream.read(buffer)
                        check(writtenSize >= 0) {
                            "Invalid zip data. Stream ended after $totalWrittenSize bytes. " +
                                "Expected $compressedLength bytes"
                        }
                        inflater.setInput(buffer, 0, writtenSize)
                        try {
                            // Only the room left in result is offered, so inflate can never write
                            // past uncompressedLength.
                            val toBeWritten = uncompressedLength - totalSize
                            totalSize += inflater.inflate(result, totalSize, toBeWritten)
                            totalWrittenSize += writtenSize
                        } catch (ex: DataFormatException) {
                            // Corrupt compressed input surfaces as IllegalStateException carrying
                            // the original message, in line with the other failures here.
                            throw IllegalStateException(ex.message)
                        }
                    }
                    // The compressed byte count must match exactly; a dictionary request or early
                    // finish that leaves it short fails here.
                    if (totalWrittenSize != compressedLength) {
                        error(
                            "Didn't read enough bytes during decompression. " +
                                "expected=$compressedLength actual=$totalWrittenSize"
                            )
                    }
                    // Reaching the byte count is not enough: the inflater must also have seen the
                    // end of the compressed stream.
                    check(inflater.finished()) { "Inflater did not finish" }
                }
            } finally {
                inflater.end()
            }
        }

        /**
         * Reads the rows of a foreign key pragma and returns them sorted.
         */
        @JvmStatic
        fun readForeignKeyMappings(statement: DbStatement): List<ForeignKeyMapping> {
            val idColumnIndex = ColumnLookup.indexOf(statement, "id")
            val seqColumnIndex = ColumnLookup.indexOf(statement, "seq")
            val fromColumnIndex = ColumnLookup.indexOf(statement, "from")
            val toColumnIndex = ColumnLookup.indexOf(statement, "to")
            return buildList {
                // step() returns true while a row is available, so one mapping is added per row
                // and none for an empty result.
                while (statement.step()) {
                    add(
                        ForeignKeyMapping(
                            statement.getLong(idColumnIndex).toInt(),
                            statement.getLong(seqColumnIndex).toInt(),
                            statement.getText(fromColumnIndex),
                            statement.getText(toColumnIndex),
                            )
                        )
                }
            }.sorted()
        }

        /**
         * Copies [size] readable bytes of [chunk] into [buffer] and consumes them from the chunk.
         */
        @JvmStatic
        fun readFully(
            chunk: BufferChunk,
            buffer: ByteBuffer,
            size: Int,
            ) {
            val memory = chunk.memory
            val pos = chunk.readPosition
            // Readable bytes lie between the read and write positions; with readPosition 4,
            // writePosition 10 and size 8, remaining is 6 and the method throws.
            val remaining = chunk.writePosition - pos
            if (remaining < size) {
                throw EOFException("Not enough bytes to read a buffer content of size $size.")
            }
            // The caller's limit is saved because it is narrowed for the copy and must look
            // unchanged afterwards.
            val limitBackup = buffer.limit()
            try {
                // Narrowing the limit to position plus size exposes exactly size bytes of the
                // destination to the copy.
                buffer.limit(buffer.position() + size)
                CompatHelpers.copyMemory(memory, buffer, pos)
            } finally {
                buffer.limit(limitBackup)
            }
            // The chunk's read position advances only after the copy succeeded, so a failed copy
            // leaves the chunk unconsumed.
            chunk.discardExact(size)
        }

        /**
         * Reads the columns and their sort orders of index [name]; null when the pragma lacks a needed column.
         */
        @JvmStatic
        fun readIndex(connection: DbConnection, name: String, unique: Boolean): IndexInfo? {
            // use closes the statement on every exit, including the early return of null below;
            // the index name is quoted with backticks.
            return connection.prepare("PRAGMA index_xinfo(`$name`)").use { statement ->
                val seqnoColumnIndex = ColumnLookup.indexOf(statement, "seqno")
                val cidColumnIndex = ColumnLookup.indexOf(statement, "cid")
                val nameColumnIndex = ColumnLookup.indexOf(statement, "name")
                val descColumnIndex = ColumnLookup.indexOf(statement, "desc")
                // indexOf reports a missing column as -1, and any one missing column makes the
                // whole result null rather than partial.
                if (seqnoColumnIndex == -1 || cidColumnIndex == -1 || nameColumnIndex == -1 || descColumnIndex == -1) {
                    return null
                }
                val columnsMap = LinkedHashMap<Int, String>()
                val ordersMap = LinkedHashMap<Int, String>()
                while (statement.step()) {
                    // SQLite reports a negative cid for index entries that are not table columns,
                    // such as the rowid or an expression, so those rows are left out.
                    if (statement.getLong(cidColumnIndex).toInt() < 0) {
                        continue
                    }
                    val seq = statement.getLong(seqnoColumnIndex).toInt()
                    val columnName = statement.getText(nameColumnIndex)
                    // A positive desc flag means a descending key; zero gives ASC.
                    val order = if (statement.getLong(descColumnIndex) > 0L) "DESC" else "ASC"
                    columnsMap[seq] = columnName
                    ordersMap[seq] = order
                }
                // Sorting by seqno puts columns in index order whatever order rows arrive in;
                // orders is sorted the same way, so the two lists stay aligned.
                val columns = columnsMap.entries.sortedBy { it.key }.map { it.value }.toList()
                val orders = ordersMap.entries.sortedBy { it.key }.map { it.value }.toList()
                IndexInfo(name, unique, columns, orders)
            }
        }

        /**
         * Reads a little-endian value of [byteCount] bytes.
         */
        @JvmStatic
        @Throws(IOException::class)
        fun readLittleEndian(stream: InputStream, byteCount: Int): Long {
            val bytes = readBytes(stream, byteCount)
            var value = 0L
            for (i in 0 until byteCount) {
                // Masking with 0xff stops sign extension; bytes 0x34, 0x12 give 0x34 + (0x12 shl
                // 8) = 0x1234.
                value += (bytes[i].toInt() and 0xff).toLong() shl (i * 8)
            }
            return value
        }

        /**
         * Rebases [theme], through reflection below API 29.
         */
        @JvmStatic
        fun rebaseTheme(theme: Resources.Theme) {
            // From API 29 the platform method is called directly and the reflective path is
            // skipped.
            if (Build.VERSION.SDK_INT >= 29) {
                ThemeCompat29.rebase(theme)
                return
            }
            // The lock serialises the one-time lookup and the shared cached method across threads.
            synchronized(CompatHelpers.rebaseLock) {
                // The fetched flag is set even when lookup fails, so a missing method is looked up
                // at most once per process.
                if (!CompatHelpers.rebaseMethodFetched) {
                    try {
                        val method = Resources.Theme::class.java.getDeclaredMethod("rebase")
                        CompatHelpers.rebaseMethod = method
                        method.isAccessible = true
                    } catch (e: NoSuchMethodException) {
                        Log.i("ResourcesCompat", "Failed to retrieve rebase() method", e)
                    }
                    CompatHelpers.rebaseMethodFetched = true
                }
                val method = CompatHelpers.rebaseMethod
                if (method != null) {
                    try {
                        method.invoke(theme)
                    } catch (e: IllegalAccessException) {
                        Log.i("ResourcesCompat", "Failed to invoke rebase() method via reflection", e)
                        // Clearing the cached method after a failed call makes later calls skip
                        // reflection, since the fetched flag stays true.
                        CompatHelpers.rebaseMethod = null
                    } catch (e: InvocationTargetException) {
                        Log.i("ResourcesCompat", "Failed to invoke rebase() method via reflection", e)
                        CompatHelpers.rebaseMethod = null
                    }
                }
            }
        }

        @JvmStatic
        fun putSurroundingText(info: EditorInfo, text: CharSequence?, selectionHead: Int, selectionEnd: Int) {
            // extras may be null on a fresh EditorInfo, so a Bundle is created before any key is
            // written.
            if (info.extras == null) {
                info.extras = Bundle()
            }
            // A copy into SpannableStringBuilder keeps spans; null text stores a null value under
            // the key rather than removing it.
            val builder = if (text != null) SpannableStringBuilder(text) else null
            info.extras.putCharSequence("androidx.core.view.inputmethod.EditorInfoCompat.CONTENT_SURROUNDING_TEXT", builder)
            info.extras.putInt("androidx.core.view.inputmethod.EditorInfoCompat.CONTENT_SELECTION_HEAD", selectionHead)
            info.extras.putInt("androidx.core.view.inputmethod.EditorInfoCompat.CONTENT_SELECTION_END", selectionEnd)
        }

        @JvmStatic
        fun times(offset: Long, factor: Float): Long {
            // Both components are scaled: (2, 3) times 0.5 gives (1, 1.5).
            return PointPacker.pack(unpackX(offset) * factor, unpackY(offset) * factor)
        }

        /**
         * Maps a packed point through the matrix of [transform].
         */
        @JvmStatic
        fun mapPoint(point: Long, transform: PointTransform): Long {
            val x = unpackX(point)
            val y = unpackY(point)
            // The transform's points array is reused as scratch space, so its first two entries
            // are overwritten on each call.
            val points = transform.points as FloatArray
            points[0] = x
            points[1] = y
            (transform.matrix as Matrix).mapPoints(points)
            val mapped = PointPacker.pack(points[0], points[1])
            return PointPacker.pack(
                Float.fromBits((mapped shr 32).toInt()),
                Float.fromBits((mapped and 0xffffffffL).toInt()),
                )
        }

        /**
         * Writes the low [byteCount] bytes of [value] in little-endian order.
         */
        @JvmStatic
        @Throws(IOException::class)
        fun writeLittleEndian(stream: ByteArrayOutputStream, value: Long, byteCount: Int) {
            val bytes = ByteArray(byteCount)
            for (i in 0 until byteCount) {
                // Byte i takes bits 8i to 8i+7; value 0x1234 with byteCount 2 writes 0x34 and then
                // 0x12.
                bytes[i] = (value shr (i * 8) and 0xffL).toByte()
            }
            stream.write(bytes)
        }

        /**
         * Writes short value in little-endian format.
         */
        @JvmStatic
        @Throws(IOException::class)
        fun writeShortLE(stream: ByteArrayOutputStream, value: Int) {
            // Only the low 16 bits of value are written; higher bits are dropped.
            writeLittleEndian(stream, value.toLong(), 2)
        }

        /**
         * Creates a buffer wrapper with specific endianness.
         */
        @JvmStatic
        fun wrapBigEndian(buffer: ByteBuffer): WrappedBuffer {
            // The slice starts at the buffer's current position and shares its content, but has
            // its own position, limit and byte order, so the original's order is untouched.
            val slice = buffer.slice().order(ByteOrder.BIG_ENDIAN)
            return WrappedBuffer(slice, null, null)
        }

        /**
         * Runs [updater] with a step that collects cleanup actions, then runs every cleanup.
         * Failures of later cleanups are added as suppressed to the first one, which is rethrown.
         */
        @JvmStatic
        suspend fun updateAndRunCleanups(migrations: List<*>, updater: DataUpdater) {
            // The list is handed to the step so the updater can register cleanups; they run only
            // after update returns.
            val cleanUps = ArrayList<suspend () -> Unit>()
            // If update throws, the exception propagates before the loop, so no registered cleanup
            // runs.
            updater.update(MigrationStep(migrations, cleanUps, null))
            var failure: Throwable? = null
            // Cleanups run in registration order, and each runs even when an earlier one failed.
            for (cleanUp in cleanUps) {
                try {
                    cleanUp()
                } catch (e: Throwable) {
                    val existing = failure
                    if (existing == null) {
                        failure = e
                    } else {
                        existing.addSuppressed(e)
                    }
                }
            }
            // Only the first failure is thrown; the later ones travel inside it as suppressed
            // exceptions.
            failure?.let { throw it }
        }

        @JvmStatic
        fun checkHyphenAt(index: Int, text: String) {
            // An index outside the string throws StringIndexOutOfBoundsException from text[index]
            // rather than this IllegalArgumentException.
            if (text[index] != '-') {
                throw IllegalArgumentException("Expected '-' (hyphen) at index $index, but was '${text[index]}'")
            }
        }

        @JvmStatic
        fun compareInts(first: Int, second: Int): Int {
            // Comparing instead of subtracting avoids overflow: Int.MIN_VALUE against 1 still
            // gives -1.
            if (first < second) {
                return -1
            }
            if (second < first) {
                return 1
            }
            return 0
        }

        @JvmStatic
        fun compareLongs(first: Long, second: Long): Int {
            if (first < second) {
                return -1
            }
            if (second < first) {
                return 1
            }
            return 0
        }

        /**
         * Compares comparables directly, lists, maps and sets by size and then element by element,
         * and anything else by its string form.
         */
        @Suppress("UNCHECKED_CAST")
        @JvmStatic
        fun compareObjects(first: Any?, second: Any?): Int {
            // Comparables take precedence, so strings and numbers compare natively; a second value
            // that is not Comparable fails the cast with ClassCastException.
            if (first is Comparable<*>) {
                return (first as Comparable<Any?>).compareTo(second as Comparable<*>?)
            }
            if (first is List<*>) {
                return compareLists(first, second as List<*>)
            }
            if (first is Map<*, *>) {
                return compareMaps(first as Map<Any?, Any?>, second as Map<Any?, Any?>)
            }
            // Sets compare element by element in iteration order, so equal sets that iterate
            // differently can compare as non-zero.
            if (first is Set<*>) {
                val secondSet = second as Set<*>
                val sizeOrder = compareInts(first.size, secondSet.size)
                if (sizeOrder != 0) {
                    return sizeOrder
                }
                val firstIterator = first.iterator()
                val secondIterator = secondSet.iterator()
                while (firstIterator.hasNext()) {
                    val order = compareObjects(firstIterator.next(), secondIterator.next())
                    if (order != 0) {
                        return order
                    }
                }
                return 0
            }
            // A null first value reaches this line and fails on !!; other types, such as arrays,
            // compare by their toString text.
            return first!!.toString().compareTo(second!!.toString())
        }

        @JvmStatic
        fun compareLists(first: List<*>, second: List<*>): Int {
            // Size decides first: [1, 2] sorts before [1, 2, 0] without looking at elements, while
            // [1, 3] against [1, 2] gives 1 at index 1.
            val sizeOrder = compareInts(first.size, second.size)
            if (sizeOrder != 0) {
                return sizeOrder
            }
            for (i in first.indices) {
                val order = compareObjects(first[i], second[i])
                if (order != 0) {
                    return order
                }
            }
            return 0
        }

        @JvmStatic
        fun compareMaps(first: Map<Any?, Any?>, second: Map<Any?, Any?>): Int {
            var order = compareInts(first.size, second.size)
            if (order != 0) {
                return order
            }
            val firstKeys = first.keys.iterator()
            val secondKeys = second.keys.iterator()
            // Pairs are compared in each map's iteration order, key first and then value, stopping
            // at the first difference.
            while (order == 0 && firstKeys.hasNext()) {
                val firstKey = firstKeys.next()
                val secondKey = secondKeys.next()
                order = compareObjects(firstKey, secondKey)
                if (order == 0) {
                    order = compareObjects(first[firstKey], second[secondKey])
                }
            }
            return order
        }

        @JvmStatic
        fun compareBooleans(first: Boolean, second: Boolean): Int {
            // false sorts before true, matching Boolean.compareTo.
            if (first == second) {
                return 0
            }
            if (first) {
                return 1
            }
            return -1
        }

        /**
         * Deflates [data] with the fastest compression level.
         */
        @JvmStatic
        @Throws(IOException::class)
        fun compress(data: ByteArray): ByteArray {
            // Level 1 is Deflater.BEST_SPEED, trading compression ratio for speed.
            val deflater = Deflater(1)
            val output = ByteArrayOutputStream()
            try {
                // Closing the stream finishes the deflate stream and flushes it into output before
                // toByteArray reads it.
                DeflaterOutputStream(output, deflater).use { stream ->
                    stream.write(data)
                }
            } finally {
                // A DeflaterOutputStream given its own Deflater does not end it on close, so end
                // is called here to free native memory.
                deflater.end()
            }
            return output.toByteArray()
        }

        /**
         * Converts GetTopicsResponse to TopicsResult.
         */
        @JvmStatic
        fun toTopicsResult(response: GetTopicsResponse): TopicsResult {
            val topicSet = ArrayList<TopicEntry>()
            // Plain topics copy their taxonomy version, model version and topic id one for one.
            for (topic in response.topics) {
                topicSet.add(TopicEntry(topic.taxonomyVersion, topic.modelVersion, topic.topicId))
            }
            val encryptedTopicSet = ArrayList<EncryptedTopicEntry>()
            // Each encrypted field is required non-null, so a topic missing any of them makes the
            // whole conversion throw NullPointerException.
            for (topic in response.encryptedTopics) {
                encryptedTopicSet.add(
                    EncryptedTopicEntry(
                        Objects.requireNonNull(topic.encryptedTopic),
                        Objects.requireNonNull(topic.keyIdentifier),
                        Objects.requireNonNull(topic.encapsulatedKey),
                        )
                    )
            }
            return TopicsResult(topicSet, encryptedTopicSet)
        }

        @JvmStatic
        fun div(offset: Long, divisor: Float): Long {
            // Division follows float rules, so a divisor of 0 yields infinities or NaN rather than
            // an exception.
            return PointPacker.pack(unpackX(offset) / divisor, unpackY(offset) / divisor)
        }

        @JvmStatic
        fun dot(first: Long, second: Long): Float {
            // Standard dot product x1 * x2 + y1 * y2; (1, 2) with (3, 4) gives 11.
            return unpackY(second) * unpackY(first) + unpackX(second) * unpackX(first)
        }

        /**
         * Prepares [sql] on [connection] and steps it once.
         */
        @JvmStatic
        suspend fun execStatement(connection: ConnectionHandle, sql: String) {
            // Only one step is taken and its result is ignored, which suits statements run for
            // side effects.
            connection.withStatement(sql) { it.step() }
        }

        /**
         * Writes the two-character codes of the bytes of [value] into [buffer] at [offset],
         * most significant first, from byte [startByte] up to byte [totalBytes].
         */
        @JvmStatic
        fun encodeBitPairs(
            value: Long,
            buffer: ByteArray,
            offset: Int,
            startByte: Int,
            totalBytes: Int,
            ) {
            var pos = offset
            // The loop covers totalBytes - startByte bytes; startByte 6 and totalBytes 8 take
            // bytes 1 and 0, writing four output bytes, so buffer needs that much room from
            // offset.
            for (i in (7 - startByte) downTo (8 - totalBytes)) {
                // i shl 3 is i * 8, the bit offset of byte i counted from the least significant
                // end.
                val byte = (value shr (i shl 3) and 0xffL).toInt()
                val sourcePos = HexTable.byteToChars[byte]
                // Each table entry supplies two output bytes, taken from its bits 8 to 15 and then
                // its bits 0 to 7.
                buffer[pos++] = (sourcePos shr 8).toByte()
                buffer[pos++] = sourcePos.toByte()
            }
        }

        /**
         * Throws when [arn] does not have six colon-separated parts.
         */
        @Suppress("UNUSED_VARIABLE")
        @JvmStatic
        fun validateArn(arn: String) {
            // limit = 6 keeps later colons inside the last part; "a:b:c:d:e:f:g" splits into six
            // parts ending with "f:g".
            val parts = arn.split(":", limit = 6)
            if (parts.size == 6) {
                // The resource part is split once, at its first ':' or '/'.
                val resourceParts = parts[5].split(Regex("[:/]"), 2)
                val service = parts[2]
                val region = parts[3]
                val accountId = parts[4]
                val resourceType = resourceParts[0]
                val resourceId = resourceParts[1]
                return
            }
            throw IllegalArgumentException("Invalid ARN")
        }

        @JvmStatic
        fun findSource(element: ContentElement): ContentSource? {
            if (element is ContentLeaf) {
                return null
            }
            // Wrappers are unwrapped recursively, so the nesting depth sets the recursion depth.
            if (element is ContentWrapper) {
                return findSource(element.inner)
            }
            return null
        }

        @JvmStatic
        fun direction(offset: Long): Long {
            // Euclidean length of the vector: (3, 4) has length 5 and its direction is (0.6, 0.8).
            val length = sqrt(unpackY(offset) * unpackY(offset) + unpackX(offset) * unpackX(offset))
            // A zero length fails this test, and so does a NaN length, so both reach the
            // exception.
            if (length > 0.0f) {
                return div(offset, length)
            }
            throw IllegalArgumentException("Can't get the direction of a 0-length vector")
        }

        /**
         * Returns the resource name of [id], or the number itself when it is not an app resource id.
         */
        @JvmStatic
        fun resourceName(owner: ResourceOwner, id: Int): String {
            // Ids at or below this bound, including zero and negatives, come back as decimal text
            // without asking Resources.
            if (id <= 16777215) {
                return id.toString()
            }
            return try {
                owner.context.resources.getResourceName(id)
            } catch (e: Resources.NotFoundException) {
                id.toString()
            }
        }

        @JvmStatic
        fun unpackX(packed: Long): Float {
            // The upper 32 bits hold x; 0x3F800000_40000000 unpacks to x = 1.0.
            return Float.fromBits((packed shr 32).toInt())
        }

        @JvmStatic
        fun unpackY(packed: Long): Float {
            // The mask keeps the low 32 bits as y; 0x3F800000_40000000 unpacks to y = 2.0.
            return Float.fromBits((packed and 0xffffffffL).toInt())
        }

        @JvmStatic
        fun minus(first: Long, second: Long): Long {
            // Component-wise difference: (5, 1) minus (2, 3) gives (3, -2).
            return PointPacker.pack(unpackX(first) - unpackX(second), unpackY(first) - unpackY(second))
        }

        /**
         * Adds [value] to [current]: a single value, an [ArrayList] of values, or nothing yet.
         */
        @Suppress("UNCHECKED_CAST")
        @JvmStatic
        fun appendValue(current: Any?, value: Any?): Any? {
            // The first value is kept bare, with no list allocated for a single entry.
            if (current == null) {
                return value
            }
            // Any ArrayList here is treated as the accumulated list and grown in place, including
            // a first value that was itself an ArrayList.
            if (current is ArrayList<*>) {
                (current as ArrayList<Any?>).add(value)
                return current
            }
            // A second value promotes the pair into a new list, sized for a few more entries.
            val list = ArrayList<Any?>(4)
            list.add(current)
            list.add(value)
            return list
        }

        @JvmStatic
        fun plus(first: Long, second: Long): Long {
            // Component-wise sum: (1, 2) plus (3, 4) gives (4, 6).
            return PointPacker.pack(unpackX(second) + unpackX(first), unpackY(second) + unpackY(first))
        }
    }
}
