package unnamed;

public abstract class IntStringCache {

  /**
   * Decimal strings of the integers 0 to 1023, indexed by value.
   */
  public static final String[] SMALL_INTS = new String[1024];

  static {
    String[] strings = SMALL_INTS;
    int i = 0;
    // This runs once at class load. For example, SMALL_INTS[42] holds "42".
    for (int length = strings.length; i < length; ++i) {
      SMALL_INTS[i] = String.valueOf(i);
    }

  }
}
