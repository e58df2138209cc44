/*
 * Runs one of seventeen suspend bodies picked by kind, as a state machine driven by label. create
 * builds a fresh block of the same kind around a new completion, invoke builds one and runs it
 * from the start, and invokeSuspend carries out the body, setting label to 1 before each call that
 * may suspend so a resume with that call's result enters the label 1 branch. Most kinds make one
 * call on target and return its result or unit; kinds 11 to 13 use RokuManager to fetch channels,
 * request the channel install and launch the channel, and kinds 11 and 13 log analytics events.
 */
package unnamed

import android.os.Bundle
import androidx.work.impl.workers.ConstraintTrackingWorker
import solmenia.app.allcast.model.RokuChannel
import solmenia.app.allcast.services.AppService
import java.util.regex.Pattern

/**
 * Suspend block whose body is selected by [kind]; [target] is the object that body works on.
 */
class CoroutineBlock(
    @JvmField val target: Any?,
    completion: i30?,
    @JvmField val kind: Int
) : t73(2, completion), tx0 {

    /** Current step of the state machine in [invokeSuspend]. */
    @JvmField
    var label: Int = 0

    /**
     * Casts target to the type its kind expects and pairs it with completion, ignoring value; a
     * wrong type throws ClassCastException before any body runs. Every kind outside 0 to 15 is
     * rebuilt as kind 16, so for those the else branches below run with target read as a
     * QueuedJob.
     */
    override fun create(value: Any?, completion: i30): i30 {
        return when (kind) {
            0 -> CoroutineBlock(target as PendingStep, completion, 0)
            1 -> CoroutineBlock(target as ConstraintTrackingWorker, completion, 1)
            2 -> CoroutineBlock(target as DeferredAction, completion, 2)
            3 -> CoroutineBlock(target as rx0, completion, 3)
            4 -> CoroutineBlock(target as OperatorFlow, completion, 4)
            5 -> CoroutineBlock(target as StreamHost, completion, 5)
            6 -> CoroutineBlock(target as oc1, completion, 6)
            7 -> CoroutineBlock(target as AsyncOperation, completion, 7)
            8 -> CoroutineBlock(target as StateListener, completion, 8)
            9 -> CoroutineBlock(target as ClientWrapper, completion, 9)
            10 -> CoroutineBlock(target as SourceHolder, completion, 10)
            11 -> CoroutineBlock(target as CallbackHolder, completion, 11)
            12 -> CoroutineBlock(target as ResultCallback, completion, 12)
            13 -> CoroutineBlock(target as Map<*, *>, completion, 13)
            14 -> CoroutineBlock(target as kx, completion, 14)
            15 -> CoroutineBlock(target as ys, completion, 15)
            else -> CoroutineBlock(target as QueuedJob, completion, 16)
        }
    }

    /**
     * p1 must be a k40 and p2 an i30; p1 goes in as create's unused value and p2 becomes the new
     * block's completion. The work runs on the fresh copy from label 0, so this instance's own
     * label is left untouched.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        val unit: Any = nh3.a
        return when (kind) {
            // Kind 8 drops whatever the body returns and reports the suspended marker instead.
            8 -> {
                // Collecting the state flow never completes normally
                (create(p1 as k40, p2 as i30) as CoroutineBlock).invokeSuspend(unit)
                l40.COROUTINE_SUSPENDED
            }
            else -> (create(p1 as k40, p2 as i30) as CoroutineBlock).invokeSuspend(unit)
        }
    }

    /**
     * Each kind reads label: 0 means a first entry, 1 means a resume whose result is the value the
     * awaited call produced, and any other value throws RESUME_ERROR. Every branch hands result to
     * jk.f0 before using it. Kinds that end in return unit give unit both when the awaited call
     * completes at once and after a resume.
     */
    override fun invokeSuspend(result: Any?): Any? {
        val unit: Any = nh3.a
        val suspended: Any = l40.COROUTINE_SUSPENDED
        when (kind) {
            0 -> {
                when (label) {
                    0 -> {
                        jk.f0(result)
                        val step = target as PendingStep
                        label = 1
                        // Label is already 1 here, so if perform completes without suspending,
                        // control falls through to the same return unit that a later resume
                        // reaches.
                        if (step.perform(this) === suspended) {
                            return suspended
                        }
                    }
                    1 -> jk.f0(result)
                    else -> throw IllegalStateException(RESUME_ERROR)
                }
                return unit
            }
            1 -> {
                when (label) {
                    0 -> {
                        jk.f0(result)
                        val worker = target as ConstraintTrackingWorker
                        label = 1
                        // The call's return value goes straight to the caller, suspended marker
                        // included; after a resume the label 1 branch returns the delivered
                        // result, so both paths give the same value. Kinds 2, 3, 9, 10 and 14
                        // follow this same pattern.
                        return ConstraintTrackingWorker.c(worker, this)
                    }
                    1 -> {
                        jk.f0(result)
                        return result
                    }
                    else -> throw IllegalStateException(RESUME_ERROR)
                }
            }
            2 -> {
                when (label) {
                    0 -> {
                        jk.f0(result)
                        val action = target as DeferredAction
                        label = 1
                        return action.invoke(this)
                    }
                    1 -> {
                        jk.f0(result)
                        return result
                    }
                    else -> throw IllegalStateException(RESUME_ERROR)
                }
            }
            3 -> {
                when (label) {
                    0 -> {
                        jk.f0(result)
                        val function = target as rx0
                        label = 1
                        return function.invoke(this)
                    }
                    1 -> {
                        jk.f0(result)
                        return result
                    }
                    else -> throw IllegalStateException(RESUME_ERROR)
                }
            }
            4 -> {
                when (label) {
                    0 -> {
                        jk.f0(result)
                        val flow = target as OperatorFlow
                        label = 1
                        if (bi2.g(flow, this) === suspended) {
                            return suspended
                        }
                    }
                    1 -> jk.f0(result)
                    else -> throw IllegalStateException(RESUME_ERROR)
                }
                return unit
            }
            5 -> {
                when (label) {
                    0 -> {
                        jk.f0(result)
                        val state = (target as StreamHost).state as StreamPageState
                        // Kind 5 sets label but makes no call that can suspend, so it always runs
                        // to return unit in one pass.
                        label = 1
                        state.streamAddress = "stream.mjpeg"
                        state.contentType = a63.Z(5, "stream.mjpeg") + "jpeg"
                        val address = state.streamAddress
                        val template = state.template
                        val pattern = Pattern.compile("BACKGROUND_COLOR")
                        // Formatting 0 as six uppercase hex digits gives #000000, so the page
                        // background becomes black.
                        val color = String.format("#%06X", 0)
                        // Only the first BACKGROUND_COLOR in the template is replaced, while every
                        // SCREEN_STREAM_ADDRESS is replaced below; both patterns hold no regex
                        // metacharacters, so they match literally.
                        val withColor = pattern.matcher(template).replaceFirst(color)
                        val addressPattern = Pattern.compile("SCREEN_STREAM_ADDRESS")
                        // Replacement strings are scanned for $ and backslash group references,
                        // and neither #000000 nor stream.mjpeg holds one. Example: a template with
                        // bgcolor=BACKGROUND_COLOR and src=SCREEN_STREAM_ADDRESS becomes
                        // bgcolor=#000000 and src=stream.mjpeg.
                        state.page = addressPattern.matcher(withColor).replaceAll(address)
                    }
                    1 -> jk.f0(result)
                    else -> throw IllegalStateException(RESUME_ERROR)
                }
                return unit
            }
            6 -> {
                when (label) {
                    0 -> {
                        jk.f0(result)
                        val job: uc1 = target as oc1
                        label = 1
                        if (job.W(this) === suspended) {
                            return suspended
                        }
                    }
                    1 -> jk.f0(result)
                    else -> throw IllegalStateException(RESUME_ERROR)
                }
                return unit
            }
            7 -> {
                when (label) {
                    0 -> {
                        jk.f0(result)
                        val operation = target as AsyncOperation
                        label = 1
                        if (operation.execute(this) === suspended) {
                            return suspended
                        }
                    }
                    1 -> jk.f0(result)
                    else -> throw IllegalStateException(RESUME_ERROR)
                }
                return unit
            }
            8 -> {
                when (label) {
                    0 -> {
                        jk.f0(result)
                        val stateFlow = AppService.stateFlow
                        // The listener is wrapped in a StateCollector built with 1 and handed,
                        // with this block as continuation, to stateFlow.a.a.
                        val collector = StateCollector(target as StateListener, 1)
                        label = 1
                        stateFlow.a.a(collector, this)
                        // The return of that call is ignored and the suspended marker is returned
                        // every time, so this block only continues when something resumes it at
                        // label 1.
                        return suspended
                    }
                    1 -> {
                        jk.f0(result)
                        // Resuming kind 8 never yields a value: it throws qx(5).
                        throw qx(5)
                    }
                    else -> throw IllegalStateException(RESUME_ERROR)
                }
            }
            9 -> {
                when (label) {
                    0 -> {
                        jk.f0(result)
                        val client = (target as ClientWrapper).client
                        label = 1
                        return client.call(this)
                    }
                    1 -> {
                        jk.f0(result)
                        return result
                    }
                    else -> throw IllegalStateException(RESUME_ERROR)
                }
            }
            10 -> {
                when (label) {
                    0 -> {
                        jk.f0(result)
                        val channel = (target as SourceHolder).channel
                        label = 1
                        return channel.request(Long.MAX_VALUE, this)
                    }
                    1 -> {
                        jk.f0(result)
                        return result
                    }
                    else -> throw IllegalStateException(RESUME_ERROR)
                }
            }
            11 -> {
                // The callback is cast before the try, so a target of the wrong shape throws here
                // without logging anything or calling back false.
                val callback = (target as CallbackHolder).callback as rx0
                if (label == 0) {
                    jk.f0(result)
                } else if (label != 1) {
                    throw IllegalStateException(RESUME_ERROR)
                }
                try {
                    var channels: List<RokuChannel>?
                    if (label == 1) {
                        jk.f0(result)
                        // A resume delivers the fetched list as result; label 1 is only ever set
                        // when a client existed.
                        channels = result as List<RokuChannel>?
                    } else {
                        // With no client the fetch is skipped and channels stays null, which
                        // becomes al0.a below.
                        val client = RokuManager.client
                        if (client == null) {
                            channels = null
                        } else {
                            label = 1
                            // The fetch is a RokuClientCall of kind 2 on the client, handed to
                            // yi3.O with gc0.c and this block; label is set to 1 first so a
                            // suspended fetch resumes in the branch above.
                            val fetched = yi3.O(gc0.c, RokuClientCall(client, null, 2), this)
                            if (fetched === suspended) {
                                return suspended
                            }
                            channels = fetched as List<RokuChannel>?
                        }
                    }
                    if (channels == null) {
                        channels = al0.a as List<RokuChannel>
                    }
                    // The list is stored before the id check, even when it is empty.
                    RokuManager.channels = channels
                    val bundle = Bundle()
                    // Names are cut to 40 characters before logging; this one has 31, so it passes
                    // whole.
                    val eventName = "zz_roku_fetch_channel_succeeded".take(40)
                    AnalyticsProvider.instance().firebaseAnalytics.logEvent(eventName, bundle)
                    // A list that is also an xq2 counts as no list, which leads to false below.
                    if ((channels as Any?) is xq2) {
                        channels = null
                    }
                    // Example: ids 12, 734963 and 40 report true at the second and stop; an empty
                    // list, or one lacking 734963, reports false.
                    if (channels != null && channels.isNotEmpty()) {
                        // Reports whether channel 734963 is among the fetched channels
                        for (channel in channels) {
                            if (channel.id == "734963") {
                                callback.invoke(true)
                                return unit
                            }
                        }
                        callback.invoke(false)
                        return unit
                    }
                    callback.invoke(false)
                    return unit
                } catch (e: Exception) {
                    e.printStackTrace()
                    val bundle = Bundle()
                    val eventName = "zz_roku_fetch_channel_failed".take(40)
                    AnalyticsProvider.instance().firebaseAnalytics.logEvent(eventName, bundle)
                    xq2(e)
                    callback.invoke(false)
                    return unit
                }
            }
            12 -> {
                // target must be a ResultCallback; this cast sits outside every try.
                val onResult = target as ResultCallback
                when (label) {
                    0 -> {
                        jk.f0(result)
                        try {
                            val client = RokuManager.client
                            // With no client nothing is sent and label stays 0, yet control falls
                            // through and reports true.
                            if (client != null) {
                                label = 1
                                // The outcome of the kind 0 RokuClientCall is only checked for
                                // suspension; any other value still leads to true.
                                val outcome = yi3.O(gc0.c, RokuClientCall(client, null, 0), this)
                                if (outcome === suspended) {
                                    return suspended
                                }
                            }
                        } catch (e: Exception) {
                            e.printStackTrace()
                            onResult.invoke(false)
                            return unit
                        }
                    }
                    1 -> {
                        try {
                            // An exception raised while taking the resumed result reports false
                            // instead of true.
                            jk.f0(result)
                        } catch (e: Exception) {
                            e.printStackTrace()
                            onResult.invoke(false)
                            return unit
                        }
                    }
                    else -> throw IllegalStateException(RESUME_ERROR)
                }
                // Reporting true sits in its own try, so a throw from onResult calls it again with
                // false.
                try {
                    onResult.invoke(true)
                    return unit
                } catch (e: Exception) {
                    e.printStackTrace()
                    onResult.invoke(false)
                    return unit
                }
            }
            13 -> {
                // error is reached only when the launch attempt threw; success, or having no
                // client, returns unit before it.
                val error: Exception = when (label) {
                    0 -> {
                        jk.f0(result)
                        try {
                            val client = RokuManager.client
                            if (client != null) {
                                val params = target as Map<*, *>
                                label = 1
                                // The launch is a PairedCall of kind 24 built from the client and
                                // the params map in target, run through yi3.O with gc0.c.
                                val sent = yi3.O(gc0.c, PairedCall(client, params, null, 24), this)
                                if (sent === suspended) {
                                    return suspended
                                }
                            }
                            return unit
                        } catch (e: Exception) {
                            e
                        }
                    }
                    1 -> try {
                        // An exception while taking the resumed result also leads to the install
                        // fallback below.
                        jk.f0(result)
                        return unit
                    } catch (e: Exception) {
                        e
                    }
                    else -> throw IllegalStateException(RESUME_ERROR)
                }
                error.printStackTrace()
                // Failed: send the install request over the open connection, or launch kind 12 otherwise
                val onInstalled = ResultCallback(2)
                val connection = RokuManager.connection
                if (connection != null && connection.isConnected) {
                    connection.resultCallback = onInstalled
                    // Both request-id and param-channel-id carry 734963, the id kind 11 looks for;
                    // b63.G receives the raw indented JSON text.
                    val request = b63.G("\n            {\n                \"request\": \"install\",\n                \"request-id\": \"734963\",\n                \"param-channel-id\": \"734963\"\n            }\n        ")
                    // A null socket skips the send, yet the install event below is still logged.
                    val socket = connection.socket as RokuSocket?
                    if (socket != null) {
                        socket.send(request)
                    }
                } else {
                    // The fallback is a kind 12 block holding onInstalled with no completion,
                    // passed to yi3.F; this block then logs and returns unit without using its
                    // result.
                    yi3.F(m01.b(im1.a), null, null, CoroutineBlock(onInstalled, null, 12), 3)
                }
                val bundle = Bundle()
                // zz_send_install_app has 19 characters, so the 40-character cut leaves it whole.
                val eventName = "zz_send_install_app".take(40)
                AnalyticsProvider.instance().firebaseAnalytics.logEvent(eventName, bundle)
                return unit
            }
            14 -> {
                when (label) {
                    0 -> {
                        jk.f0(result)
                        val job: uc1 = target as kx
                        label = 1
                        return job.p(this)
                    }
                    1 -> {
                        jk.f0(result)
                        return result
                    }
                    else -> throw IllegalStateException(RESUME_ERROR)
                }
            }
            15 -> {
                val received: Any?
                when (label) {
                    0 -> {
                        jk.f0(result)
                        val channel = target as ys
                        label = 1
                        // On first entry the value comes straight from e; on resume it is field a
                        // of the nt result, and either way it is passed to nt.a before returning.
                        received = channel.e(this)
                        if (received === suspended) {
                            return suspended
                        }
                    }
                    1 -> {
                        jk.f0(result)
                        received = (result as nt).a
                    }
                    else -> throw IllegalStateException(RESUME_ERROR)
                }
                return nt.a(received)
            }
            else -> {
                when (label) {
                    0 -> {
                        jk.f0(result)
                        // Reached by kind 16 and, through create, by any kind outside 0 to 15.
                        val job = target as QueuedJob
                        label = 1
                        if (job.process(this) === suspended) {
                            return suspended
                        }
                    }
                    1 -> jk.f0(result)
                    else -> throw IllegalStateException(RESUME_ERROR)
                }
                return unit
            }
        }
    }

    private companion object {
        /**
         * Thrown by each kind when label holds a value none of its branches expects.
         */
        const val RESUME_ERROR = "call to 'resume' before 'invoke' with coroutine"
    }
}
