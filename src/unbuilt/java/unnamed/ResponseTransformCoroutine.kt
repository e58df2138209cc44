/*
 * Bundles six suspend bodies behind one class, chosen by kind. Kind 0 runs an i4 block through
 * yi3.O on a target's e. Kind 1 runs an lp block and hands any failure to a handler. Kind 2
 * converts a byte-channel body into the type the call expects, and kind 3 answers unexpected
 * errors with a "500: " text reply. Kind 4 sends the server's index HTML, and kind 5 sends a byte
 * array held in an AtomicReference. invoke builds a fresh instance per call, moves its arguments
 * into receiver, captured and spilled, and starts invokeSuspend at label 0, and each body reads
 * those fields back by label on resume.
 */
package unnamed

import java.io.IOException
import java.io.InputStream
import java.net.InetSocketAddress
import java.nio.charset.Charset
import java.util.concurrent.atomic.AtomicReference

/**
 * Several suspend lambdas that share one class; [kind] picks the body that runs.
 */
class ResponseTransformCoroutine : t73, vx0 {
    /**
     * Resume point within the body picked by kind; values outside the labels a body handles end
     * with s0.o and null.
     */
    var label = 0
    /**
     * spilled, receiver and captured have no fixed meaning: each kind assigns its own arguments to
     * them in invoke and reuses them to park locals across suspensions.
     */
    var spilled: Any? = null
    val kind: Int
    var receiver: Any? = null
    var captured: Any? = null

    /**
     * Used by invoke for kinds 4 and 5, where receiver is the server and captured is a WebServer
     * or an AtomicReference.
     */
    constructor(server: WebServer, captured: Any?, completion: i30?, kind: Int) : super(3, completion) {
        this.kind = kind
        this.receiver = server
        this.captured = captured
    }

    /**
     * This constructor always sets kind to 2, and invoke passes arity 3.
     */
    constructor(arity: Int, completion: i30?) : super(arity, completion) {
        this.kind = 2
    }

    /**
     * Used by invoke for kinds 0, 1 and 3, with captured holding the fo target, the vx0 handler or
     * the z51 listener.
     */
    constructor(captured: Any?, completion: i30?, kind: Int) : super(3, completion) {
        this.kind = kind
        this.captured = captured
    }

    /**
     * Each call builds a new instance carrying this one's captured data, so per-call arguments and
     * labels do not carry from one call into another; kinds 1, 4 and 5 drop the second argument.
     */
    override fun invoke(first: Any?, second: Any?, third: Any?): Any? {
        val unit = nh3.a
        when (kind) {
            0 -> {
                val argument = first as iy2
                val value = second as xo2
                val completion = third as i30
                val lambda = ResponseTransformCoroutine(captured as fo, completion, 0)
                lambda.spilled = argument
                lambda.receiver = value
                return lambda.invokeSuspend(unit)
            }
            1 -> {
                val context = first as sc2
                val completion = third as i30
                val lambda = ResponseTransformCoroutine(captured as vx0, completion, 1)
                lambda.receiver = context
                return lambda.invokeSuspend(unit)
            }
            2 -> {
                val context = first as sc2
                val completion = third as i30
                val lambda = ResponseTransformCoroutine(3, completion)
                lambda.receiver = context
                // Kind 2 keeps the second argument, the response body to convert, in captured.
                lambda.captured = second
                return lambda.invokeSuspend(unit)
            }
            3 -> {
                val call = first as mc
                // Kind 3 receives the failed call and its cause; the call goes into spilled and
                // the cause into receiver.
                val cause = second as Throwable
                val completion = third as i30
                val lambda = ResponseTransformCoroutine(captured as z51, completion, 3)
                lambda.spilled = call
                lambda.receiver = cause
                return lambda.invokeSuspend(unit)
            }
            4 -> {
                val context = first as sc2
                val completion = third as i30
                val lambda = ResponseTransformCoroutine(receiver as WebServer, captured as WebServer, completion, 4)
                lambda.spilled = context
                return lambda.invokeSuspend(unit)
            }
            else -> {
                val context = first as sc2
                val completion = third as i30
                val lambda = ResponseTransformCoroutine(receiver as WebServer, captured as AtomicReference<*>, completion, 5)
                lambda.spilled = context
                return lambda.invokeSuspend(unit)
            }
        }
    }

    override fun invokeSuspend(result: Any?): Any? {
        val suspended: Any = l40.COROUTINE_SUSPENDED
        val unit = nh3.a
        when (kind) {
            0 -> {
                when (label) {
                    0 -> {
                        jk.f0(result)
                        val argument = spilled as iy2
                        val value = receiver as xo2
                        val target = captured as fo
                        spilled = null
                        label = 1
                        // spilled is cleared before the await; yi3.O runs the i4 built from the
                        // target, value and argument on target.e.
                        val outcome = yi3.O(target.e, i4(target, value, argument, null, 1), this)
                        if (outcome === suspended) {
                            return suspended
                        }
                    }
                    // A resume at label 1 just finishes with nh3.a.
                    1 -> jk.f0(result)
                    else -> {
                        s0.o("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                return unit
            }
            1 -> {
                val context: sc2
                val failure: Throwable
                // Label 2 means the handler has already been called with the failure, so the
                // failure and context are read back for the final check.
                if (label == 2) {
                    failure = spilled as Throwable
                    context = receiver as sc2
                    jk.f0(result)
                } else {
                    if (label == 0) {
                        jk.f0(result)
                        context = receiver as sc2
                        // Any throwable from building or running the lp block, or from the label 1
                        // resume below, becomes failure instead of escaping.
                        failure = try {
                            val block = lp(context, null, 0)
                            receiver = context
                            label = 1
                            if (m01.l(block, this) === suspended) {
                                return suspended
                            }
                            // Finishing without a throwable skips the handler entirely.
                            return unit
                        } catch (e: Throwable) {
                            e
                        }
                    } else if (label == 1) {
                        context = receiver as sc2
                        failure = try {
                            jk.f0(result)
                            return unit
                        } catch (e: Throwable) {
                            e
                        }
                    } else {
                        s0.o("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    // Context and failure are parked for label 2, then the failure goes to the
                    // captured handler together with the call taken from context.a.
                    val handler = captured as vx0
                    val call = context.a as mc
                    receiver = context
                    spilled = failure
                    label = 2
                    if (handler.invoke(call, failure, this) === suspended) {
                        return suspended
                    }
                }
                // The failure is only swallowed once a response has been sent.
                if (!(context.a as mc).response.p()) {
                    throw failure
                }
                return unit
            }
            2 -> {
                var transformed: Any?
                val body: Any?
                val context: sc2
                when (label) {
                    0 -> {
                        jk.f0(result)
                        context = receiver as sc2
                        body = captured
                        // Only bodies of the in class are converted; any other body returns at
                        // once.
                        val isChannel = body is `in`
                        val channel = if (isChannel) body as `in` else null
                        if (channel == null) {
                            return unit
                        }
                        val call = context.a
                        val expectedType = nc.a(call as mc).a
                        val reflection = tn2.a
                        // The expected type read through nc.a picks the conversion: the in class
                        // itself needs none, ByteArray reads the channel with cg3.C, ob2 parses by
                        // content type, and any other type goes to the stream branch.
                        if (!bi2.d(expectedType, reflection.b(`in`::class.java))) {
                            if (bi2.d(expectedType, reflection.b(ByteArray::class.java))) {
                                receiver = context
                                captured = body
                                label = 1
                                // Passes Int.MAX_VALUE to cg3.C; when it suspends, its value comes
                                // back at label 1 as the result.
                                transformed = cg3.C(channel, Int.MAX_VALUE, this)
                                if (transformed === suspended) {
                                    return suspended
                                }
                            } else if (bi2.d(expectedType, reflection.b(ob2::class.java))) {
                                // A missing Content-Type header or a null from zi3.s falls back to
                                // w20.g; a qf thrown while parsing becomes an rf naming the raw
                                // header value.
                                val contentType: w20 = try {
                                    val header = call.a().headers.get("Content-Type")
                                    if (header != null) {
                                        zi3.s(header) ?: w20.g
                                    } else {
                                        w20.g
                                    }
                                } catch (e: qf) {
                                    val headers = call.a().headers
                                    val message = "Illegal Content-Type header format: " + headers.get("Content-Type")
                                    throw rf(message, e)
                                }
                                // For content matching s20.a the charset comes from the parsed
                                // header via mq3.e, with gu.a when that gives null; the text read
                                // by ld0.a goes through l01.q(0, 14, text) either here or on
                                // resume at label 2.
                                if (contentType.o(s20.a)) {
                                    val request = call.a()
                                    val header = request.headers.get("Content-Type")
                                    val charsetSource = (if (header == null) null else zi3.s(header)) ?: w20.g
                                    val charset: Charset? = mq3.e(charsetSource)
                                    val textCharset = charset ?: gu.a
                                    receiver = context
                                    captured = body
                                    label = 2
                                    val text = ld0.a(channel, textCharset, this)
                                    if (text === suspended) {
                                        return suspended
                                    }
                                    transformed = l01.q(0, 14, text as String)
                                } else if (contentType.o(u20.a)) {
                                    // For content matching u20.a, each part from the channel
                                    // wrapped by je0.E goes to a d5 handler over the p31 builder;
                                    // the builder is parked in spilled so label 3 can call o() on
                                    // it.
                                    val builder = p31(1)
                                    val multipart = je0.E(context, channel)
                                    val partHandler = d5(builder, null, 3)
                                    receiver = context
                                    captured = body
                                    spilled = builder
                                    label = 3
                                    if (of3.s(multipart, partHandler, this) === suspended) {
                                        return suspended
                                    }
                                    transformed = builder.o()
                                } else {
                                    // Any other ob2 content type gives null, which is logged below
                                    // as having no transformation.
                                    transformed = null
                                }
                            } else {
                                // Stream branch: an InputStream target gets a g91 over the
                                // channel, a bp target gets je0.E over it, and anything else gets
                                // null; label 4 is set before this runs.
                                receiver = context
                                captured = body
                                label = 4
                                val stream = if (isChannel) body as `in` else null
                                transformed = if (stream != null) {
                                    val targetType = nc.a(call).a
                                    if (bi2.d(targetType, reflection.b(InputStream::class.java))) {
                                        g91(stream)
                                    } else if (bi2.d(targetType, reflection.b(bp::class.java))) {
                                        je0.E(context, stream)
                                    } else {
                                        null
                                    }
                                } else {
                                    null
                                }
                                if (transformed === suspended) {
                                    return suspended
                                }
                            }
                        } else {
                            transformed = null
                        }
                    }
                    // Labels 1 and 4 take the awaited value unchanged.
                    1, 4 -> {
                        body = captured
                        context = receiver as sc2
                        jk.f0(result)
                        transformed = result
                    }
                    2 -> {
                        body = captured
                        context = receiver as sc2
                        jk.f0(result)
                        transformed = l01.q(0, 14, result as String)
                    }
                    3 -> {
                        val builder = spilled as p31
                        body = captured
                        context = receiver as sc2
                        jk.f0(result)
                        transformed = builder.o()
                    }
                    5 -> {
                        jk.f0(result)
                        return unit
                    }
                    else -> {
                        s0.o("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                // A non-null result is logged with both class names and the request, then passed
                // on through context.e at label 5; every field is cleared first so nothing is held
                // while it suspends.
                if (transformed != null) {
                    val logger = ld0.a
                    val bodyClass = body!!.javaClass
                    val reflection = tn2.a
                    logger.s("Transformed " + reflection.b(bodyClass) + " to " + reflection.b(transformed.javaClass) + " for "
                            + cg3.q((context.a as mc).a()))
                    receiver = null
                    captured = null
                    spilled = null
                    label = 5
                    if (context.e(transformed, this) === suspended) {
                        return suspended
                    }
                } else {
                    // With null, the body class, the expected type and the call are logged and
                    // nothing is passed on.
                    val logger = ld0.a
                    val bodyClass = body!!.javaClass
                    logger.s("No Default Transformations found for " + tn2.a.b(bodyClass) + " and expected type "
                            + nc.a(context.a as mc) + " for call " + cg3.q((context.a as mc).a()))
                }
                return unit
            }
            3 -> {
                val call = spilled as mc?
                val cause = receiver as Throwable?
                when (label) {
                    0 -> {
                        jk.f0(result)
                        // IOException, IllegalArgumentException and IllegalStateException are left
                        // alone. Any other cause, such as a NullPointerException, notifies the
                        // listener with b61(wo0.a) and answers the call with "500: " followed by
                        // the cause, using status m61.p.
                        if (cause !is IOException && cause !is IllegalArgumentException
                                && cause !is IllegalStateException) {
                            val listener = captured as z51
                            val source = wo0.a
                            listener.invoke(b61(source))
                            val message = "500: $cause"
                            val status = m61.p
                            spilled = null
                            receiver = null
                            label = 1
                            if (zi3.z(call, message, null, status, this, 10) === suspended) {
                                return suspended
                            }
                        }
                    }
                    1 -> jk.f0(result)
                    else -> {
                        s0.o("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                return unit
            }
            4 -> {
                // Kind 4 keeps its context in spilled, while captured is the WebServer whose
                // indexHtml is sent.
                val context = spilled as sc2?
                when (label) {
                    0 -> {
                        jk.f0(result)
                        val call = context!!.a as mc
                        // The call is answered with the server's indexHtml under content type
                        // v20.c, and resumes at labels 1 to 4 all just finish.
                        val html = (captured as WebServer).indexHtml
                        val contentType = v20.c
                        spilled = null
                        label = 1
                        if (zi3.z(call, html, contentType, null, this, 12) === suspended) {
                            return suspended
                        }
                    }
                    1, 2, 3, 4 -> jk.f0(result)
                    else -> {
                        s0.o("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                return unit
            }
            else -> {
                val context = spilled as sc2?
                when (label) {
                    0 -> {
                        jk.f0(result)
                        (na2.a((context!!.a as mc).a()).b as InetSocketAddress).hostString
                        val call = context.a as mc
                        // The reference must hold a ByteArray when this runs; null or any other
                        // type makes the cast throw.
                        val stored = (captured as AtomicReference<*>).get()
                        val bytes = stored as ByteArray
                        val contentType = t20.a
                        spilled = null
                        label = 1
                        // The bytes are wrapped with content type t20.a in a jl and sent through
                        // the response's f().b, resuming at label 1.
                        val content = jl(bytes, contentType)
                        val outcome = call.response.f().b(call, content, this)
                        if (outcome === suspended) {
                            return suspended
                        }
                    }
                    1 -> jk.f0(result)
                    else -> {
                        s0.o("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                return unit
            }
        }
    }
}
