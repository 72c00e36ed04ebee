/*
 * Turns a pass code copied to the clipboard into an in-app action. dealPassCode checks and
 * extracts the code, getCodeContent fetches its content from the server, and dealPassCodeType
 * picks the reaction from the content's ext type. When the fetch fails, a PassCodeGetDialog for
 * the same code is shown so the user can retry from there. That dialog sends its own result back
 * into dealPassCodeType.
 */
package com.galdatec.zhideyouhui.passcode;

import android.app.Activity;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.galdatec.common.rxjava.BaseObserver;
import com.galdatec.common.util.BaseUtils;
import com.galdatec.common.util.ClipBoardUtils;
import com.galdatec.common.util.RegexUtils;
import com.galdatec.zhideyouhui.app.AppRouter;
import com.galdatec.zhideyouhui.base.dialog.DialogBuilder;
import com.galdatec.zhideyouhui.http.HttpHelper;
import com.galdatec.zhideyouhui.model.BaseVO;
import com.galdatec.zhideyouhui.model.PassCodeExtVO;
import com.galdatec.zhideyouhui.model.PassCodeVO;

import java.lang.ref.WeakReference;

public class PassCodeHelper {
    public static void dealPassCode(@NonNull Activity activity) {
        String content = ClipBoardUtils.getContent();
        if (!RegexUtils.isQhPassCode(content)) {
            return;
        }

        String code = RegexUtils.getQhPassCode(content);
        if (BaseUtils.isEmpty(code)) {
            return;
        }

        // The clipboard is cleared before the request is sent, so it is cleared even when the
        // fetch later fails.
        ClipBoardUtils.cleanContent();
        getCodeContent(activity, code);
    }

    private static void getCodeContent(Activity activity, String code) {
        if (activity == null || BaseUtils.isEmpty(code)) {
            return;
        }

        // The activity is held weakly during the request. On success its get() result may be null,
        // which dealPassCodeType ignores.
        WeakReference weakView = new WeakReference(activity);
        HttpHelper.INSTANCE.getPassCodeContent(code, new BaseObserver<BaseVO<PassCodeVO>>(weakView) {
            @Override
            protected void onMyNext(@NonNull BaseVO<PassCodeVO> passCodeVO) {
                super.onMyNext(passCodeVO);
                PassCodeVO passCodeContent = passCodeVO.getResult();
                dealPassCodeType((Activity) weakView.get(), passCodeContent);
            }

            @Override
            protected void onMyError(Throwable e) {
                super.onMyError(e);
                DialogBuilder builder = new DialogBuilder((Activity) weakView.get(), PassCodeGetDialog.getDialog(code));
                builder.show();
            }
        });
    }

    public static void dealPassCodeType(Activity activity, @Nullable PassCodeVO vo) {
        if (vo == null || activity == null) {
            return;
        }

        // A null ext, or any type other than "open" and "pic", falls through to the text result
        // dialog. "open" navigates without showing any dialog.
        PassCodeExtVO extVO = vo.getExt();
        if (extVO != null) {
            if ("open".equals(extVO.getType())) {
                AppRouter.jump(vo.getUriProtocol(), vo.getUri());
                return;
            } else if ("pic".equals(extVO.getType())) {
                DialogBuilder builder = new DialogBuilder(activity, PassCodePicDialog.getDialog(vo));
                builder.show();
                return;
            }
        }

        DialogBuilder builder = new DialogBuilder(activity, PassCodeResultDialog.getDialog(vo));
        builder.show();
    }
}
