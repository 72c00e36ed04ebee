/*
 * An edit text that replaces its input connection with one TInputConnection wrapper so that
 * backspace can be reported to a listener. The wrapper is created during construction, so a
 * listener can be set before any keyboard connects. Each new framework connection becomes the
 * wrapper's target, and the same wrapper is returned every time.
 */
package com.galdatec.common.initview.verifycode;

import android.content.Context;
import android.support.v7.widget.AppCompatEditText;
import android.util.AttributeSet;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;

/**
 * Description :
 * 此类会对外提供 退格键 事件
 */
public class PwdEditText extends AppCompatEditText {
    private TInputConnection inputConnection;

    public PwdEditText(Context context) {
        super(context);
        init();
    }

    public PwdEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public PwdEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        inputConnection = new TInputConnection(null, true);
    }

    /**
     * Called each time an input method connects. Only the wrapper's target is swapped, so the
     * backspace listener survives reconnections.
     */
    @Override
    public InputConnection onCreateInputConnection(EditorInfo outAttrs) {
        inputConnection.setTarget(super.onCreateInputConnection(outAttrs));
        return inputConnection;
    }

    public void setBackSpaceListener(TInputConnection.BackspaceListener listener) {
        inputConnection.setBackspaceListener(listener);
    }
}
