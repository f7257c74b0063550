package com.avos.avoscloud;

import android.os.Handler;
import android.os.Looper;

import java.util.HashSet;
import java.util.Set;

/**
 * Stand-in for the LeanCloud SDK's user (a sign-in service, not rebuilt): sign-up is kept in this
 * process. A user name signs up once; a second sign-up of it fails. The
 * callback runs on the main thread, as the SDK's does.
 */
public class AVUser {
    private static final Set<String> signedUp = new HashSet<>();

    private String username;
    private String password;
    private String email;

    public void setUsername(String username) {
        this.username = username;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void signUpInBackground(final SignUpCallback callback) {
        final AVException error;
        synchronized (signedUp) {
            error = signedUp.add(username) ? null
                    : new AVException("Username has already been taken.");
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                callback.done(error);
            }
        });
    }
}
