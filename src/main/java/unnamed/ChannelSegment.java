/*
 * Holds one segment of a channel's slot storage in a single atomic array. Slot i keeps its element
 * at index 2i and its state at 2i+1, so elements are set plainly while states can change by
 * compare-and-set. When a waiter is cancelled, its slot moves to a terminal state and its element
 * is cleared. The cleaned slot is then reported to the owning channel and passed on to the base
 * class's removeIfCleaned.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReferenceArray;

public final class ChannelSegment extends SegmentBase {

    public final ChannelHost channel;
    public final AtomicReferenceArray states;

    public ChannelSegment(long id, ChannelSegment channelSegment, ChannelHost channel, int i) {
        super(id, channelSegment, i);
        this.channel = channel;
        // Two entries per slot: with a size of 4 the array has 8 entries, and slot 3 uses indices
        // 6 and 7.
        this.states = new AtomicReferenceArray<>(SegmentConstants.SEGMENT_SIZE * 2);
    }

    public final boolean casState(int i, Object obj, Object obj2) {
        return this.states.compareAndSet((i * 2) + 1, obj, obj2);
    }

    public final Object getState(int i) {
        return this.states.get((i * 2) + 1);
    }

    public final void onSlotCleaned(int i, boolean notifyChannel) {
        if (notifyChannel) {
            ChannelHost host = this.channel;
            host.getClass();
            long size = SegmentConstants.SEGMENT_SIZE;
            // The global slot number is id * SEGMENT_SIZE + i, computed as a long; for example,
            // segment 3, slot 2 with a size of 32 gives 98.
            host.onSegmentRemoved(this.id * size + i);
        }
        // Runs whether or not the channel was notified.
        removeIfCleaned();
    }

    public final void setElement(int i, Object obj) {
        this.states.set(i * 2, obj);
    }

    public final void setState(int i, Object obj) {
        this.states.set((i * 2) + 1, obj);
    }

    @Override
    public final int segmentSize() {
        return SegmentConstants.SEGMENT_SIZE;
    }

    @Override
    public final void onCancelled(int i, Waiter waiter) {
        boolean upperHalf;
        int size = SegmentConstants.SEGMENT_SIZE;
        // Indices at or above SEGMENT_SIZE mark the upper half and are folded back to a slot
        // index; with a size of 32, index 35 means slot 3 in the upper half.
        if (i >= size) {
            upperHalf = true;
        } else {
            upperHalf = false;
        }
        if (upperHalf) {
            i -= size;
        }
        this.states.get(i * 2);
        // Loops until the state settles. A suspended or cancellable marker is swapped for CLOSED
        // in the upper half or DONE otherwise, and a failed compare-and-set retries the loop.
        while (true) {
            Object state = getState(i);
            if (!(state instanceof SuspendedMarker) && !(state instanceof CancellableMarker)) {
                if (state == SegmentConstants.CLOSED || state == SegmentConstants.DONE) {
                    setElement(i, null);
                    if (upperHalf) {
                        ChannelHost host = this.channel;
                        host.getClass();
                    }
                    return;
                } else {
                    // EMPTY and BUFFERED make the loop read the state again until it changes.
                    if (state == SegmentConstants.EMPTY || state == SegmentConstants.BUFFERED) {
                        continue;
                    } else if (state == SegmentConstants.RESUMED || state == SegmentConstants.INTERRUPTED || state == SegmentConstants.POISONED) {
                        return;
                    } else {
                        StateErrors.illegalState(state, "unexpected state: ");
                        return;
                    }
                }
            } else {
                Object replacement = upperHalf ? SegmentConstants.CLOSED : SegmentConstants.DONE;
                if (casState(i, state, replacement)) {
                    setElement(i, null);
                    // The channel is notified only for the lower half, but both halves reach
                    // removeIfCleaned.
                    onSlotCleaned(i, !upperHalf);
                    if (upperHalf) {
                        ChannelHost host = this.channel;
                        host.getClass();
                        return;
                    }
                    return;
                }
            }
        }
    }
}
