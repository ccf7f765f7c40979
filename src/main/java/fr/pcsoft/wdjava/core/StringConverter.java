/*
 * Converts text to and from UTF-8 bytes, mapping null to an empty array or empty string, and reads
 * a leading integer through CoreText.parseInt.
 */
package fr.pcsoft.wdjava.core;

import java.nio.charset.StandardCharsets;

/**
 * Textes échangés sur une connexion : UTF-8.
 */
public class StringConverter
{
	public static byte[] stringToBytes(String texte)
	{
		return texte == null ? new byte[0] : texte.getBytes(StandardCharsets.UTF_8);
	}

	public static String bytesToString(byte[] octets)
	{
		return octets == null ? "" : new String(octets, StandardCharsets.UTF_8);
	}

	public static int stringToInt(String texte)
	{
		return CoreText.parseInt(texte);
	}
}
