/*
 * Prints one word and one line into a PDF file, then reads the file with PDFBox to check where
 * they landed, in points. Positions given in millimetres are offset by the margins set with
 * iMarge. The PDF y axis counts up from the bottom of the page, so vertical places are measured
 * from the media box height.
 */
package fr.pcsoft.wdjava.api;

import static org.junit.Assert.assertEquals;

import fr.pcsoft.wdjava.print.PrintUnits;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import org.apache.pdfbox.Loader;
import org.apache.pdfbox.contentstream.operator.Operator;
import org.apache.pdfbox.cos.COSNumber;
import org.apache.pdfbox.pdfparser.PDFStreamParser;
import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.text.PDFTextStripper;
import org.apache.pdfbox.text.TextPosition;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class WDAPIPrintTest {

    @Test
    public void textAndLineAreWrittenAtTheirPlaces() throws Exception {
        File pdf = new File(Files.createTempDirectory("print").toFile(), "facture.pdf");
        WDAPIPrint.iDestination(10006, pdf.getPath());
        WDAPIPrint.iMarge(5, 5, 10, 10);
        WDAPIPrint.iCreePolice(1, 10, 8, "courier new");
        // The font and x-position codes are joined in front of the text, so the word is printed in
        // font 1 starting 20 mm from the margin.
        WDAPIPrint.iImprimeMot(WDAPIPrint.iPolice(1).opPlus(WDAPIPrint.iPosX(20)).opPlus("Facture 42").getString());
        WDAPIPrint.iLigne(0, 10, 100, 10);
        WDAPIPrint.iFinImprime();
        assertEquals(pdf.getPath(), WDAPIPrint.iDernierFichier().getString());

        try (PDDocument doc = Loader.loadPDF(pdf)) {
            List<TextPosition> glyphs = new ArrayList<>();
            // The override records each glyph's position while the text is extracted.
            PDFTextStripper stripper = new PDFTextStripper() {
                @Override
                protected void processTextPosition(TextPosition text) {
                    glyphs.add(text);
                    super.processTextPosition(text);
                }
            };
            assertEquals("Facture 42", stripper.getText(doc).trim());
            // The text starts 20 mm right of the 5 mm margin.
            assertEquals(PrintUnits.toPoints(25), glyphs.get(0).getXDirAdj(), 0.5);

            float height = doc.getPage(0).getMediaBox().getHeight();
            List<Float> line = lineTo(doc);
            assertEquals(PrintUnits.toPoints(5), line.get(0), 0.5);
            // y is 10 mm plus the 5 mm top offset, so 15 mm from the top, converted to a distance
            // from the bottom edge.
            assertEquals(height - PrintUnits.toPoints(15), line.get(1), 0.5);
            assertEquals(PrintUnits.toPoints(105), line.get(2), 0.5);
        }
    }

    /** x1, y1, x2 of the first "m ... l" of the page. */
    private static List<Float> lineTo(PDDocument doc) throws IOException {
        List<Object> tokens = new PDFStreamParser(doc.getPage(0)).parse();
        List<Float> result = new ArrayList<>();
        for (int i = 0; i < tokens.size(); i++) {
            // In the content stream an operator's operands come before it: x and y precede m, and
            // the token after m is the first operand of the following l.
            if (tokens.get(i) instanceof Operator && ((Operator) tokens.get(i)).getName().equals("m")) {
                result.add(((COSNumber) tokens.get(i - 2)).floatValue());
                result.add(((COSNumber) tokens.get(i - 1)).floatValue());
                result.add(((COSNumber) tokens.get(i + 1)).floatValue());
                return result;
            }
        }
        throw new AssertionError("no line in the page");
    }
}
