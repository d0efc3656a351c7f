package app.ads;

public interface BooleanCallback {
    /**
     * Invoked with the result boolean value.
     *
     * @param success the result value
     */
    void onResult(final boolean success);
}
