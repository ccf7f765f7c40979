/*
 * Turns an SVG stream into an SvgDocument tree with an XML pull parser held in a field between
 * parseDocument and applyAttributes. Each svg, path or polyline start tag becomes an element
 * attached under the current parent, which is pushed on a stack and restored at the matching end
 * tag; any other tag is skipped with everything inside it. Attribute text is parsed here into
 * rectangles, lengths, numbers or Android paths before reaching the element. Any failure clears
 * the partly built document.
 */
package fr.pcsoft.wdjava.ui.svg;

import android.graphics.Path;
import android.graphics.RectF;
import android.util.Xml;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Reads an SVG source into a document: the root, its paths and its polylines. Elements of other
 * kinds are skipped with what they hold.
 */
final class SvgParser {
    /**
     * A decimal number with optional sign, fraction and exponent; a sign starts a new number, so
     * "1-2" reads as 1 and -2, and "1.5.5" as 1.5 and .5.
     */
    private static final Pattern NUMBER = Pattern.compile("[-+]?(?:\\d+\\.?\\d*|\\.\\d+)(?:[eE][-+]?\\d+)?");
    /**
     * A single letter is a command; at a digit the letter branch fails, so an exponent's "e" stays
     * inside its number.
     */
    private static final Pattern PATH_TOKEN = Pattern.compile("[A-Za-z]|" + NUMBER.pattern());

    /**
     * Set by parseDocument and read by applyAttributes, so an instance parses one stream at a
     * time.
     */
    private XmlPullParser parser = null;

    SvgDocument parseDocument(InputStream stream, int options) throws SvgException {
        final SvgDocument document = new SvgDocument();
        boolean done = false;
        // Malformed XML, read errors and unparsable length or pathLength numbers all come out as
        // an SvgException with the cause's message.
        try {
            parser = Xml.newPullParser();
            parser.setInput(stream, null);
            final List<SvgNode> parents = new ArrayList<>();
            SvgNode parent = document;
            // Depth inside an unknown element; while above zero every start tag is skipped too, so
            // the whole subtree is dropped.
            int skipped = 0;
            for (int event = parser.getEventType(); event != XmlPullParser.END_DOCUMENT; event = parser.next()) {
                if (event == XmlPullParser.START_TAG) {
                    final ShapeElement shape = skipped == 0 ? createElement(parser.getName()) : null;
                    if (shape == null) {
                        skipped++;
                        continue;
                    }
                    document.attachChild(parent, shape);
                    applyAttributes(shape);
                    parents.add(parent);
                    parent = shape;
                } else if (event == XmlPullParser.END_TAG) {
                    // An end tag inside a skipped subtree only undoes a skip and never pops, which
                    // keeps the stack matched to attached elements.
                    if (skipped > 0) {
                        skipped--;
                    } else {
                        parent = parents.remove(parents.size() - 1);
                    }
                }
            }
            done = true;
            return document;
        } catch (XmlPullParserException | IOException | NumberFormatException e) {
            throw new SvgException(e.getMessage());
        } finally {
            // done stays false for any exception, an SvgException from an element or parsePath
            // included, so the half-built tree is cleared before it leaves.
            if (!done) {
                document.clear();
            }
        }
    }

    void reset() {
        parser = null;
    }

    private static ShapeElement createElement(String name) {
        switch (name) {
            case "svg":
                return new SvgRoot();
            case "path":
                return new SvgPath();
            case "polyline":
                return new SvgPolylineImpl();
            default:
                return null;
        }
    }

    private void applyAttributes(ShapeElement shape) throws SvgException {
        for (int i = 0; i < parser.getAttributeCount(); i++) {
            final String name = parser.getAttributeName(i);
            final String value = parser.getAttributeValue(i);
            if (name.equals("id")) {
                shape.setLabel(value);
                continue;
            }
            final SvgAttribute attribute;
            try {
                // valueOf matches the enum names exactly, case included; they are spelt as in SVG.
                attribute = SvgAttribute.valueOf(name);
            } catch (IllegalArgumentException e) {
                // An attribute no element of the model takes.
                continue;
            }
            switch (attribute) {
                case viewBox:
                    final float[] box = parseNumbers(value);
                    if (box.length != 4) {
                        throw new SvgException(value);
                    }
                    // x, y, width, height become left, top, right, bottom: "10 20 100 50" gives
                    // (10, 20, 110, 70).
                    shape.applyRect(attribute, new RectF(box[0], box[1], box[0] + box[2], box[1] + box[3]));
                    break;
                case version:
                    shape.applyString(attribute, value);
                    break;
                case width:
                case height:
                    shape.applyValue(attribute, parseLength(value));
                    break;
                case d:
                    shape.applyPath(attribute, parsePath(value));
                    break;
                case pathLength:
                    shape.applyFloat(attribute, Float.parseFloat(value.trim()));
                    break;
                case points:
                    // Each coordinate is handed over alone, in source order: "0,0 10,5" makes four
                    // calls with 0, 0, 10 and 5.
                    for (float f : parseNumbers(value)) {
                        shape.applyFloat(attribute, f);
                    }
                    break;
            }
        }
    }

    /**
     * Collects every number whatever separates them; a string with none gives an empty array.
     */
    private static float[] parseNumbers(String s) {
        final List<Float> list = new ArrayList<>();
        final Matcher m = NUMBER.matcher(s);
        while (m.find()) {
            list.add(Float.parseFloat(m.group()));
        }
        final float[] numbers = new float[list.size()];
        for (int i = 0; i < numbers.length; i++) {
            numbers[i] = list.get(i);
        }
        return numbers;
    }

    private static SvgValue parseLength(String s) {
        s = s.trim();
        SvgLengthUnit unit = SvgLengthUnit.px;
        // Units are tried in declaration order and the first matching suffix wins: "12.5mm" gives
        // 12.5 mm, and a bare number stays px.
        for (SvgLengthUnit u : SvgLengthUnit.values()) {
            if (s.endsWith(u.suffix)) {
                unit = u;
                s = s.substring(0, s.length() - u.suffix.length()).trim();
                break;
            }
        }
        return new SvgValue(Float.parseFloat(s), unit);
    }

    /**
     * Path data (the "d" attribute) as an Android path.
     */
    private static Path parsePath(String data) throws SvgException {
        final List<Object> tokens = new ArrayList<>();
        final Matcher m = PATH_TOKEN.matcher(data);
        while (m.find()) {
            final String t = m.group();
            tokens.add(Character.isLetter(t.charAt(0)) && t.length() == 1 ? (Object) t.charAt(0) : (Object) Float.parseFloat(t));
        }
        final Path path = new Path();
        final int[] pos = {0};
        char cmd = 0;
        char previous = 0;
        // x, y is the current point; startX, startY the last move target, which close returns to;
        // ctrlX, ctrlY the last control point, reflected by smooth curves.
        float x = 0, y = 0, startX = 0, startY = 0, ctrlX = 0, ctrlY = 0;
        while (pos[0] < tokens.size()) {
            // A letter sets the command and is consumed; a bare number repeats the current
            // command, which is an error before any command or after a close.
            if (tokens.get(pos[0]) instanceof Character) {
                cmd = (Character) tokens.get(pos[0]++);
            } else if (cmd == 0 || cmd == SvgPath.CMD_CLOSE || cmd == SvgPath.CMD_CLOSE_REL) {
                throw new SvgException(data);
            }
            final boolean rel = Character.isLowerCase(cmd);
            // A lower-case command is relative to the point reached so far: from (10, 10), "l 5 0"
            // ends at (15, 10).
            final float ox = rel ? x : 0, oy = rel ? y : 0;
            final char upper = Character.toUpperCase(cmd);
            switch (upper) {
                case SvgPath.CMD_MOVE_TO:
                    x = ox + next(tokens, pos, data);
                    y = oy + next(tokens, pos, data);
                    path.moveTo(x, y);
                    startX = x;
                    startY = y;
                    // Further pairs after a move are lines.
                    cmd = rel ? SvgPath.CMD_LINE_TO_REL : SvgPath.CMD_LINE_TO;
                    break;
                case SvgPath.CMD_LINE_TO:
                    x = ox + next(tokens, pos, data);
                    y = oy + next(tokens, pos, data);
                    path.lineTo(x, y);
                    break;
                case SvgPath.CMD_HORIZONTAL_LINE_TO:
                    x = ox + next(tokens, pos, data);
                    path.lineTo(x, y);
                    break;
                case SvgPath.CMD_VERTICAL_LINE_TO:
                    y = oy + next(tokens, pos, data);
                    path.lineTo(x, y);
                    break;
                case SvgPath.CMD_CUBIC_TO:
                case SvgPath.CMD_SMOOTH_CUBIC_TO: {
                    // For a smooth cubic the first control reflects the previous second control
                    // through the current point: at (10, 10) with (6, 8) it is (14, 12); with no
                    // cubic before, it is the current point.
                    final float x1, y1;
                    if (upper == SvgPath.CMD_CUBIC_TO) {
                        x1 = ox + next(tokens, pos, data);
                        y1 = oy + next(tokens, pos, data);
                    } else if (previous == SvgPath.CMD_CUBIC_TO || previous == SvgPath.CMD_SMOOTH_CUBIC_TO) {
                        x1 = 2 * x - ctrlX;
                        y1 = 2 * y - ctrlY;
                    } else {
                        x1 = x;
                        y1 = y;
                    }
                    ctrlX = ox + next(tokens, pos, data);
                    ctrlY = oy + next(tokens, pos, data);
                    x = ox + next(tokens, pos, data);
                    y = oy + next(tokens, pos, data);
                    path.cubicTo(x1, y1, ctrlX, ctrlY, x, y);
                    break;
                }
                case SvgPath.CMD_QUAD_TO:
                case SvgPath.CMD_SMOOTH_QUAD_TO:
                    // Quadratics reflect their single control point the same way; previous holds
                    // upper-case letters, so relative and absolute forms both count.
                    if (upper == SvgPath.CMD_QUAD_TO) {
                        ctrlX = ox + next(tokens, pos, data);
                        ctrlY = oy + next(tokens, pos, data);
                    } else if (previous == SvgPath.CMD_QUAD_TO || previous == SvgPath.CMD_SMOOTH_QUAD_TO) {
                        ctrlX = 2 * x - ctrlX;
                        ctrlY = 2 * y - ctrlY;
                    } else {
                        ctrlX = x;
                        ctrlY = y;
                    }
                    x = ox + next(tokens, pos, data);
                    y = oy + next(tokens, pos, data);
                    path.quadTo(ctrlX, ctrlY, x, y);
                    break;
                case SvgPath.CMD_ARC_TO: {
                    // Radii, rotation and both flags are never offset, even for a relative arc;
                    // only the end point is.
                    final float rx = next(tokens, pos, data);
                    final float ry = next(tokens, pos, data);
                    final float rotation = next(tokens, pos, data);
                    final boolean large = next(tokens, pos, data) != 0;
                    final boolean sweep = next(tokens, pos, data) != 0;
                    final float x0 = x, y0 = y;
                    x = ox + next(tokens, pos, data);
                    y = oy + next(tokens, pos, data);
                    arcTo(path, x0, y0, rx, ry, rotation, large, sweep, x, y);
                    break;
                }
                // Closing returns the current point to the subpath start, where the next relative
                // command begins.
                case SvgPath.CMD_CLOSE:
                    path.close();
                    x = startX;
                    y = startY;
                    break;
                default:
                    throw new SvgException(data);
            }
            previous = upper;
        }
        return path;
    }

    private static float next(List<Object> tokens, int[] pos, String data) throws SvgException {
        // Running out of tokens, or meeting a command where a number is due, rejects the whole
        // path data.
        if (pos[0] >= tokens.size() || !(tokens.get(pos[0]) instanceof Float)) {
            throw new SvgException(data);
        }
        return (Float) tokens.get(pos[0]++);
    }

    /**
     * An elliptical arc from (x0, y0) to (x, y), as cubic curves of at most a quarter turn each
     * (SVG's endpoint form turned into a centre and two angles).
     */
    private static void arcTo(Path path, float x0, float y0, float rx, float ry, float rotation, boolean large, boolean sweep, float x, float y) {
        if (x0 == x && y0 == y) {
            return;
        }
        // A zero radius makes the arc a straight line.
        if (rx == 0 || ry == 0) {
            path.lineTo(x, y);
            return;
        }
        double a = Math.abs(rx), b = Math.abs(ry);
        final double phi = Math.toRadians(rotation), cos = Math.cos(phi), sin = Math.sin(phi);
        final double dx = (x0 - x) / 2.0, dy = (y0 - y) / 2.0;
        // Half the chord, rotated by minus the ellipse rotation, so the rest works in the
        // ellipse's own axes.
        final double x1 = cos * dx + sin * dy, y1 = -sin * dx + cos * dy;
        final double lambda = (x1 * x1) / (a * a) + (y1 * y1) / (b * b);
        // Above 1 the radii cannot reach both points, so both are scaled until they just fit:
        // radius 1 from (0, 0) to (4, 0) gives lambda 4 and radius 2.
        if (lambda > 1) {
            a *= Math.sqrt(lambda);
            b *= Math.sqrt(lambda);
        }
        final double num = a * a * b * b - a * a * y1 * y1 - b * b * x1 * x1;
        final double den = a * a * y1 * y1 + b * b * x1 * x1;
        // The sign picks one of the two possible centres; Math.max stops rounding from putting a
        // negative under the root, as after scaling, when num is 0.
        final double coef = (large == sweep ? -1 : 1) * Math.sqrt(Math.max(0, num / den));
        final double cx1 = coef * a * y1 / b, cy1 = -coef * b * x1 / a;
        final double cx = cos * cx1 - sin * cy1 + (x0 + x) / 2.0, cy = sin * cx1 + cos * cy1 + (y0 + y) / 2.0;
        final double start = angle(1, 0, (x1 - cx1) / a, (y1 - cy1) / b);
        double extent = angle((x1 - cx1) / a, (y1 - cy1) / b, (-x1 - cx1) / a, (-y1 - cy1) / b);
        // The extent is made negative when sweep is off and positive when it is on, by a full
        // turn.
        if (!sweep && extent > 0) {
            extent -= 2 * Math.PI;
        } else if (sweep && extent < 0) {
            extent += 2 * Math.PI;
        }
        // One cubic per quarter turn at most: a half turn gives 2 segments.
        final int segments = (int) Math.ceil(Math.abs(extent) / (Math.PI / 2));
        // t is the control arm length for a unit-circle arc of this step, about 0.552 for a
        // quarter turn.
        final double step = extent / segments, t = 4.0 / 3.0 * Math.tan(step / 4);
        double theta = start;
        for (int i = 0; i < segments; i++) {
            final double c1 = Math.cos(theta), s1 = Math.sin(theta);
            final double c2 = Math.cos(theta + step), s2 = Math.sin(theta + step);
            final double[] p = {c1 - t * s1, s1 + t * c1, c2 + t * s2, s2 - t * c2, c2, s2};
            final float[] q = new float[6];
            for (int k = 0; k < 6; k += 2) {
                q[k] = (float) (cx + a * p[k] * cos - b * p[k + 1] * sin);
                q[k + 1] = (float) (cy + a * p[k] * sin + b * p[k + 1] * cos);
            }
            path.cubicTo(q[0], q[1], q[2], q[3], q[4], q[5]);
            theta += step;
        }
    }

    /**
     * Signed angle from u to v in (-pi, pi], from atan2 of their cross and dot products.
     */
    private static double angle(double ux, double uy, double vx, double vy) {
        return Math.atan2(ux * vy - uy * vx, ux * vx + uy * vy);
    }
}
