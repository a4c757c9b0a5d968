/*
 * Implements on with an a() that does nothing for any kind; both private methods are empty too.
 */
package unnamed;

public final class Task implements on {

    public final int kind;

    public Task(int kind) {
        this.kind = kind;
    }

    private final void ignore() {}

    private final void skip() {}

    @Override
    public final void a() {
        int kind = this.kind;
    }
}
