/*
 * Contract for the profile screen: the view shows login state, phone number and rebate totals, and
 * the presenter loads them.
 */
package com.galdatec.zhideyouhui.appfeature.me;

public interface MeContract {
    interface IView {
        void showLogin(boolean showLogin);

        void setUserTel(String userTel);

        void setRebateInfo(String totalHb,String waitHb);
    }

    interface IPresenter {
        void initUserInfo();
    }
}
