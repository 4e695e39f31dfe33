/*
 * Lets the user reopen a day already saved in temp.csv and load its entries into the hours panel.
 * actionPerformed collects the first field of every line, keeps those containing a slash as dates,
 * drops consecutive repeats and offers the rest in a choice dialog. The chosen date goes to
 * pullPastHours, which blanks all eleven rows and fills them from the lines carrying that date.
 * The public fields hold the result: a pull flag that AddTodayListener resets, the loaded lines,
 * and the chosen date.
 */
package eventListeners;

import Objects.GUIPanels.HoursPanel;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.util.Arrays;
import java.util.NoSuchElementException;
import java.util.Scanner;

import javax.swing.JOptionPane;

/**
 * Pulls in record of past hours so they can be edited.
 */
public class EditHoursListener implements ActionListener {
    /**
     * Starts false. pullPastHours sets it true once it has read a single token, even when no line
     * matched.
     */
    public boolean didHoursPull;
    /**
     * One comma-joined line per loaded row (date,project,start,stop,hours), indexed by panel row 0
     * to 10; slots past the last loaded row stay null.
     */
    public String[] pulledHours;
    /**
     * The date last chosen in the dialog, set before the file is read.
     */
    public String selectedOpt;

    public EditHoursListener()
    {
        didHoursPull = false;
        pulledHours = new String[11];
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        int i = 0;

        try {
            // A missing file lands in the FileNotFoundException handler below and shows the same
            // message as an empty date list.
            Scanner scan = new Scanner(new FileReader("C:/Program Files/TK/HoursLogger/temp.csv"));
            // The pattern is a character class, so a comma, a pipe or a newline each ends a token.
            // A carriage return is not a delimiter and stays on the last token of a line.
            scan.useDelimiter("[,|\\n]");
            Object[] foundDates = new Object[15];

            while (scan.hasNext()) {
                String temp = scan.next();
                System.out.println("Scanning... Found:" + temp);
                // Only the first token of each line is tested. A slash marks it as a date, so
                // lines whose first field has none are skipped.
                if (temp.contains("/")) {
                    if (i == foundDates.length - 1) foundDates = Arrays.copyOf(foundDates, foundDates.length * 2); // grow, keeping a null after the last date for the loop below
                    foundDates[i] = temp;
                    i++;
                }

                try {
                    // Skips the rest of the current line, so the next token is the next line's
                    // first field. If the token just read was the last text in the file, nextLine
                    // has nothing left and throws, which ends the scan after that token is
                    // recorded.
                    scan.nextLine();
                } catch (NoSuchElementException n) {
                    n.printStackTrace();
                    break;
                }
            }
            scan.close();

            // At most i dates survive, so i slots are enough.
            Object[] distinctDates = new Object[i];

            // Collect the dates, skipping consecutive duplicates
            int counter = 0, tempTraverse = 0;
            // counter counts the dates kept and tempTraverse walks foundDates. A date is dropped
            // only when it equals the one kept just before, so a date that reappears after another
            // date is listed twice. When repeats were dropped, counter never reaches i.
            // tempTraverse then hits the null kept after the last date, contains throws, and the
            // break ends the loop. Example: A, A, B gives i = 3; A is kept, the second A skipped
            // and B kept, then the null stops the loop with counter = 2.
            while (counter < i)
            {
                if (counter == 0) {
                    distinctDates[counter] = foundDates[tempTraverse];
                    counter++;
                } else if (!distinctDates[counter - 1].equals(foundDates[tempTraverse])) {
                    try{
                        String sTemp = (String) foundDates[tempTraverse];
                        // Stored entries all contain a slash, since only such tokens were stored,
                        // so here the test matters for throwing on the null sentinel.
                        if (sTemp.contains("/")) {
                            distinctDates[counter] = foundDates[tempTraverse];
                            counter++;
                        }
                    } catch (NullPointerException nP) {
                        nP.printStackTrace();
                        break;
                    }
                }

                tempTraverse++;
            }

            // Copy only the used elements into a right-sized array.
            Object[] possibleDates = new Object[counter];
            for (int l = 0; l < possibleDates.length; l++)
            {
                possibleDates[l] = distinctDates[l];
            }

            try {
                // Dates appear in file order, with the first preselected. With no dates,
                // possibleDates[0] throws ArrayIndexOutOfBoundsException before the dialog opens,
                // leading to the no-hours message. Cancelling returns null, so toString throws
                // NullPointerException, which is caught silently below.
                Object selected = JOptionPane.showInputDialog(null, "Choose a date to edit: ", "Edit past hours", JOptionPane.INFORMATION_MESSAGE, null, possibleDates, possibleDates[0]);
                System.out.println("Selected date: " + selected.toString());
                pullPastHours(selected.toString());
            } catch (NullPointerException n2) {
                // Dialog was cancelled
            } catch (ArrayIndexOutOfBoundsException a) {
                JOptionPane.showMessageDialog(null, "No saved work hours!", "ERROR", JOptionPane.ERROR_MESSAGE);
            }
        } catch (FileNotFoundException e1) {
            JOptionPane.showMessageDialog(null, "No saved work hours!", "ERROR", JOptionPane.ERROR_MESSAGE);
            e1.printStackTrace();
        }
    }

    /**
     * Pulls all hours worked on the selected day
     * @param selected  Selected day
     * @throws FileNotFoundException  File can't be opened
     */
    private void pullPastHours(String selected) throws FileNotFoundException {
        // Opens the file again and reads it from the start. A FileNotFoundException here
        // propagates to the handler in actionPerformed.
        Scanner scan = new Scanner(new FileReader("C:/Program Files/TK/HoursLogger/temp.csv"));
        scan.useDelimiter("[,|\\n]");
        int line = 0;


        selectedOpt = selected;
        pulledHours = new String[11]; //no line left from an earlier edit
        // Every row shows the chosen date with empty values before filling starts, so rows past
        // the last matching line stay blank rather than keeping another day's entries.
        clearHoursFields(selected);
        // Every token is compared to the date, not only the first of each line. A match consumes
        // the next four tokens as project, start, stop and hours, following the
        // date,project,start,stop,hours layout HoursSavedListener builds.
        while (scan.hasNextLine()) {
            try {
                String next = scan.next();
                // Case is ignored here, and the panel date fields get the selected string rather
                // than the token read from the file.
                if (next.equalsIgnoreCase(selected)) {
                    String projectName = scan.next();
                    System.out.println("Project Name: " + projectName);
                    String startTime = scan.next();
                    System.out.println("Start time: " + startTime);
                    String stopTime= scan.next();
                    System.out.println("Stop time: " + stopTime);
                    String totalHours = scan.next();
                    System.out.println("Total hours: " + totalHours);

                    // Rebuilt with commas, whichever delimiter separated the fields in the file.
                    pulledHours[line] = selected + "," + projectName + "," + startTime
                                        + "," + stopTime + "," + totalHours;

                    System.out.println("Hours pulled for edit at line " + line + ": " + pulledHours[line]);
                    // line counts the matches so far, so the n-th matching line goes to panel row
                    // n; the eleven cases cover rows 1 to 11.
                    switch (line)
                    {
                        case 0:
                            HoursPanel.textDate.setText(selected);
                            HoursPanel.textProject.setText(projectName);
                            HoursPanel.textStart.setText(startTime);
                            HoursPanel.textStop.setText(stopTime);
                            HoursPanel.textHours.setText(totalHours);
                            break;
                        case 1:
                            HoursPanel.textDate2.setText(selected);
                            HoursPanel.textProject2.setText(projectName);
                            HoursPanel.textStart2.setText(startTime);
                            HoursPanel.textStop2.setText(stopTime);
                            HoursPanel.textHours2.setText(totalHours);
                            break;
                        case 2:
                            HoursPanel.textDate3.setText(selected);
                            HoursPanel.textProject3.setText(projectName);
                            HoursPanel.textStart3.setText(startTime);
                            HoursPanel.textStop3.setText(stopTime);
                            HoursPanel.textHours3.setText(totalHours);
                            break;
                        case 3:
                            HoursPanel.textDate4.setText(selected);
                            HoursPanel.textProject4.setText(projectName);
                            HoursPanel.textStart4.setText(startTime);
                            HoursPanel.textStop4.setText(stopTime);
                            HoursPanel.textHours4.setText(totalHours);
                            break;
                        case 4:
                            HoursPanel.textDate5.setText(selected);
                            HoursPanel.textProject5.setText(projectName);
                            HoursPanel.textStart5.setText(startTime);
                            HoursPanel.textStop5.setText(stopTime);
                            HoursPanel.textHours5.setText(totalHours);
                            break;
                        case 5:
                            HoursPanel.textDate6.setText(selected);
                            HoursPanel.textProject6.setText(projectName);
                            HoursPanel.textStart6.setText(startTime);
                            HoursPanel.textStop6.setText(stopTime);
                            HoursPanel.textHours6.setText(totalHours);
                            break;
                        case 6:
                            HoursPanel.textDate7.setText(selected);
                            HoursPanel.textProject7.setText(projectName);
                            HoursPanel.textStart7.setText(startTime);
                            HoursPanel.textStop7.setText(stopTime);
                            HoursPanel.textHours7.setText(totalHours);
                            break;
                        case 7:
                            HoursPanel.textDate8.setText(selected);
                            HoursPanel.textProject8.setText(projectName);
                            HoursPanel.textStart8.setText(startTime);
                            HoursPanel.textStop8.setText(stopTime);
                            HoursPanel.textHours8.setText(totalHours);
                            break;
                        case 8:
                            HoursPanel.textDate9.setText(selected);
                            HoursPanel.textProject9.setText(projectName);
                            HoursPanel.textStart9.setText(startTime);
                            HoursPanel.textStop9.setText(stopTime);
                            HoursPanel.textHours9.setText(totalHours);
                            break;
                        case 9:
                            HoursPanel.textDate10.setText(selected);
                            HoursPanel.textProject10.setText(projectName);
                            HoursPanel.textStart10.setText(startTime);
                            HoursPanel.textStop10.setText(stopTime);
                            HoursPanel.textHours10.setText(totalHours);
                            break;
                        case 10:
                            HoursPanel.textDate11.setText(selected);
                            HoursPanel.textProject11.setText(projectName);
                            HoursPanel.textStart11.setText(startTime);
                            HoursPanel.textStop11.setText(stopTime);
                            HoursPanel.textHours11.setText(totalHours);
                            break;
                    }

                    line++;
                }
                didHoursPull = true;
                System.out.println("Hours were pulled!");
            } catch (NoSuchElementException n) {
                break;
            }
        }

        // The total is blanked because the loaded hours are not summed here;
        // CalculateHoursListener sets it again when its action runs.
        HoursPanel.totalHours.setText("");
    }

    /**
     * Clears all values for hours inputs.
     * @param selected  Day to clear values for.
     */
    public void clearHoursFields(String selected) {
        // The same field-by-field reset as the private copy in AddTodayListener; the total field
        // is not touched.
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
