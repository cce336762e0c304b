// Stand-in for Play services' OnCompleteListener.
package unnamed;

public interface OnCompleteListener<T> {
    void onComplete(Task<T> task);
}
