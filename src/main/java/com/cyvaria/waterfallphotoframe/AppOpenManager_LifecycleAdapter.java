/*
 * Forwards process lifecycle events to AppOpenManager. Only ON_START is passed on, to onStart, and
 * calls flagged onAny are ignored. When a MethodCallsLogger is given, bit 1 of its "onStart" entry
 * records the call, so a second delivery with the same logger skips onStart.
 */
package com.cyvaria.waterfallphotoframe;

import unnamed.GeneratedAdapter;
import unnamed.Lifecycle;
import unnamed.LifecycleOwner;
import unnamed.MethodCallsLogger;

public class AppOpenManager_LifecycleAdapter implements GeneratedAdapter {

    public final AppOpenManager mReceiver;

    public AppOpenManager_LifecycleAdapter(AppOpenManager receiver) {
        this.mReceiver = receiver;
    }



    @Override
    public void callMethods(LifecycleOwner owner, Lifecycle.Event event, boolean onAny, MethodCallsLogger logger) {
        boolean hasLogger = logger != null;
        if (onAny) {
            return;
        }
        if (event == Lifecycle.Event.ON_START) {
            if (hasLogger) {
                // Call onStart only once per event
                Integer called = logger.mCalledMethods.get("onStart");
                // Example: the entry is missing, so the mask is 0, wasCalled is false, 1 is stored
                // and onStart runs. On a repeat the entry is 1, so wasCalled is true and the
                // method returns.
                int calledMask = called != null ? called : 0;
                boolean wasCalled = (calledMask & 1) != 0;
                logger.mCalledMethods.put("onStart", calledMask | 1);
                if (wasCalled) {
                    return;
                }
            }
            this.mReceiver.onStart();
        }
    }
}
