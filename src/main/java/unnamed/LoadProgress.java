package unnamed;

/**
 * LoadProgress objects wrap the various counters used in image
 * load progress.
 */
public final class LoadProgress {
    /**
     * Stays 0 here; only current and end change during a run.
     */
    public int start;
    /**
     * number of items total
     */
    public int end;
    /**
     * monotonic count of the items finished
     */
    public int current;
}
