package unnamed

import java.io.Closeable
import java.nio.ByteBuffer
import java.nio.channels.WritableByteChannel

/**
 * Writes every buffer offered by the session to [nioChannel], waiting on [selector]
 * whenever the channel accepts no bytes.
 */
class ChannelWriteCoroutine(
    val owner: ot,
    val options: vm,
    val nioChannel: WritableByteChannel,
    val selectable: yw2,
    val selector: m4,
    completion: i30?,
) : t73(2, completion), tx0 {
    /**
     * This field and the ones down to heldSelector keep locals alive across a suspension, and what
     * each held slot stores depends on the label: at label 2 heldObject is the channel,
     * heldCloseable the selectable and heldResource the selector, while label 3 shifts these one
     * slot along and puts a guard in heldObject.
     */
    var buffer: ByteBuffer? = null
    var written: mn2? = null
    var heldObject: Any? = null
    var heldCloseable: Closeable? = null
    var heldResource: Closeable? = null
    var heldSelector: m4? = null
    /**
     * Resume point: 0 starts fresh, 1 waits on the session's b, 2 waits for write readiness and 3
     * resumes a guarded write loop; any other value ends with s0.o and null.
     */
    var label = 0
    var session: Any? = null

    /**
     * Builds a fresh instance with the same channel, selectable and selector and records value as
     * its session, so each run keeps its own state and starts at label 0.
     */
    override fun create(value: Any?, completion: i30): i30 {
        val lambda = ChannelWriteCoroutine(owner, options, nioChannel, selectable, selector, completion)
        lambda.session = value
        return lambda
    }

    override fun invoke(first: Any?, second: Any?): Any? {
        // The first argument becomes the session, and the run starts at label 0 with nh3.a as its
        // initial result.
        return (create(first as fl1, second as i30) as ChannelWriteCoroutine).invokeSuspend(nh3.a)
    }

    override fun invokeSuspend(result: Any?): Any? {
        var outcome = result
        val suspended: Any = l40.COROUTINE_SUSPENDED
        var written: mn2? = null
        var buffer: ByteBuffer? = null
        var session: fl1? = null
        var pendingSelector: m4? = null
        var pendingSelectable: yw2? = null
        var pendingChannel: WritableByteChannel? = null
        var pendingWritten: mn2? = null
        var pendingBuffer: ByteBuffer? = null
        var pendingSession: fl1? = null
        // step mirrors the label being resumed, so the loop below re-enters at the block that was
        // suspended: 0 fetches a buffer, 1 checks b's answer, 2 decides whether to retry a write
        // and 3 reports a finished write.
        var step: Int
        when (label) {
            0 -> {
                jk.f0(outcome)
                session = this.session as fl1
                step = 0
            }
            1 -> {
                // At label 1 the resumed outcome is the value b produced, and step 1 reads it as a
                // Boolean.
                session = this.session as fl1
                jk.f0(outcome)
                step = 1
            }
            2 -> {
                // Restores what was parked before the selector wait at label 2, reversing the
                // stores made just before that suspension below.
                pendingSelector = heldResource as m4
                pendingSelectable = heldCloseable as yw2
                pendingChannel = heldObject as WritableByteChannel
                pendingWritten = this.written
                pendingBuffer = this.buffer
                pendingSession = this.session as fl1
                jk.f0(outcome)
                step = 2
            }
            3 -> {
                val resumeSelector = heldSelector!!
                val resumeSelectable = heldResource as yw2
                val resumeChannel = heldCloseable as WritableByteChannel
                val guard = heldObject as sb3
                val resumeWritten = this.written!!
                val resumeBuffer = this.buffer!!
                val resumeSession = this.session as fl1
                try {
                    jk.f0(outcome)
                    // Keeps writing until the buffer is empty or a write accepts bytes, suspending
                    // again at label 3 with the same slots whenever zero bytes go through.
                    while (resumeBuffer.hasRemaining() && resumeWritten.a == 0) {
                        resumeWritten.a = resumeChannel.write(resumeBuffer)
                        if (resumeWritten.a == 0) {
                            val interest = xw2.WRITE
                            resumeSelectable.X(interest, true)
                            this.session = resumeSession
                            this.buffer = resumeBuffer
                            this.written = resumeWritten
                            heldObject = guard
                            heldCloseable = resumeChannel
                            heldResource = resumeSelectable
                            heldSelector = resumeSelector
                            label = 3
                            if (resumeSelector.I(resumeSelectable, interest, this) === suspended) {
                                return suspended
                            }
                        }
                    }
                } catch (e: Throwable) {
                    // guard.a() runs on both the throwing and the normal exit but not when
                    // suspending, since the guard stays parked in heldObject for the next resume.
                    guard.a()
                    throw e
                }
                guard.a()
                written = resumeWritten
                buffer = resumeBuffer
                session = resumeSession
                step = 3
            }
            else -> {
                s0.o("call to 'resume' before 'invoke' with coroutine")
                return null
            }
        }
        while (true) {
            // Set when the previous write returned nothing and has to be repeated.
            var retryWrite = false
            when (step) {
                0 -> {
                    // a(0, 1) hands back the next buffer, or null when none is ready.
                    buffer = session!!.a(0, 1)
                    if (buffer == null) {
                        // Clears every other slot so nothing from an earlier write stays
                        // referenced while waiting on b.
                        this.session = session
                        this.buffer = null
                        this.written = null
                        heldObject = null
                        heldCloseable = null
                        heldResource = null
                        heldSelector = null
                        label = 1
                        // If b answers without suspending, its value goes straight to step 1.
                        outcome = session.b(1, this)
                        if (outcome === suspended) {
                            return suspended
                        }
                        step = 1
                        continue
                    }
                }
                1 -> {
                    // true means more data may come, so fetch again; false ends the run with null.
                    if (outcome as Boolean) {
                        step = 0
                        continue
                    }
                    return null
                }
                2 -> {
                    // Decides what follows a write. For a 4096-byte buffer, a result of 0 leaves
                    // all 4096 bytes and retries the same write. A result of 1500 moves to step 3,
                    // which reports 1500 through c before the remaining 2596 bytes are written.
                    if (pendingBuffer!!.hasRemaining() && pendingWritten!!.a == 0) {
                        retryWrite = true
                    } else {
                        buffer = pendingBuffer
                        session = pendingSession
                        written = pendingWritten
                        step = 3
                        continue
                    }
                }
                else -> session!!.c(written!!.a)
            }
            if (!retryWrite) {
                // A drained buffer returns to step 0 for the next one; otherwise the current
                // locals are copied into the pending set used by the write below.
                if (!buffer!!.hasRemaining()) {
                    step = 0
                    continue
                }
                // A new mn2 per pass holds the count of this write.
                pendingWritten = mn2()
                pendingChannel = nioChannel
                pendingSelectable = selectable
                pendingSelector = selector
                pendingSession = session
                pendingBuffer = buffer
            }
            pendingWritten!!.a = pendingChannel!!.write(pendingBuffer)
            // The channel took nothing, so WRITE interest is turned on and all pending values are
            // parked before waiting on the selector.
            if (pendingWritten.a == 0) {
                val interest = xw2.WRITE
                pendingSelectable!!.X(interest, true)
                this.session = pendingSession
                this.buffer = pendingBuffer
                this.written = pendingWritten
                heldObject = pendingChannel
                heldCloseable = pendingSelectable
                heldResource = pendingSelector
                heldSelector = null
                label = 2
                if (pendingSelector!!.I(pendingSelectable, interest, this) === suspended) {
                    return suspended
                }
            }
            step = 2
        }
    }
}
