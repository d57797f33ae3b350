package android.support.v4.media;

import org.greenrobot.eventbus.EventBus;

/**
 * Posts an app event on the bus (the app's own class, in this package).
 */
public final class AppEvents {
    private AppEvents() {
    }

    public static AppEvent post(int code, Object payload, EventBus bus) {
        AppEvent event = new AppEvent(code, payload);
        bus.post(event);
        return event;
    }

    public static final class AppEvent {
        public final int code;
        public final Object payload;

        public AppEvent(int code, Object payload) {
            this.code = code;
            this.payload = payload;
        }
    }
}
