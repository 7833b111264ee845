package com.caltatro.tuanle;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;

import server.StandInServer;

/**
 * Test helper: starts the stand-in server on a free port, points the app at it through the
 * tuanle.server setting, and waits on the main looper for what the app's requests deliver.
 */
public class StandIn {
    public final StandInServer server;

    private StandIn(StandInServer server) {
        this.server = server;
        System.setProperty("tuanle.server", server.url());
    }

    public static StandIn start() {
        try {
            return new StandIn(StandInServer.start(0));
        } catch (java.io.IOException e) {
            throw new IllegalStateException(e);
        }
    }

    public void stop() {
        server.stop();
        System.clearProperty("tuanle.server");
    }

    /** Idles the main looper until the condition holds (requests run on OkHttp's threads). */
    public static void await(java.util.function.BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            ShadowLooper.idleMainLooper();
            if (condition.getAsBoolean()) return;
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out waiting");
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    /** Idles the main looper once. */
    public static void idle() {
        ShadowLooper.idleMainLooper();
    }

    /** Lets the requests in flight answer: idles the main looper for a while. */
    public static void settle() {
        long end = System.currentTimeMillis() + 1500;
        while (System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    /** The texts of the TextViews shown on screen under the given view, in layout order. */
    public static List<String> texts(android.view.View root) {
        List<String> out = new ArrayList<>();
        collect(root, out);
        return out;
    }

    private static void collect(android.view.View v, List<String> out) {
        if (!v.isShown() || !v.getGlobalVisibleRect(new android.graphics.Rect())) return;
        if (v instanceof android.widget.TextView) {
            CharSequence t = ((android.widget.TextView) v).getText();
            if (t != null && t.toString().trim().length() > 0) out.add(t.toString().trim());
        }
        if (v instanceof android.view.ViewGroup) {
            android.view.ViewGroup g = (android.view.ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) collect(g.getChildAt(i), out);
        }
    }

    /** A main-thread Handler that records the messages a request sends it. */
    public static class Recorder extends Handler {
        public final List<Message> messages = new ArrayList<>();

        public Recorder() {
            super(Looper.getMainLooper());
        }

        @Override
        public void handleMessage(Message msg) {
            Message copy = new Message();
            copy.copyFrom(msg);
            messages.add(copy);
        }

        /** Waits for the next message and returns it. */
        public Message next() {
            final int seen = messages.size();
            await(() -> messages.size() > seen);
            return messages.get(seen);
        }
    }
}
