/*
 * Groups standalone static helpers in the companion of an abstract class, which itself declares
 * two abstract two-argument Boolean checks. The geometry helpers transform a PathShape through a
 * Matrix, build normalized arc-length tables over its cubics and replay point lists into an
 * android Path; createList and freezeOrEmpty give every one of them its point lists. Property
 * lists are parsed by sniffing the format with detectFormat on a mark-capable stream, rewinding,
 * and then sending the bytes to an XML, binary or text parser, with readAllBytes draining the
 * stream. transferBytes routes byte copies to a direct copy or to transferLoop. The other helpers
 * merge coroutine contexts, run blocks and complete their scope, keep clamped atomic counters,
 * create instances by reflection and format durations.
 */
package unnamed

import android.app.Activity
import android.graphics.Matrix
import android.graphics.Path
import android.os.Build
import android.view.View
import android.webkit.WebView

import java.io.BufferedInputStream
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.IOException
import java.io.InputStream
import java.io.UnsupportedEncodingException
import java.lang.reflect.Constructor
import java.lang.reflect.InvocationHandler
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Method
import java.lang.reflect.Modifier
import java.nio.charset.Charset
import java.nio.charset.StandardCharsets
import java.text.ParseException
import java.util.ArrayList
import java.util.Collections
import java.util.Objects
import java.util.concurrent.Executor
import java.util.concurrent.ExecutorService
import java.util.concurrent.atomic.AtomicLong
import java.util.logging.Logger

import javax.xml.parsers.DocumentBuilder
import javax.xml.parsers.DocumentBuilderFactory
import javax.xml.parsers.ParserConfigurationException

import org.w3c.dom.Document
import org.w3c.dom.DocumentType
import org.w3c.dom.Node
import org.xml.sax.InputSource
import org.xml.sax.SAXException

abstract class UtilityHelpers {
    companion object {
        var executor: ExecutorService? = null
        val lock: Any = Any()
        val EMPTY_ENTRIES: Array<ListEntry?> = arrayOfNulls(0)

        /**
         * Returns a new PathShape and leaves the given one unchanged. A single PostQueue transform
         * is built once from a two-float scratch array and the matrix, and that same object
         * transforms both the extents and every segment.
         */
        fun transformPath(shape: PathShape, matrix: Matrix): PathShape {
            val fArr: FloatArray = FloatArray(2)
            val transform: PostQueue = PostQueue(21, fArr, matrix)
            // The two extents are packed into one Long so that they pass through the transform as
            // one vector; unpackX and unpackY recover the new extents after the segments are done.
            val packed: Long = BinaryUtils.transformVector(PackedFloats.pack(shape.extentX, shape.extentY), transform)
            var points: PointList = createList()
            val segments: List<*> = shape.segments
            val length: Int = segments.size
            for (i: Int in 0..<length) {
                points.add((segments[i] as ArcSegment).transform(transform))
            }
            // Freezing happens only after every segment is added; a shape with no segments ends up
            // with the shared PointList.EMPTY instead of its own list.
            points = freezeOrEmpty(points)
            val v: Float = BinaryUtils.unpackX(packed)
            val w: Float = BinaryUtils.unpackY(packed)
            return PathShape(points, v, w)
        }

        /**
         * Searches the caller chain for the nearest UndispatchedScope, hands it the context and
         * state through saveContext, and returns it. The result is null when the continuation is
         * not a CoroutineFrame, when the context has no UndispatchedFlag element, or when no such
         * scope is found before the search ends.
         */
        fun resumeAtCaller(continuation: Continuation2, context: CoroutineContextRef, state: Any?): UndispatchedScope? {
            var undispatched: UndispatchedScope? = null
            if (continuation is CoroutineFrame && context.open(UndispatchedFlag.INSTANCE) != null) {
                var frame: CoroutineFrame = continuation
                // Walks up the caller frames until a dispatched scope is reached
                while (frame !is DispatchedScope) {
                    // The starting frame is never tested itself, because checking begins with its
                    // caller. A null caller ends the search with nothing found, and reaching a
                    // DispatchedScope also stops the walk.
                    frame = frame.callerFrame ?: break
                    if (frame is UndispatchedScope) {
                        undispatched = frame
                        break
                    }
                }
                if (undispatched != null) {
                    undispatched.saveContext(context, state)
                }
                return undispatched
            }
            return undispatched
        }

        /**
         * Returns at the first character whose code is 128 or more, or that Character.isLetter
         * accepts; an empty string gives false. Example: "12-34" gives false, and "1a" gives true
         * at index 1.
         */
        fun hasLetterOrNonAscii(s: String): Boolean {
            for (i: Int in 0..<s.length) {
                val charAt: Char = s.get(i)
                if (charAt.code >= 128 || Character.isLetter(charAt)) {
                    return true
                }
            }
            return false
        }

        /**
         * "%-22s" left-aligns the message and pads it to at least 22 characters without cutting
         * longer ones, so task names line up. Example: queue "q", message "run" and task "t" give
         * "q run" followed by 19 spaces, then ": t".
         */
        fun logLine(logger: Logger, task: BaseTask, queue: WorkQueue, s: String) {
            logger.fine(queue.name + " " + String.format(
                "%-22s",
                *arrayOf<Any?>(s)
            ) + ": " + task.name)
        }

        /**
         * Lock-free saturating add. The compareAndSet loop retries whenever another thread changed
         * the value between get and the swap. A value already at Long.MAX_VALUE is left untouched.
         * A sum that overflows turns negative and is stored as MAX_VALUE instead: for example,
         * MAX_VALUE - 5 plus 10 stores MAX_VALUE.
         */
        fun addClamped(al: AtomicLong, l: Long) {
            while (true) {
                val get: Long = al.get()
                if (get == Long.MAX_VALUE) break
                var l1: Long = get + l
                if (l1 < 0) {
                    l1 = Long.MAX_VALUE
                }
                if (al.compareAndSet(get, l1)) break
            }
        }

        /**
         * Always marks the passed list frozen, after ensureMutable. It returns the list only when
         * count is above zero; otherwise it returns the shared PointList.EMPTY, so every empty
         * result is the same instance.
         */
        fun freezeOrEmpty(points: PointList): PointList {
            points.ensureMutable()
            points.frozen = true
            if (points.count > 0) {
                return points
            } else {
                return PointList.EMPTY
            }
        }

        /**
         * Copies at most limit bytes and returns the number copied as a Long. It reports a failed
         * requirement and returns null when the source and the sink are the same object. A limit
         * of 0 returns 0 without touching either side. When both are ByteSink the work goes to
         * copyDirect; in every other case it goes to transferLoop.
         */
        suspend fun transferBytes(inSrc: ByteSource, sink: StreamSink, limit: Long): Any? {
            if (inSrc !== sink) {
                if (limit == 0L) {
                    return 0L
                }
                if (inSrc is ByteSink && sink is ByteSink) {
                    return sink.copyDirect(inSrc, limit, null)
                }

                return transferLoop(inSrc, sink, limit)
            } else {
                Logger2.failArgument("Failed requirement.")
                return null
            }
        }

        // Copies through a pooled buffer; flushes whenever the source runs dry unless the sink flushes by itself
        suspend fun transferLoop(inSrc: ByteSource, sink: StreamSink, limit: Long): Any? {
            // The buffer is borrowed before the try block, so the finally block returns it to the
            // same pool whether the copy ends normally or by an exception.
            val buffer: PooledBuffer = BufferPools.DEFAULT.borrow()
            // autoFlush is read once. When it is false, the loop flushes only at the moments the
            // source has no buffered bytes left, so the bytes already written reach the sink
            // before the next read from an empty source.
            val flushEachChunk: Boolean = !(sink as ByteSink).autoFlush
            try {
                var total: Long = 0L
                while (true) {
                    val remaining: Long = limit - total
                    if (remaining == 0L) break
                    // Each chunk is capped at the smaller of the buffer capacity and the bytes
                    // still allowed, so the total never passes limit. Example: capacity 4096 with
                    // 1000 bytes left gives a 1000-byte window. The minimum always fits in an Int
                    // because capacity is one.
                    buffer.resetForWrite(minOf(buffer.capacity.toLong(), remaining).toInt())
                    val read: Int = (inSrc as ByteSink).readAvailable(buffer)
                    // A read of -1 means the source has ended; the loop stops and returns the
                    // total copied so far.
                    if (read == -1) break
                    (sink as ByteSink).writeFully(buffer)
                    total += read
                    if (flushEachChunk && (inSrc as ByteSink).availableForRead() == 0) {
                        (sink as ByteSink).flushImpl(1)
                    }
                }
                return total
            } catch (e: Throwable) {
                (sink as ByteSink).close(e)
                throw e
            } finally {
                buffer.release(BufferPools.DEFAULT)
            }
        }

        /**
         * Shared factory, so transformPath and createLengthMeasure both start their lists the same
         * way, with the argument 10.
         */
        fun createList(): PointList {
            return PointList(10)
        }

        /**
         * Uses only the declared no-argument constructor, and only when it is public. A missing
         * constructor, a non-public one, and an InstantiationException or IllegalAccessException
         * are each reported through ViewModelBase and return null. An exception thrown inside the
         * constructor, or an object that is not an IdleBase, is not caught here and reaches the
         * caller.
         */
        fun newInstance(type: Class<*>): IdleBase? {
            val declaredConstructor: Constructor<*>
            val `object`: Any
            try {
                declaredConstructor = type.getDeclaredConstructor()
            } catch (e: NoSuchMethodException) {
                ViewModelBase.reportCreateFailure("Cannot create an instance of ", type, e)
                return null
            }
            if (Modifier.isPublic(declaredConstructor.getModifiers())) {
                try {
                    `object` = declaredConstructor.newInstance()
                    return `object` as IdleBase
                } catch (e: InstantiationException) {
                    ViewModelBase.reportCreateFailure("Cannot create an instance of ", type, e)
                    return null
                } catch (e: IllegalAccessException) {
                    ViewModelBase.reportCreateFailure("Cannot create an instance of ", type, e)
                    return null
                }
            } else {
                ViewModelBase.reportNotPublic(type, "Cannot create an instance of ")
                return null
            }
        }

        // Returns 0 for XML, 1 for binary, 2 for text property lists, 10 for empty and 11 for unknown data
        @Throws(IOException::class)
        fun detectFormat(stream: InputStream, start: Int): Int {
            // start is shifted to count from one before the loop runs, so each call reads at most
            // 1024 bytes past the original start before it recurses.
            var start = start
            val i1: Int = start + 1024
            // The mark is set before the skip, so a reset returns to the stream's position at call
            // time; its read limit covers the skipped bytes plus one 1024-byte window.
            if (stream.markSupported()) {
                stream.mark(i1)
            }
            stream.skip(start.toLong())
            // Holds one flag per entry of PrefixTable.prefixes. A flag turns false the first time
            // its prefix disagrees with a byte read, and it is never set again during this call.
            val zs: BooleanArray = booleanArrayOf(true, true, true, true, true)
            var i2: Int = 0
            var s: String? = null
            // i3 is the index of the current byte counted from the first byte read. i4 stays 1
            // only while every byte so far has matched at least one live prefix.
            var i3: Int = 0
            var i4: Int = 1
            start++
            while (start <= i1) {
                val read: Int = stream.read()
                var i6: Int = 0
                for (i5: Int in 0..<5) {
                    val b: Array<String> = PrefixTable.charsets
                    if (zs.get(i5)) {
                        val isArr: IntArray = PrefixTable.prefixes[i5]
                        if (i3 < isArr.size && isArr.get(i3) == read) {
                            // Matching the last byte of a prefix picks the charset name at the
                            // same index in PrefixTable.charsets; a later full match at the same
                            // position would replace it.
                            if (i3 + 1 == isArr.size) {
                                s = b.get(i5)
                            }
                            i6 = 1
                        } else {
                            zs[i5] = false
                        }
                    }
                }
                i3++
                i4 = i4 and i6
                // Whitespace bytes (space, tab, CR, LF, form feed) and bytes still inside a
                // leading prefix are skipped. The first other byte decides the format.
                if (read != -1 && (read == 32 || read == 9 || read == 13 || read == 10 || read == 12 || i4 != 0)) {
                    start++
                    continue
                }
                // End of stream before any significant byte means empty data, which returns 10.
                if (read == -1) {
                    return 10
                }
                if (s == null) {
                    s = "UTF-8"
                }
                // The significant byte goes first in the buffer and up to seven more bytes are
                // read after it. The text is decoded with the detected charset, or with UTF-8 when
                // no prefix completed, and trimmed before the tests.
                val bs: ByteArray = ByteArray(8)
                bs[0] = read.toByte()
                val read1: Int = stream.read(bs, 1, 7)
                if (read1 == -1) {
                    return 11
                }
                val s1: String = String(bs, 0, read1, charset(s!!)).trim { it <= ' ' }
                // Classification by leading text: "bplist" gives 1; an opening parenthesis, brace
                // or slash gives 2; text that does not start with '<' gives 11; and '<' keeps the
                // initial 0 for XML. Example: "  {a=1;}" skips two spaces and returns 2.
                if (s1.isEmpty()) {
                    i2 = 10
                } else if (s1.startsWith("bplist")) {
                    i2 = 1
                } else if (s1.startsWith("(") || s1.startsWith("{") || s1.startsWith("/")) {
                    i2 = 2
                } else if (!s1.startsWith("<")) {
                    i2 = 11
                }


                // Rewinding to the mark lets the caller parse the data from its beginning,
                // including any prefix bytes.
                if (stream.markSupported()) {
                    stream.reset()
                }
                return i2
            }
            // A full window of whitespace or prefix bytes rewinds the stream and restarts
            // detection 1024 bytes further on, with the prefix state built again from scratch.
            stream.reset()
            return detectFormat(stream, i1)
        }

        @Throws(
            ClassNotFoundException::class,
            IllegalAccessException::class,
            NoSuchMethodException::class,
            InvocationTargetException::class
        )
        /**
         * From API 28 on, the class loader comes from WebView.getWebViewClassLoader. On older
         * versions it is taken from the object returned by WebView's declared static getFactory,
         * reached by reflection and made accessible first. Failures in that reflective step are
         * logged and return null. Failures in the later Class.forName lookup or invoke reach the
         * caller as the declared exceptions. The glue class is loaded through that loader without
         * initialization, and the result of its static createWebViewProviderFactory is cast to
         * InvocationHandler.
         */
        fun getWebViewProviderFactory(): InvocationHandler? {
            val webViewClassLoader: ClassLoader?
            if (Build.VERSION.SDK_INT >= 28) {
                webViewClassLoader = WebView.getWebViewClassLoader()
            } else {
                val `object`: Any?
                try {
                    val declaredMethod: Method = WebView::class.java.getDeclaredMethod(
                        "getFactory"
                    )
                    declaredMethod.setAccessible(true)
                    `object` = declaredMethod.invoke(null)
                } catch (e: NoSuchMethodException) {
                    SecurityLogger.log(e)
                    return null
                } catch (e: InvocationTargetException) {
                    SecurityLogger.log(e)
                    return null
                } catch (e: IllegalAccessException) {
                    SecurityLogger.log(e)
                    return null
                }
                webViewClassLoader = `object`!!.javaClass.getClassLoader()
            }
            val invoke: Any = Class.forName(
                "org.chromium.support_lib_glue.SupportLibReflectionUtil",
                false,
                webViewClassLoader
            ).getDeclaredMethod(
                "createWebViewProviderFactory"
            ).invoke(null)
            return invoke as InvocationHandler
        }

        /**
         * Finds the navigation host view, through ActivityViews.requireNavHost on API 28 and later
         * or by resource id otherwise. It then returns the first non-null AppNavController mapped
         * from a sequence generated from that view. A missing view or a missing controller is
         * reported through Logger2 and returns null.
         */
        fun findNavController(activity: Activity): AppNavController? {
            val view: View
            if (Build.VERSION.SDK_INT >= 28) {
                view = ActivityViews.requireNavHost(activity)
            } else {
                val findViewById: View? = activity.findViewById(
                    R.id.nav_host_fragment_container
                )
                if (findViewById == null) {
                    Logger2.failArgument("ID does not reference a View inside this Activity")
                    return null
                } else {
                    view = findViewById
                }
            }
            val controller: AppNavController? = Sequences.firstOrNull(
                Sequences.mapNotNull(Sequences.generateSequence(ViewLambdas(24), view), ViewLambdas(25))
            ) as AppNavController?
            if (controller != null) {
                return controller
            }
            Logger2.failStateFor(activity, "Activity ", " does not have a NavController set on 2131296799")
            return null
        }

        /**
         * Each context is first folded, starting from false, with CoroutineContextService(2) to
         * get a Boolean flag. When neither flag is set, the two contexts are simply joined with
         * then. Otherwise the left context is refolded from EmptyContext with
         * CoroutineContextService(3), and the right one is refolded with
         * CoroutineContextService(4) only when its own flag was set; the two results are then
         * joined.
         */
        fun combineContexts(context: CoroutineContextRef, other: CoroutineContextRef, isNewCoroutine: Boolean): CoroutineContextRef {
            val booleanValue: Boolean = context.apply(false, CoroutineContextService(2)) as Boolean
            val booleanValue1: Boolean = other.apply(false, CoroutineContextService(2)) as Boolean
            if (!booleanValue && !booleanValue1) {
                return context.then(other)
            }
            val folder: CoroutineContextService = CoroutineContextService(3)
            val empty: EmptyContext = EmptyContext.INSTANCE
            return (context.apply(empty, folder) as CoroutineContextRef).then(
                if (booleanValue1) other.apply(empty, CoroutineContextService(4)) as CoroutineContextRef else other
            )
        }

        /**
         * Treats l as nanoseconds and rounds half away from zero into µs, ms or s. It moves to the
         * larger unit at the point where rounding would reach 1000 of the smaller one. Examples:
         * 999499 gives 999 µs, 999500 gives (999500 + 500000) / 1000000 = 1 ms, and -1500 gives -2
         * µs. The number and suffix go through ConfigValue.concat, and the text is left-padded to
         * at least six characters.
         */
        fun formatDuration(l: Long): String {
            val str: String
            if (l <= -999500000) {
                str = ConfigValue.concat(
                    (l - 500000000) / 1000000000, " s ", StringBuilder()
                )
            } else if (l <= -999500) {
                str = ConfigValue.concat((l - 500000) / 1000000, " ms", StringBuilder())
            } else if (l <= 0) {
                str = ConfigValue.concat((l - 500) / 1000, " µs", StringBuilder())
            } else if (l < 999500) {
                str = ConfigValue.concat((l + 500) / 1000, " µs", StringBuilder())
            } else if (l < 999500000) {
                str = ConfigValue.concat((l + 500000) / 1000000, " ms", StringBuilder())
            } else {
                str = ConfigValue.concat(
                    (l + 500000000) / 1000000000, " s ", StringBuilder()
                )
            }
            return String.format("%6s", *arrayOf<Any?>(str))
        }

        fun asCoroutineDispatcher(executor: Executor): CoroutineScopeApi {
            return IoDispatcher(executor)
        }

        /**
         * Passes Long.MAX_VALUE as the limit, so the copy stops only at the end of the source or
         * on a failure. The sink is then flushed once. A copy that throws skips the flush.
         */
        suspend fun drainAndComplete(inSrc: ByteSource, sink: ByteSink) {
            transferBytes(inSrc, sink, Long.MAX_VALUE)
            sink.flushImpl(1)
        }

        /**
         * Returns an immutable one-element list; createLengthMeasure uses it when there are no
         * cubics to measure, so the cumulative lengths are just [0].
         */
        fun singletonListOf(`object`: Any?): List<*> {
            val singletonList: List<Any?> = Collections.singletonList<Any?>(`object`)
            return singletonList
        }

        /**
         * Flattens the cubics of every segment into one list, measures each cubic with w, and
         * builds a table of cumulative lengths normalized to 0..1, with one more entry than there
         * are cubics. For each CurveSegment it places the segment at the normalized midpoint of
         * its middle cubic. It reports and returns null when a measured length is negative or NaN,
         * because !(a2 >= 0) is true for both.
         */
        fun createLengthMeasure(w: SpringState, shape: PathShape): PathMeasureResult? {
            val list: ArrayList<Any?> = ArrayList<Any?>()
            val list1: ArrayList<Any> = ArrayList<Any>()
            val segments: List<*> = shape.segments
            val length: Int = segments.size
            for (i1: Int in 0..<length) {
                val segment: ArcSegment = segments.get(i1) as ArcSegment
                val cubics: List<*> = segment.cubics
                val length1: Int = cubics.size
                for (i2: Int in 0..<length1) {
                    // Picks the middle cubic: index 1 for a segment with 3 cubics, index 2 for one
                    // with 4. The value stored is that cubic's position in the flattened list.
                    if (segment is CurveSegment && i2 == cubics.size / 2) {
                        list1.add(
                            ValuePair(segment, list.size)
                        )
                    }
                    list.add(cubics.get(i2))
                }
            }
            var number: Number = 0.0f
            val i1: Int = IterableUtils.collectionSizeOrDefault(list, 9)
            val `object`: List<*>
            if (i1 == 0) {
                `object` = singletonListOf(number)
            } else {
                // Cumulative lengths start at 0, and each entry adds the next cubic's measure.
                // Example: measures 2, 3 and 5 give 0, 2, 5, 10.
                val list3: ArrayList<Number> = ArrayList<Number>(i1 + 1)
                list3.add(number)
                val it: Iterator<*> = list.iterator()
                while (it.hasNext()) {
                    val q: Segment = it.next() as Segment
                    val floatValue1: Float = number.toFloat()
                    val a2: Float = w.measure(q)
                    if (!(a2 >= 0.0f)) {
                        Logger2.failArgument("Measured cubic is expected to be greater or equal to zero")
                        return null
                    }
                    number = floatValue1 + a2
                    list3.add(number)
                }
                `object` = list3
            }
            // Dividing every entry by the last one normalizes the table: 0, 2, 5, 10 becomes 0,
            // 0.2, 0.5, 1.
            val floatValue: Float = (ListUtils.last(`object`) as Number).toFloat()
            val table: ArcLengthTable = ArcLengthTable(`object`.size)
            val size2: Int = `object`.size
            for (i2: Int in 0..<size2) {
                val f: Float = (`object`.get(i2) as Number).toFloat()
                table.add(f / floatValue)
            }
            val points: PointList = createList()
            val size: Int = list1.size
            for (i: Int in 0..<size) {
                // Entries k and k+1 of the table bound cubic k, so their average is that cubic's
                // normalized midpoint. With the table above and k = 1, that is (0.2 + 0.5) / 2 =
                // 0.35.
                val intValue: Int = ((list1.get(i) as ValuePair).second as Number).toInt()
                val b: Float = table.valueAt(intValue)
                val f2: Float = (table.valueAt(intValue + 1) + b) / 2.0f
                val a3: ArcSegment = (list1.get(i) as ValuePair).first as ArcSegment
                points.add(PositionedSegment(f2, a3))
            }
            val points2: PointList = freezeOrEmpty(points)
            val result: PathMeasureResult = PathMeasureResult(w, points2, list, table)
            return result
        }

        /**
         * Merges the scope's context with the given one through combineContexts. It then appends
         * DispatcherHolder.DEFAULT unless the result already is that object or holds an element
         * under AnalyticsLogger.KEY.
         */
        fun withDefaultDispatcher(scope: ScopeOwner, context: CoroutineContextRef): CoroutineContextRef {
            val combined: CoroutineContextRef = combineContexts(scope.context(), context, true)
            val dispatcher: CoroutineContextRef = DispatcherHolder.DEFAULT
            return if (combined !== dispatcher && combined.open(AnalyticsLogger.KEY) == null) {
                combined.then(dispatcher)
            } else {
                combined
            }
        }

        @Throws(
            IOException::class,
            ParseException::class,
            ParserConfigurationException::class,
            SAXException::class,
            InvalidPropertyList::class
        )
        /**
         * Wraps the bytes in a stream and sniffs the format with detectFormat from offset 0, which
         * rewinds to the start when done. It parses as XML for 0, binary for 1 or text for 2.
         * Empty data, 10, returns null, and any other code throws InvalidPropertyList.
         */
        fun parsePropertyList(bs: ByteArray): PropertyListObject? {
            var stream: InputStream = ByteArrayInputStream(bs)
            if (!stream.markSupported()) {
                stream = BufferedInputStream(stream)
            }
            val format: Int = detectFormat(stream, 0)
            if (format != 0) {
                var s: String? = null
                if (format != 1) {
                    if (format != 2) {
                        if (format != 10) {
                            throw InvalidPropertyList("The given data is not a property list of a supported format.")
                        } else {
                            return null
                        }
                    } else {
                        // Reads the whole stream and compares its first bytes with fixed byte
                        // patterns to choose UTF-16, UTF-32 or UTF-8, falling back to UTF-8 when
                        // none match. Only inputs longer than two bytes are checked at all.
                        val bs1: ByteArray = readAllBytes(stream)
                        var s1: String = "UTF-8"
                        if (bs1.size > 2) {
                            val b: Byte = bs1.get(0)
                            if (b == (-2).toByte() && bs1.get(1) == (-1).toByte()) {
                                s = "UTF-16"
                            } else if (b == (-1).toByte() && bs1.get(1) == (-2).toByte()) {
                                // A two-byte pattern followed by two zero bytes selects UTF-32
                                // instead of UTF-16, but only in inputs longer than four bytes.
                                if (bs1.size <= 4 || bs1.get(2) != 0.toByte() || bs1.get(3) != 0.toByte()) s = "UTF-16" else s = "UTF-32"
                            } else if (bs1.size > 3) {
                                if (b == (-17).toByte() && bs1.get(1) == (-69).toByte() && bs1.get(2) == (-65).toByte()) {
                                    s = "UTF-8"
                                } else if (bs1.size > 4 && b == 0.toByte() && bs1.get(1) == 0.toByte() && bs1.get(2) == (-2).toByte() && bs1.get(3) == (-1).toByte()) {
                                    s = "UTF-32"
                                }
                            }
                        }
                        if (s != null) {
                            s1 = s
                        }
                        try {
                            return PropertyListParser.parse(s1, bs1)
                        } catch (e: UnsupportedEncodingException) {
                            // An unsupported charset is rethrown as an unchecked exception whose
                            // message names the chosen encoding.
                            throw RuntimeException("Unsupported property list encoding (" + s1 + "): " + e.message)
                        }
                    }
                } else {
                    val bs1: ByteArray = readAllBytes(stream)
                    val parser: BinaryPlist = BinaryPlist()
                    Objects.requireNonNull(bs1)
                    // The header needs 8 bytes: "bplist" followed by two digits for the major and
                    // minor version. Only major version 0 is accepted.
                    if (bs1.size < 8) {
                        throw InvalidPropertyList("The available binary property list data is too short.")
                    }
                    parser.bytes = bs1
                    val bs2: ByteArray = BinaryPlist.copyOfRange(
                        0, 8, bs1
                    )
                    val charset: Charset = StandardCharsets.US_ASCII
                    val s1: String = String(
                        bs2, charset
                    )
                    if (!s1.startsWith("bplist") || s1.length < 8 || !Character.isDigit(
                            s1.get(6)
                        ) || !Character.isDigit(s1.get(7))
                    ) {
                        throw InvalidPropertyList("The binary property list has an invalid file header: " + s1)
                    } else {
                        parser.majorVersion = s1.get(6) - '0'
                        parser.minorVersion = s1.get(7) - '0'
                        if (parser.majorVersion > 0) {
                            throw InvalidPropertyList(
                                "Unsupported binary property list format: v" + parser.majorVersion + "." + parser.minorVersion + ". Version 1.0 and later are not yet supported."
                            )
                        } else {
                            val data: ByteArray = parser.bytes
                            // 40 is the 8-byte header plus the 32-byte trailer, which is copied
                            // from the end of the data.
                            if (data.size < 40) {
                                throw InvalidPropertyList("The binary property list does not contain a complete object offset table.")
                            } else {
                                val trailer: ByteArray = BinaryPlist.copyOfRange(
                                    data.size - 32, data.size,
                                    data
                                )
                                // Fields are read from the trailer byte ranges 6-7 (offset size),
                                // 7-8 (object reference size), 8-16 (object count), 16-24 (the
                                // index handed to parseObject as the root) and 24-32 (offset table
                                // start).
                                parser.offsetSize = BinaryPlist.parseUnsignedInt(
                                    6, 7, trailer
                                ).toInt()
                                parser.objectRefSize = BinaryPlist.parseUnsignedInt(
                                    7, 8, trailer
                                ).toInt()
                                parser.objectCount = BinaryPlist.parseUnsignedInt(
                                    8, 16, trailer
                                ).toInt()
                                val i: Int = BinaryPlist.parseUnsignedInt(
                                    16, 24, trailer
                                ).toInt()
                                val i1: Int = BinaryPlist.parseUnsignedInt(
                                    24, 32, trailer
                                ).toInt()
                                parser.offsetTableOffset = i1
                                // The offset table must fit: its start plus (objectCount + 1) *
                                // offsetSize must not pass the data size. The root index must also
                                // be below data size minus 32. Example: 3 objects with 2-byte
                                // offsets starting at 100 need at least 100 + 8 = 108 bytes.
                                val i2: Int = (parser.objectCount + 1) * parser.offsetSize + i1
                                val data2: ByteArray = parser.bytes
                                if (i2 <= data2.size && i < data2.size - 32) {
                                    return parser.parseObject(
                                        BinaryObject(
                                            -1, 5,
                                            null
                                        ), i
                                    )
                                } else {
                                    throw InvalidPropertyList("The binary property list contains a corrupted object offset table.")
                                }
                            }
                        }
                    }
                }
            } else {
                val a: DocumentBuilderFactory =
                    XmlPlistParser.factory
                val reader: StreamReader = StreamReader(stream)
                val source: InputSource = InputSource(reader)
                // The builder comes from XmlPlistParser.factory, and EntityResolverImpl is
                // installed before parsing. A document is accepted when its DOCTYPE name is plist
                // or, when it has no DOCTYPE, when its root element is plist.
                val builder: DocumentBuilder = XmlPlistParser.factory.newDocumentBuilder()
                builder.setEntityResolver(EntityResolverImpl())
                val document: Document = builder.parse(source)
                val doctype: DocumentType? = document.getDoctype()
                if (doctype == null) {
                    if (document.getDocumentElement().getNodeName() != "plist") {
                        throw InvalidPropertyList("The given XML document is not a property list.")
                    }
                } else if (doctype.getName() != "plist") {
                    throw InvalidPropertyList("The given XML document is not a property list.")
                }
                val node: Node
                val s: String
                // A plist root must hold exactly one element child, which is parsed with the path
                // "/plist/<name>". Any other accepted root is parsed itself with the path
                // "/<name>".
                if (document.getDocumentElement().getNodeName() == "plist") {
                    val list: ArrayList<*> = XmlPlistParser.elementsOf(document.getDocumentElement().getChildNodes())
                    if (list.isEmpty()) {
                        throw InvalidPropertyList("The given XML property list has no root element!")
                    }
                    if (list.size != 1) {
                        throw InvalidPropertyList("The given XML property list has more than one root element!")
                    }
                    node = list.get(0) as Node
                    s = "/plist"
                } else {
                    node = document.getDocumentElement()
                    s = ""
                }
                return XmlPlistParser.parseNode(
                    node,
                    s + "/" + node.getNodeName()
                )
            }
        }

        /**
         * The exact string "/" returns the shared ROOT. Any other string is split on "/", and each
         * part goes through a Mapper with a PathSegmentRecord built from the whole string, then a
         * Filter, then a second Mapper; the results are collected into PathSegments.
         */
        fun parsePathSegments(s: String): PathSegments {
            if (s == "/") {
                return PathSegments.ROOT
            } else {
                val parts: Sequence<*> =
                    StringHelper.splitToSequence(s, *arrayOf(*arrayOf<String>("/")))
                val record: PathSegmentRecord = PathSegmentRecord(s, 21)
                val mapped: Sequence<*> = Mapper(parts, record)
                val filtered: Sequence<*> = Filter(mapped, true, LambdaDispatcher.SEGMENT_FILTER)
                val segments: Sequence<*> = Mapper(
                    filtered, LambdaDispatcher.SEGMENT_MAPPER
                )
                return PathSegments(Sequences.toList(segments))
            }
        }

        /**
         * Clears the path with rewind, starts one contour at the first segment's first point, and
         * appends each segment as a cubic from control points 2-5 to endX/endY before closing it.
         * The start points of later segments are not read, so each one must begin where the
         * previous one ended. An empty list leaves a rewound path with only close applied.
         */
        fun applyToPath(path: Path, points: PointList) {
            path.rewind()
            var length: Int = points.length()
            var z: Boolean = true
            for (i1: Int in 0..<length) {
                val q: Segment = points.get(i1) as Segment
                if (z) {
                    val a: FloatArray = q.points
                    path.moveTo(a.get(0), a.get(1))
                    z = false
                }
                val a1: FloatArray = q.points
                path.cubicTo(a1.get(2), a1.get(3), a1.get(4), a1.get(5), q.endX(), q.endY())
            }
            path.close()
        }

        /**
         * The compareAndSet loop mirrors addClamped. MAX_VALUE is left unchanged. A result below
         * zero is reported to ErrorHooks.onError as an IllegalStateException built from that
         * value, and 0 is stored. Example: value 3 minus 5 reports -2 and stores 0.
         */
        fun subtractClamped(al: AtomicLong, l: Long) {
            while (true) {
                val get: Long = al.get()
                if (get == Long.MAX_VALUE) break
                var l1: Long = get - l
                if (l1 < 0) {
                    ErrorHooks.onError(
                        IllegalStateException(
                            StringBuilders.withPrefix(
                                l1, "More produced than requested: "
                            )
                        )
                    )
                    l1 = 0L
                }
                if (al.compareAndSet(get, l1)) break
            }
        }

        /**
         * Reads in 4096-byte chunks until read returns -1 and returns everything gathered. The
         * stream is left open.
         */
        @Throws(IOException::class)
        fun readAllBytes(stream: InputStream): ByteArray {
            val stream1: ByteArrayOutputStream = ByteArrayOutputStream()
            val bs: ByteArray = ByteArray(4096)
            while (true) {
                val read: Int = stream.read(bs, 0, 4096)
                if (read == -1) break
                stream1.write(bs, 0, read)
            }
            return stream1.toByteArray()
        }

        /**
         * Runs block against receiver and scope, then completes scope with its result. A
         * SuspendLambdaBase is invoked directly; any other block goes through
         * LaunchHelper.startUndispatched. A DispatchFailure marks the scope failed and rethrows
         * its cause, while any other throwable becomes a FailedState result. The method returns
         * COROUTINE_SUSPENDED when the block suspended or the scope waits for children; otherwise
         * it returns the unboxed final state or throws its error.
         */
        fun runBlockingCall(scope: ScopeJob, rethrowTimeout: Boolean, receiver: ScopeJob, block: Function22): Any? {
            var result: Any?
            try {
                if (block !is SuspendLambdaBase) {
                    result = LaunchHelper.startUndispatched(block, receiver, scope)
                } else {
                    result = block.invoke(receiver, scope)
                }
            } catch (failure: DispatchFailure) {
                val cause: Throwable = failure.failure
                scope.handleDispatchFailure(FailedState(false, cause))
                throw cause
            } catch (e: Throwable) {
                result = FailedState(false, e)
            }
            val suspended: CoroutineState = CoroutineState.COROUTINE_SUSPENDED
            if (result !== suspended) {
                val state: Any? = scope.makeCompletingOnce(result)
                // When makeCompletingOnce answers WAITING_CHILDREN, no value is produced here, and
                // the method falls through to return the suspended marker.
                if (state !== JobStates.WAITING_CHILDREN) {
                    scope.afterCompletionUndispatched()
                    if (state is FailedState) {
                        // With rethrowTimeout set, every failure, timeouts included, is thrown as
                        // the state's error.
                        if (!rethrowTimeout) {
                            val error: Throwable = state.error
                            // A timeout raised by this very scope yields the block's own result
                            if (error is ScopeTimeout && error.owner === scope) {
                                // If the block itself failed, its own error is thrown instead of
                                // the timeout.
                                if (result is FailedState) {
                                    throw result.error
                                }
                                return result
                            }
                        }
                        throw state.error
                    }
                    result = JobStates.unbox(state)
                    return result
                }
            }
            return suspended
        }
    }

    abstract fun isSame(first: Any?, second: Any?): Boolean

    abstract fun isEquivalent(first: Any?, second: Any?): Boolean
}
