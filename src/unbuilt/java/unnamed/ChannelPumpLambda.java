/*
 * Starts one of two coroutines that move bytes between a session's NIO socket channel and a byte
 * sink, picked by the variant fixed at construction. Both branches read the session's socket
 * channel and buffer pool and open a scope on the shared IO dispatcher under a label. Each then
 * builds a loop object and passes it to RuntimeHelpers.startAsync with the session and the sink,
 * returning that call's result.
 */
package unnamed;

import java.nio.channels.SocketChannel;

public final class ChannelPumpLambda extends AbstractLambda implements NoArgFunction {
   public final int variant;
   public final ByteSink channel;
   public final ChannelSession session;

   public ChannelPumpLambda(ChannelSession session, ByteSink channel, int variant) {
      super(0);
      this.variant = variant;
      this.session = session;
      this.channel = channel;
   }

   @Override
   public final Object invoke() {
      int variant = this.variant;
      ChannelSession session = this.session;
      ByteSink channel = this.channel;
      ReadLoop readLoop;
      RunContext context;
      SocketChannel socket;
      BufferPool pool;
      IoScheduler dispatcher;
      WriteLoop writeLoop;
      CoroutineLabel name;
      // Any nonzero variant builds the writer with the "cio-to-nio-writer" label. Only 0 builds
      // the reader with the "cio-from-nio-reader" label.
      if (variant != 0) {
         socket = session.socketChannel;
         pool = session.bufferPool;
         // getClass() on a null reference throws NullPointerException, so a missing socket or pool
         // fails here, before any scope is created.
         socket.getClass();
         pool.getClass();
         dispatcher = DispatcherRegistry.io;
         name = new CoroutineLabel("cio-to-nio-writer");
         dispatcher.getClass();
         context = Exceptions.createScope(dispatcher, name);
         writeLoop = new WriteLoop(session, channel, socket, pool, null);
         context.getClass();
         return RuntimeHelpers.startAsync(session, context, channel, false, writeLoop);
      } else {
         session.getClass();
         pool = session.bufferPool;
         socket = session.socketChannel;
         socket.getClass();
         pool.getClass();
         dispatcher = DispatcherRegistry.io;
         name = new CoroutineLabel("cio-from-nio-reader");
         dispatcher.getClass();
         context = Exceptions.createScope(dispatcher, name);
         readLoop = new ReadLoop(session, channel, socket, pool, null);
         context.getClass();
         return RuntimeHelpers.startAsync(session, context, channel, false, readLoop);
      }
   }
}
