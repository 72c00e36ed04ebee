package com.ali.auth.third.ui.context;

import android.content.Intent;

/**
 * Stand-in for the Taobao login SDK (not served here): the SDK's activity-result hook, which does
 * nothing here because the stand-in login opens no screen.
 */
public class CallbackContext {

    public static void onActivityResult(int requestCode, int resultCode, Intent data) {
    }
}
