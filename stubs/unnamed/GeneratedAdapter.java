// Stand-in for AndroidX GeneratedAdapter: the routing class generated for a lifecycle observer.
package unnamed;

public interface GeneratedAdapter {
    void callMethods(LifecycleOwner owner, Lifecycle.Event event, boolean onAny, MethodCallsLogger logger);
}
