/*
 * Drives the Hours Entry tab through the Ui helper, clicking buttons and answering their dialogs,
 * and checks hour calculation, appending on commit, editing a saved date, and the Add Today's
 * Hours reset. Each test starts from an empty temp.csv. Tests seed that file with saved() and read
 * it back with Ui.csv().
 */
import static org.junit.Assert.*;

import Objects.GUIPanels.HoursPanel;

import java.nio.file.Files;

import javax.swing.JComboBox;

import org.junit.Before;
import org.junit.Test;

public class HoursEntryTest
{
	/**
	 * Read from the panel so expected lines carry the exact date string the panel stamps on new
	 * rows.
	 */
	static final String TODAY = HoursPanel.date;

	@Before
	public void start() throws Exception
	{
		Ui.start();
		Ui.twoRows();
	}

	@Test
	public void calculateSetsEachRowsHoursAndTheTotal() throws Exception
	{
		Ui.click("Calculate Hours");
		// click only queues the press on the event thread; idle waits for it so the fields are
		// read after the calculation.
		Ui.idle();
		// 9:00 AM to 5:00 PM gives 8 and the evening row 2.5, so the total is 10.5.
		assertEquals("8", HoursPanel.textHours.getText());
		assertEquals("2.5", HoursPanel.textHours2.getText()); //6:00 PM-8:30 PM
		assertEquals("", HoursPanel.textHours3.getText());
		assertEquals("10.5", HoursPanel.totalHours.getText());

		HoursPanel.textStop2.setText("8.30pm");
		Ui.click("Calculate Hours");
		// A dot instead of a colon in a stop time makes Calculate show a format error.
		assertTrue(Ui.answer("OK", null).startsWith("Time entered is not formatted correctly"));
	}

	@Test
	public void commitAppendsTheFilledRowsAndClearsThem() throws Exception
	{
		Ui.click("Calculate Hours");
		Ui.click("Commit Hours");
		assertEquals("Hours saved!", Ui.answer("OK", null));
		assertEquals(TODAY + ",Site,9:00 AM,5:00 PM,8\r\n" + TODAY + ",App,6:00 PM,8:30 PM,2.5\r\n", Ui.csv());
		assertEquals("", HoursPanel.textProject.getText());
		assertEquals("", HoursPanel.textStart2.getText());
		assertEquals(TODAY, HoursPanel.textDate2.getText());
	}

	static void saved(String lines) throws Exception
	{
		Files.write(Ui.TEMP.toPath(), lines.getBytes("UTF-8"));
	}

	@Test
	public void editFillsTheChosenDateAndCommitReplacesItsLines() throws Exception
	{
		String lines = ""; //19 lines, two a day and a third on the last
		for(int d = 1; d <= 9; d++)
			lines += "12/" + d + "/2026,Beta" + d + ",9:00 AM,11:00 AM,2\r\n12/" + d + "/2026,Gamma" + d + ",1:00 PM,4:00 PM,3\r\n";
		lines += "12/9/2026,Zeta,5:00 PM,6:00 PM,1\r\n";
		saved(lines);
		Ui.click("Edit saved hours");
		// Each saved date is listed once, in file order, so nineteen lines give nine choices.
		JComboBox<?> dates = Ui.find(Ui.dialog(), JComboBox.class, null);
		assertEquals(9, dates.getItemCount());
		for(int d = 1; d <= 9; d++)
			assertEquals("12/" + d + "/2026", dates.getItemAt(d - 1));
		// 12/2 has two lines, which fill rows one and two and leave row three empty.
		assertEquals("Choose a date to edit: ", Ui.answer("OK", "12/2/2026"));
		assertEquals("12/2/2026", HoursPanel.textDate.getText());
		assertEquals("Beta2", HoursPanel.textProject.getText());
		assertEquals("Gamma2", HoursPanel.textProject2.getText());
		assertEquals("1:00 PM", HoursPanel.textStart2.getText());
		assertEquals("", HoursPanel.textProject3.getText());

		HoursPanel.textProject2.setText("Delta");
		Ui.click("Commit Hours");
		assertEquals("Hours saved!", Ui.answer("OK", null));
		// Only the edited project changes and every other date's lines are rewritten as they were.
		// Carriage returns are stripped so only the text is compared.
		assertEquals(lines.replace("Gamma2", "Delta").replace("\r", ""), Ui.csv().replace("\r", ""));

		String edited = Ui.csv(); //a row added to an edited day has no saved line to replace: nothing is saved, nothing lost
		Ui.click("Edit saved hours");
		Ui.answer("OK", "12/9/2026"); //its third line is no longer pulled once 12/1 is
		Ui.click("Edit saved hours");
		Ui.answer("OK", "12/1/2026");
		HoursPanel.textProject3.setText("Epsilon");
		Ui.click("Commit Hours");
		// Three filled rows against two pulled lines for 12/1 makes commit fail without touching
		// the file.
		assertEquals("Error: Hours not saved!", Ui.answer("OK", null));
		assertEquals(edited, Ui.csv());
	}

	@Test
	public void editWithNoSavedHoursOrCancelledLeavesCommitAppending() throws Exception
	{
		Ui.click("Edit saved hours");
		assertEquals("No saved work hours!", Ui.answer("OK", null));
		saved("");
		Ui.click("Edit saved hours");
		assertEquals("No saved work hours!", Ui.answer("OK", null));
		saved("12/1/2026,Alpha,9:00 AM,5:00 PM,8\r\n");
		Ui.click("Edit saved hours");
		// Cancelling the date choice leaves commit appending rather than replacing.
		Ui.answer("Cancel", null);

		Ui.click("Commit Hours");
		assertEquals("Hours saved!", Ui.answer("OK", null));
		// Hours were never calculated, so the appended lines end with an empty hours field.
		assertEquals("12/1/2026,Alpha,9:00 AM,5:00 PM,8\r\n" + TODAY + ",Site,9:00 AM,5:00 PM,\r\n" + TODAY + ",App,6:00 PM,8:30 PM,\r\n", Ui.csv());
	}

	@Test
	public void addTodayClearsTheRowsAndTheNextCommitAppends() throws Exception
	{
		saved("12/1/2026,Alpha,9:00 AM,5:00 PM,8\r\n");
		Ui.click("Edit saved hours");
		Ui.answer("OK", "12/1/2026");
		HoursPanel.totalHours.setText("8");
		Ui.click("Add Today's Hours");
		Ui.idle();
		assertEquals(TODAY, HoursPanel.textDate.getText());
		assertEquals("", HoursPanel.textProject.getText());
		assertEquals("", HoursPanel.textHours.getText());
		assertEquals("", HoursPanel.totalHours.getText());

		HoursPanel.textProject.setText("Beta");
		Ui.click("Commit Hours");
		Ui.answer("OK", null);
		// After the reset, Beta is appended with empty times and hours and the 12/1 line stays.
		assertEquals("12/1/2026,Alpha,9:00 AM,5:00 PM,8\r\n" + TODAY + ",Beta,,,\r\n", Ui.csv());
	}
}
