/*
 * The nested types carry the fields the hooks read. The stub records each show callback in call
 * order, counts hides and answers shows from a flag that a test can change.
 */
package com.android.server.voiceinteraction;

import android.content.ComponentName;
import android.os.Bundle;
import android.os.IBinder;

import com.android.internal.app.IVoiceInteractionSessionShowCallback;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in of the platform's service for the system server hooks: the fields they read, and a show
 * that records each call's callback and answers what the test sets. Android's own class of this
 * name shadows it on the sandbox class path, so TestHost.systemServer() defines it.
 */
public class VoiceInteractionManagerService {
    public static class Impl {
        public ComponentName mComponent;
        public Session mActiveSession;
    }

    public static class Session {
        public IBinder mToken;
    }

    public static class VoiceInteractionManagerServiceStub {
        public Impl mImpl = new Impl();
        public int mCurUser;
        /**
         * Starts true; set false, showSessionForActiveService reports failure.
         */
        public boolean shows = true;
        public final List<IVoiceInteractionSessionShowCallback> shown = new ArrayList<>();
        /**
         * Both hide methods add to this one count, so it cannot tell them apart.
         */
        public int hides;

        public boolean showSessionForActiveService(Bundle args, int sourceFlags, String attributionTag,
                IVoiceInteractionSessionShowCallback showCallback, IBinder activityToken) {
            // The callback is recorded even when shows is false, and a null callback is added as
            // well.
            shown.add(showCallback);
            return shows;
        }

        public void hideCurrentSession() {
            hides++;
        }

        public boolean hideSessionFromSession(IBinder token) {
            hides++;
            return true;
        }
    }
}
