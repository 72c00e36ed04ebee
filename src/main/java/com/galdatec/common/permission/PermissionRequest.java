/*
 * Requests Android runtime permissions through the AndPermission library for one of five
 * permission types chosen at construction. getPermission starts the request with this object as
 * the callback target. The library answers by invoking the annotated yes or no method, which
 * forward true or false to the stored PermissionCallback. defaultSettingDialog shows a settings
 * prompt whose message depends on the type, and isHavePermission checks the current grant state
 * without asking the user. Any type value other than the four named ones is handled like TYPE_APP.
 */
package com.galdatec.common.permission;

import android.app.Activity;
import android.support.annotation.Keep;
import android.support.annotation.Nullable;

import com.galdatec.common.app.AppCommon;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.Permission;
import com.yanzhenjie.permission.PermissionNo;
import com.yanzhenjie.permission.PermissionYes;
import com.yanzhenjie.permission.Request;

import java.util.List;

public class PermissionRequest {

    /**
     * isHavePermission checks this list for TYPE_APP, while getPermission requests the PHONE and
     * STORAGE groups for that same type.
     */
    private static final String[] QHPERMISSION = {"android.permission.READ_PHONE_STATE", "android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"};
    private static final String[] BLUE_TOOTH_PERMISSION = {"android.permission.ACCESS_COARSE_LOCATION", "android.permission.ACCESS_FINE_LOCATION", "android.permission.BLUETOOTH", "android.permission.BLUETOOTH_ADMIN"};
    private static final String CAMERA_PERMISSION="android.permission.CAMERA";
    private static final String CONTACTS_PERMISSION="android.permission.READ_CONTACTS";
    private static final String SEND_MSG_PERMISSION="android.permission.SEND_SMS";
    //权限类型
    public static final int TYPE_APP = 0;
    public static final int TYPE_CAMERA=1;
    public static final int TYPE_BLUE_TOOTH=2;
    public static final int TYPE_CONTACTS=3;
    public static final int TYPE_SEND_MSG=4;

    /**
     * Request code the settings dialog is opened with, so the calling activity can recognize the
     * return from system settings in its result handling.
     */
    public static final int REQUEST_CODE_SETTING=300;//去设置后返回
    private static final int CODE_PERMISSION=110;//请求权限返回

    private int mType=TYPE_APP;

    /**
     * yes and no call this callback without a null check, so the constructor must receive a
     * non-null callback.
     */
    private PermissionCallback mCallback;

    public PermissionRequest(int type,PermissionCallback callback){
        mType=type;
        mCallback=callback;
    }

    public void getPermission(Activity activity){
        Request request=AndPermission.with(activity);
        if (mType==TYPE_BLUE_TOOTH){
            request.permission(BLUE_TOOTH_PERMISSION);

        }else if (mType==TYPE_CAMERA){
            request.permission(Permission.CAMERA);
        }else if (mType==TYPE_CONTACTS){
            request.permission(CONTACTS_PERMISSION);
        }else if (mType==TYPE_SEND_MSG){
            request.permission(SEND_MSG_PERMISSION);
        }else {
            request.permission(Permission.PHONE, Permission.STORAGE);
        }
        // callback(this) makes the library look for the annotated methods on this object. The
        // rationale hook shows the library's own rationale dialog whenever the library calls for
        // one.
        request.requestCode(CODE_PERMISSION)
                .callback(this)
                .rationale((requestCode, rationale) -> AndPermission.rationaleDialog(activity, rationale).show())
                .start();
    }

    public void defaultSettingDialog(Activity activity,@Nullable PermissionCallback callback){
        String message="为保障您的账户安全，请您去设置中开启权限";
        if (mType==TYPE_CAMERA){
            message="请开启摄像头权限，以便扫描二维码";
        }else if (mType==TYPE_BLUE_TOOTH){
            message="请开启蓝牙，来使用功能";
        }else if (mType==TYPE_CONTACTS){
            message="请在手机的设置选项中，允许抢货访问你的通讯录";
        }else if (mType==TYPE_SEND_MSG){
            message="请在手机的设置选项中，允许抢货发送短信";
        }
        // The positive button gets no listener here, so its action is the library default; only
        // the negative button is customized.
        AndPermission.defaultSettingDialog(activity, REQUEST_CODE_SETTING)
                .setTitle("提示")
                .setMessage(message)
                .setPositiveButton("好的")
                .setNegativeButton("不了", (dialog, which) -> {
                    // This optional callback is separate from mCallback. Declining reports false
                    // to it when it is given, and the activity is finished only for TYPE_APP.
                    if (callback!=null){
                        callback.onResult(false);
                    }
                    if (mType==TYPE_APP) {
                        activity.finish();
                    }
                })
                .show();
    }



    @Keep
    @PermissionYes(CODE_PERMISSION)
    public void yes(List<String> grantedPermissions) {
        mCallback.onResult(true);
    }

    @Keep
    @PermissionNo(CODE_PERMISSION)
    public void no(List<String> deniedPermissions) {
        mCallback.onResult(false);
    }


    public boolean isHavePermission(){
        return isHavePermission(mType);
    }

    /**
     * Static so a type can be checked without building a request. For example, TYPE_CAMERA checks
     * only the camera permission, while an unknown value such as 7 checks all three permissions in
     * QHPERMISSION.
     */
    public static  boolean isHavePermission(int type){
        if (TYPE_CAMERA==type){
            return AndPermission.hasPermission(AppCommon.CONTEXT,CAMERA_PERMISSION);
        }else if (TYPE_BLUE_TOOTH==type){
            return AndPermission.hasPermission(AppCommon.CONTEXT,BLUE_TOOTH_PERMISSION);
        }else if (TYPE_CONTACTS==type){
            return AndPermission.hasPermission(AppCommon.CONTEXT,CONTACTS_PERMISSION);
        }else if (TYPE_SEND_MSG==type){
            return AndPermission.hasPermission(AppCommon.CONTEXT,SEND_MSG_PERMISSION);
        }
        return AndPermission.hasPermission(AppCommon.CONTEXT,QHPERMISSION);
    }
}
