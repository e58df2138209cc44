/*
 * Declares a boolean check on a source and a call taking a source, width, height and options that
 * returns an hs1.
 */
package unnamed;

public interface is1 {
    boolean a(Object source);

    hs1 b(Object source, int width,int height, FileSink options);
}
