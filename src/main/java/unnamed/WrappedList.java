/*
 * Adapts an ArrayBuffer to the java.util.List interface. Storage, search, insertion and removal go
 * to the buffer, while indexed reads and writes touch its elements array directly. get, remove by
 * index, set and subList check indices with ListBounds before touching the array. Iterators and
 * sublists are built over this list object.
 */
package unnamed;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;

public final class WrappedList implements List, MutableCollectionMarker {

    /**
     * Backing storage, which must be set before use because every method reads it.
     */
    public ArrayBuffer buffer;

    @Override
    public final boolean add(Object obj) {
        // Always returns true, as the List contract requires for an append.
        this.buffer.add(obj);
        return true;
    }

    @Override
    public final boolean addAll(Collection collection) {
        ArrayBuffer arrayBuffer = this.buffer;
        // Appends by inserting at the current size, so the buffer's insertAll supplies the changed
        // flag.
        return arrayBuffer.insertAll(arrayBuffer.size, collection);
    }

    @Override
    public final void clear() {
        this.buffer.clear();
    }

    @Override
    public final boolean contains(Object obj) {
        return this.buffer.contains(obj);
    }

    @Override
    public final boolean containsAll(Collection collection) {
        ArrayBuffer arrayBuffer = this.buffer;
        Iterator it = collection.iterator();
        while (it.hasNext()) {
            if (!arrayBuffer.contains(it.next())) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final Object get(int i) {
        // Positions at or beyond size are rejected before the array is read.
        ListBounds.checkIndex(i, this);
        Object[] elements = this.buffer.elements;
        return elements[i];
    }

    @Override
    public final int indexOf(Object obj) {
        return this.buffer.indexOf(obj);
    }

    @Override
    public final boolean isEmpty() {
        return this.buffer.size == 0;
    }

    @Override
    public final Iterator iterator() {
        return new ListIteratorImpl(0, this);
    }

    @Override
    public final int lastIndexOf(Object obj) {
        ArrayBuffer arrayBuffer = this.buffer;
        // Scans from the end, so the first match found is the last occurrence; an empty buffer
        // starts at -1 and returns -1 at once.
        int i = arrayBuffer.size - 1;
        Object[] elements = arrayBuffer.elements;
        while (i >= 0) {
            int previous = i - 1;
            if (ObjectUtils.areEqual(obj, elements[i])) {
                return i;
            }
            i = previous;
        }
        return -1;
    }

    @Override
    public final ListIterator listIterator() {
        return new ListIteratorImpl(0, this);
    }

    @Override
    public final Object remove(int i) {
        ListBounds.checkIndex(i, this);
        return this.buffer.removeAt(i);
    }

    @Override
    public final boolean removeAll(Collection collection) {
        ArrayBuffer arrayBuffer = this.buffer;
        // An empty argument returns false without touching the buffer.
        if (collection.isEmpty()) {
            return false;
        }
        int i = arrayBuffer.size;
        Iterator it = collection.iterator();
        while (it.hasNext()) {
            // The result compares sizes before and after; for example, size 5, then removing two
            // present items, leaves 3 and returns true.
            arrayBuffer.remove(it.next());
        }
        return i != arrayBuffer.size;
    }

    @Override
    public final boolean retainAll(Collection collection) {
        ArrayBuffer arrayBuffer = this.buffer;
        int i = arrayBuffer.size;
        // Walks from the last index down to 0, so each removeAt happens at the lowest index
        // reached so far.
        for (int index = i - 1; -1 < index; index--) {
            if (!collection.contains(arrayBuffer.elements[index])) {
                arrayBuffer.removeAt(index);
            }
        }
        return i != arrayBuffer.size;
    }

    @Override
    public final Object set(int i, Object obj) {
        // Writes straight into the elements array after the bounds check and returns the value it
        // replaced.
        ListBounds.checkIndex(i, this);
        Object[] elements = this.buffer.elements;
        Object old = elements[i];
        elements[i] = obj;
        return old;
    }

    @Override
    public final int size() {
        return this.buffer.size;
    }

    @Override
    public final List subList(int from, int to) {
        // from and to are validated before SubListView is created.
        ListBounds.checkRange(this, from, to);
        return new SubListView(this, from, to);
    }

    @Override
    public final Object[] toArray() {
        return CollectionUtils.toObjectArray(this);
    }

    @Override
    public final Object[] toArray(Object[] array) {
        return CollectionUtils.toTypedArray(this, array);
    }

    @Override
    public final void add(int i, Object obj) {
        // Index handling for this insert is left to ArrayBuffer.insert.
        this.buffer.insert(i, obj);
    }

    @Override
    public final ListIterator listIterator(int i) {
        return new ListIteratorImpl(i, this);
    }

    @Override
    public final boolean addAll(int i, Collection collection) {
        return this.buffer.insertAll(i, collection);
    }

    @Override
    public final boolean remove(Object obj) {
        return this.buffer.remove(obj);
    }
}
