/*
 * A base RxJava subscriber that prints any error and stops listening after the first result or
 * failure. Subclasses override onNext and call super to get that unsubscribe.
 */
package com.yt.lottery.retrofit;

import android.content.Context;

import java.lang.ref.WeakReference;

import rx.Subscriber;

public class BaseSubscriber<T> extends Subscriber<T> {
    private static final String TAG = BaseSubscriber.class.getSimpleName();
    /**
     * The Context is held weakly, so a pending request does not keep it from being collected.
     */
    private WeakReference<Context> mActivity;
    public BaseSubscriber() {
    }

    protected BaseSubscriber(Context activity) {
        mActivity = new WeakReference<>(activity);
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onCompleted() {

    }

    @Override
    public void onError(Throwable e) {
        e.printStackTrace();

        unsubscribe();
    }

    @Override
    public void onNext(T t) {
        // After this call, later emissions from the same Observable are ignored.
        unsubscribe();
    }

}
