package com.yt.lottery;

import android.os.Looper;
import android.support.v4.app.Fragment;

import java.io.File;
import java.io.IOException;
import java.time.Duration;

import stubserver.StubServer;

import static org.robolectric.Shadows.shadowOf;

/**
 * What the tests and the start share on the Robolectric host.
 */
public final class Host {

    /**
     * Starts the stand-in server with the shipped news data and the given package file, and sends
     * the app's HTTP traffic to it. Stop it when done.
     */
    public static StubServer startServer(File packageFile) throws IOException {
        StubServer server = new StubServer(new File("stubs/data/news.json"), packageFile);
        server.useAsProxy();
        return server;
    }

    /**
     * Detaches and attaches the fragment, so that it makes a new view.
     */
    public static void newView(Fragment fragment) {
        fragment.getFragmentManager().beginTransaction().detach(fragment).commitNow();
        fragment.getFragmentManager().beginTransaction().attach(fragment).commitNow();
    }

    /**
     * Lets the main looper and background work (network, Rx, timers) run for the given time.
     */
    public static void run(long millis) throws InterruptedException {
        for (long done = 0; done < millis; done += 50) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
    }
}
