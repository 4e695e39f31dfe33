/*
 * Computes the hours worked in each row of the hours panel, and their sum, when its action fires.
 * Rows are walked in order from 1 to 11. Each row's start and stop text is parsed as a clock time,
 * and the difference becomes fractional hours. That value is written back into the row's hours
 * field and added to a running total, which goes to the total field after the loop. A parse error
 * ends the pass and shows an error dialog.
 */
package eventListeners;

import Objects.GUIPanels.HoursPanel;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import javax.swing.JOptionPane;

/**
 * Calculates all the hours worked inputted by the user.
 */
public class CalculateHoursListener implements ActionListener {
    @Override
    public void actionPerformed(ActionEvent e) {
        long elapsedMillis;
        String[] timeElapsed = new String[11]; //hours shown, to two decimals
        double totalHours = 0;
        DecimalFormat hours = new DecimalFormat("0.##", DecimalFormatSymbols.getInstance(Locale.US)); //a point in any locale: the .csv splits on commas
        // Both times parse onto the same base day, so the difference is just the clock span and
        // the AM/PM marker picks the half of the day. A stop earlier than the start therefore
        // gives a negative span.
        SimpleDateFormat d = new SimpleDateFormat("h:mm a");
        String start = "";
        String stop = "";

        try {
            // Eleven passes, one per row; the first switch picks that row's start and stop fields.
            for (int i = 0; i < 11; i++) {
                switch (i) {
                    case 0:
                        start = HoursPanel.textStart.getText();
                        stop = HoursPanel.textStop.getText();
                        break;
                    case 1:
                        start = HoursPanel.textStart2.getText();
                        stop = HoursPanel.textStop2.getText();
                        break;
                    case 2:
                        start = HoursPanel.textStart3.getText();
                        stop = HoursPanel.textStop3.getText();
                        break;
                    case 3:
                        start = HoursPanel.textStart4.getText();
                        stop = HoursPanel.textStop4.getText();
                        break;
                    case 4:
                        start = HoursPanel.textStart5.getText();
                        stop = HoursPanel.textStop5.getText();
                        break;
                    case 5:
                        start = HoursPanel.textStart6.getText();
                        stop = HoursPanel.textStop6.getText();
                        break;
                    case 6:
                        start = HoursPanel.textStart7.getText();
                        stop = HoursPanel.textStop7.getText();
                        break;
                    case 7:
                        start = HoursPanel.textStart8.getText();
                        stop = HoursPanel.textStop8.getText();
                        break;
                    case 8:
                        start = HoursPanel.textStart9.getText();
                        stop = HoursPanel.textStop9.getText();
                        break;
                    case 9:
                        start = HoursPanel.textStart10.getText();
                        stop = HoursPanel.textStop10.getText();
                        break;
                    case 10:
                        start = HoursPanel.textStart11.getText();
                        stop = HoursPanel.textStop11.getText();
                        break;
                }

                // The first row with an empty start or stop ends the pass. Rows after it are
                // neither computed nor cleared, and the total covers only the rows before it.
                if (start.isEmpty() || stop.isEmpty())
                    break;

                Date startTime = d.parse(start);
                Date stopTime = d.parse(stop);
                elapsedMillis = stopTime.getTime() - startTime.getTime();

                // toMinutes truncates, so seconds never count. Example: 9:00 AM to 5:30 PM is
                // 30600000 ms, or 510 minutes, giving 8.5 hours, shown as 8.5. 9:00 AM to 9:20 AM
                // gives 0.333..., shown as 0.33.
                double worked = TimeUnit.MILLISECONDS.toMinutes(elapsedMillis) / 60.0;
                timeElapsed[i] = hours.format(worked);
                // The unrounded value is summed, so the total can differ slightly from adding up
                // the shown two-decimal values.
                totalHours += worked;

                // Writes the formatted hours into the row that was just read, keeping the index
                // and the row in step.
                switch (i)
                {
                    case 0:
                        HoursPanel.textHours.setText(timeElapsed[i]);
                        break;
                    case 1:
                        HoursPanel.textHours2.setText(timeElapsed[i]);
                        break;
                    case 2:
                        HoursPanel.textHours3.setText(timeElapsed[i]);
                        break;
                    case 3:
                        HoursPanel.textHours4.setText(timeElapsed[i]);
                        break;
                    case 4:
                        HoursPanel.textHours5.setText(timeElapsed[i]);
                        break;
                    case 5:
                        HoursPanel.textHours6.setText(timeElapsed[i]);
                        break;
                    case 6:
                        HoursPanel.textHours7.setText(timeElapsed[i]);
                        break;
                    case 7:
                        HoursPanel.textHours8.setText(timeElapsed[i]);
                        break;
                    case 8:
                        HoursPanel.textHours9.setText(timeElapsed[i]);
                        break;
                    case 9:
                        HoursPanel.textHours10.setText(timeElapsed[i]);
                        break;
                    case 10:
                        HoursPanel.textHours11.setText(timeElapsed[i]);
                        break;
                }
            }

            // Reached only when no parse failed; if the first row is empty, this writes 0.
            HoursPanel.totalHours.setText(hours.format(totalHours));
        } catch (ParseException p) {
            // Rows computed before the bad entry keep their new hours, while the total field is
            // left as it was.
            JOptionPane.showMessageDialog(null, "Time entered is not formatted correctly: h:mm AM/PM","ERROR", JOptionPane.ERROR_MESSAGE);
            System.out.println("Time entered is not formatted correctly: h:mm AM/PM");
            p.printStackTrace();
        }
    }
}
