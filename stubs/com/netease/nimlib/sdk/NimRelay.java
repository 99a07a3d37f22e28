// Part of the stand-in for the NetEase NIM SDK (IM + AVChat, com.netease.nimlib.sdk.*), which is not served in a
// version with the API this app uses and whose real service is NetEase's cloud.
//
// How the stand-in works: one in-memory relay per JVM (this class) stands for NetEase's server. It holds the
// accounts (made by NimServer.register), which client (NimDevice) is logged in as which account, the custom
// notifications kept for accounts that are not reachable yet, and the notifications the clients sent. The app's
// client is NIMClient's device; the backend stand-in and tests can make more NimDevice objects to act as other
// accounts (log in, send, call, join rooms). Calls and rooms (AVChatManager) signal between the devices through
// the same relay; there is no audio or video.
//
// Callbacks and observer events are delivered on the Android main looper when there is one (as the SDK does),
// so under Robolectric they run when the main looper runs; without a main looper (plain JVM) they run at once.
package com.netease.nimlib.sdk;

import com.netease.nimlib.sdk.msg.model.CustomNotification;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class NimRelay {
    /** Guards all relay, device and call state. */
    public static final Object LOCK = new Object();

    public static final int CODE_SUCCESS = 200;
    /** Wrong token. */
    public static final int CODE_PASSWORD_ERROR = 302;
    /** No such account, chat or room. */
    public static final int CODE_NOT_FOUND = 404;
    /** A room of that name exists already. */
    public static final int CODE_ROOM_EXISTS = 417;
    /** The request needs a logged-in client. */
    public static final int CODE_NOT_LOGGED_IN = 1000;
    /** The called account is not online. */
    public static final int CODE_CALLEE_OFFLINE = 11001;

    private static final Map<String, String> tokens = new HashMap<>();
    private static final Map<String, NimDevice> online = new HashMap<>();
    private static final Map<String, List<CustomNotification>> kept = new HashMap<>();
    private static final Map<String, List<CustomNotification>> sent = new HashMap<>();
    private static NimDevice appDevice = new NimDevice();

    private NimRelay() {
    }

    /** The app's own client (the one NIMClient and AVChatManager.getInstance() use). */
    public static NimDevice appDevice() {
        synchronized (LOCK) {
            return appDevice;
        }
    }

    /** A new app process: the previous app client goes away without notice. */
    static void newAppDevice() {
        synchronized (LOCK) {
            appDevice.drop();
            appDevice = new NimDevice();
        }
    }

    /** The client logged in as this account, or null. */
    public static NimDevice deviceOf(String account) {
        synchronized (LOCK) {
            return online.get(account);
        }
    }

    static void register(String account, String token) {
        synchronized (LOCK) {
            tokens.put(account, token);
        }
    }

    static int check(String account, String token) {
        synchronized (LOCK) {
            String expected = tokens.get(account);
            if (expected == null) return CODE_NOT_FOUND;
            return expected.equals(token) ? CODE_SUCCESS : CODE_PASSWORD_ERROR;
        }
    }

    /** Makes device the holder of account; returns the device it replaced (or null). */
    static NimDevice takeOnline(String account, NimDevice device) {
        synchronized (LOCK) {
            return online.put(account, device);
        }
    }

    static void leaveOnline(String account, NimDevice device) {
        synchronized (LOCK) {
            if (account != null && online.get(account) == device) online.remove(account);
        }
    }

    static void recordSent(CustomNotification notification) {
        synchronized (LOCK) {
            sent.computeIfAbsent(notification.getSessionId(), k -> new ArrayList<>()).add(notification);
        }
    }

    static List<CustomNotification> sentTo(String account) {
        synchronized (LOCK) {
            List<CustomNotification> list = sent.get(account);
            return list == null ? new ArrayList<>() : new ArrayList<>(list);
        }
    }

    /**
     * Hands the notification to the observers of the client logged in as the account; if there is none (or it
     * has no observer yet), keeps it for that account, unless it is meant for online users only and the account
     * is offline.
     */
    static void deliver(String account, CustomNotification notification, boolean onlineOnly) {
        synchronized (LOCK) {
            NimDevice device = online.get(account);
            if (device != null && device.hasNotificationObservers()) {
                device.dispatchNotification(notification);
            } else if (device != null || !onlineOnly) {
                kept.computeIfAbsent(account, k -> new ArrayList<>()).add(notification);
            }
        }
    }

    /** Hands the notifications kept for the device's account to its observers (once it is online and has some). */
    static void flush(NimDevice device) {
        synchronized (LOCK) {
            String account = device.getAccount();
            if (account == null || online.get(account) != device || !device.hasNotificationObservers()) return;
            List<CustomNotification> list = kept.remove(account);
            if (list == null) return;
            for (CustomNotification notification : list) device.dispatchNotification(notification);
        }
    }

    /** True when events go through the Android main looper. */
    public static boolean async() {
        try {
            return Main.looper() != null;
        } catch (Throwable e) {
            return false;
        }
    }

    /** Runs r on the Android main looper, or at once when there is none. */
    public static void post(Runnable r) {
        boolean posted = false;
        try {
            posted = Main.post(r);
        } catch (Throwable e) {
            posted = false;
        }
        if (!posted) r.run();
    }

    /** Android access kept apart, so the relay also loads where android.* is absent. */
    private static final class Main {
        static Object looper() {
            return android.os.Looper.getMainLooper();
        }

        static boolean post(Runnable r) {
            android.os.Looper looper = android.os.Looper.getMainLooper();
            if (looper == null) return false;
            return new android.os.Handler(looper).post(r);
        }
    }

    /** The result of AuthService.login: delivered to the callback once it is set (after the login returned). */
    public static final class Future<T> implements AbortableFuture<T> {
        private RequestCallback<T> callback;
        private boolean done;
        private boolean fired;
        private boolean success;
        private T result;
        private int code;
        private Runnable after;

        void succeed(T result, Runnable after) {
            synchronized (this) {
                this.done = true;
                this.success = true;
                this.result = result;
                this.after = after;
            }
            schedule();
        }

        void fail(int code) {
            synchronized (this) {
                this.done = true;
                this.code = code;
            }
            schedule();
        }

        private void schedule() {
            if (async()) post(this::fire);
        }

        @Override
        public void setCallback(RequestCallback<T> callback) {
            boolean now;
            synchronized (this) {
                this.callback = callback;
                now = done && !async();
            }
            if (now) fire();
        }

        private void fire() {
            RequestCallback<T> cb;
            synchronized (this) {
                if (fired) return;
                fired = true;
                cb = callback;
            }
            if (cb != null) {
                if (success) cb.onSuccess(result);
                else cb.onFailed(code);
            }
            if (after != null) after.run();
        }
    }
}
