package i6;

/** The app's R8 name for Apache Thrift's TupleScheme. */
public abstract class d_2<T extends f6.a> implements a<T> {
}
