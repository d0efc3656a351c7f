/*
 * Filter that keeps a MoToast only when the base activity's static isNotClosedToast accepts it.
 */
package app.main.activity;

import com.minovo.android.vo.main.MainAdVo;

import java.util.function.Predicate;

/**
 * Predicate that delegates MoToast filtering to MinovoBaseActivity.
 */
public final class MoToastPredicate implements Predicate<MainAdVo.MoToast> {
    @Override
    public boolean test(MainAdVo.MoToast item) {
        return MinovoBaseActivity.isNotClosedToast(item);
    }
}
