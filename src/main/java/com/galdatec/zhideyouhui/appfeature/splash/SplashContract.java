/*
 * Declares the splash screen's view, which has no methods, and its presenter's permission step.
 */
package com.galdatec.zhideyouhui.appfeature.splash;

public interface SplashContract {
    interface IView {

    }

    interface IPresenter {
        void initPermission();
    }
}
