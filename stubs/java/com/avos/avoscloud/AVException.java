package com.avos.avoscloud;

/**
 * Stand-in for the LeanCloud SDK's error type (not served by any registry).
 */
public class AVException extends Exception {
    public AVException(String message) {
        super(message);
    }
}
