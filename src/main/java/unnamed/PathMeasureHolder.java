/*
 * Copies the stretch of the measured path between distances n and n2 into a holder's path,
 * starting it with a move-to; a null holder raises UnsupportedOperationException.
 */
package unnamed;

import android.graphics.PathMeasure;

public final class PathMeasureHolder {
    public PathMeasure pathMeasure;

    public final void extractSegment(final float n, final float n2, final PathHolder pathHolder) {
        final PathMeasure pathMeasure = this.pathMeasure;
        if (pathHolder == null) {
            throw new UnsupportedOperationException("Unable to obtain android.graphics.Path");
        }
        pathMeasure.getSegment(n, n2, pathHolder.path, true);
    }
}
