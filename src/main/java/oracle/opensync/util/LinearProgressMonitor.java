/*
 * Maps a long progress value onto a whole percentage from 0 to 100 over a configurable range,
 * which defaults to 0..100.
 */
package oracle.opensync.util;

public class LinearProgressMonitor extends ProgressMonitor {
    private long min, max;

    public LinearProgressMonitor() {
        min = 0;
        max = 100;
    }

    public LinearProgressMonitor(long min, long max) throws UtilException {
        setRange(min, max);
    }

    public LinearProgressMonitor(ProgressListener l, long min, long max)
                                 throws UtilException {
        addProgressListener(l);
        setRange(min, max);
    }

    /**
     * Clamps to the range, then scales with integer division. With min 100 and max 300, a value of
     * 150 gives 50 * 100 / 200 = 25; anything below 100 gives 0 and anything above 300 gives 100.
     */
    protected int convert(long curVal) {
        curVal = Math.max(min, curVal);
        curVal = Math.min(max, curVal);
        return (int)((curVal - min) * 100 / (max - min));
    }

    public void setRange(long max) throws UtilException { setRange(0, max); }

    public void setRange(long min, long max) throws UtilException {
        // Rejecting max <= min keeps the divisor in convert positive.
        if (max <= min) {
            throw new UtilException(INVALID_ARGUMENTS,
                                    "LinearProgressMonitor.setRange",
                                    "min=" + min + " max=" + max);
        }

        this.min = min;
        this.max = max;
    }

    /**
     * curVal is set to min before reset runs, so reset sees the start of the range.
     */
    public void start() { curVal = min; reset(); }
}
