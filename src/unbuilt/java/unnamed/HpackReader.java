/*
 * Decodes HPACK header data from a buffered source: prefixed integers, string literals that may be
 * Huffman coded, and header names looked up first in the static table and then in a dynamic table.
 * The dynamic table array fills from its end toward its front. head is the free slot just below
 * the newest entry, so newer entries sit at lower indexes and the oldest at the array's end.
 * insertEntry records each entry in headerEntries, evicts oldest entries until the new one fits
 * the byte budget, doubles the array when full, and keeps headerCount and dynamicTableByteCount in
 * step.
 */
package unnamed;

import java.io.IOException;
import java.util.ArrayList;

public final class HpackReader {
    /**
     * Number of entries in the dynamic table, occupying slots head+1 through head+headerCount.
     */
    public int headerCount;
    /**
     * Sum of the stored entries' sizes; insertEntry and evictEntries keep it matched to the table.
     */
    public int dynamicTableByteCount;
    /**
     * Byte budget of the dynamic table, 4096 at construction.
     */
    public int maxDynamicTableByteCount;
    /**
     * Every inserted entry in order, including ones later evicted or too large to store.
     */
    public final ArrayList headerEntries;
    public final BufferedSource source;
    public HeaderEntry[] dynamicTable;
    /**
     * Next free slot; entries are written downward, so it starts at the last of the 8 slots, 7.
     */
    public int head;

    public HpackReader(SourceStream source) {
        this.headerEntries = new ArrayList();
        this.maxDynamicTableByteCount = 4096;
        this.source = new BufferedSource(source);
        this.dynamicTable = new HeaderEntry[8];
        this.head = 7;
    }

    /**
     * Evicts from the array's end, the oldest entries first, until at least i bytes are freed or
     * the table is empty, then shifts the survivors up by the evicted count and returns that
     * count; i of 0 or less evicts nothing.
     */
    public final int evictEntries(int i) {
        int r0;
        int i2 = 0;
        if (i > 0) {
            int length = this.dynamicTable.length - 1;
            while (true) {
                r0 = this.head;
                if (length < r0 || i <= 0) {
                    break;
                }
                HeaderEntry headerEntry = this.dynamicTable[length];
                headerEntry.getClass();
                int size = headerEntry.size;
                i -= size;
                this.dynamicTableByteCount -= size;
                this.headerCount--;
                i2++;
                length--;
            }
            HeaderEntry[] headerEntryArr = this.dynamicTable;
            // Example: with 8 slots, head 4 and entries in 5 to 7, freeing slot 7 gives r0 4 and
            // i2 1, so slots 5 and 6 are copied to 6 and 7, and head becomes 5.
            System.arraycopy(headerEntryArr, r0 + 1, headerEntryArr, r0 + 1 + i2, this.headerCount);
            this.head += i2;
            return i2;
        }
        return 0;
    }

    /**
     * Indexes within the static table read it directly; larger ones map into the dynamic table
     * counted from the newest entry, so with n static entries, index n reads slot head+1.
     */
    public final ByteStringBuffer getHeaderName(int i) throws IOException {
        HeaderEntry[] headerEntryArr;
        if (i >= 0) {
            HeaderEntry[] headerEntryArr2 = StaticHeaderTable.entries;
            if (i <= headerEntryArr2.length - 1) {
                return headerEntryArr2[i].name;
            }
        }
        int length = i - StaticHeaderTable.entries.length;
        int index = this.head + 1 + length;
        if (index >= 0 && index < (headerEntryArr = this.dynamicTable).length) {
            HeaderEntry headerEntry = headerEntryArr[index];
            headerEntry.getClass();
            return headerEntry.name;
        }
        // The message gives the index one-based, as i + 1.
        throw new IOException("Header index too large " + (i + 1));
    }

    public final void insertEntry(HeaderEntry headerEntry) {
        this.headerEntries.add(headerEntry);
        int i = headerEntry.size;
        int i2 = this.maxDynamicTableByteCount;
        // An entry larger than the whole budget empties the table instead of being stored, though
        // it stays in headerEntries.
        if (i > i2) {
            ArraysHelper.fill(this.dynamicTable, null);
            this.head = this.dynamicTable.length - 1;
            this.headerCount = 0;
            this.dynamicTableByteCount = 0;
            return;
        }
        // Frees just enough room: with a 4096 budget, 4000 bytes used and a 200-byte entry, it
        // asks for 104 bytes; a request of 0 or less evicts nothing.
        evictEntries((this.dynamicTableByteCount + i) - i2);
        int i3 = this.headerCount + 1;
        HeaderEntry[] headerEntryArr = this.dynamicTable;
        // A full array is copied into the upper half of one twice as long, and head becomes the
        // last slot of the lower half, so new entries continue just below the old ones.
        if (i3 > headerEntryArr.length) {
            HeaderEntry[] headerEntryArr2 = new HeaderEntry[headerEntryArr.length * 2];
            System.arraycopy(headerEntryArr, 0, headerEntryArr2, headerEntryArr.length, headerEntryArr.length);
            this.head = this.dynamicTable.length - 1;
            this.dynamicTable = headerEntryArr2;
        }
        // Writes at head, then moves head one slot lower.
        int i4 = this.head;
        this.head = i4 - 1;
        this.dynamicTable[i4] = headerEntry;
        this.headerCount++;
        this.dynamicTableByteCount += i;
    }

    public final ByteStringBuffer readByteString() {
        BufferedSource bufferedSource = this.source;
        byte readByte = bufferedSource.readByte();
        byte[] bArr = ByteUtil.BYTES;
        int bits = 0;
        // The first byte's high bit flags Huffman coding, and its low seven bits begin the length,
        // read as a prefixed integer with mask 127.
        boolean huffmanEncoded = (readByte & 0x80) == 128;
        long length = readInteger(readByte & 0xff, 127);
        if (huffmanEncoded) {
            ByteSink2 byteSink2 = new ByteSink2();
            int[] codes = HuffmanTable.CODES;
            bufferedSource.getClass();
            HuffmanNode root = HuffmanTable.root;
            HuffmanNode node = root;
            int bitCount = 0;
            // Each input byte is appended to bits. While eight or more bits are pending, the top
            // eight index the current node's children. A leaf emits its symbol, consumes only its
            // own code length and returns to the root; an inner node consumes all eight and is
            // descended into.
            for (long j = 0; j < length; j++) {
                byte nextByte = bufferedSource.readByte();
                byte[] bArr2 = ByteUtil.BYTES;
                bits = bits << 8 | nextByte & 0xff;
                bitCount += 8;
                while (bitCount >= 8) {
                    HuffmanNode[] children = (HuffmanNode[]) node.children;
                    children.getClass();
                    node = children[bits >>> bitCount - 8 & 0xff];
                    node.getClass();
                    if ((HuffmanNode[]) node.children == null) {
                        byteSink2.writeByte(node.symbol);
                        bitCount -= node.bitLength;
                        node = root;
                        continue;
                    }
                    bitCount -= 8;
                }
            }
            // Fewer than eight leftover bits are left-aligned into a byte to find a final leaf;
            // decoding stops at an inner node or at a code longer than the bits left, so trailing
            // padding is dropped.
            while (bitCount > 0) {
                HuffmanNode[] children = (HuffmanNode[]) node.children;
                children.getClass();
                HuffmanNode huffmanNode2 = children[bits << 8 - bitCount & 0xff];
                huffmanNode2.getClass();
                int bitLength = huffmanNode2.bitLength;
                if ((HuffmanNode[]) huffmanNode2.children != null || bitLength > bitCount) {
                    break;
                }
                byteSink2.writeByte(huffmanNode2.symbol);
                bitCount -= bitLength;
                node = root;
            }
            return byteSink2.readByteString(byteSink2.size);
        }
        // A plain literal is read as exactly length bytes.
        return bufferedSource.readByteString(length);
    }

    /**
     * If the prefix bits are below the mask, the value fits in them. Otherwise prefixMask becomes
     * the running sum, and each following byte adds seven bits, lowest group first, until a byte
     * with a clear high bit. Example: mask 31 with prefix 31, then 0x9A and 0x0A, gives 31 + 26 +
     * (10 << 7) = 1337.
     */
    public final int readInteger(int firstByte, int prefixMask) {
        int prefix = firstByte & prefixMask;
        if (prefix < prefixMask) {
            return prefix;
        }
        int shift = 0;
        while (true) {
            byte readByte = this.source.readByte();
            byte[] bArr = ByteUtil.BYTES;
            int unsigned = readByte & 0xff;
            if ((readByte & 0x80) == 0) {
                return prefixMask + (unsigned << shift);
            }
            prefixMask += (readByte & 0x7f) << shift;
            shift += 7;
        }
    }
}
