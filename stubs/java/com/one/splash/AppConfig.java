package com.one.splash;

/**
 * Stand-in for the splash SDK's AppConfig (not served by any registry): holds the action of the
 * push-tip broadcast that TipsReceiver listens for.
 */
public final class AppConfig {
    public static final AppConfig INSTANCE = new AppConfig();

    private final String MESSAGE_RECEIVED_ACTION = "com.one.splash.MESSAGE_RECEIVED_ACTION";

    private AppConfig() {
    }

    public String getMESSAGE_RECEIVED_ACTION() {
        return MESSAGE_RECEIVED_ACTION;
    }
}
