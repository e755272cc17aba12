/*
 * Exercises two RxJava ObservableOnSubscribe sources. One emits a view on each click until its
 * subscription is disposed. The other emits a single value and completes only after its time
 * window has passed.
 */
package com.company.baselib.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.view.View;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import io.reactivex.observers.TestObserver;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ClickStreamTest {

    @Test
    public void viewClicksEmitTheViewUntilDisposed() {
        View view = new View(RuntimeEnvironment.getApplication());
        List<View> clicks = new ArrayList<>();
        Disposable disposable = Observable.create(new ViewClickOnSubscribe<>(view)).subscribe(clicks::add);

        view.performClick();
        view.performClick();
        assertEquals(2, clicks.size());
        assertSame(view, clicks.get(0));

        // After dispose, the view's clicks must no longer reach the list, so the count stays at
        // two.
        disposable.dispose();
        view.performClick();
        assertEquals(2, clicks.size());
    }

    @Test
    public void throttleEmitsOnceAndHoldsTheWindow() {
        // test() subscribes on this thread, so the measured time covers the whole emission;
        // completion must come no sooner than 200 ms after start.
        long start = System.nanoTime();
        TestObserver<String> observer = Observable.create(new ThrottleOnSubscribe("refresh", 200)).test();
        long elapsedMs = (System.nanoTime() - start) / 1_000_000;

        observer.assertValues("refresh").assertComplete();
        assertTrue("completed after " + elapsedMs + " ms", elapsedMs >= 200);
    }
}
