package h6;

/** The app's R8 name for Apache Thrift's TStruct; R8 dropped its name, so it holds nothing. */
public class f_2 {
}
