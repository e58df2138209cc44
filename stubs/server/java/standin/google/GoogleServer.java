/*
 * Routes each request by its path alone to the token, Drive, Photos, search, image and file
 * handlers, which read the folder anew and write their answers through a Call. Failures thrown as
 * ApiError become Google-style JSON errors, and every request is logged after its answer.
 */
package standin.google;

import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.SecureRandom;
import java.time.Instant;
import java.time.LocalTime;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.imageio.ImageIO;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

/**
 * Stand-in for Google's servers, which can't be reached here. It answers, from a folder of files
 * on this machine, the endpoints the app calls: Drive v3 files list/get/download, Photos Library
 * media items, the OAuth token exchange, YouTube Data search with the watch page's streams, and
 * the Custom Search image search. All of Google's hosts are this one server: the paths tell the
 * APIs apart, so one base URL (http://127.0.0.1:PORT/) stands for each of Google's roots.
 *
 * <p>Run: {@code java -cp target/test-classes standin.google.GoogleServer PORT FOLDER}; tests call
 * {@link #start(int, Path)} and {@link #stop()}. Each request is logged on one line.
 */
public final class GoogleServer {
    static final String SCOPES = "https://www.googleapis.com/auth/drive.readonly https://www.googleapis.com/auth/photoslibrary.readonly";
    private static final Pattern RANGE = Pattern.compile("bytes=(\\d*)-(\\d*)");

    private final HttpServer server;
    private final ExecutorService executor = Executors.newCachedThreadPool();
    private final Path folder;
    private final Map<String, Instant> tokens = new ConcurrentHashMap<>();
    private final SecureRandom random = new SecureRandom();
    private final Drive drive = new Drive(this);
    private final Search search = new Search(this);

    private GoogleServer(int port, Path folder) throws IOException {
        this.folder = folder;
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.setExecutor(executor);
        server.createContext("/", this::handle);
    }

    public static void main(String[] args) throws IOException {
        if (args.length != 2) {
            System.err.println("usage: GoogleServer PORT FOLDER");
            System.exit(2);
        }
        GoogleServer server = start(Integer.parseInt(args[0]), Path.of(args[1]));
        System.out.println("Google stand-in on " + server.baseUrl() + " serving " + server.folder);
    }

    /** Port 0 takes a free port; {@link #port()} tells which. */
    public static GoogleServer start(int port, Path folder) throws IOException {
        if (!Files.isDirectory(folder)) {
            throw new IOException("not a folder: " + folder);
        }
        GoogleServer server = new GoogleServer(port, folder.toAbsolutePath().normalize());
        server.server.start();
        return server;
    }

    public int port() {
        return server.getAddress().getPort();
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + port() + "/";
    }

    public void stop() {
        server.stop(0);
        executor.shutdownNow();
    }

    /** Read anew for each request, so the answers follow the folder as it changes. */
    Folder folder() throws IOException {
        return new Folder(folder);
    }

    private void handle(HttpExchange exchange) {
        Call call = new Call(exchange, port());
        try {
            route(call);
        } catch (ApiError e) {
            call.error(e);
        } catch (Exception e) {
            call.error(new ApiError(500, "INTERNAL", "backendError", null, e.toString()));
        } finally {
            System.out.println(LocalTime.now().truncatedTo(ChronoUnit.MILLIS) + " " + call.method + " " + exchange.getRequestURI()
                    + " -> " + call.status + (call.note == null ? "" : " " + call.note));
            exchange.close();
        }
    }

    private void route(Call call) throws IOException {
        String path = call.path;
        if (path.equals("/token") || path.equals("/oauth2/v4/token")) {
            token(call);
        } else if (path.startsWith("/drive/v3/files")) {
            drive.answer(call);
        } else if (path.equals("/v1/mediaItems")) {
            photos(call);
        } else if (path.equals("/youtube/v3/search")) {
            search.youTube(call);
        } else if (path.equals("/watch")) {
            search.watchPage(call);
        } else if (path.equals("/customsearch/v1")) {
            search.images(call);
        } else if (path.startsWith("/lh/")) {
            image(call);
        } else if (path.startsWith("/files/")) {
            Folder.Entry entry = folder().find(Folder.idOf(path.substring("/files/".length())));
            if (entry == null || entry.folder) {
                throw new ApiError(404, "NOT_FOUND", "notFound", null, "Not found: " + path);
            }
            call.file(entry.path, entry.mimeType);
        } else {
            throw new ApiError(404, "NOT_FOUND", "notFound", null, "Not found: " + path);
        }
    }

    /** The OAuth token endpoint: any authorization code gets a bearer token for an hour. */
    private void token(Call call) throws IOException {
        // Unlike Google's token endpoint, this one never reads client_id, client_secret or
        // redirect_uri, and never checks the code against an issued one. Its answer never holds a
        // refresh_token or id_token, which Google adds for offline access or the openid scope.
        call.readForm();
        String grant = call.param("grant_type");
        String code = call.param("code");
        Map<String, Object> answer = new LinkedHashMap<>();
        if (grant == null || code == null || code.isEmpty()) {
            answer.put("error", "invalid_request");
            answer.put("error_description", "Missing required parameter: " + (grant == null ? "grant_type" : "code"));
            call.json(400, answer, null);
            return;
        }
        if (!grant.equals("authorization_code")) {
            answer.put("error", "unsupported_grant_type");
            answer.put("error_description", "Invalid grant_type: " + grant);
            call.json(400, answer, null);
            return;
        }
        byte[] secret = new byte[30];
        random.nextBytes(secret);
        String token = "standin." + Base64.getUrlEncoder().withoutPadding().encodeToString(secret);
        tokens.put(token, Instant.now().plusSeconds(3599));
        answer.put("access_token", token);
        answer.put("expires_in", 3599);
        answer.put("scope", SCOPES);
        answer.put("token_type", "Bearer");
        call.json(200, answer, null);
    }

    /** Answers 401 unless the request carries a bearer token this server issued and that has not expired. */
    void requireToken(Call call) {
        String header = call.exchange.getRequestHeaders().getFirst("Authorization");
        if (header == null || !header.startsWith("Bearer ")) {
            throw new ApiError(401, "UNAUTHENTICATED", "required", "Authorization", "Login Required.");
        }
        // A token is checked only for being issued and unexpired, not for its scope, so any valid
        // token passes on every API. Google instead answers 403 for a token that lacks the API's
        // scope.
        Instant expiry = tokens.get(header.substring("Bearer ".length()).trim());
        if (expiry == null || expiry.isBefore(Instant.now())) {
            throw new ApiError(401, "UNAUTHENTICATED", "authError", "Authorization", "Invalid Credentials");
        }
    }

    boolean hasToken(Call call) {
        return call.exchange.getRequestHeaders().getFirst("Authorization") != null;
    }

    /** Photos Library mediaItems.list: the folder's photos and videos, newest first, 25 a page (at most 100). */
    private void photos(Call call) throws IOException {
        requireToken(call);
        int size = call.number("pageSize", 25, 0, Integer.MAX_VALUE);
        size = size == 0 ? 25 : Math.min(size, 100);
        int offset = offset(call, "invalid");
        List<Folder.Entry> media = new ArrayList<>(folder().entries.stream().filter(e -> e.isImage() || e.isVideo()).toList());
        media.sort(Comparator.comparing((Folder.Entry e) -> e.modified).reversed());
        List<Object> items = new ArrayList<>();
        for (Folder.Entry entry : media.subList(Math.min(offset, media.size()), Math.min(offset + size, media.size()))) {
            Map<String, Object> metadata = new LinkedHashMap<>();
            // creationTime here is the file's last-modified time, while Google Photos reports when
            // the photo or video itself was created.
            metadata.put("creationTime", entry.modified.toString());
            int[] dimensions = entry.dimensions();
            if (dimensions != null) {
                metadata.put("width", String.valueOf(dimensions[0]));
                metadata.put("height", String.valueOf(dimensions[1]));
            }
            // A photo's metadata is always empty and a video is always READY here. Google Photos
            // fills in camera details and reports a video's processing status, which can also be
            // PROCESSING or FAILED.
            metadata.put(entry.isImage() ? "photo" : "video", entry.isImage() ? Map.of() : Map.of("status", "READY"));
            Map<String, Object> item = new LinkedHashMap<>();
            item.put("id", entry.id);
            // productUrl leads to the file itself here, while Google Photos gives a link to the
            // item's page in the Photos web app.
            item.put("productUrl", call.base + "lh/" + entry.id + "=d");
            item.put("baseUrl", call.base + "lh/" + entry.id);
            item.put("mimeType", entry.mimeType);
            item.put("mediaMetadata", metadata);
            item.put("filename", entry.name);
            items.add(item);
        }
        // Like the real API, an empty library answers {}.
        Map<String, Object> answer = new LinkedHashMap<>();
        if (!items.isEmpty()) {
            answer.put("mediaItems", items);
        }
        if (offset + size < media.size()) {
            answer.put("nextPageToken", pageToken(offset + size));
        }
        call.json(200, answer, null);
    }

    /**
     * Google's image addresses (Photos baseUrl, Drive thumbnailLink, search thumbnails): the options
     * after '=' are wN, hN, sN (both sides), c (crop to that size) and d or dv (the file itself).
     * A video's picture is an image of the same name beside it.
     */
    private void image(Call call) throws IOException {
        String rest = call.path.substring("/lh/".length());
        int equals = rest.indexOf('=');
        Folder folder = folder();
        Folder.Entry entry = folder.byId.get(equals < 0 ? rest : rest.substring(0, equals));
        int width = 0;
        int height = 0;
        boolean crop = false;
        boolean original = equals < 0;
        for (String option : equals < 0 ? new String[0] : rest.substring(equals + 1).split("-")) {
            if (option.matches("[whs]\\d{1,5}")) {
                int value = Integer.parseInt(option.substring(1));
                width = option.charAt(0) == 'h' ? width : value;
                height = option.charAt(0) == 'w' ? height : value;
            } else {
                crop |= option.equals("c");
                original |= option.equals("d") || option.equals("dv");
            }
        }
        Folder.Entry source = entry == null || entry.folder ? null : original || width + height == 0 ? entry : folder.thumbnailOf(entry);
        if (source == null) {
            throw new ApiError(404, "NOT_FOUND", "notFound", null, "No image for " + rest);
        }
        byte[] scaled = original || width + height == 0 ? null : scale(source, width, height, crop);
        if (scaled == null) {
            call.file(source.path, source.mimeType);
        } else {
            call.bytes(200, scaled, source.mimeType.equals("image/jpeg") ? "image/jpeg" : "image/png");
        }
    }

    /** The image fitted into width x height (a 0 side is free), or cropped to it; null when it would only grow. */
    private static byte[] scale(Folder.Entry image, int width, int height, boolean crop) throws IOException {
        BufferedImage in = ImageIO.read(image.path.toFile());
        if (in == null) {
            return null;
        }
        double across = width > 0 ? (double) width / in.getWidth() : Double.NaN;
        double down = height > 0 ? (double) height / in.getHeight() : Double.NaN;
        double factor = Double.isNaN(across) ? down : Double.isNaN(down) ? across : crop ? Math.max(across, down) : Math.min(across, down);
        if (factor >= 1 && !crop) {
            return null;
        }
        int drawnWidth = Math.max(1, (int) Math.round(in.getWidth() * factor));
        int drawnHeight = Math.max(1, (int) Math.round(in.getHeight() * factor));
        int outWidth = crop && width > 0 ? width : drawnWidth;
        int outHeight = crop && height > 0 ? height : drawnHeight;
        boolean jpeg = image.mimeType.equals("image/jpeg");
        BufferedImage out = new BufferedImage(outWidth, outHeight, jpeg ? BufferedImage.TYPE_INT_RGB : BufferedImage.TYPE_INT_ARGB);
        Graphics2D graphics = out.createGraphics();
        graphics.setRenderingHint(RenderingHints.KEY_INTERPOLATION, RenderingHints.VALUE_INTERPOLATION_BILINEAR);
        graphics.drawImage(in, (outWidth - drawnWidth) / 2, (outHeight - drawnHeight) / 2, drawnWidth, drawnHeight, null);
        graphics.dispose();
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        ImageIO.write(out, jpeg ? "jpg" : "png", bytes);
        return bytes.toByteArray();
    }

    static String pageToken(int offset) {
        return Base64.getUrlEncoder().withoutPadding().encodeToString(("page:" + offset).getBytes(StandardCharsets.UTF_8));
    }

    /** The offset a pageToken parameter stands for; 0 without one. */
    static int offset(Call call, String reason) {
        String token = call.param("pageToken");
        if (token == null || token.isEmpty()) {
            return 0;
        }
        try {
            String text = new String(Base64.getUrlDecoder().decode(token), StandardCharsets.UTF_8);
            if (text.startsWith("page:")) {
                return Integer.parseUnsignedInt(text.substring("page:".length()));
            }
        } catch (IllegalArgumentException ignored) {
            // answered below
        }
        throw new ApiError(400, "INVALID_ARGUMENT", reason, "pageToken", "The request specifies an invalid page token.");
    }

    /** A failed request, answered as Google's JSON error with code, message, errors and status. */
    static final class ApiError extends RuntimeException {
        private static final long serialVersionUID = 1L;
        final int code;
        final String status;
        final String reason;
        final String location;

        ApiError(int code, String status, String reason, String location, String message) {
            super(message);
            this.code = code;
            this.status = status;
            this.reason = reason;
            this.location = location;
        }

        static ApiError invalid(String location, String message) {
            return new ApiError(400, "INVALID_ARGUMENT", "invalid", location, message);
        }
    }

    /** One request: its parameters, and the answers that write it. */
    static final class Call {
        final HttpExchange exchange;
        final String method;
        final String path;
        final String base;
        private final Map<String, String> params = new LinkedHashMap<>();
        int status;
        String note;

        Call(HttpExchange exchange, int port) {
            this.exchange = exchange;
            method = exchange.getRequestMethod();
            path = exchange.getRequestURI().getPath();
            String host = exchange.getRequestHeaders().getFirst("Host");
            base = "http://" + (host == null ? "127.0.0.1:" + port : host) + "/";
            parse(exchange.getRequestURI().getRawQuery());
        }

        private void parse(String query) {
            if (query == null || query.isEmpty()) {
                return;
            }
            for (String pair : query.split("&")) {
                int equals = pair.indexOf('=');
                String name = URLDecoder.decode(equals < 0 ? pair : pair.substring(0, equals), StandardCharsets.UTF_8);
                params.putIfAbsent(name, equals < 0 ? "" : URLDecoder.decode(pair.substring(equals + 1), StandardCharsets.UTF_8));
            }
        }

        void readForm() throws IOException {
            try (InputStream body = exchange.getRequestBody()) {
                parse(new String(body.readAllBytes(), StandardCharsets.UTF_8).trim());
            }
        }

        String param(String name) {
            return params.get(name);
        }

        int number(String name, int fallback, int min, int max) {
            String value = params.get(name);
            if (value == null || value.isEmpty()) {
                return fallback;
            }
            try {
                int number = Integer.parseInt(value);
                if (number >= min && number <= max) {
                    return number;
                }
            } catch (NumberFormatException ignored) {
                // answered below
            }
            throw ApiError.invalid(name, "Invalid value '" + value + "' for " + name);
        }

        /** Writes the answer, cut down to the request's `fields` (or to defaultFields without them). */
        void json(int code, Object answer, String defaultFields) throws IOException {
            String fields = params.getOrDefault("fields", defaultFields);
            if (fields != null && code < 300) {
                try {
                    answer = Json.select(answer, Json.selection(fields));
                } catch (IllegalArgumentException e) {
                    throw ApiError.invalid("fields", e.getMessage());
                }
            }
            bytes(code, Json.write(answer).getBytes(StandardCharsets.UTF_8), "application/json; charset=UTF-8");
        }

        void error(ApiError error) {
            Map<String, Object> detail = new LinkedHashMap<>();
            detail.put("message", error.getMessage());
            detail.put("domain", "global");
            detail.put("reason", error.reason);
            if (error.location != null) {
                detail.put("location", error.location);
                detail.put("locationType", error.location.equals("Authorization") ? "header" : "parameter");
            }
            Map<String, Object> body = new LinkedHashMap<>();
            body.put("code", error.code);
            body.put("message", error.getMessage());
            body.put("errors", List.of(detail));
            body.put("status", error.status);
            note = error.getMessage();
            if (error.code == 401) {
                exchange.getResponseHeaders().set("WWW-Authenticate", "Bearer realm=\"standin\"");
            }
            try {
                json(error.code, Map.of("error", body), null);
            } catch (IOException e) {
                note += "; " + e;
            }
        }

        void bytes(int code, byte[] body, String contentType) throws IOException {
            status = code;
            exchange.getResponseHeaders().set("Content-Type", contentType);
            exchange.sendResponseHeaders(code, body.length == 0 ? -1 : body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        }

        /** Streams a file, or the one byte range a Range header asks for (206, or 416 past its end). */
        void file(Path file, String contentType) throws IOException {
            long length = Files.size(file);
            long from = 0;
            long to = length - 1;
            int code = 200;
            String range = exchange.getRequestHeaders().getFirst("Range");
            Matcher matcher = range == null ? null : RANGE.matcher(range.trim());
            if (length > 0 && matcher != null && matcher.matches() && !(matcher.group(1) + matcher.group(2)).isEmpty()) {
                if (matcher.group(1).isEmpty()) {
                    from = Math.max(0, length - Long.parseLong(matcher.group(2)));
                } else {
                    from = Long.parseLong(matcher.group(1));
                    to = matcher.group(2).isEmpty() ? to : Math.min(to, Long.parseLong(matcher.group(2)));
                }
                if (from > to) {
                    exchange.getResponseHeaders().set("Content-Range", "bytes */" + length);
                    bytes(416, new byte[0], contentType);
                    return;
                }
                code = 206;
                note = "bytes " + from + "-" + to + "/" + length;
                exchange.getResponseHeaders().set("Content-Range", note);
            }
            status = code;
            long count = to - from + 1;
            exchange.getResponseHeaders().set("Content-Type", contentType);
            exchange.getResponseHeaders().set("Accept-Ranges", "bytes");
            if (method.equals("HEAD") || count == 0) {
                exchange.getResponseHeaders().set("Content-Length", String.valueOf(count));
                exchange.sendResponseHeaders(code, -1);
                return;
            }
            exchange.sendResponseHeaders(code, count);
            try (InputStream in = Files.newInputStream(file); OutputStream out = exchange.getResponseBody()) {
                in.skipNBytes(from);
                byte[] buffer = new byte[65536];
                while (count > 0) {
                    int read = in.read(buffer, 0, (int) Math.min(buffer.length, count));
                    if (read < 0) {
                        break;
                    }
                    out.write(buffer, 0, read);
                    count -= read;
                }
            }
        }
    }
}
