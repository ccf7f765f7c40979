package oracle.opensync.util;

/**
 * Advanced progress monitor which presumes the complete operation needs
 * unknown and varying iterations. The class determines the next progress
 * value using the exponential decay algorithm. 
 * 
 * The class poses the operation progress as the probability 'p' (0..100) 
 * calculated by the following formula:
 * <code>
 * p = (1.0 - e^(-t * a)) * 100;
 * </code>
 * with:
 * <code>
 * al = log(0.5);
 * a  = -al / h ;
 * </code>
 * where:
 * <li> <code> t </code> is the number of iterations,
 * <li> <code> h </code> is the half-life of the operation,
 * <li> <code> a </code> is the decay rate.
 * 
 * @see ProgressMonitor
 *
 */
public class EDAProgressMonitor extends ProgressMonitor
{
	/**
	 * With this half-life the progress reaches 50 after 4096 iterations and 75 after 8192.
	 */
	public static final int DEFAULT_HALF_LIFE = 4096;
	
	/**
	 * Exponential rate decay for progress calculation. 
	 */
	private double decayRate;
	
	/**
	 * Installs the default half-life of 4096 operation iterations.
	 * @see ProgressMonitor#ProgressMonitor
	 */
	public EDAProgressMonitor()
	{
		setHalfLife(DEFAULT_HALF_LIFE);
	}

	/**
	 * Installs the specified half-life of the operation for the Exponential
	 * Decay Algorithm to use. It is important to select an appropriate
	 * half_life so it does not prematurely approach 100 percent of the task
	 * completion.
	 * @param halfLife
	 * @see ProgressMonitor#ProgressMonitor
	 */
	public EDAProgressMonitor(long halfLife)
	{
		setHalfLife(halfLife);
	}
	
	/**
	 * Registers the given listener and installs the specified half-life.
	 * @param listener progress listener to add
	 * @param hl half-life of the operation
	 */
	public EDAProgressMonitor(ProgressListener listener, long hl)
	{
		addProgressListener(listener);
		setHalfLife(hl);
	}

	/**
	 * @see ProgressMonitor#convert
	 */
	protected int convert(long dist)
	{
		// Negative distances count as zero, which gives zero progress.
		dist = Math.max(0, dist);
		
        double power = -this.decayRate * dist;
        double pow   = PlatformFactory.getInstance().exponent(power);
        // The cast truncates, so the result is 0..99 for any finite distance and reaches 100 only
        // when the exponent underflows to zero.
        return (int)((1.0 - pow) * 100.0);
    }
	
	/**
	 * Set the half-life of the operation for the progress calculator to use. 
	 * It is important to select an appropriate half_life so it does not prematurely
	 * approach 100 percent of the task completion. A zero half-life sets
	 * the decay rate to zero.
	 * @param halfLife
	 */
	public void setHalfLife(long halfLife)
	{
	    
        // A zero half-life gives a decay rate of zero, so convert always returns 0.
        double al = (halfLife != 0) ? PlatformFactory.getInstance().logarithm(0.5) : 0;
        // We have the following:
        // al = log(0.5);
        // a  = -al / h ;
        decayRate  = (halfLife != 0) ? -al / halfLife : 0;
	    
	}
}
