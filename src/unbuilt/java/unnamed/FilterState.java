/*
 * Reads one entry of a binary metadata table. getTable finds the entry by vtableIndex in a vector
 * held by tableHolder's reader and points a per-thread TableBuffer at it. getCodepoint and
 * toString then read that entry's fields through vtable offsets.
 */
package unnamed;

import java.nio.ByteBuffer;

public final class FilterState {
    public final MetadataHolder tableHolder;
    public volatile int cachedOffset;
    public final int vtableIndex;
    public static final ThreadLocal<TableBuffer> threadLocalBuffer = new ThreadLocal<>();

    public FilterState(MetadataHolder tableHolder, int vtableIndex) {
        this.cachedOffset = 0;
        this.tableHolder = tableHolder;
        this.vtableIndex = vtableIndex;
    }

    // Reads the codepoint at the given index from this item's codepoint vector
    public int getCodepoint(int index) {
        EmojiBufferReader table = this.getTable();
        int offset = table.getOffset(16);
        if (offset != 0) {
            ByteBuffer buffer = (ByteBuffer) table.buffer;
            int fieldPos = offset + table.position;
            // The field holds a relative offset to a vector; adding it and skipping the 4-byte
            // length gives the first element. For example, a field at 100 holding 20 puts the
            // length at 120 and the elements from 124, so index 2 is at 132.
            return buffer.getInt(index * 4 + (buffer.getInt(fieldPos) + fieldPos + 4));
        }
        return 0;
    }

    // Points the per-thread table reader at this item's entry in the metadata list
    public TableBuffer getTable() {
        // One reader per thread is reused and repointed on every call. A caller must finish with
        // the returned reader before calling getTable again on the same thread.
        ThreadLocal<TableBuffer> local = threadLocalBuffer;
        TableBuffer table = local.get();
        if (table == null) {
            table = new TableBuffer();
            local.set(table);
        }

        EmojiBufferReader list = (BufferReaderToken) this.tableHolder.reader;
        int offset = list.getOffset(6);
        if (offset != 0) {
            int fieldPos = offset + list.position;
            int vectorStart = ((ByteBuffer) list.buffer).getInt(fieldPos) + fieldPos + 4;
            int elementPos = this.vtableIndex * 4 + vectorStart;
            // Each vector element stores an offset relative to its own position, so the entry
            // starts at elementPos plus that value.
            int tablePos = ((ByteBuffer) list.buffer).getInt(elementPos) + elementPos;
            ByteBuffer buffer = (ByteBuffer) list.buffer;
            table.buffer = buffer;
            if (buffer != null) {
                table.position = tablePos;
                // The entry's first int is a signed distance back to its vtable, and the vtable's
                // first short is its size.
                int vtableStart = table.vtableStart = tablePos - buffer.getInt(tablePos);
                table.vtableSize = ((ByteBuffer) table.buffer).getShort(vtableStart);
                return table;
            }
            table.position = 0;
            table.vtableStart = 0;
            table.vtableSize = 0;
        }
        return table;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append(super.toString());
        builder.append(", id:");
        EmojiBufferReader table = this.getTable();
        int idOffset = table.getOffset(4);
        int index = 0;
        builder.append(Integer.toHexString(idOffset != 0 ? ((ByteBuffer) table.buffer).getInt(idOffset + table.position) : 0));
        builder.append(", codepoints:");
        EmojiBufferReader table2 = this.getTable();
        int codepointsOffset = table2.getOffset(16);
        int count;
        if (codepointsOffset != 0) {
            int fieldPos = codepointsOffset + table2.position;
            int vectorPos = ((ByteBuffer) table2.buffer).getInt(fieldPos) + fieldPos;
            count = ((ByteBuffer) table2.buffer).getInt(vectorPos);
        } else {
            count = 0;
        }

        // Prints each codepoint in hex followed by a space. A missing codepoint field counts as
        // zero entries.
        for (; index < count; index++) {
            builder.append(Integer.toHexString(this.getCodepoint(index)));
            builder.append(" ");
        }

        return builder.toString();
    }
}
