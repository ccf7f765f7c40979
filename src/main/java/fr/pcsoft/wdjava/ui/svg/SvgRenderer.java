/*
 * Turns a document's shape tree into pixels: either a bitmap of a requested size or a picture
 * recorded at the document's own size. Both map the document bounds onto the canvas, then walk the
 * tree from its root with draw.
 */
package fr.pcsoft.wdjava.ui.svg;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Picture;
import android.graphics.RectF;

import fr.pcsoft.wdjava.core.collection.FloatList;

/**
 * Draws a document's shapes.
 */
final class SvgRenderer {
    // Size a percentage refers to when no target size is given: the document's own default box.
    private static final float DEFAULT_SIZE = 512f;

    /**
     * The bounds are stretched to fill width by height on each axis separately. With bounds (10,
     * 20)–(110, 70) and a 200×100 bitmap, the scale is 2 on both axes and the translate moves (10,
     * 20) to the origin. Empty bounds leave the bitmap transparent.
     */
    static Bitmap renderBitmap(SvgDocument document, int width, int height) {
        final Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        final RectF bounds = document.getBounds(width);
        if (bounds.width() > 0 && bounds.height() > 0) {
            final Canvas canvas = new Canvas(bitmap);
            canvas.scale(width / bounds.width(), height / bounds.height());
            canvas.translate(-bounds.left, -bounds.top);
            draw(canvas, document.getRoot());
        }
        return bitmap;
    }

    static Picture renderPicture(SvgDocument document) {
        final RectF bounds = document.getBounds(DEFAULT_SIZE);
        if (bounds.width() <= 0 || bounds.height() <= 0) {
            return null;
        }
        final Picture picture = new Picture();
        // The picture size rounds up, so a bounds width of 100.2 records on 101 pixels.
        final Canvas canvas = picture.beginRecording((int) Math.ceil(bounds.width()), (int) Math.ceil(bounds.height()));
        canvas.translate(-bounds.left, -bounds.top);
        draw(canvas, document.getRoot());
        picture.endRecording();
        return picture;
    }

    private static void draw(Canvas canvas, ShapeElement shape) {
        if (shape == null) {
            return;
        }
        Paint paint = shape.getPaint();
        if (paint == null) {
            // SVG fills a shape in black when it sets no paint.
            paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        }
        if (shape instanceof SvgPath) {
            final Path path = ((SvgPath) shape).getPath();
            if (path != null) {
                canvas.drawPath(path, paint);
            }
        } else if (shape instanceof SvgPolyline) {
            final FloatList points = ((SvgPolyline) shape).points;
            // Four numbers make the first segment. With five numbers the loop stops at i = 4,
            // since 5 < 5 fails, so a trailing odd value is dropped; the path is left open.
            if (points != null && points.size() >= 4) {
                final Path path = new Path();
                path.moveTo(points.get(0), points.get(1));
                for (int i = 2; i + 1 < points.size(); i += 2) {
                    path.lineTo(points.get(i), points.get(i + 1));
                }
                canvas.drawPath(path, paint);
            }
        }
        // Children are drawn after the shape itself and in list order, so later ones paint over
        // earlier ones; children that are not shapes are skipped.
        if (shape instanceof SvgGroup) {
            for (BaseElement child : ((SvgGroup) shape).getChildren()) {
                if (child instanceof ShapeElement) {
                    draw(canvas, (ShapeElement) child);
                }
            }
        }
    }
}
