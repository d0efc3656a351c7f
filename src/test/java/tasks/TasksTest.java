package tasks;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class TasksTest {
    private final Executor direct = TaskExecutors.directExecutor();

    @Test
    public void continuationRunsOnTheResultAndFailureSkipsSuccessListeners() {
        Task2<Integer> tripled = Tasks.forResult(2).continueWithValueOn(task -> task.getResult() * 3, direct);
        assertTrue(tripled.isSuccessful());
        assertEquals(Integer.valueOf(6), tripled.getResult());

        TaskCompletionSource<String> source = new TaskCompletionSource<>();
        List<String> events = new ArrayList<>();
        source.getTask()
                .addOnSuccessListenerOn(r -> events.add("success"), direct)
                .addOnFailureListenerOn(e -> events.add("failure:" + e.getMessage()), direct);
        IllegalStateException error = new IllegalStateException("boom");
        source.setException(error);
        assertEquals(List.of("failure:boom"), events);
        assertSame(error, source.getTask().getException());
        try {
            source.setResult("late");
            fail("a completed task must not complete again");
        } catch (IllegalStateException expected) {
            assertFalse(source.getTask().isSuccessful());
        }
    }

    @Test
    public void canceledTaskSkipsContinuationAndBackgroundWorkIsAwaited() throws Exception {
        List<String> ran = new ArrayList<>();
        Task2<String> next = Tasks.<String>cancelled().continueWithValueOn(task -> {
            ran.add("continuation");
            return "x";
        }, direct);
        assertTrue(next.isCanceled());
        assertTrue(ran.isEmpty());

        assertEquals(Integer.valueOf(42), Tasks.awaitWithTimeout(Tasks.submitOnBackground(() -> 42), 5000));
    }
}
