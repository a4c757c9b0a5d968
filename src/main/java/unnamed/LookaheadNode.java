/*
 * Holds a lookahead measurement and position for the layout coordinator it wraps. It keeps the
 * latest measure result, a copy of that result's alignment lines, and a packed position. Density,
 * layout direction and parent-data queries are forwarded to the coordinator. Neighbouring nodes
 * are reached through the coordinator's z and A links and their J0 results. updateMeasureResult
 * must run with a non-null result before r0, placement or moveTo's child placement.
 */
package unnamed;

import java.util.LinkedHashMap;
import java.util.Map;

public abstract class LookaheadNode extends v70 implements z80 {

    public final ye0 coordinator;
    public final y70 coordinates;
    public f90 measureResult;
    /**
     * Null until the first time a new, differing, non-empty set of lines arrives; after that it is
     * cleared and refilled in place.
     */
    public LinkedHashMap alignmentLines;
    public final fc0 lineValues;
    /**
     * Packed position; compared with s00.b and summed with s00.d, starting at 0.
     */
    public long position;

    public LookaheadNode(ye0 coordinator) {
        this.coordinator = coordinator;
        this.position = 0L;
        y70 coordinatesWrapper = new y70();
        coordinatesWrapper.e = this;
        this.coordinates = coordinatesWrapper;
        fc0 empty = kf0.a;
        this.lineValues = new fc0();
    }

    /**
     * Packs the result's size into one long: g() goes in the high 32 bits and d() in the low 32.
     * For g() = 100 and d() = 40 that is (100L << 32) | 40. The mask stops a negative d() from
     * filling the high bits. A null result passes 0.
     */
    public static final void updateMeasureResult(LookaheadNode lookaheadNode, f90 result) {
        if (result != null) {
            int upper = result.g();
            lookaheadNode.a0((result.d() & 4294967295L) | ((long) upper << 32));
        } else {
            lookaheadNode.a0(0L);
        }
        // Lines are copied only when the result is a different one by t80.k, either map is
        // non-empty, and the maps differ. In that case passDelegate.v.f() is called before the
        // copy.
        if (!t80.k(lookaheadNode.measureResult, result) && result != null) {
            Map map = lookaheadNode.alignmentLines;
            if ((!(map == null || map.isEmpty()) || !result.a().isEmpty()) && !t80.k(result.a(), lookaheadNode.alignmentLines)) {
                b80 passDelegate = lookaheadNode.coordinator.y.J.q;
                passDelegate.v.f();
                LinkedHashMap linkedHashMap = lookaheadNode.alignmentLines;
                if (linkedHashMap == null) {
                    linkedHashMap = new LinkedHashMap();
                    lookaheadNode.alignmentLines = linkedHashMap;
                }
                linkedHashMap.clear();
                linkedHashMap.putAll(result.a());
            }
        }
        // Stored last, so the comparisons above still see the previous result.
        lookaheadNode.measureResult = result;
    }

    public void placeChildren() {
        r0().b();
    }

    /**
     * Only a changed position notifies the pass delegate, when present, and v70.v0. h0 receives
     * the measure result whenever s is false, even if the position did not move.
     */
    public final void moveTo(long newPosition) {
        if (!s00.b(this.position, newPosition)) {
            this.position = newPosition;
            ye0 coordinator = this.coordinator;
            b80 passDelegate = coordinator.y.J.q;
            if (passDelegate != null) {
                passDelegate.h0();
            }
            v70.v0(coordinator);
        }
        if (!this.s) {
            h0(r0());
        }
    }

    // Sums the positions from this node up to the given ancestor.
    public final long positionIn(LookaheadNode ancestor, boolean excludeFlagged) {
        long offset = 0;
        LookaheadNode node = this;
        while (!node.equals(ancestor)) {
            if (!node.p || !excludeFlagged) {
                offset = s00.d(offset, node.position);
            }
            ye0 wrapped = node.coordinator.A;
            node = wrapped.J0();
        }
        return offset;
    }

    @Override
    public final void Z(long newPosition, float zIndex, ov layerBlock) {
        moveTo(newPosition);
        if (this.r) {
            return;
        }
        placeChildren();
    }

    @Override
    public final float b() {
        return this.coordinator.b();
    }

    @Override
    public final k30 getLayoutDirection() {
        return this.coordinator.y.C;
    }

    @Override
    public final Object i() {
        return this.coordinator.i();
    }

    @Override
    public final float j() {
        return this.coordinator.j();
    }

    @Override
    public final v70 j0() {
        ye0 wrappedBy = this.coordinator.z;
        if (wrappedBy != null) {
            return wrappedBy.J0();
        }
        return null;
    }

    @Override
    public final boolean n() {
        return true;
    }

    @Override
    public final j30 o0() {
        return this.coordinates;
    }

    @Override
    public final boolean p0() {
        return this.measureResult != null;
    }

    @Override
    public final z30 q0() {
        return this.coordinator.y;
    }

    /**
     * Throws until updateMeasureResult has stored a non-null result; p0 reports whether that has
     * happened.
     */
    @Override
    public final f90 r0() {
        f90 result = this.measureResult;
        if (result != null) {
            return result;
        }
        throw o3.g("LookaheadDelegate has not been measured yet when measureResult is requested.");
    }

    @Override
    public final v70 s0() {
        ye0 wrapped = this.coordinator.A;
        if (wrapped != null) {
            return wrapped.J0();
        }
        return null;
    }

    @Override
    public final long t0() {
        return this.position;
    }

    /**
     * Re-places at the current position with zero z-index and no layer block.
     */
    @Override
    public final void x0() {
        Z(this.position, 0.0f, null);
    }
}
