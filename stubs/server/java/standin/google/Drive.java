package standin.google;

import java.io.IOException;
import java.time.Instant;
import java.time.LocalDateTime;
import java.time.OffsetDateTime;
import java.time.ZoneOffset;
import java.time.format.DateTimeParseException;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Function;
import java.util.function.Predicate;
import java.util.function.ToIntFunction;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import standin.google.Folder.Entry;
import standin.google.GoogleServer.ApiError;
import standin.google.GoogleServer.Call;

/**
 * Part of the stand-in for Google's servers: Drive v3 files.list (q, orderBy, pageSize,
 * pageToken, fields), files.get and the alt=media download, over the served folder's tree.
 * Every call needs a bearer token from the stand-in's token endpoint.
 */
final class Drive {
    private static final String LIST_FIELDS = "kind,nextPageToken,incompleteSearch,files(kind,id,name,mimeType)";
    private static final String FILE_FIELDS = "kind,id,name,mimeType";

    private final GoogleServer server;

    Drive(GoogleServer server) {
        this.server = server;
    }

    void answer(Call call) throws IOException {
        server.requireToken(call);
        Folder folder = server.folder();
        String rest = call.path.substring("/drive/v3/files".length());
        if (rest.isEmpty() || rest.equals("/")) {
            list(call, folder);
            return;
        }
        String id = rest.substring(1);
        Entry entry = folder.find(id);
        if (entry == null) {
            throw new ApiError(404, "NOT_FOUND", "notFound", "fileId", "File not found: " + id + ".");
        }
        if (!"media".equals(call.param("alt"))) {
            call.json(200, file(call, folder, entry), FILE_FIELDS);
        } else if (entry.folder) {
            throw new ApiError(403, "PERMISSION_DENIED", "fileNotDownloadable", "alt", "Only files with binary content can be downloaded.");
        } else {
            call.file(entry.path, entry.mimeType);
        }
    }

    private void list(Call call, Folder folder) throws IOException {
        int size = call.number("pageSize", 100, 1, 1000);
        int offset = GoogleServer.offset(call, "invalid");
        String q = call.param("q");
        List<Entry> found = new ArrayList<>(folder.entries.stream().filter(q == null || q.isBlank() ? e -> true : new Query(q, folder).parse()).toList());
        String orderBy = call.param("orderBy");
        if (orderBy != null && !orderBy.isBlank()) {
            found.sort(order(orderBy));
        }
        List<Object> files = new ArrayList<>();
        for (Entry entry : found.subList(Math.min(offset, found.size()), Math.min(offset + size, found.size()))) {
            files.add(file(call, folder, entry));
        }
        Map<String, Object> answer = new LinkedHashMap<>();
        answer.put("kind", "drive#fileList");
        if (offset + size < found.size()) {
            answer.put("nextPageToken", GoogleServer.pageToken(offset + size));
        }
        answer.put("incompleteSearch", false);
        answer.put("files", files);
        call.json(200, answer, LIST_FIELDS);
    }

    private static Map<String, Object> file(Call call, Folder folder, Entry entry) {
        Map<String, Object> file = new LinkedHashMap<>();
        file.put("kind", "drive#file");
        file.put("id", entry.id);
        file.put("name", entry.name);
        file.put("mimeType", entry.mimeType);
        if (entry.parent != null) {
            file.put("parents", List.of(entry.parent.id));
        }
        // These values are fixed for every entry: nothing is starred or trashed, and the caller
        // owns everything.
        file.put("starred", false);
        file.put("trashed", false);
        file.put("spaces", List.of("drive"));
        file.put("createdTime", entry.created.toString());
        file.put("modifiedTime", entry.modified.toString());
        file.put("ownedByMe", true);
        file.put("permissions", List.of(Map.of("kind", "drive#permission", "id", "me", "type", "user", "role", "owner")));
        file.put("capabilities", Map.of("canDownload", !entry.folder, "canListChildren", entry.folder));
        int dot = entry.name.indexOf('.');
        if (!entry.folder) {
            file.put("size", String.valueOf(entry.size));
            file.put("originalFilename", entry.name);
            if (dot > 0) {
                file.put("fullFileExtension", entry.name.substring(dot + 1));
                file.put("fileExtension", entry.name.substring(entry.name.lastIndexOf('.') + 1));
            }
        }
        boolean thumbnail = folder.thumbnailOf(entry) != null;
        file.put("hasThumbnail", thumbnail);
        if (thumbnail) {
            file.put("thumbnailLink", call.base + "lh/" + entry.id + "=s220");
        }
        return file;
    }

    private static Comparator<Entry> order(String orderBy) {
        Comparator<Entry> order = (a, b) -> 0;
        for (String key : orderBy.split(",")) {
            String[] words = key.trim().split("\\s+");
            Comparator<Entry> byKey = switch (words[0]) {
                case "folder" -> Comparator.comparing((Entry e) -> !e.folder);
                // name_natural sorts like name here, in case-insensitive text order, so "file10"
                // comes before "file2", where Drive puts numbers in natural order.
                case "name", "name_natural" -> Comparator.comparing((Entry e) -> e.name, String.CASE_INSENSITIVE_ORDER);
                case "createdTime" -> Comparator.comparing((Entry e) -> e.created);
                // All of these sort by the modified time; Drive keeps a separate time for each.
                case "modifiedTime", "modifiedByMeTime", "viewedByMeTime", "recency" -> Comparator.comparing((Entry e) -> e.modified);
                case "quotaBytesUsed" -> Comparator.comparingLong((Entry e) -> e.size);
                // These keys leave the order unchanged, as every entry compares equal on them.
                case "starred", "sharedWithMeTime" -> (a, b) -> 0;
                default -> throw ApiError.invalid("orderBy", "Invalid sort key: " + words[0]);
            };
            if (words.length > 2 || words.length == 2 && !words[1].equalsIgnoreCase("asc") && !words[1].equalsIgnoreCase("desc")) {
                throw ApiError.invalid("orderBy", "Invalid sort direction: " + key);
            }
            order = order.thenComparing(words.length == 2 && words[1].equalsIgnoreCase("desc") ? byKey.reversed() : byKey);
        }
        return order;
    }

    /** Drive's query language, as far as the served folder can answer it. */
    static final class Query {
        private static final Pattern TOKEN = Pattern.compile("\\s*('(?:[^'\\\\]|\\\\.)*'|!=|<=|>=|[=<>()]|[^\\s=<>!()']+)");
        private final List<String> tokens = new ArrayList<>();
        private final Folder folder;
        private int at;

        Query(String text, Folder folder) {
            this.folder = folder;
            Matcher matcher = TOKEN.matcher(text);
            int end = 0;
            while (matcher.find() && matcher.start() == end) {
                tokens.add(matcher.group(1));
                end = matcher.end();
            }
            if (!text.substring(end).isBlank()) {
                throw invalid();
            }
        }

        Predicate<Entry> parse() {
            Predicate<Entry> query = or();
            if (at < tokens.size()) {
                throw invalid();
            }
            return query;
        }

        private Predicate<Entry> or() {
            Predicate<Entry> query = and();
            while (accept("or")) {
                query = query.or(and());
            }
            return query;
        }

        private Predicate<Entry> and() {
            Predicate<Entry> query = unary();
            while (accept("and")) {
                query = query.and(unary());
            }
            return query;
        }

        private Predicate<Entry> unary() {
            if (accept("not")) {
                return unary().negate();
            }
            if (accept("(")) {
                Predicate<Entry> query = or();
                if (!accept(")")) {
                    throw invalid();
                }
                return query;
            }
            return term();
        }

        private Predicate<Entry> term() {
            String left = next();
            if (left.startsWith("'")) {
                String value = literal(left);
                if (!next().equals("in")) {
                    throw invalid();
                }
                String collection = next();
                if (collection.equals("parents")) {
                    Entry parent = folder.find(value);
                    String id = parent == null ? value : parent.id;
                    return e -> e.parent != null && e.parent.id.equals(id);
                }
                if (List.of("owners", "writers", "readers").contains(collection)) {
                    boolean me = value.equals("me");
                    // The value decides for every entry: 'me' matches all, and any other value,
                    // such as an e-mail address, matches none.
                    return e -> me;
                }
                throw invalid();
            }
            if (left.equals("sharedWithMe")) {
                // Nothing is ever shared with the caller, so this matches no entry.
                return e -> false;
            }
            String operator = next();
            String right = next();
            switch (left) {
                case "name":
                    return text(operator, literal(right), e -> e.name, true);
                case "fullText":
                    // Only names are searched, not file content as in Drive, and without the
                    // word-start rule; any operator other than contains is refused.
                    return text(operator.equals("contains") ? operator : "", literal(right), e -> e.name, false);
                case "mimeType":
                    return text(operator, literal(right), e -> e.mimeType, false);
                case "createdTime", "modifiedTime", "modifiedByMeTime", "viewedByMeTime":
                    Instant time = time(literal(right));
                    Function<Entry, Instant> of = left.equals("createdTime") ? e -> e.created : e -> e.modified;
                    return compare(operator, e -> of.apply(e).compareTo(time));
                case "trashed", "starred", "hidden":
                    if (!right.equals("true") && !right.equals("false") || !operator.equals("=") && !operator.equals("!=")) {
                        throw invalid();
                    }
                    // Every entry counts as not trashed, not starred and not hidden: "trashed =
                    // false" and "starred != true" match all entries, while "trashed = true"
                    // matches none.
                    boolean matches = right.equals("false") == operator.equals("=");
                    return e -> matches;
                default:
                    throw invalid();
            }
        }

        /** For a name, contains matches the start of a word, as Drive's does; elsewhere any part. */
        private Predicate<Entry> text(String operator, String value, Function<Entry, String> of, boolean wordStart) {
            Pattern part = Pattern.compile((wordStart ? "(^|[^\\p{L}\\p{N}])" : "") + Pattern.quote(value), Pattern.CASE_INSENSITIVE | Pattern.UNICODE_CASE);
            return switch (operator) {
                case "=" -> e -> of.apply(e).equals(value);
                case "!=" -> e -> !of.apply(e).equals(value);
                case "contains" -> e -> part.matcher(of.apply(e)).find();
                default -> throw invalid();
            };
        }

        private Predicate<Entry> compare(String operator, ToIntFunction<Entry> comparison) {
            return switch (operator) {
                case "=" -> e -> comparison.applyAsInt(e) == 0;
                case "!=" -> e -> comparison.applyAsInt(e) != 0;
                case "<" -> e -> comparison.applyAsInt(e) < 0;
                case "<=" -> e -> comparison.applyAsInt(e) <= 0;
                case ">" -> e -> comparison.applyAsInt(e) > 0;
                case ">=" -> e -> comparison.applyAsInt(e) >= 0;
                default -> throw invalid();
            };
        }

        private Instant time(String text) {
            try {
                return OffsetDateTime.parse(text).toInstant();
            } catch (DateTimeParseException e) {
                try {
                    return LocalDateTime.parse(text).toInstant(ZoneOffset.UTC);
                } catch (DateTimeParseException again) {
                    throw invalid();
                }
            }
        }

        private String literal(String token) {
            if (token.length() < 2 || !token.startsWith("'") || !token.endsWith("'")) {
                throw invalid();
            }
            return token.substring(1, token.length() - 1).replaceAll("\\\\(.)", "$1");
        }

        private String next() {
            if (at >= tokens.size()) {
                throw invalid();
            }
            return tokens.get(at++);
        }

        private boolean accept(String word) {
            if (at < tokens.size() && tokens.get(at).equalsIgnoreCase(word)) {
                at++;
                return true;
            }
            return false;
        }

        private static ApiError invalid() {
            return ApiError.invalid("q", "Invalid Value");
        }
    }
}
