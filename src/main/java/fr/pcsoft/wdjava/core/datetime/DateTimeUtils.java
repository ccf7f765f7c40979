/*
 * Static helpers for the runtime's date, time, date-time and duration values: mask formatting,
 * differences, calendar boundaries, the Easter date, time zone shifts and name-to-number lookups.
 * The date and duration formatters walk the mask and, at each position, test for a token with
 * indexOf(token, index) == index, append the field, skip the token's length, and otherwise copy
 * the character. formatDateTime runs formatDate and then hands its output to formatTime as the
 * mask. Masks, resource keys and alias names are read by index from STRINGS, which class loading
 * fills before the static block that builds the name maps.
 */
package fr.pcsoft.wdjava.core.datetime;

import fr.pcsoft.wdjava.core.CoreConstants;
import fr.pcsoft.wdjava.core.CoreText;
import fr.pcsoft.wdjava.core.EWDPropriete;
import fr.pcsoft.wdjava.core.allocation.Allocator;
import fr.pcsoft.wdjava.core.application.WDProjet;
import fr.pcsoft.wdjava.core.erreur.WDErreurManager;
import fr.pcsoft.wdjava.core.ressources.messages.MessageResources;
import fr.pcsoft.wdjava.core.types.WDDate;
import fr.pcsoft.wdjava.core.types.WDDateHeure;
import fr.pcsoft.wdjava.core.types.WDDuree;
import fr.pcsoft.wdjava.core.types.WDEntier;
import fr.pcsoft.wdjava.core.types.WDHeure;

import java.text.StringCharacterIterator;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.TimeZone;

public class DateTimeUtils {

	public static final int DAYS_PER_WEEK = 7;
	
	public static final int MILLIS_PER_SECOND = 1000;

	/**
	 * 60 × 1000 = 60 000 ms; the chain below gives 3 600 000 per hour and 86 400 000 per day,
	 * which still fits in an int.
	 */
	public static final int MILLIS_PER_MINUTE = 60 * MILLIS_PER_SECOND;

	public static final int MILLIS_PER_HOUR = 60 * MILLIS_PER_MINUTE;

	public static final int MILLIS_PER_DAY = 24 * MILLIS_PER_HOUR;
	
	/**
	 * Built when the class loads by passing each literal through toCharArray and then decodeChars.
	 * The rest of the class reads entries only by position, so inserting or removing an entry
	 * shifts every index used below.
	 */
	private final static String[] STRINGS = {decodeChars(toCharArray("")), decodeChars(toCharArray("")), decodeChars(toCharArray("")), decodeChars(toCharArray("")), decodeChars(toCharArray("")), decodeChars(toCharArray("")),
	decodeChars(toCharArray("")), decodeChars(toCharArray("")), decodeChars(toCharArray("")), decodeChars(toCharArray("")),
	decodeChars(toCharArray("")),
	decodeChars(toCharArray("")), decodeChars(toCharArray("")),
	decodeChars(toCharArray("")),
	decodeChars(toCharArray("")), decodeChars(toCharArray("")),
	decodeChars(toCharArray("")), decodeChars(toCharArray("")),
	decodeChars(toCharArray("")), decodeChars(toCharArray("")), decodeChars(toCharArray("")),
	decodeChars(toCharArray("")), decodeChars(toCharArray("")),
	decodeChars(toCharArray("")), decodeChars(toCharArray("")),
	decodeChars(toCharArray("")), decodeChars(toCharArray("")),
	decodeChars(toCharArray("")), decodeChars(toCharArray("")),
	decodeChars(toCharArray("")),
	decodeChars(toCharArray("")), decodeChars(toCharArray("")),
	decodeChars(toCharArray("")),
	decodeChars(toCharArray("")),
	decodeChars(toCharArray("")),
	decodeChars(toCharArray("")),
	decodeChars(toCharArray("")), decodeChars(toCharArray("")),
	decodeChars(toCharArray("")), decodeChars(toCharArray("")),
	decodeChars(toCharArray("")), decodeChars(toCharArray("")),
	decodeChars(toCharArray("")), decodeChars(toCharArray("")),
	decodeChars(toCharArray("")),
	decodeChars(toCharArray("")), decodeChars(toCharArray("")),
	decodeChars(toCharArray("")), decodeChars(toCharArray("")),
	decodeChars(toCharArray("")), decodeChars(toCharArray("")),
	decodeChars(toCharArray("")), decodeChars(toCharArray("")),
	decodeChars(toCharArray("")), decodeChars(toCharArray("")),
	decodeChars(toCharArray("")), decodeChars(toCharArray("")),
	decodeChars(toCharArray("")), decodeChars(toCharArray("")),
	decodeChars(toCharArray("")), decodeChars(toCharArray("")),
	decodeChars(toCharArray("")), decodeChars(toCharArray("")),
	decodeChars(toCharArray("")),
	decodeChars(toCharArray("")),
	decodeChars(toCharArray("")),
	decodeChars(toCharArray("")),
	decodeChars(toCharArray("")),
	decodeChars(toCharArray("")), decodeChars(toCharArray("")),
	decodeChars(toCharArray("")), decodeChars(toCharArray("")), decodeChars(toCharArray("")),
	decodeChars(toCharArray("")),
	decodeChars(toCharArray("")), decodeChars(toCharArray("")),
	decodeChars(toCharArray("")), decodeChars(toCharArray("")), decodeChars(toCharArray("")),
	decodeChars(toCharArray("")), decodeChars(toCharArray("")),
	decodeChars(toCharArray("")), decodeChars(toCharArray("")),
	decodeChars(toCharArray("")), decodeChars(toCharArray("")),
	decodeChars(toCharArray("")), decodeChars(toCharArray("")), decodeChars(toCharArray("")),
	decodeChars(toCharArray("")), decodeChars(toCharArray("")),
	decodeChars(toCharArray("")), decodeChars(toCharArray("")),
	decodeChars(toCharArray("")),
	decodeChars(toCharArray("")), decodeChars(toCharArray("")),
	decodeChars(toCharArray("")), decodeChars(toCharArray("")),
	decodeChars(toCharArray("")),
	decodeChars(toCharArray("")), decodeChars(toCharArray("")),
	decodeChars(toCharArray("")), decodeChars(toCharArray("")), decodeChars(toCharArray("")), decodeChars(toCharArray("")),
	decodeChars(toCharArray("")),
	decodeChars(toCharArray("")), decodeChars(toCharArray("")),
	decodeChars(toCharArray("")), decodeChars(toCharArray("")), decodeChars(toCharArray("")),
	decodeChars(toCharArray("")), decodeChars(toCharArray("")),
	decodeChars(toCharArray("")), decodeChars(toCharArray("")),
	decodeChars(toCharArray("")), decodeChars(toCharArray("")), decodeChars(toCharArray("")),
	decodeChars(toCharArray("")), decodeChars(toCharArray("")),
	decodeChars(toCharArray("")), decodeChars(toCharArray("")), decodeChars(toCharArray("")),
	decodeChars(toCharArray("")), decodeChars(toCharArray("")),
	decodeChars(toCharArray("")),
	decodeChars(toCharArray("")),
	decodeChars(toCharArray("")), decodeChars(toCharArray("")),
	decodeChars(toCharArray("")), decodeChars(toCharArray("")), decodeChars(toCharArray("")),
	decodeChars(toCharArray("")),
	decodeChars(toCharArray("")), decodeChars(toCharArray("")),
	decodeChars(toCharArray("")), decodeChars(toCharArray("")),
	decodeChars(toCharArray("")),
	decodeChars(toCharArray("")),
	decodeChars(toCharArray("")), decodeChars(toCharArray("")),
	decodeChars(toCharArray("")), decodeChars(toCharArray("")),
	decodeChars(toCharArray("")), decodeChars(toCharArray("")),
	decodeChars(toCharArray("")), decodeChars(toCharArray("")),
	decodeChars(toCharArray("")), decodeChars(toCharArray("")),
	decodeChars(toCharArray("")), decodeChars(toCharArray("")), decodeChars(toCharArray("")),
	decodeChars(toCharArray("")), decodeChars(toCharArray("")), decodeChars(toCharArray("")),
	decodeChars(toCharArray("")), decodeChars(toCharArray("")),
	decodeChars(toCharArray("")), decodeChars(toCharArray("")),
	decodeChars(toCharArray("")), decodeChars(toCharArray("")),
	decodeChars(toCharArray("")), decodeChars(toCharArray("")),
	decodeChars(toCharArray("")), decodeChars(toCharArray("")),
	decodeChars(toCharArray("")), decodeChars(toCharArray("")),
	decodeChars(toCharArray("")), decodeChars(toCharArray("")),
	decodeChars(toCharArray("")), decodeChars(toCharArray("")), decodeChars(toCharArray("")),
	decodeChars(toCharArray("")), decodeChars(toCharArray("")),
	decodeChars(toCharArray("")), decodeChars(toCharArray("")),
	decodeChars(toCharArray("")), decodeChars(toCharArray("")),
	decodeChars(toCharArray("")), decodeChars(toCharArray("")),
	decodeChars(toCharArray("")), decodeChars(toCharArray("")),
	decodeChars(toCharArray("")), decodeChars(toCharArray("")), decodeChars(toCharArray("")),
	decodeChars(toCharArray("")), decodeChars(toCharArray("")),
	decodeChars(toCharArray("")), decodeChars(toCharArray("")),
	decodeChars(toCharArray("")), decodeChars(toCharArray("")), decodeChars(toCharArray("")), decodeChars(toCharArray("")),
	decodeChars(toCharArray("")), decodeChars(toCharArray("")),
	decodeChars(toCharArray("")), decodeChars(toCharArray("")),
	decodeChars(toCharArray("")),
	decodeChars(toCharArray("")), decodeChars(toCharArray("")),
	decodeChars(toCharArray("")), decodeChars(toCharArray("")),
	decodeChars(toCharArray("")), decodeChars(toCharArray("")),
	decodeChars(toCharArray("")), decodeChars(toCharArray("")),
	decodeChars(toCharArray("")), decodeChars(toCharArray("")), decodeChars(toCharArray("")),
	decodeChars(toCharArray("")), decodeChars(toCharArray("")), decodeChars(toCharArray("")),
	decodeChars(toCharArray("")), decodeChars(toCharArray("")), decodeChars(toCharArray("")),
	decodeChars(toCharArray("")), decodeChars(toCharArray("")), decodeChars(toCharArray("")),
	decodeChars(toCharArray("")), decodeChars(toCharArray("")),
	decodeChars(toCharArray("")), decodeChars(toCharArray("")),
	decodeChars(toCharArray("")), decodeChars(toCharArray("")),
	decodeChars(toCharArray("")), decodeChars(toCharArray("")),
	decodeChars(toCharArray("")), decodeChars(toCharArray("")),
	decodeChars(toCharArray("")), decodeChars(toCharArray("")),
	decodeChars(toCharArray("")),
	decodeChars(toCharArray("")), decodeChars(toCharArray("")), decodeChars(toCharArray("")),
	decodeChars(toCharArray("")), decodeChars(toCharArray("")), decodeChars(toCharArray("")), decodeChars(toCharArray("")),
	decodeChars(toCharArray("")), decodeChars(toCharArray("")), decodeChars(toCharArray("")), decodeChars(toCharArray("")), decodeChars(toCharArray("")),
	decodeChars(toCharArray("")), decodeChars(toCharArray("")), decodeChars(toCharArray("")),
	decodeChars(toCharArray("")), decodeChars(toCharArray("")), decodeChars(toCharArray("")), decodeChars(toCharArray("")), decodeChars(toCharArray("")), decodeChars(toCharArray("")),
	decodeChars(toCharArray("")), decodeChars(toCharArray("")), decodeChars(toCharArray("")), decodeChars(toCharArray("")),
	decodeChars(toCharArray("")), decodeChars(toCharArray("")), decodeChars(toCharArray("")), decodeChars(toCharArray("")), decodeChars(toCharArray("")),
	decodeChars(toCharArray("")), decodeChars(toCharArray("")), decodeChars(toCharArray("")),
	decodeChars(toCharArray("")),
	decodeChars(toCharArray("")), decodeChars(toCharArray("")) };
	/**
	 * Common-year month lengths with January at index 0. diffDates clones this before setting
	 * February to 29, so the shared array is never changed.
	 */
	private final static int[] DAYS_IN_MONTH = {31, 28, 31, 30, 31, 30, 31, 31, 30, 31, 30, 31};
	/**
	 * Month names mapped to 1..12. monthIndex upper-cases its argument before the lookup, so only
	 * upper-case keys can ever match.
	 */
	protected final static Map<String, Integer> MONTHS_BY_NAME = new HashMap<String, Integer>(20);
	/**
	 * Day names mapped to 1..7, the same range as the day constants at the end of the class;
	 * dayIndex also upper-cases before the lookup.
	 */
	protected final static Map<String, Integer> DAYS_BY_NAME = new HashMap<String, Integer>(60);
	static {
		// Two names are registered for each month number, so either spelling resolves to the same
		// index.
		MONTHS_BY_NAME.put(decodeChars(toCharArray("")), 1);
		MONTHS_BY_NAME.put(decodeChars(toCharArray("")), 1);
		MONTHS_BY_NAME.put(decodeChars(toCharArray("")), 2);
		MONTHS_BY_NAME.put(decodeChars(toCharArray("")), 2);
		MONTHS_BY_NAME.put(decodeChars(toCharArray("")), 3);
		MONTHS_BY_NAME.put(decodeChars(toCharArray("")), 3);
		MONTHS_BY_NAME.put(decodeChars(toCharArray("")), 4);
		MONTHS_BY_NAME.put(decodeChars(toCharArray("")), 4);
		MONTHS_BY_NAME.put(decodeChars(toCharArray("")), 5);
		MONTHS_BY_NAME.put(decodeChars(toCharArray("")), 5);
		MONTHS_BY_NAME.put(decodeChars(toCharArray("")), 6);
		MONTHS_BY_NAME.put(decodeChars(toCharArray("")), 6);
		MONTHS_BY_NAME.put(decodeChars(toCharArray("")), 7);
		MONTHS_BY_NAME.put(decodeChars(toCharArray("")), 7);
		MONTHS_BY_NAME.put(decodeChars(toCharArray("")), 8);
		MONTHS_BY_NAME.put(decodeChars(toCharArray("")), 8);
		MONTHS_BY_NAME.put(decodeChars(toCharArray("")), 9);
		MONTHS_BY_NAME.put(decodeChars(toCharArray("")), 9);
		MONTHS_BY_NAME.put(decodeChars(toCharArray("")), 10);
		MONTHS_BY_NAME.put(decodeChars(toCharArray("")), 10);
		MONTHS_BY_NAME.put(decodeChars(toCharArray("")), 11);
		MONTHS_BY_NAME.put(decodeChars(toCharArray("")), 11);
		MONTHS_BY_NAME.put(decodeChars(toCharArray("")), 12);
		MONTHS_BY_NAME.put(decodeChars(toCharArray("")), 12);
		// Two names per day number here as well, giving 14 entries for 7 values.
		DAYS_BY_NAME.put(decodeChars(toCharArray("")), 1);
		DAYS_BY_NAME.put(decodeChars(toCharArray("")), 1);
		DAYS_BY_NAME.put(decodeChars(toCharArray("")), 2);
		DAYS_BY_NAME.put(decodeChars(toCharArray("")), 2);
		DAYS_BY_NAME.put(decodeChars(toCharArray("")), 3);
		DAYS_BY_NAME.put(decodeChars(toCharArray("")), 3);
		DAYS_BY_NAME.put(decodeChars(toCharArray("")), 4);
		DAYS_BY_NAME.put(decodeChars(toCharArray("")), 4);
		DAYS_BY_NAME.put(decodeChars(toCharArray("")), 5);
		DAYS_BY_NAME.put(decodeChars(toCharArray("")), 5);
		DAYS_BY_NAME.put(decodeChars(toCharArray("")), 6);
		DAYS_BY_NAME.put(decodeChars(toCharArray("")), 6);
		DAYS_BY_NAME.put(decodeChars(toCharArray("")), 7);
		DAYS_BY_NAME.put(decodeChars(toCharArray("")), 7);

	}


	public static String cachedDateMask = null;
	public static String cachedTimeMask = null;

			
	
	public static final int currentYear() {
		return (new WDDate()).getYear();
	}

	/**
	 * Inverse of toOneBased: 1 becomes 0 and 7 becomes 6.
	 */
	public static final int toZeroBased(int calendardDay) {
		return calendardDay - 1;
	}

	
	public static int diffTimes(final WDHeure hora1, final WDHeure hora2) {
		// Second minus first, so the result is negative when hora2 is the earlier time; the unit
		// is whatever getValeur().getInt() holds.
		return hora2.getValeur().getInt() - hora1.getValeur().getInt();
	}


	
	public static final int monthIndex(String monthName) {
		// Unknown names give -1. A null name throws NullPointerException from toUpperCase before
		// the map is consulted.
		final Integer month = MONTHS_BY_NAME.get(monthName.toUpperCase());
		return (month == null) ? -1 : month.intValue();
	}

	public static final long addTimeZoneOffset(long dateOriUTC) {
		Calendar c = Calendar.getInstance();
		c.setTimeInMillis(dateOriUTC);
		// Raw zone offset plus the daylight-saving offset in effect at that instant in the default
		// zone. At UTC+1 with summer time active this adds 3 600 000 + 3 600 000 = 7 200 000 ms;
		// removeTimeZoneOffset subtracts the same kind of sum.
		int offset = c.get(Calendar.DST_OFFSET) + c.get(Calendar.ZONE_OFFSET);
		return dateOriUTC + offset;
	}

	public static final long toUtcMillis(long dateOri, TimeZone timeZone) {
		// cUTC is never set, so it reads the default zone's offset at the current moment, while
		// cLocal reads timeZone's offset at dateOri.
		Calendar cUTC = Calendar.getInstance();
		Calendar cLocal = Calendar.getInstance(timeZone);
		cLocal.setTimeInMillis(dateOri);
		int offsetOri = cLocal.get(Calendar.DST_OFFSET) + cLocal.get(Calendar.ZONE_OFFSET);
		int offsetUTC = cUTC.get(Calendar.DST_OFFSET) + cUTC.get(Calendar.ZONE_OFFSET);
		// Shifts by the gap between the two offsets. With timeZone at +2h and the default zone at
		// +1h: dateOri - (1h - 2h) = dateOri + 1h. fromZoneMillis applies the same gap in the
		// opposite direction.
		return dateOri - (offsetUTC - offsetOri);
	}

	public static final WDDate createEndOfMonth(int annee, int moisIndex) {
		// Months outside 1..12 raise the error whose message key is STRINGS[9].
		if (moisIndex < 1 || moisIndex > 12) {
			WDErreurManager.raiseError(MessageResources.getErrorMessage(STRINGS[9]));
		}
		// A fresh date is allocated for each call, so the caller owns it. Year and month are set
		// first, then day 31, the same day endOfMonth uses.
		WDDate date = (WDDate) Allocator.allocate(Allocator.DATE);
		date.setAnnee(annee);
		date.setMois(moisIndex);
		date.setJour(31);
		return date;
	}

	public static final WDDate getWeekStartDate(int indexSemaine, int annee,
			boolean isWeekummer) {
		// The calendar starts at the current instant; only its date survives, because the result
		// is rebuilt from CoreText.toDateString.
		Calendar calendar = Calendar.getInstance();
		calendar.set(Calendar.YEAR, annee);
		calendar.set(Calendar.DAY_OF_YEAR, 1);
		int joursEnPlus = 0;
		// Offset from 1 January to the Monday that opens week 1. Friday to Sunday starts always
		// move forward (+3, +2, +1). Tuesday to Thursday starts move back to the Monday before 1
		// January (-1 to -3) when isWeekummer is true, else forward to the first Monday (+6 to
		// +4).
		switch (calendar.get(Calendar.DAY_OF_WEEK)) {
		case Calendar.MONDAY:
			break;
		case Calendar.SUNDAY:
			joursEnPlus = 1;
			break;
		case Calendar.TUESDAY:
			joursEnPlus = (isWeekummer) ? -1 : 6;
			break;
		case Calendar.WEDNESDAY:
			joursEnPlus = (isWeekummer) ? -2 : 5;
			break;
		case Calendar.THURSDAY:
			joursEnPlus = (isWeekummer) ? -3 : 4;
			break;
		case Calendar.FRIDAY:
			joursEnPlus = 3;
			break;
		case Calendar.SATURDAY:
			joursEnPlus = 2;
			break;
		default:
			break;
		}
		// Adds whole weeks after week 1. Example: 1 January is a Wednesday, isWeekummer true,
		// indexSemaine 3: -2 + 2 × 7 = 12, so day 1 + 12 gives Monday 13 January; week 1 would
		// start on 30 December of the previous year.
		calendar.add(Calendar.DAY_OF_YEAR, joursEnPlus
				+ ((indexSemaine - 1) * 7));
		WDDate dateTmp = (WDDate) Allocator.allocateWithValue(Allocator.DATE, CoreText
				.toDateString(calendar.getTime()));
		return dateTmp;
	}

	public static final WDDate previousDay(WDDate labase) {
		// A date that is not an internal variable is cloned, so the caller's value is untouched;
		// an internal one is changed in place and returned. startOfYear, endOfWeek, firstOfMonth
		// and endOfMonth follow the same rule.
		WDDate aDate = (labase.isVariableInterne() == false) ? (WDDate) labase.getClone() : labase;
		int jour = aDate.getDayOfWeek();
		// Steps back getDayOfWeek() - 1 days, landing on day-of-week 1: a date with day-of-week 5
		// goes back 4 days, and one with day-of-week 1 is unchanged.
		aDate.opDecProp(EWDPropriete.PROP_JOUR, new WDEntier(jour - 1));
		return aDate;
	}
	
	/**
	 * Returns the elapsed years, months and days as a 4+2+2 digit string. It returns an empty
	 * string when either date is invalid, when date2 is before date1, or when a part overflows its
	 * field.
	 */
	public static final String diffDates(WDDate date1, WDDate date2) {
		String sRetour;
		if (date1.isValid() && date2.isValid()) {
			if (date2.opInf(date1)) {
				sRetour = "";
			}
			else {
				int rYear = date2.getYear() - date1.getYear();
				int rMonth;
				// If date2's month is earlier in the year, one year is borrowed: from 2023-11-10
				// to 2024-02-15 gives rYear 0, rMonth 12 - 11 + 2 = 3, rDay 5, so "00000305".
				if (date2.getMonth() >= date1.getMonth()) {
					rMonth = date2.getMonth() - date1.getMonth();
				}
				else {
					rYear -= 1;
					rMonth = 12 - date1.getMonth() + date2.getMonth();
				}
				int rDay;
				if (date2.getDay() >= date1.getDay()) {
					rDay = date2.getDay() - date1.getDay();
				}
				else {
					// When date2's day is smaller, days are borrowed from the month before date2,
					// with January borrowing from December.
					int prevMonth = date2.getMonth() - 1;
					if (prevMonth == 0) {
						prevMonth = 12;
					}
					int[] daysInMonth = DAYS_IN_MONTH.clone();
					if (date2.isLeapYear()) {
						daysInMonth[1] = 29;
					}
					// Example: 2023-01-20 to 2024-03-05 gives rYear 1 and rMonth 2; the day borrow
					// uses February of leap 2024, so 29 - 20 + 5 = 14. rMonth then drops to 1,
					// giving "00010114".
					rDay = daysInMonth[prevMonth - 1] - date1.getDay() + date2.getDay();
					// Borrowing a month when none are left borrows a year instead, leaving 11
					// months.
					if (rMonth == 0) {
						rYear -= 1;
						rMonth = 11;
					}
					else rMonth -= 1;
				}
				// Any part that cannot fit its zero-padded width or range turns the whole result
				// into the empty string.
				if (rYear > 9999 | rMonth >= 12 | rDay >= 31) {
					sRetour = "";
				}
				else {
					StringBuffer resultBfr = new StringBuffer(8);
					resultBfr.append(CoreText.zeroPad(rYear, 4));
					resultBfr.append(CoreText.zeroPad(rMonth, 2));
					resultBfr.append(CoreText.zeroPad(rDay, 2));
					sRetour = resultBfr.toString();
				}
			}
		}
		else {
			sRetour = "";
		}
		return sRetour;
	}

	public final static String formatDate(final WDDate date, String mask) {
		date.prepareForFormat(true);
		final StringBuffer resultBfr = new StringBuffer("");
		// The STRINGS[245] mask selects the project's default date mask, which is then processed
		// like any other mask.
		if (mask.equals(STRINGS[245])) {
			mask = WDProjet.getInstance().getFormatMasqueDate();
		}
		// Token tests run on the upper-cased copy, so most tokens are case-insensitive; literal
		// characters are always copied from the original mask to keep their case.
		String upperMask = mask.toUpperCase();
		char[] aPattern = new char[4];
		char current;
		int index, maskLen;
		maskLen = mask.length();
		// index advances inside each branch by the length of the token consumed, never in the loop
		// header.
		for (index = 0; index < maskLen;) {
			current = upperMask.charAt(index);
			switch (current) {
			case 'Y':
			case 'A':
				// aPattern holds the current letter four times, so substrings of length 4, 3 and 2
				// give the candidate runs.
				Arrays.fill(aPattern, current);
				// The longest run is tried first so that four letters are not read as two pairs.
				// For year 2024, "YYYY" gives "2024", while "YYY" gives "24" and then copies the
				// lone Y, producing "24Y".
				if (upperMask.indexOf(new String(aPattern, 0, 4), index) == index) {
					resultBfr.append(date.getYearString());
					index += 4;
				}
				else if (upperMask.indexOf(new String(aPattern, 0, 2), index) == index) {
					// Two-letter runs keep characters 2 and 3 of the year string: "2024" becomes
					// "24".
					resultBfr.append(date.getYearString().substring(2, 4));
					index += 2;
				}
				else {
					resultBfr.append(mask.charAt(index));
					index++;
				}
				break;
			case 'J':
			case 'D':
				Arrays.fill(aPattern, current);
				// Day runs: four letters give the full day name, three the short name, two the
				// two-digit day.
				if (upperMask.indexOf(new String(aPattern, 0, 4), index) == index) {
					resultBfr.append(date.getFullDayName());
					index += 4;
				}
				else if (upperMask.indexOf(new String(aPattern, 0, 3), index) == index) {
					resultBfr.append(date.getShortDayName());
					index += 3;
				}
				else if (upperMask.indexOf(new String(aPattern, 0, 2), index) == index) {
					resultBfr.append(date.getDayTwoDigits());
					index += 2;
				}
				else if (mask.indexOf(new String(aPattern, 0, 1), index) == index) {
					resultBfr.append(date.getDay());
					index++;
				}
				else {
					resultBfr.append(mask.charAt(index));
					index++;
				}
				break;
			case 'M':
				// Month tokens from STRINGS[258], [259] and [4] are tried longest first and
				// consume 4, 3 and 2 characters.
				if (upperMask.indexOf(STRINGS[258], index) == index) {
					resultBfr.append(date.getFullMonthName());
					index += 4;
				}
				else if (upperMask.indexOf(STRINGS[259], index) == index) {
					resultBfr.append(date.getShortMonthName());
					index += 3;
				}
				else if (upperMask.indexOf(STRINGS[4], index) == index) {
					resultBfr.append(date.getMonthTwoDigits());
					index += 2;
				}
				else if (mask.indexOf("", index) == index) {
					resultBfr.append(date.getMonth());
					index++;
				}
				else {
					resultBfr.append(mask.charAt(index));
					index++;
				}
				break;
			case 'L':
				// Only an upper-case L prints the upper-cased initial of the weekday; a lower-case
				// l is copied.
				if (mask.charAt(index) == current) {
					resultBfr.append(getDayInitial(date.getDayOfWeek())
					.toUpperCase());
				}
				else {
					resultBfr.append(mask.charAt(index));
				}
				index++;
				break;
			default:
				resultBfr.append(mask.charAt(index));
				index++;
				break;
			}
		}
		return resultBfr.toString();
	}

	/**
	 * Builds a sign followed by 7-digit days, then 2-digit hours, minutes, seconds and hundredths:
	 * 16 characters in all.
	 */
	public static String diffDateTimes(final WDDateHeure dateHeure1, final WDDateHeure dateHeure2) {
		final long datesDiff = dateHeure2.getTimeInMillis() - dateHeure1.getTimeInMillis();
		WDDuree duree = new WDDuree(datesDiff);
		StringBuffer dureeBfr = new StringBuffer(16);
		int sign = 1;
		// For a negative duration each field is multiplied by -1 before padding, and the sign is
		// carried only by the leading '-'.
		if (duree.isNegative()) {
			sign = -1;
			dureeBfr.append('-');
		}
		else {
			dureeBfr.append('+');
		}
		// Example: a positive 1 day 2 h 3 min 4.5 s gives "+" "0000001" "02" "03" "04" "50", which
		// is "+000000102030450".
		dureeBfr.append(CoreText.zeroPad(duree.getDays() * sign, 7));
		dureeBfr.append(CoreText.zeroPad(duree.getHours() * sign, 2));
		dureeBfr.append(CoreText.zeroPad(duree.getMinutes() * sign, 2));
		dureeBfr.append(CoreText.zeroPad(duree.getSeconds() * sign, 2));
		dureeBfr.append(CoreText.zeroPad(sign * duree.getHundredths(), 2));
		return dureeBfr.toString();
	}

	public final static String formatDateTime(WDDateHeure dateTime, String mask) {
		WDDate datePart;
		String resultat, joinLinkString;
		boolean bNoDefaultFormat;
		// Only a custom mask gets the MASK_PLACEHOLDER round trip, which brackets the date pass
		// alone; the STRINGS[245] default mask skips it.
		bNoDefaultFormat = !mask.equals(STRINGS[245]);
		joinLinkString = (bNoDefaultFormat) ? CoreCodec.replace(mask, "", CoreConstants.MASK_PLACEHOLDER)
				: mask;
		datePart = dateTime.getPartieDate();
		// The date pass runs first and copies characters it does not recognise. Its output then
		// becomes the mask for formatTime, which fills in the time tokens that are left.
		resultat = formatDate(datePart, joinLinkString);
		resultat = (bNoDefaultFormat) ? CoreCodec.replace(resultat, CoreConstants.MASK_PLACEHOLDER, "") : resultat;
		resultat = formatTime(dateTime.getPartieHeure(), resultat);
		return resultat;
	}

	public final static String formatDuree(WDDuree duree, String mask) {
		final StringBuffer dureeBfr = new StringBuffer("");
		int sign = 1;
		// sign turns each field into a non-negative number for a negative duration; the minus
		// appears only where the mask has a '+'.
		if (duree.isNegative()) {
			sign = -1;
		}
		final StringCharacterIterator it = new StringCharacterIterator(mask);
		char current = it.first();
		int index;
		// The loop reads the position back from the iterator after each step. A token is matched
		// only when it lies fully inside the mask, so setIndex never goes past getEndIndex. An
		// empty mask starts at the end index and yields an empty string.
		for (index = it.getIndex(); index < it.getEndIndex(); index = it.getIndex()) {
			switch (current) {
			// '+' prints '-' for a negative duration and prints nothing for a positive one.
			case '+':
				if (sign < 0) {
					dureeBfr.append('-');
				}
				current = it.next();
				break;
			case 'J':
				// Days are printed without padding, unlike the two-digit hour, minute and second
				// fields.
				dureeBfr.append((duree.getDays() * sign));
				current = it.next();
				break;
			case 'H':
				// Tests here use the original mask, so duration tokens are case-sensitive. Hours
				// of 7 print as "07".
				if (mask.indexOf(STRINGS[2], index) == index) {
					dureeBfr.append(CoreText.zeroPad(duree.getHours() * sign, 2));
					current = it.setIndex(index + 2);
				}
				else {
					dureeBfr.append(current);
					current = it.next();
				}
				break;
			case 'M':
				if (mask.indexOf(STRINGS[4], index) == index) {
					dureeBfr.append(CoreText.zeroPad(duree.getMinutes() * sign, 2));
					current = it.setIndex(index + 2);
				}
				else {
					dureeBfr.append(current);
					current = it.next();
				}
				break;
			case 'S':
				if (mask.indexOf(STRINGS[0], index) == index) {
					dureeBfr.append(CoreText.zeroPad(duree.getSeconds() * sign, 2));
					current = it.setIndex(index + 2);
				}
				else {
					dureeBfr.append(current);
					current = it.next();
				}
				break;
			case 'L':
				// The three-character token STRINGS[1] is tried before the two-character
				// STRINGS[3]. A lone L falls back to tenths, printed as a single unpadded number.
				if (mask.indexOf(STRINGS[1], index) == index) {
					dureeBfr.append(CoreText.zeroPad(duree.getMilliseconds() * sign, 3));
					current = it.setIndex(index + 3);
				}
				else if (mask.indexOf(STRINGS[3], index) == index) {
					dureeBfr.append(CoreText.zeroPad(duree.getHundredths() * sign, 2));
					current = it.setIndex(index + 2);
				}
				else {
					dureeBfr.append(String.valueOf(duree.getTenths() * sign));
					current = it.next();
				}
				break;
			default:
				dureeBfr.append(current);
				current = it.next();
				break;
			}
		}
		return dureeBfr.toString();
	}

	public final static String formatTime(final WDHeure time, String mask) {
		final int hoursLength = 2;
		// At most two leading characters of the milliseconds string are kept: "450" gives "45",
		// and a one-character string is kept whole.
		final int fracsLength = Math.min(time.getMillisecondsString().length(), hoursLength);
		// A null or empty mask yields the empty string.
		if (mask == null || mask.equals("")) {
			return "";
		}
		String finalMask = mask, part;
		StringBuffer partBfr;
		int hour;
		if (finalMask.equals(STRINGS[245])) {
			finalMask = WDProjet.getInstance().getFormatMasqueHeure();
		}
		hour = time.getHour();
		part = STRINGS[249];
		// A mask containing STRINGS[246] switches to 12-hour display: 0 becomes 12 with
		// STRINGS[249], 12 stays 12 with STRINGS[248], and 13 becomes 1 with STRINGS[248].
		if (finalMask.toUpperCase().indexOf(STRINGS[246]) >= 0) {
			if (hour >= 12) {
				part = STRINGS[248];
				if (hour > 12) {
					hour -= 12;
				}
			}
			else {
				if (hour == 0) {
					hour = 12;
				}
			}
			finalMask = CoreCodec.replaceWithOptions(finalMask, STRINGS[246],
					part, 16);
		}
		// The tokens are replaced one after another on the growing result: the two-digit hour, the
		// unpadded hour, minutes, seconds, then the fraction digits.
		partBfr = new StringBuffer();
		partBfr.append(CoreText.zeroPad(hour, hoursLength));
		finalMask = CoreCodec.replaceWithOptions(finalMask, STRINGS[2], 
				partBfr.toString(), 16);
		partBfr = new StringBuffer();
		partBfr.append(CoreText.zeroPad(hour, 1));
		finalMask = CoreCodec.replaceWithOptions(finalMask, STRINGS[247], partBfr.toString(), 16);
		finalMask = CoreCodec.replaceWithOptions(finalMask, STRINGS[4], time.getMinutesString(), 16);
		finalMask = CoreCodec.replaceWithOptions(finalMask, STRINGS[0], time
				.getSecondsString(), 16);
		finalMask = CoreCodec.replaceWithOptions(finalMask, STRINGS[250],
				time.getMillisecondsString().substring(0, fracsLength), 16);
		return finalMask;
	}

	public final static String extractTrailingPart(final String str, final String strRef,
			final String pStrNumero) {
		String retour;
		// Uses the last occurrence of pStrNumero in strRef as a position in str. Example: strRef
		// "abXYcd", pStrNumero "XY", str "12345678" gives position 2 and "34".
		int pos = strRef.lastIndexOf(pStrNumero);
		if (pos != -1) {
			retour = "";
			// A position at or past the end of str gives an empty string; a field running past the
			// end is cut at the end of str.
			if (pos < str.length()) {
				if (pStrNumero.length() + pos < str.length()) {
					retour = str.substring(pos, pStrNumero.length() + pos);
				}
				else {
					retour = str.substring(pos, str.length());
				}
			}
			// For the two field names STRINGS[5] and STRINGS[7], a numeric value up to 50 gets the
			// prefix STRINGS[6] and a larger one gets STRINGS[8].
			if (pStrNumero.compareTo(STRINGS[5]) == 0
					|| pStrNumero.compareTo(STRINGS[7]) == 0) {
				if (CoreText.toInt(retour) <= 50) {
					retour = STRINGS[6] + retour;
				}
				else {
					retour = STRINGS[8] + retour;
				}
			}
		}
		else {
			retour = "";
		}
		return retour;
	}

	public static final int diffDays(final WDDate pDate1, final WDDate pDate2) {
		// Second minus first of the dates' integer values, so it is negative when pDate2 is
		// earlier.
		return pDate2.getInt() - pDate1.getInt();
	}

	public static final long removeTimeZoneOffset(long dateUTC) {
		Calendar c = Calendar.getInstance();
		c.setTimeInMillis(dateUTC);
		// Uses the default zone's offset at the given instant: at UTC+1 in winter, 3 600 000 ms is
		// subtracted.
		int offset = c.get(Calendar.DST_OFFSET) + c.get(Calendar.ZONE_OFFSET);
		return dateUTC - offset;
	}

	public static final long fromZoneMillis(long dateOri, TimeZone timeZone) {
		Calendar cLocalDefault = Calendar.getInstance();
		Calendar cLocal = Calendar.getInstance(timeZone);
		cLocal.setTimeInMillis(dateOri);
		int offsetOri = cLocal.get(Calendar.DST_OFFSET) + cLocal.get(Calendar.ZONE_OFFSET);
		int offsetDefault = cLocalDefault.get(Calendar.DST_OFFSET) + cLocalDefault.get(Calendar.ZONE_OFFSET);
		// With timeZone at +2h and the default zone at +1h: 1h - 2h + dateOri = dateOri - 1h, the
		// reverse of toUtcMillis.
		return offsetDefault - offsetOri + dateOri;
	}

	public static final WDDate createFirstOfMonth(int annee, int moisIndex) {
		// Same month check and error as createEndOfMonth, but the day is set to 1.
		if (moisIndex < 1 || moisIndex > 12) {
			WDErreurManager.raiseError(MessageResources.getErrorMessage(STRINGS[9]));
		}
		WDDate date = (WDDate) Allocator.allocate(Allocator.DATE);
		date.setAnnee(annee);
		date.setMois(moisIndex);
		date.setJour(1);
		return date;
	}

	public static final WDDate startOfYear(WDDate labase) {
		WDDate aDate = (labase.isVariableInterne() == false) ? (WDDate) labase.getClone() : labase;
		aDate.setJour(1);
		aDate.setMois(1);
		return aDate;
	}

	public static final String currentDateString() {
		return CoreText.toDateTimeString(new Date());
	}

	public static final String getMonthName(int moisIndex) {
		String resultMonth = "";
		// A configured list is split into names. Each month falls back to its resource text only
		// when the list is missing or too short for that position, so a six-name list serves
		// January to June and uses resources for July onward.
		final String listMonth = WDProjet.getInstance().getMoisAnnee();
		final String[] listeMois = (listMonth != null) ? CoreCodec
				.splitList(listMonth) : null;

		// Indexes outside 1..12 return the empty string.
		switch (moisIndex) {
		case 1:
			resultMonth = (listeMois != null && listeMois.length >= 1) ? listeMois[0]
					: MessageResources.getText(STRINGS[243]);
			break;

		case 2:
			resultMonth = (listeMois != null && listeMois.length >= 2) ? listeMois[1]
					: MessageResources.getText(STRINGS[233]);
			break;

		case 3:
			resultMonth = (listeMois != null && listeMois.length >= 3) ? listeMois[2]
					: MessageResources.getText(STRINGS[238]);
			break;

		case 4:
			resultMonth = (listeMois != null && listeMois.length >= 4) ? listeMois[3]
					: MessageResources.getText(STRINGS[236]);
			break;

		case 5:
			resultMonth = (listeMois != null && listeMois.length >= 5) ? listeMois[4]
					: MessageResources.getText(STRINGS[241]);
			break;

		case 6:
			resultMonth = (listeMois != null && listeMois.length >= 6) ? listeMois[5]
					: MessageResources.getText(STRINGS[240]);
			break;

		case 7:
			resultMonth = (listeMois != null && listeMois.length >= 7) ? listeMois[6]
					: MessageResources.getText(STRINGS[244]);
			break;

		case 8:
			resultMonth = (listeMois != null && listeMois.length >= 8) ? listeMois[7]
					: MessageResources.getText(STRINGS[237]);
			break;

		case 9:
			resultMonth = (listeMois != null && listeMois.length >= 9) ? listeMois[8]
					: MessageResources.getText(STRINGS[235]);
			break;

		case 10:
			resultMonth = (listeMois != null && listeMois.length >= 10) ? listeMois[9]
					: MessageResources.getText(STRINGS[242]);
			break;

		case 11:
			resultMonth = (listeMois != null && listeMois.length >= 11) ? listeMois[10]
					: MessageResources.getText(STRINGS[234]);
			break;

		case 12:
			resultMonth = (listeMois != null && listeMois.length >= 12) ? listeMois[11]
					: MessageResources.getText(STRINGS[239]);
			break;
		}
		return resultMonth;
	}

	public static final TimeZone getTimeZone(String windowsZone) {
		// A null name returns null rather than a time zone.
		if (windowsZone == null) {
			return null;
		}
		windowsZone = windowsZone.trim();
		
		String displayZone = windowsZone;
		// The first occurrence of STRINGS[232] is located case-insensitively and replaced by
		// STRINGS[231] before the alias lookup.
		int displayIndex = displayZone.toUpperCase().indexOf(STRINGS[232]);
		if (displayIndex != -1) {
			displayZone = displayZone.substring(0, displayIndex) + STRINGS[231]
					+ displayZone.substring(displayIndex + STRINGS[232].length(), 
							displayZone.length());
		}
		
		// Names without an alias go straight to TimeZone.getTimeZone, which returns GMT for
		// identifiers it does not recognise.
		String nomfuseau = getZoneAliases().get(displayZone);
		if (nomfuseau == null) {
			nomfuseau = displayZone;
		}
		TimeZone resultTimeZone = TimeZone.getTimeZone(nomfuseau);
		return resultTimeZone;
	}

	public static final int dayIndex(String dayName) {
		Integer day = DAYS_BY_NAME.get(dayName.toUpperCase());
		return (day == null) ? -1 : day.intValue();
	}

	public static final WDDate endOfWeek(WDDate labase) {
		WDDate aDate = (labase.isVariableInterne() == false) ? (WDDate) labase.getClone() : labase;
		int jour = aDate.getDayOfWeek();
		// Adds 7 - getDayOfWeek() days: day-of-week 5 moves forward 2 to day-of-week 7, and
		// day-of-week 7 is unchanged.
		aDate.opIncProp(EWDPropriete.PROP_JOUR, new WDEntier(7 - jour));
		return aDate;
	}

	public static final String currentDateCompact() {
		// Keeps the first eight characters of the timestamp string.
		return CoreText.toTimestampString(new Date()).substring(0, 8);
	}

	public static final int currentMonth() {
		return (new WDDate()).getMonth();
	}

	public static String easterDateString(int year) {
		short[] easterDateArray = computeEaster(year);
		// Concatenates the year with the two-digit month and day, e.g. "20240331"; years outside
		// the computed range give "".
		return (easterDateArray == null) ? ""
				: (new StringBuffer(8)).append(easterDateArray[0]).append(
						CoreText.zeroPad(easterDateArray[1], 2)).append(CoreText.zeroPad(
						easterDateArray[2], 2)).toString();
	}

	private static short[] computeEaster(final int year) {
		short[] easterDateArray = null;
		// Gregorian Easter is computed only for years 1584 to 9999; other years return null.
		if (year > 1583 && year <= 9999) {
			int goldenNumber;
			int siecle;
			int corX;
			int corZ;
			int corD;
			int corE;
			int corN;
			int easterMonth;

			// goldenNumber is in 1..19, and siecle is the century counted from 1 (21 for 2024).
			goldenNumber = year % 19 + 1;
			siecle = year / 100 + 1;
			corX = ((3 * siecle) / 4) - 12;
			corZ = ((8 * siecle + 5) / 25) - 5;
			corD = ((5 * year) / 4) - corX - 10;
			// corE is in 0..29 and then bumped by one in the two special cases. Example for 2024:
			// goldenNumber 11, corX 3, corZ 1, corD 2517, corE (121 + 20 + 1 - 3) % 30 = 19.
			corE = (11 * (goldenNumber) + 20 + corZ - corX) % 30;
			if (((corE == 25) && (goldenNumber > 11)) || (corE == 24))
				corE = corE + 1;
			// corN is a day counted in March from 21 to 50, moved to the following Sunday. For
			// 2024: 44 - 19 = 25, then 25 + 7 - (2542 % 7) = 31, which is 31 March.
			corN = 44 - corE;
			if (corN < 21)
				corN = corN + 30;
			corN = corN + 7 - ((corN + corD) % 7);
			// Days past 31 spill into April: 35 becomes 4 April.
			if (corN > 31) {
				easterMonth = 4;
				corN = corN - 31;
			}
			else
				easterMonth = 3;
			easterDateArray = new short[3];
			easterDateArray[0] = (short) year;
			easterDateArray[1] = (short) easterMonth;
			easterDateArray[2] = (short) corN;
		}

		return easterDateArray;
	}

	public static final WDDate createFirstDayOfYear(int annee) {
		// Fresh date set to 1 January of annee, with no range check on the year.
		WDDate date = (WDDate) Allocator.allocate(Allocator.DATE);
		date.setAnnee(annee);
		date.setMois(1);
		date.setJour(1);
		return date;
	}

	public static final WDDate firstOfMonth(WDDate labase) {
		WDDate aDate = (labase.isVariableInterne() == false) ? (WDDate) labase.getClone() : labase;
		aDate.setJour(1);
		return aDate;
	}

	public static final String currentDate() {
		return CoreText.toDateString(new Date());
	}

	public static final int toCalendarWeekDay(int currentDay) {
		// Converts the class's day numbers (Monday 1 … Sunday 7) to Calendar's. Any unmatched
		// value, including SUNDAY itself, lands on Calendar.SUNDAY.
		switch (currentDay) {
		case MONDAY:
			currentDay = Calendar.MONDAY;
			break;
		case TUESDAY:
			currentDay = Calendar.TUESDAY;
			break;
		case WEDNESDAY:
			currentDay = Calendar.WEDNESDAY;
			break;
		case THURSDAY:
			currentDay = Calendar.THURSDAY;
			break;
		case FRIDAY:
			currentDay = Calendar.FRIDAY;
			break;
		case SATURDAY:
			currentDay = Calendar.SATURDAY;
			break;
		default:
			currentDay = Calendar.SUNDAY;
			break;
		}
		return currentDay;
	}

	public static final WDDate endOfMonth(WDDate labase) {
		WDDate aDate = (labase.isVariableInterne() == false) ? (WDDate) labase.getClone() : labase;
		aDate.setJour(31);
		return aDate;
	}

	public static final boolean isTimeMask(final String mask) {
		boolean bTimeFormat;
		// True only when the mask has an hour-like marker, meaning STRINGS[262] or STRINGS[261]
		// occurs or the whole mask matches regex STRINGS[264] or STRINGS[263], and also contains
		// STRINGS[4] and at least one of STRINGS[260] or STRINGS[265].
		bTimeFormat = (mask.lastIndexOf(STRINGS[262]) != -1
				|| mask.matches(STRINGS[264]) 
				|| mask.lastIndexOf(STRINGS[261]) != -1 
				|| mask.matches(STRINGS[263]))
				&& (mask.indexOf(STRINGS[4]) != -1
				&& (mask.indexOf(STRINGS[260]) != -1 || mask.indexOf(STRINGS[265]) != -1));
		return bTimeFormat;
	}
	
	public static final int toOneBased(int dayOfWeek) {
		// Inverse of toZeroBased: 0 becomes 1.
		return dayOfWeek + 1;
	}

	public static final String getDayInitial(final int jour) {
		final String jourInitial = getDayName(jour);
		// Names of one character or fewer are returned as they are, so an unknown day index gives
		// "".
		return (jourInitial.length() > 1) ? jourInitial.substring(0, 1) : jourInitial;
	}

	public static final String getMonthAbbrev(int month) {
		String mois = getMonthName(month);
		// When the current language code is 5, June and July keep four characters; every other
		// case keeps three.
		if (WDProjet.getInstance().getLangueCourante() == 5 && (month == 6 || month == 7)) {
			if (mois.length() > 4) {
				mois = mois.substring(0, 4) + "";
			}
		}
		else {
			if (mois.length() > 3) {
				mois = mois.substring(0, 3) + "";
			}
		}
		return mois;
	}

	public static final byte toWeekDayIndex(final int calendarDay) {
		int jour;
		// Calendar.SUNDAY (1) maps to 7 and Calendar.MONDAY (2) to 1; unknown input falls back to
		// SUNDAY.
		switch (calendarDay) {
		case Calendar.SUNDAY:
			jour = SUNDAY;
			break;
		case Calendar.MONDAY:
			jour = MONDAY;
			break;
		case Calendar.TUESDAY:
			jour = TUESDAY;
			break;
		case Calendar.WEDNESDAY:
			jour = WEDNESDAY;
			break;
		case Calendar.THURSDAY:
			jour = THURSDAY;
			break;
		case Calendar.FRIDAY:
			jour = FRIDAY;
			break;
		case Calendar.SATURDAY:
			jour = SATURDAY;
			break;
		default:
			jour = SUNDAY;
			break;
		}
		return (byte) jour;
	}
	public static final String getDayName(final int jourIndex) {
		String resultJour = "";
		final String listeJours = WDProjet.getInstance().getJourSemaine();
		final String[] jours = (listeJours != null) ? CoreCodec
				.splitList(listeJours) : null;

		// List position is the day number minus one, so Monday reads jours[0] and Sunday jours[6].
		// A missing or short list falls back per day to resource text, and unknown indexes return
		// "".
		switch (jourIndex) {
		case MONDAY:
			resultJour = (jours != null && jours.length >= 1) ? jours[0]
					: MessageResources.getText(STRINGS[255]);
			break;

		case TUESDAY:
			resultJour = (jours != null && jours.length >= 2) ? jours[1]
					: MessageResources.getText(STRINGS[254]);
			break;

		case WEDNESDAY:
			resultJour = (jours != null && jours.length >= 3) ? jours[2]
					: MessageResources.getText(STRINGS[252]);
			break;

		case THURSDAY:
			resultJour = (jours != null && jours.length >= 4) ? jours[3]
					: MessageResources.getText(STRINGS[257]);
			break;

		case FRIDAY:
			resultJour = (jours != null && jours.length >= 5) ? jours[4]
					: MessageResources.getText(STRINGS[253]);
			break;

		case SATURDAY:
			resultJour = (jours != null && jours.length >= 6) ? jours[5]
					: MessageResources.getText(STRINGS[256]);
			break;

		case SUNDAY:
			resultJour = (jours != null && jours.length >= 7) ? jours[6]
					: MessageResources.getText(STRINGS[251]);
			break;

		default:
			break;
		}
		return resultJour;
	}

	public static final String getDayAbbrev(int jour) {
		String jourAbbrev = getDayName(jour);
		// Day names longer than three characters are cut to their first three.
		if (jourAbbrev.length() > 3) {
			jourAbbrev = jourAbbrev.substring(0, 3) + "";
		}
		return jourAbbrev;
	}
	
	// Reverses the rolling XOR applied to the encoded string table.
	private static String decodeChars(char[] source) {
		// Each character is XORed in place with one of five keys chosen by its position mod 5. The
		// result is interned, so equal entries share one String.
		char key;
		for (int currentIndex = 0, maxIndex = source.length; maxIndex > currentIndex; currentIndex++) {
			key = source[currentIndex];
			switch (currentIndex % 5) {
			case 0:
				key = (char) (key ^ 22);
				break;
			case 1:
				key = (char) (key ^ 125);
				break;
			case 2:
				key = (char) (key ^ 85);
				break;
			case 3:
				key = (char) (key ^ 52);
				break;
			default:
				key = (char) (key ^ 63);
			}
			source[currentIndex] = key;
		}
		return new String(source).intern();
	}
	
	private static char[] toCharArray(String path) {
		char[] pathCar = path.toCharArray();
		// A one-character literal also has its character XORed with 63 here, before decodeChars
		// applies its position-0 key.
		if (pathCar.length < 2) {
			pathCar[0] ^= 63;
		}
		return pathCar;
	}

	/**
	 * Null until the first getTimeZone call; getZoneAliases then fills it and keeps it for the
	 * life of the class.
	 */
	private static HashMap<String, String> zoneAliases;
	
	// Lazily built table of time zone name aliases to Java time zone identifiers.
	private static HashMap<String, String> getZoneAliases() {
		// Filled only while the field is null, so later calls return the same map. Each key is an
		// accepted zone name and each value is the identifier handed to TimeZone.getTimeZone;
		// several keys share one target.
		if (zoneAliases == null) {
			zoneAliases = new HashMap<String, String>(175);
			zoneAliases.put(STRINGS[18], STRINGS[213]);
			zoneAliases.put(STRINGS[144], STRINGS[213]);
			zoneAliases.put(STRINGS[212], STRINGS[148]);
			zoneAliases.put(STRINGS[124], STRINGS[26]);
			zoneAliases.put(STRINGS[33], STRINGS[26]);
			zoneAliases.put(STRINGS[225], STRINGS[26]);
			zoneAliases.put(STRINGS[219], STRINGS[27]);
			zoneAliases.put(STRINGS[85], STRINGS[216]);
			zoneAliases.put(STRINGS[63], STRINGS[216]);
			zoneAliases.put(STRINGS[163], STRINGS[71]);
			zoneAliases.put(STRINGS[74], STRINGS[71]);
			zoneAliases.put(STRINGS[153], STRINGS[71]);
			zoneAliases.put(STRINGS[226], STRINGS[71]);
			zoneAliases.put(STRINGS[37], STRINGS[135]);
			zoneAliases.put(STRINGS[32], STRINGS[135]);
			zoneAliases.put(STRINGS[206], STRINGS[172]);
			zoneAliases.put(STRINGS[105], STRINGS[172]);
			zoneAliases.put(STRINGS[133], STRINGS[42]);
			zoneAliases.put(STRINGS[120], STRINGS[128]);
			zoneAliases.put(STRINGS[21], STRINGS[128]);
			zoneAliases.put(STRINGS[52], STRINGS[172]);
			zoneAliases.put(STRINGS[194], STRINGS[172]);
			zoneAliases.put(STRINGS[111], STRINGS[99]);
			zoneAliases.put(STRINGS[98], STRINGS[99]);
			zoneAliases.put(STRINGS[141], STRINGS[87]);
			zoneAliases.put(STRINGS[110], STRINGS[87]);
			zoneAliases.put(STRINGS[190], STRINGS[100]);
			zoneAliases.put(STRINGS[139], STRINGS[100]);
			zoneAliases.put(STRINGS[93], STRINGS[88]);
			zoneAliases.put(STRINGS[49], STRINGS[129]);
			zoneAliases.put(STRINGS[56], STRINGS[185]);
			zoneAliases.put(STRINGS[45], STRINGS[185]);
			zoneAliases.put(STRINGS[24], STRINGS[138]);
			zoneAliases.put(STRINGS[170], STRINGS[138]);
			zoneAliases.put(STRINGS[201], STRINGS[138]);
			zoneAliases.put(STRINGS[58], STRINGS[40]);
			zoneAliases.put(STRINGS[136], STRINGS[40]);
			zoneAliases.put(STRINGS[217], STRINGS[199]);
			zoneAliases.put(STRINGS[125], STRINGS[199]);
			zoneAliases.put(STRINGS[140], STRINGS[143]);
			zoneAliases.put(STRINGS[142], STRINGS[143]);
			zoneAliases.put(STRINGS[28], STRINGS[169]);
			zoneAliases.put(STRINGS[81], STRINGS[169]);
			zoneAliases.put(STRINGS[150], STRINGS[48]);
			zoneAliases.put(STRINGS[66], STRINGS[48]);
			zoneAliases.put(STRINGS[10], STRINGS[211]);
			zoneAliases.put(STRINGS[145], STRINGS[51]);
			zoneAliases.put(STRINGS[67], STRINGS[51]);
			zoneAliases.put(STRINGS[167], STRINGS[86]);
			zoneAliases.put(STRINGS[68], STRINGS[86]);
			zoneAliases.put(STRINGS[101], STRINGS[86]);
			zoneAliases.put(STRINGS[218], STRINGS[86]);
			zoneAliases.put(STRINGS[78], STRINGS[70]);
			zoneAliases.put(STRINGS[31], STRINGS[70]);
			zoneAliases.put(STRINGS[195], STRINGS[207]);
			zoneAliases.put(STRINGS[132], STRINGS[207]);
			zoneAliases.put(STRINGS[13], STRINGS[192]);
			zoneAliases.put(STRINGS[76], STRINGS[60]);
			zoneAliases.put(STRINGS[118], STRINGS[60]);
			zoneAliases.put(STRINGS[208], STRINGS[192]);
			zoneAliases.put(STRINGS[36], STRINGS[192]);
			zoneAliases.put(STRINGS[130], STRINGS[191]);
			zoneAliases.put(STRINGS[30], STRINGS[191]);
			zoneAliases.put(STRINGS[215], STRINGS[116]);
			zoneAliases.put(STRINGS[79], STRINGS[116]);
			zoneAliases.put(STRINGS[157], STRINGS[229]);
			zoneAliases.put(STRINGS[20], STRINGS[229]);
			zoneAliases.put(STRINGS[95], STRINGS[161]);
			zoneAliases.put(STRINGS[173], STRINGS[161]);
			zoneAliases.put(STRINGS[162], STRINGS[193]);
			zoneAliases.put(STRINGS[156], STRINGS[193]);
			zoneAliases.put(STRINGS[47], STRINGS[12]);
			zoneAliases.put(STRINGS[158], STRINGS[171]);
			zoneAliases.put(STRINGS[126], STRINGS[171]);
			zoneAliases.put(STRINGS[17], STRINGS[152]);
			zoneAliases.put(STRINGS[209], STRINGS[171]);
			zoneAliases.put(STRINGS[91], STRINGS[171]);
			zoneAliases.put(STRINGS[160], STRINGS[57]);
			zoneAliases.put(STRINGS[188], STRINGS[25]);
			zoneAliases.put(STRINGS[73], STRINGS[25]);
			zoneAliases.put(STRINGS[203], STRINGS[61]);
			zoneAliases.put(STRINGS[83], STRINGS[61]);
			zoneAliases.put(STRINGS[122], STRINGS[198]);
			zoneAliases.put(STRINGS[104], STRINGS[198]);
			zoneAliases.put(STRINGS[109], STRINGS[54]);
			zoneAliases.put(STRINGS[227], STRINGS[54]);
			zoneAliases.put(STRINGS[19], STRINGS[41]);
			zoneAliases.put(STRINGS[43], STRINGS[41]);
			zoneAliases.put(STRINGS[155], STRINGS[134]);
			zoneAliases.put(STRINGS[146], STRINGS[134]);
			zoneAliases.put(STRINGS[94], STRINGS[166]);
			zoneAliases.put(STRINGS[196], STRINGS[166]);
			zoneAliases.put(STRINGS[181], STRINGS[154]);
			zoneAliases.put(STRINGS[97], STRINGS[154]);
			zoneAliases.put(STRINGS[103], STRINGS[200]);
			zoneAliases.put(STRINGS[34], STRINGS[200]);
			zoneAliases.put(STRINGS[187], STRINGS[23]);
			zoneAliases.put(STRINGS[62], STRINGS[23]);
			zoneAliases.put(STRINGS[177], STRINGS[186]);
			zoneAliases.put(STRINGS[230], STRINGS[186]);
			zoneAliases.put(STRINGS[202], STRINGS[23]);
			zoneAliases.put(STRINGS[14], STRINGS[221]);
			zoneAliases.put(STRINGS[92], STRINGS[221]);
			zoneAliases.put(STRINGS[117], STRINGS[205]);
			zoneAliases.put(STRINGS[55], STRINGS[205]);
			zoneAliases.put(STRINGS[102], STRINGS[113]);
			zoneAliases.put(STRINGS[180], STRINGS[113]);
			zoneAliases.put(STRINGS[174], STRINGS[168]);
			zoneAliases.put(STRINGS[179], STRINGS[168]);
			zoneAliases.put(STRINGS[151], STRINGS[96]);
			zoneAliases.put(STRINGS[197], STRINGS[96]);
			zoneAliases.put(STRINGS[222], STRINGS[159]);
			zoneAliases.put(STRINGS[228], STRINGS[159]);
			zoneAliases.put(STRINGS[39], STRINGS[204]);
			zoneAliases.put(STRINGS[59], STRINGS[204]);
			zoneAliases.put(STRINGS[184], STRINGS[77]);
			zoneAliases.put(STRINGS[210], STRINGS[224]);
			zoneAliases.put(STRINGS[64], STRINGS[224]);
			zoneAliases.put(STRINGS[108], STRINGS[127]);
			zoneAliases.put(STRINGS[65], STRINGS[127]);
			zoneAliases.put(STRINGS[46], STRINGS[114]);
			zoneAliases.put(STRINGS[223], STRINGS[114]);
			zoneAliases.put(STRINGS[149], STRINGS[69]);
			zoneAliases.put(STRINGS[29], STRINGS[69]);
			zoneAliases.put(STRINGS[189], STRINGS[106]);
			zoneAliases.put(STRINGS[176], STRINGS[106]);
			zoneAliases.put(STRINGS[16], STRINGS[22]);
			zoneAliases.put(STRINGS[175], STRINGS[22]);
			zoneAliases.put(STRINGS[72], STRINGS[178]);
			zoneAliases.put(STRINGS[89], STRINGS[178]);
			zoneAliases.put(STRINGS[115], STRINGS[38]);
			zoneAliases.put(STRINGS[123], STRINGS[38]);
			zoneAliases.put(STRINGS[75], STRINGS[164]);
			zoneAliases.put(STRINGS[137], STRINGS[164]);
			zoneAliases.put(STRINGS[82], STRINGS[119]);
			zoneAliases.put(STRINGS[84], STRINGS[119]);
			zoneAliases.put(STRINGS[112], STRINGS[182]);
			zoneAliases.put(STRINGS[80], STRINGS[147]);
			zoneAliases.put(STRINGS[220], STRINGS[147]);
			zoneAliases.put(STRINGS[53], STRINGS[11]);
			zoneAliases.put(STRINGS[131], STRINGS[11]);
			zoneAliases.put(STRINGS[214], STRINGS[35]);
			zoneAliases.put(STRINGS[183], STRINGS[165]);
			zoneAliases.put(STRINGS[107], STRINGS[165]);
			zoneAliases.put(STRINGS[121], STRINGS[15]);
			zoneAliases.put(STRINGS[90], STRINGS[15]);
			zoneAliases.put(STRINGS[79], STRINGS[215]);
			zoneAliases.put(STRINGS[50], STRINGS[215]);
			zoneAliases.put(STRINGS[44], STRINGS[215]);
		}
		return zoneAliases;
	}
	public static final boolean isValidDateString(WDDate pDate) {
		// The string form must be exactly eight characters before isValid is consulted; a
		// seven-character value returns false without that check.
		return pDate.getString().length() != 8 ? false : pDate.isValid();
	}

	/**
	 * Day numbers run from Monday = 1 to Sunday = 7. getDayName, toCalendarWeekDay and
	 * toWeekDayIndex all switch on these values, and getDayName uses them minus one as list
	 * positions.
	 */
	public final static int SUNDAY = 0x07;
	public final static byte MONDAY = 0x01;
	public final static int TUESDAY = 0x02;
	public final static int WEDNESDAY = 0x03;
	public final static byte THURSDAY = 0x04;
	public final static byte FRIDAY = 0x05;
	public final static int SATURDAY = 0x06;
	
	/**
	 * Month numbers 1..12, the same range that getMonthName, createFirstOfMonth and
	 * createEndOfMonth accept.
	 */
	public final static int JANUARY = 1;
	public final static byte FEBRUARY = 0x02;
	public final static byte MARCH = 0x03;
	public final static int APRIL = 0x04;
	public final static int MAY = 0x05;
	public final static byte JUNE = 0x06;
	public final static byte JULY = 7;
	public final static int AUGUST = 0x08;
	public final static int SEPTEMBER = 0x09;
	public final static int OCTOBER = 10;
	public final static int NOVEMBER = 11;
	public final static int DECEMBER = 12;
}
