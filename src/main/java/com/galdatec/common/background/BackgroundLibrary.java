/*
 * Installs a BackgroundFactory as Factory2 on a context's inflater and returns that inflater, so
 * views it creates pass through the factory. inject forwards creation to the AppCompat delegate
 * for AppCompatActivity contexts. inject2 keeps whatever factory the inflater already had as the
 * intercept.
 */
package com.galdatec.common.background;

import android.app.Activity;
import android.content.Context;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.app.AppCompatDelegate;
import android.view.LayoutInflater;

import java.lang.reflect.Field;

public class BackgroundLibrary {
    public static LayoutInflater inject(Context context) {
        LayoutInflater layoutInflater;
        if (context instanceof Activity) {
            layoutInflater = ((Activity) context).getLayoutInflater();
        } else {
            layoutInflater = LayoutInflater.from(context);
        }

        BackgroundFactory factory = new BackgroundFactory();
        if (context instanceof AppCompatActivity) {
            AppCompatDelegate delegate = ((AppCompatActivity) context).getDelegate();
            // Passing creation on to AppCompat keeps its widget replacements working under the new
            // factory.
            factory.setInterceptFactory(
                    (name, viewContext, attrs) -> delegate.createView(null, name, viewContext, attrs));
        }
        // LayoutInflater throws IllegalStateException here if a factory was already set on this
        // inflater.
        layoutInflater.setFactory2(factory);
        return layoutInflater;
    }

    public static LayoutInflater inject2(Context context) {
        LayoutInflater layoutInflater;
        if (context instanceof Activity) {
            layoutInflater = ((Activity) context).getLayoutInflater();
        } else {
            layoutInflater = LayoutInflater.from(context);
        }

        try {
            // allow a new factory to be set on an inflater that already has one
            Field field = LayoutInflater.class.getDeclaredField("mFactorySet");
            field.setAccessible(true);
            field.setBoolean(layoutInflater, false);

            BackgroundFactory factory = new BackgroundFactory();
            // An existing Factory2 is preferred over a plain Factory, so its creation path is
            // kept. With neither present, the new factory works alone.
            if (layoutInflater.getFactory2() != null) {
                factory.setInterceptFactory2(layoutInflater.getFactory2());
            } else if (layoutInflater.getFactory() != null) {
                factory.setInterceptFactory(layoutInflater.getFactory());
            }
            layoutInflater.setFactory2(factory);
        } catch (Exception e) {
            // Any reflection failure is only printed, and the inflater may be returned without the
            // new factory.
            e.printStackTrace();
        }
        return layoutInflater;
    }
}
