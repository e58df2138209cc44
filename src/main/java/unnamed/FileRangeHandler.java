/*
 * Serves the newest JPEG frame over HTTP with NanoHTTPD, supporting ETags and a single byte range.
 * serve copies the source image in the app's files directory to a uniquely named temporary file,
 * renames it over a fixed streaming file under a shared lock and passes that file to serveFile.
 * serveFile answers 200, 304, 206 or 416 from the request headers and the file's length. A read
 * failure, or three failed copies with no earlier streaming file, gives 403.
 */
package unnamed;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.HashMap;
import java.util.Objects;

import fi.iki.elonen.NanoHTTPD;
import kotlin.io.CloseableKt;

import solmenia.app.allcast.application.AllCastApplication;

/**
 * The Roku mirror's picture server: the app's Roku channel fetches the screen from it as a JPEG, the
 * newest frame the mirror session wrote to filesDir/temp_roku.jpg.
 */
public final class FileRangeHandler extends NanoHTTPD {

    /**
     * Header names are looked up in lower case, as NanoHTTPD stores them. The ETag is the hex hash
     * of path, modification time and length joined, so it changes whenever a rewrite alters the
     * time or size.
     */
    public static Response serveFile(HashMap headers, File file) {
        Response response;
        try {
            String etag = Integer.toHexString((file.getAbsolutePath() + file.lastModified() + file.length()).hashCode());
            String rangeHeader = (String) headers.get("range");
            long rangeStart = 0;
            long rangeEnd = -1;
            // Only bytes=start-end is read, and dashIndex > 0 skips suffix forms such as
            // bytes=-500, which leave start at 0. For bytes=100- the start is parsed before the
            // empty end throws, so start stays 100 and end becomes -1, meaning to end of file.
            if (rangeHeader != null && rangeHeader.startsWith("bytes=")) {
                String rangeSpec = rangeHeader.substring(6);
                int dashIndex = rangeSpec.indexOf('-');
                if (dashIndex > 0) {
                    try {
                        rangeStart = Long.parseLong(rangeSpec.substring(0, dashIndex));
                        rangeEnd = Long.parseLong(rangeSpec.substring(dashIndex + 1));
                    } catch (NumberFormatException e) {
                        rangeEnd = -1;
                    }
                }
            }
            long length = file.length();
            // A 304 is possible only without a Range header; any Range header, even one that did
            // not parse, takes the partial path from byte 0.
            if (rangeHeader == null || rangeStart < 0) {
                if (Objects.equals(etag, headers.get("if-none-match"))) {
                    response = newFixedLengthResponse(Response.Status.NOT_MODIFIED, "image/jpeg", "");
                    response.addHeader("Accept-Ranges", "bytes");
                } else {
                    FileInputStream fileInputStream = new FileInputStream(file);
                    long fileLength = file.length();
                    response = newFixedLengthResponse(Response.Status.OK, "image/jpeg", fileInputStream, fileLength);
                    response.addHeader("Accept-Ranges", "bytes");
                    response.addHeader("Content-Length", "" + length);
                    response.addHeader("ETag", etag);
                }
            } else if (rangeStart >= length) {
                response = newFixedLengthResponse(Response.Status.RANGE_NOT_SATISFIABLE, "text/plain", "");
                response.addHeader("Accept-Ranges", "bytes");
                response.addHeader("Content-Range", "bytes 0-0/" + length);
                response.addHeader("ETag", etag);
            } else {
                // Example: length 1000 and bytes=100- give end 999, contentLength 900 and
                // Content-Range bytes 100-999/1000. An end below start, as in bytes=500-100, makes
                // the length negative, so it is clamped to 0.
                if (rangeEnd < 0 || rangeEnd >= length) {
                    rangeEnd = length - 1;
                }
                long contentLength = (rangeEnd - rangeStart) + 1;
                if (contentLength < 0) {
                    contentLength = 0;
                }
                FileInputStream fileInputStream = new FileInputStream(file);
                BufferedInputStream rangeStream = new SizedBufferedInputStream(contentLength, fileInputStream, 0);
                // The stream opens at byte 0, so the skip moves it to the range start before the
                // response reads contentLength bytes.
                rangeStream.skip(rangeStart);
                response = newFixedLengthResponse(Response.Status.PARTIAL_CONTENT, "image/jpeg", rangeStream, contentLength);
                response.addHeader("Accept-Ranges", "bytes");
                response.addHeader("Content-Length", "" + contentLength);
                response.addHeader("Content-Range", "bytes " + rangeStart + "-" + rangeEnd + "/" + length);
                response.addHeader("ETag", etag);
            }
        } catch (IOException e) {
            response = newFixedLengthResponse(Response.Status.FORBIDDEN, "text/plain", "FORBIDDEN: Reading file failed.");
            response.addHeader("Accept-Ranges", "bytes");
        }
        return response;
    }

    /**
     * Guards the rename onto the streaming file together with opening that file in serveFile, so
     * one request does not replace it while another is opening it.
     */
    private static final Object STREAMING_LOCK = new Object();

    @Override
    public final Response serve(IHTTPSession session) {
        // Each request copies temp_roku.jpg to a temporary file, moves it over this file and
        // serves the copy instead of the source.
        String streamingPath = AllCastApplication.getInstance().getFilesDir() + File.separator + "temp_roku_streaming.jpg";
        File streamingFile = new File(streamingPath);

        // Copies the latest image to the streaming file, trying up to three times.
        int i = 0;
        while (true) {
            String path = AllCastApplication.getInstance().getFilesDir() + File.separator + "temp_roku.jpg";
            File sourceFile = new File(path);
            File tempFile = null;
            if (sourceFile.exists()) {
                try {
                    tempFile = File.createTempFile("temp_roku_streaming", ".jpg", AllCastApplication.getInstance().getFilesDir());
                    FileInputStream fileInputStream = new FileInputStream(sourceFile);
                    try {
                        FileOutputStream fileOutputStream = new FileOutputStream(tempFile);
                        try {
                            byte[] buffer = new byte[1024];
                            while (true) {
                                int read = fileInputStream.read(buffer);
                                if (read <= 0) {
                                    break;
                                }
                                fileOutputStream.write(buffer, 0, read);
                            }
                        } catch (Throwable copyError) {
                            // closeFinally closes the stream while keeping the copy error as the
                            // one rethrown; on success the streams are closed explicitly below.
                            CloseableKt.closeFinally(fileOutputStream, copyError);
                            throw copyError;
                        }
                        fileOutputStream.close();
                    } catch (Throwable writeError) {
                        CloseableKt.closeFinally(fileInputStream, writeError);
                        throw writeError;
                    }
                    fileInputStream.close();
                    synchronized (STREAMING_LOCK) {
                        // If the rename fails the copy is deleted and the loop tries again; a
                        // missing source file also counts as a failed attempt.
                        if (tempFile.renameTo(streamingFile) && streamingFile.exists()) {
                            return serveFile(new HashMap(session.getHeaders()), streamingFile);
                        }
                    }
                    tempFile.delete();
                } catch (Exception ex) {
                    ex.printStackTrace();
                    if (tempFile != null) {
                        tempFile.delete();
                    }
                }
            }
            i++;
            if (i >= 3) {
                // After the third failed attempt the last successfully renamed streaming file, if
                // any, is served instead.
                synchronized (STREAMING_LOCK) {
                    if (streamingFile.exists()) {
                        return serveFile(new HashMap(session.getHeaders()), streamingFile);
                    }
                }
                break;
            }
        }
        Response response = newFixedLengthResponse(Response.Status.FORBIDDEN, "text/plain", "FORBIDDEN: Reading file failed.");
        response.addHeader("Accept-Ranges", "bytes");
        return response;
    }

    /**
     * Only sets the port; serving begins when NanoHTTPD's start is called.
     */
    public FileRangeHandler(int port) {
        super(port);
    }
}
