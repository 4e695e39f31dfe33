import Objects.LogGUI;

import java.io.File;
import java.io.IOException;
import java.util.Calendar;
import java.util.GregorianCalendar;

import javax.swing.JOptionPane;

import jxl.write.WriteException;
import jxl.write.biff.RowsExceededException;

import renraVik.BiweeklyExport;

public class HourLogger 
{
	public static void main(String args[])
	{

			Calendar cal = GregorianCalendar.getInstance();
			int pay15 = 15;
			int pay30 = Math.min(30, cal.getActualMaximum(Calendar.DATE)); //the 30th, or February's last day
			int today = cal.get(Calendar.DATE);
			File progFiles = new File("C:/Program Files/TK/HoursLogger"); //directory path
			if(progFiles.isDirectory()) //if directory exists
			{
				System.out.println("Directory already exists."); //so notify me
			}
			else //if it doesn't exist
			{
				progFiles.mkdirs(); //make the directory and all parent directories if necessary
				System.out.println("Making directory...");
			}
			// The window is built before the pay-day check, so export errors show as dialogs over
			// a visible window.
			new LogGUI(); //begin the GUI
			BiweeklyExport bEx = new BiweeklyExport(); //make export object
			try 
			{
				// exportHours runs only when today is the 15th or pay30; && keeps it from running
				// on other days, and it must return true for the dialogs to show. In a 31-day
				// month the 31st gets no export; in a 28-day February the export runs on the 28th.
				if((today == pay15 && bEx.exportHours()) || (today == pay30 && bEx.exportHours())) //check if it's pay day - most important feature
				{
						JOptionPane.showMessageDialog(null, "Automatically exporting hours....", "Pay Day Alert", JOptionPane.PLAIN_MESSAGE);
						JOptionPane.showMessageDialog(null, "Export successful!", "Success!", JOptionPane.PLAIN_MESSAGE);
				}
			} catch (RowsExceededException e) {
				JOptionPane.showMessageDialog(null, "Error! Hours could not be exported.", "Export Error", JOptionPane.ERROR_MESSAGE);
				e.printStackTrace();
			} catch (WriteException e) {
				JOptionPane.showMessageDialog(null, "Error! Hours could not be exported.", "Export Error", JOptionPane.ERROR_MESSAGE);
				e.printStackTrace();
			} catch (IOException e) {
				JOptionPane.showMessageDialog(null, "Error! Hours could not be exported.", "Export Error", JOptionPane.ERROR_MESSAGE);
				e.printStackTrace();
			} catch (NumberFormatException e) { //a row committed without Calculate Hours has no hours; they stay saved
				JOptionPane.showMessageDialog(null, "Error! Hours could not be exported.", "Export Error", JOptionPane.ERROR_MESSAGE);
				e.printStackTrace();
			}

	}
}
