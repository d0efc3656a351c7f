package app.network;

/**
 * Result of one network call, delivered by {@link RxHelper}. Only onSuccess must be written; a
 * failure reaches onError, which passes it on to onFailure and then onFail, so a callback sees it in
 * whichever of these it overrides.
 */
public interface ApiCallback<T> {

    void onSuccess(T result);

    default void onError(Throwable throwable) {
        onFailure(throwable);
    }

    default void onFailure(Throwable throwable) {
        onFail(throwable);
    }

    default void onFail(Throwable throwable) {
    }
}
