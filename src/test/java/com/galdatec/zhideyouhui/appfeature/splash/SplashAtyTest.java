/*
 * Checks the launcher screen. Without permissions it goes through PermissionAty and then
 * AndPermission's PermissionActivity, and denial finishes both screens without signing up.
 * Allowing what the manifest declares signs up and opens the main screen. With the permissions
 * granted up front, it signs up, stores the uid and opens the main screen on its first tab. setUp
 * clears the token, so a non-empty token afterwards proves a sign-up in that test. answer() plays
 * the user's reply inside AndPermission's screens.
 */
package com.galdatec.zhideyouhui.appfeature.splash;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.support.v4.view.ViewPager;

import com.galdatec.common.app.AppCommon;
import com.galdatec.common.permission.PermissionAty;
import com.galdatec.common.util.PrefUtils;
import com.galdatec.zhideyouhui.R;
import com.galdatec.zhideyouhui.TestUtil;
import com.galdatec.zhideyouhui.app.AppUtils;
import com.galdatec.zhideyouhui.appfeature.main.MainAty;
import com.yanzhenjie.permission.PermissionActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowApplication;

import java.util.Arrays;
import java.util.function.Predicate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The launcher asks for the permissions, signs up and opens the main screen. */
@RunWith(RobolectricTestRunner.class)
public class SplashAtyTest {
    /**
     * The three permissions granted up front in the last test, so the launcher skips asking.
     */
    private static final String[] PERMISSIONS = {Manifest.permission.READ_PHONE_STATE,
            Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};

    private ShadowApplication mApp;

    @Before
    public void setUp() {
        TestUtil.startBackend();
        // Clearing the token makes "still empty" mean no sign-up happened and "non-empty" mean one
        // did.
        AppCommon.TOKEN = "";
        mApp = shadowOf((Application) RuntimeEnvironment.getApplication());
    }

    @Test
    public void notGrantedAsksThroughPermissionAtyAndDenialClosesEveryScreen() {
        SplashAty splash = Robolectric.buildActivity(SplashAty.class).setup().get();
        // When the permissions are not granted, the first screen started is PermissionAty.
        Intent intent = mApp.getNextStartedActivity();
        assertEquals(PermissionAty.class.getName(), intent.getComponent().getClassName());

        PermissionAty permissionAty = Robolectric.buildActivity(PermissionAty.class, intent).setup().get();
        // Denies every permission that is asked for.
        answer(permission -> false);
        TestUtil.idle();

        assertTrue(permissionAty.isFinishing());
        assertTrue(splash.isFinishing());
        // After denial the token stays empty, so no sign-up ran.
        assertEquals("", AppCommon.TOKEN);
    }

    @Test
    public void allowGrantsWhatTheManifestDeclaresAndOpensMain() throws Exception {
        SplashAty splash = Robolectric.buildActivity(SplashAty.class).setup().get();
        Robolectric.buildActivity(PermissionAty.class, mApp.getNextStartedActivity()).setup();
        // Android grants on "allow" only the permissions that the manifest declares
        Application app = RuntimeEnvironment.getApplication();
        // The predicate is the manifest's requestedPermissions list, so any requested permission
        // the manifest does not declare is denied.
        answer(Arrays.asList(app.getPackageManager()
                .getPackageInfo(app.getPackageName(), PackageManager.GET_PERMISSIONS).requestedPermissions)::contains);
        TestUtil.idleUntil(splash::isFinishing);

        assertFalse(AppCommon.TOKEN.isEmpty());
        assertEquals(MainAty.class.getName(), mApp.getNextStartedActivity().getComponent().getClassName());
        // the app's calls are plain http, which Android allows only when the manifest says so
        assertTrue((app.getApplicationInfo().flags & ApplicationInfo.FLAG_USES_CLEARTEXT_TRAFFIC) != 0);
    }

    /**
     * AndPermission's own screen checks the rationale first, then a second one asks; the user's
     * answer grants the permissions that {@code granted} accepts and denies the rest.
     */
    private void answer(Predicate<String> granted) {
        // Setting up the first PermissionActivity makes it start a second one, which is the screen
        // that asks.
        Robolectric.buildActivity(PermissionActivity.class, mApp.getNextStartedActivity()).setup();
        Intent ask = mApp.getNextStartedActivity();
        PermissionActivity asking = Robolectric.buildActivity(PermissionActivity.class, ask).setup().get();
        // Permissions are read from the asking intent's extra, and the results array follows the
        // same length and order.
        String[] asked = ask.getStringArrayExtra("KEY_INPUT_PERMISSIONS");
        int[] results = new int[asked.length];
        for (int i = 0; i < asked.length; i++) {
            boolean allowed = granted.test(asked[i]);
            // Each allowed permission is granted in the shadow application before the callback, so
            // later permission checks see it as granted.
            if (allowed) mApp.grantPermissions(asked[i]);
            results[i] = allowed ? PackageManager.PERMISSION_GRANTED : PackageManager.PERMISSION_DENIED;
        }
        // The results go straight to the asking screen's callback, as if the system dialog had
        // returned them.
        asking.onRequestPermissionsResult(1, asked, results);
    }

    @Test
    public void grantedSignsUpAndOpensMainOnFirstTab() {
        mApp.grantPermissions(PERMISSIONS);
        SplashAty splash = Robolectric.buildActivity(SplashAty.class).setup().get();
        TestUtil.idleUntil(splash::isFinishing);

        assertFalse(AppCommon.TOKEN.isEmpty());
        // Sign-up must also store the uid under KEY_TOKEN_UID.
        assertFalse(((String) PrefUtils.getParam(AppUtils.KEY_TOKEN_UID, "")).isEmpty());
        Intent intent = mApp.getNextStartedActivity();
        assertEquals(MainAty.class.getName(), intent.getComponent().getClassName());
        MainAty main = Robolectric.buildActivity(MainAty.class, intent).setup().get();
        // The main screen opens on tab 0 when started from the launcher.
        assertEquals(0, ((ViewPager) main.findViewById(R.id.view_pager)).getCurrentItem());
    }
}
