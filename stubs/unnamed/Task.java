// Stand-in for Play services' Task: an already completed operation that tells its listeners at once.
package unnamed;

public class Task<T> {
    private final boolean successful;

    public Task(boolean successful) {
        this.successful = successful;
    }

    public boolean isSuccessful() {
        return successful;
    }

    public Task<T> addOnCompleteListener(OnCompleteListener<T> listener) {
        // Runs at once on the caller's thread; Play services calls listeners on the main thread.
        listener.onComplete(this);
        return this;
    }
}
