/*
 * Signs up an account with a fixed username on the AVOS Cloud backend in the background. The
 * listener hears only of success; a failure just shows its message in a short toast through the
 * application context.
 */
package com.yt.lottery.createdata;

import android.widget.Toast;

import com.avos.avoscloud.AVException;
import com.avos.avoscloud.AVUser;
import com.avos.avoscloud.SignUpCallback;
import com.yt.lottery.app.MyApplication;

import java.util.Random;

public class CreateUserData {

    public static void createDefaultUser(final OnCreateUserListen onCreateUserListen) {
        AVUser user = new AVUser();
        user.setUsername("13500000000");
        user.setPassword("PASSWORD_PLACEHOLDER");
        // The email takes a random number from 0 to 9999999 as its local part.
        user.setEmail(new Random().nextInt(10000000) + "@163.com");
        user.signUpInBackground(new SignUpCallback() {

            @Override
            public void done(AVException e) {
                if (e == null) {
                    onCreateUserListen.onSuccess();
                }else{
                    Toast.makeText(MyApplication.getInstance(), e.getMessage(), Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    public static interface OnCreateUserListen {
        void onSuccess();
    }
}
