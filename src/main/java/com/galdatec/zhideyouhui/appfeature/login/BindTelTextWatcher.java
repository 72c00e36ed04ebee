/*
 * Enables the bind button and repaints it as the phone field changes, using the first colour when
 * the text is a valid number and the second otherwise.
 */
package com.galdatec.zhideyouhui.appfeature.login;

import android.text.Editable;
import android.text.TextWatcher;

import com.galdatec.common.background.DrawableHelper;
import com.galdatec.common.util.RegexUtils;

class BindTelTextWatcher implements TextWatcher {

    final BindTelAty aty;
    BindTelTextWatcher(BindTelAty aty){
        this.aty = aty;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        if (RegexUtils.isTel(s)) {
            // Acts only when validity changes, so typing within a valid or an invalid number does
            // not rebuild the background on every keystroke.
            if (!aty.btnLogin.isClickable()) {
                aty.btnLogin.setClickable(true);
                new DrawableHelper(aty.btnLogin).setColor(0xFFFF3822);
            }
        } else {
            if (aty.btnLogin.isClickable()) {
                aty.btnLogin.setClickable(false);
                new DrawableHelper(aty.btnLogin).setColor(0xFFC9C9C9);
            }
        }
    }

    @Override
    public void afterTextChanged(Editable s) {

    }
}
