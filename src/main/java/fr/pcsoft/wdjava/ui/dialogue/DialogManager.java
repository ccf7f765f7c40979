package fr.pcsoft.wdjava.ui.dialogue;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.MessageQueue;
import android.view.View;

import fr.pcsoft.wdjava.core.erreur.WDErreurManager;
import fr.pcsoft.wdjava.ui.activite.ActivityHelper;

import java.lang.reflect.Method;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Modal dialogs. WL code waits for the user's answer, but Android never blocks its main thread:
 * the dialog is shown, then the main thread keeps handling its messages (the user's touches among
 * them) inside this call until a button closes the dialog. WL code running in another thread
 * waits for the main thread to get the answer.
 */
public class DialogManager
{
	private static final DialogManager s_instance = new DialogManager();

	private static Method s_messageSuivant = null;

	public static DialogManager getInstance()
	{
		return s_instance;
	}

	/**
	 * Shows the dialog over the window at the front and waits for the user.
	 * 
	 * @param tabBoutons the captions of the buttons, in WL order
	 * @param vue a view shown under the message (an input field), or null
	 * @return the rank (from 1) of the button chosen
	 */
	public int afficher(final String strTitre, final String strMessage, final String[] tabBoutons, final View vue)
	{
		if (Looper.myLooper() == Looper.getMainLooper())
		{
			return afficherSurThreadPrincipal(strTitre, strMessage, tabBoutons, vue);
		}
		// The answer crosses threads; the latch's release also makes the value visible to the
		// waiting thread.
		final AtomicInteger reponse = new AtomicInteger();
		final CountDownLatch fin = new CountDownLatch(1);
		new Handler(Looper.getMainLooper()).post(() -> {
			try
			{
				reponse.set(afficherSurThreadPrincipal(strTitre, strMessage, tabBoutons, vue));
			}
			finally
			{
				// In finally so the waiting thread is released even if showing fails; it then gets
				// 0.
				fin.countDown();
			}
		});
		try
		{
			fin.await();
		}
		catch (InterruptedException e)
		{
			// Interrupted: returns the current answer, usually 0, and keeps the interrupt flag for
			// the caller.
			Thread.currentThread().interrupt();
		}
		return reponse.get();
	}

	/**
	 * An error shown to the user; true once it was shown.
	 */
	public boolean showErrorDialog(final int nCodeErreur, final String strMessage)
	{
		afficher(null, strMessage, new String[] { "OK" }, null);
		return true;
	}

	private int afficherSurThreadPrincipal(final String strTitre, final String strMessage, final String[] tabBoutons, final View vue)
	{
		final Activity activite = ActivityHelper.getCurrentActivity();
		if (activite == null)
		{
			WDErreurManager.declencherErreur("No window is open to show the dialog: " + strMessage);
		}
		// 0 means no answer yet; the ranks start at 1, so a chosen button always ends the wait.
		final int[] reponse = { 0 };
		// Not cancelable: the back key cannot close it without an answer, which would leave the
		// loop below waiting with 0.
		final AlertDialog.Builder description = new AlertDialog.Builder(activite).setMessage(strMessage).setCancelable(false);
		if (strTitre != null)
		{
			description.setTitle(strTitre);
		}
		if (vue != null)
		{
			description.setView(vue);
		}
		// With more than three buttons the dialog becomes a list of choices.
		if (tabBoutons.length <= 3)
		{
			// Android has three buttons: the first WL button is the positive one
			final int[] tabTypes = { DialogInterface.BUTTON_POSITIVE, DialogInterface.BUTTON_NEGATIVE, DialogInterface.BUTTON_NEUTRAL };
			for (int i = 0; i < tabBoutons.length; i++)
			{
				final int nRang = i + 1;
				final DialogInterface.OnClickListener choix = (d, n) -> reponse[0] = nRang;
				if (tabTypes[i] == DialogInterface.BUTTON_POSITIVE)
				{
					description.setPositiveButton(tabBoutons[i], choix);
				}
				else if (tabTypes[i] == DialogInterface.BUTTON_NEGATIVE)
				{
					description.setNegativeButton(tabBoutons[i], choix);
				}
				else
				{
					description.setNeutralButton(tabBoutons[i], choix);
				}
			}
		}
		else
		{
			// Android shows either a message or a list, so the message takes the title's place and
			// any title is lost.
			description.setMessage(null).setTitle(strMessage).setItems(tabBoutons, (d, n) -> reponse[0] = n + 1);
		}
		description.show();
		attendre(reponse);
		return reponse[0];
	}

	/**
	 * Handles the main thread's messages until a button gave the answer.
	 */
	private static void attendre(final int[] reponse)
	{
		final MessageQueue file = Looper.myQueue();
		try
		{
			if (s_messageSuivant == null)
			{
				// Looked up once and cached: the hidden MessageQueue.next gives the next message,
				// waiting for one if need be.
				s_messageSuivant = MessageQueue.class.getDeclaredMethod("next");
				s_messageSuivant.setAccessible(true);
			}
			while (reponse[0] == 0)
			{
				final Message message = (Message) s_messageSuivant.invoke(file);
				if (message == null)
				{
					// the application ends
					return;
				}
				// Each message is dispatched here as the Looper would, so touches on the dialog
				// still reach its buttons.
				message.getTarget().dispatchMessage(message);
			}
		}
		catch (ReflectiveOperationException e)
		{
			throw new IllegalStateException(e);
		}
	}
}
