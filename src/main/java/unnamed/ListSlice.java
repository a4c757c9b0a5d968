/*
 * Read-only window of length elements over another AbstractList, starting at offset. Every read is
 * translated into a source index, so later changes to the source show through the window.
 */
package unnamed;

import java.util.List;
import java.util.RandomAccess;

public final class ListSlice extends AbstractList implements RandomAccess {

    public final AbstractList source;
    public final int offset;
    public final int length;

    @Override
    public final List subList(final int fromIndex, final int toIndex) {
        // Bounds are checked against this slice's length and then shifted by offset, so the new
        // slice reads the source directly instead of wrapping this slice. With offset 5,
        // subList(1, 3) covers source indices 6 and 7 and has length 2.
        ClassNameList.checkRange(fromIndex, toIndex, this.length);

        final int offset = this.offset;

        return new ListSlice(this.source, fromIndex + offset, offset + toIndex);
    }

    @Override
    public final int getSize() {
        return this.length;
    }

    @Override
    public final Object get(final int index) {
        final int length = this.length;

        if (index < 0 || index >= length) {
            FunctionHelper.throwIndexOutOfBounds(HashUtils.concat("index: ", index, ", size: ", length));
            return null;
        }

        final int sourceIndex = this.offset + index;

        return this.source.get(sourceIndex);
    }

    public ListSlice(final AbstractList source, final int offset, final int end) {
        super(0);

        this.source = source;
        this.offset = offset;

        // The range is validated against the source size only here, before length is derived from
        // it.
        ClassNameList.checkRange(offset, end, source.getSize());

        this.length = end - offset;
    }
}
