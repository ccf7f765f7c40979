package fr.pcsoft.wdjava.print.font;

import fr.pcsoft.wdjava.core.datetime.CoreCodec;

public abstract class FontMetrics {
	/** Top height of the bounding box */
	protected float top = 0;
	/** Right width of the bounding box */
	protected float right;
	/** Bottom depth of the bounding box */
	protected float bottom;
	/** Left width of the bounding box */
	protected float left;
	/** The position of underline */
	protected float underlinePosition = 0;
	/** The thickness of the underline */
	protected float underlineThickness = 0;
	/** The widths of each character */
	protected int[] charWidths = null;
	/** The fixed char width */
	protected int fixedWidth = -1;

	protected abstract void loadMetrics();
		
	protected final void reset() {
		top = 0;
		right = 0;
		bottom = 0;
		left = 0;
		underlinePosition = 0;
		underlineThickness = 0;
		charWidths = null;
		fixedWidth = -1;
	}
	
	public final double getRight() {
		return right;
	}

	public final double getBottom() {
		return bottom;
	}

	public abstract Encoding getEncoding2();
	
	public final Encoding getStyle(){
		return getEncoding2();
	}
	
	public abstract String getName2();
	
	public abstract int getFirstChar();
	
	public abstract int getLastChar();

	public final double getTop() {
		return top;
	}

	public final boolean hasBounds(){
		return left!=0f || bottom!=0f || right!=0f || top!=0f;
	}
	
	public final int getCharWidth(char car){
		int result;
		
		if (fixedWidth >0){
			result = fixedWidth;
		}else{
			int piFirstChar = getFirstChar();
			int piLastChar = getLastChar();
			final int piCar = CoreCodec.charCode(car);
			if (piCar>=piFirstChar && piCar<=piLastChar){
				result = charWidths[piCar-piFirstChar];
			}else{
				result = 0; // Character non pris en charge
			}
		}

		return result;
	}
	
	public void clear(){
		reset();
	}

	public final double getLeft() {
		return left;
	}

}
