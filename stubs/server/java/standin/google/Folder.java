/*
 * Reads the served folder into a tree of entries, indexed by id and by relative path, and answers
 * lookups by id, by video id and for thumbnails.
 */
package standin.google;

import java.io.IOException;
import java.net.URLConnection;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.attribute.BasicFileAttributes;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.time.Instant;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.stream.Stream;

import javax.imageio.ImageIO;
import javax.imageio.ImageReader;
import javax.imageio.stream.ImageInputStream;

/**
 * Part of the stand-in for Google's servers: one reading of the served folder. Every file and
 * folder under it (hidden ones left out) is an entry whose id is derived from its path, so ids
 * stay the same from one reading to the next.
 */
final class Folder {
    final Entry root;
    /** Every entry but the root, in tree order (a folder's children sorted by name). */
    final List<Entry> entries = new ArrayList<>();
    final Map<String, Entry> byId = new HashMap<>();
    private final Map<String, Entry> byPath = new HashMap<>();

    Folder(Path dir) throws IOException {
        root = new Entry(dir, "", null);
        byId.put(root.id, root);
        add(root);
    }

    private void add(Entry parent) throws IOException {
        List<Path> children;
        try (Stream<Path> list = Files.list(parent.path)) {
            children = list.filter(p -> !p.getFileName().toString().startsWith(".")).sorted().toList();
        }
        for (Path child : children) {
            String name = child.getFileName().toString();
            Entry entry = new Entry(child, parent == root ? name : parent.relativePath + "/" + name, parent);
            entries.add(entry);
            byId.put(entry.id, entry);
            byPath.put(entry.relativePath, entry);
            if (entry.folder) {
                add(entry);
            }
        }
    }

    /** "root" is Drive's alias of the root folder's id. */
    Entry find(String id) {
        return "root".equals(id) ? root : byId.get(id);
    }

    Entry findVideo(String videoId) {
        for (Entry entry : entries) {
            if (entry.isVideo() && entry.videoId().equals(videoId)) {
                return entry;
            }
        }
        return null;
    }

    /** An image is its own thumbnail; another file has one when an image of the same name sits beside it. */
    Entry thumbnailOf(Entry entry) {
        if (entry.folder || entry.isImage()) {
            return entry.folder ? null : entry;
        }
        String stem = entry.relativePath.contains(".") ? entry.relativePath.substring(0, entry.relativePath.lastIndexOf('.')) : entry.relativePath;
        for (String extension : new String[] {".jpg", ".jpeg", ".png"}) {
            Entry image = byPath.get(stem + extension);
            if (image != null) {
                return image;
            }
        }
        return null;
    }

    static final class Entry {
        final Path path;
        final String relativePath;
        final String name;
        final String id;
        final Entry parent;
        final boolean folder;
        final String mimeType;
        final long size;
        final Instant modified;
        final Instant created;

        Entry(Path path, String relativePath, Entry parent) throws IOException {
            BasicFileAttributes attributes = Files.readAttributes(path, BasicFileAttributes.class);
            this.path = path;
            this.relativePath = relativePath;
            this.name = parent == null ? "My Drive" : path.getFileName().toString();
            this.id = idOf(relativePath);
            this.parent = parent;
            this.folder = attributes.isDirectory();
            this.mimeType = folder ? "application/vnd.google-apps.folder" : mimeTypeOf(path);
            this.size = folder ? 0 : attributes.size();
            this.modified = attributes.lastModifiedTime().toInstant().truncatedTo(ChronoUnit.MILLIS);
            this.created = attributes.creationTime().toInstant().truncatedTo(ChronoUnit.MILLIS);
        }

        boolean isImage() {
            return mimeType.startsWith("image/");
        }

        boolean isVideo() {
            return mimeType.startsWith("video/");
        }

        /** YouTube's video ids are 11 characters long. */
        String videoId() {
            return id.substring(0, 11);
        }

        String title() {
            int dot = name.lastIndexOf('.');
            return dot > 0 ? name.substring(0, dot) : name;
        }

        /** Width and height read from the image's header, or null when no image reader knows the file. */
        int[] dimensions() {
            if (!isImage()) {
                return null;
            }
            try (ImageInputStream input = ImageIO.createImageInputStream(path.toFile())) {
                Iterator<ImageReader> readers = input == null ? null : ImageIO.getImageReaders(input);
                if (readers == null || !readers.hasNext()) {
                    return null;
                }
                ImageReader reader = readers.next();
                try {
                    reader.setInput(input);
                    return new int[] {reader.getWidth(0), reader.getHeight(0)};
                } finally {
                    reader.dispose();
                }
            } catch (IOException e) {
                return null;
            }
        }
    }

    static String mimeTypeOf(Path path) {
        String type = null;
        try {
            type = Files.probeContentType(path);
        } catch (IOException ignored) {
            // falls back to the name below
        }
        if (type == null) {
            type = URLConnection.guessContentTypeFromName(path.getFileName().toString());
        }
        return type == null ? "application/octet-stream" : type;
    }

    /**
     * Ids are a hash of the relative path, so renaming or moving a file gives it a new id, and a
     * new file at an old path gets the old id. In Drive, by contrast, a file keeps its id through
     * renames and moves, and ids are not tied to names.
     */
    static String idOf(String relativePath) {
        try {
            byte[] digest = MessageDigest.getInstance("SHA-256").digest(relativePath.getBytes(StandardCharsets.UTF_8));
            return Base64.getUrlEncoder().withoutPadding().encodeToString(digest).substring(0, 28);
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
