package sound;

import java.io.File;

/**
 * A key sound: its file and the volume it plays at.
 */
public class Sound {
    public final File file;
    public float volume = 1f;

    public Sound(File file) {
        this.file = file;
    }

    public void setVolume(float volume) {
        this.volume = volume;
    }
}
