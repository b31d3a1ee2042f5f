/*
 * Probes a host on a timer. startPing creates one daemon thread that waits three seconds, opens a
 * TCP connection to port 80 with a two-second timeout and measures it, then repeats three seconds
 * after each probe ends. Each result is posted to the main thread and reaches the listener only
 * while pinging has not been stopped. startPing and stopPing are synchronized and do nothing when
 * repeated, and a startPing after stopPing creates a fresh executor.
 */
package com.peltarel.zhuawawa.utils;

import android.os.Handler;
import android.os.Looper;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.TimeUnit;

/**
 * Measures the delay to a host every few seconds (the first after one period), off the main
 * thread, and reports it on the main thread: the time of a TCP connection to the host's port 80,
 * in ms, or -1 when the host is not reached.
 */
public class NetPing {
    private static final int PORT = 80;
    private static final int TIMEOUT_MS = 2000;
    private static final long PERIOD_MS = 3000;

    private final String mHost;
    private final Handler mMainHandler = new Handler(Looper.getMainLooper());
    private PingListener mPingListener;
    /**
     * Non-null exactly while pinging; the posted callback also checks it, so results that arrive
     * after stopPing are dropped.
     */
    private ScheduledExecutorService mExecutor;

    public NetPing(String host) {
        mHost = host;
    }

    public void setPingListener(PingListener listener) {
        mPingListener = listener;
    }

    public synchronized void startPing() {
        if (mExecutor != null) {
            return;
        }
        mExecutor = Executors.newSingleThreadScheduledExecutor(new ThreadFactory() {
            @Override
            public Thread newThread(Runnable r) {
                Thread thread = new Thread(r, "NetPing");
                // A daemon thread, so a probe thread left running does not keep the JVM alive.
                thread.setDaemon(true);
                return thread;
            }
        });
        // Uses a fixed delay rather than a fixed rate: a probe that waits up to 2 s on the timeout
        // pushes the next start back, so probes never overlap.
        mExecutor.scheduleWithFixedDelay(new Runnable() {
            @Override
            public void run() {
                final float delay = ping();
                mMainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        // A reading that arrives after stopPing is dropped.
                        if (mExecutor != null && mPingListener != null) {
                            mPingListener.onReturnPing(delay);
                        }
                    }
                });
            }
        }, PERIOD_MS, PERIOD_MS, TimeUnit.MILLISECONDS);
    }

    public synchronized void stopPing() {
        if (mExecutor != null) {
            // shutdownNow cancels the schedule and interrupts the probe thread. A probe already
            // finishing may still post its result, and the mExecutor check drops it.
            mExecutor.shutdownNow();
            mExecutor = null;
        }
    }

    private float ping() {
        Socket socket = new Socket();
        try {
            InetSocketAddress address = new InetSocketAddress(mHost, PORT);
            // An unresolved name fails at once with -1 instead of making connect throw.
            if (address.isUnresolved()) {
                return -1;
            }
            long start = System.nanoTime();
            socket.connect(address, TIMEOUT_MS);
            // Converts nanoseconds to milliseconds as a float: 12,345,678 ns gives 12.345678 ms.
            return (System.nanoTime() - start) / 1000000f;
        } catch (IOException | IllegalArgumentException e) {
            return -1;
        } finally {
            try {
                socket.close();
            } catch (IOException ignored) {
            }
        }
    }

    public interface PingListener {
        void onReturnPing(float delayMs);
    }
}
