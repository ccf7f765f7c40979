package fr.pcsoft.wdjava.ui.svg;

import android.graphics.Picture;
import android.graphics.drawable.PictureDrawable;

/**
 * A rendered document as a drawable.
 */
public class SvgPicture extends PictureDrawable {
    /**
     * The drawable's intrinsic size is the picture's recorded size; for SvgRenderer.renderPicture
     * that is the document bounds rounded up.
     */
    public SvgPicture(Picture picture) {
        super(picture);
    }
}
