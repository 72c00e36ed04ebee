/*
 * Wraps an InputConnection so that both ways a soft keyboard can delete, deleteSurroundingText and
 * a DEL key event, are offered to the BackspaceListener first. If the listener returns true, the
 * call is consumed and reports success. Otherwise it goes to the wrapped connection.
 */
package com.galdatec.common.initview.verifycode;

import android.view.KeyEvent;
import android.view.inputmethod.InputConnection;
import android.view.inputmethod.InputConnectionWrapper;

/**
 * Description :
 * 包装输入法连接，把退格（软键盘的删除文字或 DEL 按键）先交给 BackspaceListener
 */
public class TInputConnection extends InputConnectionWrapper {

    private BackspaceListener mBackspaceListener;

    public interface BackspaceListener {
        /**
         * @return true 表示已处理，不再交给输入框
         */
        boolean onBackspace();
    }

    public TInputConnection(InputConnection target, boolean mutable) {
        super(target, mutable);
    }

    public void setBackspaceListener(BackspaceListener backspaceListener) {
        this.mBackspaceListener = backspaceListener;
    }

    @Override
    public boolean deleteSurroundingText(int beforeLength, int afterLength) {
        if (mBackspaceListener != null && mBackspaceListener.onBackspace()) {
            return true;
        }
        return super.deleteSurroundingText(beforeLength, afterLength);
    }

    @Override
    public boolean sendKeyEvent(KeyEvent event) {
        // Only ACTION_DOWN is checked, so one press calls onBackspace once; the matching ACTION_UP
        // is always forwarded.
        if (event.getKeyCode() == KeyEvent.KEYCODE_DEL && event.getAction() == KeyEvent.ACTION_DOWN
                && mBackspaceListener != null && mBackspaceListener.onBackspace()) {
            return true;
        }
        return super.sendKeyEvent(event);
    }
}
