package torrazo;

/**
 * A DIY draft is locked ({@link #PURCHASE}) until a rewarded ad unlocks it; then it can be applied.
 */
public enum UnlockState {
    PURCHASE, APPLY
}
