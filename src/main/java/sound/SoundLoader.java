package sound;

import java.io.File;

public final class SoundLoader {
    private SoundLoader() {
    }

    /**
     * The sound in that file, or null when there is no such file.
     */
    public static Sound load(String path) {
        File file = path == null ? null : new File(path);
        return file != null && file.isFile() ? new Sound(file) : null;
    }
}
