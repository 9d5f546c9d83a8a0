/*
 * Plays a list of audio files one after another through a single MediaPlayer. Each list entry is
 * resolved against a base folder on external storage, or under the app cache directory when
 * external storage is not mounted. PlayAudio tears down any previous player, opens the chosen file
 * and starts it. Because this object is registered as the completion listener, onCompletion then
 * calls PlayAudio with the next index until the last entry, where the list-complete callback fires
 * instead. currentAudioPos links a finished file to the next one. The remaining methods forward
 * pause, resume, seek and position queries to the current player, answering 0 or false when there
 * is none.
 */
package com.BraroTia.PlayerUtils;

import android.content.Context;
import android.media.MediaPlayer;
import android.os.Environment;
import android.util.Log;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;

public class AudioPlayer implements MediaPlayer.OnCompletionListener, MediaPlayer.OnErrorListener {

    /**
     * Null whenever no player exists; every control and query method checks this first.
     */
    private MediaPlayer mediaplayer;
    private String[] audioPathlist;
    public static final int ARABIC_STATE = 0;
    private String SDCARD_PATH;
    /**
     * onCompletion advances to the next file only while this equals ARABIC_STATE.
     */
    private int PLAYSTATE;
    /**
     * Index most recently passed to PlayAudio; onCompletion adds one to it to pick the next file.
     */
    private int currentAudioPos;
    private OnAudiolistComplete audiolistcomplete;
    private OnAudioCompleteListener onAudioCompleteListener;

    /**
     * True only for MEDIA_MOUNTED, so a read-only mount counts as unavailable and the cache
     * directory is used.
     */
    private boolean isSdAvailable() {
        boolean check;
        String state_mount = Environment.getExternalStorageState();
        if (state_mount.equals(Environment.MEDIA_MOUNTED)) {
            check = true;
        } else {
            check = false;
        }
        return check;
    }

    public AudioPlayer(Context context, String[] audioPathlist) {
        // The caller's array is stored by reference, not copied.
        this.audioPathlist = audioPathlist;
        if (isSdAvailable()) {
            // The base folder is fixed here, so a later change in mount state does not move it.
            SDCARD_PATH = Environment.getExternalStorageDirectory()
                    .getPath() + "/.PanduanHaji/HDU_Audio";
        } else {
            SDCARD_PATH = context.getCacheDir().getAbsolutePath()
                    + "/.PanduanHaji/HDU_Audio";
        }
        PLAYSTATE = ARABIC_STATE;
    }

    /**
     * Returns "Done" on success, or "error " plus the exception text when opening or preparing
     * fails. An out-of-range index throws before the old player is touched.
     */
    public String PlayAudio(int audioPosition, boolean isMainAudio) {
        this.currentAudioPos = audioPosition;
        // A main audio entry is a whole path. Any other entry is appended directly to the base
        // folder, so it must start with a path separator.
        String mainaudio = (isMainAudio ? "" : SDCARD_PATH)
                + audioPathlist[audioPosition];

        // Spaces are stripped from the whole path, base folder included, so the entry "/a b.mp3"
        // opens ".../HDU_Audio/ab.mp3".
        mainaudio = mainaudio.replaceAll(" ", "");
        // The previous player is fully released before a new one is built, so only one player
        // exists at a time.
        if (mediaplayer != null) {
            mediaplayer.stop();
            mediaplayer.reset();
            mediaplayer.release();
            mediaplayer = null;
        }
        String cMsg = "Done";
        mediaplayer = new MediaPlayer();
        File mainaudiofile = new File(mainaudio);
        // MediaPlayer allows the descriptor to be closed once setDataSource has returned, so the
        // stream is closed when the try ends, whether playing starts or fails.
        try (FileInputStream audioStream = new FileInputStream(mainaudiofile)) {
            mediaplayer.setDataSource(audioStream.getFD());
            mediaplayer.prepare();
            // The listeners are set after prepare and before start, so the end of this file
            // triggers the advance.
            mediaplayer.setOnCompletionListener(this);
            mediaplayer.setOnErrorListener(this);
            mediaplayer.start();
        } catch (IOException e) {
            Log.d("TAG", "play error " + e.toString());
            cMsg = "error " + e.toString();
        }
        return cMsg;
    }

    /**
     * Releases whether the player is playing or paused, unlike StopPlayer.
     */
    public void ReleasePlayer() {
        if (mediaplayer != null) {
            mediaplayer.release();
            mediaplayer = null;
        }
    }

    /**
     * Acts only while audio is playing; a paused player stays alive until ReleasePlayer is called.
     */
    public void StopPlayer() {
        if (mediaplayer != null && mediaplayer.isPlaying()) {
            mediaplayer.stop();
            mediaplayer.reset();
            mediaplayer.release();
            mediaplayer = null;
        }
    }

    public int getPlayerCurrntPosition() {
        if (mediaplayer != null) {
            return mediaplayer.getCurrentPosition();
        }
        return 0;
    }

    public int getPlayerDuration() {
        if (mediaplayer != null) {
            return mediaplayer.getDuration();
        }
        return 0;
    }

    public boolean isPlayingAudio() {
        if (mediaplayer != null) {
            return mediaplayer.isPlaying();
        }
        return false;
    }

    @Override
    public void onCompletion(MediaPlayer player) {
        if (PLAYSTATE == ARABIC_STATE) {
            PLAYSTATE = ARABIC_STATE;
            // Below the last index, the next file is played; at the last index, the list-complete
            // callback fires instead.
            if (currentAudioPos < audioPathlist.length - 1) {
                // Passing false means the next entry is always resolved against the base folder,
                // even if the first was played as a main audio.
                PlayAudio(currentAudioPos + 1, false);
            } else {
                if (audiolistcomplete != null) {
                    audiolistcomplete.onListcomplete();
                }
            }
        }
        // Runs after any advance, so for a three-file list, finishing index 0 reports (1, 3),
        // while finishing the last index reports (2, 3).
        if (onAudioCompleteListener != null) {
            onAudioCompleteListener.onAudioComplete(currentAudioPos, audioPathlist.length);
        }
    }

    @Override
    public boolean onError(MediaPlayer player, int error, int extra) {
        if (extra == MediaPlayer.MEDIA_ERROR_IO) {
            Log.d(this.getClass().getSimpleName(), "i/o error");
        }
        // Returning true marks the error as handled, so MediaPlayer does not go on to call
        // onCompletion.
        return true;
    }

    public void pauseAudio() {
        if (mediaplayer != null && mediaplayer.isPlaying()) {
            mediaplayer.pause();
        }
    }

    public void playPauseAudio() {
        if (mediaplayer != null) {
            mediaplayer.start();
        }
    }

    public void playerSeekto(int pos) {
        if (mediaplayer != null) {
            mediaplayer.seekTo(pos);
        }
    }

    /**
     * currentAudioPos is kept, so the next advance indexes into the new array.
     */
    public void setLists(String[] audiozpath) {
        this.audioPathlist = audiozpath;
    }

    public void setOnAudiolistCompeleteListener(OnAudiolistComplete list) {
        this.audiolistcomplete = list;
    }

    public void setPlayingState(int state) {
        PLAYSTATE = ARABIC_STATE;
    }

    public static interface OnAudiolistComplete {
        void onListcomplete();
    }

    public void setonAudioCompletelistener(OnAudioCompleteListener completeListener) {
        this.onAudioCompleteListener = completeListener;
    }

    public static interface OnAudioCompleteListener {
        void onAudioComplete(int currentPlayingAudio, int audioListSize);
    }

}
