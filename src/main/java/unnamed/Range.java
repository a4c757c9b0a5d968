/*
 * Immutable span from start to end, tied to an item and a string tag, that turns away start
 * greater than end at construction; equality compares all four fields.
 */
package unnamed;

public final class Range {
   public final Object item;

   public final int start;

   public final int end;

   public final String tag;

   public Range(Object item, int start, int end, String tag) {
      this.item = item;
      this.start = start;
      this.end = end;
      this.tag = tag;
      // The fields are set before the check: start 5 with end 3 goes to throwIllegalArgument,
      // while start equal to end is allowed.
      if (!(start <= end)) {
         TextRangesKt.throwIllegalArgument("Reversed range is not supported");
      }
   }

   @Override
   public boolean equals(Object o) {
      if (this == o) return true;
      if (!(o instanceof Range)) return false;
      Range range = (Range) o;
      if (!ObjectUtils.areEqual(item, range.item)) return false;
      if (start != range.start) return false;
      if (end != range.end) return false;
      return ObjectUtils.areEqual(tag, range.tag);
   }

   @Override
   public int hashCode() {
      // The hash folds item, then start, then end with factor 31 and adds the tag's hash last.
      int result = (item != null ? item.hashCode() : 0) * 31;
      result = HashCodes.accumulateInt(start, result, 31);
      result = HashCodes.accumulateInt(end, result, 31);
      return tag.hashCode() + result;
   }

   @Override
   public String toString() {
      return "Range(item=" + item + ", start=" + start + ", end=" + end + ", tag=" + tag + ")";
   }

   /**
    * Takes its arguments in a different order and uses an empty tag.
    */
   public Range(int start, int end, Object item) {
      this(item, start, end, "");
   }
}
