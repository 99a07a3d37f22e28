// Part of the stand-in for the NetEase NIM SDK (see NimRelay): one IM client. NIMClient uses the app's device;
// the backend stand-in and tests can make more (new NimDevice()) to act as other accounts through the same SDK
// interfaces: getService(AuthService.class).login(...), getService(MsgService.class), getAVChatManager().
package com.netease.nimlib.sdk;

import com.netease.nimlib.sdk.auth.AuthService;
import com.netease.nimlib.sdk.auth.AuthServiceObserver;
import com.netease.nimlib.sdk.auth.LoginInfo;
import com.netease.nimlib.sdk.avchat.AVChatManager;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.MsgServiceObserve;
import com.netease.nimlib.sdk.msg.model.CustomNotification;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class NimDevice {
    private String account;
    private StatusCode status = StatusCode.UNLOGIN;
    private final List<Observer<StatusCode>> statusObservers = new CopyOnWriteArrayList<>();
    private final List<Observer<CustomNotification>> notificationObservers = new CopyOnWriteArrayList<>();

    private final AuthService authService = new AuthService() {
        @Override
        public AbortableFuture<LoginInfo> login(LoginInfo info) {
            return NimDevice.this.login(info);
        }

        @Override
        public void logout() {
            NimDevice.this.logout();
        }
    };

    private final AuthServiceObserver authServiceObserver = (observer, register) -> observe(statusObservers, observer, register);

    private final MsgService msgService = this::send;

    private final MsgServiceObserve msgServiceObserve = (observer, register) -> {
        observe(notificationObservers, observer, register);
        if (register) NimRelay.flush(this);
    };

    @SuppressWarnings("unchecked")
    public <T> T getService(Class<T> clazz) {
        // Only these four services are served. Asking for any other service class of the SDK
        // throws here instead of returning that service.
        if (clazz == AuthService.class) return (T) authService;
        if (clazz == AuthServiceObserver.class) return (T) authServiceObserver;
        if (clazz == MsgService.class) return (T) msgService;
        if (clazz == MsgServiceObserve.class) return (T) msgServiceObserve;
        throw new IllegalArgumentException("service not in the NIM stand-in: " + clazz.getName());
    }

    public AVChatManager getAVChatManager() {
        return AVChatManager.of(this);
    }

    public StatusCode getStatus() {
        synchronized (NimRelay.LOCK) {
            return status;
        }
    }

    /** The account this client is logged in as (null when logged out). */
    public String getAccount() {
        synchronized (NimRelay.LOCK) {
            return status == StatusCode.LOGINED ? account : null;
        }
    }

    private AbortableFuture<LoginInfo> login(LoginInfo info) {
        NimRelay.Future<LoginInfo> future = new NimRelay.Future<>();
        int code = NimRelay.check(info.getAccount(), info.getToken());
        synchronized (NimRelay.LOCK) {
            if (code == NimRelay.CODE_SUCCESS) {
                if (account != null && !account.equals(info.getAccount())) NimRelay.leaveOnline(account, this);
                NimDevice previous = NimRelay.takeOnline(info.getAccount(), this);
                if (previous != null && previous != this) previous.kickedOut();
                account = info.getAccount();
                setStatus(StatusCode.LOGINED);
            } else {
                NimRelay.leaveOnline(account, this);
                setStatus(code == NimRelay.CODE_PASSWORD_ERROR ? StatusCode.PWD_ERROR : StatusCode.UNLOGIN);
            }
        }
        // Notifications kept while offline follow the login result, so observers registered in onSuccess get them.
        if (code == NimRelay.CODE_SUCCESS) future.succeed(info, () -> NimRelay.flush(this));
        else future.fail(code);
        return future;
    }

    private void logout() {
        synchronized (NimRelay.LOCK) {
            NimRelay.leaveOnline(account, this);
            setStatus(StatusCode.UNLOGIN);
        }
    }

    /** Another client logged in as this account. */
    private void kickedOut() {
        setStatus(StatusCode.KICKOUT);
    }

    /** The app process went away: offline without telling anyone. */
    void drop() {
        synchronized (NimRelay.LOCK) {
            NimRelay.leaveOnline(account, this);
            status = StatusCode.UNLOGIN;
            statusObservers.clear();
            notificationObservers.clear();
        }
    }

    private void setStatus(StatusCode newStatus) {
        if (status == newStatus) return;
        status = newStatus;
        dispatch(statusObservers, newStatus);
    }

    private void send(CustomNotification notification) {
        synchronized (NimRelay.LOCK) {
            if (status != StatusCode.LOGINED) return;
            notification.setFromAccount(account);
            notification.setTime(System.currentTimeMillis());
            NimRelay.recordSent(notification);
            NimRelay.deliver(notification.getSessionId(), notification, notification.getSendToOnlineUserOnly());
        }
    }

    boolean hasNotificationObservers() {
        return !notificationObservers.isEmpty();
    }

    void dispatchNotification(CustomNotification notification) {
        dispatch(notificationObservers, notification);
    }

    private static <T> void observe(List<Observer<T>> list, Observer<T> observer, boolean register) {
        if (register) {
            if (!list.contains(observer)) list.add(observer);
        } else {
            list.remove(observer);
        }
    }

    /** Each observer registered now gets the event, unless it was unregistered before the event is run. */
    private static <T> void dispatch(List<Observer<T>> list, T event) {
        for (Observer<T> observer : list) {
            NimRelay.post(() -> {
                if (list.contains(observer)) observer.onEvent(event);
            });
        }
    }
}
