/*
 * Contract for the main screen: the presenter exposes only exitApp, and the view needs no
 * callbacks.
 */
package com.galdatec.zhideyouhui.appfeature.main;

public interface MainContract {
    interface IView {
    }

    interface IPresenter {
        void exitApp();
    }
}
