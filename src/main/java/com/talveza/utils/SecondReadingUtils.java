/*
 * Counts down whole seconds on the main thread by reposting one Runnable. The listener is read on
 * every tick and in start, so setListener must be called before start.
 */
package com.talveza.utils;

import android.os.Handler;
import android.os.Looper;

/**
 * 读秒：start后每秒回调一次reading(剩余秒数)，到0时回调end，均在主线程；stop后不再回调
 */
public class SecondReadingUtils {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private OnSecondReadingListener listener;
    private int second;

    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            // The count drops before it is reported, so start(3) reports 2, 1 and 0 a second apart
            // and then calls end.
            second--;
            listener.reading(second);
            if (second > 0) {
                handler.postDelayed(this, 1000);
            } else {
                listener.end();
            }
        }
    };

    public interface OnSecondReadingListener {
        void start();

        void reading(int second);

        void end();
    }

    public void setListener(OnSecondReadingListener listener) {
        this.listener = listener;
    }

    public void start(int second) {
        this.second = second;
        // Cancels any pending tick so that a restart never runs two countdown chains at once.
        handler.removeCallbacks(tick);
        listener.start();
        // A count of zero or less skips the ticks and calls end right after start.
        if (second > 0) {
            handler.postDelayed(tick, 1000);
        } else {
            listener.end();
        }
    }

    public void stop() {
        handler.removeCallbacks(tick);
    }
}
