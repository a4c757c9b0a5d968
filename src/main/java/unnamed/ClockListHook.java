/*
 * Runs after the clock editor's list callback. It finds the editor either as the callback's owner
 * or through the weak references in editorInstances. It records the editor under its context in
 * contextOwners. It then adds one item per missing supported entry, and flags the editor's state
 * only when something was added.
 */
package unnamed;

import android.content.Context;

import java.lang.ref.WeakReference;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * After the clock editor's list callback runs, the editor's entry list gains each supported quick
 * entry it lacks (label from lookupMethod), and the editor's state is marked changed.
 */
public final class ClockListHook extends MethodHook {
    public Field callbackOwnerField;
    public Map editorInstances;
    public Field contextField;
    public Map contextOwners;
    public Method lookupMethod;
    public Field stateField;
    public Field itemsField;
    public Field itemKeyField;
    public Constructor itemConstructor;
    public Field stateFlagField;

    @Override
    public void after(HookParam param) throws Throwable {
        Object owner = param.thisObject != null ? callbackOwnerField.get(param.thisObject) : null;
        // The owner counts as the editor only if it is an instance of the class that declares
        // itemsField.
        Object editor = owner != null && itemsField.getDeclaringClass().isInstance(owner) ? owner : null;
        if (editor == null && owner != null) {
            Object held = editorInstances.get(owner);
            // Values that are not WeakReferences, or whose editor has been collected, give no
            // editor.
            editor = held instanceof WeakReference ? ((WeakReference) held).get() : null;
        }
        if (editor == null) {
            return;
        }
        Context context = (Context) contextField.get(editor);
        List items = (List) itemsField.get(editor);
        if (context == null || items == null) {
            return;
        }
        contextOwners.put(context, editor);
        // Existing keys are gathered first, so repeated callbacks never add the same entry twice.
        Set keys = new HashSet();
        for (Object item : items) {
            keys.add(itemKeyField.get(item));
        }
        boolean added = false;
        for (Object entry : NativeQuickEntryBinder.SUPPORTED_ENTRIES) {
            String key = (String) entry;
            if (!keys.contains(key)) {
                // lookupMethod is called statically with the context and key; String.valueOf turns
                // a null label into the text null.
                String label = String.valueOf(lookupMethod.invoke(null, context, key));
                // The nine arguments follow itemConstructor's parameter order; changing that order
                // breaks the construction.
                items.add(itemConstructor.newInstance(key, label, 0, null, null, null, true, false, 0));
                added = true;
            }
        }
        Object state = stateField.get(editor);
        if (added && state != null) {
            stateFlagField.setBoolean(state, true);
        }
    }
}
