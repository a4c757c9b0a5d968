/*
 * Keeps a growable array of PassEntry objects and runs each of them, in array order, against the
 * same request, node and scope. A later call to removeFinished drops the entries whose counter has
 * reached zero.
 */
package unnamed;

public class ChildPassSet {

    public final ArrayBuffer passes = new ArrayBuffer(new PassEntry[16]);
    public final PassCache cache = new PassCache(10);

    public boolean runPasses(PassRequest ambient, DrawScope node, PassScope searchBar, boolean forceEnqueue) {
        ArrayBuffer passes = this.passes;
        Object[] content = passes.content;
        int size = passes.size;
        boolean didRun = false;
        // Every pass runs; the result is true if any of them reported true
        for (int index = 0; index < size; index++) {
            // run is called before didRun is checked, so a pass still executes after an earlier
            // one returned true. Once didRun becomes true, the else branch keeps it true.
            if (!((PassEntry) content[index]).run(ambient, node, searchBar, forceEnqueue) && !didRun) {
                didRun = false;
            } else {
                didRun = true;
            }
        }
        return didRun;
    }

    public void removeFinished(PassScope rootLayerBlock) {
        ArrayBuffer passes = this.passes;
        // Walking from the end means removeAt only shifts entries that were already checked, so no
        // entry is skipped.
        for (int index = passes.size - 1; -1 < index; index--) {
            if (((PassEntry) passes.content[index]).counter.count == 0) {
                passes.removeAt(index);
            }
        }
    }
}
