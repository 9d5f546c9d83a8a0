/*
 * Drives AudioPlayer under Robolectric, with ShadowMediaPlayer giving every source 1000 ms of
 * audio. One test plays a three-file list from a folder in the cache directory and advances the
 * main looper so the completion events fire. The other plays one file by its whole path and then
 * releases the player.
 */
package com.BraroTia.PlayerUtils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Environment;
import android.os.Looper;

import com.BraroTia.AppHost;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.io.File;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AudioPlayerTest {

    @Test
    public void playsTheListInOrderAndReportsEachEndAndTheListsEnd() throws Exception {
        // With external storage marked removed, the relative names are expected to be found in the
        // cache-directory folder made next.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_REMOVED);
        File folder = new File(AppHost.context().getCacheDir(), ".PanduanHaji/HDU_Audio");
        folder.mkdirs();
        // The leading slash does no harm, because new File(folder, "/one.mp3") still resolves
        // inside folder.
        String[] files = {"/one.mp3", "/two.mp3", "/three.mp3"};
        for (String file : files) {
            new File(folder, file).createNewFile();
        }
        // There is no preparation delay, so each track ends after one second of looper time.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));

        AudioPlayer player = new AudioPlayer(AppHost.context(), files);
        List<Integer> ends = new ArrayList<>();
        int[] listEnds = {0};
        player.setonAudioCompletelistener((current, size) -> ends.add(current));
        player.setOnAudiolistCompeleteListener(() -> listEnds[0]++);
        assertEquals("Done", player.PlayAudio(0, false));
        assertTrue(player.isPlayingAudio());
        // Four one-second steps cover the three tracks plus the list end.
        for (int i = 0; i < 4; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
        }

        // Three track ends are expected, and the last repeats index 2. The list listener is
        // expected to fire once.
        assertEquals(Arrays.asList(1, 2, 2), ends);
        assertEquals(1, listEnds[0]);
        assertFalse(player.isPlayingAudio());
    }

    @Test
    public void aMainAudioEntryIsPlayedFromItsWholePathAndReleaseLeavesNoPlayerBehind() throws Exception {
        File file = new File(AppHost.context().getCacheDir(), "main.mp3");
        file.createNewFile();
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
        AudioPlayer player = new AudioPlayer(AppHost.context(), new String[]{file.getPath()});

        // Passing true takes the entry as a whole path, unlike the names relative to the folder in
        // the first test.
        assertEquals("Done", player.PlayAudio(0, true));
        assertTrue(player.isPlayingAudio());
        player.ReleasePlayer();
        assertFalse(player.isPlayingAudio());
        assertEquals(0, player.getPlayerDuration());
    }
}
