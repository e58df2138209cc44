// Part of the TV stand-in (a device, not rebuilt): the Samsung TV's remote-control port (8001 on a
// real TV). It answers HTTP GET / and /api/v2/ with the TV's information, and the remote-control
// WebSocket /api/v2/channels/samsung.remote.control?name=<app name in Base64>[&token=<token>]. It
// asks its user like a TV: a connection without a token it issued is allowed after a short delay
// and answered {"event":"ms.channel.connect","data":{"token":...}} with a new token; one with a
// token it issued is answered at once. It logs each step through TvStandIn.
package standin.tv;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.Random;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

final class SamsungRemoteStandIn extends SocketHttpServer {
    private static final long ALLOW_DELAY_MS = 2000;

    private final Set<String> tokens = ConcurrentHashMap.newKeySet();
    private final Random random = new Random();

    SamsungRemoteStandIn(TvStandIn tv, int port) throws IOException {
        super(tv, "samsung", port);
    }

    @Override
    void handle(Request request) throws IOException {
        if (!request.path.equals("/api/v2/channels/samsung.remote.control") || !isWebSocket(request)) {
            tv.log("samsung " + request.method + " " + request.target);
            if (request.path.equals("/") || request.path.equals("/api/v2/")) {
                reply(request, "200 OK", "application/json", "{\"name\":\"" + TvStandIn.SAMSUNG_NAME + "\",\"type\":\"Samsung SmartTV\","
                        + "\"uri\":\"http://" + tv.host() + ":" + port() + "/api/v2/\"}");
            } else {
                reply(request, "404 Not Found", "text/plain", "not found");
            }
            return;
        }
        String name = new String(Base64.getDecoder().decode(request.query.getOrDefault("name", "")), StandardCharsets.UTF_8);
        String token = request.query.get("token");
        acceptWebSocket(request);
        tv.log("samsung remote control opened by " + name + (token == null ? " without a token" : " with token " + token));
        if (token == null || !tokens.contains(token)) {
            tv.log("samsung asks its user to allow " + name);
            try {
                Thread.sleep(ALLOW_DELAY_MS);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return;
            }
            token = String.valueOf(10000000 + random.nextInt(90000000));
            tokens.add(token);
            tv.log("samsung user allowed " + name + ": new token " + token);
        }
        sendText(request, "{\"event\":\"ms.channel.connect\",\"data\":{\"token\":\"" + token + "\"}}");
        readMessages(request, text -> tv.log("samsung remote control message " + text));
        tv.log("samsung remote control closed");
    }
}
