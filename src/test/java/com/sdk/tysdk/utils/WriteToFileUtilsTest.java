/*
 * Checks the account list that WriteToFileUtils keeps in tyysdk/userinfo.txt on external storage.
 * Writing an existing name replaces its password and moves it to the front, and deleting a name
 * leaves the rest in newest-first order.
 */
package com.sdk.tysdk.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.Environment;

import com.sdk.tysdk.db.UserInfo;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/** Job 10: saved accounts. */
@RunWith(RobolectricTestRunner.class)
public class WriteToFileUtilsTest {

    @Before
    public void mount() {
        // Mounted before each test, because the accounts live on external storage.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
    }

    private static List<String> accounts() {
        List<String> accounts = new ArrayList<>();
        for (UserInfo user : WriteToFileUtils.getUserInfo()) {
            accounts.add(user.username + ":" + user.password);
        }
        return accounts;
    }

    @Test
    public void savedNewestFirstWithoutRepeats() {
        WriteToFileUtils.writeToLoc("a", "1");
        WriteToFileUtils.writeToLoc("b", "2");
        WriteToFileUtils.writeToLoc("a", "3");
        // Writing "a" again leaves one entry for it, with the new password, ahead of "b".
        assertEquals(List.of("a:3", "b:2"), accounts());
        assertTrue(new File(Environment.getExternalStorageDirectory(), "tyysdk/userinfo.txt").isFile());
        // Each account is JSON with the keys userName and password followed by =, and the text
        // ends with one newline.
        assertEquals("{\"userName\":\"a\",\"password\":\"3\"}={\"userName\":\"b\",\"password\":\"2\"}=\n",
                WriteToFileUtils.getFileContent());
    }

    @Test
    public void deletingOneLeavesTheOthers() {
        WriteToFileUtils.writeToLoc("a", "1");
        // A name and password in non-ASCII characters must survive the save and the delete.
        WriteToFileUtils.writeToLoc("张三", "密码");
        WriteToFileUtils.writeToLoc("c", "3");
        WriteToFileUtils.delUserName("张三");
        assertEquals(List.of("c:3", "a:1"), accounts());
    }
}
