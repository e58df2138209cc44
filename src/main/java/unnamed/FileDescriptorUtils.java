/*
 * Static pass-throughs to android.system.Os for closing, duplicating and seeking a file
 * descriptor, with each failure surfacing as the ErrnoException that Os raises.
 */
package unnamed;

import android.system.ErrnoException;
import android.system.Os;

import java.io.FileDescriptor;

public abstract class FileDescriptorUtils {
    public static void closeDescriptor(FileDescriptor fd) throws ErrnoException {
        Os.close(fd);
    }

    public static FileDescriptor duplicateDescriptor(FileDescriptor fd) throws ErrnoException {
        return Os.dup(fd);
    }

    /**
     * Returns the new offset, measured from the start of the file.
     */
    public static long seekDescriptor(FileDescriptor fd, long offset, int whence) throws ErrnoException {
        return Os.lseek(fd, offset, whence);
    }
}
