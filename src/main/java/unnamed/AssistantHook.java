/*
 * Method hook whose behavior is picked by the kind given at construction, with primary and
 * secondary holding that kind's Field, Method, Class, name, registry or map. In after, kind 0
 * checks a class for assistant support, kind 1 stores the Context and updates the registry per
 * class loader, kind 4 pops the per-thread route flag, and kind 6 records the receiver in a weak
 * map. In before, kind 2 rewrites the navigation argument and registers a settings observer, kind
 * 3 answers long-press-power queries itself, kind 4 pushes the route flag, and kind 5 redirects
 * the call to a field's value. The before and after of kind 4 must run in pairs on one thread,
 * because they share the ThreadLocal stack and counter in AssistantHookInstaller.
 */
package unnamed;

import android.app.ActivityManager;
import android.content.ContentResolver;
import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;

import java.lang.ref.WeakReference;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayDeque;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;

public final class AssistantHook extends MethodHook {

   /**
    * Payload per kind: the Field for kind 6, the registry for kind 2, the name for kind 3 and the
    * Method for kind 5.
    */
   public Object primary;
   /**
    * Payload per kind: the Class for kind 0, the package name for kind 1, the Method for kind 2,
    * the registry for kind 3, the ActivityManager Field for kind 4, the read Field for kind 5 and
    * the weak map for kind 6.
    */
   public Object secondary;
   /**
    * Picks the case in before and after; a kind with no case there, such as 2 in after or 0 in
    * before, makes that hook do nothing.
    */
   public final int kind;

   public AssistantHook(int kind) {
      super();
      this.kind = kind;
   }

   @Override
   public void after(HookParam param) throws IllegalAccessException {
      switch (this.kind) {
         case 0: {
            Class targetClass = (Class) this.secondary;
            AssistantRegistry.checkSupport(targetClass, "isGoogleAssistantSupport");
            return;
         }
         case 1: {
            Object target = param.thisObject;
            // Kind 1 acts only when the receiver is itself a Context; any other receiver returns
            // with no change.
            Context context = target instanceof Context ? (Context) target : null;
            if (context != null) {
               String packageName = (String) this.secondary;

               // The shared static context is replaced before the loaders are walked, so the later
               // kind 4 before hook reads this latest Context.
               HookState.context = context;
               Object thisObj = param.thisObject;

               // The three candidate loaders are the receiver's class loader, the context's and
               // the thread's context loader; any of them may be null or the same object as
               // another.
               ClassLoader[] loaders = new ClassLoader[]{
                     thisObj != null ? thisObj.getClass().getClassLoader() : null,
                     context.getClassLoader(),
                     Thread.currentThread().getContextClassLoader()
               };

               ItemSequence sequence = ArrayHelpers.asSequence(loaders);
               // A fresh HashSet is set as seen on every call, so no record of loaders carries
               // over from an earlier call; the filter built with predicate 17 runs before it.
               Iterator iterator = new FilteredSequence(sequence, false, new SequencePredicate(17)).iterator();
               DistinctIterator distinct = new DistinctIterator(0);
               distinct.source = iterator;
               distinct.seen = new HashSet<>();
               while (distinct.hasNext()) {
                  ClassLoader loader = (ClassLoader) distinct.next();
                  AssistantRegistry.updateContext(packageName, loader);
               }
               DebugTrace.mark("assistant:system-context:");
            }
            return;
         }
         // Pops the flag pushed by the kind 4 before on this thread; an emptied stack and a
         // zero count are removed so no ThreadLocal entry lingers.
         case 4: {
            ThreadLocal<ArrayDeque<Boolean>> cache = AssistantHookInstaller.scopedRouteFlags;
            ArrayDeque<Boolean> stack = cache.get();
            if (stack != null) {
               Boolean last = stack.pollLast();
               // A null popped value counts as not matched, so the counter is left as it is.
               boolean matched = last != null ? last : false;
               if (stack.isEmpty()) {
                  cache.remove();
               }
               if (matched) {
                  ThreadLocal<Integer> state = AssistantHookInstaller.scopedRouteCount;
                  Integer current = state.get();
                  // A missing counter is taken as 1, so the decrement reaches 0 and the entry is
                  // removed: null becomes 1, then 0, then remove.
                  int count = current != null ? current : 1;
                  count--;
                  if (count > 0) {
                     state.set(count);
                  } else {
                     state.remove();
                  }
               }
            }
            return;
         }
         case 6: {
            Object result = param.result;
            // Kind 6 records only when the hooked call returned null and a receiver exists; the
            // receiver's field value becomes the map key.
            if (result == null) {
               Object thisObj = param.thisObject;
               if (thisObj != null) {
                  Field field = (Field) this.primary;
                  Object key = field.get(thisObj);
                  if (key != null) {
                     //noinspection unchecked
                     Map<Object, WeakReference<Object>> map = (Map<Object, WeakReference<Object>>) this.secondary;
                     // The WeakReference lets the receiver be collected while its key stays
                     // mapped; a later put with an equal key replaces the earlier receiver.
                     map.put(key, new WeakReference<>(thisObj));
                  }
               }
            }
            return;
         }
      }
   }

   @Override
   public void before(HookParam param) throws IllegalAccessException, InvocationTargetException {
      switch (this.kind) {
         case 2: {
            // With the navigation preference off, kind 2 leaves the call and its arguments
            // unchanged.
            boolean enabled = PreferenceStore.isEnabled("navigation");
            if (!enabled) {
               return;
            }
            // Prefers the registry's stored context and falls back to one derived from the
            // receiver; with neither, the call goes ahead unchanged.
            Context currentContext = AssistantRegistry.context;
            if (currentContext == null) {
               currentContext = HookState.contextOf(param.thisObject);
               if (currentContext == null) {
                  return;
               }
            }
            Context applicationContext = currentContext.getApplicationContext();
            if (applicationContext == null) {
               applicationContext = currentContext;
            }
            // The application context is stored for later calls; if getApplicationContext returns
            // null, the current context is kept instead.
            AssistantRegistry.context = applicationContext;

            // A missing key reads as 1, so args[0] becomes true when the setting is unset and
            // findService returns non-null; any other stored value forces false.
            int mode = Settings.Secure.getInt(currentContext.getContentResolver(), "circle_to_search_corner_assist_enable_navi", 1);
            boolean allowed = mode == 1 && HookState.findService(currentContext) != null;

            param.args[0] = allowed;
            AssistantRegistry registry = (AssistantRegistry) this.primary;
            Object thisObj = param.thisObject;
            if (thisObj != null) {
               Method method = (Method) this.secondary;
               // Unboxing requires args[1] to be a non-null Boolean, otherwise this throws
               // NullPointerException.
               boolean canHandle = (Boolean) param.args[1];

               // Holding the registry's lock makes the config swap and the one-time observer check
               // atomic among callers that lock the same registry.
               synchronized (registry) {
                  Context ctx = currentContext.getApplicationContext();
                  if (ctx == null) {
                     ctx = currentContext;
                  }
                  // Every call builds a new config from the Method, the receiver and the second
                  // argument, replacing the earlier one.
                  AssistantConfig config = new AssistantConfig(0);
                  config.method = method;
                  config.target = thisObj;
                  config.enabled = canHandle;
                  AssistantRegistry.config = config;

                  // The observer is registered only while the static field is null, runs on the
                  // main looper and watches the exact URI only, since descendants is false.
                  if (AssistantRegistry.observer == null) {
                     Handler handler = new Handler(Looper.getMainLooper());
                     SettingsObserver observer = new SettingsObserver(handler);
                     ContentResolver resolver = ctx.getContentResolver();
                     Uri uri = Settings.Secure.getUriFor("circle_to_search_corner_assist_enable_navi");
                     resolver.registerContentObserver(uri, false, observer);
                     AssistantRegistry.observer = observer;
                  }
               }
            }
            return;
         }
         case 3: {
            AssistantRegistry registry = (AssistantRegistry) this.secondary;
            // Kind 3 needs a Context as the first argument; otherwise the original method runs.
            Object first = ArrayHelpers.firstOrNull(param.args);
            Context ctx = first instanceof Context ? (Context) first : null;
            if (ctx == null) {
               return;
            }

            String name = (String) this.primary;
            // Each matched name ends the hooked call through setResult, so the original body is
            // skipped; an unmatched name reaches the break and leaves the call alone.
            switch (name) {
               case "setLongPressPowerForAssistant":
                  AssistantRegistry.setLongPressPower(registry, ctx, true);
                  param.setResult(Boolean.TRUE);
                  return;
               case "setLongPressPowerForPowerMenu":
                  AssistantRegistry.setLongPressPower(registry, ctx, false);
                  param.setResult(Boolean.TRUE);
                  return;
               case "isLongPressPowerSettingAvailable":
                  param.setResult(Boolean.TRUE);
                  return;
               case "isLongPressPowerForAssistantEnabled": {
                  ContentResolver resolver = ctx.getContentResolver();
                  // Three-way rule: a stored 0 allows and 1 denies, while any other value,
                  // including the -1 default for a missing key, defers to the System quick-turn
                  // setting, where a missing value counts as 1 and so allows.
                  int disabledFlag = Settings.Secure.getInt(resolver, "disable_google_asssist_power_wakeup", -1);

                  boolean allow;
                  if (disabledFlag == 0) {
                     allow = true;
                  } else if (disabledFlag == 1) {
                     allow = false;
                  } else {
                     int quickTurn = Settings.System.getInt(resolver, "quick_turn_on_voice_assistant", 1);
                     allow = quickTurn != 0;
                  }

                  param.setResult(allow);
                  return;
               }
            }
            break;
         }
         case 4: {
            // The skip flag is decided per call from invocation_type in a Bundle first argument;
            // with no Bundle it stays false.
            Object first = ArrayHelpers.firstOrNull(param.args);
            Bundle bundle = first instanceof Bundle ? (Bundle) first : null;
            boolean shouldSkip = false;
            if (bundle != null) {
               int invocationType = bundle.getInt("invocation_type", 0);
               // Uses the context stored by kind 1, or the fallback if none is set yet; a null
               // context makes every type yield false.
               Context ctx = HookState.context;
               if (ctx == null) {
                  ctx = HookState.fallbackContext();
               }
               // Type 1 reads the corner-assist key and types 8 and 1000 read the general key,
               // both defaulting to 1 when unset; type 6 reuses the long-press rule of kind 3; any
               // other type yields false.
               switch (invocationType) {
                  case 1:
                     shouldSkip = PreferenceStore.isEnabled("navigation") && ctx != null && Settings.Secure.getInt(ctx.getContentResolver(), "circle_to_search_corner_assist_enable_navi", 1) == 1;
                     break;
                  case 8:
                  case 1000:
                     shouldSkip = PreferenceStore.isEnabled("navigation") && ctx != null && Settings.Secure.getInt(ctx.getContentResolver(), "circle_to_search_enable_navi", 1) == 1;
                     break;
                  case 6:
                     if (ctx != null) {
                        ContentResolver resolver = ctx.getContentResolver();
                        int disabledFlag = Settings.Secure.getInt(resolver, "disable_google_asssist_power_wakeup", -1);

                        boolean enabled;
                        if (disabledFlag == 0) {
                           enabled = true;
                        } else if (disabledFlag == 1) {
                           enabled = false;
                        } else {
                           int quickTurn = Settings.System.getInt(resolver, "quick_turn_on_voice_assistant", 1);
                           enabled = quickTurn != 0;
                        }

                        shouldSkip = enabled;
                     }
                     break;
               }
            }

            ThreadLocal<ArrayDeque<Boolean>> cache = AssistantHookInstaller.scopedRouteFlags;
            ArrayDeque<Boolean> stack = cache.get();
            if (stack == null) {
               stack = new ArrayDeque<>();
               cache.set(stack);
            }
            // One flag is pushed per call, whether true or false, so the kind 4 after always
            // has one to pop.
            stack.addLast(shouldSkip);

            if (shouldSkip) {
               ThreadLocal<Integer> state = AssistantHookInstaller.scopedRouteCount;
               Integer current = state.get();
               int count = current != null ? current : 0;
               // Counts the skipped calls on this thread; the kind 4 after lowers it again.
               count++;
               state.set(count);

               Object firstArgument = ArrayHelpers.firstOrNull(param.args);
               Bundle bundleArg = firstArgument instanceof Bundle ? (Bundle) firstArgument : null;
               // Only types 8 and 1000 can clear the result; a skipped type 1 or 6 only records
               // the flag and count, and the call runs on.
               if (bundleArg != null) {
                  int type = bundleArg.getInt("invocation_type", 0);
                  if (type == 8 || type == 1000) {
                     Object thisObj = param.thisObject;
                     if (thisObj != null) {
                        Field field = (Field) this.secondary;
                        // A field value that is not an ActivityManager is treated as absent, and
                        // the result is left alone.
                        Object manager = field.get(thisObj);
                        ActivityManager activityManager = manager instanceof ActivityManager ? (ActivityManager) manager : null;
                        // Only with no lock task mode, and with LockTaskState enabled, is the result
                        // cleared to null.
                        if (activityManager != null && activityManager.getLockTaskModeState() == ActivityManager.LOCK_TASK_MODE_NONE && LockTaskState.isEnabled()) {
                           param.setResult(null);
                        }
                     }
                  }
               }
            }
            return;
         }
         case 5: {
            // Kind 5 replaces the call's result with the stored Method invoked with no arguments
            // on the receiver's field value; with a null receiver the original call runs.
            Object thisObj = param.thisObject;
            if (thisObj != null) {
               Method method = (Method) this.primary;
               Field field = (Field) this.secondary;
               Object value = field.get(thisObj);
               Object result = method.invoke(value);
               param.setResult(result);
            }
            return;
         }
      }
   }
}
