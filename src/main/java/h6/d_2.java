/*
 * Wraps a libthrift TProtocol behind the one-letter calls the structs and schemes use. Every read
 * and write passes through get or run, so any TException leaves as f6.c_2. Reads return
 * libthrift's values directly, except field and list headers, which are copied into b_2 and c_2.
 * The wrapper holds no state besides the protocol, so call order is whatever the wire format
 * needs: struct begin, field headers and values, then struct end.
 */
package h6;

import java.nio.ByteBuffer;

import org.apache.thrift.TException;
import org.apache.thrift.protocol.TField;
import org.apache.thrift.protocol.TProtocol;
import org.apache.thrift.protocol.TStruct;

/**
 * The app's R8 name for Apache Thrift's TProtocol. Each call hands on to a libthrift protocol; the
 * letters follow the real names in alphabetical order (a readBinary ... t writeStructEnd).
 */
public class d_2 {
    /**
     * One shared empty TStruct serves every struct written, so no struct name is passed to
     * libthrift.
     */
    private static final TStruct ANONYMOUS_STRUCT = new TStruct();

    /** The libthrift protocol that does the work. */
    public final TProtocol protocol;

    protected d_2(TProtocol protocol) {
        this.protocol = protocol;
    }

    public ByteBuffer a() throws f6.c_2 {
        return get(protocol::readBinary);
    }

    public boolean b() throws f6.c_2 {
        return get(protocol::readBool);
    }

    public double d() throws f6.c_2 {
        return get(protocol::readDouble);
    }

    public b_2 e() throws f6.c_2 {
        TField field = get(protocol::readFieldBegin);
        // Copies the libthrift header into a b_2. A header of type TType.STOP still comes back
        // here, and readers must stop on that type.
        return new b_2(field.name, field.type, field.id);
    }

    public int f() throws f6.c_2 {
        return get(protocol::readI32);
    }

    public long g() throws f6.c_2 {
        return get(protocol::readI64);
    }

    public c_2 h() throws f6.c_2 {
        // Keeps only the size; the element type libthrift read is dropped.
        return new c_2(get(protocol::readListBegin).size);
    }

    public String i() throws f6.c_2 {
        return get(protocol::readString);
    }

    public void j() throws f6.c_2 {
        run(protocol::readStructBegin);
    }

    public void k() throws f6.c_2 {
        run(protocol::readStructEnd);
    }

    public void l(ByteBuffer value) throws f6.c_2 {
        run(() -> protocol.writeBinary(value));
    }

    public void m(boolean value) throws f6.c_2 {
        run(() -> protocol.writeBool(value));
    }

    public void n(double value) throws f6.c_2 {
        run(() -> protocol.writeDouble(value));
    }

    public void o(b_2 field) throws f6.c_2 {
        run(() -> protocol.writeFieldBegin(new TField(field.name, field.b, field.c)));
    }

    public void p(int value) throws f6.c_2 {
        run(() -> protocol.writeI32(value));
    }

    public void q(long value) throws f6.c_2 {
        run(() -> protocol.writeI64(value));
    }

    public void r(String value) throws f6.c_2 {
        run(() -> protocol.writeString(value));
    }

    public void s() throws f6.c_2 {
        run(() -> protocol.writeStructBegin(ANONYMOUS_STRUCT));
    }

    public void t() throws f6.c_2 {
        run(protocol::writeStructEnd);
    }

    /** A libthrift call that gives a value. */
    protected interface Call<T> {
        T call() throws TException;
    }

    /** A libthrift call that gives none. */
    protected interface Step {
        void run() throws TException;
    }

    /** Makes the call; a libthrift failure comes out as the app's exception. */
    protected static <T> T get(Call<T> call) throws f6.c_2 {
        try {
            return call.call();
        } catch (TException e) {
            throw new f6.c_2(e);
        }
    }

    /**
     * Adapts a void step to get by returning null, so both paths share one catch.
     */
    protected static void run(Step step) throws f6.c_2 {
        get(() -> {
            step.run();
            return null;
        });
    }
}
