/*
 * Fetches exhibition data for a key; the Continuation parameter and Object return form a Kotlin
 * suspend call, which yields the BaseResult directly or a suspension marker.
 */
package exhibition.data;

import kotlin.coroutines.Continuation;

import app.exhibition.dto.ResponseExhibitionData;

import com.minovo.android.model.base.BaseResult;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface ResultService {
    @Nullable
    Object fetch(@NotNull String key, @NotNull Continuation<? super BaseResult<ResponseExhibitionData>> continuation);
}
