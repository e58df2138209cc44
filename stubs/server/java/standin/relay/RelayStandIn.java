// Stand-in for the web mirror's Socket.IO relay server (the app maker's server, which can't be had):
// a plain program speaking Engine.IO 4 over HTTP long-polling (no WebSocket upgrade offered) and
// Socket.IO 5 on the main namespace. It accepts the app's connection and keeps a line for each
// event it gets (the app's "redirect" with its code and the phone's mirror address); it forwards
// nothing, as no browser page joins it here.
//
// Run: java -cp target/test-classes standin.relay.RelayStandIn [port] (default 8898, the app's
// default relay address http://localhost:8898; -Dallcast.relay.url points the app elsewhere).
package standin.relay;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class RelayStandIn {
    private static final String SEPARATOR = "\u001e";
    private static final int PING_INTERVAL = 25000;

    private final HttpServer server;
    private final List<String> log = Collections.synchronizedList(new ArrayList<>());
    // Packets waiting for each session's next poll
    private final Map<String, BlockingQueue<String>> sessions = new ConcurrentHashMap<>();

    public RelayStandIn(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress(port), 0);
        server.createContext("/socket.io/", this::handle);
        server.setExecutor(Executors.newCachedThreadPool(runnable -> {
            Thread thread = new Thread(runnable, "relay");
            thread.setDaemon(true);
            return thread;
        }));
    }

    public void start() {
        server.start();
    }

    public void stop() {
        server.stop(0);
    }

    public int port() {
        return server.getAddress().getPort();
    }

    public List<String> log() {
        synchronized (log) {
            return new ArrayList<>(log);
        }
    }

    private void log(String line) {
        log.add(line);
        System.out.println("RELAY " + line);
    }

    private void handle(HttpExchange exchange) throws IOException {
        String query = String.valueOf(exchange.getRequestURI().getRawQuery());
        Matcher sidMatch = Pattern.compile("(?:^|&)sid=([^&]+)").matcher(query);
        if (!query.contains("transport=polling")) {
            reply(exchange, 400, "{\"code\":0,\"message\":\"Transport unknown\"}");
            return;
        }
        if (!sidMatch.find()) {
            // A new Engine.IO session: the open packet, with no upgrade offered
            String sid = UUID.randomUUID().toString();
            sessions.put(sid, new LinkedBlockingQueue<>());
            log("open " + sid);
            reply(exchange, 200, "0{\"sid\":\"" + sid + "\",\"upgrades\":[],\"pingInterval\":" + PING_INTERVAL
                    + ",\"pingTimeout\":20000,\"maxPayload\":1000000}");
            return;
        }
        String sid = sidMatch.group(1);
        BlockingQueue<String> queue = sessions.get(sid);
        if (queue == null) {
            reply(exchange, 400, "{\"code\":1,\"message\":\"Session ID unknown\"}");
            return;
        }
        if (exchange.getRequestMethod().equals("POST")) {
            String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            for (String packet : body.split(SEPARATOR)) {
                receive(sid, queue, packet);
            }
            reply(exchange, 200, "ok");
            return;
        }
        // A poll: what is waiting, or a ping once the interval has passed
        try {
            String packet = queue.poll(PING_INTERVAL, TimeUnit.MILLISECONDS);
            StringBuilder payload = new StringBuilder(packet == null ? "2" : packet);
            for (String next; (next = queue.poll()) != null; ) {
                payload.append(SEPARATOR).append(next);
            }
            reply(exchange, 200, payload.toString());
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }

    /** One Engine.IO packet from the app: 1 close, 3 pong, 4 a Socket.IO packet (0 connect, 1 disconnect, 2 event). */
    private void receive(String sid, BlockingQueue<String> queue, String packet) {
        if (packet.startsWith("1")) {
            sessions.remove(sid);
            log("close " + sid);
        } else if (packet.startsWith("40")) {
            queue.add("40{\"sid\":\"" + UUID.randomUUID() + "\"}");
            log("connect " + sid);
        } else if (packet.startsWith("41")) {
            log("disconnect " + sid);
        } else if (packet.startsWith("42")) {
            // 42["name",data]
            Matcher event = Pattern.compile("^42\\[\"([^\"]*)\",?(.*)]$", Pattern.DOTALL).matcher(packet);
            log(event.matches() ? "event " + event.group(1) + " " + event.group(2) : "event " + packet.substring(2));
        }
    }

    private static void reply(HttpExchange exchange, int status, String body) throws IOException {
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "text/plain; charset=UTF-8");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    public static void main(String[] args) throws IOException {
        RelayStandIn relay = new RelayStandIn(args.length > 0 ? Integer.parseInt(args[0]) : 8898);
        relay.start();
        System.out.println("RELAY listening on " + relay.port());
    }
}
