/*
 * Checks timers and threads that call procedures by name, given as "<class>.<method>". Procedures
 * counts calls in static fields. Time is advanced with Robolectric's idleFor on the main looper,
 * so ticks are deterministic. The thread test holds its worker on a latch, then spins multitache
 * until the worker's hand-off to the main thread has run and the thread reports -1.
 */
package fr.pcsoft.wdjava.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.time.Duration;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

import fr.pcsoft.wdjava.core.application.executor.WDProcExecutorTimer;
import fr.pcsoft.wdjava.core.context.WDAppelContexte;
import fr.pcsoft.wdjava.core.types.WDChaineU;
import fr.pcsoft.wdjava.tasks.TaskScheduler2;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Minuteries et threads qui appellent la procédure nommée.
 */
@RunWith(RobolectricTestRunner.class)
public class MinuterieEtThreadTest
{
	/**
	 * getName yields the nested form MinuterieEtThreadTest$Procedures, the prefix of every
	 * procedure name below.
	 */
	private static final String PROCEDURES = Procedures.class.getName();

	public static class Procedures
	{
		static final AtomicInteger tics = new AtomicInteger();

		static final AtomicInteger positions = new AtomicInteger();

		/**
		 * Set before the thread starts and released only after threadEtat has been read as
		 * running.
		 */
		static CountDownLatch travailLibere;

		static volatile boolean bFinSurThreadPrincipal = false;

		public static void fWD_tic()
		{
			tics.incrementAndGet();
		}

		public static void fWD_travail() throws InterruptedException
		{
			// The 5-second cap keeps the worker from hanging if the latch is never released.
			travailLibere.await(5, TimeUnit.SECONDS);
			WDAPIVM.executeThreadPrincipal(new WDChaineU(PROCEDURES + ".fWD_fin"));
		}

		public static void fWD_fin()
		{
			// Records whether the hand-off really ran on the main looper.
			bFinSurThreadPrincipal = Looper.myLooper() == Looper.getMainLooper();
		}

		// procédure automatique d'une fenêtre : son code est fWD_<nom>_autoWX
		public void fWD_refreshMaPosition_autoWX()
		{
			positions.incrementAndGet();
		}
	}

	@Test
	public void aTimerCallsTheProcedureAtEachInterval()
	{
		// timerSys returns the identifier it was given, 7. Three ticks in 1600 ms fits 50 meaning
		// 500 ms: ticks at 500, 1000 and 1500.
		assertEquals(7, WDAPITimer.timerSys(new WDChaineU(PROCEDURES + ".fWD_tic"), 50, 7L).getInt());
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1600));
		assertEquals(3, Procedures.tics.get());
		// After the detach, a further second of idling must add no tick.
		TaskScheduler2.detachTask(7);
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
		assertEquals(3, Procedures.tics.get());

		// procédure automatique répétée, arrêtée par son nom complet
		WDAppelContexte.empiler("FEN_maps_tournée", new Procedures(), null, null, 0);
		try
		{
			// With 1000 ms between runs, 2500 ms of idling gives two calls, at 1000 and 2000.
			WDProcExecutorTimer.getInstance().initExecAutoProcedure_GEN("refreshMaPosition", 0, 1000L, -1, 0);
		}
		finally
		{
			WDAppelContexte.depiler();
		}
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2500));
		assertEquals(2, Procedures.positions.get());
		// The automatic procedure is stopped by its window-qualified name, after which the count
		// stays at 2.
		WDAPIDivers.finAutomatismeProcedure(new WDChaineU("FEN_maps_tournée.refreshMaPosition"));
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3000));
		assertEquals(2, Procedures.positions.get());
	}

	@Test
	public void aTimerStartedAgainUnderItsIdReplacesTheOldOne()
	{
		// comme la minuterie d'inactivité, relancée sous l'identifiant 1 à chaque démarrage
		WDAPITimer.timerSys(new WDChaineU(PROCEDURES + ".fWD_tic"), 50, 8L);
		// The second start under identifier 8 replaces the first, so one detach finds a task and
		// the next finds none.
		WDAPITimer.timerSys(new WDChaineU(PROCEDURES + ".fWD_tic"), 50, 8L);
		assertNotNull(TaskScheduler2.detachTask(8));
		assertNull(TaskScheduler2.detachTask(8));
	}

	@Test
	public void aThreadRunsTheProcedureAndHandsBackToTheMainThread()
	{
		Procedures.travailLibere = new CountDownLatch(1);
		WDAPIThread.threadExecute("threadPrintBrother", 0, new WDChaineU(PROCEDURES + ".fWD_travail"));
		// State 1 is read while the worker is still held on the latch.
		assertEquals(1, WDAPIThread.threadEtat("threadPrintBrother").getInt());
		Procedures.travailLibere.countDown();

		// le thread principal attend en rendant la main, comme la boucle d'impression groupée
		long limite = System.currentTimeMillis() + 5000;
		while (!Procedures.bFinSurThreadPrincipal && System.currentTimeMillis() < limite)
		{
			// multitache lets the main looper run posted work, so fWD_fin can execute while this
			// loop waits.
			WDAPIVM.multitache(2);
		}
		assertTrue(Procedures.bFinSurThreadPrincipal);
		while (WDAPIThread.threadEtat("threadPrintBrother").getInt() != -1 && System.currentTimeMillis() < limite)
		{
			WDAPIVM.multitache(1);
		}
		assertEquals(-1, WDAPIThread.threadEtat("threadPrintBrother").getInt());
	}
}
