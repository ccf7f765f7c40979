package fr.pcsoft.wdjava.core.datetime;

public class Stopwatch {
	
	/**
	 * Type de chrono mesuré
	 */
	private int type = 0;
	private long	accumulated	= 0;
	private boolean	running	= false;
	
	public Stopwatch(final int _type)
	{
		type = _type;
	}
	
	public void reset()
	{
		running = false;
        accumulated = 0;
	}
	
	public long getElapsed()
	{
        return running ? (System.currentTimeMillis() - accumulated) : accumulated;
	}
	
	public void resume()
	{
		if (!running)
		{
			running = true;
			accumulated = System.currentTimeMillis() - accumulated;
		}
	}
	
	public void start()
	{
		running = true;
		accumulated = System.currentTimeMillis();
	}
	
	/**
	 * Permet de récupérer le type de chrono.<br>
	 * <br>
	 * 
	 * @return le type de chrono
	 */
	public final int getType() {
		return type;
	}
	
	public void pause()
	{
		accumulated = getElapsed();
		running = false;
	}
}
