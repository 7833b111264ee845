package com.caltatro.tuanle;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import org.robolectric.Robolectric;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;

import com.caltatro.tuanle.util.Utils;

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

    private final List<ActivityController<?>> controllers = new ArrayList<>();

    /** Stops the server and destroys the activities opened through this helper (EventBus keeps them otherwise). */
    public void stop() {
        idle();
        for (int i = controllers.size() - 1; i >= 0; i--) {
            ActivityController<?> c = controllers.get(i);
            if (!c.get().isDestroyed()) c.pause().stop().destroy();
        }
        server.stop();
        System.clearProperty("tuanle.server");
    }

    /** Starts an activity as Android would (create, start, resume, visible). */
    public <T extends android.app.Activity> T open(Class<T> cls, android.content.Intent intent) {
        ActivityController<T> c = Robolectric.buildActivity(cls, intent).setup();
        controllers.add(c);
        settle();
        return c.get();
    }

    /** The app's start: the launcher screen. */
    public com.caltatro.tuanle.universal.MainFragmentActivity startApp() {
        return open(com.caltatro.tuanle.universal.MainFragmentActivity.class, null);
    }

    /**
     * Follows the screen that the given activity started last (it must be of class cls): the
     * given activity goes to the background and the new one opens, as on a device.
     */
    public <T extends android.app.Activity> T follow(android.app.Activity from, Class<T> cls) {
        android.content.Intent intent = Shadows.shadowOf(from).getNextStartedActivity();
        if (intent == null || !cls.getName().equals(intent.getComponent().getClassName())) {
            throw new AssertionError("expected " + cls.getSimpleName() + " to be started, got " + intent);
        }
        ActivityController<?> c = controllerOf(from);
        if (c != null) c.pause().stop();
        return open(cls, intent);
    }

    /** Brings a backgrounded activity to the front again (after the screen above it finished). */
    public void returnTo(android.app.Activity activity) {
        controllerOf(activity).restart().resume();
        settle();
    }

    /** Recreates the activity as a rotation does (its fragments come back from the saved state) and returns the new one. */
    @SuppressWarnings("unchecked")
    public <T extends android.app.Activity> T recreate(T activity) {
        ActivityController<T> c = (ActivityController<T>) controllerOf(activity);
        c.recreate();
        settle();
        return c.get();
    }

    private ActivityController<?> controllerOf(android.app.Activity activity) {
        for (ActivityController<?> c : controllers) {
            if (c.get() == activity) return c;
        }
        return null;
    }

    /** Clicks a view and lets the requests it sends answer. */
    public static void click(android.view.View view) {
        idle();
        view.performClick();
        settle();
    }

    /** Signs in through the app's own login screen, opened from the Me tab (the demo account of the stand-in server). */
    public void signIn(com.caltatro.tuanle.universal.MainFragmentActivity main) {
        signIn(main, "13800138000", "123456");
    }

    public void signIn(com.caltatro.tuanle.universal.MainFragmentActivity main, String phone, String password) {
        Utils.goLogin(main);
        com.caltatro.tuanle.login.LoginActivity login = follow(main, com.caltatro.tuanle.login.LoginActivity.class);
        ((android.widget.EditText) login.findViewById(com.caltatro.tuanle.R.id.login_et_mobile)).setText(phone);
        ((android.widget.EditText) login.findViewById(com.caltatro.tuanle.R.id.login_et_pwd)).setText(password);
        click(login.findViewById(com.caltatro.tuanle.R.id.login_tv_login));
        await(login::isFinishing);
        returnTo(main);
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

    /** Lets the requests in flight answer: idles the main looper until no request is running. */
    public static void settle() {
        okhttp3.Dispatcher dispatcher = com.lzy.okgo.OkGo.getInstance().getOkHttpClient().dispatcher();
        long end = System.currentTimeMillis() + 5000;
        int quiet = 0;
        while (quiet < 3 && System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper();
            quiet = dispatcher.runningCallsCount() + dispatcher.queuedCallsCount() == 0 ? quiet + 1 : 0;
            try {
                Thread.sleep(15);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
        ShadowLooper.idleMainLooper();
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
