/*
 * Method hook whose kind, fixed at construction, picks one behaviour around the hooked call, with
 * target holding whatever that kind needs. Before the call, kind 0 opens the power-menu settings
 * screen. Kind 3 fills a missing callback on a five-argument assistant call and posts a rewritten
 * AssistantCall for the Google search app to the main handler. Kind 4 hides the current session
 * when the hooked method or the session token calls for it. After the call, kinds 1, 2, 3, 5 and 6
 * set a static class flag, install assistant hooks for each class loader, post a ResultTask,
 * forward to a Consumer, or install the lockscreen shortcut hook.
 */
package unnamed;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;

import java.lang.reflect.Method;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Iterator;
import java.util.function.Consumer;

public final class HookCallback extends MethodHook {

    /**
     * Kinds other than 0, 3 and 4 do nothing in before. Only kinds 1, 2, 3, 5 and 6 act in after.
     */
    public final int kind;
    /**
     * Cast at use according to kind: a method-name String for 4, a Method for 3, a Class for 1, an
     * AssistantHookInstaller for 2 and a Consumer for 5. It must be assigned before the hook
     * fires.
     */
    public Object target;

    public HookCallback(int kind) {
        this.kind = kind;
    }

    @Override
    public void before(HookParam param) throws IllegalAccessException, NoSuchFieldException {
        int kind = this.kind;
        Integer userId = null;
        // Kind 0 skips this block and reaches the settings launch at the end. Kinds 3 and 4 always
        // return inside it.
        if (kind != 0) {
            boolean matches = false;
            boolean allowed = true;
            if (kind != 3) {
                if (kind != 4) {
                    return;
                }
                // When this hook sits on hideCurrentSession itself, the hide task is posted
                // without looking at the arguments.
                if (ObjectUtils.areEqual((String) this.target, "hideCurrentSession")) {
                    SessionHelper.mainHandler().post(new SessionTask(1));
                    return;
                }
                Object thisObject = param.thisObject;
                if (thisObject == null) {
                    return;
                }
                // The first argument is the token compared with the active session's mToken. A
                // null receiver or token posts nothing.
                Object token = ArrayHelpers.firstOrNull(param.args);
                if (token == null) {
                    return;
                }
                Object outcome;
                try {
                    // Reads mImpl, then mActiveSession, then mToken while holding the hooked
                    // object's monitor. A null at any step leaves matches false.
                    synchronized (thisObject) {
                        Object impl = ReflectionUtils.getFieldValue(thisObject, "mImpl");
                        if (impl != null) {
                            Object session = ReflectionUtils.getFieldValue(impl, "mActiveSession");
                            if (session != null) {
                                matches = ObjectUtils.areEqual(ReflectionUtils.getFieldValue(session, "mToken"), token);
                            }
                        }
                    }
                    outcome = matches;
                } catch (Throwable t) {
                    outcome = SystemUiHooks.toFailure(t);
                }
                // Any reflection failure is wrapped as a Failure and treated as no match.
                if ((Boolean) (outcome instanceof Failure ? Boolean.FALSE : outcome)) {
                    SessionHelper.mainHandler().post(new SessionTask(1));
                }
                return;
            }
            Object thisObject = param.thisObject;
            if (thisObject == null) {
                return;
            }
            Method method = (Method) this.target;
            Object[] args = param.args;
            // While SessionHelper.suppressed holds TRUE the call passes through untouched, and not
            // even the hide task is posted.
            if (ObjectUtils.areEqual(SessionHelper.suppressed.get(), Boolean.TRUE)) {
                return;
            }
            // The hide task is posted for every call that is not suppressed, including those the
            // checks below then reject.
            SessionHelper.mainHandler().post(new SessionTask(1));
            // Only a call with exactly five arguments whose slot 3 is still null is rewritten. Any
            // call that already carries a value there is left as it is.
            if (args.length != 5 || args[3] != null) {
                return;
            }
            Bundle bundle = args[0] instanceof Bundle ? (Bundle) args[0] : null;
            if (bundle == null) {
                return;
            }
            // invocation_type 1 goes ahead only with the navigation preference on, and 6 always
            // goes ahead. Any other value, including 0 for a missing key, stops here.
            int invocationType = bundle.getInt("invocation_type", 0);
            if (invocationType != 1) {
                if (invocationType != 6) {
                    allowed = false;
                }
            } else {
                allowed = PreferenceStore.isEnabled("navigation");
            }
            if (!allowed) {
                return;
            }
            ComponentName component = SessionHelper.getComponent(thisObject);
            // A null component or any other package ends the hook without changes.
            if (component == null || !ObjectUtils.areEqual(component.getPackageName(), "com.google.android.googlequicksearchbox")) {
                return;
            }
            // mCurUser must hold an Integer; any other value, or null, ends the hook.
            Object user = ReflectionUtils.getFieldValue(thisObject, "mCurUser");
            if (user instanceof Integer) {
                userId = (Integer) user;
            }
            if (userId == null) {
                return;
            }
            // The copied array and the new Bundle keep the posted call's arguments apart from
            // args, whose slot 3 is overwritten just below.
            Object[] copiedArgs = Arrays.copyOf(args, args.length);
            copiedArgs[0] = new Bundle(bundle);
            // The missing callback argument is filled in and the call is re-dispatched on the handler
            AssistantCall call = new AssistantCall(thisObject, method, copiedArgs, component, userId, invocationType, 0);
            // Writes the callback into param.args itself, so anything that reads those arguments
            // after this hook sees the callback instead of null.
            args[3] = call.callback;
            Handler handler = SessionHelper.mainHandler();
            PostedCall posted = new PostedCall(0);
            posted.call = call;
            handler.post(posted);
            return;
        }
        // Kind 0 needs a Context from the hooked object. Without one, neither the activity launch
        // nor setResult happens.
        Context context = HookState.contextOf(param.thisObject);
        if (context != null) {
            Intent intent = new Intent();
            intent.setComponent(new ComponentName("com.android.settings", "com.android.settings.SubSettings"));
            intent.putExtra(":settings:show_fragment", "com.android.settings.gestures.PowerMenuSettings");
            // Starting an activity from a non-Activity Context requires FLAG_ACTIVITY_NEW_TASK.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
            param.setResult(null);
        }
    }

    @Override
    public void after(HookParam param) {
        int kind = this.kind;
        // Kind 1 sets the static flag on the target class after the original method runs.
        if (kind == 1) {
            if (PreferenceStore.isEnabled("navigation")) {
                ModuleRegistry.setStaticFlag((Class) this.target, "sIsSupportCircleToSearch");
            }
            return;
        }
        String text = null;
        ClassLoader loader = null;
        if (kind == 2) {
            // Kind 2 acts only when the first argument is a Context. It records a fallback context
            // and then installs hooks through the AssistantHookInstaller held in target.
            Object first = ArrayHelpers.firstOrNull(param.args);
            Context context = first instanceof Context ? (Context) first : null;
            if (context != null) {
                // Set only once. Later calls keep the first value, which is the application
                // context, or the given context itself when getApplicationContext returns null.
                if (HookState.fallbackContext == null) {
                    Context applicationContext = context.getApplicationContext();
                    HookState.fallbackContext = applicationContext == null ? context : applicationContext;
                }
                ClassLoader classLoader = context.getClassLoader();
                Object thisObject = param.thisObject;
                // installHooks runs once for each loader DistinctIterator yields from the context's, the hooked
                // object's class and the current thread's loaders.
                FilteredSequence loaders = new FilteredSequence(ArrayHelpers.asSequence(new ClassLoader[]{classLoader,
                        thisObject != null ? thisObject.getClass().getClassLoader() : null,
                        Thread.currentThread().getContextClassLoader()}), false, new SequencePredicate(17));
                AssistantHookInstaller assistantHookInstaller = (AssistantHookInstaller) this.target;
                Iterator iterator = loaders.iterator();
                DistinctIterator distinct = new DistinctIterator(0);
                distinct.source = iterator;
                distinct.seen = new HashSet();
                while (distinct.hasNext()) {
                    assistantHookInstaller.installHooks((ClassLoader) distinct.next());
                }
            }
            return;
        }
        if (kind == 3) {
            // Kind 3 records the argument at index 3, any thrown error, and whether the result is
            // exactly Boolean.TRUE. A null or non-Boolean result counts as false.
            Object arg = ArrayHelpers.getOrNull(3, param.args);
            boolean success = ObjectUtils.areEqual(param.result, Boolean.TRUE);
            Throwable error = param.throwable;
            Handler handler = SessionHelper.mainHandler();
            ResultTask task = new ResultTask(1);
            task.value = arg;
            task.error = error;
            task.success = success;
            handler.post(task);
            return;
        }
        // Kind 5 forwards the parameter to the Consumer in target. Kind 6 installs only for a String
        // first argument containing "MIUIAod" on a ClassLoader receiver.
        if (kind != 5) {
            if (kind != 6) {
                return;
            }
            Object first = ArrayHelpers.firstOrNull(param.args);
            if (first instanceof String) {
                text = (String) first;
            }
            if (text != null && text.contains("MIUIAod")) {
                Object thisObject = param.thisObject;
                if (thisObject instanceof ClassLoader) {
                    loader = (ClassLoader) thisObject;
                }
                // A receiver that is not a ClassLoader leaves loader null, and nothing is
                // installed.
                if (loader != null) {
                    LockscreenShortcutHook.install(loader);
                }
            }
            return;
        }
        ((Consumer) this.target).accept(param);
    }
}
