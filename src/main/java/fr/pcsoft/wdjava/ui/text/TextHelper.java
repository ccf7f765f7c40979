package fr.pcsoft.wdjava.ui.text;

import android.widget.TextView;

/**
 * Écriture du texte des vues.
 */
public class TextHelper
{
	public static void setText(TextView vue, String texte)
	{
		// TextView.setText must be called on the UI thread; UiRunner.post gets there.
		vue.setText(texte);
	}
}
