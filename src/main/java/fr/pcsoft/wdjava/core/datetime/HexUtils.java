package fr.pcsoft.wdjava.core.datetime;

public class HexUtils
{
	/**
	 * Valeur d'un nombre hexadécimal ("FF", "0x1A", "#10"), 0 s'il ne se lit pas.
	 */
	public static int parseHex(String s)
	{
		String h = s.trim();
		if (h.startsWith("#"))
		{
			h = h.substring(1);
		}
		else if (h.startsWith("0x") || h.startsWith("0X"))
		{
			h = h.substring(2);
		}
		try
		{
			// Read as long then cut to int: "FFFFFFFF" gives -1, "0x1A" gives 26.
			return (int) Long.parseLong(h, 16);
		}
		catch (NumberFormatException e)
		{
			return 0;
		}
	}
}
