/*
 * Drives the update flow under Robolectric. On start, MainAty shows an update dialog with the
 * backend's notes, and its right button downloads the APK into QHDownload on external storage
 * behind a progress dialog. The finished file is then handed to an install intent. A second
 * MainAty finds that file and offers it through LocalApkDialog instead of downloading again.
 * nextInstall takes the next started activity and requires it to be a view intent with the Android
 * package MIME type.
 */
package com.galdatec.zhideyouhui.update;

import android.app.Application;
import android.content.Intent;
import android.os.Environment;
import android.support.v4.app.Fragment;
import android.view.View;


import com.galdatec.zhideyouhui.R;
import com.galdatec.zhideyouhui.TestUtil;
import com.galdatec.zhideyouhui.appfeature.main.MainAty;
import com.galdatec.zhideyouhui.http.HttpHelper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.file.Files;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;
import static com.galdatec.zhideyouhui.TestUtil.click;
import static com.galdatec.zhideyouhui.TestUtil.dialog;

/** The backend's update answer, the download with progress, and the downloaded file offered. */
@RunWith(RobolectricTestRunner.class)
public class UpdateTest {

    @Before
    public void setUp() {
        TestUtil.enableClicks();
        TestUtil.startBackend();
        HttpHelper.INSTANCE.signUpSync();
    }

    private static Intent nextInstall() {
        Intent intent = shadowOf((Application) RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals("application/vnd.android.package-archive", intent.getType());
        return intent;
    }

    @Test
    public void updateDialogDownloadsWithProgressThenOffersTheFile() throws Exception {
        File apk = new File(Environment.getExternalStorageDirectory(), "QHDownload/zhideyouhui-1.1.0.apk");
        // The file is deleted first so the first start has to download it. A file left by an
        // earlier run would send the flow down the local-file path instead.
        apk.delete();
        MainAty main = Robolectric.buildActivity(MainAty.class).setup().get();
        UpdateDialog update = dialog(main, UpdateDialog.class);
        assertEquals("1. 新增口令识别\n2. 订单找回更快\n3. 修复已知问题", update.tvContent.getText().toString());
        assertEquals(View.VISIBLE, update.tvLeft.getVisibility());
        click(update, R.id.tv_right);

        ProgressDialog progress = dialog(main, ProgressDialog.class);
        // Waits for the success title, which marks the end of the download; only after that are
        // the 100 / 100 figures checked.
        TestUtil.idleUntil(() -> "下载成功，请继续安装".equals(progress.tvTitle.getText().toString()));
        assertEquals("100 / 100", progress.tvProgress.getText().toString());
        assertEquals(100, progress.pgbDownload.getProgress());
        // The relative path resolves against the working directory, so the test must run from the
        // directory that holds stubs/backend.
        assertArrayEquals(Files.readAllBytes(new File("stubs/backend/update.apk").toPath()), Files.readAllBytes(apk.toPath()));
        nextInstall();

        // next start: the file is there, so the dialog offers it instead of downloading again
        MainAty second = Robolectric.buildActivity(MainAty.class).setup().get();
        click(dialog(second, UpdateDialog.class), R.id.tv_right);
        LocalApkDialog local = dialog(second, LocalApkDialog.class);
        // The left button here installs the existing file, and the null activity checked below
        // shows that the dialog has closed.
        click(local, R.id.tv_left);
        nextInstall();
        assertNull(local.getActivity());
    }
}
