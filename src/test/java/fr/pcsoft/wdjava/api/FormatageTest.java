/*
 * Runs the date, time and number formatting functions on fixed values and compares the text they
 * return. It also covers round trips from a string to a date and from a date-time difference to a
 * duration. Date masks use MM for the month and mm for minutes, while time masks use MM for
 * minutes.
 */
package fr.pcsoft.wdjava.api;

import static org.junit.Assert.assertEquals;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.types.WDChaineU;
import fr.pcsoft.wdjava.core.types.WDDate;
import fr.pcsoft.wdjava.core.types.WDDateHeure;
import fr.pcsoft.wdjava.core.types.WDEntier;
import fr.pcsoft.wdjava.core.types.WDHeure;
import fr.pcsoft.wdjava.core.types.WDReel;

import org.junit.Test;

/**
 * Dates, heures et nombres mis en texte avec les masques et formats de l'application.
 */
public class FormatageTest
{
	@Test
	public void datesAndTimesFollowTheMasks()
	{
		WDObjet date = new WDDate("20240305");
		assertEquals("2024-03-05", WDAPIDate.dateVersChaine(date, "AAAA-MM-JJ").getString());
		assertEquals("05/03/2024", WDAPIDate.dateVersChaine(date, "JJ/MM/AAAA").getString());
		assertEquals("05/03/24", WDAPIDate.dateVersChaine(date, "JJ/MM/AA").getString());
		assertEquals("20240305", WDAPIDate.dateVersChaine(date, "AAAAMMJJ").getString());
		// a date read from SQLite text, and a date-time with minutes as "mm"
		assertEquals("15/01/2024", WDAPIDate.dateVersChaine(new WDChaineU("2024-01-15 00:00:00.0"), "JJ/MM/AAAA").getString());
		// The input is 2024-03-05 14:30:07.12; the mask drops the hundredths.
		assertEquals("20240305143007", WDAPIDate.dateVersChaine(new WDDateHeure("2024030514300712"), "AAAAMMJJHHmmSS").getString());

		WDObjet heure = new WDHeure("14300712");
		assertEquals("14:30:07", WDAPIDate.heureVersChaine(heure, "HH:MM:SS").getString());
		assertEquals("14300712", WDAPIDate.heureVersChaine(heure, "HHMMSSCC").getString());
		// The single H between HH and MM is kept as a literal letter.
		assertEquals("14H30", WDAPIDate.heureVersChaine(heure, "HHHMM").getString());
		// opening hours stored as numbers: 830 -> "0830" -> "08h30"
		assertEquals("08h30", WDAPIDate.heureVersChaine(WDAPINum.numeriqueVersChaine(new WDEntier(830), "04d"), "HHhMM").getString());

		assertEquals("2024-01-15", WDAPIDate.dateVersChaine(WDAPIDate.chaineVersDate("20240115", "AAAAMMJJ"), "AAAA-MM-JJ").getString());
		assertEquals("Mardi", WDAPIDate.dateVersJourEnLettre(date).getString());
		assertEquals("Mars", WDAPIDate.dateVersMoisEnLettre(date).getString());
		// Tuesday gives 2, so the week here counts Monday as 1.
		assertEquals(2, WDAPIDate.dateVersJour(date).getInt());
	}

	@Test
	public void aDateTimeDifferenceReadsBackAsADuration()
	{
		WDObjet ecart = WDAPIDate.dateHeureDifference(new WDDateHeure("2024030510000000"), new WDDateHeure("2024030610453050"));
		// The span is 1 day, 45 minutes and 30.50 seconds, written as the sign, seven digits of
		// days, then hours, minutes, seconds and hundredths.
		assertEquals("+0000001004530" + "50", ecart.getString());
		WDObjet duree = WDAPIDate.chaineVersDuree(ecart.getString(), new WDEntier(1));
		assertEquals(45, duree.getMinute().getInt());
		// getMinute is the minute field only; the total is 1485 minutes, or 89,100,000 ms, plus
		// 30,500 ms.
		assertEquals((24 * 60 + 45) * 60000L + 30500L, duree.getLong());
	}

	@Test
	public void numbersFollowTheFormats()
	{
		// Width 10 with two decimals: 12.50 is padded on the left with five spaces.
		assertEquals("     12.50", WDAPINum.numeriqueVersChaine(new WDReel(12.5), "10.2f").getString());
		assertEquals("     1.235", WDAPINum.numeriqueVersChaine(new WDReel(1.2345), "10.3f").getString());
		// A numeric string is accepted, and a width smaller than the text adds no padding.
		assertEquals("45.50", WDAPINum.numeriqueVersChaine(new WDChaineU("45.5"), "1.2f").getString());
		assertEquals("-3.00", WDAPINum.numeriqueVersChaine(new WDEntier(-3), "%.2f").getString());
		assertEquals("        12", WDAPINum.numeriqueVersChaine(new WDEntier(12), "10d").getString());
		assertEquals("000000105", WDAPINum.numeriqueVersChaine(WDAPIChaine.val(new WDChaineU("105")), "09d").getString());
		assertEquals("07", WDAPINum.numeriqueVersChaine(new WDEntier(7), "02d").getString());
		// 1234 / 1000 = 1.234, which rounds to 1.2 at one decimal and is inserted in place of %1.
		assertEquals("1.2", WDAPIChaine.chaineConstruit(new WDChaineU("%1"), WDAPIMath.arrondi(new WDReel(1234).opDiv(1000), 1)).getString());
		assertEquals("851", WDAPIMath.arrondi(new WDReel(850.6)).getString());
	}
}
