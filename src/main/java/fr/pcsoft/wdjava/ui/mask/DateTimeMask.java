package fr.pcsoft.wdjava.ui.mask;

import fr.pcsoft.wdjava.core.application.WDProjet;
import fr.pcsoft.wdjava.core.datetime.CoreCodec;
import fr.pcsoft.wdjava.core.debug.DebugLog;
import fr.pcsoft.wdjava.core.types.WDDate;
import fr.pcsoft.wdjava.core.types.WDHeure;
import fr.pcsoft.wdjava.ui.champs.StringValueField;
import fr.pcsoft.wdjava.ui.champs.TextField;

import java.text.StringCharacterIterator;
import java.util.ArrayList;
import java.util.Iterator;

public class DateTimeMask implements MaskedEditor {
	/**
	 * One entry per character slot of the trimmed edit template: the CursorState of the field
	 * covering that slot, or null for a literal. A field of width N appears N times in a row, and
	 * formatCharAt, parseTime and parseDateValue index this list with the same slot numbers as the
	 * MaskedText text.
	 */
	private ArrayList tokens;

	/**
	 * End of the selection proposed after an edit, returned by getLength(); advanceCursor and the
	 * digit helpers always set it together with bufferStart.
	 */
	private int cursorEnd;

	/**
	 * True when hasMeridiem finds a meridiem marker at the end of setText; it lets A/P keys
	 * through formatCharAt and turns on the 12-hour conversions in parsing.
	 */
	private boolean twelveHour;

	/**
	 * Edit template built by appendToken while parseMask runs, then cut to the span of the fields
	 * and handed to the MaskedText as its mask.
	 */
	private StringBuffer outputBuffer = new StringBuffer("");

	/**
	 * Untrimmed slot index of the first field, -1 until appendToken sees one. Because CursorState
	 * positions stay untrimmed, code elsewhere subtracts this to find a field's start in the
	 * trimmed edit text.
	 */
	private int tokenOffset;

	/**
	 * Template length when the first field was appended; the start of the template cut in
	 * parseMask.
	 */
	private int bufferOffset;

	/**
	 * Untrimmed slot index just past the last field seen; parseMask cuts the token list there,
	 * dropping trailing literals.
	 */
	private int tokenEnd;

	/**
	 * Template length just past the last field; the end of the template cut.
	 */
	private int bufferEnd;

	/**
	 * FORMAT_* code selecting the internal value layout used by formatValue, setTextWithPeer and
	 * hasMinLength.
	 */
	private int formatType;

	/**
	 * Date parsed from the edit text or from an internal value; null when the input is too short
	 * or fails to parse.
	 */
	private WDDate date;

	/**
	 * Time parsed from the edit text or from an internal value; null when no hour is available or
	 * parsing fails.
	 */
	private WDHeure time;

	/**
	 * Fixed at construction: true for date and date-time masks, false for time-only masks.
	 */
	private boolean useDate;

	/**
	 * Set in setText when the mask matches one of two regular expressions. parseMask then turns
	 * month name patterns into display-only name tokens instead of editable two-digit months, and
	 * toDisplayString stops sending month digits to the edit buffer.
	 */
	private boolean dateFromInput;

	/**
	 * True only for the two date-time codes, assigned by setFormatType; together with useDate it
	 * selects date-time mode.
	 */
	private boolean useTime;

	/**
	 * Largest date token kind appendToken has seen, -1 after setText resets it.
	 */
	private int maxLiteralRank;

	/**
	 * Largest time token kind seen, -1 if none. formatValue compares it with 12, 13, 14 and 17
	 * (the minute, second, centisecond and millisecond kinds) to tell which trailing time fields
	 * the mask lacks.
	 */
	private int maxTimeRank;

	/**
	 * Non-null only after setText receives SENTINEL_MASK; from then on display goes through
	 * applyRawValue and formatValue stops writing fillers for absent fields.
	 */
	private RelativeDateFormatter rawValue;

	/**
	 * Mask text after special keywords are replaced by project formats; toString returns it, which
	 * is how a peer hands its mask to toDisplayString.
	 */
	private String maskText;

	/**
	 * Set when setText receives DATE_MASK or TIME_MASK; setText never clears it, and isPlaceholder
	 * exposes it.
	 */
	private boolean dateOnlyFlag;

	/**
	 * Field whose internal value receives formatValue's output via modifValeurInterne;
	 * setTextValue reads the result back from it.
	 */
	private TextField inputField;

	/**
	 * Edit text laid over the trimmed template: typed characters are written into it and the
	 * parsers read it slot by slot. It is null after SENTINEL_MASK or reset.
	 */
	private MaskedText cursorBuffer;

	/**
	 * FORMAT_* codes name internal value layouts: FORMAT_NONE copies the edit text as it is; the
	 * others are laid out by formatValue and parsed back by setTextWithPeer.
	 */
	public static final int FORMAT_NONE = 0;

	public static final int FORMAT_YYYYMMDD = 1;

	public static final int FORMAT_YYMMDD = 2;

	public static final int FORMAT_ISO_DATE = 3;

	public static final int FORMAT_DDMMYYYY = 4;

	public static final int FORMAT_DDMMYY = 5;

	public static final int FORMAT_MMDDYYYY = 6;

	public static final int FORMAT_MMDDYY = 7;

	public static final int FORMAT_DATETIME = 8;

	public static final int FORMAT_HHMM = 9;

	public static final int FORMAT_HHMMSS = 10;

	public static final int FORMAT_HHMMSSCC = 11;

	public static final int FORMAT_HH_MM_SS = 12;

	public static final int FORMAT_DD_MM_YYYY = 13;

	public static final int FORMAT_DATETIME_MS = 14;

	/**
	 * '_' marks an unfilled slot in the edit text; the parsing and digit-check code tests for the
	 * literal character.
	 */
	public static final char SEPARATOR_CHAR = '_';

	/**
	 * Token kinds, as returned by CursorState.getLength(). Their numeric order matters:
	 * appendToken treats kinds 0 to 9 as date fields and the hour-to-millisecond kinds as time
	 * fields, and formatValue's thresholds rely on minute < second < centisecond < millisecond.
	 */
	private static final int TOKEN_YEAR_4 = 0;

	private static final int TOKEN_YEAR_2 = 1;

	private static final int TOKEN_MONTH_NAME = 2;

	private static final int TOKEN_MONTH_SHORT_NAME = 3;

	private static final int TOKEN_MONTH_2 = 4;

	private static final int TOKEN_MONTH_1 = 5;

	private static final int TOKEN_DAY_NAME = 6;

	private static final int TOKEN_DAY_SHORT_NAME = 7;

	private static final int TOKEN_DAY_2 = 8;

	private static final int TOKEN_DAY_1 = 9;

	private static final int TOKEN_HOUR_2 = 10;

	private static final int TOKEN_HOUR_1 = 11;

	private static final int TOKEN_MINUTE = 12;

	private static final int TOKEN_SECOND = 13;

	private static final int TOKEN_CENTISECOND = 14;

	private static final int TOKEN_DECISECOND = 15;

	/**
	 * The meridiem kind is in neither rank group in appendToken, so it never raises maxTimeRank.
	 */
	private static final int TOKEN_MERIDIEM = 16;

	private static final int TOKEN_MILLISECOND = 17;

	/**
	 * Special mask values recognised by setText: SENTINEL_MASK switches to the relative formatter,
	 * and the other three are replaced by the project's date and/or time masks.
	 */
	public static final String SENTINEL_MASK;

	public static final String DATE_TIME_MASK;

	public static final String DATE_MASK;

	public static final String TIME_MASK;

	/**
	 * Shared table of mask patterns, format keywords and fixed fillers, looked up by index
	 * everywhere in the class; filled once by the static initializer.
	 */
	private static final String[] strings;

	/**
	 * Assigned 0 in the constructor and never changed.
	 */
	private final int flags;

	private int bufferStart;

	private static final int MAX_YEAR = 2089;

	private static final int BASE_YEAR = 1900;

	static {
		// Builds the string table and the four mask constants by passing each literal through
		// toXorChars and then decryptChars; strings is published only after every slot is filled.
		String[] values = new String[77];
		SENTINEL_MASK = decryptChars(toXorChars(""));
		TIME_MASK = decryptChars(toXorChars(""));
		DATE_MASK = decryptChars(toXorChars(""));
		DATE_TIME_MASK = decryptChars(toXorChars(""));
		values[0] = decryptChars(toXorChars(""));
		values[1] = decryptChars(toXorChars(""));
		values[2] = decryptChars(toXorChars(""));
		values[3] = decryptChars(toXorChars(""));
		values[4] = decryptChars(toXorChars(""));
		values[5] = decryptChars(toXorChars(""));
		values[6] = decryptChars(toXorChars(""));
		values[7] = decryptChars(toXorChars(""));
		values[8] = decryptChars(toXorChars(""));
		values[9] = decryptChars(toXorChars(""));
		values[10] = decryptChars(toXorChars(""));
		values[11] = decryptChars(toXorChars(""));
		values[12] = decryptChars(toXorChars(""));
		values[13] = decryptChars(toXorChars(""));
		values[14] = decryptChars(toXorChars(""));
		values[15] = decryptChars(toXorChars(""));
		values[16] = decryptChars(toXorChars(""));
		values[17] = decryptChars(toXorChars(""));
		values[18] = decryptChars(toXorChars(""));
		values[19] = decryptChars(toXorChars(""));
		values[20] = decryptChars(toXorChars(""));
		values[21] = decryptChars(toXorChars(""));
		values[22] = decryptChars(toXorChars(""));
		values[23] = decryptChars(toXorChars(""));
		values[24] = decryptChars(toXorChars(""));
		values[25] = decryptChars(toXorChars(""));
		values[26] = decryptChars(toXorChars(""));
		values[27] = decryptChars(toXorChars(""));
		values[28] = decryptChars(toXorChars(""));
		values[29] = decryptChars(toXorChars(""));
		values[30] = decryptChars(toXorChars(""));
		values[31] = decryptChars(toXorChars(""));
		values[32] = decryptChars(toXorChars(""));
		values[33] = decryptChars(toXorChars(""));
		values[34] = decryptChars(toXorChars(""));
		values[35] = decryptChars(toXorChars(""));
		values[36] = decryptChars(toXorChars(""));
		values[37] = decryptChars(toXorChars(""));
		values[38] = decryptChars(toXorChars(""));
		values[39] = decryptChars(toXorChars(""));
		values[40] = decryptChars(toXorChars(""));
		values[41] = decryptChars(toXorChars(""));
		values[42] = decryptChars(toXorChars(""));
		values[43] = decryptChars(toXorChars(""));
		values[44] = decryptChars(toXorChars(""));
		values[45] = decryptChars(toXorChars(""));
		values[46] = decryptChars(toXorChars(""));
		values[47] = decryptChars(toXorChars(""));
		values[48] = decryptChars(toXorChars(""));
		values[49] = decryptChars(toXorChars(""));
		values[50] = decryptChars(toXorChars(""));
		values[51] = decryptChars(toXorChars(""));
		values[52] = decryptChars(toXorChars(""));
		values[53] = decryptChars(toXorChars(""));
		values[54] = decryptChars(toXorChars(""));
		values[55] = decryptChars(toXorChars(""));
		values[56] = decryptChars(toXorChars(""));
		values[57] = decryptChars(toXorChars(""));
		values[58] = decryptChars(toXorChars(""));
		values[59] = decryptChars(toXorChars(""));
		values[60] = decryptChars(toXorChars(""));
		values[61] = decryptChars(toXorChars(""));
		values[62] = decryptChars(toXorChars(""));
		values[63] = decryptChars(toXorChars(""));
		values[64] = decryptChars(toXorChars(""));
		values[65] = decryptChars(toXorChars(""));
		values[66] = decryptChars(toXorChars(""));
		values[67] = decryptChars(toXorChars(""));
		values[68] = decryptChars(toXorChars(""));
		values[69] = decryptChars(toXorChars(""));
		values[70] = decryptChars(toXorChars(""));
		values[71] = decryptChars(toXorChars(""));
		values[72] = decryptChars(toXorChars(""));
		values[73] = decryptChars(toXorChars(""));
		values[74] = decryptChars(toXorChars(""));
		values[75] = decryptChars(toXorChars(""));
		values[76] = decryptChars(toXorChars(""));
		strings = values;
	}

	/**
	 * Starts with no tokens, all trim bounds at -1 and no value; setText supplies the mask later,
	 * and setFormatType supplies the layout. The starting layout is FORMAT_YYYYMMDD for date masks
	 * and FORMAT_HHMMSS otherwise, and useTime stays false until setFormatType runs.
	 */
	public DateTimeMask(TextField champsSrc, boolean useDate) {
		flags = 0;
		tokens = new ArrayList();
		tokenOffset = -1;
		bufferOffset = -1;
		tokenEnd = -1;
		bufferEnd = -1;
		bufferStart = 0;
		cursorEnd = 0;
		date = null;
		time = null;
		formatType = FORMAT_YYYYMMDD;
		twelveHour = false;
		dateFromInput = false;
		maxLiteralRank = -1;
		maxTimeRank = -1;
		rawValue = null;
		maskText = "";
		dateOnlyFlag = false;
		this.useDate = useDate;
		inputField = champsSrc;
		if (this.useDate) {
			formatType = FORMAT_YYYYMMDD;
		} else {
			formatType = FORMAT_HHMMSS;
		}
		cursorBuffer = new MaskedText();
	}

	/**
	 * Checks one typed character against the field at a trimmed slot and returns the text to
	 * write, or an empty string to refuse it. A separator returns the strings[58] marker, which
	 * applyEdit reads as "cursor moved, nothing to write". Slots outside the list and literal
	 * slots are refused.
	 */
	private String formatCharAt(char charSrc, int position) {
		String formattedChar;
		if (position >= 0 && position < tokens.size()) {
			CursorState token = (CursorState) tokens.get(position);
			// A separator fills no slot; it jumps the cursor to the start of the following field,
			// so typing one after a single digit moves straight on.
			if (charSrc == '/' || charSrc == ' ' || charSrc == ':') {
				// Process as a separator
				advanceCursor(position, token);
				formattedChar = strings[58];
			}
			else {
				// Letters are allowed only on a 12-hour mask and only A or P, the keys
				// formatMeridiem understands; any other letter is refused before the kind switch.
				if (!Character.isDigit(charSrc)) {
					if (!twelveHour) {
						return "";
					}
					if (Character.toUpperCase(charSrc) != 'P' && Character.toUpperCase(charSrc) != 'A') {
						return "";
					}
				}
				if (token == null) {
					formattedChar = "";
				}
				else {
					// Index of the typed slot inside its field: slot plus tokenOffset is the
					// untrimmed index, and the token's position is its untrimmed start. Example:
					// tokenOffset 2 and a field starting at 5 give 2 + 4 - 5 = 1 for trimmed slot
					// 4, the second digit.
					int offset = tokenOffset + position - token.getPosition();
					// Process as a digit
					switch (token.getLength()) {
					case TOKEN_YEAR_4:
						formattedChar = formatHourDigit(charSrc, token, position, offset);
						break;
					case TOKEN_YEAR_2:
						formattedChar = formatMonthDayDigit(charSrc, token, position, offset);
						break;
					case TOKEN_MONTH_2:
					case TOKEN_MONTH_1:
						formattedChar = formatHour12Digit(charSrc, token, position, offset);
						break;
					case TOKEN_DAY_2:
					case TOKEN_DAY_1:
						formattedChar = formatDigit(charSrc, token, position, offset);
						break;
					case TOKEN_HOUR_2:
					case TOKEN_HOUR_1:
						formattedChar = formatMinuteDigit(charSrc, token, position, offset);
						break;
					case TOKEN_MINUTE:
					case TOKEN_SECOND:
						formattedChar = formatYearDigit(charSrc, token, position, offset);
						break;
					case TOKEN_CENTISECOND:
						formattedChar = formatSecondDigit(charSrc, token, position, offset);
						break;
					case TOKEN_MERIDIEM:
						formattedChar = formatMeridiem(charSrc, token, position, offset);
						break;
					case TOKEN_MILLISECOND:
						formattedChar = formatYearTwoDigit(charSrc, token, position, offset);
						break;
					default:
						formattedChar = "";
						break;
					}
				}
			}
		}
		else {
			formattedChar = "";
		}
		return formattedChar;
	}

	/**
	 * Maps a format code to its keyword in the string table. FORMAT_YYYYMMDD and any unknown code
	 * share the default strings[49], which typeCodeOf maps back to FORMAT_YYYYMMDD; FORMAT_NONE
	 * gives an empty string.
	 */
	public static String keywordFor(int format) {
		String dateFormat;
		switch (format) {
		case FORMAT_NONE:
			dateFormat = "";
			break;
		case FORMAT_YYMMDD:
			dateFormat = strings[39];
			break;
		case FORMAT_ISO_DATE:
			dateFormat = strings[47];
			break;
		case FORMAT_DDMMYYYY:
			dateFormat = strings[43];
			break;
		case FORMAT_DDMMYY:
			dateFormat = strings[41];
			break;
		case FORMAT_MMDDYYYY:
			dateFormat = strings[37];
			break;
		case FORMAT_MMDDYY:
			dateFormat = strings[46];
			break;
		case FORMAT_DATETIME:
			dateFormat = strings[40];
			break;
		case FORMAT_HHMM:
			dateFormat = strings[45];
			break;
		case FORMAT_HHMMSS:
			dateFormat = strings[44];
			break;
		case FORMAT_HHMMSSCC:
			dateFormat = strings[50];
			break;
		case FORMAT_HH_MM_SS:
			dateFormat = strings[42];
			break;
		case FORMAT_DD_MM_YYYY:
			dateFormat = strings[38];
			break;
		case FORMAT_DATETIME_MS:
			dateFormat = strings[48];
			break;
		default:
			dateFormat = strings[49];
			break;
		}
		return dateFormat;
	}

	/**
	 * Joins the date text (date masks) and the time text (date-time masks) from getString and
	 * hands the result to the relative formatter; a missing part contributes nothing.
	 */
	private final String applyRawValue(RelativeDateFormatter format) {
		String buffer;
		StringBuilder strBuf = new StringBuilder();
		if (useDate && date != null) {
			strBuf.append(date.getString());
		}
		if (useTime && time != null) {
			strBuf.append(time.getString());
		}
		buffer = format.formatRelativeDate(strBuf.toString());
		return buffer;
	}

	/**
	 * Builds the internal value string for the current date and time in the layout chosen by
	 * formatType. When reset is true, time fields the mask lacks are written as fixed fillers
	 * instead of stored values. A raw formatter on this mask or on the peer turns reset off, and a
	 * peer without one lends its maxTimeRank.
	 */
	private String formatValue(boolean reset, final DateTimeMask value) {
		int h = maxTimeRank;
		// A peer that is this same object is treated like no peer.
		if (value != null && value != this) {
			if (value.rawValue != null) {
				reset = false;
			}
			else {
				h = value.maxTimeRank;
			}
		}
		else if (rawValue != null) {
			reset = false;
		}
		StringBuffer buffer = new StringBuffer("");
		// Returns empty when the part the mode needs is missing, so the date layouts below can
		// read date in date mode and the time layouts can read time in time mode.
		if (useDate && date == null) {
			return "";
		}
		if (!useDate && time == null) {
			return "";
		}
		// buffer3 is the hour on a 24-hour clock: an hour below 12 with the strings[0] meridiem
		// gains 12 (3 becomes 15), and 12 with the strings[1] meridiem becomes the strings[3]
		// filler. If the hour text fails to parse, the raw hour text is kept.
		String buffer3 = "";
		if (time != null) {
			buffer3 = time.getHourText();
			try {
				if (time.getMeridiem().equals(strings[0])) {
					int hour = Integer.parseInt(time.getHourText());
					if (hour < 12) {
						hour += 12;
						buffer3 = "" + hour;
					}
				}
				else if (time.getMeridiem().equals(strings[1]) && Integer.parseInt(time.getHourText()) == 12) {
					buffer3 = strings[3];
				}
			}
			catch (final Exception ignored) {
			}
		}
		// Date parts are joined without separators except in the ISO and dashed layouts;
		// two-digit-year layouts take characters 2 and 3 of the year text, so 2024 gives 24.
		switch (formatType) {
		case FORMAT_NONE:
			buffer.append(cursorBuffer.getText());
			break;
		case FORMAT_YYYYMMDD:
			buffer.append(date.getYearText()).append(date.getMonthText()).append(date.getDayText());
			break;
		case FORMAT_YYMMDD:
			buffer.append(date.getYearText().substring(2, 4)).append(date.getMonthText()).append(date.getDayText());
			break;
		case FORMAT_ISO_DATE:
			buffer.append(date.getYearText());
			buffer.append('-');
			buffer.append(date.getMonthText());
			buffer.append('-');
			buffer.append(date.getDayText());
			break;
		case FORMAT_DDMMYYYY:
			buffer.append(date.getDayText()).append(date.getMonthText()).append(date.getYearText());
			break;
		case FORMAT_DDMMYY:
			buffer.append(date.getDayText()).append(date.getMonthText()).append(date.getYearText().substring(2, 4));
			break;
		case FORMAT_MMDDYYYY:
			buffer.append(date.getMonthText()).append(date.getDayText()).append(date.getYearText());
			break;
		case FORMAT_MMDDYY:
			buffer.append(date.getMonthText()).append(date.getDayText()).append(date.getYearText().substring(2, 4));
			break;
		case FORMAT_DATETIME:
		case FORMAT_DATETIME_MS:
			buffer.append(date.getYearText());
			buffer.append(date.getMonthText());
			buffer.append(date.getDayText());

			// A date-time value with no time still gets a fixed time part, strings[4], so the
			// layout keeps its length.
			if (time == null) buffer.append(strings[4]);
			else {
				buffer.append(buffer3);
				// Example of the reset rule: for a mask with hours and minutes only, maxTimeRank
				// is 12, so minutes come from the time while h < 13 turns the seconds into the
				// strings[3] filler.
				if (h < 12 && reset) buffer.append(strings[3]);
				else buffer.append(time.getMinuteText());
				if (h < 13 && reset) buffer.append(strings[3]);
				else buffer.append(time.getSecondText());
				if (formatType == FORMAT_DATETIME_MS) {
					// Milliseconds are written from the time only when the mask has a millisecond
					// field (rank 17) or reset is off; otherwise the strings[2] filler is used.
					if (h < 17 && reset) buffer.append(strings[2]);
					else buffer.append(time.getMillisecondText());
				}
			}
			break;
		case FORMAT_HHMM:
			buffer.append(buffer3);
			if (h < 12 && reset) buffer.append(strings[3]);
			else buffer.append(time.getMinuteText());
			break;
		case FORMAT_HHMMSS:
			buffer.append(buffer3);
			if (h < 12 && reset) buffer.append(strings[3]);
			else buffer.append(time.getMinuteText());
			if (h < 13 && reset) buffer.append(strings[3]);
			else buffer.append(time.getSecondText());
			break;
		case FORMAT_HHMMSSCC:
			buffer.append(buffer3);
			if (h < 12 && reset) buffer.append(strings[3]);
			else buffer.append(time.getMinuteText());
			if (h < 13 && reset) buffer.append(strings[3]);
			else buffer.append(time.getSecondText());
			// The centisecond part is the first two characters of the millisecond text.
			if (h < 14 && reset) buffer.append(strings[3]);
			else buffer.append(time.getMillisecondText().substring(0, 2));
			break;
		case FORMAT_HH_MM_SS:
			buffer.append(buffer3);
			buffer.append(':');
			if (h < 12 && reset) buffer.append(strings[3]);
			else buffer.append(time.getMinuteText());
			buffer.append(':');
			if (h < 13 && reset) buffer.append(strings[3]);
			else buffer.append(time.getSecondText());
			break;
		case FORMAT_DD_MM_YYYY:
			buffer.append(date.getDayText()).append('-').append(date.getMonthText()).append('-').append(date.getYearText());
			break;
		default:
			break;
		}
		return buffer.toString();
	}

	/**
	 * Moves the proposed selection to the field after the current one. The scan from position
	 * skips literal slots and further slots of value, then selects the next field's first slot
	 * across that field's width. When no later field exists, both ends go to position plus value's
	 * width.
	 */
	private void advanceCursor(final int position, final CursorState value) {
		int k = position;
		while (k < tokens.size()) {
			CursorState token = (CursorState) tokens.get(k);
			if (token != null && token != value) {
				bufferStart = k;
				cursorEnd = k + token.getOffset();
				break;
			}
			k++;
		}
		if (k == tokens.size()) {
			bufferStart = position + value.getOffset();
			cursorEnd = position + value.getOffset();
		}
	}

	/**
	 * Adds one mask element to the token list and the template: a literal takes one slot, and a
	 * field takes as many slots as its width and records its untrimmed start with setPosition. It
	 * also tracks the first and last field bounds that parseMask trims to, and the largest date
	 * and time kinds seen.
	 */
	private void appendToken(CursorState token, char charSrc) {
		if (token != null) {
			switch (token.getLength()) {
			case TOKEN_YEAR_4:
			case TOKEN_YEAR_2:
			case TOKEN_MONTH_NAME:
			case TOKEN_MONTH_SHORT_NAME:
			case TOKEN_MONTH_2:
			case TOKEN_MONTH_1:
			case TOKEN_DAY_NAME:
			case TOKEN_DAY_SHORT_NAME:
			case TOKEN_DAY_2:
			case TOKEN_DAY_1:
				// Name kinds raise maxLiteralRank even though they get no slots below.
				maxLiteralRank = Math.max(maxLiteralRank, token.getLength());
				break;
			case TOKEN_HOUR_2:
			case TOKEN_HOUR_1:
			case TOKEN_MINUTE:
			case TOKEN_SECOND:
			case TOKEN_CENTISECOND:
			case TOKEN_MILLISECOND:
				maxTimeRank = Math.max(maxTimeRank, token.getLength());
				break;
			default:
				break;
			}
		}
		// A null token is a literal: one null slot, and its character copied into the template.
		if (token == null) {
			tokens.add(null);
			if (isLiteralChar(charSrc)) {
				outputBuffer.append("").append(charSrc);
			}
			else {
				outputBuffer.append(charSrc);
			}
		}
		else {
			switch (token.getLength()) {
			case TOKEN_YEAR_4:
				// Only the first field sets the start bounds, while every field moves the end
				// bounds past itself, so after parsing they span from the first field to the last.
				if (tokenOffset == -1) {
					tokenOffset = tokens.size();
					bufferOffset = outputBuffer.length();
				}
				tokenEnd = tokens.size() + token.getOffset();
				bufferEnd = outputBuffer.length() + token.getOffset();
				token.setPosition(tokens.size());
				tokens.add(token);
				tokens.add(token);
				tokens.add(token);
				tokens.add(token);
				// A four-digit year reserves four slots, filled in the template from strings[74].
				outputBuffer.append(strings[74]);
				break;
			case TOKEN_YEAR_2:
			case TOKEN_MONTH_2:
			case TOKEN_DAY_2:
			case TOKEN_HOUR_2:
			case TOKEN_MINUTE:
			case TOKEN_SECOND:
			case TOKEN_CENTISECOND:
			case TOKEN_MILLISECOND:
				if (tokenOffset == -1) {
					tokenOffset = tokens.size();
					bufferOffset = outputBuffer.length();
				}
				tokenEnd = tokens.size() + token.getOffset();
				bufferEnd = outputBuffer.length() + token.getOffset();
				token.setPosition(tokens.size());
				for (int i = 0; i < token.getOffset(); i++) {
					tokens.add(token);
					outputBuffer.append("");
				}
				break;
			// One-digit kinds still reserve two slots, so a value of 10 or more can be typed;
			// toDisplayString shows one digit below 10 but still sends two to the edit buffer.
			case TOKEN_MONTH_1:
			case TOKEN_DAY_1:
			case TOKEN_HOUR_1:
				if (tokenOffset == -1) {
					tokenOffset = tokens.size();
					bufferOffset = outputBuffer.length();
				}
				tokenEnd = tokens.size() + token.getOffset();
				bufferEnd = outputBuffer.length() + token.getOffset();
				token.setPosition(tokens.size());
				tokens.add(token);
				tokens.add(token);
				outputBuffer.append(strings[75]);
				break;
			// The meridiem marker takes two slots filled from strings[73]; formatMeridiem accepts
			// input only at its first slot.
			case TOKEN_MERIDIEM:
				if (tokenOffset == -1) {
					tokenOffset = tokens.size();
					bufferOffset = outputBuffer.length();
				}
				tokenEnd = tokens.size() + token.getOffset();
				bufferEnd = outputBuffer.length() + token.getOffset();
				token.setPosition(tokens.size());
				tokens.add(token);
				tokens.add(token);
				outputBuffer.append(strings[73]);
				break;
			// Name kinds have no case here, so they add no slots and cannot be edited.
			default:
				break;
			}
		}
	}

	/**
	 * Returns true for the characters ', #, *, ?, A, H, L and U, the ones appendToken handles
	 * separately when copying a literal into the template.
	 */
	private boolean isLiteralChar(char c) {
		boolean flags = false;
		switch (c) {
		case '\'':
		case '#':
		case '*':
		case '?':
		case 'A':
		case 'H':
		case 'L':
		case 'U':
			flags = true;
			break;
		default:
			break;
		}
		return flags;
	}

	/**
	 * Scans the mask left to right, turning each recognised pattern into a token through
	 * appendToken and any other character into a literal. A pattern matches when indexOf(p, i) ==
	 * i, a prefix test at the current index. After a match the index is moved so that the closing
	 * next() lands just past it: setIndex(i + 3) skips a four-letter pattern. Returns the template
	 * cut to the span of the fields.
	 */
	private String parseMask(final String formatMask) {
		StringCharacterIterator str = new StringCharacterIterator(formatMask);
		char charSrc = str.first();
		while (str.getIndex() < str.getEndIndex()) {
			// Which letters count depends on the mode: date letters become literals in time-only
			// masks, time letters become literals in date-only masks, and date-time masks accept
			// both.
			switch (charSrc) {
			case 'A':
				if (useDate) {
					if (formatMask.indexOf(strings[21], str.getIndex()) == str.getIndex()) {
						appendToken(new CursorState(this, "", 0, TOKEN_YEAR_4, 4), charSrc);
						str.setIndex(str.getIndex() + 3);
					}
					else if (formatMask.indexOf(strings[30], str.getIndex()) == str.getIndex()) {
						appendToken(new CursorState(this, "", 0, TOKEN_YEAR_2, 2), charSrc);
						str.setIndex(str.getIndex() + 1);
					}
					else if (useTime && formatMask.indexOf(strings[1], str.getIndex()) == str.getIndex()) {
						appendToken(new CursorState(this, "", 0, TOKEN_MERIDIEM, 2), charSrc);
						str.setIndex(str.getIndex() + 1);
					}
					else appendToken(null, 'A');
				}
				else {
					if (formatMask.indexOf(strings[1], str.getIndex()) == str.getIndex()) {
						appendToken(new CursorState(this, "", 0, TOKEN_MERIDIEM, 2), charSrc);
						str.setIndex(str.getIndex() + 1);
					}
					else appendToken(null, 'A');
				}
				break;
			case 'C':
				// 'C' fields exist only when there is a time part; the longer millisecond pattern
				// is tried before the centisecond one, so it wins on longer runs.
				if (useDate && !useTime) {
					appendToken(null, charSrc);
				}
				else if (formatMask.indexOf(strings[27], str.getIndex()) == str.getIndex()) {
					appendToken(new CursorState(this, "", 0, TOKEN_MILLISECOND, 3), charSrc);
					str.setIndex(str.getIndex() + 2);
				}
				else if (formatMask.indexOf(strings[23], str.getIndex()) == str.getIndex()) {
					appendToken(new CursorState(this, "", 0, TOKEN_CENTISECOND, 2), charSrc);
					str.setIndex(str.getIndex() + 1);
				}
				else appendToken(null, charSrc);
				break;
			case 'S':
				if (!useDate || useTime) {
					if (formatMask.indexOf(strings[34], str.getIndex()) == str.getIndex()) {
						appendToken(new CursorState(this, "", 0, TOKEN_SECOND, 2), charSrc);
						str.setIndex(str.getIndex() + 1);
					}
					else appendToken(null, charSrc);
				}
				else appendToken(null, charSrc);
				break;
			case 'J':
			case 'j':
				if (!useDate) {
					appendToken(null, charSrc);
				}
				else if (formatMask.indexOf(strings[22], str.getIndex()) == str.getIndex() || formatMask.indexOf(strings[33], str.getIndex()) == str.getIndex() || formatMask.indexOf(strings[9], str.getIndex()) == str.getIndex()) {
					appendToken(new CursorState(this, "", 0, TOKEN_DAY_NAME, 0), charSrc);
					str.setIndex(str.getIndex() + 3);
				}
				else if (formatMask.indexOf(strings[31], str.getIndex()) == str.getIndex() || formatMask.indexOf(strings[28], str.getIndex()) == str.getIndex() || formatMask.indexOf(strings[26], str.getIndex()) == str.getIndex()) {
					appendToken(new CursorState(this, "", 0, TOKEN_DAY_SHORT_NAME, 0), charSrc);
					str.setIndex(str.getIndex() + 2);
				}
				else if (formatMask.indexOf(strings[10], str.getIndex()) == str.getIndex()) {
					appendToken(new CursorState(this, "", 0, TOKEN_DAY_2, 2), charSrc);
					str.setIndex(str.getIndex() + 1);
				}
				else if (formatMask.indexOf("", str.getIndex()) == str.getIndex()) {
					appendToken(new CursorState(this, "", 0, TOKEN_DAY_1, 2), charSrc);
				}
				else appendToken(null, charSrc);
				break;
			case 'D':
			case 'd':
				if (!useDate) {
					appendToken(null, charSrc);
				}
				else if (formatMask.indexOf(strings[13], str.getIndex()) == str.getIndex() || formatMask.indexOf(strings[32], str.getIndex()) == str.getIndex() || formatMask.indexOf(strings[16], str.getIndex()) == str.getIndex()) {
					appendToken(new CursorState(this, "", 0, TOKEN_DAY_NAME, 0), charSrc);
					str.setIndex(str.getIndex() + 3);
				}
				else if (formatMask.indexOf(strings[25], str.getIndex()) == str.getIndex() || formatMask.indexOf(strings[15], str.getIndex()) == str.getIndex() || formatMask.indexOf(strings[18], str.getIndex()) == str.getIndex()) {
					appendToken(new CursorState(this, "", 0, TOKEN_DAY_SHORT_NAME, 0), charSrc);
					str.setIndex(str.getIndex() + 2);
				}
				else if (formatMask.indexOf(strings[12], str.getIndex()) == str.getIndex()) {
					appendToken(new CursorState(this, "", 0, TOKEN_DAY_2, 2), charSrc);
					str.setIndex(str.getIndex() + 1);
				}
				else if (formatMask.indexOf("", str.getIndex()) == str.getIndex()) {
					appendToken(new CursorState(this, "", 0, TOKEN_DAY_1, 2), charSrc);
				}
				else appendToken(null, charSrc);
				break;
			case 'H':
				// The two-letter pattern gives a two-digit hour; a lone H is a one-digit hour,
				// which still gets two slots.
				if (!useDate || useTime) {
					if (formatMask.indexOf(strings[17], str.getIndex()) == str.getIndex()) {
						appendToken(new CursorState(this, "", 0, TOKEN_HOUR_2, 2), charSrc);
						str.setIndex(str.getIndex() + 1);
					}
					else appendToken(new CursorState(this, "", 0, TOKEN_HOUR_1, 2), charSrc);
				}
				else appendToken(null, 'H');
				break;
			case 'Y':
				if (!useDate) {
					appendToken(null, 'Y');
				}
				else if (formatMask.indexOf(strings[8], str.getIndex()) == str.getIndex()) {
					appendToken(new CursorState(this, "", 0, TOKEN_YEAR_4, 4), charSrc);
					str.setIndex(str.getIndex() + 3);
				}
				else if (formatMask.indexOf(strings[14], str.getIndex()) == str.getIndex()) {
					appendToken(new CursorState(this, "", 0, TOKEN_YEAR_2, 2), charSrc);
					str.setIndex(str.getIndex() + 1);
				}
				else appendToken(null, 'Y');
				break;
			case 'M':
			case 'm':
				if (!useDate) {
					// In time-only masks both the strings[20] and strings[5] spellings mean
					// minutes.
					if (formatMask.indexOf(strings[20], str.getIndex()) == str.getIndex() || formatMask.indexOf(strings[5], str.getIndex()) == str.getIndex()) {
						appendToken(new CursorState(this, "", 0, TOKEN_MINUTE, 2), charSrc);
						str.setIndex(str.getIndex() + 1);
					}
					else appendToken(null, charSrc);
				}
				else if (formatMask.indexOf(strings[19], str.getIndex()) == str.getIndex() || formatMask.indexOf(strings[24], str.getIndex()) == str.getIndex() || formatMask.indexOf(strings[29], str.getIndex()) == str.getIndex()) {
					if (dateFromInput) {
						appendToken(new CursorState(this, "", 0, TOKEN_MONTH_NAME, 0), charSrc);
					}
					else appendToken(new CursorState(this, "", 0, TOKEN_MONTH_2, 2), charSrc);
					str.setIndex(str.getIndex() + 3);
				}
				else if (formatMask.indexOf(strings[11], str.getIndex()) == str.getIndex() || formatMask.indexOf(strings[7], str.getIndex()) == str.getIndex() || formatMask.indexOf(strings[6], str.getIndex()) == str.getIndex()) {
					if (dateFromInput) {
						appendToken(new CursorState(this, "", 0, TOKEN_MONTH_SHORT_NAME, 0), charSrc);
					}
					else appendToken(new CursorState(this, "", 0, TOKEN_MONTH_2, 2), charSrc);
					str.setIndex(str.getIndex() + 2);
				}
				else if (formatMask.indexOf(strings[20], str.getIndex()) == str.getIndex()) {
					appendToken(new CursorState(this, "", 0, TOKEN_MONTH_2, 2), charSrc);
					str.setIndex(str.getIndex() + 1);
				}
				else if (formatMask.indexOf(strings[5], str.getIndex()) != str.getIndex() || !useTime) {
					if (formatMask.indexOf("", str.getIndex()) == str.getIndex()) {
						appendToken(new CursorState(this, "", 0, TOKEN_MONTH_1, 2), charSrc);
					}
					else appendToken(null, charSrc);
				}
				else {
					appendToken(new CursorState(this, "", 0, TOKEN_MINUTE, 2), charSrc);
					str.setIndex(str.getIndex() + 1);
				}
				break;
			default:
				appendToken(null, charSrc);
			}
			charSrc = str.next();
		}
		// A mask with no field leaves the bounds at -1; they drop to 0 so the cuts below give
		// empty results instead of failing.
		if (tokenOffset == -1) {
			tokenOffset = 0;
			bufferOffset = 0;
		}
		if (tokenEnd == -1) {
			tokenEnd = 0;
			bufferEnd = 0;
		}
		// Leading and trailing literals are dropped: tokens keep slots tokenOffset to tokenEnd,
		// and the template keeps the matching character range. Example: two literal characters
		// before the first field give tokenOffset 2, so that field starts at slot 0.
		tokens = new ArrayList(tokens.subList(tokenOffset, tokenEnd));
		outputBuffer = new StringBuffer(outputBuffer.toString().substring(bufferOffset, bufferEnd));
		return outputBuffer.toString();
	}

	/**
	 * Tells whether formatMask is as long as the internal layout for formatType needs: 8 for the
	 * eight-character layouts, 6 for two-digit-year layouts and HHMMSS, 4 for HHMM, 10 for ISO and
	 * dashed dates, 14 and 17 for the date-time layouts, and 0 for none or unknown.
	 */
	private boolean hasMinLength(final String formatMask) {
		boolean inputBuffer = false;
		int minLength = 8;
		switch (formatType) {
		case FORMAT_NONE:
			minLength = 0;
			break;
		case FORMAT_YYYYMMDD:
		case FORMAT_DDMMYYYY:
		case FORMAT_MMDDYYYY:
		case FORMAT_HHMMSSCC:
		case FORMAT_HH_MM_SS:
			break;
		case FORMAT_YYMMDD:
			minLength = 6;
			break;
		case FORMAT_ISO_DATE:
			minLength = 10;
			break;
		case FORMAT_DDMMYY:
			minLength = 6;
			break;
		case FORMAT_MMDDYY:
			minLength = 6;
			break;
		case FORMAT_DATETIME:
			minLength = 14;
			break;
		case FORMAT_HHMM:
			minLength = 4;
			break;
		case FORMAT_HHMMSS:
			minLength = 6;
			break;
		case FORMAT_DD_MM_YYYY:
			minLength = 10;
			break;
		case FORMAT_DATETIME_MS:
			minLength = 17;
			break;
		default:
			minLength = 0;
			break;
		}
		return formatMask.length() >= minLength ? true : inputBuffer;
	}

	/**
	 * Month text of a newly constructed WDDate; parseDateValue uses it when no month was typed.
	 */
	private String currentDateDigits() {
		return new WDDate().getMonthText();
	}

	/**
	 * Case-insensitive lookup of a format keyword: each code accepts one or two table spellings,
	 * and the empty string means FORMAT_NONE. An unknown keyword is reported through DebugLog and
	 * yields FORMAT_YYYYMMDD.
	 */
	public static int typeCodeOf(String type) {
		int formatType = FORMAT_YYYYMMDD;
		type = type.toUpperCase();
		if (type.equals("")) {
			formatType = FORMAT_NONE;
		}
		else if (type.equals(strings[49]) || type.equals(strings[65])) {
			formatType = FORMAT_YYYYMMDD;
		}
		else if (type.equals(strings[39]) || type.equals(strings[69])) {
			formatType = FORMAT_YYMMDD;
		}
		else if (type.equals(strings[47]) || type.equals(strings[67])) {
			formatType = FORMAT_ISO_DATE;
		}
		else if (type.equals(strings[43]) || type.equals(strings[63])) {
			formatType = FORMAT_DDMMYYYY;
		}
		else if (type.equals(strings[38]) || type.equals(strings[61])) {
			formatType = FORMAT_DD_MM_YYYY;
		}
		else if (type.equals(strings[41]) || type.equals(strings[66])) {
			formatType = FORMAT_DDMMYY;
		}
		else if (type.equals(strings[37]) || type.equals(strings[60])) {
			formatType = FORMAT_MMDDYYYY;
		}
		else if (type.equals(strings[46]) || type.equals(strings[71])) {
			formatType = FORMAT_MMDDYY;
		}
		else if (type.equals(strings[68]) || type.equals(strings[62])) {
			formatType = FORMAT_DATETIME;
		}
		else if (type.equals(strings[64]) || type.equals(strings[70])) {
			formatType = FORMAT_DATETIME_MS;
		}
		else if (type.equals(strings[45])) {
			formatType = FORMAT_HHMM;
		}
		else if (type.equals(strings[44])) {
			formatType = FORMAT_HHMMSS;
		}
		else if (type.equals(strings[50])) {
			formatType = FORMAT_HHMMSSCC;
		}
		else if (type.equals(strings[42])) {
			formatType = FORMAT_HH_MM_SS;
		} else {
			DebugLog.reportError(strings[72]);
		}
		return formatType;
	}

	/**
	 * The first occurrence of the strings[1] pattern counts as a meridiem marker unless the
	 * character two positions after it is 'M'; with no occurrence, the mask is on a 24-hour clock.
	 */
	private boolean hasMeridiem() {
		int i = maskText.indexOf(strings[1]);
		boolean flag = false;
		if (i != -1) {
			if (i != maskText.length() - 2 && maskText.charAt(i + 2) == 'M') flag = false;
			else flag = true;
		}
		return flag;
	}

	/**
	 * Only the two date-time codes carry a time part alongside the date.
	 */
	private boolean isDateTimeType() {
		return formatType == FORMAT_DATETIME || formatType == FORMAT_DATETIME_MS;
	}

	/**
	 * Year text of a newly constructed WDDate; parseDateValue uses it when no year was typed.
	 */
	private String currentTimeDigits() {
		return new WDDate().getYearText();
	}

	// region Decrypted string access
	private static String decryptChars(char[] chars) {
		for (int i = 0, len = chars.length; len > i; i++) {
			int val;
			switch (i%5) {
				case 0: val = 101; break;
				case 1: val = 68; break;
				case 2: val = 76; break;
				case 3: val = 101; break;
				default: val = 86; break;
			}
			chars[i] = (char)(val ^ chars[i]);
		}
		return new String(chars).intern();
	}

	/**
	 * Copies the literal into a char array; a one-character literal also has that character XORed
	 * with a fixed value before decryptChars runs.
	 */
	private static char[] toXorChars(String unxorString) {
		char[] cstr = unxorString.toCharArray();
		if (cstr.length<2) {
			cstr[0] ^= (char) (0x56);
		}
		return cstr;
	}
	// endregion

	public String formatDigit(final char digit, final CursorState token, final int position, final int offset) {
		String formattedChar = "";
		try {
			if (offset == 0) {
				if (digit == '1' || digit == '2' || digit == '3' || digit == '0') {
					bufferStart = position + 1;
					cursorEnd = position + 2;
					formattedChar = "" + digit;
				}
				else {
					advanceCursor(position, token);
					formattedChar = "" + digit;
				}
			}
			else {
				// token.getPosition() - tokenOffset is the field's first slot in the trimmed edit
				// text.
				char prevChar = cursorBuffer.getText().charAt(token.getPosition() - tokenOffset);
				if (prevChar != '_') {
					int currVal = Integer.parseInt("" + prevChar + digit);
					if (currVal <= 0 || currVal > 31) return "";
					advanceCursor(position, token);
					formattedChar = "" + digit;
				}
				else return "";
			}
		}
		catch (Exception exception) {
			// an unparsable entry is rejected
		}
		return formattedChar;
	}

	/**
	 * Checks one digit of a fixed-width field; the characters of minVal and maxVal at the typed
	 * offset bound a first digit. A first digit outside that range is taken as a complete value
	 * and written after minVal's first character, filling two slots, but a one-slot field refuses
	 * it. Later digits are padded with CoreCodec.pad to the field width and compared numerically
	 * with maxVal.
	 */
	public String formatRangedDigit(final char digit, final CursorState token, final int position, final int offset, final String minVal, final String maxVal) {
		String formattedChar = "";
		try {
			final int bufferOffset = token.getOffset();
			final char minDigit = minVal.charAt(offset);
			final char maxDigit = maxVal.charAt(offset);

			if (offset == 0) {
				if (digit < minDigit || digit > maxDigit) {
					if (bufferOffset == 1) return "";
					// A field wider than two slots (the three-slot millisecond field) puts the
					// cursor on its third slot, just after the two characters written; two-slot
					// fields move on to the next field.
					if (bufferOffset > 2) {
						bufferStart = position + 2;
						cursorEnd = position + 3;
					}
					else advanceCursor(position, token);
					formattedChar = "" + minVal.charAt(0) + digit;
				}
				else {
					bufferStart = position + 1;
					cursorEnd = position + 2;
					formattedChar = "" + digit;
				}
			}
			else {
				// The field's text so far runs from its first slot, position - offset, up to the
				// typed slot.
				String currentVal = cursorBuffer.getText().substring(position - offset, position) + digit;
				if (Integer.parseInt(CoreCodec.pad(currentVal, bufferOffset, "")) > Integer.parseInt(maxVal)) return "";
				// The cursor stays in the field until its last slot is typed, then moves on to the
				// next field.
				if (offset + 1 < bufferOffset) {
					bufferStart = position + 1;
					cursorEnd = position + 2;
				}
				else advanceCursor(position, token);
				formattedChar = "" + digit;
			}
		}
		catch (final Exception exception) {
			// an unparsable entry is rejected
		}
		return formattedChar;
	}

	/**
	 * Applies one keystroke or deletion at slot origoX, and only the first character of edit is
	 * checked. A refused key leaves the text unchanged and restores the field's own selection. An
	 * accepted key is written from origoX over length slots, then the whole edit text is reparsed
	 * into date and time and the internal value pushed to inputField. Returns the edit text, or an
	 * empty string if anything throws, including a value that is not a DateTimeMask.
	 */
	@Override
	public String applyEdit(final TextField usedInputField, final String edit, final int origoX, final int length, final MaskedEditor value) {
		try {
			if (!edit.equals("")) {
				bufferStart = origoX;
				cursorEnd = origoX;
				String localEdit = formatCharAt(edit.charAt(0), origoX);
				if (localEdit.equals("")) {
					bufferStart = usedInputField.getDebutSelection();
					cursorEnd = usedInputField.getFinSelection();
					return cursorBuffer.getText();
				}
				// The separator marker only moved the cursor inside formatCharAt, so nothing is
				// written and the value is not recomputed.
				if (!localEdit.equals(strings[58])) {
					cursorBuffer.fillMaskFrom(origoX, length, localEdit);
					if (useDate) {
						date = parseDateValue(cursorBuffer.getText());
						if (useTime) time = parseTime(cursorBuffer.getText());
					}
					else time = parseTime(cursorBuffer.getText());
					inputField.modifValeurInterne(formatValue(true, (DateTimeMask) value));
				}
			}
			else {
				// An empty edit goes to fillMaskFrom over the same range, and the cursor then
				// takes the MaskedText's own position.
				cursorBuffer.fillMaskFrom(origoX, length, edit);
				if (useDate) {
					date = parseDateValue(cursorBuffer.getText());
					if (useTime) time = parseTime(cursorBuffer.getText());
				}
				else time = parseTime(cursorBuffer.getText());
				inputField.modifValeurInterne(formatValue(true, (DateTimeMask) value));
				bufferStart = cursorBuffer.getPosition();
				cursorEnd = cursorBuffer.getPosition();
			}
		}
		catch (final Exception ignored) {
			return "";
		}
		return cursorBuffer.getText();
	}

	@Override
	public String applyEditWithOptions(final TextField usedInputField, final String edit, final int origoX, final int length, final boolean upperCase, final boolean removeLiterals, final MaskedEditor value) {
		return null;
	}

	/**
	 * Builds the display text from the stored date and time by walking a mask, and rebuilds at the
	 * same time the digit string that refills the edit buffer. Names and one-digit forms go only
	 * to the display; two-digit field values go to both, keeping the buffer aligned with the
	 * template slots. With a peer, the peer's mask is walked and the peer's buffer refilled, after
	 * this mask's own buffer is refreshed by a call with no peer.
	 */
	public String toDisplayString(final DateTimeMask value) {
		if (value != null) {
			if (value.rawValue != null) {
				// This mask's buffer is refreshed first; the peer's raw formatter result then
				// takes precedence over any layout.
				toDisplayString(null);
				return applyRawValue(value.rawValue);
			}
			toDisplayString(null);
		}
		if (rawValue != null) {
			return applyRawValue(rawValue);
		}
		// With nothing to show, the edit buffer is refilled empty and the display is blank.
		if (useDate && date == null) {
			if (cursorBuffer != null) cursorBuffer.fillMask("");
			return "";
		}
		if (!useDate && time == null) {
			if (cursorBuffer != null) cursorBuffer.fillMask("");
			return "";
		}
		StringBuffer formattedBuffer = new StringBuffer();
		StringBuffer bufferBuffer = new StringBuffer();
		String formatMask;
		if (value != null) {
			formatMask = value.toString();
		}
		else {
			formatMask = maskText;
		}
		// Upper-case copy for case-insensitive checks: the exact-case patterns, which capitalize
		// names, are tried before the upper-case ones, which keep names as WDDate returns them.
		String inputFormatMask = formatMask.toUpperCase();
		StringCharacterIterator formatMaskIter = new StringCharacterIterator(formatMask);
		for (char c = formatMaskIter.first(); formatMaskIter.getIndex() < formatMaskIter.getEndIndex(); c = formatMaskIter.next()) switch (c) {
			case 'J':
			case 'j':
				if (useDate) {
					if (formatMask.indexOf(strings[33], formatMaskIter.getIndex()) == formatMaskIter.getIndex()) {
						formattedBuffer.append(CoreCodec.capitalize(date.getDayName()));
						formatMaskIter.setIndex(formatMaskIter.getIndex() + 3);
					}
					else if (inputFormatMask.indexOf(strings[22], formatMaskIter.getIndex()) == formatMaskIter.getIndex()) {
						formattedBuffer.append(date.getDayName());
						formatMaskIter.setIndex(formatMaskIter.getIndex() + 3);
					}
					else if (formatMask.indexOf(strings[28], formatMaskIter.getIndex()) == formatMaskIter.getIndex()) {
						final String encodedDate = CoreCodec.capitalize(date.getShortDayName());
						// A short name is cut only when its first '.' is also its last character,
						// so a trailing dot is removed and inner dots are kept.
						if (encodedDate.indexOf('.') == encodedDate.length() - 1) {
							formattedBuffer.append(encodedDate.substring(0, encodedDate.length() - 1));
						}
						else formattedBuffer.append(encodedDate);
						formatMaskIter.setIndex(formatMaskIter.getIndex() + 2);
					}
					else if (inputFormatMask.indexOf(strings[31], formatMaskIter.getIndex()) == formatMaskIter.getIndex()) {
						final String formattedDate = date.getShortDayName();
						if (formattedDate.indexOf('.') == formattedDate.length() - 1) {
							formattedBuffer.append(formattedDate.substring(0, formattedDate.length() - 1));
						}
						else formattedBuffer.append(formattedDate);
						formatMaskIter.setIndex(formatMaskIter.getIndex() + 2);
					}
					else if (formatMask.indexOf(strings[10], formatMaskIter.getIndex()) == formatMaskIter.getIndex()) {
						formattedBuffer.append(date.getDayText());
						bufferBuffer.append(date.getDayText());
						formatMaskIter.setIndex(formatMaskIter.getIndex() + 1);
					}
					else if (formatMask.indexOf("", formatMaskIter.getIndex()) == formatMaskIter.getIndex()) {
						// A one-digit day shows as the second character of the two-digit text (07
						// shows as 7), while the buffer still gets both digits for the two slots
						// the field owns.
						if (Integer.parseInt(date.getDayText()) < 10) {
							formattedBuffer.append(date.getDayText().charAt(1));
						}
						else formattedBuffer.append(date.getDayText());
						bufferBuffer.append(date.getDayText());
					}
					else formattedBuffer.append(c);
				}
				else formattedBuffer.append(c);
				break;
			case 'Y':
				if (useDate) {
					if (formatMask.indexOf(strings[8], formatMaskIter.getIndex()) == formatMaskIter.getIndex()) {
						formattedBuffer.append(date.getYearText());
						formatMaskIter.setIndex(formatMaskIter.getIndex() + 3);
					}
					else if (formatMask.indexOf(strings[14], formatMaskIter.getIndex()) == formatMaskIter.getIndex()) {
						formattedBuffer.append(date.getYearText());
						bufferBuffer.append(date.getYearText());
						formatMaskIter.setIndex(formatMaskIter.getIndex() + 1);
					}
					else formattedBuffer.append('Y');
				}
				else formattedBuffer.append('Y');
				break;
			case 'M':
			case 'm':
				if (useDate) {
					if (formatMask.indexOf(strings[24], formatMaskIter.getIndex()) == formatMaskIter.getIndex()) {
						formattedBuffer.append(CoreCodec.capitalize(date.getMonthName()));
						// Month digits go to the buffer only when parseMask made this pattern a
						// two-digit month field, that is when dateFromInput is false.
						if (!dateFromInput) bufferBuffer.append(date.getMonthText());
						formatMaskIter.setIndex(formatMaskIter.getIndex() + 3);
					}
					else if (inputFormatMask.indexOf(strings[19], formatMaskIter.getIndex()) == formatMaskIter.getIndex()) {
						formattedBuffer.append(date.getMonthName());
						if (!dateFromInput) bufferBuffer.append(date.getMonthText());
						formatMaskIter.setIndex(formatMaskIter.getIndex() + 3);
					}
					else if (formatMask.indexOf(strings[7], formatMaskIter.getIndex()) == formatMaskIter.getIndex()) {
						final String encodedDate = CoreCodec.capitalize(date.getShortMonthName());
						if (encodedDate.indexOf('.') == encodedDate.length() - 1) {
							formattedBuffer.append(encodedDate.substring(0, encodedDate.length() - 1));
						}
						else formattedBuffer.append(encodedDate);
						if (!dateFromInput) bufferBuffer.append(date.getMonthText());
						formatMaskIter.setIndex(formatMaskIter.getIndex() + 2);
					}
					else if (inputFormatMask.indexOf(strings[11], formatMaskIter.getIndex()) == formatMaskIter.getIndex()) {
						final String format = date.getShortMonthName();
						if (format.indexOf('.') == format.length() - 1) {
							formattedBuffer.append(format.substring(0, format.length() - 1));
						}
						else formattedBuffer.append(format);
						if (!dateFromInput) bufferBuffer.append(date.getMonthText());
						formatMaskIter.setIndex(formatMaskIter.getIndex() + 2);
					}
					else if (formatMask.indexOf(strings[20], formatMaskIter.getIndex()) == formatMaskIter.getIndex()) {
						formattedBuffer.append(date.getMonthText());
						bufferBuffer.append(date.getMonthText());
						formatMaskIter.setIndex(formatMaskIter.getIndex() + 1);
					}
					else if (formatMask.indexOf(strings[5], formatMaskIter.getIndex()) == formatMaskIter.getIndex() && useTime) {
						// With no time yet, placeholders go to the display only, keeping the
						// field's width there.
						if (time == null) formattedBuffer.append('_').append('_');
						else {
							formattedBuffer.append(time.getMinuteText());
							bufferBuffer.append(time.getMinuteText());
						}
						formatMaskIter.setIndex(formatMaskIter.getIndex() + 1);
					}
					else if (formatMask.indexOf("", formatMaskIter.getIndex()) == formatMaskIter.getIndex()) {
						if (Integer.parseInt(date.getMonthText()) < 10) {
							formattedBuffer.append(date.getMonthText().charAt(1));
						}
						else formattedBuffer.append(date.getMonthText());
						bufferBuffer.append(date.getMonthText());
					}
					else formattedBuffer.append(c);
				}
				else if (inputFormatMask.indexOf(strings[20], formatMaskIter.getIndex()) == formatMaskIter.getIndex()) {
					formattedBuffer.append(time.getMinuteText());
					bufferBuffer.append(time.getMinuteText());
					formatMaskIter.setIndex(formatMaskIter.getIndex() + 1);
				}
				else formattedBuffer.append(c);
				break;
			case 'C':
				if (useDate && !useTime) {
					formattedBuffer.append('C');
				}
				else if (formatMask.indexOf(strings[27], formatMaskIter.getIndex()) == formatMaskIter.getIndex()) {
					if (useTime && time == null) {
						formattedBuffer.append('_').append('_').append('_');
					}
					else {
						formattedBuffer.append(time.getMillisecondText());
						bufferBuffer.append(time.getMillisecondText());
					}
					formatMaskIter.setIndex(formatMaskIter.getIndex() + 2);
				}
				else if (formatMask.indexOf(strings[23], formatMaskIter.getIndex()) == formatMaskIter.getIndex()) {
					if (useTime && time == null) {
						formattedBuffer.append('_').append('_');
					}
					else {
						formattedBuffer.append(time.getMillisecondText().substring(0, 2));
						bufferBuffer.append(time.getMillisecondText().substring(0, 2));
					}
					formatMaskIter.setIndex(formatMaskIter.getIndex() + 1);
				}
				else formattedBuffer.append('C');
				break;
			case 'A':
				// Treated as a year or a plain 'A' in date-only masks or where the meridiem
				// pattern does not start here; otherwise the stored meridiem is printed,
				// defaulting to strings[0] when it is neither marker.
				if (useDate && !useTime || formatMask.indexOf(strings[1], formatMaskIter.getIndex()) != formatMaskIter.getIndex()) {
					if (useDate) {
						if (formatMask.indexOf(strings[21], formatMaskIter.getIndex()) == formatMaskIter.getIndex()) {
							formattedBuffer.append(date.getYearText());
							bufferBuffer.append(date.getYearText());
							formatMaskIter.setIndex(formatMaskIter.getIndex() + 3);
						}
						else if (formatMask.indexOf(strings[30], formatMaskIter.getIndex()) == formatMaskIter.getIndex()) {
							formattedBuffer.append(date.getYearText().substring(2, 4));
							bufferBuffer.append(date.getYearText().substring(2, 4));
							formatMaskIter.setIndex(formatMaskIter.getIndex() + 1);
						}
						else formattedBuffer.append('A');
					}
					else {
						// In a time-only mask a lone 'A' shows as itself, while the buffer
						// receives the strings[1] marker.
						formattedBuffer.append('A');
						bufferBuffer.append(strings[1]);
					}
				}
				else {
					if (time.getMeridiem().equals(strings[1])) {
						formattedBuffer.append(strings[1]);
						bufferBuffer.append(strings[1]);
					}
					else if (time.getMeridiem().equals(strings[0])) {
						formattedBuffer.append(strings[0]);
						bufferBuffer.append(strings[0]);
					}
					else {
						formattedBuffer.append(strings[0]);
						bufferBuffer.append(strings[0]);
					}
					formatMaskIter.setIndex(formatMaskIter.getIndex() + 1);
				}
				break;
			case 'H':
				if (!useDate || useTime) {
					// The two-letter hour pattern prints two digits; a lone H prints one digit
					// below 10 but still sends two digits to the buffer.
					if (formatMask.indexOf(strings[17], formatMaskIter.getIndex()) == formatMaskIter.getIndex()) {
						if (useTime && time == null) {
							formattedBuffer.append('_').append('_');
						}
						else {
							formattedBuffer.append(time.getHourText());
							bufferBuffer.append(time.getHourText());
						}
						formatMaskIter.setIndex(formatMaskIter.getIndex() + 1);
					}
					else {
						if (useTime && time == null) {
							formattedBuffer.append('_');
						}
						else {
							if (Integer.parseInt(time.getHourText()) < 10) formattedBuffer.append(time.getHourText().charAt(1));
							else formattedBuffer.append(time.getHourText());
							bufferBuffer.append(time.getHourText());
						}
					}
				}
				else formattedBuffer.append('H');
				break;
			case 'D':
			case 'd':
				if (useDate) {
					if (formatMask.indexOf(strings[32], formatMaskIter.getIndex()) == formatMaskIter.getIndex()) {
						formattedBuffer.append(CoreCodec.capitalize(date.getDayName()));
						formatMaskIter.setIndex(formatMaskIter.getIndex() + 3);
					}
					else if (inputFormatMask.indexOf(strings[13], formatMaskIter.getIndex()) == formatMaskIter.getIndex()) {
						formattedBuffer.append(date.getDayName());
						formatMaskIter.setIndex(formatMaskIter.getIndex() + 3);
					}
					else if (formatMask.indexOf(strings[15], formatMaskIter.getIndex()) == formatMaskIter.getIndex()) {
						formattedBuffer.append(CoreCodec.capitalize(date.getShortDayName()));
						formatMaskIter.setIndex(formatMaskIter.getIndex() + 2);
					}
					else if (inputFormatMask.indexOf(strings[25], formatMaskIter.getIndex()) == formatMaskIter.getIndex()) {
						formattedBuffer.append(date.getShortDayName());
						formatMaskIter.setIndex(formatMaskIter.getIndex() + 2);
					}
					else if (formatMask.indexOf(strings[12], formatMaskIter.getIndex()) == formatMaskIter.getIndex()) {
						formattedBuffer.append(date.getDayText());
						bufferBuffer.append(date.getDayText());
						formatMaskIter.setIndex(formatMaskIter.getIndex() + 1);
					}
					else if (formatMask.indexOf("", formatMaskIter.getIndex()) == formatMaskIter.getIndex()) {
						if (Integer.parseInt(date.getDayText()) < 10) {
							formattedBuffer.append(date.getDayText().charAt(1));
						}
						else formattedBuffer.append(date.getDayText());
						bufferBuffer.append(date.getDayText());
					}
					else formattedBuffer.append(c);
				}
				else formattedBuffer.append(c);
				break;
			case 'S':
				if (useDate && !useTime) {
					formattedBuffer.append('S');
				}
				else if (formatMask.indexOf(strings[34], formatMaskIter.getIndex()) == formatMaskIter.getIndex()) {
					if (useTime && time == null) {
						formattedBuffer.append('_').append('_');
					}
					else {
						formattedBuffer.append(time.getSecondText());
						bufferBuffer.append(time.getSecondText());
					}
					formatMaskIter.setIndex(formatMaskIter.getIndex() + 1);
				}
				else formattedBuffer.append('S');
				break;
			default:
				formattedBuffer.append(c);
				break;
			}
		// The buffer refilled is the peer's when a peer is given, otherwise this mask's.
		if (value != null && value.cursorBuffer != null) {
			value.cursorBuffer.fillMask(bufferBuffer.toString());
		}
		else if (cursorBuffer != null) {
			cursorBuffer.fillMask(bufferBuffer.toString());
		}
		return formattedBuffer.toString();
	}

	/**
	 * Loads an internal value without a peer and returns the field's string as it stands after the
	 * load; inputField must be a StringValueField for the cast.
	 */
	public String setTextValue(final String src, final boolean keepMask) {
		setTextWithPeer(src, keepMask, null);
		return ((StringValueField) inputField).getString();
	}

	/**
	 * Parses an internal value string into date and time according to formatType, then pushes the
	 * re-laid-out value to inputField and returns the display text. Digit layouts read only the
	 * leading digits through extractDigits: 2024-01-05 under FORMAT_YYYYMMDD yields 2024, which is
	 * too short, so the date is null. The ISO and dashed layouts read fixed positions instead, and
	 * several layouts accept partial input and leave later parts unset.
	 */
	public String setTextWithPeer(final String src, final boolean keepMask, final DateTimeMask value) {
		time = null;
		date = null;
		switch (formatType) {
		// FORMAT_NONE hands the text to the MaskedText and reparses it slot by slot, as an edit
		// would.
		case FORMAT_NONE: {
			if (useDate) {
				cursorBuffer.fillMask(src);
				date = parseDateValue(cursorBuffer.getText());
			}
			else {
				cursorBuffer.fillMask(src);
				time = parseTime(cursorBuffer.getText());
			}
			break;
		}
		case FORMAT_YYYYMMDD: {
			final String buffer = extractDigits(src);
			if (buffer.length() < 8) {
				date = null;
				break;
			}
			date = new WDDate();
			date.setYear(Integer.parseInt(buffer.substring(0, 4)));
			date.setMonth(Integer.parseInt(buffer.substring(4, 6)));
			date.setDay(Integer.parseInt(buffer.substring(6, 8)));
			break;
		}
		case FORMAT_YYMMDD: {
			final String buffer = extractDigits(src);
			if (buffer.length() < 6) {
				date = null;
				break;
			}
			date = new WDDate();
			// Two-digit years are placed in the 2000s: 98 becomes 2098.
			date.setYear(Integer.parseInt(buffer.substring(0, 2)) + 2000);
			date.setMonth(Integer.parseInt(buffer.substring(2, 4)));
			date.setDay(Integer.parseInt(buffer.substring(4, 6)));
			break;
		}
		case FORMAT_ISO_DATE: {
			// The ISO layout reads year, month and day at positions 0-3, 5-6 and 8-9; any parse
			// failure clears the date.
			if (src.length() < 10) {
				date = null;
				break;
			}
			date = new WDDate();
			try {
				date.setYear(Integer.parseInt(src.substring(0, 4)));
				date.setMonth(Integer.parseInt(src.substring(5, 7)));
				date.setDay(Integer.parseInt(src.substring(8, 10)));
			}
			catch (final Exception ignored) {
				date = null;
			}
			break;
		}
		case FORMAT_DDMMYYYY: {
			final String buffer = extractDigits(src);
			// Day-first layouts need only the day; the month follows at four digits and the year
			// at eight (six for two-digit years).
			if (buffer.length() < 2) {
				date = null;
				break;
			}
			date = new WDDate();
			date.setDay(Integer.parseInt(buffer.substring(0, 2)));
			if (buffer.length() >= 4) {
				date.setMonth(Integer.parseInt(buffer.substring(2, 4)));
				if (buffer.length() >= 8) {
					date.setYear(Integer.parseInt(buffer.substring(4, 8)));
				}
			}
			break;
		}
		case FORMAT_DDMMYY: {
			final String buffer = extractDigits(src);
			if (buffer.length() < 2) {
				date = null;
				break;
			}
			date = new WDDate();
			date.setDay(Integer.parseInt(buffer.substring(0, 2)));
			if (buffer.length() >= 4) {
				date.setMonth(Integer.parseInt(buffer.substring(2, 4)));
				if (buffer.length() >= 6) {
					date.setYear(Integer.parseInt(buffer.substring(4, 6)) + 2000);
				}
			}
			break;
		}
		case FORMAT_MMDDYYYY: {
			final String buffer = extractDigits(src);
			// Month-first layouts need month and day, and the year is optional.
			if (buffer.length() < 4) {
				date = null;
				break;
			}
			date = new WDDate();
			date.setMonth(Integer.parseInt(buffer.substring(0, 2)));
			date.setDay(Integer.parseInt(buffer.substring(2, 4)));
			if (buffer.length() >= 8) {
				date.setYear(Integer.parseInt(buffer.substring(4, 8)));
			}
			break;
		}
		case FORMAT_MMDDYY: {
			final String buffer = extractDigits(src);
			if (buffer.length() < 4) {
				date = null;
				break;
			}
			date = new WDDate();
			date.setMonth(Integer.parseInt(buffer.substring(0, 2)));
			date.setDay(Integer.parseInt(buffer.substring(2, 4)));
			if (buffer.length() >= 6) {
				date.setYear(Integer.parseInt(buffer.substring(4, 6)) + 2000);
			}
			break;
		}
		case FORMAT_DATETIME:
		case FORMAT_DATETIME_MS: {
			String buffer = extractDigits(src);
			if (buffer.length() < 8) {
				date = null;
			}
			else {
				date = new WDDate();
				date.setYear(Integer.parseInt(buffer.substring(0, 4)));
				date.setMonth(Integer.parseInt(buffer.substring(4, 6)));
				date.setDay(Integer.parseInt(buffer.substring(6, 8)));
			}
			// A time needs the hour digits at 8-9; without minutes both minutes and seconds become
			// 0.
			if (buffer.length() < 10) {
				time = null;
			}
			else {
				time = new WDHeure();
				// On a 12-hour mask the 24-hour value is split into hour and marker: 0 becomes 12
				// with strings[1], 12 stays 12 with strings[0], 15 becomes 3 with strings[0], and
				// 1 to 11 keep their value with strings[1].
				if (twelveHour) {
					int hour = Integer.parseInt(buffer.substring(8, 10));
					if (hour == 0) {
						time.setHour(12);
						time.setMeridiem(strings[1]);
					}
					else if (hour == 12) {
						time.setHour(12);
						time.setMeridiem(strings[0]);
					}
					else if (hour > 12) {
						time.setHour(hour - 12);
						time.setMeridiem(strings[0]);
					}
					else {
						time.setHour(hour);
						time.setMeridiem(strings[1]);
					}
				}
				else {
					time.setHour(Integer.parseInt(buffer.substring(8, 10)));
				}
				if (buffer.length() >= 12) {
					time.setMinute(Integer.parseInt(buffer.substring(10, 12)));
					if (buffer.length() >= 14) {
						time.setSecond(Integer.parseInt(buffer.substring(12, 14)));
						if (formatType == FORMAT_DATETIME_MS) {
							// Milliseconds need all 17 digits; otherwise they are set to 0.
							if (buffer.length() >= 17) {
								time.setMillisecond(Integer.parseInt(buffer.substring(14, 17)));
							}
							else time.setMillisecond(0);
						}
					}
					else time.setSecond(0);
				}
				else {
					time.setMinute(0);
					time.setSecond(0);
				}
			}
			break;
		}
		case FORMAT_HHMM: {
			final String buffer = extractDigits(src);
			if (buffer.length() < 2) {
				time = null;
				break;
			}
			time = new WDHeure();
			// The same 12-hour split as in the date-time layout, applied to the first two digits.
			if (twelveHour) {
				int hour = Integer.parseInt(buffer.substring(0, 2));
				if (hour == 0) {
					time.setHour(12);
					time.setMeridiem(strings[1]);
				}
				else if (hour == 12) {
					time.setHour(12);
					time.setMeridiem(strings[0]);
				}
				else if (hour > 12) {
					time.setHour(hour - 12);
					time.setMeridiem(strings[0]);
				}
				else {
					time.setHour(hour);
					time.setMeridiem(strings[1]);
				}
			}
			else {
				time.setHour(Integer.parseInt(buffer.substring(0, 2)));
			}
			if (buffer.length() >= 4) {
				time.setMinute(Integer.parseInt(buffer.substring(2, 4)));
			}
			else time.setMinute(0);
			time.setSecond(0);
			time.setMillisecond(0);
			break;
		}
		case FORMAT_HHMMSS: {
			final String buffer = extractDigits(src);
			if (buffer.length() < 2) {
				time = null;
				break;
			}
			time = new WDHeure();
			if (twelveHour) {
				int hour = Integer.parseInt(buffer.substring(0, 2));
				if (hour == 0) {
					time.setHour(12);
					time.setMeridiem(strings[1]);
				}
				else if (hour == 12) {
					time.setHour(12);
					time.setMeridiem(strings[0]);
				}
				else if (hour > 12) {
					time.setHour(hour - 12);
					time.setMeridiem(strings[0]);
				}
				else {
					time.setHour(hour);
					time.setMeridiem(strings[1]);
				}
			}
			else {
				time.setHour(Integer.parseInt(buffer.substring(0, 2)));
			}
			if (buffer.length() >= 4) {
				time.setMinute(Integer.parseInt(buffer.substring(2, 4)));
				if (buffer.length() >= 6) {
					time.setSecond(Integer.parseInt(buffer.substring(4, 6)));
				}
				else time.setSecond(0);
			}
			else {
				time.setMinute(0);
				time.setSecond(0);
			}
			time.setMillisecond(0);
			break;
		}
		case FORMAT_HHMMSSCC: {
			final String buffer = extractDigits(src);
			if (buffer.length() < 2) {
				time = null;
				break;
			}
			time = new WDHeure();
			if (twelveHour) {
				int hour = Integer.parseInt(buffer.substring(0, 2));
				if (hour == 0) {
					time.setHour(12);
					time.setMeridiem(strings[1]);
				}
				else if (hour == 12) {
					time.setHour(12);
					time.setMeridiem(strings[0]);
				}
				else if (hour > 12) {
					time.setHour(hour - 12);
					time.setMeridiem(strings[0]);
				}
				else {
					time.setHour(hour);
					time.setMeridiem(strings[1]);
				}
			}
			else {
				time.setHour(Integer.parseInt(buffer.substring(0, 2)));
			}
			if (buffer.length() >= 4) {
				time.setMinute(Integer.parseInt(buffer.substring(2, 4)));
				if (buffer.length() >= 6) {
					time.setSecond(Integer.parseInt(buffer.substring(4, 6)));
					if (buffer.length() >= 8) {
						time.setMillisecond(Integer.parseInt(buffer.substring(6, 8) + ""));
					}
					else time.setMillisecond(0);
				}
				else {
					time.setSecond(0);
					time.setMillisecond(0);
				}
			}
			else {
				time.setMinute(0);
				time.setSecond(0);
				time.setMillisecond(0);
			}
			break;
		}
		case FORMAT_HH_MM_SS: {
			// The colon layout reads hours, minutes and seconds at positions 0-1, 3-4 and 6-7, so
			// the separators can be any character; a non-numeric part discards the whole time.
			if (src.length() < 2) {
				time = null;
				break;
			}
			try {
				time = new WDHeure();
				if (twelveHour) {
					int hour = Integer.parseInt(src.substring(0, 2));
					if (hour == 0) {
						time.setHour(12);
						time.setMeridiem(strings[1]);
					}
					else if (hour == 12) {
						time.setHour(12);
						time.setMeridiem(strings[0]);
					}
					else if (hour > 12) {
						time.setHour(hour - 12);
						time.setMeridiem(strings[0]);
					}
					else {
						time.setHour(hour);
						time.setMeridiem(strings[1]);
					}
				}
				else {
					time.setHour(Integer.parseInt(src.substring(0, 2)));
				}
				if (src.length() >= 5) {
					time.setMinute(Integer.parseInt(src.substring(3, 5)));
					if (src.length() >= 8) {
						time.setSecond(Integer.parseInt(src.substring(6, 8)));
					}
					else time.setSecond(0);
				}
				else {
					time.setMinute(0);
					time.setSecond(0);
				}
				time.setMillisecond(0);
			}
			catch (final Exception exception) {
				time = null;
			}
			break;
		}
		case FORMAT_DD_MM_YYYY: {
			// The dashed date reads day, month and year at 0-1, 3-4 and 6-9, and any non-numeric
			// part discards the date.
			if (src.length() < 2) {
				date = null;
				break;
			}
			date = new WDDate();
			try {
				date.setDay(Integer.parseInt(src.substring(0, 2)));
				if (src.length() >= 5) {
					date.setMonth(Integer.parseInt(src.substring(3, 5)));
					if (src.length() >= 10) {
						date.setYear(Integer.parseInt(src.substring(6, 10)));
					}
				}
			}
			catch (final Exception ignored) {
				date = null;
			}
			break;
		}
		default:
			break;
		}
		// keepMask is passed to formatValue as its reset flag, so absent time fields become
		// fillers when it is true.
		inputField.modifValeurInterne(formatValue(keepMask, value));
		return toDisplayString(value);
	}

	@Override
	public void setText(String format) {
		if (!outputBuffer.equals("")) {
			outputBuffer = new StringBuffer();
			tokens.clear();
		}
		maxLiteralRank = -1;
		maxTimeRank = -1;
		tokenOffset = -1;
		bufferOffset = -1;
		tokenEnd = -1;
		bufferEnd = -1;
		// strings[51] takes the project format for the mode: date plus time, date only, or time
		// only.
		if (format.equals(strings[51])) {
			if (useTime) {
				format = WDProjet.getInstance().getFormatMasqueDate() + " " + WDProjet.getInstance().getFormatMasqueHeure();
			}
			else if (useDate) {
				format = WDProjet.getInstance().getFormatMasqueDate();
			}
			else format = WDProjet.getInstance().getFormatMasqueHeure();
		}
		else if (format.equals(DATE_MASK)) {
			format = WDProjet.getInstance().getFormatMasqueDate();
			dateOnlyFlag = true;
		}
		else if (format.equals(TIME_MASK)) {
			format = WDProjet.getInstance().getFormatMasqueHeure();
			dateOnlyFlag = true;
		}
		else if (format.equals(DATE_TIME_MASK)) {
			// The time part's strings[20] occurrences become strings[5], so that parseMask, which
			// reads strings[20] as a month in date masks, reads them as minutes.
			format = WDProjet.getInstance().getFormatMasqueDate() + " " + CoreCodec.replace(WDProjet.getInstance().getFormatMasqueHeure(), strings[20], strings[5]);
		}
		else if (format.equals(SENTINEL_MASK)) {
			cursorBuffer = null;
			rawValue = new RelativeDateFormatter();
			// Returns before maskText and the tokens are rebuilt, so those from an earlier call
			// stay as they were.
			return;
		}
		maskText = format;
		dateFromInput = matchesDateOnly() || matchesTimeOnly();
		format = parseMask(format);
		cursorBuffer.setMask(format);
		twelveHour = hasMeridiem();
	}

	@Override
	public boolean isValid() {
		return false;
	}

	/**
	 * Start of the selection proposed by the last edit; getLength returns its end.
	 */
	@Override
	public int getCursor() {
		return bufferStart;
	}

	/**
	 * Reads the time fields from the edit text at each token's slots and builds a WDHeure. Returns
	 * null when the text is shorter than the template, no hour digit was typed, or anything fails.
	 * A field with an empty slot keeps its first digit only if that one is filled, so 7_ reads as
	 * 7 and _7 as nothing, and missing minutes, seconds and centiseconds become the strings[3]
	 * filler.
	 */
	public WDHeure parseTime(String text) {
		try {
			String hour = "";
			String minute = "";
			String second = "";
			String time = "";
			String meridiem = "";
			String millisecond = "";
			if (text.length() < tokens.size()) return null;
			Iterator iterator = tokens.iterator();
			// Every slot is visited, so a two-slot field is read twice with the same result.
			while (iterator.hasNext()) {
				CursorState token = (CursorState) iterator.next();
				if (token != null) {
					// Positions are untrimmed, so subtracting tokenOffset gives the field's start
					// in the edit text.
					String value = text.substring(token.getPosition() - tokenOffset, token.getPosition() - tokenOffset + token.getOffset());
					switch (token.getLength()) {
					case TOKEN_HOUR_2:
					case TOKEN_HOUR_1: {
						int index = value.indexOf('_');
						if (index == -1) hour = value;
						else if (value.charAt(0) != '_') hour = "" + value.charAt(0);
						// On a 12-hour mask an hour of 0 becomes strings[54] and hours above 12
						// drop by 12, so 15 becomes 3.
						if (twelveHour && !hour.equals("")) {
							try {
								int h = Integer.parseInt(hour);
								if (h == 0) hour = strings[54];
								else if (h > 12) {
									h = h - 12;
									hour = "" + h;
								}
							}
							catch (final Exception exception) {
								hour = "";
							}
						}
						break;
					}
					case TOKEN_MINUTE: {
						int index = value.indexOf('_');
						if (index == -1) minute = value;
						else if (value.charAt(0) != '_') minute = "" + value.charAt(0);
						break;
					}
					case TOKEN_SECOND: {
						int index = value.indexOf('_');
						if (index == -1) second = value;
						else if (value.charAt(0) != '_') second = "" + value.charAt(0);
						break;
					}
					case TOKEN_CENTISECOND: {
						int index = value.indexOf('_');
						if (index == -1) time = value;
						else if (value.charAt(0) != '_') time = "" + value.charAt(0);
						break;
					}
					case TOKEN_MERIDIEM: {
						if (value.equals(strings[1])) meridiem = strings[1];
						else if (value.equals(strings[0])) meridiem = strings[0];
						else meridiem = "";
						break;
					}
					case TOKEN_MILLISECOND: {
						int index = value.indexOf('_');
						// A partial millisecond field with only its first slot filled is prefixed
						// with strings[3].
						if (index == -1) millisecond = value;
						else if (value.charAt(0) != '_') millisecond = strings[3] + value.charAt(0);
						else if (value.charAt(1) != '_') millisecond = "" + value.charAt(0) + value.charAt(1);
						break;
					}
					default:
						break;
					}
				}
			}
			if (hour.equals("")) return null;
			if (minute.equals("")) minute = strings[3];
			if (second.equals("")) second = strings[3];
			if (time.equals("")) time = strings[3];
			WDHeure timeValue = new WDHeure(hour + minute + second);
			timeValue.setMeridiem(meridiem);
			// Explicit milliseconds win; otherwise centiseconds are scaled, so 45 becomes 450.
			if (!millisecond.equals("")) timeValue.setMillisecond(Integer.parseInt(millisecond));
			else timeValue.setMillisecond(Integer.parseInt(time) * 10);
			return timeValue;
		}
		catch (final Exception ignored) {
			return null;
		}
	}

	/**
	 * Checks a digit of a four-digit year field, which formatCharAt routes here. At the first
	 * slot, 1 or 2 starts a full year and advances one slot, while 0 and 3 to 9 are completed with
	 * a fixed prefix (strings[52] or strings[53]) and the cursor jumps to the field's fourth slot.
	 * Later digits step one slot at a time until the last, which moves on to the next field.
	 */
	public String formatHourDigit(char digit, CursorState token, int position, int offset) {
		int cursor = position;
		if (offset == 0) switch (digit) {
		case '0':
			bufferStart = cursor + 3;
			cursorEnd = cursor + 4;
			return strings[52] + digit;
		case '1':
		case '2':
			bufferStart = cursor + 1;
			cursorEnd = cursor + 2;
			return "" + digit;
		case '3':
		case '4':
		case '5':
		case '6':
		case '7':
		case '8':
		case '9':
			bufferStart = cursor + 3;
			cursorEnd = cursor + 4;
			return strings[53] + digit;
		default:
			break;
		}
		if (offset < 3) {
			bufferStart = cursor + 1;
			cursorEnd = cursor + 2;
		}
		else advanceCursor(position, token);
		return "" + digit;
	}

	/**
	 * End of the proposed selection, paired with getCursor.
	 */
	@Override
	public int getLength() {
		return cursorEnd;
	}

	/**
	 * Checks an hour digit, for both hour kinds. One-digit hours on a 12-hour mask use the 1-to-12
	 * check of formatHour12Digit; other 12-hour hours use the range strings[56] to strings[54],
	 * and 24-hour hours strings[3] to strings[57].
	 */
	public String formatMinuteDigit(final char digit, final CursorState token, final int position, final int offset) {
		if (twelveHour) {
			if (token.getLength() == TOKEN_HOUR_1) return formatHour12Digit(digit, token, position, offset);
			return formatRangedDigit(digit, token, position, offset, strings[56], strings[54]);
		}
		return formatRangedDigit(digit, token, position, offset, strings[3], strings[57]);
	}

	/**
	 * Range check for centisecond digits, with bounds strings[3] to strings[36].
	 */
	public String formatSecondDigit(final char charSrc, final CursorState token, final int cursor, final int index) {
		return formatRangedDigit(charSrc, token, cursor, index, strings[3], strings[36]);
	}

	/**
	 * Drops the mask, tokens, value, field and buffer; afterwards formatting and parsing cannot
	 * work, since they read the nulled fields.
	 */
	@Override
	public void reset() {
		maskText = null;
		outputBuffer = null;
		if (tokens != null) {
			tokens.clear();
			tokens = null;
		}
		date = null;
		time = null;
		inputField = null;
		if (cursorBuffer != null) {
			cursorBuffer.clear();
			cursorBuffer = null;
		}
	}

	/**
	 * Reads year, month and day from the edit text at each token's slots and builds a WDDate from
	 * year + month + day. A four-digit year counts when complete or when only its last slot is
	 * empty; a two-digit year counts only when complete, prefixed with strings[52]; a month or day
	 * keeps a lone first digit. Missing parts fall back to strings[56] for the day and to a new
	 * WDDate's month or year text, and any failure yields null.
	 */
	public WDDate parseDateValue(String date) {
		try {
			String year = "";
			String day = "";
			String month = "";
			Iterator iterator = tokens.iterator();
			while (iterator.hasNext()) {
				CursorState token = (CursorState) iterator.next();
				if (token != null) {
					String value = date.substring(token.getPosition() - tokenOffset, token.getPosition() - tokenOffset + token.getOffset());
					switch (token.getLength()) {
					case TOKEN_YEAR_4: {
						int index = value.indexOf('_');
						if (index == -1) {
							year = value;
						}
						else if (value.indexOf('_') == 3) {
							year = value.substring(0, 3) + "";
						}
						// A four-digit year owns four consecutive slots, so its other three are
						// skipped; the year, month and day cases below skip their second slot the
						// same way.
						iterator.next();
						iterator.next();
						iterator.next();
						break;
					}
					case TOKEN_YEAR_2: {
						int index = value.indexOf('_');
						if (index == -1) {
							year = strings[52] + value;
						}
						iterator.next();
						break;
					}
					case TOKEN_MONTH_2:
					case TOKEN_MONTH_1: {
						int index = value.indexOf('_');
						if (index == -1) {
							month = value;
						}
						else if (value.charAt(0) != '_') {
							month = "" + value.charAt(0);
						}
						iterator.next();
						break;
					}
					case TOKEN_DAY_2:
					case TOKEN_DAY_1: {
						int index = value.indexOf('_');
						if (index == -1) {
							day = value;
						}
						else if (value.charAt(0) != '_') {
							day = "" + value.charAt(0);
						}
						iterator.next();
						break;
					}
					default:
						break;
					}
				}
			}
			if (day.equals("")) {
				if (maskText.indexOf("") != -1) {
					return null;
				}
				day = strings[56];
			}
			if (month.equals("")) {
				month = currentDateDigits();
			}
			if (year.equals("")) {
				year = currentTimeDigits();
			}
			return new WDDate(year + month + day);
		}
		catch (final Exception exception) {
			return null;
		}
	}

	/**
	 * Range check used for minute and second digits, with bounds strings[3] to strings[35].
	 */
	public String formatYearDigit(final char digit, final CursorState token, final int position, final int offset) {
		return formatRangedDigit(digit, token, position, offset, strings[3], strings[35]);
	}

	public WDDate getDate() {
		return date;
	}

	/**
	 * Range check used for two-digit year digits, with bounds strings[3] to strings[36].
	 */
	public String formatMonthDayDigit(char digit, CursorState token, int cursor, int offset) {
		return formatRangedDigit(digit, token, cursor, offset, strings[3], strings[36]);
	}

	/**
	 * Returns the leading run of digits and stops at the first other character, so 12:30 gives 12
	 * and a text starting with a non-digit gives an empty result.
	 */
	public String extractDigits(String src) {
		StringBuffer buffer = new StringBuffer("");
		for (int i = 0; i < src.length(); i++) {
			char c = src.charAt(i);
			if (!Character.isDigit(c)) return buffer.toString();
			buffer.append(c);
		}
		return buffer.toString();
	}

	/**
	 * Range check used for millisecond digits, with bounds strings[2] to strings[59].
	 */
	public String formatYearTwoDigit(char digit, CursorState token, int position, int offset) {
		return formatRangedDigit(digit, token, position, offset, strings[2], strings[59]);
	}

	public int getFormatOptions() {
		return 0;
	}

	/**
	 * Checks a digit of a value from 1 to 12, used for months and for one-digit hours on a 12-hour
	 * mask. At the first slot, 0 or 1 waits for a second digit, while 2 to 9 is complete and moves
	 * to the next field. At the second slot the two digits must form 1 to 12: 1 then 2 gives 12,
	 * while 1 then 3 (13) and 0 then 0 are refused. A refusal leaves the cursor at the typed slot.
	 */
	public String formatHour12Digit(char digit, CursorState token, int position, int offset) {
		try {
			if (offset == 0) {
				if (digit == '0' || digit == '1') {
					bufferStart = position + 1;
					cursorEnd = position + 2;
					return "" + digit;
				}
				advanceCursor(position, token);
				return "" + digit;
			}
			char prevChar = cursorBuffer.getText().charAt(token.getPosition() - tokenOffset);
			if (prevChar != '_') {
				int value = Integer.parseInt("" + prevChar + digit);
				if (value <= 0 || value > 12) return "";
				advanceCursor(position, token);
				return "" + digit;
			}
		}
		catch (final Exception exception) {
			bufferStart = position;
			cursorEnd = position;
			return "";
		}
		bufferStart = position;
		cursorEnd = position;
		return "";
	}

	/**
	 * Sets the layout from a keyword through typeCodeOf and derives useTime from it; parseMask
	 * reads useTime, so date-time masks need this before setText.
	 */
	public void setFormatType(final String format) {
		formatType = DateTimeMask.typeCodeOf(format);
		useTime = isDateTimeType();
	}

	public WDHeure getTime() {
		return time;
	}

	/**
	 * Accepts A or P, in either case, only at the marker's first slot. It returns the strings[1]
	 * or strings[0] marker to fill both slots and moves to the next field; anything else is
	 * refused.
	 */
	public String formatMeridiem(final char charSrc, final CursorState token, final int position, final int offset) {
		if (offset == 0) if (Character.toUpperCase(charSrc) == 'A') {
			advanceCursor(position, token);
			return strings[1];
		}
		else if (Character.toUpperCase(charSrc) == 'P') {
			advanceCursor(position, token);
			return strings[0];
		}
		return "";
	}

	/**
	 * Regular-expression test of the whole mask text against strings[55]; together with
	 * matchesTimeOnly it decides dateFromInput.
	 */
	public boolean matchesDateOnly() {
		return maskText.matches(strings[55]);
	}

	public String getRawText() {
		return cursorBuffer.getText();
	}

	/**
	 * True once setText has received DATE_MASK or TIME_MASK.
	 */
	public final boolean isPlaceholder() {
		return dateOnlyFlag;
	}

	/**
	 * Regular-expression test of the whole mask text against strings[76], the second condition for
	 * dateFromInput.
	 */
	public boolean matchesTimeOnly() {
		return maskText.matches(strings[76]);
	}

	/**
	 * Returns the resolved mask text, which toDisplayString walks when this object is used as a
	 * peer.
	 */
	@Override
	public String toString() {
		return maskText;
	}
}
