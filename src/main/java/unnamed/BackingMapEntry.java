/*
 * Live Map.Entry view of one slot in a BackingMap's parallel keys and values arrays. Every read or
 * write first compares the map's modCount with the count saved when the entry was made, and throws
 * ConcurrentModificationException if they differ, so an entry goes stale once the map changes.
 * Writes go straight into the map's values array, which setValue creates when it is still null.
 */
package unnamed;

import java.util.ConcurrentModificationException;
import java.util.Map;

public final class BackingMapEntry implements Map.Entry, MutableEntry {

   public BackingMap map;
   /**
    * Index of the slot, shared by the keys array and the values array.
    */
   public int index;
   public int expectedModCount;

   public final void checkForComodification() {
      if (map.modCount != expectedModCount) {
         throw new ConcurrentModificationException("The backing map has been modified after this entry was obtained.");
      }
   }

   @Override
   final public boolean equals(Object other) {
      if (other instanceof Map.Entry) {
         Map.Entry entry = (Map.Entry) other;
         if (ObjectUtils.areEqual(entry.getKey(), this.getKey()) && ObjectUtils.areEqual(entry.getValue(), this.getValue())) {
            return true;
         }
      }
      return false;
   }

   @Override
   public final Object getKey() {
      this.checkForComodification();
      return this.map.keys[this.index];
   }

   @Override
   public final Object getValue() {
      this.checkForComodification();
      Object[] values = this.map.values;

      return values[index];
   }

   @Override
   final public int hashCode() {
      // Keeps to the Map.Entry contract: equals matches any entry with an equal key and value, and
      // the hash is keyHash XOR valueHash with null counting as 0.
      Object key = this.getKey();
      int keyHash = key != null ? key.hashCode() : 0;
      Object value = this.getValue();
      return keyHash ^ (value != null ? value.hashCode() : 0);
   }

   @Override
   public final Object setValue(Object value) {
      this.checkForComodification();
      BackingMap map = this.map;
      // The mutability check runs before the lazy values array, sized to keys.length, can be
      // allocated.
      map.checkIsMutable();
      Object[] values = map.values;
      if (values == null) {
         int length = map.keys.length;
         if (length < 0) {
            LookaheadState.throwIllegalArgumentMessage("capacity must be non-negative.");
            return null;
         }

         values = new Object[length];
         map.values = values;
      }

      int index = this.index;
      Object previous = values[index];
      values[index] = value;
      return previous;
   }

   @Override
   final public String toString() {
      return this.getKey() + "=" + this.getValue();
   }
}
