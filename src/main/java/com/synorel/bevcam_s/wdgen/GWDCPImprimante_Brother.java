/*
 * Prints a PDF page by page on a Bluetooth printer through the ptouch SDK's Printer class. The
 * file path, MAC address, model name and orientation come from CLimpression WL procedures, and
 * progress and errors go back through its notification and printError procedures. print_natif
 * fills a PrinterInfo, counts the pages, opens communication once and prints pages 1 to the count,
 * stopping at the first page whose status is not ERROR_NONE. The fWD_ procedures wrap their bodies
 * in initExecProcGlobale and finExecProcGlobale. fWD_print_natif_WL is the one that runs
 * print_natif this way.
 */
package com.synorel.bevcam_s.wdgen;

import android.bluetooth.BluetoothAdapter;
import android.os.Build;

import com.obvovan.ptouch.sdk.Printer;
import com.obvovan.ptouch.sdk.PrinterInfo;
import com.obvovan.ptouch.sdk.PrinterStatus;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.application.WDCollProcAndroid;
import fr.pcsoft.wdjava.core.application.WDParametre;

class GWDCPImprimante_Brother extends WDCollProcAndroid
{
	public static void print_natif()
	{
		Printer myPrinter = new Printer();
		PrinterInfo myPrinterInfo = new PrinterInfo();
		// A status object exists from the start, so the checks after the loop always have one to
		// read, even when no page is printed or every print call throws.
		PrinterStatus printResult = new PrinterStatus();

		Integer nbrePage = 1;

		// recupération du Path du fichier à imprimer
		String _filePath = appelProcedureWL_String("CLimpression.getFilePath");
		// recup adapter
		BluetoothAdapter mBluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
		if (mBluetoothAdapter == null)
		{
			appelProcedureWL("CLimpression.printError", "Bluetooth  inactif");
		}

		myPrinter.setBluetooth(mBluetoothAdapter);
		// The printer's current settings are fetched and changed field by field, then pushed back
		// with setPrinterInfo further down. Without that call none of these changes take effect.
		myPrinterInfo = myPrinter.getPrinterInfo();
		myPrinterInfo.port = PrinterInfo.Port.BLUETOOTH;
		myPrinterInfo.paperSize = PrinterInfo.PaperSize.A4;
		myPrinterInfo.printMode = PrinterInfo.PrintMode.ORIGINAL;
		myPrinterInfo.pjFeedMode = PrinterInfo.PjFeedMode.PJ_FEED_MODE_ENDOFPAGERETRACT;
		myPrinterInfo.rollPrinterCase = PrinterInfo.PjRollCase.PJ_ROLLCASE_ON;

		// The same MAC address is passed to getTypePrinter, so the model chosen below belongs to
		// that device.
		String _macAddr = appelProcedureWL_String("CLimpression.getMacDefaultPrinter");
		myPrinterInfo.macAddress = _macAddr;

		String typePrinter = appelProcedureWL_String("CLimpression.getTypePrinter",_macAddr);
		// A model name that matches none of these branches leaves printerModel as getPrinterInfo
		// returned it.
		if (typePrinter.equals("PJ_763"))
		{
			myPrinterInfo.printerModel = PrinterInfo.Model.PJ_763;
		} else if (typePrinter.equals("PJ_663"))
		{
			myPrinterInfo.printerModel = PrinterInfo.Model.PJ_663;
		} else if (typePrinter.equals("PJ_763"))
		{
			myPrinterInfo.printerModel = PrinterInfo.Model.PJ_763;
		} else if (typePrinter.equals("PJ_762"))
		{
			myPrinterInfo.printerModel = PrinterInfo.Model.PJ_762;
		}

		// récupérer l'orientation d'impression
		int monOrientation =  appelProcedureWL_int("CLimpression.getOrientation");
						
		// Only 0 gives portrait; any other value, such as 1 or -1, gives landscape.
		if (monOrientation == 0) {
			myPrinterInfo.orientation = PrinterInfo.Orientation.PORTRAIT;
		}
		else {
			myPrinterInfo.orientation = PrinterInfo.Orientation.LANDSCAPE;
		}
		
		myPrinterInfo.numberOfCopies = 1;
		 
		try
		{
			// Attribute printer-info to model objects.
			myPrinter.setPrinterInfo(myPrinterInfo);
		} catch (Exception e)
		{
			appelProcedureWL("CLimpression.printError", "erreur setPrinterInfo ");
		}

		// Récupération du nombre de page du fichier à imprimer
		if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP)
		{
			// Below API level 21 (LOLLIPOP), the page count comes from getPDFPages; from 21 up it
			// comes from getPDFFilePages. The loop below makes the same test, so counting and
			// printing use the matching pair of calls.
			nbrePage = myPrinter.getPDFPages(_filePath);
		} else
		{
			nbrePage = myPrinter.getPDFFilePages(_filePath);
		}
		appelProcedureWL("CLimpression.notification", nbrePage+" page(s)");

		// Communication is opened once, before the loop, so all pages are sent in one session.
		myPrinter.startCommunication();
		// Pages are numbered from 1: with nbrePage 3, i takes 1, 2 and 3.
		for (int i = 1; i <= nbrePage; i++)
		{
			if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP)
			{
				appelProcedureWL("CLimpression.notification", " impression page N° " + i);
				try
				{
					// If printPDF throws, printResult keeps the status of the previous page, or
					// the initial one, and the check below tests that status.
					printResult  = myPrinter.printPDF(_filePath, i);
				} catch (Exception e)
				{
					appelProcedureWL("CLimpression.printError", "erreur print PDF : "+_filePath+" page "+i);
				}
			} else
			{

				appelProcedureWL("CLimpression.notification", " impression page  N°" + i);
				try
				{
					printResult  = myPrinter.printPdfFile(_filePath, i);
				} catch (Exception e)
				{
					appelProcedureWL("CLimpression.printError", "erreur print PDFfile : "+_filePath+" page "+i);
				}
			}

			// At the first page whose status is not ERROR_NONE, the code is reported,
			// communication is ended and the loop stops. The endCommunication after the loop still
			// runs.
			if (!(printResult.errorCode == PrinterInfo.ErrorCode.ERROR_NONE))
			{
				appelProcedureWL("CLimpression.printError",printResult.errorCode);
				try
				{
					myPrinter.endCommunication();
				} catch (Exception e)
				{
					appelProcedureWL("CLimpression.printError","erreur end Communication après détection erreur");
				}
				break;
			}
		}
		try
		{
			myPrinter.endCommunication();
		} catch (Exception e)
		{
			appelProcedureWL("CLimpression.printError","erreur end Communication");
		}

		// The final message depends only on the status left by the last page attempted.
		if (printResult.errorCode == PrinterInfo.ErrorCode.ERROR_NONE)
		{
			appelProcedureWL("CLimpression.notification", "Impression terminée", 2);
		} else
		{
			appelProcedureWL("CLimpression.printError",printResult.errorCode);
		}
	}

	/**
	 * The three procedures that follow each only pass their message through traiterParametre
	 * (position 1, type code 16) inside the init/fin bracket. The converted value is not used
	 * afterwards.
	 */
	public static void fWD_closeViewInProgress(WDObjet vWD_monMsg)
	{
		initExecProcGlobale("CloseViewInProgress");
		try
		{
			vWD_monMsg = WDParametre.traiterParametre(vWD_monMsg, 1, false, 16);
		}
		finally
		{
			finExecProcGlobale();
		}
	}
	public static void fWD_openViewInProgress(WDObjet vWD_msg)
	{
		initExecProcGlobale("openViewInProgress");
		try
		{
			vWD_msg = WDParametre.traiterParametre(vWD_msg, 1, false, 16);
		}
		finally
		{
			finExecProcGlobale();
		}
	}
	public static void fWD_inProgressAddMessage(WDObjet vWD_monMsg)
	{
		initExecProcGlobale("inProgressAddMessage");
		try
		{
			vWD_monMsg = WDParametre.traiterParametre(vWD_monMsg, 1, false, 16);
		}
		finally
		{
			finExecProcGlobale();
		}
	}
	/**
	 * Only opens and closes the global-procedure bracket; it has no body.
	 */
	public static void fWD_viewInProgressThread()
	{
		initExecProcGlobale("viewInProgressThread");
		finExecProcGlobale();
	}

	/**
	 * The finally block makes finExecProcGlobale run even when print_natif throws.
	 */
	public static void fWD_print_natif_WL() {
		initExecProcGlobale("print_natif_WL");
		try
		{

			print_natif();

		}
		finally
		{
			finExecProcGlobale();
		}
	}

}
