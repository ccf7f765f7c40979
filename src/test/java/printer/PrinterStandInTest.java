package printer;

import static org.junit.Assert.assertEquals;

import android.bluetooth.BluetoothAdapter;

import com.obvovan.ptouch.sdk.Printer;
import com.obvovan.ptouch.sdk.PrinterInfo;
import com.obvovan.ptouch.sdk.PrinterStatus;

import fr.pcsoft.wdjava.api.WDAPIPrint;

import java.io.File;
import java.nio.file.Files;

import org.apache.pdfbox.Loader;
import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.text.PDFTextStripper;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = StandInPrinter.Device.class)
public class PrinterStandInTest {
    private static final String MAC = "00:11:22:33:44:55";

    @Test
    public void aPageReachesThePairedPrinter() throws Exception {
        StandInPrinter device = StandInPrinter.pair("PJ-763MFi", MAC);
        String pdf = twoPages();

        Printer printer = printer();
        assertEquals(2, printer.getPDFFilePages(pdf));
        printer.startCommunication();
        // The second argument picks the page: page 2 of two must arrive as one page reading "page
        // deux".
        PrinterStatus status = printer.printPdfFile(pdf, 2);
        printer.endCommunication();

        assertEquals(PrinterInfo.ErrorCode.ERROR_NONE, status.errorCode);
        try (PDDocument sent = Loader.loadPDF(device.received())) {
            assertEquals(1, sent.getNumberOfPages());
            assertEquals("page deux", new PDFTextStripper().getText(sent).trim());
        }
    }

    @Test
    public void withNoPairedPrinterTheStatusIsAnError() throws Exception {
        String pdf = twoPages();
        Printer printer = printer();
        printer.startCommunication();
        PrinterStatus status = printer.printPdfFile(pdf, 1);
        printer.endCommunication();
        // With no pair call, the shadow hands back a closed socket that fails to connect, which
        // the SDK reports as this error code.
        assertEquals(PrinterInfo.ErrorCode.ERROR_BROTHER_PRINTER_NOT_FOUND, status.errorCode);
    }

    private static Printer printer() {
        Printer printer = new Printer();
        printer.setBluetooth(BluetoothAdapter.getDefaultAdapter());
        PrinterInfo info = printer.getPrinterInfo();
        info.macAddress = MAC;
        printer.setPrinterInfo(info);
        return printer;
    }

    private static String twoPages() throws Exception {
        File pdf = new File(Files.createTempDirectory("print").toFile(), "deux.pdf");
        WDAPIPrint.iDestination(10006, pdf.getPath());
        WDAPIPrint.iImprimeMot("page un");
        // The page break between the two words gives the two pages the first test counts and
        // chooses from.
        WDAPIPrint.iSautePage();
        WDAPIPrint.iImprimeMot("page deux");
        WDAPIPrint.iFinImprime();
        return pdf.getPath();
    }
}
