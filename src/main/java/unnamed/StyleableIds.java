/*
 * Holds five fixed int arrays as public static constants. The class is abstract and has no
 * instance members, so callers use the fields directly.
 */
package unnamed;

public abstract class StyleableIds {

    /**
     * Holds eleven entries. The first entry also appears as the second entry of attrIdsQuinary.
     */
    public static final int[] attrIdsPrimary = {
            0x010100d0, 0x7f0401aa, 0x7f0401ef, 0x7f0401fa, 0x7f0402ee,
            0x7f040453, 0x7f040454, 0x7f040455, 0x7f040456, 0x7f040457,
            0x7f04047a
    };

    public static final int[] attrIdsSecondary = {
            0x01010003, 0x010101ed, 0x7f040041, 0x7f040421
    };

    public static final int[] attrIdsTertiary = {
            0x010104ee, 0x7f040002, 0x7f0403d5, 0x7f0405e2
    };

    public static final int[] attrIdsQuaternary = {
            0x7f0404de
    };

    public static final int[] attrIdsQuinary = {
            0x01010001, 0x010100d0, 0x7f040480
    };
}
