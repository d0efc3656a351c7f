/*
 * Checks that the AdSmart use case forwards its arguments to the repository and returns the
 * repository's reply unchanged.
 */
package ad;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertSame;

import com.minovo.android.model.base.BaseResult;
import com.minovo.android.repo.ad.AdSmartRepository;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;

import org.junit.Test;

public class AdUseCaseTest {

    /** The best tab's AdSmart request reaches the CPC repository as t1, pd, ver, keyword, from, min, max. */
    @Test
    public void bestTabRequestReachesRepository() throws Exception {
        final Object[][] sent = new Object[1][];
        final BaseResult<?> reply = BaseResult.SuccessNoData.INSTANCE;
        // The stub records its eight arguments into sent and returns the fixed reply, ignoring
        // cont.
        AdSmartRepository repo = (t1, pd, ver, cate, keyword, from, min, max, cont) -> {
            sent[0] = new Object[] {t1, pd, ver, cate, keyword, from, min, max};
            return reply;
        };
        AdUseCase useCase = new AdUseCaseImpl(repo);
        Object result = BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                (scope, cont) -> useCase.getAdSmart("user", "pd1", "5.0.2", "TV", "best", 3, 10, cont));
        assertSame(reply, result);
        // The mapping: the use case's fourth argument "TV" arrives as keyword, "best" as from, and
        // cate is null.
        assertArrayEquals(new Object[] {"user", "pd1", "5.0.2", null, "TV", "best", 3, 10}, sent[0]);
    }
}
