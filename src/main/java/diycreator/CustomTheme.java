package diycreator;

import java.io.Serializable;

/**
 * A DIY theme draft, as the DIY creator hands it to the save page: how the keys look over the picture, the
 * key sound (a sound file's path) and the key-press effect.
 */
public class CustomTheme implements Serializable {
    public int blur;
    public float opacity = 1f;
    public float textOpacity = 1f;
    public String sound;
    public ButtonEffect buttonEffect;
    public boolean isSaved;

    /**
     * A key-press effect; type 0 is none.
     */
    public static class ButtonEffect implements Serializable {
        public int type;
        public String id;
    }
}
