/*
 * Decodes images through ImageDecoder for one source type chosen by mode: mode 0 takes a
 * ByteBuffer, and any other mode takes an InputStream that first goes through dn.b. Each instance
 * builds its own yi. b wraps the source with ImageDecoder.createSource and leaves the decoding,
 * including size hints and options, to yi.c.
 */
package unnamed;

import android.graphics.ImageDecoder;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

public final class ImageDecoderLoader implements wp2
{
    public final int mode;
    public final yi decoder;

    public ImageDecoderLoader(int mode) {
        this.mode = mode;
        switch (mode) {
            default:
                decoder = new yi();
                break;

            case 1:
                decoder = new yi();
                break;
        }
    }

    @Override
    public final boolean a(Object anotherObject, ha2 ha) {
        // Every argument of the mode's expected type is accepted. An argument of any other type
        // makes the cast throw ClassCastException.
        switch (mode) {
            default:
                InputStream inputStream = (InputStream) anotherObject;
                break;

            case 0:
                ByteBuffer byteBuffer = (ByteBuffer) anotherObject;
                break;
        }
        return true;
    }

    @Override
    public final tp2 b(Object anotherObject, int widthHint, int heightHint, ha2 ha) throws IOException {
        switch (mode) {
            default:
                return decoder.c(ImageDecoder.createSource(dn.b((InputStream) anotherObject)), widthHint, heightHint, ha);

            case 0:
                return decoder.c(ImageDecoder.createSource((ByteBuffer) anotherObject), widthHint, heightHint, ha);
        }
        
    }
}
