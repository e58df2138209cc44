package f6;

/** The app's R8 name for Apache Thrift's TFieldIdEnum: a struct's field (id and name). */
public interface d_2 extends org.apache.thrift.TFieldIdEnum {
}
