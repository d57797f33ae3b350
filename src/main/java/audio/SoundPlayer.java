package audio;

import sound.Sound;

/**
 * Holds the sound the keyboard's keys play; none until one is set.
 */
public final class SoundPlayer {
    private static final SoundPlayer INSTANCE = new SoundPlayer();

    private Sound keySound;

    private SoundPlayer() {
    }

    public static SoundPlayer getInstance() {
        return INSTANCE;
    }

    public Sound getKeySound() {
        return keySound;
    }

    public void setKeySound(Sound sound) {
        keySound = sound;
    }
}
