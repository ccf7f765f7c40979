/*
 * Checks and reshapes text typed into a field according to one of 64 mode values. setMode chooses,
 * for each mode, a full-match mask pattern, a filter for inserted text, a partial pattern, a
 * transformer, a maximum length and a hint taken from the dialog message resources.
 * applyEditWithOptions is the edit path: it either hands the input to the transformer, or filters
 * it, splices it into the field's displayed text, trims that text to the maximum length and
 * rejects the edit when the mask does not match. All pattern sources and hint keys come from a
 * static table filled once when the class loads. The cursor and length pair read by getCursor and
 * getLength is static, so every instance shares it, and each edit resets it.
 */
package fr.pcsoft.wdjava.ui.mask;

import fr.pcsoft.wdjava.core.ressources.messages.MessageResources;
import fr.pcsoft.wdjava.ui.champs.TextField;

import java.util.regex.Pattern;

/**
 * One instance holds the settings of a single mode at a time, and setMode replaces them all
 * together.
 */
public class MaskFormatter
  implements MaskedEditor
{
  /**
   * Mode values accepted by setMode. Only 0 to 63 are kept; any other value, MODE_64 included,
   * falls back to MODE_0.
   */
  public static final int MODE_0  = 0;
  public static final int MODE_1  = 1;
  public static final int MODE_2  = 2;
  public static final int MODE_3  = 3;
  public static final int MODE_4  = 4;
  public static final int MODE_5  = 5;
  public static final int MODE_6  = 6;
  public static final int MODE_7  = 7;
  public static final int MODE_8  = 8;
  public static final int MODE_9  = 9;
  public static final int MODE_10 = 10;
  public static final int MODE_11 = 11;
  public static final int MODE_12 = 12;
  public static final int MODE_13 = 13;
  public static final int MODE_14 = 14;
  public static final int MODE_15 = 15;
  public static final int MODE_16 = 16;
  public static final int MODE_17 = 17;
  public static final int MODE_18 = 18;
  public static final int MODE_19 = 19;
  public static final int MODE_20 = 20;
  public static final int MODE_21 = 21;
  public static final int MODE_22 = 22;
  public static final int MODE_23 = 23;
  public static final int MODE_24 = 24;
  public static final int MODE_25 = 25;
  public static final int MODE_26 = 26;
  public static final int MODE_27 = 27;
  public static final int MODE_28 = 28;
  public static final int MODE_29 = 29;
  public static final int MODE_30 = 30;
  public static final int MODE_31 = 31;
  public static final int MODE_32 = 32;
  public static final int MODE_33 = 33;
  public static final int MODE_34 = 34;
  public static final int MODE_35 = 35;
  public static final int MODE_36 = 36;
  public static final int MODE_37 = 37;
  public static final int MODE_38 = 38;
  public static final int MODE_39 = 39;
  public static final int MODE_40 = 40;
  public static final int MODE_41 = 41;
  public static final int MODE_42 = 42;
  public static final int MODE_43 = 43;
  public static final int MODE_44 = 44;
  public static final int MODE_45 = 45;
  public static final int MODE_46 = 46;
  public static final int MODE_47 = 47;
  public static final int MODE_48 = 48;
  public static final int MODE_49 = 49;
  public static final int MODE_50 = 50;
  public static final int MODE_51 = 51;
  public static final int MODE_52 = 52;
  public static final int MODE_53 = 53;
  public static final int MODE_54 = 54;
  public static final int MODE_55 = 55;
  public static final int MODE_56 = 56;
  public static final int MODE_57 = 57;
  public static final int MODE_58 = 58;
  public static final int MODE_59 = 59;
  public static final int MODE_60 = 60;
  public static final int MODE_61 = 61;
  public static final int MODE_62 = 62;
  public static final int MODE_63 = 63;
  public static final int MODE_64 = 64;

  private static final char DOT = '.';

	/**
	 * Returned by applyEditWithOptions instead of the filtered text when the spliced result fails
	 * the mask pattern.
	 */
	public static final String REJECTED_VALUE;

  private static final String RESERVED_TEXT;
  private static final String SPARE_TEXT;
  private static final String EXTRA_TEXT;
  private static final String AUXILIARY_TEXT;
  private static final String ALTERNATE_TEXT;
  private static final String SECONDARY_TEXT;
  /**
   * Full-match pattern source used only by MODE_30.
   */
  private static final String PATTERN_SOURCE;

  // Cursor position and length reported through getCursor() / getLength()
  static int[] matchRange;

  /**
   * Pattern sources and hint keys, indexed by setMode and buildPattern. Its size must equal the
   * number of entries the static block writes, since cpt advances once per entry and an extra
   * entry would overflow the array.
   */
  private static final String[] strings = new String[122];

  /**
   * Fills every static text and then the table in a fixed order, so each strings index used
   * elsewhere is the position of its line here. Inserting or removing a line shifts every later
   * index and silently changes the patterns and hints of the modes that use them.
   */
  static
  {
  	REJECTED_VALUE = decrypt(toCharArrayXor(""));
    RESERVED_TEXT = decrypt(toCharArrayXor(""));
    SPARE_TEXT = decrypt(toCharArrayXor(""));
    EXTRA_TEXT = decrypt(toCharArrayXor(""));
    AUXILIARY_TEXT = decrypt(toCharArrayXor(""));
    ALTERNATE_TEXT = decrypt(toCharArrayXor(""));
    SECONDARY_TEXT = decrypt(toCharArrayXor(""));
    PATTERN_SOURCE = decrypt(toCharArrayXor(""));
    // Write cursor into strings; after the last entry it equals 122, the array size.
    int cpt = 0;
    strings[cpt++] = decrypt(toCharArrayXor(""));
    strings[cpt++] = decrypt(toCharArrayXor(""));
    strings[cpt++] = decrypt(toCharArrayXor(""));
    strings[cpt++] = decrypt(toCharArrayXor(""));
    strings[cpt++] = decrypt(toCharArrayXor(""));
    strings[cpt++] = decrypt(toCharArrayXor(""));
    strings[cpt++] = decrypt(toCharArrayXor(""));
    strings[cpt++] = decrypt(toCharArrayXor(""));
    strings[cpt++] = decrypt(toCharArrayXor(""));
    strings[cpt++] = decrypt(toCharArrayXor(""));
    strings[cpt++] = decrypt(toCharArrayXor(""));
    strings[cpt++] = decrypt(toCharArrayXor(""));
    strings[cpt++] = decrypt(toCharArrayXor(""));
    strings[cpt++] = decrypt(toCharArrayXor(""));
    strings[cpt++] = decrypt(toCharArrayXor(""));
    strings[cpt++] = decrypt(toCharArrayXor(""));
    strings[cpt++] = decrypt(toCharArrayXor(""));
    strings[cpt++] = decrypt(toCharArrayXor(""));
    strings[cpt++] = decrypt(toCharArrayXor(""));
    strings[cpt++] = decrypt(toCharArrayXor(""));
    strings[cpt++] = decrypt(toCharArrayXor(""));
    strings[cpt++] = decrypt(toCharArrayXor(""));
    strings[cpt++] = decrypt(toCharArrayXor(""));
    strings[cpt++] = decrypt(toCharArrayXor(""));
    strings[cpt++] = decrypt(toCharArrayXor(""));
    strings[cpt++] = decrypt(toCharArrayXor(""));
    strings[cpt++] = decrypt(toCharArrayXor(""));
    strings[cpt++] = decrypt(toCharArrayXor(""));
    strings[cpt++] = decrypt(toCharArrayXor(""));
    strings[cpt++] = decrypt(toCharArrayXor(""));
    strings[cpt++] = decrypt(toCharArrayXor(""));
    strings[cpt++] = decrypt(toCharArrayXor(""));
    strings[cpt++] = decrypt(toCharArrayXor(""));
    strings[cpt++] = decrypt(toCharArrayXor(""));
    strings[cpt++] = decrypt(toCharArrayXor(""));
    strings[cpt++] = decrypt(toCharArrayXor(""));
    strings[cpt++] = decrypt(toCharArrayXor(""));
    strings[cpt++] = decrypt(toCharArrayXor(""));
    strings[cpt++] = decrypt(toCharArrayXor(""));
    strings[cpt++] = decrypt(toCharArrayXor(""));
    strings[cpt++] = decrypt(toCharArrayXor(""));
    strings[cpt++] = decrypt(toCharArrayXor(""));
    strings[cpt++] = decrypt(toCharArrayXor(""));
    strings[cpt++] = decrypt(toCharArrayXor(""));
    strings[cpt++] = decrypt(toCharArrayXor(""));
    strings[cpt++] = decrypt(toCharArrayXor(""));
    strings[cpt++] = decrypt(toCharArrayXor(""));
    strings[cpt++] = decrypt(toCharArrayXor(""));
    strings[cpt++] = decrypt(toCharArrayXor(""));
    strings[cpt++] = decrypt(toCharArrayXor(""));
    strings[cpt++] = decrypt(toCharArrayXor(""));
    strings[cpt++] = decrypt(toCharArrayXor(""));
    strings[cpt++] = decrypt(toCharArrayXor(""));
    strings[cpt++] = decrypt(toCharArrayXor(""));
    strings[cpt++] = decrypt(toCharArrayXor(""));
    strings[cpt++] = decrypt(toCharArrayXor(""));
    strings[cpt++] = decrypt(toCharArrayXor(""));
    strings[cpt++] = decrypt(toCharArrayXor(""));
    strings[cpt++] = decrypt(toCharArrayXor(""));
    strings[cpt++] = decrypt(toCharArrayXor(""));
    strings[cpt++] = decrypt(toCharArrayXor(""));
    strings[cpt++] = decrypt(toCharArrayXor(""));
    strings[cpt++] = decrypt(toCharArrayXor(""));
    strings[cpt++] = decrypt(toCharArrayXor(""));
    strings[cpt++] = decrypt(toCharArrayXor(""));
    strings[cpt++] = decrypt(toCharArrayXor(""));
    strings[cpt++] = decrypt(toCharArrayXor(""));
    strings[cpt++] = decrypt(toCharArrayXor(""));
    strings[cpt++] = decrypt(toCharArrayXor(""));
    strings[cpt++] = decrypt(toCharArrayXor(""));
    strings[cpt++] = decrypt(toCharArrayXor(""));
    strings[cpt++] = decrypt(toCharArrayXor(""));
    strings[cpt++] = decrypt(toCharArrayXor(""));
    strings[cpt++] = decrypt(toCharArrayXor(""));
    strings[cpt++] = decrypt(toCharArrayXor(""));
    strings[cpt++] = decrypt(toCharArrayXor(""));
    strings[cpt++] = decrypt(toCharArrayXor(""));
    strings[cpt++] = decrypt(toCharArrayXor(""));
    strings[cpt++] = decrypt(toCharArrayXor(""));
    strings[cpt++] = decrypt(toCharArrayXor(""));
    strings[cpt++] = decrypt(toCharArrayXor(""));
    strings[cpt++] = decrypt(toCharArrayXor(""));
    strings[cpt++] = decrypt(toCharArrayXor(""));
    strings[cpt++] = decrypt(toCharArrayXor(""));
    strings[cpt++] = decrypt(toCharArrayXor(""));
    strings[cpt++] = decrypt(toCharArrayXor(""));
    strings[cpt++] = decrypt(toCharArrayXor(""));
    strings[cpt++] = decrypt(toCharArrayXor(""));
    strings[cpt++] = decrypt(toCharArrayXor(""));
    strings[cpt++] = decrypt(toCharArrayXor(""));
    strings[cpt++] = decrypt(toCharArrayXor(""));
    strings[cpt++] = decrypt(toCharArrayXor(""));
    strings[cpt++] = decrypt(toCharArrayXor(""));
    strings[cpt++] = decrypt(toCharArrayXor(""));
    strings[cpt++] = decrypt(toCharArrayXor(""));
    strings[cpt++] = decrypt(toCharArrayXor(""));
    strings[cpt++] = decrypt(toCharArrayXor(""));
    strings[cpt++] = decrypt(toCharArrayXor(""));
    strings[cpt++] = decrypt(toCharArrayXor(""));
    strings[cpt++] = decrypt(toCharArrayXor(""));
    strings[cpt++] = decrypt(toCharArrayXor(""));
    strings[cpt++] = decrypt(toCharArrayXor(""));
    strings[cpt++] = decrypt(toCharArrayXor(""));
    strings[cpt++] = decrypt(toCharArrayXor(""));
    strings[cpt++] = decrypt(toCharArrayXor(""));
    strings[cpt++] = decrypt(toCharArrayXor(""));
    strings[cpt++] = decrypt(toCharArrayXor(""));
    strings[cpt++] = decrypt(toCharArrayXor(""));
    strings[cpt++] = decrypt(toCharArrayXor(""));
    strings[cpt++] = decrypt(toCharArrayXor(""));
    strings[cpt++] = decrypt(toCharArrayXor(""));
    strings[cpt++] = decrypt(toCharArrayXor(""));
    strings[cpt++] = decrypt(toCharArrayXor(""));
    strings[cpt++] = decrypt(toCharArrayXor(""));
    strings[cpt++] = decrypt(toCharArrayXor(""));
    strings[cpt++] = decrypt(toCharArrayXor(""));
    strings[cpt++] = decrypt(toCharArrayXor(""));
    strings[cpt++] = decrypt(toCharArrayXor(""));
    strings[cpt++] = decrypt(toCharArrayXor(""));
    strings[cpt++] = decrypt(toCharArrayXor(""));
    strings[cpt++] = decrypt(toCharArrayXor(""));
    strings[cpt++] = decrypt(toCharArrayXor(""));
    // Set last, to -1 in both slots, so getCursor and getLength report no position before any
    // edit.
    matchRange = new int[]{-1,-1};
  }

  /**
   * Mode value, always within 0 to 63 once setMode has run.
   */
  private int mode;
  /**
   * The text after an edit must match this in full. When it is null, the mask check in
   * applyEditWithOptions and matchesPattern is skipped.
   */
  private Pattern maskPattern;
  /**
   * Applied to inserted text on the normal edit path. In some modes it is the same object as
   * transformer.
   */
  private InputFilter filter;
  /**
   * Checked only through matchesPartial; the edit path never uses it. Null accepts any string.
   */
  private Pattern partialPattern;
  /**
   * Used by transform, which runs when an edit has the s flag set. With no transformer, transform
   * returns the input unchanged.
   */
  private InputFilter transformer;
  /**
   * -1 means no limit. A positive value caps the text the mask is tested against, not the text
   * returned.
   */
  private int maxLength;
  /**
   * Empty after setMode for modes that set no hint, and null after reset.
   */
  private String hint;
  /**
   * Raw value last given to the transformer. Each edit clears it, and transform sets it again only
   * when a transformer exists.
   */
  private String lastInput;

  /**
   * Starts in MODE_0, which has no mask, filter or transformer, so every edit is accepted
   * unchanged.
   */
  public MaskFormatter()
  {this(0);}

  /**
   * The field defaults written here are written again by setMode, which also clamps an
   * out-of-range mode to MODE_0.
   */
  public MaskFormatter(int mode)
  {
  	this.mode = 0;
  	maskPattern = null;
  	filter = null;
  	partialPattern = null;
  	transformer = null;
  	maxLength = -1;
  	hint = "";
  	lastInput = null;
  	setMode(mode);
  }

  /**
   * With no filter the input is returned as it is, so the mask check sees exactly what was typed.
   */
  private String applyFilter(String input,int start, TextField field)
  {return filter != null ? filter.filter(input,start, field) : input;}

  /**
   * Starts from strings[3] for the full pattern or strings[1] for the partial one. When ctrlFlag
   * is set it appends strings[0], the same base again and strings[2], giving base + s0 + base +
   * s2. MODE_27 calls it without ctrlFlag and MODE_63 with it.
   */
  private static final String buildPattern(boolean startFlag,boolean ctrlFlag)
  {
  	String res;
  	if (startFlag)
  	{
  		res = strings[3];
  		if (ctrlFlag )
  			res += strings[0] + res + strings[2];
  	}
  	else
  	{
  		res = strings[1];
  		if (ctrlFlag )
  			res += strings[0] + res + strings[2];
  	}
    return res;
  }

  // Replaces the input when it starts with one of the listed keyboard characters
  private String stripLeadingChar(String str)
  {
    String res = str;
    // Empty input is returned as it is, which also keeps charAt(0) from running on an empty
    // string.
    if( str.length() > 0 )
    {
      // Only the first character is examined. A match empties the whole input, not just that
      // character, so the edit inserts nothing. For example "(12" becomes "" but "1(2" is kept.
      // Used only for MODE_5.
      switch( str.charAt( 0 ) )
      {
        case'\'':
        case'\"':
        case'&':
        case'_':
        case'-':
        case'(':
        case'\u00e0':
        case'\u00e7':
        case'\u00e8':
        case'\u00e9':res = "";
      }
    }
    // The same reference comes back when no listed character leads the input.
    return res;
  }

  /**
   * Each call builds a new filter bound to this formatter. Modes that then assign transformer =
   * filter share that one instance on both paths.
   */
  private final InputFilter createDefaultFilter()
  {return new TrimFilter(this);}

  /**
   * Builds a new filter on every call, like createDefaultFilter, so modes never share an instance
   * across setMode calls.
   */
  private final InputFilter createAlternateFilter()
  {return new AlternateFilter(this);}

  // XOR each character with a key cycling over five values
  private static String decrypt(char[] input)
  {
    int len = input.length;
    // Works in place on the array passed in, so the caller's array is changed as well.
    for(int i = 0;len>i;i++)
    {
      int mask = 0;
      // The key repeats every five positions, so index 7 uses the same key as index 2.
      switch( i % 5 )
      {
        case 0:mask = 85;break;
        case 1:mask = 122;break;
        case 2:mask = 36;break;
        case 3:mask = 55;break;
        default:mask = 40;
      }
      // XOR with the same key twice gives back the original character, so the step can be reversed
      // with the same key sequence.
      input[i] = (char)( input[i] ^ mask );
    }
    // intern returns the pooled instance, so equal texts built here share one String object.
    return new String( input ).intern();
  }

  private static char[] toCharArrayXor(String str)
  {
    // The array is a new copy, so decrypt can change it without touching str.
    char[] arr = str.toCharArray();
    // Single characters get an extra XOR with '(' on top of the key decrypt applies later; longer
    // arrays are returned as they are.
    if( arr.length < 2 )
      arr[0] = (char)( arr[0] ^ '(' );
    return arr;
  }

  /**
   * Plain edit with both option flags false, so the filter and the mask check run and the
   * transformer does not.
   */
  @Override
  public String applyEdit(TextField field,String input,int start, int length, MaskedEditor maskedEditor)
  {
    return applyEditWithOptions( field, input, start, length, false, false, maskedEditor );
  }

  @Override
  public String applyEditWithOptions(TextField field,String input, int start,int len, boolean s, boolean b, MaskedEditor me)
  {
    String res;
    // Cleared first so that getLastInput describes only this edit.
    lastInput = null;
    // matchRange is static, so this resets the values that every formatter reports through
    // getCursor and getLength.
    matchRange[0] = matchRange[1] = -1;
    // With s set, only the transformer runs: there is no filter, no leading-character stripping
    // and no mask check, so nothing on this path returns REJECTED_VALUE.
    if( s )
      res = transform(input,start, field);
     else
    {
      // MODE_5 has no filter, so there the stripped input goes straight to the mask check.
      res = applyFilter( mode == MODE_5 ? stripLeadingChar( input ) : input,  start, field);
      if(maskPattern != null)
      {
        // Needs start and start + len within the displayed text, or substring throws.
        String currText = field.getTexteAffiche();
        // Capacity is the final length. For example, displayed "12345" with start 1, len 2 and res
        // "ab" gives "1" + "ab" + "45" = "1ab45", five characters.
        StringBuffer sb = new StringBuffer( currText.length() - len + res.length() );
        sb.append( currText.substring( 0, start ) ).append( res ).append( currText.substring( start + len ) );
        // Only the copy tested against the mask is cut; res goes back uncut. With MODE_29's limit
        // of 5, a seven-character splice is tested on its first five characters. A limit of -1
        // skips this, and Integer.MAX_VALUE never cuts.
        if( maxLength > 0 && maxLength < sb.length() )
          sb.setLength( maxLength );
        // The pattern must match the whole spliced text, not a prefix of it.
        if( !maskPattern.matcher( sb.toString() ).matches() )
          res = REJECTED_VALUE;
      }
    }
    return res;
  }

  public void setMode(int value)
  {
  	// MODE_64 itself is out of range and maps to MODE_0.
  	if(value < 0 || value >= MODE_64 )
  		value = MODE_0;

  	mode = value;

  	// Every setting that depends on the mode is cleared before the switch, so a mode that sets no
  	// filter, pattern or hint never keeps the previous mode's. lastInput is not touched here.
  	maskPattern    = null;
  	filter         = null;
  	partialPattern = null;
  	transformer    = null;
  	hint           = "";
  	maxLength      = -1;

  	// Some case bodies repeat the same indexes. MODE_46, 47, 48 and 59 share patterns 101 and 79
  	// and length 4, and differ only in the hint key. MODE_29, 51, 52 and 56 do the same with 38,
  	// 42 and length 5.
  	switch( value )
  	{
  		// Modes 1 to 3 use one object as filter and transformer and have no mask, so both edit
  		// paths run the same filter and no edit is rejected.
  		case MODE_1 :
  			filter    = new DigitFilter( this );
  			transformer = filter;
  			break;

  		case MODE_2 :
  			filter    = createAlternateFilter();
  			transformer = filter;
  			break;

  		case MODE_3 :
  			filter    = createDefaultFilter();
  			transformer = filter;
  			break;

  		case MODE_4 :
  			maskPattern = Pattern.compile( strings[29] );
  			break;

  		// The only mode in which applyEditWithOptions strips a leading listed character before the
  		// mask check.
  		case MODE_5 :
  			maskPattern = Pattern.compile( strings[94] );
  			break;

  		case MODE_6 :
  			maskPattern = Pattern.compile( strings[12] );
  			break;

  		case MODE_7 :
  			maskPattern = Pattern.compile( strings[29] );
  			filter = createAlternateFilter();
  			transformer = filter;
  			break;

  		case MODE_8 :
  			maskPattern = Pattern.compile( strings[12] );
  			filter = createAlternateFilter();
  			transformer = filter;
  			break;

  		case MODE_9 :
  			maskPattern = Pattern.compile( strings[114] );
  			break;

  		case MODE_10 :
  			// The 255 limit caps the text the mask is tested against, as described at the
  			// truncation step.
  			maskPattern = Pattern.compile( strings[92] );
  			maxLength = 255;
  			break;

  		case MODE_11 :
  			maskPattern = Pattern.compile( strings[25] );
  			maxLength = 13;
  			hint = MessageResources.getDialogMessage( strings[115] );
  			break;

  		case MODE_12 :
  			maskPattern = Pattern.compile( strings[25]  );
  			maxLength = 15;
  			hint = MessageResources.getDialogMessage( strings[4] );
  			break;

  		case MODE_13 :
  			maskPattern = Pattern.compile( strings[16] );
  			break;

  		// Filter without transformer, so edits with the s flag pass through transform unchanged
  		// and unchecked.
  		case MODE_14 :
  			maskPattern = Pattern.compile( strings[16] );
  			filter = createAlternateFilter();
  			break;

  		case MODE_15 :
  			maskPattern = Pattern.compile( strings[26] );
  			filter = new AmpersandFilter( this );
  			break;

  		case MODE_16 :
  			maskPattern = Pattern.compile( strings[78] );
  			maxLength = 255;
  			break;

  		case MODE_17 :
  			maskPattern = Pattern.compile( strings[100] );
  			maxLength = 255;
  			hint = MessageResources.getDialogMessage( strings[84] );
  			break;

  		// The filter and the transformer are separate objects here, so the two edit paths treat
  		// input differently. There is no mask, so no edit is rejected.
  		case MODE_18 :
  			filter = new UpperCaseTrimFilter( this );
  			transformer = createAlternateFilter();
  			break;

  		case MODE_19 :
  			maskPattern = Pattern.compile( strings[113] );
  			break;

  		case MODE_20 :
  			maskPattern = Pattern.compile( strings[113] );
  			filter = createAlternateFilter();
  			break;

      case MODE_21 :
        maskPattern = Pattern.compile( strings[20] );
        filter = new DecimalPointFilter2( this );
        transformer = new PairedDigitsFilter( this );
        maxLength = 14;
        break;

      case MODE_22 :
        maskPattern = Pattern.compile( strings[17] );
        filter = new DecimalPointFilter( this );
        partialPattern = Pattern.compile( strings[112] );
        maxLength = 15;
        hint = MessageResources.getDialogMessage( strings[109] );
        break;

  		case MODE_23 :
  			maskPattern = Pattern.compile( strings[117] );
  			partialPattern = Pattern.compile( strings[50] );
  			hint = MessageResources.getDialogMessage( strings[93] );
  			maxLength = 39;
  			break;

  		// Sets all five settings. MODE_41 reuses the same two patterns and length 9 with neither a
  		// filter nor a transformer.
  		case MODE_24 :
  			maskPattern    = Pattern.compile( strings[111] );
  			filter         = new CheckDigitFilter( this );
  			partialPattern = Pattern.compile( strings[90] );
  			transformer    = new TripleGroupFilter( this );
  			maxLength      = 9;
  			hint           = MessageResources.getDialogMessage( strings[33] );
  			break;

  		case MODE_25 :
  			maskPattern    = Pattern.compile( strings[28] );
  			filter         = new CheckDigitExtendedFilter( this );
  			partialPattern = Pattern.compile( strings[45] );
  			transformer    = new TripleGroupLimitFilter( this );
  			maxLength      = 14;
  			hint           = MessageResources.getDialogMessage( strings[19] );
  			break;

  		case MODE_26 :
  			maskPattern = Pattern.compile( strings[77] );
  			partialPattern = Pattern.compile( strings[60] );
  			transformer = new PatternFilterF( this );
  			maxLength = 17;
  			hint = MessageResources.getDialogMessage( strings[73] );
  			break;

  		// Patterns come from buildPattern without the repeated part. Integer.MAX_VALUE is
  		// positive, so the truncation test runs but can never cut.
  		case MODE_27 :
  			maskPattern = Pattern.compile( buildPattern( true, false ) );
  			partialPattern = Pattern.compile( buildPattern( false, false ) );
  			filter = createDefaultFilter();
  			maxLength = Integer.MAX_VALUE;
  			hint = MessageResources.getDialogMessage( strings[55] );
  			break;

  		case MODE_28 :
  			maskPattern = Pattern.compile( strings[70] );
  			partialPattern = Pattern.compile( strings[56] );
  			filter = createAlternateFilter();
  			maxLength = Integer.MAX_VALUE;
  			hint = MessageResources.getDialogMessage( strings[57] );
  			break;

  		case MODE_29 :
	   	  maskPattern = Pattern.compile( strings[38] );
      	partialPattern = Pattern.compile( strings[42] );
      	maxLength = 5;
      	hint = MessageResources.getDialogMessage( strings[41] );
	      break;

  		case MODE_30 :
  			// The only mode that uses PATTERN_SOURCE rather than a strings entry.
  			maskPattern = Pattern.compile( PATTERN_SOURCE );
  			partialPattern = Pattern.compile( strings[23] );
  			filter = new SpacedUpperCaseModFilter( this );
  			transformer = new TrimFilter2( this );
  			maxLength = 42;
  			hint = MessageResources.getDialogMessage( strings[59] );
  			break;

  		case MODE_31 :
  			maskPattern = Pattern.compile( strings[120] );
  			partialPattern = Pattern.compile( strings[44] );
  			transformer = new FormatFilterThree( this );
  			maxLength = 19;
  			hint = MessageResources.getDialogMessage( strings[10] );
  			break;

  		case MODE_32 :
  			maskPattern = Pattern.compile( strings[76] );
  			partialPattern = Pattern.compile( strings[83] );
  			transformer = new PatternFilterB( this );
  			maxLength = 17;
  			hint = MessageResources.getDialogMessage( strings[103] );
  			break;

  		case MODE_33 :
  			maskPattern = Pattern.compile( strings[85] );
  			partialPattern = Pattern.compile( strings[96] );
  			filter = createAlternateFilter();
  			transformer = new FormatFilterOne( this );
  			maxLength = 13;
  			hint = MessageResources.getDialogMessage( strings[71] );
  			break;

  		case MODE_34 :
  			maskPattern = Pattern.compile( strings[37] );
  			partialPattern = Pattern.compile( strings[91] );
  			transformer = new FormatFilterTwo( this );
  			maxLength = 11;
  			hint = MessageResources.getDialogMessage( strings[105] );
  			break;

  		case MODE_35 :
  			maskPattern = Pattern.compile( strings[116] );
  			partialPattern = Pattern.compile( strings[27] );
  			filter = new AlphaFilter( this );
  			transformer = new UpperFilter( this );
  			maxLength = 11;
  			hint = MessageResources.getDialogMessage( strings[11] );
  			break;

  		case MODE_36 :
  			maskPattern = Pattern.compile( strings[119] );
  			partialPattern = Pattern.compile( strings[97] );
  			maxLength = 10;
  			hint = MessageResources.getDialogMessage( strings[107] );
  			break;

  		case MODE_37 :
  			maskPattern = Pattern.compile( strings[95] );
  			partialPattern = Pattern.compile( strings[31] );
  			transformer = new PatternFilterC( this );
  			maxLength = 13;
  			hint = MessageResources.getDialogMessage( strings[34] );
  			break;

  		case MODE_38 :
  			maskPattern = Pattern.compile( strings[48] );
  			partialPattern = Pattern.compile( strings[62] );
  			filter = createAlternateFilter();
  			transformer = new PatternFilterE( this );
  			maxLength = 10;
  			hint = MessageResources.getDialogMessage( strings[74] );
  			break;

  		case MODE_39 :
  			maskPattern = Pattern.compile( strings[51] );
  			partialPattern = Pattern.compile( strings[106] );
  			filter = createAlternateFilter();
  			transformer = new PatternFilterH( this );
  			maxLength = 7;
  			hint = MessageResources.getDialogMessage( strings[43] );
  			break;

  		case MODE_40 :
  			maskPattern = Pattern.compile( strings[47] );
  			partialPattern = Pattern.compile( strings[14] );
  			filter = createAlternateFilter();
  			transformer = new PatternFilterA( this );
  			maxLength = 20;
  			hint = MessageResources.getDialogMessage( strings[35] );
  			break;

  		case MODE_41 :
  			maskPattern = Pattern.compile( strings[111] );
  			partialPattern = Pattern.compile( strings[90] );
  			maxLength = 9;
  			hint = MessageResources.getDialogMessage( strings[102] );
  			break;

  		case MODE_42 :
  			maskPattern = Pattern.compile( strings[68] );
  			partialPattern = Pattern.compile( strings[13] );
  			filter = createAlternateFilter();
  			transformer = new PatternFilterI( this );
  			maxLength = 11;
  			hint = MessageResources.getDialogMessage( strings[64] );
  			break;

  		case MODE_43 :
  			maskPattern = Pattern.compile( strings[36] );
  			partialPattern = Pattern.compile( strings[121] );
  			maxLength = 11;
  			hint = MessageResources.getDialogMessage( strings[15] );
  			break;

  		// Shares hint key strings[118] with MODE_60.
  		case MODE_44 :
  			maskPattern = Pattern.compile( strings[99] );
  			partialPattern = Pattern.compile( strings[72] );
  			filter = new BracketFilter( this );
  			maxLength = 13;
  			hint = MessageResources.getDialogMessage( strings[118] );
  			break;

  		case MODE_45 :
  			maskPattern = Pattern.compile( strings[81] );
  			partialPattern = Pattern.compile( strings[9] );
  			filter = createAlternateFilter();
  			maxLength = 6;
  			hint = MessageResources.getDialogMessage( strings[108] );
  			break;

      case MODE_46 :
        maskPattern = Pattern.compile( strings[101] );
        partialPattern = Pattern.compile( strings[79] );
        maxLength = 4;
        hint = MessageResources.getDialogMessage( strings[75] );
        break;

      case MODE_47 :
        maskPattern = Pattern.compile( strings[101] );
        partialPattern = Pattern.compile( strings[79] );
        maxLength = 4;
        hint = MessageResources.getDialogMessage( strings[46] );
        break;

      case MODE_48 :
        maskPattern = Pattern.compile( strings[101] );
        partialPattern = Pattern.compile( strings[79] );
        maxLength = 4;
        hint = MessageResources.getDialogMessage( strings[30] );
        break;

  		case MODE_49 :
  			maskPattern = Pattern.compile( strings[63] );
  			partialPattern = Pattern.compile( strings[39] );
  			filter = createAlternateFilter();
  			transformer = new DashFilter( this );
  			maxLength = 7;
  			hint = MessageResources.getDialogMessage( strings[53] );
  			break;

  		case MODE_50 :
  			maskPattern = Pattern.compile( strings[87] );
  			partialPattern = Pattern.compile( strings[58] );
  			filter = createAlternateFilter();
  			transformer = new CodeFilter( this );
  			maxLength = 7;
  			hint = MessageResources.getDialogMessage( strings[110] );
  			break;

  		case MODE_51 :
	   	  maskPattern = Pattern.compile( strings[38] );
      	partialPattern = Pattern.compile( strings[42] );
      	maxLength = 5;
      	hint = MessageResources.getDialogMessage( strings[104] );
	      break;

  		case MODE_52 :
	   	  maskPattern = Pattern.compile( strings[38] );
      	partialPattern = Pattern.compile( strings[42] );
      	maxLength = 5;
      	hint = MessageResources.getDialogMessage( strings[65] );
	      break;

      case MODE_53 :
        maskPattern = Pattern.compile( strings[54] );
        partialPattern = Pattern.compile( strings[24] );
        filter = createAlternateFilter();
        transformer = new PatternFilterG( this );
        maxLength = 8;
        hint = MessageResources.getDialogMessage( strings[22] );
        break;

  		case MODE_54 :
  			maskPattern = Pattern.compile( strings[40] );
  			partialPattern = Pattern.compile( strings[66] );
  			maxLength = 10;
  			hint = MessageResources.getDialogMessage( strings[89] );
  			break;

      case MODE_55 :
        maskPattern = Pattern.compile( strings[86] );
        partialPattern = Pattern.compile( strings[32] );
        transformer = new BarcodeFilter( this );
        maxLength = 9;
        hint = MessageResources.getDialogMessage( strings[18] );
        break;

      case MODE_56 :
        maskPattern = Pattern.compile( strings[38] );
        partialPattern = Pattern.compile( strings[42] );
        maxLength = 5;
        hint = MessageResources.getDialogMessage( strings[80] );
        break;

      case MODE_57 :
        maskPattern = Pattern.compile( strings[7] );
        partialPattern = Pattern.compile( strings[52] );
        filter = createAlternateFilter();
        transformer = new PatternFilterD( this );
        maxLength = 38;
        hint = MessageResources.getDialogMessage( strings[8] );
        break;

      case MODE_58 :
        maskPattern = Pattern.compile( strings[98] );
        partialPattern = Pattern.compile( strings[82] );
        maxLength = 6;
        hint = MessageResources.getDialogMessage( strings[6] );
        break;

      case MODE_59 :
	   	  maskPattern = Pattern.compile( strings[101] );
      	partialPattern = Pattern.compile( strings[79] );
      	maxLength = 4;
      	hint = MessageResources.getDialogMessage( strings[61] );
	   	  break;

      case MODE_60 :
        maskPattern = Pattern.compile( strings[49] );
        filter = new PercentFilter( this );
        partialPattern = Pattern.compile( strings[69] );
        maxLength = 17;
        hint = MessageResources.getDialogMessage( strings[118] );
        break;

      case MODE_61 :
        maskPattern = Pattern.compile( strings[21] );
        partialPattern = Pattern.compile( strings[5] );
        filter = new SpacedUpperCaseFilter( this );
        transformer = new LimitFilter( this );
        maxLength = 26;
        hint = MessageResources.getDialogMessage( strings[88] );
        break;

      // Shares hint key strings[84] with MODE_17, but uses a different mask and no length cap.
      case MODE_62 :
	   	  maskPattern = Pattern.compile( strings[67] );
	   	  maxLength = Integer.MAX_VALUE;
	   	  hint = MessageResources.getDialogMessage( strings[84] );
	   	  break;

	   	// Same as MODE_27, except both patterns repeat their base through the ctrlFlag branch of
	   	// buildPattern.
	   	case MODE_63 :
  			maskPattern = Pattern.compile( buildPattern( true, true ) );
  			partialPattern = Pattern.compile( buildPattern( false, true ) );
  			filter = createDefaultFilter();
  			maxLength = Integer.MAX_VALUE;
  			hint = MessageResources.getDialogMessage( strings[55] );
  			break;

	   	// Reached only for MODE_0, since every value from 1 to 63 has a case. Every setting stays
	   	// as cleared above.
	   	default :
  			mode = MODE_0;

  	}
  }

  @Override
	public void setText(String s)
	{
	}

  @Override
	public boolean isValid()
  {
  	boolean res = true;
    return res;
  }

  /**
   * Returns the first slot of the static matchRange shared by all instances. It is -1 right after
   * any edit on any instance.
   */
  @Override
	public final int getCursor()
	{return matchRange[0];}

  /**
   * Runs the transformer when the mode has one, storing the raw value in lastInput first. Without
   * a transformer the value comes back unchanged and lastInput is left as it was.
   */
  public String transform(String value,int start, TextField field)
  {
  	String val = value;
  	if( transformer != null )
  	{
  		lastInput = value;
  		val = transformer.filter(value,start, field);
  	}
    return val;
  }

  /**
   * Full-match test against the mask. A mode with no mask accepts any string, the empty one
   * included.
   */
  public boolean matchesPattern(String s)
  {return maskPattern != null ? maskPattern.matcher( s ).matches() : true;}

  /**
   * Returns the second slot of the shared static range, which each edit resets to -1.
   */
  @Override
	public final int getLength()
	{return matchRange[1];}

  /**
   * Test for incomplete input. A mode with no partial pattern accepts any string.
   */
  public boolean matchesPartial(String s)
  {return partialPattern != null ? partialPattern.matcher( s ).matches() : true;}

  /**
   * Unlike setMode, this keeps mode and maxLength and sets hint to null rather than empty.
   * Afterwards edits are never rejected, and transform returns input unchanged.
   */
  @Override
  public void reset()
  {
    maskPattern = null;
    filter = null;
    partialPattern = null;
    transformer = null;
    hint = null;
    lastInput = null;
  }

  public final int getMode()
  {return mode;}

  /**
   * -1 when the current mode sets no limit.
   */
  public final int getMaxLength()
  {return maxLength;}

  public final String getHint()
  {return hint;}

  /**
   * Non-null only after a transform call on a mode with a transformer and before the next edit or
   * reset.
   */
  public final String getLastInput()
  {return lastInput;}
}
