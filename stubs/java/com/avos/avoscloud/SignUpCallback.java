package com.avos.avoscloud;

/**
 * Stand-in for the LeanCloud SDK's sign-up callback (not served by any registry).
 */
public abstract class SignUpCallback {
    public abstract void done(AVException e);
}
