/*
 * Handles back presses on the main screen with a press-twice-to-exit rule.
 */
package com.galdatec.zhideyouhui.appfeature.main;

import com.galdatec.common.app.AtyManager;
import com.galdatec.common.util.ToastUtils;
import com.galdatec.zhideyouhui.base.BasePresenter;

public class MainP extends BasePresenter<MainContract.IView> implements MainContract.IPresenter {

    /**
     * Starting at zero makes the first press count as a first press, since its gap from epoch zero
     * is far over 2000 ms.
     */
    private long mLastBackPressTime = 0;

    @Override
    public void exitApp() {
        // Example: presses at t and t + 1500 ms finish all activities. A second press at t + 2500
        // ms only shows the hint again and restarts the window.
        if (System.currentTimeMillis() - mLastBackPressTime > 2000) {
            ToastUtils.show("再次点击退出应用");
            mLastBackPressTime = System.currentTimeMillis();
        } else {
            AtyManager.INSTANCE.finishAll();
        }
    }
}
