package app.main.activity;

import io.reactivex.functions.Function;

/**
 * Delegates a Long value to MinovoBaseActivity.
 */
public final class LongToResultFunction implements Function<Long, Object> {
    @Override
    public Object apply(Long counter) {
        // Lets a Long stream stage map through incrementSafely without a lambda.
        return MinovoBaseActivity.incrementSafely(counter);
    }
}
