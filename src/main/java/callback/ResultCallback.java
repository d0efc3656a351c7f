package callback;

/** Receives the single result of an asynchronous step. */
public interface ResultCallback<T> {
    void onResult(T result);
}
