/*
 * Drives the app's start flow under Robolectric. It first starts the backend and grants the
 * phone-state and storage permissions. It then builds the activity named by the package's launch
 * intent. Next it repeatedly idles the main looper and builds each activity the current screen
 * starts, so only the newest screen is watched. The loop stops once that screen shows visible text
 * and a shown list with at least two child views, or after fifteen seconds without failing. The
 * final screen's simple class name and every visible text are then printed.
 */
package com.galdatec.zhideyouhui;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.galdatec.zhideyouhui.app.MyApp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

import static org.robolectric.Shadows.shadowOf;

/**
 * Starts the app as a user does (README: "Start the app"): the stand-in backend up, MyApp and the
 * manifest's launcher activity, the permissions granted when asked, every screen the app opens
 * followed until the start flow has settled; then prints the screen shown and its visible texts.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h800dp")
public class AppStart {

    @Test
    public void start() throws Exception {
        TestUtil.startBackend();
        // Granting these on the application's shadow before any activity exists means the first
        // screens' permission checks already see them as granted.
        shadowOf(MyApp.CONTEXT).grantPermissions("android.permission.READ_PHONE_STATE",
                "android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE");
        Intent intent = MyApp.CONTEXT.getPackageManager().getLaunchIntentForPackage(MyApp.CONTEXT.getPackageName());
        Activity current = launch(intent);
        // A wall-clock deadline bounds the loop because results arrive from io threads; when it
        // passes, the loop just falls through and whatever screen is current gets printed.
        long end = System.currentTimeMillis() + 15_000;
        while (System.currentTimeMillis() < end) {
            TestUtil.idle();
            // Started intents are taken from the current activity's queue one at a time, so a
            // screen that opens another hands over the loop to the new one.
            Intent next = shadowOf(current).getNextStartedActivity();
            if (next != null) {
                current = launch(next);
            } else if (!texts(current.getWindow().getDecorView()).isEmpty() && hasRows(current.getWindow().getDecorView())) {
                break;
            }
            // The pause gives io-thread work time to post its results to the main looper before
            // the next idle runs them.
            Thread.sleep(50);
        }
        // One more idle runs anything posted during the last sleep before the texts are read.
        TestUtil.idle();
        System.out.println("Screen: " + current.getClass().getSimpleName());
        for (String text : texts(current.getWindow().getDecorView())) {
            System.out.println("  " + text);
        }
    }

    private static Activity launch(Intent intent) throws Exception {
        // Loading the component's class lets Robolectric build it with this exact intent, extras
        // included; asSubclass throws ClassCastException if the class is not an Activity.
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        // setup() takes the activity through create, start, post-create, resume and visible, so
        // its views exist when the loop inspects them.
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(type, intent).setup();
        return controller.get();
    }

    private static boolean hasRows(View view) {
        // The list must itself be shown and hold more than one child view; any such list anywhere
        // in the subtree answers true.
        if (view instanceof RecyclerView && view.isShown() && ((RecyclerView) view).getChildCount() > 1) return true;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (hasRows(((ViewGroup) view).getChildAt(i))) return true;
            }
        }
        return false;
    }

    private static List<String> texts(View view) {
        List<String> result = new ArrayList<>();
        // A view that is not shown, or has no on-screen rectangle, prunes its whole subtree, so
        // text inside hidden or clipped containers is left out.
        if (!view.isShown() || !view.getGlobalVisibleRect(new Rect())) return result;
        // Only TextViews holding at least one character count, collected depth-first in child
        // order.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            result.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                result.addAll(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return result;
    }
}
