/*
 * Returns the thread held in the public field, which is null until a caller assigns it.
 */
package unnamed;

public final class ThreadOwner extends ThreadSource {
    public Thread thread;

    @Override
    public final Thread getThread() {
        return thread;
    }
}
