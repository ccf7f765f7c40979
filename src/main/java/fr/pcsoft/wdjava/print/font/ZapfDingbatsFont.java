/*
 * Supplies the fixed metrics of the ZapfDingbats standard font: loadMetrics fills the bounding
 * box, underline values and width table that StandardFont holds, and both the name and the
 * encoding come from the one FontName constant returned by getFontName.
 */
package fr.pcsoft.wdjava.print.font;

// Metrics of the standard PDF font ZapfDingbats (Adobe AFM), widths by its built-in encoding from code FIRST_CHAR on.
class ZapfDingbatsFont extends StandardFont {
	ZapfDingbatsFont() {
		super();
	}
		
	/**
	 * Fills fields declared by StandardFont, all in the AFM space of 1000 units per em; the
	 * bounding box is given as left, bottom, right, top.
	 */
	protected void loadMetrics() {
		left = -1f;
		bottom = -143f;
		right = 981f;
		top = 820f;
		underlinePosition = -100f;
		underlineThickness = 50f;
		// 224 widths (14 rows of 16), indexed from FIRST_CHAR on in the font's built-in encoding.
		charWidths = new int[] {
			278, 974, 961, 974, 980, 719, 789, 790, 791, 690, 960, 939, 549, 855, 911, 933,
			911, 945, 974, 755, 846, 762, 761, 571, 677, 763, 760, 759, 754, 494, 552, 537,
			577, 692, 786, 788, 788, 790, 793, 794, 816, 823, 789, 841, 823, 833, 816, 831,
			923, 744, 723, 749, 790, 792, 695, 776, 768, 792, 759, 707, 708, 682, 701, 826,
			815, 789, 789, 707, 687, 696, 689, 786, 787, 713, 791, 785, 791, 873, 761, 762,
			762, 759, 759, 892, 892, 788, 784, 438, 138, 277, 415, 392, 392, 668, 668, 0,
			390, 390, 317, 317, 276, 276, 509, 509, 410, 410, 234, 234, 334, 334, 0, 0,
			0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0,
			0, 732, 544, 544, 910, 667, 760, 760, 776, 595, 694, 626, 788, 788, 788, 788,
			788, 788, 788, 788, 788, 788, 788, 788, 788, 788, 788, 788, 788, 788, 788, 788,
			788, 788, 788, 788, 788, 788, 788, 788, 788, 788, 788, 788, 788, 788, 788, 788,
			788, 788, 788, 788, 894, 838, 1016, 458, 748, 924, 748, 918, 927, 928, 928, 834,
			873, 828, 924, 924, 917, 930, 931, 463, 883, 836, 836, 867, 867, 696, 696, 874,
			0, 874, 760, 946, 771, 865, 771, 888, 967, 888, 831, 873, 927, 970, 918, 0
		};
	}

	/**
	 * Delegates to getFontName, so the encoding always follows the FontName constant.
	 */
	public Encoding getEncoding2() {		
		return getFontName().getEncoding();
	}
	
	public String getName2() {		
		return getFontName().getName();
	}

	/**
	 * The single constant behind both getEncoding2 and getName2; changing it changes name and
	 * encoding together.
	 */
	public FontName getFontName() {
		return FontName.ZAPFDINGBATS;
	}
}
