// Stand-in for AndroidX LifecycleOwner: marks the owner whose events are dispatched.
package unnamed;

/**
 * Has no getLifecycle, unlike the AndroidX interface.
 */
public interface LifecycleOwner {
}
