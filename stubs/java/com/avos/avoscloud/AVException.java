package com.avos.avoscloud;

/**
 * Stand-in for the LeanCloud SDK's error type (not served by any registry).
 */
public class AVException extends Exception {
    public static final int USERNAME_TAKEN = 202;

    private final int code;

    public AVException(int code, String message) {
        super(message);
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
