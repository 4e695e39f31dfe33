/*
 * Collects the rows of the hours panel into save lines when its action fires. Each of rows 1 to 11
 * whose project field is not empty becomes one string, date,project,start,stop,hours, in row
 * order. The list is handed to a new TempHoursStore through saveHours. EditHoursListener reads
 * this same line layout back when a saved day is reopened.
 */
package eventListeners;

import Objects.GUIPanels.HoursPanel;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;

import renraVik.TempHoursStore;

/**
 * Activates whenever hours are saved on a panel with hours input fields.
 */
public class HoursSavedListener implements ActionListener {
    @Override
    public void actionPerformed(ActionEvent e) {
        // Holds only the rows that pass the project check, so its size is 0 to 11. Rows keep their
        // panel order even when empty rows sit between them.
        ArrayList<String> workedHours = new ArrayList<>();

        // The project field alone decides whether a row is saved. A row with times but no project
        // is dropped, and a row with a project but blank times is saved with empty fields.
        if(!HoursPanel.textProject.getText().isEmpty()) {
            // Fields are joined with bare commas and no quoting, so a comma typed into any field
            // adds a column when EditHoursListener splits the line again. Example: project Alpha,
            // 9:00 AM to 5:30 PM and hours 8.5 give the first row's date followed by ,Alpha,9:00
            // AM,5:30 PM,8.5.
            workedHours.add(HoursPanel.textDate.getText() + "," + HoursPanel.textProject.getText() + ","
                    + HoursPanel.textStart.getText() + "," + HoursPanel.textStop.getText() + "," + HoursPanel.textHours.getText());
        }

        if(!HoursPanel.textProject2.getText().isEmpty()) {
            // From row 2 on, the date still comes from the first row's textDate rather than the
            // row's own date field, so every line saved in one click carries the same date.
            workedHours.add(HoursPanel.textDate.getText() + "," + HoursPanel.textProject2.getText() + ","
                    + HoursPanel.textStart2.getText() + "," + HoursPanel.textStop2.getText() + ","
                    + HoursPanel.textHours2.getText());
            System.out.println("Project 2 name: " + HoursPanel.textProject2.getText());
        }

        if(!HoursPanel.textProject3.getText().isEmpty()) {
            workedHours.add(HoursPanel.textDate.getText() + "," + HoursPanel.textProject3.getText() + ","
                    + HoursPanel.textStart3.getText() + "," + HoursPanel.textStop3.getText() + ","
                    + HoursPanel.textHours3.getText());
        }

        if(!HoursPanel.textProject4.getText().isEmpty()) {
            workedHours.add(HoursPanel.textDate.getText() + "," + HoursPanel.textProject4.getText() + ","
                    + HoursPanel.textStart4.getText() + "," + HoursPanel.textStop4.getText() + ","
                    + HoursPanel.textHours4.getText());
        }

        if(!HoursPanel.textProject5.getText().isEmpty()) {
            workedHours.add(HoursPanel.textDate.getText() + "," + HoursPanel.textProject5.getText() + ","
                    + HoursPanel.textStart5.getText() + "," + HoursPanel.textStop5.getText() + ","
                    + HoursPanel.textHours5.getText());
        }

        if(!HoursPanel.textProject6.getText().isEmpty()) {
            workedHours.add(HoursPanel.textDate.getText() + "," + HoursPanel.textProject6.getText() + ","
                    + HoursPanel.textStart6.getText() + "," + HoursPanel.textStop6.getText() + ","
                    + HoursPanel.textHours6.getText());
        }

        if(!HoursPanel.textProject7.getText().isEmpty()) {
            workedHours.add(HoursPanel.textDate.getText() + "," + HoursPanel.textProject7.getText() + ","
                    + HoursPanel.textStart7.getText() + "," + HoursPanel.textStop7.getText() + ","
                    + HoursPanel.textHours7.getText());
        }

        if(!HoursPanel.textProject8.getText().isEmpty()) {
            workedHours.add(HoursPanel.textDate.getText() + "," + HoursPanel.textProject8.getText() + ","
                    + HoursPanel.textStart8.getText() + "," + HoursPanel.textStop8.getText() + ","
                    + HoursPanel.textHours8.getText());
        }

        if(!HoursPanel.textProject9.getText().isEmpty()) {
            workedHours.add(HoursPanel.textDate.getText() + "," + HoursPanel.textProject9.getText() + ","
                    + HoursPanel.textStart9.getText() + "," + HoursPanel.textStop9.getText() + ","
                    + HoursPanel.textHours9.getText());
        }

        if(!HoursPanel.textProject10.getText().isEmpty()) {
            workedHours.add(HoursPanel.textDate.getText() + "," + HoursPanel.textProject10.getText() + ","
                    + HoursPanel.textStart10.getText() + "," + HoursPanel.textStop10.getText() + ","
                    + HoursPanel.textHours10.getText());
        }

        if(!HoursPanel.textProject11.getText().isEmpty()) {
            workedHours.add(HoursPanel.textDate.getText() + "," + HoursPanel.textProject11.getText() + ","
                    + HoursPanel.textStart11.getText() + "," + HoursPanel.textStop11.getText() + ","
                    + HoursPanel.textHours11.getText());
        }

        // A new store object is created on each save, and the list is passed even when it is empty
        // because no row has a project.
        TempHoursStore thStore = new TempHoursStore();
        thStore.saveHours(workedHours);
    }
}
