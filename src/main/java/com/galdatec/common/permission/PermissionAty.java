package com.galdatec.common.permission;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;

import com.galdatec.common.app.AppCommon;

/**
 * 权限申请页: 通过 PermissionRequest 申请 type 对应的权限, 把结果交给回调后关闭
 */
public class PermissionAty extends AppCompatActivity {

    private static final String KEY_TYPE = "permission_type";

    /**
     * The callback cannot travel in the Intent, so it waits here until the screen is created.
     */
    private static PermissionCallback sCallback;

    /**
     * Kept as a field: AndPermission calls back the annotated methods on this object.
     */
    private PermissionRequest mRequest;

    public static void start(int type, PermissionCallback callback) {
        sCallback = callback;
        Intent intent = new Intent(AppCommon.CONTEXT, PermissionAty.class);
        intent.putExtra(KEY_TYPE, type);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        AppCommon.CONTEXT.startActivity(intent);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final PermissionCallback callback = sCallback;
        sCallback = null;
        mRequest = new PermissionRequest(getIntent().getIntExtra(KEY_TYPE, PermissionRequest.TYPE_APP), success -> {
            if (callback != null) {
                callback.onResult(success);
            }
            finish();
        });
        mRequest.getPermission(this);
    }
}
