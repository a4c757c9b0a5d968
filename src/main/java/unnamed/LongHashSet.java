/*
 * allocate builds the control words and slot array that every other method reads. contains and
 * findInsertIndex probe the table eight control bytes at a time, wrapping indices with the
 * capacity mask. equals, hashCode and toString scan the control words and visit only slots whose
 * control byte has its high bit clear.
 */
package unnamed;

import java.util.Arrays;

/**
 * A hash set of primitive longs, stored in an open-addressing table with one
 * metadata byte per slot.
 */
public final class LongHashSet {
    /**
     * Serves both as the slot count and as the mask that wraps probe indices through index &
     * capacity.
     */
    public int capacity;
    public int size;
    /**
     * Set by allocate to the maximum load for the capacity minus the current size.
     */
    public int growthLeft;
    /**
     * Packs eight one-byte slot markers into each long, in the same order as slots.
     */
    public long[] control = SetDefaults.EMPTY_CONTROL;
    public long[] slots = LongArrays.EMPTY;

    public LongHashSet(int capacity) {
        if (capacity < 0) {
            FunctionHelper.throwIllegalArgumentMessage("Capacity must be a positive value.");
            throw null;
        }
        allocate(SetDefaults.tableSizeFor(capacity));
    }

    public final boolean contains(long value) {
        // The low seven bits of the spread hash become the tag stored in control bytes. The bits
        // above them choose the starting index.
        int hash = Long.hashCode(value) * -862048943;
        int spread = hash ^ hash << 16;
        int tag = spread & 0x7f;
        // Find the index in the table to start probing
        int capacity = this.capacity;
        int index = spread >>> 7 & capacity;
        int probeOffset = 0;
        while (true) {
            // Load the 8 metadata bytes of the current group
            long[] control = this.control;
            // Two neighbouring words are joined so the low byte of controlGroup belongs to index.
            // For index 10, group is 1 and shift is 16; control[1] >>> 16 supplies bytes 10 to 15,
            // and control[2] << 48 supplies bytes 16 and 17. The -(long) shift >> 63 mask is zero
            // when shift is 0, because a shift by 64 in Java acts as a shift by 0.
            int group = index >> 3;
            int shift = (index & 7) << 3;
            long low = control[group] >>> shift;
            long controlGroup = control[group + 1] << 64 - shift & -(long) shift >> 63 | low;
            // Mark the bytes that match the tag of the value
            long bitmask = tag * 72340172838076673L ^ controlGroup;
            long matches = ~bitmask & bitmask - 72340172838076673L & 0x8080808080808080L;
            while (true) {
                int slot;
                if (matches != 0L) {
                    // The trailing-zero count divided by 8 gives the byte position in the group;
                    // adding index and masking wraps it into the table. A mismatch clears the
                    // lowest set bit and tries the next candidate.
                    slot = (Long.numberOfTrailingZeros(matches) >> 3) + index & capacity;
                    if (slots[slot] != value) {
                        matches &= matches - 1L;
                        continue;
                    }
                } else {
                    // No empty slot in this group: continue probing in the next one
                    if ((controlGroup & ~controlGroup << 6 & 0x8080808080808080L) == 0L) {
                        // The jump grows by 8 on every miss (8, then 16, then 24), and each new
                        // index is wrapped by the mask.
                        probeOffset += 8;
                        index = index + probeOffset & capacity;
                        break;
                    }
                    slot = -1;
                }
                return slot >= 0;
            }
        }
    }

    /**
     * Uses hash directly as the starting index, unlike contains, which starts from spread >>> 7.
     * Callers must pass the bits they want to probe from.
     */
    public final int findInsertIndex(int hash) {
        // Find the index in the table to start probing
        int capacity = this.capacity;
        int index = hash & capacity;
        int probeOffset = 0;
        while (true) {
            long[] control = this.control;
            int group = index >> 3;
            int shift = (index & 7) << 3;
            long low = control[group] >>> shift;
            long controlGroup = control[group + 1] << 64 - shift & -(long) shift >> 63 | low;
            // Empty or deleted slots in this group
            long available = controlGroup & ~controlGroup << 7 & 0x8080808080808080L;
            if (available != 0L) {
                return index + (Long.numberOfTrailingZeros(available) >> 3) & capacity;
            }
            probeOffset += 8;
            index = index + probeOffset & capacity;
        }
    }

    public final void allocate(int capacity) {
        int max;
        if (capacity > 0) {
            // Any positive request gets at least 7 slots. A zero request shares the EMPTY_CONTROL
            // array and allocates no control words.
            max = Math.max(7, SetDefaults.capacityFrom(capacity));
        } else {
            max = 0;
        }
        this.capacity = max;
        long[] control;
        if (max == 0) {
            control = SetDefaults.EMPTY_CONTROL;
        } else {
            // Reserves one word beyond the slot bytes so the two-word read in the probe loops
            // stays in bounds. For max = 7, (7 + 15) & ~7 is 16, giving 2 words; for max = 15, it
            // gives 3.
            int length = (max + 15 & ~7) >> 3;
            control = new long[length];
            Arrays.fill(control, 0, length, -9187201950435737472L);
        }
        this.control = control;
        // Write the sentinel byte after the last slot
        int i = max >> 3;
        long v = control[i];
        long m = 255L << ((max & 7) << 3);
        control[i] = v & ~m | m;
        growthLeft = SetDefaults.maxLoad(this.capacity) - size;
        slots = new long[max];
    }

    @Override
    public final boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if (!(other instanceof LongHashSet)) {
            return false;
        }
        LongHashSet that = (LongHashSet) other;
        if (that.size != size) {
            return false;
        }
        long[] slots = this.slots;
        long[] control = this.control;
        // The final extra word is excluded, so scanning stops at the word holding the last slot
        // bytes.
        int lastIndex = control.length - 2;
        if (lastIndex >= 0) {
            int index = 0;
            while (true) {
                long slot = control[index];
                // A word still matching the fill constant written by allocate after this masking
                // is skipped without reading any slots.
                if ((~slot << 7 & slot & 0x8080808080808080L) != -9187201950435737472L) {
                    // Gives 8 for every word before lastIndex. At lastIndex, ~0 >>> 31 is 1,
                    // giving 7, so the top byte of the last word is not read and the loop returns
                    // after it.
                    int bitCount = 8 - (~(index - lastIndex) >>> 31);
                    for (int j = 0; j < bitCount; j++) {
                        // A byte below 128 marks a filled slot. With equal sizes, finding every
                        // element of this set in the other proves equality.
                        if ((0xffL & slot) < 128L && !that.contains(slots[(index << 3) + j])) {
                            return false;
                        }
                        slot >>= 8;
                    }
                    if (bitCount != 8) {
                        return true;
                    }
                }
                if (index == lastIndex) {
                    return true;
                }
                index++;
            }
        }
        return true;
    }

    @Override
    public final int hashCode() {
        long[] slots = this.slots;
        long[] control = this.control;
        int lastIndex = control.length - 2;
        if (lastIndex >= 0) {
            int index = 0;
            int result = 0;
            while (true) {
                long slot = control[index];
                if ((~slot << 7 & slot & 0x8080808080808080L) != -9187201950435737472L) {
                    int bitCount = 8 - (~(index - lastIndex) >>> 31);
                    for (int j = 0; j < bitCount; j++) {
                        if ((0xffL & slot) < 128L) {
                            // Element hashes are summed, so equal sets give the same code
                            // regardless of slot layout.
                            result = Long.hashCode(slots[(index << 3) + j]) + result;
                        }
                        slot >>= 8;
                    }
                    if (bitCount != 8) {
                        return result;
                    }
                }
                if (index == lastIndex) {
                    return result;
                }
                index++;
            }
        }
        return 0;
    }

    @Override
    public final String toString() {
        StringBuilder s = new StringBuilder();
        s.append("[");
        long[] slots = this.slots;
        long[] control = this.control;
        int lastIndex = control.length - 2;
        if (lastIndex >= 0) {
            int index = 0;
            int nextIndex = 0;
            while (true) {
                long slot = control[index];
                if ((~slot << 7 & slot & 0x8080808080808080L) != -9187201950435737472L) {
                    int bitCount = 8 - (~(index - lastIndex) >>> 31);
                    for (int j = 0; j < bitCount; j++) {
                        if ((0xffL & slot) < 128L) {
                            long element = slots[(index << 3) + j];
                            if (nextIndex == -1) {
                                s.append("...");
                                return s.toString();
                            }
                            // The separator is written before every element except the first.
                            if (nextIndex != 0) {
                                s.append(", ");
                            }
                            s.append(element);
                            nextIndex++;
                        }
                        slot >>= 8;
                    }
                    if (bitCount != 8) {
                        break;
                    }
                }
                if (index == lastIndex) {
                    break;
                }
                index++;
            }
        }
        s.append("]");
        return s.toString();
    }
}
