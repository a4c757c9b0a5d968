// Stand-in for the LSPosed module service that both settings screens bind to (the host LSPosed
// framework hands it to the module app; ResourceCache keeps it as its source). It connects when
// bound, keeps the module's scopes in memory, answers a scope request as a user approving it, and
// keeps each remote preferences group in an ordinary SharedPreferences file of the app.
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public final class LsposedModuleService {
    /** Told when the service is bound and when it dies. */
    public interface Listener {
        void onServiceBind(LsposedModuleService service);

        void onServiceDied(LsposedModuleService service);
    }

    /** Told of each package of a scope request. */
    public interface ScopeListener {
        void onScopeRequestApproved(String packageName);

        void onScopeRequestFailed(String packageName, String message);
    }

    // Whether LSPosed runs and answers a bind; with false a bind is never answered.
    public static boolean running = true;
    // The service of this process while it lives.
    public static LsposedModuleService current;

    public final Context context;
    public final ArrayList<String> scopes = new ArrayList<>();
    public final ArrayList<IBinder.DeathRecipient> deathRecipients = new ArrayList<>();
    public final ArrayList<Listener> listeners = new ArrayList<>();
    public boolean alive = true;

    public LsposedModuleService(Context context) {
        this.context = context;
    }

    /**
     * Binds the module app to the service: the listener is told on the main thread, as the host
     * delivers it, with the process's living service.
     */
    public static void bind(Context context, Listener listener) {
        new Handler(Looper.getMainLooper()).post(() -> {
            LsposedModuleService service;
            synchronized (LsposedModuleService.class) {
                if (!running) {
                    return;
                }
                if (current == null) {
                    current = new LsposedModuleService(context.getApplicationContext());
                }
                service = current;
                service.listeners.add(listener);
            }
            listener.onServiceBind(service);
        });
    }

    public ArrayList<String> getScopes() {
        synchronized (scopes) {
            return new ArrayList<>(scopes);
        }
    }

    /** The user approves every package asked for; each is added to the scopes, then reported. */
    public void requestScopes(List<String> packages, ScopeListener listener) {
        for (String packageName : packages) {
            synchronized (scopes) {
                if (!scopes.contains(packageName)) {
                    scopes.add(packageName);
                }
            }
            listener.onScopeRequestApproved(packageName);
        }
    }

    public SharedPreferences getRemotePreferences(String group) {
        return context.getSharedPreferences("lsposed_remote_" + group, Context.MODE_PRIVATE);
    }

    public void linkToDeath(IBinder.DeathRecipient recipient) {
        synchronized (deathRecipients) {
            deathRecipients.add(recipient);
        }
    }

    /** The host process goes away: death recipients, then listeners, are told; a later bind gets a new service. */
    public void die() {
        synchronized (LsposedModuleService.class) {
            alive = false;
            if (current == this) {
                current = null;
            }
        }
        for (IBinder.DeathRecipient recipient : new ArrayList<>(deathRecipients)) {
            recipient.binderDied();
        }
        for (Listener listener : new ArrayList<>(listeners)) {
            listener.onServiceDied(this);
        }
    }
}
