/*
 * A stack of short values where size is the index of the top element, not a count. Because push
 * pre-increments, slot 0 is never written by push. The backing array must be assigned before the
 * first push, and it doubles when full.
 */
package unnamed;

public final class ShortStack {
    public short[] vector;
    public int size;
    public final int kind;

    public ShortStack(int kind) {
        this.kind = kind;
    }

    public final void push(short value) {
        // Grows before writing once index size+1 would fall off the end. For example, with length
        // 4 and size 3 the array becomes length 8 before index 4 is written.
        if (vector.length == size + 1) {
            short[] vector2 = new short[vector.length * 2];
            System.arraycopy(vector, 0, vector2, 0, vector.length);
            vector = vector2;
        }
        vector[++size] = value;
    }

    @Override
    public final String toString() {
        StringBuilder str = new StringBuilder();
        str.append("<ShortStack vector:[");
        for (int i = 0; i < vector.length; i++) {
            if (i != 0) {
                str.append(" ");
            }

            // The element at index size is bracketed. For example, size 2 prints vector[2] as
            // >>v<<, and every slot is listed, including unused ones.
            if (i == size) {
                str.append(">>");
            }

            str.append(vector[i]);

            if (i == size) {
                str.append("<<");
            }
        }

        str.append("]>");
        return str.toString();
    }
}
