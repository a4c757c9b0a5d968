// AndroidX saved-state stand-in (kinds 17 and 21): the registry's attach callback, which in AndroidX adds a
// Recreator for classes to recreate after a restore. The stand-in restores nothing, so it does nothing.
package unnamed;

public class SavedStateAttachCallback implements Runnable {
    public final int kind;
    public BaseActivity activity;

    public SavedStateAttachCallback(int kind) {
        this.kind = kind;
    }

    @Override
    public void run() {
    }
}
