/*
 * Holds shared instances that are created once, when the class loads. Each is built with its own
 * integer argument: 0 to 6 and 8 are used, and 7 is not. The names follow that argument rather
 * than the class, so CODEC_TWO and CODEC_THREE are MultiActionHandler instances.
 */
package unnamed;

public abstract class SerializerConstants {
   public static final MultiActionHandler HANDLER_FOUR = new MultiActionHandler(4);
   public static final CodecOne CODEC_ONE = new CodecOne(1);
   public static final MultiActionHandler HANDLER_ONE = new MultiActionHandler(1);
   public static final MultiActionHandler CODEC_TWO = new MultiActionHandler(2);
   public static final MultiActionHandler HANDLER_FIVE = new MultiActionHandler(5);
   public static final MultiActionHandler HANDLER_SIX = new MultiActionHandler(6);
   public static final MultiActionHandler CODEC_THREE = new MultiActionHandler(3);
   public static final CodecZero CODEC_ZERO = new CodecZero(0);
   public static final SnapshotComparator CODEC_EIGHT = new SnapshotComparator(8);
}
