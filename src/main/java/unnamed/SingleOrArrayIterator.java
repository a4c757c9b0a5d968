/*
 * Extends a bounded cursor so that one array can be walked in both directions, or one value can be
 * repeated for every position. CursorBase holds index and size and supplies the hasNext and
 * hasPrevious checks.
 */
package unnamed;

/** Iterates over an array, or returns the same single value at every position. */
public final class SingleOrArrayIterator extends CursorBase {
    /**
     * Holds the Object[] for kind 0, or the single element returned at every position otherwise.
     */
    public Object value;
    public final int kind; // 0 = value is an Object[], otherwise value is the element at every position

    public SingleOrArrayIterator(int index, int size, int kind) {
        super(index, size);
        this.kind = kind;
    }

    @Override
    public final Object next() {
        switch (kind) {
            case 0: {
                Object element;
                if (hasNext()) {
                    // Post-increment returns the current slot and then advances, while previous
                    // pre-decrements. With index 2, next returns value[2] and leaves index 3, and
                    // a following previous returns value[2] again.
                    element = ((Object[]) this.value)[index++];
                } else {
                    // Moving past either end goes to throwNoSuchElement.
                    FunctionHelper.throwNoSuchElement();
                    element = null;
                }
                return element;
            }
            default: {
                Object element;
                if (hasNext()) {
                    // The index still moves even though the returned value never changes, so the
                    // cursor bounds apply. With size 3 starting at 0, next yields the value three
                    // times.
                    index++;
                    element = this.value;
                } else {
                    FunctionHelper.throwNoSuchElement();
                    element = null;
                }
                return element;
            }
        }
    }

    @Override
    public final Object previous() {
        switch (kind) {
            case 0: {
                Object element;
                if (hasPrevious()) {
                    element = ((Object[]) this.value)[--index];
                } else {
                    FunctionHelper.throwNoSuchElement();
                    element = null;
                }
                return element;
            }
            default: {
                Object element;
                if (hasPrevious()) {
                    index--;
                    element = this.value;
                } else {
                    FunctionHelper.throwNoSuchElement();
                    element = null;
                }
                return element;
            }
        }
    }
}
