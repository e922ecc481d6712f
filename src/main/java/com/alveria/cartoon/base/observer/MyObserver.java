/*
 * A base Observer that ignores subscription and completion and only logs errors, so subclasses
 * need only implement onNext; the Disposable is not kept, so the subscription cannot be cancelled
 * from here.
 */
package com.alveria.cartoon.base.observer;

import android.util.Log;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * An Observer whose subclasses give onNext; errors are logged (subclasses call super.onError).
 */
public abstract class MyObserver<T> implements Observer<T> {

    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onError(Throwable e) {
        Log.e("MyObserver", "onError: " + e);
    }

    @Override
    public void onComplete() {
    }
}
