/*
 * Serves one local file over HTTP. serve picks a MIME type from mediaType and hands the file and
 * request headers to serveFile. A plain request gets the whole file and an ETag, and a matching
 * If-None-Match gets 304. A Range header gets 206 with the requested slice, or 416 when the start
 * lies past the end. filePath and mediaType must be set before requests arrive, because each
 * request reads them when it comes in.
 */
package unnamed;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.HashMap;
import java.util.Objects;

import fi.iki.elonen.NanoHTTPD;

/**
 * Holds one file at a time, so changing filePath switches what every later request receives.
 */
public final class MediaServer extends NanoHTTPD {

    public String filePath;
    public MediaType mediaType;

    /**
     * NanoHTTPD lower-cases header names, which is why the lookups use range and if-none-match.
     */
    public static Response serveFile(HashMap headers, File file, String mimeType) {
        Response response;
        try {
            StringBuilder sb = new StringBuilder();
            sb.append(file.getAbsolutePath());
            sb.append(file.lastModified());
            sb.append(file.length());
            // The ETag hashes path, modification time and length, so it changes when any of them
            // changes.
            String etag = Integer.toHexString(sb.toString().hashCode());
            String range = (String) headers.get("range");
            // An end of -1 marks an open end, which is later filled in as the last byte.
            long start = 0;
            long end = -1;
            if (range != null && range.startsWith("bytes=")) {
                // Dropping six characters removes the bytes= prefix, so "bytes=100-199" leaves
                // "100-199".
                String rangeValue = range.substring(6);
                // A leading dash fails the dashIndex > 0 test, so "bytes=-500" is served from 0.
                // In "bytes=100-" start becomes 100 before the empty end fails to parse, so end
                // stays -1 and the file is read to its end.
                int dashIndex = rangeValue.indexOf('-');
                if (dashIndex > 0) {
                    try {
                        start = Long.parseLong(rangeValue.substring(0, dashIndex));
                        end = Long.parseLong(rangeValue.substring(dashIndex + 1));
                    } catch (NumberFormatException unused) {
                    }
                }
            }
            long fileLength = file.length();
            // A Range header that is not bytes= or fails to parse leaves start at 0 and still
            // takes the ranged branch below, answering 206 from byte 0.
            if (range == null || start < 0) {
                // If-None-Match is honoured only when no Range header is sent.
                if (Objects.equals(etag, headers.get("if-none-match"))) {
                    Response notModifiedResponse = newFixedLengthResponse(Response.Status.NOT_MODIFIED, mimeType, "");
                    notModifiedResponse.addHeader("Accept-Ranges", "bytes");
                    response = notModifiedResponse;
                } else {
                    FileInputStream fileInputStream = new FileInputStream(file);
                    long length = file.length();
                    // A 200 carries the full length and the ETag, so a later request can send the
                    // ETag back as If-None-Match.
                    Response fullResponse = newFixedLengthResponse(Response.Status.OK, mimeType, fileInputStream, length);
                    fullResponse.addHeader("Accept-Ranges", "bytes");
                    fullResponse.addHeader("Content-Length", "" + fileLength);
                    fullResponse.addHeader("ETag", etag);
                    response = fullResponse;
                }
            } else if (start >= fileLength) {
                String lengthText = String.valueOf(fileLength);
                Response unsatisfiableResponse = newFixedLengthResponse(Response.Status.RANGE_NOT_SATISFIABLE, "text/plain", "");
                unsatisfiableResponse.addHeader("Accept-Ranges", "bytes");
                // The 416 gives the real size after the slash. For "bytes=1500-" on a 1000-byte
                // file, it reads "bytes 0-0/1000", and an empty file answers any range this way.
                unsatisfiableResponse.addHeader("Content-Range", "bytes 0-0/" + lengthText);
                unsatisfiableResponse.addHeader("ETag", etag);
                response = unsatisfiableResponse;
            } else {
                // An open or oversized end is cut back to the last byte. "bytes=900-5000" on a
                // 1000-byte file becomes 900-999, which is 100 bytes.
                if (end < 0 || end >= fileLength) {
                    end = fileLength - 1;
                }
                // With "bytes=100-199" on a 1000-byte file: 100 bytes, Content-Range "bytes
                // 100-199/1000". An end below start is clamped to length 0.
                long contentLength = (end - start) + 1;
                if (contentLength < 0) {
                    contentLength = 0;
                }
                BufferedInputStream rangeStream = new BufferedInputStream(new FileInputStream(file));
                // Skips to start before the stream is handed over, so the body begins at the
                // requested offset.
                rangeStream.skip(start);
                Response partialResponse = newFixedLengthResponse(Response.Status.PARTIAL_CONTENT, mimeType, rangeStream, contentLength);
                partialResponse.addHeader("Accept-Ranges", "bytes");
                StringBuilder sb2 = new StringBuilder();
                sb2.append(contentLength);
                partialResponse.addHeader("Content-Length", sb2.toString());
                partialResponse.addHeader("Content-Range", "bytes " + start + "-" + end + "/" + fileLength);
                partialResponse.addHeader("ETag", etag);
                response = partialResponse;
            }
            return response;
        } catch (IOException unused2) {
            // A failure to open or skip in any branch answers 403 instead of throwing.
            Response errorResponse = newFixedLengthResponse(Response.Status.FORBIDDEN, "text/plain", "FORBIDDEN: Reading file failed.");
            errorResponse.addHeader("Accept-Ranges", "bytes");
            return errorResponse;
        }
    }

    @Override
    public final Response serve(IHTTPSession session) {
        String mimeType;
        // Only ordinals 0 to 2 have a MIME type; any other ordinal throws.
        switch (this.mediaType.ordinal()) {
            case 0:
                mimeType = "image/jpeg";
                break;
            case 1:
                mimeType = "video/mp4";
                break;
            case 2:
                mimeType = "audio/mp3";
                break;
            default:
                Throwers.throwUnexpectedTag();
                return null;
        }
        try {
            // keeps the checked catch below valid
            if (false) {
                throw (FileNotFoundException) null;
            }
            // filePath is read once here, so a change during this request does not affect it.
            String path = this.filePath;
            // A null filePath throws NullPointerException here, outside the catch below.
            File file = new File(Objects.requireNonNull(path));
            session.getUri().getClass();
            // The headers are copied into a HashMap to match serveFile's parameter type.
            HashMap headers = new HashMap(session.getHeaders());
            return serveFile(headers, file, mimeType);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            Response errorResponse = newFixedLengthResponse(Response.Status.FORBIDDEN, "text/plain", "FORBIDDEN: Reading file failed.");
            errorResponse.addHeader("Accept-Ranges", "bytes");
            return errorResponse;
        }
    }

    /**
     * Takes the port to listen on. Nothing is served until the inherited start is called.
     */
    public MediaServer(int port) {
        super(port);
    }
}
