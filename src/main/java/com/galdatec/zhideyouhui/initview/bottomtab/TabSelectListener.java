/*
 * Tab callbacks: repeat taps on the current tab, or changes with previous position.
 */
package com.galdatec.zhideyouhui.initview.bottomtab;

import android.support.v4.app.Fragment;

/**
 * 说明: 选择回调监听
 */
public interface TabSelectListener {
    void onRepeat(int pos, Fragment fragment);

    void onSelected(int pos, int lastPos, Fragment fragment);
}
