/*
 * Handles the reply to the category info request that CategoryInfoLoader starts. A successful body
 * is stored in preferences and written to a file named after the last path segment of the category
 * URL; the loader then parses it. A failed request, or an exception while storing or writing the
 * body, falls back to the copy in preferences. The static helpers only log the result of the file
 * write.
 */
package com.minovo.android.util;

import android.net.Uri;

import com.minovo.android.ApplicationMinovo;

import io.reactivex.disposables.Disposable;
import app.network.ApiCallback;

public class CategoryInfoCallback implements ApiCallback<String> {

    /**
     * Supplies the context for storage and error reporting, and receives the parsed list or the
     * fallback.
     */
    public final CategoryInfoLoader loader;

    public CategoryInfoCallback(CategoryInfoLoader categoryInfoLoader) {
        loader = categoryInfoLoader;
    }

    @Override
    public void onSuccess(String data) {
        try {
            // The body is stored before parsing, so later preference fallbacks see this response
            // even if the file write or the parse fails.
            MinovoPrefs.getInstance(CategoryInfoLoader.contextOf(loader)).putStringSafe("ServerDDCategoryInfo", data);
            DisposableHolder parentView = new DisposableHolder();
            // The file name is the same one loadCategoryInfo reads, so a later load can use this
            // file and skip the network.
            Disposable disposable = Utils.outputStreamData(((ApplicationMinovo) loader.context.getApplicationContext()).fileDir,
                    Uri.parse(CategoryInfoLoader.getUrl()).getLastPathSegment(), data).subscribe(new BooleanLogConsumer(0), new ThrowableLogConsumer(0));
            parentView.add(disposable);
            loader.parseCategories(data.trim());
        } catch (Exception e) {
            loader.loadCategoriesFromPrefs();
        }
    }

    public static void logError(Throwable it) {
        try {
            logErrorDetail(it);
        } catch (Throwable thrown) {
            // sneakyThrow never returns; the throw only satisfies the compiler.
            throw sneakyThrow(thrown);
        }
    }

    public static void logErrorDetail(Throwable it) throws Exception {
        AppUtils.log("outputStreamData fail" + it);
    }

    public static void logSuccess(Boolean it) {
        try {
            logSuccessDetail(it);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public void onFailure(Throwable throwable) {
        loader.loadCategoriesFromPrefs();
        // Preferences are loaded before the error is reported, so the listener still gets whatever
        // copy is stored.
        ErrorLogger.getInstance(loader.context).logException("MYINFO_FAIL", "getRequestCategoryInfoJson error", throwable);
    }

    public static void logSuccessDetail(Boolean bool) throws Exception {
        AppUtils.log("outputStreamData success " + bool + " : " + Uri.parse(CategoryInfoLoader.getUrl()).getLastPathSegment());
    }

    /** Rethrows a checked exception without declaring it. */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast is erased at runtime, so the original checked exception propagates without
        // being wrapped.
        throw (T) thrown;
    }
}
