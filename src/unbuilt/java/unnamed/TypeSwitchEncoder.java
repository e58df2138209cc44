/*
 * A value encoder whose constructor argument picks the branch. Type 0 casts the value to String
 * and passes it with the context to JsonDataEncoderBuilder.c, and any other type casts it to
 * Boolean and uses JsonDataEncoderBuilder.a. A value of the wrong class throws ClassCastException.
 */
package unnamed;

import com.google.firebase.encoders.ValueEncoder;
import com.google.firebase.encoders.ValueEncoderContext;
import com.google.firebase.encoders.json.JsonDataEncoderBuilder;

public final class TypeSwitchEncoder implements ValueEncoder {
    public final int type;

    public TypeSwitchEncoder(int i) {
        this.type = i;
    }

    @Override
    public final void encode(Object value, Object context) {
        switch (this.type) {
            case 0:
                JsonDataEncoderBuilder.c((String) value, (ValueEncoderContext) context);
                break;
            default:
                JsonDataEncoderBuilder.a((Boolean) value, (ValueEncoderContext) context);
                break;
        }
    }
}
