/*
 * Declares a source that creates new segment nodes and is also Countable.
 */
package unnamed;

public interface SegmentSource extends Countable {
    SegmentNode newSegment();
}
