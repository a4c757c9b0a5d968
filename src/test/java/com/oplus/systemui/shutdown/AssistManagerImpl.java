/*
 * Keeps the context given at construction in a final field.
 */
package com.oplus.systemui.shutdown;

import android.content.Context;

public class AssistManagerImpl {
    final Context mContext;

    public AssistManagerImpl(Context context) {
        mContext = context;
    }
}
