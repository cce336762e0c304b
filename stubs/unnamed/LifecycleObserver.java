// Stand-in for AndroidX LifecycleObserver: marks a class whose methods receive lifecycle events.
package unnamed;

public interface LifecycleObserver {
}
