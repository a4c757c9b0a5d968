package unnamed;

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

public class LockFreeQueue {

   public static final AtomicReferenceFieldUpdater _cur$volatile$FU = AtomicReferenceFieldUpdater.newUpdater(LockFreeQueue.class, Object.class, "_cur$volatile");
   private volatile Object _cur$volatile = new Segment(8, false);

   /**
    * Retries until the current tail segment accepts or rejects the element.
    */
   public final boolean addLast(Runnable element) {
      while (true) { // lock-free loop on tail
         Segment tail = (Segment) _cur$volatile$FU.get(this);
         switch (tail.tryAddLast(element)) {
            case 0:
               return true; // added to queue successfully
            case 2:
               return false; // element could not be added
            case 1:
               // advance to the next segment
               _cur$volatile$FU.compareAndSet(this, tail, tail.next());
               // retry
         }
      }
   }

   public final int size() {
      Segment head = (Segment) _cur$volatile$FU.get(this);
      long state = Segment.state$volatile$FU.get(head);
      // tail index (bits 30..59) minus head index (bits 0..29)
      return 0x3fffffff & (int) ((state & 0xfffffffc0000000L) >> 30) - (int) (0x3fffffffL & state);
   }

   public final Object removeFirst() {
      while (true) { // lock-free loop on head
         Segment head = (Segment) _cur$volatile$FU.get(this);
         Object success = head.removeFirstOrNull();
         if (success != Segment.REMOVE_FROZEN) {
            return success;
         }
         // Try to advance head to the next segment
         _cur$volatile$FU.compareAndSet(this, head, head.next());
      }
   }
}
