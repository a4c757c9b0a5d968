/*
 * Value holder for one packed long, compared, hashed and printed by that value alone. Because the
 * field is mutable, changing it moves the object's hash.
 */
package unnamed;

public final class IndirectPointerEventData {
  public long packedValue;

  @Override
  public final boolean equals(Object obj) {
    return obj instanceof IndirectPointerEventData && packedValue == ((IndirectPointerEventData) obj).packedValue;
  }

  @Override
  public final int hashCode() {
    return Long.hashCode(packedValue);
  }

  @Override
  public final String toString() {
    return "IndirectPointerEventData(packedValue=" + packedValue + ")";
  }
}
