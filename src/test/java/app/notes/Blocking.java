package app.notes;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.lifecycle.LiveData;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;

/** Waits, on the test thread, for a suspend call or for the first value of a LiveData. */
public final class Blocking {
    public interface Call<T> {
        Object call(Continuation<? super T> continuation);
    }

    public static <T> T run(Call<T> call) throws InterruptedException {
        return BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, continuation) -> call.call(continuation));
    }

    // Room computes the value on its own threads and posts it to the main looper.
    public static <T> T loaded(LiveData<T> data) throws InterruptedException {
        data.observeForever(value -> { });
        for (long end = System.currentTimeMillis() + 10000; data.getValue() == null && System.currentTimeMillis() < end; ) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        return data.getValue();
    }
}
