/*
 * Contract for writing a data object to a file through a file sink, reporting the outcome as a
 * boolean.
 */
package unnamed;

import java.io.File;

public interface FileWriteCallback {
    boolean writeToFile(Object data, File file, FileSink fileSink);
}
