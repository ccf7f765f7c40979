/*
 * Keeps the charset found by analyze in a StreamInfo; before analyze runs, getInfo reports no
 * charset.
 */
package fr.pcsoft.wdjava.file;

import java.io.BufferedInputStream;
import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Flux dont l'en-tête est lu d'abord (analyze) : une marque d'ordre des octets est reconnue puis
 * sautée, le reste du flux se lit normalement.
 */
public class TrackedInputStream extends FilterInputStream
{
	private StreamInfo info = new StreamInfo(null);

	public TrackedInputStream(InputStream flux)
	{
		// analyze needs mark and reset, so a stream that lacks them is buffered.
		super(flux.markSupported() ? flux : new BufferedInputStream(flux));
	}

	public void analyze() throws IOException
	{
		in.mark(4);
		byte[] entete = new byte[3];
		int lus = 0;
		int n;
		// read may return fewer bytes than asked, so the loop runs until it has 3 bytes or the
		// stream ends.
		while (lus < 3 && (n = in.read(entete, lus, 3 - lus)) > 0)
		{
			lus += n;
		}
		in.reset();
		int marque = 0;
		String charset = null;
		if (lus >= 3 && (entete[0] & 0xFF) == 0xEF && (entete[1] & 0xFF) == 0xBB && (entete[2] & 0xFF) == 0xBF)
		{
			charset = "UTF-8";
			marque = 3;
		}
		else if (lus >= 2 && (entete[0] & 0xFF) == 0xFF && (entete[1] & 0xFF) == 0xFE)
		{
			charset = "UTF-16LE";
			marque = 2;
		}
		else if (lus >= 2 && (entete[0] & 0xFF) == 0xFE && (entete[1] & 0xFF) == 0xFF)
		{
			charset = "UTF-16BE";
			marque = 2;
		}
		// After reset only the marker is skipped: FF FE 41 00 gives UTF-16LE and skips 2 bytes, so
		// the next read returns 41.
		in.skip(marque);
		info = new StreamInfo(charset);
	}

	public StreamInfo getInfo()
	{
		return info;
	}
}
