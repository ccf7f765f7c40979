package fr.pcsoft.wdjava.print.font;

import java.util.HashMap;
import java.util.Map;

public abstract class StandardFont extends FontMetrics {
	private static Map<FontName, StandardFont> FONTS;
	
	static{
		FONTS = new HashMap<FontName, StandardFont>(14);
		
		// On commence par les polices Courrier 
		FONTS.put(FontName.COURIER, new CourierFont());
		FONTS.put(FontName.COURIER_BOLD, new CourierBoldFont());
		FONTS.put(FontName.COURIER_OBLIQUE, new CourierObliqueFont());
		FONTS.put(FontName.COURIER_BOLD_OBLIQUE, new CourierBoldObliqueFont());

		// Polices Helvetica 
		FONTS.put(FontName.HELVETICA, new HelveticaFont());
		FONTS.put(FontName.HELVETICA_BOLD, new HelveticaBoldFont());
		FONTS.put(FontName.HELVETICA_OBLIQUE, new HelveticaObliqueFont());
		FONTS.put(FontName.HELVETICA_BOLD_OBLIQUE, new HelveticaBoldObliqueFont());

		// Polices Times 
		FONTS.put(FontName.TIMES, new TimesFont());
		FONTS.put(FontName.TIMES_BOLD, new TimesBoldFont());
		FONTS.put(FontName.TIMES_ITALIC, new TimesItalicFont());
		FONTS.put(FontName.TIMES_BOLD_ITALIC, new TimesBoldItalicFont());
		
		// Polices spéciales 
		FONTS.put(FontName.SYMBOL, new SymbolFont());
		FONTS.put(FontName.ZAPFDINGBATS, new ZapfDingbatsFont());		
	}
	
	protected static final int FIRST_CHAR = 32;
	protected static final int LAST_CHAR = 255;
	
	public static final StandardFont getFont(FontName foFontName) {
		StandardFont result = FONTS.get(foFontName);
		if (result!=null && result.hasBounds()==false) {
			result.loadMetrics();
		}
		return result;
	}

	public static final StandardFont findFont(String psFontName, boolean pbBold, boolean pbItalic, FontName defaultFont) {
		FontName foName = FontName.getFontByName(psFontName);
		if (foName == null){
			foName = defaultFont;
		}
		
		final StandardFont result;
		
		if (foName != null) {
			switch (foName) {
				case COURIER:
					 if (pbBold && pbItalic)
						 foName = FontName.COURIER_BOLD_OBLIQUE; // On retourne la forme bold + italic
					 else if (pbBold)
						 foName = FontName.COURIER_BOLD; // On ajoute le bold
					 else if (pbItalic)
						 foName = FontName.COURIER_OBLIQUE; // On ajoute le italic
					break;

				case COURIER_BOLD:
					 if (pbBold && pbItalic)
						 foName = FontName.COURIER_BOLD_OBLIQUE; // On retourne la forme bold + italic
					 else if (pbItalic)
						 foName = FontName.COURIER_OBLIQUE; // On enleve le bold
					 else if (pbBold==false)
						 foName = FontName.COURIER; // On enleve le bold
					break;

				case COURIER_OBLIQUE:
					 if (pbBold && pbItalic)
						 foName = FontName.COURIER_BOLD_OBLIQUE; // On retourne la forme bold + italic
					 else if (pbBold)
						 foName = FontName.COURIER_BOLD; // On enleve le italic
					 else if (pbItalic==false)
						 foName = FontName.COURIER; // On enleve le italic
					break;
					
				case COURIER_BOLD_OBLIQUE:
					if (pbBold) {
						if (pbItalic==false)
							foName = FontName.COURIER_BOLD; // On enleve le italic
					}else if (pbItalic){
						foName = FontName.COURIER_OBLIQUE; // On enleve le bold
					}else{
						foName = FontName.COURIER; // On enleve le bold et le italic
					}
					break;

				case HELVETICA:
					 if (pbBold && pbItalic)
						 foName = FontName.HELVETICA_BOLD_OBLIQUE; // On retourne la forme bold + italic
					 else if (pbBold)
						 foName = FontName.HELVETICA_BOLD; // On ajoute le bold
					 else if (pbItalic)
						 foName = FontName.HELVETICA_OBLIQUE; // On ajoute le italic
					break;

				case HELVETICA_BOLD:
					 if (pbBold && pbItalic)
						 foName = FontName.HELVETICA_BOLD_OBLIQUE; // On retourne la forme bold + italic
					 else if (pbItalic)
						 foName = FontName.HELVETICA_OBLIQUE; // On enleve le bold
					 else if (pbBold==false)
						 foName = FontName.HELVETICA; // On enleve le bold
					break;

				case HELVETICA_OBLIQUE:
					 if (pbBold && pbItalic)
						 foName = FontName.HELVETICA_BOLD_OBLIQUE; // On retourne la forme bold + italic
					 else if (pbBold)
						 foName = FontName.HELVETICA_BOLD; // On enleve le italic
					 else if (pbItalic==false)
						 foName = FontName.HELVETICA; // On enleve le italic
					break;
					
				case HELVETICA_BOLD_OBLIQUE:
					if (pbBold) {
						if (pbItalic==false)
							foName = FontName.HELVETICA_BOLD; // On enleve le italic
					}else if (pbItalic){
						foName = FontName.HELVETICA_OBLIQUE; // On enleve le bold
					}else{
						foName = FontName.HELVETICA; // On enleve le bold et le italic
					}
					break;
					
				case TIMES:
					 if (pbBold && pbItalic)
						 foName = FontName.TIMES_BOLD_ITALIC; // On retourne la forme bold + italic
					 else if (pbBold)
						 foName = FontName.TIMES_BOLD; // On ajoute le bold
					 else if (pbItalic)
						 foName = FontName.TIMES_ITALIC; // On ajoute le italic
					break;

				case TIMES_BOLD:
					 if (pbBold && pbItalic)
						 foName = FontName.TIMES_BOLD_ITALIC; // On retourne la forme bold + italic
					 else if (pbItalic)
						 foName = FontName.TIMES_ITALIC; // On enleve le bold
					 else if (pbBold==false)
						 foName = FontName.TIMES; // On enleve le bold
					break;

				case TIMES_ITALIC:
					 if (pbBold && pbItalic)
						 foName = FontName.TIMES_BOLD_ITALIC; // On retourne la forme bold + italic
					 else if (pbBold)
						 foName = FontName.TIMES_BOLD; // On enleve le italic
					 else if (pbItalic==false)
						 foName = FontName.TIMES; // On enleve le italic
					break;
					
				case TIMES_BOLD_ITALIC:
					if (pbBold) {
						if (pbItalic==false)
							foName = FontName.TIMES_BOLD; // On enleve le italic
					}else if (pbItalic){
						foName = FontName.TIMES_ITALIC; // On enleve le bold
					}else{
						foName = FontName.TIMES; // On enleve le bold et le italic
					}
					break;
			}
			
			result = getFont(foName);			
		}else{			
			result = null; // Sinon on ne référence pas la police demandée.
		}
		
		return result;
	}
	
	public final int getFirstChar(){
		return FIRST_CHAR;
	}

	public final int getLastChar() {
		return LAST_CHAR;
	}
	
	public abstract FontName getFontName();
}
