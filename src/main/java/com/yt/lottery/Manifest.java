/*
 * Holds the app's custom push-message permission name as a string constant.
 */
package com.yt.lottery;

public final class Manifest {
    public static final class permission {
        public static final String JPUSH_MESSAGE="com.kuliyi.ssczs.permission.JPUSH_MESSAGE";
    }
}
