/*
 * Checks the Invoice Fields tab and the pay-day export. The fields and hourly rate are saved to
 * user preferences under LogGUI's node and are reloaded by a new LogGUI. BiweeklyExport turns the
 * saved hours CSV into a spreadsheet invoice, empties the CSV and stores the next invoice number.
 * Ui.start clears those preferences, so each test begins with default values.
 */
import static org.junit.Assert.*;

import Objects.LogGUI;

import java.awt.event.WindowEvent;
import java.io.File;
import java.nio.file.Files;
import java.util.Calendar;
import java.util.List;
import java.util.concurrent.FutureTask;
import java.util.prefs.Preferences;

import javax.swing.JDialog;
import javax.swing.JTabbedPane;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import jxl.NumberCell;
import jxl.Sheet;
import jxl.Workbook;

import org.junit.Before;
import org.junit.Test;

import renraVik.BiweeklyExport;

public class InvoiceTest
{
	/**
	 * Tied to the current window; call rate() again once a new LogGUI replaces it.
	 */
	JTextField rate;

	@Before
	public void start() throws Exception
	{
		Ui.start();
		rate = rate();
	}

	static JTextField rate()
	{
		JTabbedPane tabs = Ui.find(Ui.frame(), JTabbedPane.class, null);
		// Index 2 is the Invoice Fields tab.
		List<?> fields = Ui.all((java.awt.Container) tabs.getComponentAt(2), JTextField.class);
		return (JTextField) fields.get(fields.size() - 1); //the last field, beside "Hourly rate: "
	}

	@Test
	public void savedFieldsAndRateComeBackOnTheNextStart() throws Exception
	{
		assertEquals("10.00", rate.getText());
		LogGUI.textName.setText("Dana Ortiz");
		LogGUI.textBillCity.setText("Leeds");
		LogGUI.textDirect.setText("out");
		rate.setText("40.00");
		rate.postActionEvent(); //Enter in the field saves them all
		// Blanking the fields shows that the values seen after restarting come from what was
		// saved.
		LogGUI.textName.setText("");
		LogGUI.textBillCity.setText("");
		LogGUI.textDirect.setText("");
		Ui.frame().dispose();
		new LogGUI();
		assertEquals("Dana Ortiz", LogGUI.textName.getText());
		assertEquals("Leeds", LogGUI.textBillCity.getText());
		assertEquals("out", LogGUI.textDirect.getText());
		assertEquals("40.00", rate().getText());
	}

	@Test
	public void clearEmptiesTheDirectoryAndInvoiceFields() throws Exception
	{
		Ui.click("Clear");
		Ui.idle();
		for(JTextField f : new JTextField[] { LogGUI.textDirect, LogGUI.textNum, LogGUI.textID, LogGUI.textName,
				LogGUI.textAddress1, LogGUI.textAddress2, LogGUI.textPhone, LogGUI.textEmail, LogGUI.textBilled,
				LogGUI.textBillStreet, LogGUI.textBillCity })
			assertEquals("", f.getText());
	}

	@Test
	public void payDayExportBillsTheSavedHoursWithTheSavedFields() throws Exception
	{
		LogGUI.textName.setText("Dana Ortiz");
		LogGUI.textBilled.setText("Acme Ltd");
		LogGUI.textDirect.setText("out/invoices");
		rate.setText("40.00");
		Ui.click("Save Invoice Fields");
		Ui.twoRows();
		Ui.click("Calculate Hours");
		Ui.click("Commit Hours");
		Ui.answer("OK", null);

		Calendar c = Calendar.getInstance();
		// The file goes into the saved directory and is named with today's unpadded month, day and
		// year. Deleting an old one stops the first export from asking to overwrite.
		File xls = new File("out/invoices/" + (c.get(Calendar.MONTH) + 1) + "_" + c.get(Calendar.DAY_OF_MONTH) + "_" + c.get(Calendar.YEAR) + "Invoice.xls");
		xls.delete();
		assertTrue(new BiweeklyExport().exportHours());
		// Cells are (column, row). The name is at row 4 and the billed party at row 12, and item
		// rows start at row 17.
		Sheet s = Workbook.getWorkbook(xls).getSheet(0);
		assertEquals("Acme Ltd", s.getName());
		assertEquals("Dana Ortiz", s.getCell(0, 4).getContents());
		assertEquals("Acme Ltd", s.getCell(0, 12).getContents());
		assertEquals("Site", s.getCell(1, 17).getContents());
		assertEquals(40.0, ((NumberCell) s.getCell(4, 17)).getValue(), 0);
		assertEquals(8.0, ((NumberCell) s.getCell(5, 17)).getValue(), 0);
		// 8 hours at 40.00 is 320 and 2.5 hours is 100, so 420 is due.
		assertEquals(320.0, ((NumberCell) s.getCell(6, 17)).getValue(), 0);
		assertEquals("App", s.getCell(1, 18).getContents());
		assertEquals("2.50", s.getCell(5, 18).getContents()); //the hours the amount is computed from
		assertEquals(100.0, ((NumberCell) s.getCell(6, 18)).getValue(), 0);
		assertEquals("Amount Due: ", s.getCell(5, 19).getContents());
		assertEquals(420.0, ((NumberCell) s.getCell(6, 19)).getValue(), 0);
		assertEquals("", Ui.csv());
		assertEquals("02", Preferences.userRoot().node(LogGUI.class.getName()).get("textNum", null));
		assertEquals("02", LogGUI.textNum.getText()); //the open window shows it too

		byte[] invoice = Files.readAllBytes(xls.toPath());
		for(boolean closed : new boolean[] { false, true }) //"No", then the dialog closed with no answer
		{
			// The export waits on its overwrite question, so it runs on its own thread while this
			// one answers it.
			FutureTask<Boolean> again = new FutureTask<>(() -> new BiweeklyExport().exportHours());
			new Thread(again).start();
			JDialog d = Ui.dialog();
			if(closed) SwingUtilities.invokeAndWait(() -> d.dispatchEvent(new WindowEvent(d, WindowEvent.WINDOW_CLOSING)));
			else assertTrue(Ui.answer("No", null).contains("Overwrite?"));
			// Declining or closing the question returns false and leaves the invoice byte for byte
			// unchanged.
			assertFalse(again.get());
			assertArrayEquals(invoice, Files.readAllBytes(xls.toPath()));
		}
	}
}
