package com.raldarel.android.senukai.utils;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.os.Environment;

import androidx.test.core.app.ApplicationProvider;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class InstallationTest {

    @Test
    public void anUnreadableInstallationFileGivesNoIdInsteadOfACrash() {
        Context context = ApplicationProvider.getApplicationContext();
        // A folder where the file belongs, on either storage: it can be neither read nor written.
        new File(Environment.getExternalStorageDirectory(), "INSTALLATION").mkdirs();
        new File(context.getFilesDir(), "INSTALLATION").mkdirs();
        assertEquals(0, Installation.longID(context));
    }
}
