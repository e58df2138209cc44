// Stand-in for a TV on the local network (a device, not rebuilt): a plain program that answers
// SSDP M-SEARCH on a UDP port, and runs three devices on this machine: a DLNA media renderer
// (device description, AVTransport and RenderingControl over SOAP; it keeps play state, position
// and volume and fetches each media URL it is told to play), a Roku (RokuStandIn, its external
// control protocol on its own port) and a Samsung TV (a second such renderer, with
// SamsungRemoteStandIn on its remote-control port). It prints and keeps a line for each request.
//
// Run: java -cp target/test-classes standin.tv.TvStandIn [ssdpPort] [rendererPort] [rokuPort] [host] [samsungPort]
// (defaults 1901 8200 8060 127.0.0.1 8001; host is the address put in LOCATION), then point the app
// at it with -Dconnectsdk.ssdp.address=127.0.0.1:1901.
package standin.tv;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.HttpURLConnection;
import java.net.InetSocketAddress;
import java.net.URL;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.CRC32;

public final class TvStandIn {
    static final String RENDERER_NAME = "Stand-in TV";
    static final String SAMSUNG_NAME = "Stand-in Samsung TV";
    private static final String RENDERER_TYPE = "urn:schemas-upnp-org:device:MediaRenderer:1";
    private static final String AV_TRANSPORT = "urn:schemas-upnp-org:service:AVTransport:1";
    private static final String RENDERING_CONTROL = "urn:schemas-upnp-org:service:RenderingControl:1";
    private static final int FETCH_LIMIT = 1 << 20;

    private final String host;
    private final List<String> log = Collections.synchronizedList(new ArrayList<>());
    private final DatagramSocket ssdp;
    private final Renderer renderer;
    private final RokuStandIn roku;
    private final Renderer samsung;
    private final SamsungRemoteStandIn samsungRemote;

    /** Binds the ports (0 picks a free one; the Samsung TV's renderer always takes one); start() begins answering. */
    public TvStandIn(String host, int ssdpPort, int rendererPort, int rokuPort, int samsungPort) throws IOException {
        this.host = host;
        ssdp = new DatagramSocket(ssdpPort);
        renderer = new Renderer("renderer", RENDERER_NAME, "Stand-in", "uuid:standin-tv-renderer", rendererPort);
        roku = new RokuStandIn(this, rokuPort);
        samsung = new Renderer("samsung renderer", SAMSUNG_NAME, "Samsung Electronics", "uuid:standin-samsung-tv", 0);
        samsungRemote = new SamsungRemoteStandIn(this, samsungPort);
    }

    public static void main(String[] args) throws IOException {
        TvStandIn tv = new TvStandIn(args.length > 3 ? args[3] : "127.0.0.1", port(args, 0, 1901), port(args, 1, 8200), port(args, 2, 8060),
                port(args, 4, 8001));
        tv.start();
        tv.log("ready: SSDP on UDP " + tv.ssdpPort() + ", renderer " + RENDERER_NAME + " on " + tv.rendererPort()
                + ", Roku " + RokuStandIn.NAME + " on " + tv.rokuPort() + ", " + SAMSUNG_NAME + " on " + tv.samsung.port()
                + " with its remote control on " + tv.samsungRemote.port());
    }

    private static int port(String[] args, int index, int fallback) {
        return args.length > index ? Integer.parseInt(args[index]) : fallback;
    }

    public void start() {
        renderer.server.start();
        roku.start();
        samsung.server.start();
        samsungRemote.start();
        Thread thread = new Thread(this::answerSearches, "tv-ssdp");
        thread.setDaemon(true);
        thread.start();
    }

    public void stop() {
        ssdp.close();
        renderer.server.stop(0);
        roku.stop();
        samsung.server.stop(0);
        samsungRemote.stop();
    }

    public int ssdpPort() {
        return ssdp.getLocalPort();
    }

    public int rendererPort() {
        return renderer.port();
    }

    public int rokuPort() {
        return roku.port();
    }

    /** Every line logged so far. */
    public List<String> log() {
        synchronized (log) {
            return new ArrayList<>(log);
        }
    }

    void log(String line) {
        log.add(line);
        System.out.println("[tv] " + line);
    }

    String host() {
        return host;
    }

    private void answerSearches() {
        byte[] buffer = new byte[2048];
        while (!ssdp.isClosed()) {
            try {
                DatagramPacket packet = new DatagramPacket(buffer, buffer.length);
                ssdp.receive(packet);
                String request = new String(packet.getData(), 0, packet.getLength(), StandardCharsets.US_ASCII);
                if (!request.startsWith("M-SEARCH")) {
                    continue;
                }
                Matcher st = Pattern.compile("(?im)^ST:\\s*(\\S+)").matcher(request);
                String target = st.find() ? st.group(1) : "";
                log("ssdp M-SEARCH ST " + target + " from " + packet.getSocketAddress());
                answer(packet, target, RENDERER_TYPE, "http://" + host + ":" + rendererPort() + "/description.xml", renderer.udn);
                answer(packet, target, "roku:ecp", "http://" + host + ":" + rokuPort() + "/", RokuStandIn.UDN);
                answer(packet, target, RENDERER_TYPE, "http://" + host + ":" + samsung.port() + "/description.xml", samsung.udn);
            } catch (IOException e) {
                if (!ssdp.isClosed()) {
                    log("ssdp error " + e);
                }
            }
        }
    }

    private void answer(DatagramPacket search, String target, String type, String location, String udn) throws IOException {
        if (!target.equals("ssdp:all") && !target.equals("upnp:rootdevice") && !target.equals(type)) {
            return;
        }
        byte[] answer = ("HTTP/1.1 200 OK\r\nCACHE-CONTROL: max-age=1800\r\nEXT:\r\nLOCATION: " + location
                + "\r\nSERVER: StandIn/1.0 UPnP/1.0\r\nST: " + type + "\r\nUSN: " + udn + "::" + type + "\r\n\r\n")
                .getBytes(StandardCharsets.US_ASCII);
        ssdp.send(new DatagramPacket(answer, answer.length, search.getSocketAddress()));
    }

    /** A DLNA media renderer on its own HTTP port, with its play state, position and volume. */
    private final class Renderer {
        final HttpServer server;
        final String udn;
        private final String logName;
        private final String name;
        private final String manufacturer;
        private String uri = "";
        private String transportState = "NO_MEDIA_PRESENT";
        private long position;
        private long playingSince;
        private int volume = 50;
        private volatile long duration; // of the media fetched, in ms (0 unknown)

        Renderer(String logName, String name, String manufacturer, String udn, int port) throws IOException {
            this.logName = logName;
            this.name = name;
            this.manufacturer = manufacturer;
            this.udn = udn;
            server = HttpServer.create(new InetSocketAddress(port), 0);
            server.createContext("/", this::handle);
        }

        int port() {
            return server.getAddress().getPort();
        }

        private void handle(HttpExchange exchange) throws IOException {
            String path = exchange.getRequestURI().getPath();
            String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            String action = String.valueOf(exchange.getRequestHeaders().getFirst("SOAPAction")).replaceAll(".*#|\"", "");
            if (path.equals("/description.xml")) {
                log(logName + " GET /description.xml");
                reply(exchange, 200, "text/xml", description());
            } else if (path.equals("/AVTransport/control") || path.equals("/RenderingControl/control")) {
                String service = path.startsWith("/AV") ? AV_TRANSPORT : RENDERING_CONTROL;
                String values = soap(action, body);
                log(logName + " " + action + (values == null ? " (unknown action)" : ""));
                if (values == null) {
                    reply(exchange, 500, "text/xml", envelope("<s:Fault><faultcode>s:Client</faultcode><faultstring>UPnPError</faultstring>"
                            + "<detail><UPnPError xmlns=\"urn:schemas-upnp-org:control-1-0\"><errorCode>401</errorCode>"
                            + "<errorDescription>Invalid Action</errorDescription></UPnPError></detail></s:Fault>"));
                } else {
                    reply(exchange, 200, "text/xml; charset=\"utf-8\"", envelope("<u:" + action + "Response xmlns:u=\"" + service + "\">"
                            + values + "</u:" + action + "Response>"));
                }
            } else {
                log(logName + " " + exchange.getRequestMethod() + " " + path + " (not found)");
                reply(exchange, 404, "text/plain", "not found");
            }
        }

        /** Carries out one SOAP action and gives the values of its answer, or null for an unknown action. */
        private synchronized String soap(String action, String body) {
            long now = System.currentTimeMillis();
            long current = transportState.equals("PLAYING") ? position + now - playingSince : position;
            switch (action) {
                case "SetAVTransportURI":
                    uri = argument(body, "CurrentURI");
                    duration = 0;
                    transportState = "STOPPED";
                    position = 0;
                    log(logName + " media URI " + uri);
                    return "";
                case "Play":
                    if (!transportState.equals("PLAYING")) {
                        playingSince = now;
                        transportState = "PLAYING";
                        fetch(uri, this);
                    }
                    return "";
                case "Pause":
                    position = current;
                    transportState = "PAUSED_PLAYBACK";
                    return "";
                case "Stop":
                    position = 0;
                    transportState = "STOPPED";
                    return "";
                case "Seek":
                    // The Unit argument is ignored and Target is always read as H:MM:SS. A real
                    // AVTransport Seek also accepts other units, such as ABS_TIME or TRACK_NR.
                    String[] time = argument(body, "Target").split(":");
                    position = (Long.parseLong(time[0]) * 3600 + Long.parseLong(time[1]) * 60 + Math.round(Double.parseDouble(time[2]))) * 1000;
                    playingSince = now;
                    return "";
                case "GetPositionInfo":
                    long seconds = current / 1000;
                    return "<Track>1</Track><TrackDuration>" + (duration > 0 ? time(duration / 1000) : "NOT_IMPLEMENTED") + "</TrackDuration><TrackURI>" + escape(uri) + "</TrackURI>"
                            + "<RelTime>" + time(seconds) + "</RelTime>";
                case "GetTransportInfo":
                    return "<CurrentTransportState>" + transportState + "</CurrentTransportState>"
                            + "<CurrentTransportStatus>OK</CurrentTransportStatus><CurrentSpeed>1</CurrentSpeed>";
                case "GetVolume":
                    return "<CurrentVolume>" + volume + "</CurrentVolume>";
                case "SetVolume":
                    volume = Integer.parseInt(argument(body, "DesiredVolume"));
                    log(logName + " volume " + volume);
                    return "";
                default:
                    return null;
            }
        }

        private String description() {
            return "<?xml version=\"1.0\"?><root xmlns=\"urn:schemas-upnp-org:device-1-0\"><specVersion><major>1</major><minor>0</minor></specVersion>"
                    + "<device><deviceType>" + RENDERER_TYPE + "</deviceType><friendlyName>" + name + "</friendlyName>"
                    + "<manufacturer>" + manufacturer + "</manufacturer><modelName>Stand-in Renderer</modelName><UDN>" + udn + "</UDN>"
                    + "<serviceList>" + service(AV_TRANSPORT, "AVTransport") + service(RENDERING_CONTROL, "RenderingControl")
                    + "</serviceList></device></root>";
        }
    }

    private static String service(String type, String name) {
        return "<service><serviceType>" + type + "</serviceType><serviceId>urn:upnp-org:serviceId:" + name + "</serviceId>"
                + "<SCPDURL>/" + name + "/scpd.xml</SCPDURL><controlURL>/" + name + "/control</controlURL>"
                + "<eventSubURL>/" + name + "/event</eventSubURL></service>";
    }

    private static String envelope(String body) {
        return "<?xml version=\"1.0\" encoding=\"utf-8\"?><s:Envelope xmlns:s=\"http://schemas.xmlsoap.org/soap/envelope/\""
                + " s:encodingStyle=\"http://schemas.xmlsoap.org/soap/encoding/\"><s:Body>" + body + "</s:Body></s:Envelope>";
    }

    private static String argument(String body, String name) {
        Matcher matcher = Pattern.compile("<" + name + ">([^<]*)</" + name + ">").matcher(body);
        return matcher.find() ? matcher.group(1).replace("&lt;", "<").replace("&gt;", ">").replace("&quot;", "\"").replace("&amp;", "&") : "";
    }

    static String escape(String text) {
        return text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }

    private static void reply(HttpExchange exchange, int status, String type, String body) throws IOException {
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    /**
     * Fetches a media URL in the background, as a TV would to play it, and logs the bytes count, a
     * CRC-32 and the content type it got; a renderer learns the media's play time. An endless stream (a mirror) is read for its first MiB.
     */
    void fetch(String url, Renderer renderer) {
        Thread thread = new Thread(() -> {
            try {
                HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
                connection.setConnectTimeout(5000);
                connection.setReadTimeout(5000);
                byte[] bytes;
                try (InputStream in = connection.getInputStream()) {
                    bytes = in.readNBytes(FETCH_LIMIT);
                }
                connection.disconnect();
                CRC32 crc = new CRC32();
                crc.update(bytes);
                if (renderer != null) {
                    renderer.duration = duration(bytes);
                }
                log(String.format(Locale.ROOT, "fetched %s: %d bytes%s, crc32 %08x, type %s", url, bytes.length,
                        bytes.length == FETCH_LIMIT ? " (first MiB)" : "", crc.getValue(), connection.getContentType()));
            } catch (IOException | RuntimeException e) {
                log("fetch " + url + " failed: " + e);
            }
        }, "tv-fetch");
        thread.setDaemon(true);
        thread.start();
    }

    private static String time(long seconds) {
        return String.format(Locale.ROOT, "%d:%02d:%02d", seconds / 3600, seconds / 60 % 60, seconds % 60);
    }

    /** The play time of a WAV (data size over byte rate) or an MP4 (the movie header), in ms; 0 if not known. */
    static long duration(byte[] media) {
        ByteBuffer bytes = ByteBuffer.wrap(media);
        String text = new String(media, StandardCharsets.ISO_8859_1);
        int data = text.indexOf("data");
        if (text.startsWith("RIFF") && text.startsWith("WAVE", 8) && media.length > 32 && data > 0 && data + 8 <= media.length) {
            long byteRate = bytes.order(ByteOrder.LITTLE_ENDIAN).getInt(28) & 0xffffffffL;
            return byteRate == 0 ? 0 : (bytes.getInt(data + 4) & 0xffffffffL) * 1000 / byteRate;
        }
        int header = text.indexOf("mvhd");
        if (header > 0 && header + 24 <= media.length && media[header + 4] == 0) {
            long timescale = bytes.getInt(header + 16) & 0xffffffffL;
            return timescale == 0 ? 0 : (bytes.getInt(header + 20) & 0xffffffffL) * 1000 / timescale;
        }
        return 0;
    }
}
