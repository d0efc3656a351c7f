/*
 * Collects Rx subscriptions in a CompositeDisposable so they can be disposed together; clear()
 * disposes them and drops the container, and the next add() lazily creates a fresh one.
 */
package com.minovo.android.util;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

public class DisposableHolder {
    public CompositeDisposable disposables = new CompositeDisposable();
    public void add(Disposable disposable) {
        if (disposables == null) {
            disposables = new CompositeDisposable();
        }
        disposables.add(disposable);
    }

    public void clear() {
        if (disposables == null) {
            disposables = new CompositeDisposable();
        }
        disposables.clear();
        disposables = null;
    }
}
