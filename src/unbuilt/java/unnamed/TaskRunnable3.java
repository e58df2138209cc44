/*
 * Packs many small jobs into one Runnable. The kind chosen at construction decides what run does
 * with the two stored objects, and their types depend on that kind. The jobs include notifying a
 * component container after a task, sending, emitting and unsubscribing on WebSocket and socket
 * engines, and sending acks. They also include registering transport configs, a writer thread that
 * drains a byte-buffer queue into a socket and then closes it, and billing timeout and purchase
 * callbacks. Objects of the wrong type for a kind make run fail with ClassCastException.
 */
package unnamed;

import com.google.android.gms.internal.play_billing.zzc;
import com.google.android.gms.internal.play_billing.zzca;
import com.google.android.gms.internal.play_billing.zzjn;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.util.TreeMap;
import java.util.concurrent.Future;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.logging.Level;
import java.util.logging.Logger;

import org.json.JSONArray;

public final class TaskRunnable3 implements Runnable {
   public final int kind;
   public final Object first;
   public final Object second;

   /**
    * The flag is ignored. This overload differs from the other only in argument order, taking
    * second before kind and first.
    */
   public TaskRunnable3(Object second, int kind, Object first, boolean flag) {
      this.kind = kind;
      this.second = second;
      this.first = first;
   }

   public TaskRunnable3(int kind, Object first, Object second) {
      this.kind = kind;
      this.first = first;
      this.second = second;
   }

   /**
    * Looks up the config for the key held in first. Only a config that exists and whose state
    * differs from the default is stored, under the holder's lock. It goes into both configs and
    * handlers under the same keyOf key, which keeps the two maps in step.
    */
   private final void storeTransportEntry() {
      String key = (String)this.first;
      SocketConfig config = ((TransportHolder)this.second).manager.registry.findConfig(key);
      if (config != null && !Checks.areEqual(StateConstants.DEFAULT_STATE, config.state)) {
         synchronized(((TransportHolder)this.second).lock) {
            ((TransportHolder)this.second).configs.put(BigIntegerUtils.keyOf(config), config);
            TransportHolder holder = (TransportHolder)this.second;
            ReportingErrorHandler handler = ConstraintTag.create(holder.sessionId, config, (ConfigValue)((CacheState)holder.cache).configValue, holder);
            ((TransportHolder)this.second).handlers.put(BigIntegerUtils.keyOf(config), handler);
            return;
         }
      }
   }

   /**
    * Closes the client's socket only if one exists. An IOException from close goes to
    * onWebsocketError, with first passed as the source.
    */
   public void closeStream() {
      WebSocketClient client = (WebSocketClient)this.second;

      try {
         if (WebSocketClient.getSocket(client) != null) {
            WebSocketClient.getSocket(client).close();
         }
      } catch (IOException e) {
         client.onWebsocketError((WebSocketClient)this.first, e);
      }
   }

   /**
    * Blocks on the client's outgoing queue and writes each buffer's array from index 0 up to its
    * limit, flushing after every buffer. A buffer with limit 5 sends five bytes. The loop ends
    * only on an interrupt or an IOException, which reaches the caller.
    */
   public void writeLoop() throws IOException {
      WebSocketClient client = (WebSocketClient)this.second;

      while(true) {
         try {
            // Thread.interrupted clears the flag. Returning here, unlike the catch below, leaves
            // any queued buffers unwritten.
            boolean interrupted = Thread.interrupted();
            if (interrupted) {
               return;
            }

            ByteBuffer buffer = (ByteBuffer)WebSocketClient.getQueue(client).queue.take();
            WebSocketClient.getOutputStream(client).write(buffer.array(), 0, buffer.limit());
            WebSocketClient.getOutputStream(client).flush();
         } catch (InterruptedException e) {
            // Flush whatever is still queued before giving up the thread.
            for (ByteBuffer pending : (LinkedBlockingQueue<ByteBuffer>)WebSocketClient.getQueue(client).queue) {
               WebSocketClient.getOutputStream(client).write(pending.array(), 0, pending.limit());
               WebSocketClient.getOutputStream(client).flush();
            }

            // Restores the interrupt status that the thrown exception cleared, so code further up
            // the stack can still see it.
            Thread.currentThread().interrupt();
            return;
         }
      }
   }

   @Override
   public final void run() {
      int kind = this.kind;
      switch(kind) {
      // The container is notified under its lock even if the wrapped task throws.
      case 0:
         try {
            ((Runnable)this.second).run();
         } finally {
            synchronized(((ComponentContainerImpl)this.first).lock) {
               ((ComponentContainerImpl)this.first).notifyDone();
            }
         }
         return;
      // Kinds 1 and 2 send first as a "message" packet, as a String and as a byte array
      // respectively.
      case 1: {
         WebSocketEngine engine = (WebSocketEngine)this.second;
         String text = (String)this.first;
         engine.send(new WebSocketMessage("message", text));
         return;
      }
      case 2: {
         WebSocketEngine engine = (WebSocketEngine)this.second;
         byte[] bytes = (byte[])this.first;
         engine.send(new WebSocketMessage("message", bytes));
         return;
      }
      case 3: {
         EventEmitter engine = (WebSocketEngine)this.first;
         EmitterListener[] listeners = (EmitterListener[])this.second;
         // Only index 0 of the listener array is used, and it is removed from both the upgrade and
         // upgradeError events.
         engine.off("upgrade", listeners[0]);
         engine.off("upgradeError", listeners[0]);
         return;
      }
      case 4: {
         Object[] args = (Object[])this.first;
         int last = args.length - 1;
         AckCallback ack = null;
         // A trailing ack callback is split off from the arguments.
         if (args.length > 0 && args[last] instanceof AckCallback) {
            // For example, args {"a", 2, ack} become {"a", 2} with ack set. Without a trailing ack
            // the args pass on whole and ack stays null.
            Object[] trimmed = new Object[last];

            for(int index = 0; index < last; ++index) {
               trimmed[index] = args[index];
            }

            ack = (AckCallback)args[last];
            args = trimmed;
         }

         SocketIoClient client = (SocketIoClient)this.second;
         // The client, the trimmed args and the ack go to an AckRunnable of kind 5, which runs on
         // the executor thread.
         SingleThreadExecutor.runOnExecutorThread(new AckRunnable(client, 5, args, ack));
         return;
      }
      case 5: {
         Object[] args = (Object[])this.first;
         AckCallback ack = (AckCallback)this.second;
         boolean[] sent = ack.sent;
         // sent[0] lets each ack go out at most once, so a second run with the same callback does
         // nothing.
         if (!sent[0]) {
            sent[0] = true;
            Logger logger = SocketIoClient.logger;
            if (logger.isLoggable(Level.FINE)) {
               Object[] logged = args;
               if (args.length == 0) {
                  logged = null;
               }

               logger.fine(String.format("sending ack %s", logged));
            }

            JSONArray array = new JSONArray();

            for(int index = 0; index < args.length; ++index) {
               array.put(args[index]);
            }

            // Packet type 3 carries the JSON array of arguments and is tagged with the ack's id.
            EnginePacket packet = new EnginePacket(3, array);
            packet.id = ack.id;
            ack.socket.send(packet);
         }

         return;
      }
      case 6:
         this.storeTransportEntry();
         return;
      case 7:
         ((PollingTask)this.first).cancelled = true;
         ((TransportRegistry)this.second).transports.remove((PollingTask)this.first);
         return;
      case 8: {
         PollingTransport transport = (PollingTransport)this.second;
         // Messages are sent only while readyState is 2. Otherwise they are dropped and a log line
         // is written.
         if (transport.readyState == 2) {
            transport.send((WebSocketMessage[])this.first);
            return;
         }

         TransportLogger.log("Transport not open");
         return;
      }
      case 9: {
         WebSocketTransport transport = (WebSocketTransport)((TransportOwner)this.second).transport;
         TreeMap headers = (TreeMap)this.first;
         transport.emit("responseHeaders", headers);
         // Headers are emitted first. readyState and writable are then set before "open" is
         // emitted, so open listeners see a writable transport.
         transport.readyState = 2;
         transport.writable = true;
         transport.emit("open");
         return;
      }
      case 10: {
         EventEmitter transport = (WebSocketTransport)((TransportOwner)this.second).transport;
         transport.emit("packet", PacketDecoder.decode((String)this.first));
         return;
      }
      case 11: {
         EventEmitter transport = (WebSocketTransport)((TransportOwner)this.second).transport;
         // A binary frame is copied into a byte array and emitted as a "message" packet, while
         // kind 10 decodes text frames through PacketDecoder.
         byte[] bytes = ((ByteStringRef)this.first).toByteArray();
         transport.emit("packet", new WebSocketMessage("message", bytes));
         return;
      }
      case 12: {
         EventEmitter transport = (WebSocketTransport)((TransportOwner)this.second).transport;
         // The cause is wrapped in a TransportException before "error" is emitted.
         transport.emit("error", new TransportException("websocket error", (Exception)this.first));
         return;
      }
      case 13: {
         // Writer thread: drains the outgoing queue, then closes the socket.
         Thread current = Thread.currentThread();
         StringBuilder threadName = new StringBuilder();
         threadName.append("WebSocketWriteThread-");
         // Thread 12, for example, is renamed WebSocketWriteThread-12.
         threadName.append(Thread.currentThread().getId());
         current.setName(threadName.toString());

         try {
            this.writeLoop();
         } catch (IOException e) {
            WebSocketClient.handleWriteError((WebSocketClient)this.second, e);
         } finally {
            // Because closeStream runs in finally, the socket is closed after a normal return,
            // after an interrupt and after a write error.
            this.closeStream();
         }

         return;
      }
      case 14: {
         BillingClientImpl client = (BillingClientImpl)this.first;
         TypedWrapper callback = (TypedWrapper)this.second;
         zzjn reason = zzjn.EXECUTE_ASYNC_TIMEOUT;
         PurchaseResult result = BillingConstants.DEFAULT_RESULT;
         // Reports event 9 with the default result and the async-timeout reason, then completes
         // the callback with that same default result.
         client.reportEvent(9, result, reason);
         callback.complete(result, zzca.zzk());
         return;
      }
      case 15: {
         BillingClientImpl client = (BillingClientImpl)this.first;
         PurchaseResult result = (PurchaseResult)this.second;
         BillingClientLifecycle listener = (BillingClientLifecycle)client.holder.listener;
         // The listener gets the result and null as its second argument. Without a listener only a
         // log line is written.
         if (listener != null) {
            listener.onPurchasesUpdated(result, null);
            return;
         }

         zzc.zzo("BillingClient", "No valid listener is set in BroadcastManager");
         return;
      }
      case 16: {
         Future task = (Future)this.first;
         // Only a future that is still running is cancelled with interruption, and only then does
         // the optional timeout callback run. A future that is already finished or cancelled is
         // left alone.
         if (!task.isDone() && !task.isCancelled()) {
            Runnable onTimeout = (Runnable)this.second;
            task.cancel(true);
            zzc.zzo("BillingClient", "Async task is taking too long, cancel it!");
            if (onTimeout != null) {
               onTimeout.run();
            }
         }

         return;
      }
      default: {
         // Every other kind, from 17 upward or negative, reports event 7 and hands the callback
         // the default result together with a BillingResponse built with code 17.
         BillingClientImpl client = (BillingClientImpl)this.first;
         DispatchCallback callback = (DispatchCallback)this.second;
         zzjn reason = zzjn.EXECUTE_ASYNC_TIMEOUT;
         PurchaseResult result = BillingConstants.DEFAULT_RESULT;
         client.reportEvent(7, result, reason);
         callback.onPriceLoaded(result, new BillingResponse(17, zzca.zzk(), zzca.zzk()));
         return;
      }
      }
   }
}
