// Stand-in for AndroidX Lifecycle and LifecycleRegistry: the events, and the observers of one owner.
// addObserver finds the observer's generated adapter by name (<observer class>_LifecycleAdapter);
// each event reaches every adapter with a fresh MethodCallsLogger, once as itself and once as
// ON_ANY, as the library's generated-adapter observer does.
package unnamed;

import java.util.ArrayList;
import java.util.List;

public class Lifecycle {
    public enum Event { ON_CREATE, ON_START, ON_RESUME, ON_PAUSE, ON_STOP, ON_DESTROY, ON_ANY }

    public final LifecycleOwner owner;
    public final List<GeneratedAdapter> observers = new ArrayList<>();

    public Lifecycle(LifecycleOwner owner) {
        this.owner = owner;
    }

    /**
     * Unlike LifecycleRegistry, a late observer is not brought up to the current state, so it
     * misses earlier events.
     */
    public void addObserver(LifecycleObserver observer) {
        Class<?> observerClass = observer.getClass();
        try {
            Class<?> adapterClass = Class.forName(observerClass.getName() + "_LifecycleAdapter", true,
                    observerClass.getClassLoader());
            observers.add((GeneratedAdapter) adapterClass.getConstructor(observerClass).newInstance(observer));
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException("No lifecycle adapter for " + observerClass.getName(), e);
        }
    }

    public void handleLifecycleEvent(Event event) {
        for (GeneratedAdapter adapter : new ArrayList<>(observers)) {
            MethodCallsLogger logger = new MethodCallsLogger();
            adapter.callMethods(owner, event, false, logger);
            adapter.callMethods(owner, event, true, logger);
        }
    }
}
