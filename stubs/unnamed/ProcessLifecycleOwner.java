// Stand-in for AndroidX ProcessLifecycleOwner: the lifecycle of the whole process. It moves to
// ON_START once the first started activity's own started callbacks have run (API 29's post-started
// callback) and to ON_STOP when the last one stops, fed by the application's activity callbacks;
// ProcessLifecycleInitializer attaches it at process start.
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

public class ProcessLifecycleOwner implements LifecycleOwner, Application.ActivityLifecycleCallbacks {
    public static final ProcessLifecycleOwner sInstance = new ProcessLifecycleOwner();

    public final Lifecycle mRegistry = new Lifecycle(this);
    public int mStartedCounter;

    public void attach(Application application) {
        mStartedCounter = 0;
        mRegistry.handleLifecycleEvent(Lifecycle.Event.ON_CREATE);
        application.registerActivityLifecycleCallbacks(this);
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityPostStarted(Activity activity) {
        mStartedCounter++;
        if (mStartedCounter == 1) {
            mRegistry.handleLifecycleEvent(Lifecycle.Event.ON_START);
        }
    }

    /**
     * Stops at once and never sends ON_RESUME or ON_PAUSE; AndroidX sends both and waits 700 ms
     * before pausing and stopping.
     */
    @Override
    public void onActivityStopped(Activity activity) {
        mStartedCounter--;
        if (mStartedCounter == 0) {
            mRegistry.handleLifecycleEvent(Lifecycle.Event.ON_STOP);
        }
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }
}
