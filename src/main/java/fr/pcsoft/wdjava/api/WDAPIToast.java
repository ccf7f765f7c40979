/*
 * Shows an Android toast whose duration and position come from WL codes mapped to Toast and
 * Gravity constants. The shorter overloads default to short, bottom and centred.
 */
package fr.pcsoft.wdjava.api;

import android.content.Context;
import android.view.Gravity;
import android.widget.Toast;

import fr.pcsoft.wdjava.core.application.WDAppManager;
import fr.pcsoft.wdjava.ui.activite.ActivityHelper;

public class WDAPIToast
{
	private static final int DUREE_LONGUE = 1;

	// WL alignments: 0 top or left, 1 centre, 2 bottom or right
	private static final int CADRAGE_BAS = 2;
	private static final int CADRAGE_CENTRE = 1;

	public static void toastAffiche(final String strMessage)
	{
		toastAffiche(strMessage, 0);
	}

	public static void toastAffiche(final String strMessage, final int nDuree)
	{
		toastAffiche(strMessage, nDuree, CADRAGE_BAS, CADRAGE_CENTRE);
	}

	public static void toastAffiche(final String strMessage, final int nDuree, final int nCadrageVertical, final int nCadrageHorizontal)
	{
		final Context activite = ActivityHelper.getCurrentActivity();
		// Uses the application context when no activity is current; any duration other than 1
		// gives LENGTH_SHORT.
		final Toast toast = Toast.makeText(activite != null ? activite : WDAppManager.getAppContext(), strMessage,
				nDuree == DUREE_LONGUE ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT);
		// Any code other than 0 or 1 means bottom or right. For example, vertical 2 and horizontal
		// 1 give BOTTOM | CENTER_HORIZONTAL.
		final int nVertical = nCadrageVertical == 0 ? Gravity.TOP : nCadrageVertical == CADRAGE_CENTRE ? Gravity.CENTER_VERTICAL : Gravity.BOTTOM;
		final int nHorizontal = nCadrageHorizontal == 0 ? Gravity.LEFT : nCadrageHorizontal == CADRAGE_CENTRE ? Gravity.CENTER_HORIZONTAL : Gravity.RIGHT;
		toast.setGravity(nVertical | nHorizontal, 0, 0);
		toast.show();
	}
}
