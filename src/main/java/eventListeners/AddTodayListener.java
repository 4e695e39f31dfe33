/*
 * Prepares the hours panel for a fresh day of entries when its action fires. The current
 * HoursPanel.date is written into all eleven row date fields, and every project, start, stop and
 * hours field is blanked, as is the total. The didHoursPull flag on the panel's EditHoursListener
 * is also cleared, so the panel no longer counts as holding hours pulled from the saved file. All
 * state it touches is static on HoursPanel.
 */
package eventListeners;

import Objects.GUIPanels.HoursPanel;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Resets the hours inputs so today's hours can be entered.
 */
public class AddTodayListener implements ActionListener {
    @Override
    public void actionPerformed(ActionEvent e) {
        // Reads the static HoursPanel.date at click time, so the rows get whatever value that
        // field holds then.
        addTodaysHours(HoursPanel.date);
    }

    /**
     * Adds a section for today's hours.
     * @param today  Today's date.
     */
    private void addTodaysHours(String today) {
        // Cleared before the fields are wiped. EditHoursListener.pullPastHours is the code that
        // sets it true, so after this the rows no longer count as a pulled record.
        HoursPanel.ehListener.didHoursPull = false;
        clearHoursFields(today);
        // The total is blanked separately because clearHoursFields leaves it alone; a stale sum
        // would otherwise sit next to empty rows.
        HoursPanel.totalHours.setText("");
    }

    /**
     * Clears all values for hours inputs.
     * @param selected  Day to clear values for.
     */
    private void clearHoursFields(String selected) {
        // Rows 1 to 11 each get the same date and an empty project, start, stop and hours. This
        // mirrors EditHoursListener.clearHoursFields field for field, so a row added to the panel
        // has to be added to both.
        HoursPanel.textDate.setText(selected);
        HoursPanel.textProject.setText("");
        HoursPanel.textStart.setText("");
        HoursPanel.textStop.setText("");
        HoursPanel.textHours.setText("");
        HoursPanel.textDate2.setText(selected);
        HoursPanel.textProject2.setText("");
        HoursPanel.textStart2.setText("");
        HoursPanel.textStop2.setText("");
        HoursPanel.textHours2.setText("");
        HoursPanel.textDate3.setText(selected);
        HoursPanel.textProject3.setText("");
        HoursPanel.textStart3.setText("");
        HoursPanel.textStop3.setText("");
        HoursPanel.textHours3.setText("");
        HoursPanel.textDate4.setText(selected);
        HoursPanel.textProject4.setText("");
        HoursPanel.textStart4.setText("");
        HoursPanel.textStop4.setText("");
        HoursPanel.textHours4.setText("");
        HoursPanel.textDate5.setText(selected);
        HoursPanel.textProject5.setText("");
        HoursPanel.textStart5.setText("");
        HoursPanel.textStop5.setText("");
        HoursPanel.textHours5.setText("");
        HoursPanel.textDate6.setText(selected);
        HoursPanel.textProject6.setText("");
        HoursPanel.textStart6.setText("");
        HoursPanel.textStop6.setText("");
        HoursPanel.textHours6.setText("");
        HoursPanel.textDate7.setText(selected);
        HoursPanel.textProject7.setText("");
        HoursPanel.textStart7.setText("");
        HoursPanel.textStop7.setText("");
        HoursPanel.textHours7.setText("");
        HoursPanel.textDate8.setText(selected);
        HoursPanel.textProject8.setText("");
        HoursPanel.textStart8.setText("");
        HoursPanel.textStop8.setText("");
        HoursPanel.textHours8.setText("");
        HoursPanel.textDate9.setText(selected);
        HoursPanel.textProject9.setText("");
        HoursPanel.textStart9.setText("");
        HoursPanel.textStop9.setText("");
        HoursPanel.textHours9.setText("");
        HoursPanel.textDate10.setText(selected);
        HoursPanel.textProject10.setText("");
        HoursPanel.textStart10.setText("");
        HoursPanel.textStop10.setText("");
        HoursPanel.textHours10.setText("");
        HoursPanel.textDate11.setText(selected);
        HoursPanel.textProject11.setText("");
        HoursPanel.textStart11.setText("");
        HoursPanel.textStop11.setText("");
        HoursPanel.textHours11.setText("");
    }
}
