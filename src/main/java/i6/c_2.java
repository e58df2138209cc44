package i6;

/** The app's R8 name for Apache Thrift's StandardScheme: field by field, with headers. */
public abstract class c_2<T extends f6.a> implements a<T> {
}
