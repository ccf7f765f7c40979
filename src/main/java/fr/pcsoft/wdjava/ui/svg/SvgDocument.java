/*
 * Holds one parsed SVG tree (its root) plus an element id, title and style class, and offers
 * static helpers that load SVG from raw resources, files, resource-or-file names, streams or byte
 * arrays. Every loader goes through parseStream, which logs parse errors and returns null. The
 * load methods then render through SvgRenderer to a Bitmap or an SvgPicture, and call clear in a
 * finally block so the tree is dropped even if rendering throws. attachChild places parsed shapes:
 * the document takes a single SvgRoot, while groups take any shape. getBounds and computeBounds
 * derive the drawing size from the root's viewBox, width and height.
 */
package fr.pcsoft.wdjava.ui.svg;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Picture;
import android.graphics.RectF;

import fr.pcsoft.wdjava.core.application.WDAppManager;
import fr.pcsoft.wdjava.core.datetime.StreamUtils;
import fr.pcsoft.wdjava.core.debug.DebugLog;
import fr.pcsoft.wdjava.core.ressources.WDResourceManager;
import fr.pcsoft.wdjava.file.FileLocator;

import java.io.BufferedInputStream;
import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.InputStream;

public class SvgDocument
  implements SvgNode
{
  public static final int SPEC_VERSION = 1;
    /**
     * Texts for log entries and SvgException messages, each picked by index at its call site and
     * built once in the static block below.
     */
    private static final String[] MESSAGES;
    /**
     * Top of the tree; null before a root is attached and after clear, which getBounds and
     * computeBounds treat as an empty document.
     */
    private SvgRoot root = null;
    private String elementId = null;
    private String title = null;
    private String styleClass = null;

    static {
        MESSAGES = (new String[] {decode(fromBigEndian("")), decode(fromBigEndian("")), decode(fromBigEndian("")), decode(fromBigEndian("")), decode(fromBigEndian("")), decode(fromBigEndian("")), decode(fromBigEndian(""))});
    }

    /**
     * Package-private, so code outside this package cannot construct a document directly.
     */
    SvgDocument() {
    }

    /**
     * A missing resource or a parse failure yields a null document and therefore a null bitmap;
     * the document is cleared in finally whether rendering returns or throws.
     */
    public static final Bitmap loadBitmapFromResource(int resId, int width, int height) {
        SvgDocument svg = null;
        try {
            svg = openFromResource(resId);
            Bitmap bitmap = renderBitmap(svg, width, height);
            return bitmap;
        }
        finally {
            if (svg != null) {
              svg.clear();
          }
        }
    }

    /**
     * A null document, from a failed load, gives null without calling the renderer; a
     * NotFoundException from the renderer is rethrown unchanged.
     */
    public static final Bitmap renderBitmap(SvgDocument svg, int width, int height) {
        try {
            return svg != null ? SvgRenderer.renderBitmap(svg, width, height) : null;
        }
        catch (Resources.NotFoundException e) {
            throw e;
        }
    }

    /**
     * Parses with options 0; this method does not close the caller's stream itself, it only clears
     * the parsed document.
     */
    public static final Bitmap loadBitmapFromStream(InputStream stream, int width, int height) {
        SvgDocument svg = null;
        try {
            svg = parseStream(stream, 0);
            Bitmap bitmap = renderBitmap(svg, width, height);
            return bitmap;
        }
        finally {
            if (svg != null) {
                svg.clear();
            }
        }
    }

    /**
     * The name is resolved by openFromName, so a name that matches a resource id is loaded from
     * resources before any file is tried.
     */
    public static final Bitmap loadBitmapFromPath(String path, int width, int height) {
        SvgDocument svg = null;
        try {
            svg = openFromName(path);
            Bitmap bitmap = renderBitmap(svg, width, height);
            return bitmap;
        }
        finally {
            if (svg != null) {
                svg.clear();
            }
        }
    }

    /**
     * The bytes are wrapped in a ByteArrayInputStream, so there is no stream to close afterwards.
     */
    public static final Bitmap loadBitmapFromBytes(byte[] data, int width, int height) {
        SvgDocument svg = null;

        try {
            svg = parseStream(new ByteArrayInputStream(data), 0);
            Bitmap bitmap = renderBitmap(svg, width, height);
            return bitmap;
        }
        finally {
            if (svg != null) {
                svg.clear();
            }
        }
    }

    // Depth-first search of the group tree (the root when g is null) for a shape with the given label.
    private ShapeElement findByLabel(SvgGroup g, String name) {
        SvgGroup group = null == g ? root : g;
        // The starting group's own label is checked first, so a search from the root can return
        // the root itself.
        ShapeElement sv = (ShapeElement) group;
        try {
            if (!name.equals(sv.getLabel())) {
                // Non-shape children are skipped; a group child is recursed into right after its
                // own label fails, so the first match in depth-first document order wins.
                for(BaseElement o : group.getChildren()) {
                    if (!(o instanceof ShapeElement)) {
                        continue;
                    }

                    sv = (ShapeElement) o;
                    if (name.equals(sv.getLabel())) {
                        return sv;
                    }

                    if (!(sv instanceof SvgGroup)) {
                        continue;
                    }

                    sv = findByLabel((SvgGroup) sv, name);
                    if (sv != null) {
                        return sv;
                    }
                }

                // Nothing matched below this group, so sv, which still holds the last child tried,
                // is reset to report no match.
                sv = null;
            }

            return sv;
        }
        catch (Resources.NotFoundException e) {
            throw e;
        }
    }

    /**
     * Returns null when the document is null or the renderer produces no Picture; otherwise the
     * Picture is wrapped in an SvgPicture.
     */
    public static final SvgPicture renderPicture(SvgDocument svg) {
        try {
            if (svg != null) {
                Picture picture = SvgRenderer.renderPicture(svg);
                if (picture != null) {
                    return new SvgPicture(picture);
                }
            }

            return null;
        }
        catch (Resources.NotFoundException e) {
            throw e;
        }
    }

    /**
     * Same pattern as loadBitmapFromStream, but the result is a recorded picture rather than a
     * bitmap of fixed size.
     */
    public static final SvgPicture loadPictureFromStream(InputStream stream) {
        SvgDocument document = null;

        try {
            document = parseStream(stream, 0);
            SvgPicture picture = renderPicture(document);
            return picture;
        }
        finally {
            if (document != null) {
                document.clear();
            }
        }
    }

    public static final SvgPicture loadPictureFromBytes(byte[] bytes) {
        SvgDocument document = null;

        try {
            document = parseStream(new ByteArrayInputStream(bytes), 0);
            SvgPicture picture = renderPicture(document);
            return picture;
        }
        finally {
            if (document != null) {
                document.clear();
            }
        }
    }

    /**
     * A missing resource id is logged and turns into a null result instead of an exception; the
     * stream is closed in finally whether parsing succeeded or not.
     */
    public static final SvgDocument openFromResource(int resId) {
        SvgDocument svg = null;
        InputStream stream = null;

        try {
            stream = WDAppManager.getResources().openRawResource(resId);
            svg = parseStream(stream, 0);
        } catch (Resources.NotFoundException e) {
            DebugLog.log(MESSAGES[1], e);
        } finally {
            StreamUtils.closeQuietly(stream);
        }

        return svg;
    }

    /**
     * A file that cannot be opened is logged and gives null; the stream is buffered for the parser
     * and closed in finally.
     */
    public static final SvgDocument openFromFile(File file) {
        SvgDocument document = null;
        InputStream stream = null;

        try {
            stream = new BufferedInputStream(new FileInputStream(file));
            document = parseStream(stream, 0);
        }
        catch (FileNotFoundException e) {
            DebugLog.log(MESSAGES[3], e);
        }
        finally {
            StreamUtils.closeQuietly(stream);
        }

        return document;
    }

    /**
     * A new parser is used for each call and reset in finally; an SvgException is logged and
     * becomes null. options is passed through unchanged, and every caller in this class passes 0.
     */
    public static final SvgDocument parseStream(InputStream stream, int options) {
        SvgParser parser = new SvgParser();

        SvgDocument doc;
        try {
            doc = parser.parseDocument(stream, options);
        } catch (SvgException e) {
            DebugLog.log(MESSAGES[2], e);
            doc = null;
        } finally {
            parser.reset();
        }

        return doc;
    }

    /**
     * A positive id from WDResourceManager means a packaged resource; zero or a negative id falls
     * back to the file that FileLocator finds for the same name.
     */
    public static final SvgDocument openFromName(String name) {
        SvgDocument out;
        int resId = WDResourceManager.getResourceId(name);
        if (resId > 0) {
            try {
                out = openFromResource(resId);
            } catch (Resources.NotFoundException e) {
                throw e;
            }
        } else {
            File file = FileLocator.getFile(name);
            out = openFromFile(file);
        }

        return out;
    }

    /**
     * Resource counterpart of loadPictureFromStream; the document is cleared in finally after
     * rendering.
     */
    public static final SvgPicture loadPictureFromResource(int resId) {
        SvgDocument svg = null;
        try {
            svg = openFromResource(resId);
            SvgPicture picture = renderPicture(svg);
            return picture;
        }
        finally {
            if (svg != null) {
                svg.clear();
            }
        }
    }

    /**
     * Uses the same resource-then-file order as openFromName, but inlines the file branch so that
     * document can be cleared after rendering.
     */
    public static final SvgPicture loadPictureFromPath(String path) {
        SvgPicture picture;
        int resId = WDResourceManager.getResourceId(path);
        if (resId > 0) {
            try {
                picture = loadPictureFromResource(resId);
            }
            catch (Resources.NotFoundException e) {
                throw e;
            }
        }
        else {
            SvgDocument document = null;

            try {
                document = openFromFile(FileLocator.getFile(path));
                picture = renderPicture(document);
                // Returning inside try still runs the finally below, which clears the document
                // after the picture is built.
                return picture;
            }
            finally {
                if (document != null) {
                    document.clear();
                }
            }
        }

        return picture;
    }

    // XORs each char with a key cycling over five values.
    private static String decode(char[] chars) {
        int i = 0;
        int length = chars.length;

        while (length > i) {
            char c = chars[i];
            char key = 0;
            switch (i % 5) {
            case 0:
                key = '!';
                break;
            case 1:
                key = 43;
                break;
            case 2:
                key = 18;
                break;
            case 3:
                key = 'V';
                break;
            default:
                key = 'N';
            }

            chars[i] = (char) (c ^ key);
            ++i;
        }

        // The chars are changed in place and the result is interned, so equal texts share one
        // String instance.
        return (new String(chars)).intern();
    }

    /**
     * Only an array of at most one char has its first char XORed with a fixed value; longer arrays
     * pass through unchanged.
     */
    private static char[] fromBigEndian(String str) {
        char[] values = str.toCharArray();
        if (values.length <= 1) {
            values[0] = (char) (values[0] ^ 0x4e);
        }

        return values;
    }

    /**
     * Tries, in order, the root's viewBox as it is, then computeBounds, then a square from 0,0 to
     * 512,512 when neither a viewBox nor a width is set. Without a root, the result is an empty
     * rectangle at the origin. defaultValue is used only by computeBounds.
     */
    public final RectF getBounds(float defaultValue) {
        RectF box;
        if (root != null) {
            box = root.getViewBox();
            if (box == null) {
                box = computeBounds(defaultValue);
                if (box == null) {
                    box = new RectF(0.0F, 0.0F, 512.0F, 512.0F);
                }
            }
        } else {
            box = new RectF(0.0F, 0.0F, 0.0F, 0.0F);
        }

        return box;
    }

    @Override
    public void clear() {
        // The tree is cleared before the reference is dropped; on a second call root is already
        // null, so only the strings are reset.
        try {
            if (root != null) {
                root.clear();
                root = null;
            }
        }
        catch (Resources.NotFoundException e) {
            throw e;
        }

        elementId = null;
        title = null;
        styleClass = null;
    }

    /**
     * With the document as the parent, only an SvgRoot is accepted, and a second root is checked
     * only by DebugLog.assertTrue before root is overwritten. With a group as the parent, the
     * shape is added to the group's children and then given its parent. Any other parent throws.
     */
    final void attachChild(SvgNode parent, ShapeElement shape) throws SvgException {
        if (parent == this) {
            boolean rootAttached;
            try {
                if (!(shape instanceof SvgRoot)) {
                    throw new SvgException(MESSAGES[5]);
                }

                rootAttached = root == null;
            } catch (SvgException e) {
                throw e;
            }

            DebugLog.assertTrue(rootAttached, MESSAGES[6]);
            root = ((SvgRoot) shape);
        } else if (parent instanceof SvgGroup) {
            SvgGroup group = (SvgGroup) parent;
            group.addChild(shape);
            shape.attach(group);
        } else {
            throw new SvgException(MESSAGES[4]);
        }
    }

    @Override
    public void attach(SvgGroup parent) throws SvgException {
        throw new SvgException(MESSAGES[0]);
    }

    /**
     * Example: width 50% with a 200 by 100 viewBox gives w = 50 * 200 / 100 = 100; with no height,
     * h = 100 * 100 / 200 = 50, which keeps the viewBox aspect ratio. With no height and no
     * viewBox, h equals w. With no width, the viewBox is returned as it is, or null when there is
     * none.
     */
    public final RectF computeBounds(float defaultValue) {
        if (root != null) {
            SvgLength width = root.widthValue;
            SvgLength height = root.heightValue;
            RectF rect = root.getViewBox();
            float w;
            float h;
            if (width != null) {
                try {
                    if (width.getUnit() == SvgLengthUnit.percent && rect != null) {
                        w = width.getValue() * rect.width() / 100.0F;
                    } else {
                        w = width.toPixels(defaultValue);
                    }

                    if (height != null) {
                        if (height.getUnit() == SvgLengthUnit.percent && rect != null) {
                            h = rect.height() * height.getValue() / 100.0F;
                        } else {
                            h = height.toPixels(defaultValue);
                        }
                    } else if (rect != null) {
                        h = rect.height() * w / rect.width();
                    } else {
                        h = w;
                    }
                } catch (Resources.NotFoundException e) {
                    throw e;
                }

                return new RectF(0.0F, 0.0F, w, h);
            } else if (rect != null) {
                return rect;
            }
        }
        return null;
    }

    @Override
    public SvgDocument asDocument() {
        return this;
    }

    public final void setElementId(String eid) {
        elementId = eid;
    }

    /**
     * Null ids and ids of one character or fewer give null. Otherwise, when the prefix check
     * passes, the first character is dropped and the rest is searched as a shape label from the
     * root.
     */
    final BaseElement findElementById(String eid) {
        ShapeElement element = null;
        if (eid != null) {
            try {
                int length = eid.length();

                if (length > 1) {
                    try {
                        if (eid.startsWith("")) {
                            element = findByLabel(null, eid.substring(1));
                        }
                    } catch (Resources.NotFoundException e) {
                        throw e;
                    }
                }
            }
            catch (Resources.NotFoundException e) {
                throw e;
            }
        }

        return element;
    }

    @Override
    public SvgNode getParent() {
        return null;
    }

    /**
     * Never returns null: an unset title reads as an empty string.
     */
    public final String getTitle() {
        try {
            return title != null ? title : "";
        }
        catch (Resources.NotFoundException e) {
            throw e;
        }
    }

    public final void setTitle(String title) {
        this.title = title;
    }

    public final SvgRoot getRoot() {
        return root;
    }

    // Name SvgRoot calls getRoot by.
    public final SvgRoot getRootElement() {
        return getRoot();
    }

    public final void setStyleClass(String styles) {
        styleClass = styles;
    }

    public final String getStyleClass() {
        return styleClass;
    }

    /**
     * Like getTitle, an unset id reads as an empty string rather than null.
     */
    public final String getElementId() {
        try {
            return elementId != null ? elementId : "";
        }
        catch (Resources.NotFoundException e) {
            throw e;
        }
    }
}
