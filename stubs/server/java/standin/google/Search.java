package standin.google;

import java.io.IOException;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import standin.google.Folder.Entry;
import standin.google.GoogleServer.ApiError;
import standin.google.GoogleServer.Call;

/**
 * Part of the stand-in for Google's servers: YouTube Data search.list (the folder's videos whose
 * names hold every word of q, paged by maxResults and pageToken), the YouTube watch page with the
 * video's stream, and Custom Search (the folder's files, or images with searchType=image, paged
 * by start and num). An API key parameter must be present; the stand-in takes any value, the
 * empty one of the app's key stand-in too.
 */
final class Search {
    private final GoogleServer server;

    Search(GoogleServer server) {
        this.server = server;
    }

    void youTube(Call call) throws IOException {
        String part = call.param("part");
        if (part == null || part.isBlank()) {
            throw new ApiError(400, "INVALID_ARGUMENT", "required", "part", "Required parameter: part");
        }
        List<String> parts = Arrays.stream(part.split(",")).map(String::trim).toList();
        if (!List.of("id", "snippet").containsAll(parts)) {
            throw ApiError.invalid("part", "Unknown part: " + part);
        }
        if (call.param("key") == null) {
            if (!server.hasToken(call)) {
                throw new ApiError(403, "PERMISSION_DENIED", "forbidden", null, "The request is missing a valid API key.");
            }
            server.requireToken(call);
        }
        int size = call.number("maxResults", 5, 0, 50);
        int offset = GoogleServer.offset(call, "invalidPageToken");
        String type = call.param("type");
        boolean videos = type == null || type.isBlank() || Arrays.asList(type.split(",")).contains("video");
        List<String> words = words(call.param("q"));
        List<Entry> found = videos ? server.folder().entries.stream().filter(e -> e.isVideo() && matches(e, words)).toList() : List.of();
        List<Object> items = new ArrayList<>();
        for (Entry entry : found.subList(Math.min(offset, found.size()), Math.min(offset + size, found.size()))) {
            Map<String, Object> item = new LinkedHashMap<>();
            item.put("kind", "youtube#searchResult");
            item.put("etag", Folder.idOf("etag/" + entry.relativePath));
            item.put("id", Map.of("kind", "youtube#video", "videoId", entry.videoId()));
            if (parts.contains("snippet")) {
                Map<String, Object> thumbnails = new LinkedHashMap<>();
                thumbnails.put("default", thumbnail(call, entry, 120, 90));
                thumbnails.put("medium", thumbnail(call, entry, 320, 180));
                thumbnails.put("high", thumbnail(call, entry, 480, 360));
                Map<String, Object> snippet = new LinkedHashMap<>();
                snippet.put("publishedAt", entry.modified.toString());
                snippet.put("channelId", channelId(entry));
                snippet.put("title", entry.title());
                snippet.put("description", entry.relativePath);
                snippet.put("thumbnails", thumbnails);
                snippet.put("channelTitle", entry.parent.path.getFileName().toString());
                snippet.put("liveBroadcastContent", "none");
                snippet.put("publishTime", entry.modified.toString());
                item.put("snippet", snippet);
            }
            items.add(item);
        }
        Map<String, Object> answer = new LinkedHashMap<>();
        answer.put("kind", "youtube#searchListResponse");
        answer.put("etag", Folder.idOf("etag?" + call.exchange.getRequestURI().getRawQuery()));
        if (offset + size < found.size()) {
            answer.put("nextPageToken", GoogleServer.pageToken(offset + size));
        }
        if (offset > 0) {
            answer.put("prevPageToken", GoogleServer.pageToken(Math.max(0, offset - size)));
        }
        answer.put("regionCode", call.param("regionCode") == null ? "US" : call.param("regionCode"));
        answer.put("pageInfo", Map.of("totalResults", found.size(), "resultsPerPage", size));
        answer.put("items", items);
        call.json(200, answer, null);
    }

    /** The watch page's player response, whose one format streams the video file from this server. */
    void watchPage(Call call) throws IOException {
        String videoId = call.param("v");
        Entry entry = videoId == null ? null : server.folder().findVideo(videoId);
        Map<String, Object> player = new LinkedHashMap<>();
        String title = "YouTube";
        if (entry == null) {
            player.put("playabilityStatus", Map.of("status", "ERROR", "reason", "Video unavailable"));
        } else {
            title = entry.title() + " - YouTube";
            int itag = switch (entry.mimeType) {
                case "video/webm" -> 43;
                case "video/3gpp" -> 17;
                default -> 18;
            };
            player.put("playabilityStatus", Map.of("status", "OK"));
            player.put("videoDetails", Map.of("videoId", videoId, "title", entry.title(), "author", entry.parent.path.getFileName().toString(), "channelId", channelId(entry)));
            player.put("streamingData", Map.of("formats", List.of(Map.of("itag", itag, "url", call.base + "lh/" + entry.id + "=dv",
                    "mimeType", entry.mimeType, "contentLength", String.valueOf(entry.size)))));
        }
        String page = "<!DOCTYPE html><html><head><title>" + html(title) + "</title></head><body><script>var ytInitialPlayerResponse = "
                + Json.write(player).replace("</", "<\\/") + ";</script></body></html>";
        call.bytes(200, page.getBytes(StandardCharsets.UTF_8), "text/html; charset=utf-8");
    }

    void images(Call call) throws IOException {
        if (call.param("key") == null) {
            throw new ApiError(403, "PERMISSION_DENIED", "forbidden", null, "The request is missing a valid API key.");
        }
        String cx = call.param("cx");
        String q = call.param("q");
        if (cx == null || q == null || q.isBlank()) {
            throw ApiError.invalid(cx == null ? "cx" : "q", "Request contains an invalid argument.");
        }
        int count = call.number("num", 10, 1, 10);
        int start = call.number("start", 1, 1, 100);
        if (start + count - 1 > 100) {
            throw ApiError.invalid("start", "Request contains an invalid argument.");
        }
        boolean images = "image".equals(call.param("searchType"));
        List<String> words = words(q);
        Folder folder = server.folder();
        List<Entry> found = folder.entries.stream().filter(e -> !e.folder && (!images || e.isImage()) && matches(e, words)).toList();
        int reachable = Math.min(found.size(), 100);
        String host = call.base.substring("http://".length(), call.base.length() - 1);
        List<Object> items = new ArrayList<>();
        for (Entry entry : found.subList(Math.min(start - 1, reachable), Math.min(start - 1 + count, reachable))) {
            String link = call.base + "files/" + URLEncoder.encode(entry.relativePath, StandardCharsets.UTF_8).replace("+", "%20").replace("%2F", "/");
            Map<String, Object> item = new LinkedHashMap<>();
            item.put("kind", "customsearch#result");
            item.put("title", entry.name);
            item.put("htmlTitle", html(entry.name));
            item.put("link", link);
            item.put("displayLink", host);
            item.put("snippet", entry.relativePath);
            item.put("htmlSnippet", html(entry.relativePath));
            item.put("mime", entry.mimeType);
            item.put("fileFormat", entry.mimeType);
            if (images) {
                Map<String, Object> image = new LinkedHashMap<>();
                image.put("contextLink", link);
                int[] dimensions = entry.dimensions();
                if (dimensions != null) {
                    double factor = Math.min(1, 150.0 / Math.max(dimensions[0], dimensions[1]));
                    image.put("height", dimensions[1]);
                    image.put("width", dimensions[0]);
                    image.put("thumbnailHeight", Math.max(1, Math.round(dimensions[1] * factor)));
                    image.put("thumbnailWidth", Math.max(1, Math.round(dimensions[0] * factor)));
                }
                image.put("byteSize", entry.size);
                image.put("thumbnailLink", call.base + "lh/" + entry.id + "=w150-h150");
                item.put("image", image);
            }
            items.add(item);
        }
        Map<String, Object> request = new LinkedHashMap<>();
        request.put("title", "Custom Search - " + q);
        request.put("totalResults", String.valueOf(found.size()));
        request.put("searchTerms", q);
        request.put("count", count);
        request.put("startIndex", start);
        request.put("inputEncoding", "utf8");
        request.put("outputEncoding", "utf8");
        request.put("safe", "off");
        request.put("cx", cx);
        if (images) {
            request.put("searchType", "image");
        }
        Map<String, Object> queries = new LinkedHashMap<>();
        if (start > 1) {
            Map<String, Object> previous = new LinkedHashMap<>(request);
            previous.put("startIndex", Math.max(1, start - count));
            queries.put("previousPage", List.of(previous));
        }
        queries.put("request", List.of(request));
        if (start - 1 + count < reachable) {
            Map<String, Object> next = new LinkedHashMap<>(request);
            next.put("startIndex", start + count);
            queries.put("nextPage", List.of(next));
        }
        Map<String, Object> answer = new LinkedHashMap<>();
        answer.put("kind", "customsearch#search");
        answer.put("queries", queries);
        answer.put("context", Map.of("title", folder.root.path.getFileName().toString()));
        answer.put("searchInformation", Map.of("searchTime", 0.0, "formattedSearchTime", "0.00",
                "totalResults", String.valueOf(found.size()), "formattedTotalResults", String.valueOf(found.size())));
        // Like the real API, a search without results has no items at all.
        if (!items.isEmpty()) {
            answer.put("items", items);
        }
        call.json(200, answer, null);
    }

    /** Words of a query: spaces and '+' part them (the app sends its keyword with '+'). */
    private static List<String> words(String q) {
        return q == null ? List.of() : Arrays.stream(q.toLowerCase(Locale.ROOT).split("[\\s+]+")).filter(w -> !w.isEmpty()).toList();
    }

    private static boolean matches(Entry entry, List<String> words) {
        String title = entry.title().toLowerCase(Locale.ROOT);
        return words.stream().allMatch(title::contains);
    }

    private static Map<String, Object> thumbnail(Call call, Entry entry, int width, int height) {
        return Map.of("url", call.base + "lh/" + entry.id + "=w" + width + "-h" + height + "-c", "width", width, "height", height);
    }

    private static String channelId(Entry entry) {
        return "UC" + Folder.idOf(entry.parent.relativePath).substring(0, 22);
    }

    private static String html(String text) {
        return text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    }
}
