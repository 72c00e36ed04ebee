/*
 * Receives the dialog whose button was clicked, before it is dismissed.
 */
package com.galdatec.zhideyouhui.base.dialog;

public interface DialogClickCallback {
    void onClick(BaseDialog baseDialog);
}
