package unnamed

object HttpResponses {
    @JvmField
    val BAD_REQUEST_RESPONSE: Packet = run {
        // The status line and the single header are each ended with CR LF (13, 10), and one more
        // CR LF ends the header block. Byte 32 is the space between status-line fields.
        val response = PacketBuilder()
        val statusValue = StatusCode.badRequest.value
        TextWriter.writeText(response, "HTTP/1.0")
        response.writeByte(32)
        TextWriter.writeText(response, statusValue.toString())
        response.writeByte(32)
        TextWriter.writeText(response, "Bad Request")
        response.writeByte(13)
        response.writeByte(10)
        response.append("Connection")
        response.append(": ")
        response.append("close")
        response.writeByte(13)
        response.writeByte(10)
        response.writeByte(13)
        response.writeByte(10)
        response.build()
    }

    /**
     * Takes channels from [encoderJob] until it yields none and copies each into the channel of [handlerJob].
     * A failed copy cancels the source channel when it can be cancelled.
     */
    @JvmStatic
    suspend fun processRequest(
        request: ChannelSource,
        encoderJob: ChannelQueue,
        handlerJob: ChannelHolder,
        ) {
        val encoder = ChannelTask(request, null, 15)
        while (true) {
            val source = encoderJob.next(encoder) ?: return
            try {
                val destination = handlerJob.channel as ByteChannelImpl
                // A channel must not be copied into itself.
                require(destination !== source)
                if (source is ByteChannelImpl) {
                    destination.transferFrom(source)
                } else {
                    ChannelTransfer.copy(source, destination)
                }
                (handlerJob.channel as ByteChannelImpl).commit(1)
            } catch (e: Throwable) {
                // Failures are swallowed so the loop keeps taking sources. Only cancellable
                // sources are cancelled with the cause.
                if (source is CancellableChannel) {
                    (source as ByteChannelImpl).cancel(e)
                }
            }
        }
    }

    /**
     * Checks whether an error with a given [errorCode] should be retried or not according to
     * [exceptionState].
     */
    @JvmStatic
    fun isRetryable(exceptionState: FailureState, errorCode: ErrorCodeInfo?): Boolean = when {
        // With no error code, only TERMINAL failures are not retried. A code's fatal flag wins
        // over its retryable flag.
        errorCode == null && exceptionState == FailureState.TRANSIENT -> true
        errorCode == null -> exceptionState != FailureState.TERMINAL
        errorCode.fatal -> false
        errorCode.retryable -> true
        else -> false
    }

    /**
     * Writes the bad request response to [req] unless a job is already attached, then closes [req].
     */
    @JvmStatic
    suspend fun sendAndClose(req: OutputTarget) {
        val responseChannel = ByteChannelImpl(false)
        if (req.attach(responseChannel) !is AttachedJob) {
            // The shared packet is copied so that writing it does not consume BAD_REQUEST_RESPONSE
            // for later calls.
            responseChannel.writePacket(BAD_REQUEST_RESPONSE.copy())
            CompatHelpers.closeChannel(responseChannel)
        }
        // req is closed whether or not the response was written.
        req.close(null)
    }

    @JvmStatic
    fun launchRequest(
        parentCoroutine: TaskScope,
        encoderJob: ChannelHolder,
        encoder: ChannelQueue,
        handlerJob: RequestHandler,
        ): LaunchedJob {
        return CoroutineLauncher.launch(
            parentCoroutine,
            ContextHolder.context,
            null,
            HandlerBlock(encoderJob, encoder, handlerJob, null),
            2,
            )
    }
}
