// Stand-in for Play services' OnSuccessListener.
package tasks;

public interface ResultListener<T> {
    void onResult(T result);
}
