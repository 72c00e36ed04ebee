package com.galdatec.zhideyouhui;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import java.util.function.BooleanSupplier;

import butterknife.internal.DebouncingOnClickListener;

import backend.BackendServer;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Test helpers: the stand-in backend, and idling the paused main looper while io threads work. */
public final class TestUtil {

    public static void startBackend() {
        BackendServer.start();
    }

    /**
     * ButterKnife's click debouncing is one static flag, re-enabled by a runnable posted to the main
     * looper; a test that ends right after a click leaves it off for the next test.
     */
    public static void enableClicks() {
        ReflectionHelpers.setStaticField(DebouncingOnClickListener.class, "enabled", true);
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Idles the main looper until the condition holds; fails after ten seconds. */
    public static void idleUntil(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10_000;
        while (true) {
            idle();
            if (condition.getAsBoolean()) return;
            assertTrue("condition not met in time", System.currentTimeMillis() < end);
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
    }

    /** Clicks the view and lets the main looper run, so ButterKnife's debouncing lets the next click through. */
    public static void click(View view) {
        view.performClick();
        idle();
    }

    public static void click(Fragment dialog, int id) {
        click(dialog.getView().findViewById(id));
    }

    public static Intent nextStarted() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** Idles until the activity shows a dialog fragment of that class. */
    public static <T extends Fragment> T dialog(FragmentActivity activity, Class<T> cls) {
        Object[] found = new Object[1];
        idleUntil(() -> {
            for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
                if (cls.isInstance(f) && f.getView() != null) found[0] = f;
            }
            return found[0] != null;
        });
        return cls.cast(found[0]);
    }
}
