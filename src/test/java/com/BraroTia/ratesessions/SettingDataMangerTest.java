/*
 * Checks that SettingDataManger writes AppSetting and three integer bookmarks to storage that a
 * second instance on the same context reads back. It also checks that a fresh install reads fixed
 * defaults.
 */
package com.BraroTia.ratesessions;

import static org.junit.Assert.assertEquals;

import com.BraroTia.AppHost;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SettingDataMangerTest {

    @Test
    public void settingsAndTheThreeBookmarksPersistAcrossInstances() {
        SettingDataManger first = new SettingDataManger(AppHost.context());
        AppSetting setting = first.getAppSetting();
        setting.setSetListfor("girlsname");
        setting.setBgirl("F");
        setting.setGirlposition("5");
        setting.setShowdialog("ShowDialog");
        setting.setCurrent_date("2026-12-17");
        // The second instance below reads from storage, so these calls must persist the values
        // rather than keep them in memory.
        first.storeAppSetting(setting);
        first.setTopicBookmark(2);
        first.setgirlzBookmark(21);
        first.setfavBookmark(9);

        SettingDataManger second = new SettingDataManger(AppHost.context());
        AppSetting read = second.getAppSetting();
        assertEquals("girlsname", read.getSetListfor());
        assertEquals("F", read.getBgirl());
        assertEquals("5", read.getGirlposition());
        assertEquals("ShowDialog", read.getShowdialog());
        assertEquals("2026-12-17", read.getCurrent_date());
        // Aboy was never set, so it keeps its default "A".
        assertEquals("A", read.getAboy());
        assertEquals(2, second.getTopicBookMark());
        assertEquals(21, second.getgirlzBookMark());
        assertEquals(9, second.getfavBookMark());
    }

    @Test
    public void aFreshInstallReadsTheDefaults() {
        // Robolectric gives each test a fresh application, so the values stored by the other test
        // are absent here.
        SettingDataManger datamanager = new SettingDataManger(AppHost.context());
        AppSetting setting = datamanager.getAppSetting();
        assertEquals("boysname", setting.getSetListfor());
        assertEquals("A", setting.getBgirl());
        // Positions are strings, with "-1" for none. Bookmarks are ints, with -1 for none.
        assertEquals("-1", setting.getBoyposition());
        assertEquals("DontShow", setting.getShowdialog());
        assertEquals("Default", setting.getCheckedvalue());
        assertEquals("124", setting.getCurrent_date());
        assertEquals(-1, datamanager.getTopicBookMark());
        assertEquals(-1, datamanager.getfavBookMark());
    }
}
