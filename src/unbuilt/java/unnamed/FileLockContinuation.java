/*
 * Suspension state for FileLocker.a. It keeps the locals that must survive a suspension. On resume
 * it records the result, sets the label's high bit and calls back into the owner.
 */
package unnamed;

import java.io.FileInputStream;
import java.nio.channels.FileLock;

public final class FileLockContinuation extends j30 {
    public FileSession fileSession;
    public FileLock lock;
    public FileInputStream stream;
    public boolean locked;
    public final FileLocker owner;
    public Object result;
    public int label;

    public FileLockContinuation(FileLocker owner, j30 c) {
        super(c);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The high bit tells the owner's method that it is resuming this continuation rather than
        // starting a new call.
        label |= 0x80000000;
        return this.owner.a(null, this);
    }
}
