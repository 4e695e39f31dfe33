/*
 * Builds an Excel invoice with JExcelApi from the hour records in temp.csv and the user and client
 * details that LogGUI keeps in Preferences. It then advances the saved invoice number and empties
 * temp.csv. exportHours creates the invoice directory if needed and asks before replacing an
 * existing invoice. It writes a header block of sender, bill-to and column titles, one row per CSV
 * record with rate and amount, and a closing amount-due total. The fields are computed once, when
 * the object is built, so fileName and invoiceNumber reflect the date and preferences of that
 * moment, not of the export call.
 */
package renraVik;

import Objects.LogGUI;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.IOException;
import java.io.PrintWriter;
import java.nio.file.NoSuchFileException;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.NoSuchElementException;
import java.util.Scanner;
import java.util.prefs.Preferences;

import javax.swing.JOptionPane;

import jxl.Workbook;
import jxl.write.DateFormat;
import jxl.write.DateTime;
import jxl.write.Label;
import jxl.write.NumberFormat;
import jxl.write.NumberFormats;
import jxl.write.WritableCellFormat;
import jxl.write.WritableFont;
import jxl.write.WritableSheet;
import jxl.write.WritableWorkbook;
import jxl.write.WriteException;
import jxl.write.biff.RowsExceededException;

public class BiweeklyExport {
	boolean debug = true; //will cause app to print status in console
	
	/**
	 * Holds the current date and time at construction; it is used only to build the date part of
	 * fileName.
	 */
	GregorianCalendar calendar = new GregorianCalendar();

	/**
	 * Month is zero-based in Calendar, hence the +1; numbers are not zero-padded, so month 3 day 7
	 * gives "3_7_" followed by the four-digit year.
	 */
	String date = (calendar.get(Calendar.MONTH)+1)+"_"+
							calendar.get(Calendar.DAY_OF_MONTH)+"_"+
							calendar.get(Calendar.YEAR);

    Preferences prefs = Preferences.userRoot().node(LogGUI.class.getName()); //the node LogGUI saves the fields in
    
	/**
	 * One invoice file per day: a second export on the same day resolves to the same path and
	 * triggers the overwrite prompt below.
	 */
	String fileName= prefs.get("textDirect", "C:/Program Files/TK/HoursLogger/Invoices")+"/"+date+"Invoice"+".xls";

    /**
     * Parsed once here; a non-numeric textNum preference makes construction throw
     * NumberFormatException. A saved "001" becomes 1.
     */
    int invoiceNumber = Integer.parseInt(prefs.get("textNum", "001"));
         
    /**
     * Returns true when the workbook is written. Returns false when the user keeps an existing
     * invoice or a FileNotFoundException is caught below.
     */
    public boolean exportHours() throws IOException, RowsExceededException, WriteException{
    	//***********************CHECK FOR DIRECTORY/MAKE
		File directory = new File(prefs.get("textDirect", "C:/Program Files/TK/HoursLogger/Invoices"));
    	if (directory.isDirectory()){
    		System.out.println("Invoice exporting...");
		} else {
			// Creates the whole missing path so that createWorkbook below has a parent directory
			// to write into.
			directory.mkdirs();
			System.out.println("Making directory...");
		}
    	
    	
    	//****************************MAIN PROCESS
		try{
			if (new File(fileName).exists()){
				Object[] options = { "Yes", "No" };
				// The last argument makes "No" the default button; the returned index 0 equals
				// YES_OPTION because "Yes" is first in options.
				int n = JOptionPane.showOptionDialog(null,
		         		"Invoice already exists.\n Overwrite?", "Warning",
		            JOptionPane.YES_NO_OPTION, JOptionPane.WARNING_MESSAGE,
		              		null, options, options[1]);
				if (n==JOptionPane.YES_OPTION)	{
					try{
						new File(fileName).delete();
					} catch(Exception e) {
						JOptionPane.showMessageDialog(null, "Error! File could not be deleted.", "Export Error" , JOptionPane.ERROR_MESSAGE);
					}
					
				}
				else return false; //"No", or the dialog closed
				
			} 
			
			// Cells below use jxl's zero-based (column, row) order, so (5,0) is column F of the
			// first row.
			WritableWorkbook timesheet = Workbook.createWorkbook(new File(fileName));
			WritableSheet sheet1= timesheet.createSheet(prefs.get("textBilled", "GenericCorp"), 0); //Title of sheet
			
			
	        WritableFont arial28font= new WritableFont (WritableFont.ARIAL, 28, WritableFont.BOLD, true);
	        WritableCellFormat title= new WritableCellFormat(arial28font);
	        Label invoiceTitle= new Label(5,0, "Invoice", title);
	        sheet1.addCell(invoiceTitle);
	        	         
	     
	        
	        //****************BOLD APPEARANCE
	        WritableFont arial11boldFont= new WritableFont(WritableFont.ARIAL, 11, WritableFont.BOLD, true);
	        WritableCellFormat boldFont = new WritableCellFormat (arial11boldFont);
	        boldFont.setWrap(true);
	        Label boldDate= new Label(5,1,"Date", boldFont);
	        sheet1.addCell(boldDate);
	         
	        WritableFont arial11font = new WritableFont(WritableFont.ARIAL, 11,WritableFont.NO_BOLD, true);
	        WritableCellFormat regFont = new WritableCellFormat(arial11font);
	        
	        // The invoice date is written as a real date cell with this pattern, not as text, so
	        // Excel can treat it as a date.
	        WritableCellFormat dateFormat= new WritableCellFormat(new DateFormat("MM/dd/yyyy"));
	        dateFormat.setWrap(true);
	        Date now = Calendar.getInstance().getTime();
	        DateTime invoiceDate= new DateTime(6,1, now, dateFormat);
		    sheet1.addCell(invoiceDate);
	        
	        Label invoiceNum= new Label (5,2,"Invoice #",boldFont);
	        sheet1.addCell(invoiceNum);
	        
	        Label savedNum = new Label (6,2, prefs.get("textNum", "001"), regFont);
	        sheet1.addCell(savedNum);
	        
	        Label customNum= new Label (5,3,"Customer ID", boldFont);
	        sheet1.addCell(customNum);
	        Label savedCustNum= new Label (6,3,prefs.get("textID", "001"), regFont);
	        sheet1.addCell(savedCustNum);
	       
			Label userName= new Label (0,4, prefs.get("textName", "Your Name"), boldFont);
	        sheet1.addCell(userName);
	        
	        Label savedAddress= new Label (0,5, prefs.get("textAddress1", "1001 Generic Drive"), regFont);
	        sheet1.addCell(savedAddress);
	        
	        Label savedAddress2= new Label (0,6, prefs.get("textAddress2", "Richmond, VA 23220"), regFont);
	        sheet1.addCell(savedAddress2);
	        
	        Label phone= new Label (0,7, prefs.get("textPhone", "804-555-1234"), regFont);
	        sheet1.addCell(phone);
	        
	        Label email= new Label (0,8, prefs.get("textEmail", "email@google.com"), regFont);
	        sheet1.addCell(email);
	        
	        
	        Label billTo= new Label (0,11, "Bill To: ", boldFont);
	        sheet1.addCell(billTo);
	        
	        Label company=new Label (0,12, prefs.get("textBilled", "Generic Corp"), regFont);
	        sheet1.addCell(company);
	        
	        Label billedStreet= new Label (0,13, prefs.get("textBillStreet", "1080 Main St"), regFont);
	        sheet1.addCell(billedStreet);
	        
	        Label billedCity= new Label (0,14, prefs.get("textBillCity", "Richmond, Va 23219"), regFont );
	        sheet1.addCell(billedCity);
	        
	       
	      
	        // Row 16 holds the column titles; record rows start at 17, so both header and data use
	        // columns 0 to 6 in the same order.
	        Label datesWorked= new Label (0,16, "Dates Worked", boldFont);
	        sheet1.addCell(datesWorked);
	        
	        Label project= new Label (1,16, "Project", boldFont);
	        sheet1.addCell(project);
	        
	        Label startTime = new Label (2,16, "Start Time",boldFont);
	        sheet1.addCell(startTime);
	        
	        Label stopTime= new Label (3,16, "Stop Time",boldFont);
	        sheet1.addCell(stopTime);
	        
	        Label rate= new Label (4,16, "Rate/hr", boldFont);
	        sheet1.addCell(rate);
	        
	        Label hours= new Label (5,16, "Hours", boldFont);
	        sheet1.addCell(hours);
	        
	        Label amount= new Label (6,16, "Amount", boldFont);
	        sheet1.addCell(amount);
	        
	        
	        // temp.csv is read as a flat stream of tokens: the character class splits on comma,
	        // pipe or newline, so each record is expected as date, project, start, stop, hours.
	        Scanner scan= new Scanner(new FileReader("C:/Program Files/TK/HoursLogger/temp.csv"));
	        scan.useDelimiter("[,|\\n]");
	        
	        WritableCellFormat hourFormat = new WritableCellFormat (NumberFormats.FLOAT); //0.00, as the amount is computed
	        NumberFormat dollar= new NumberFormat("#.00");
	     
	        WritableCellFormat dollarFormat= new WritableCellFormat(dollar);
	
	        
	        // row and col are advanced by hand; col returns to 0 and row increases by one after
	        // every complete record.
	        int row=17;//row on spreadsheet
	        int col=0;//column on spreadsheet
	        
	        double totalDue=0.00; //total amount to be paid
	        double hoursWorked=0.00; //Hours stored in this variable
	        double totalEarned=0.00; //amounts combined
	        double rateGet=0.00; //rate obtained from preferences
	        
	        
	        //Need try so when scan runs out it's caught, exception
	        //aborts process.
	        
	        
	        while (scan.hasNextLine()){
	        	try {
	        		// This local date shadows the field of the same name and holds only the
	        		// record's first token.
	        		String date= scan.next(); //obtain date
	        		// An empty token comes from two delimiters in a row, such as a blank line; the
	        		// rest of that line is skipped and the next token is taken as the date.
	        		if (date.isEmpty()) {
	        			scan.nextLine();
	        			if (debug) System.out.println("empty line");
	        			date=scan.next();}
	        		Label dates= new Label(col, row, date, regFont);  //pull dates
	        		sheet1.addCell(dates);
	        		col++;
	        		   		       		        
	        		Label projectName= new Label (col, row, scan.next(), regFont); //obtain project
	        		sheet1.addCell(projectName);
	        		col++;
	        		       		        
	        		Label savedStart= new Label (col, row, scan.next(), regFont);   //pull starting time
	        		sheet1.addCell(savedStart);
	        		col++;
	        	       	        
	        		Label savedStop= new Label (col, row, scan.next(), regFont); //pull stopping time
	        		sheet1.addCell(savedStop);
	        		col++;
	        	               		       		        
	        		// The rate comes from preferences, not from the CSV, so every row is billed at
	        		// the same current rate and it is re-read each pass.
	        		rateGet= Double.parseDouble(prefs.get("textRate", "10.00"));//rate is stored to apply to total
	        		jxl.write.Number savedRate= new jxl.write.Number (col, row, rateGet, dollarFormat); //write rates
	        		sheet1.addCell(savedRate);
	        		col++;
	        		           	        	
	        		// The fifth token must parse as a number; a non-numeric value throws
	        		// NumberFormatException, which the loop's catch does not handle.
	        		hoursWorked= Double.parseDouble(scan.next());  //time pulled
	        		jxl.write.Number savedHours= new jxl.write.Number(col, row, hoursWorked, hourFormat);    //write hours worked
	        		sheet1.addCell(savedHours);
	        		col++;
	        	               		       		        
	        		// For example, 7.5 hours at a rate of 10.00 gives 75.0, shown as 75.00 by the
	        		// "#.00" format and added to totalDue.
	        		totalEarned= (hoursWorked*rateGet);  //combine stored hours and rate
	        		jxl.write.Number totalRate= new jxl.write.Number (col, row, totalEarned, dollarFormat);  //write rate total
	        		sheet1.addCell(totalRate);
	        		     		        
	        		totalDue += totalEarned;
	        		System.out.println("Wrote one row of hours...");
	        		col=0;
	        		row++;
	        	}catch (NoSuchElementException e){break;}   
	        } //This marks the end of file objects
	        scan.close();
	        
	        
	        // row now points just below the last record written, so the total sits directly under
	        // the Hours and Amount columns.
	        Label due = new Label (5, row, "Amount Due: ", boldFont);
	        sheet1.addCell(due);
	        
	        jxl.write.Number dueAmt = new jxl.write.Number(6, row, totalDue, dollarFormat);
	        sheet1.addCell(dueAmt);
	        
	        
	        try {
				timesheet.write();
				timesheet.close();
	
				// Increments only after a successful write. For example, 1 becomes 2 and is stored
				// as "02"; the next construction parses it back to 2.
				invoiceNumber++;
				String invoiceString="0"+invoiceNumber;
				prefs.put("textNum", invoiceString);
				LogGUI.textNum.setText(invoiceString); //the open window shows the next number, so saving it there doesn't put the used one back
				System.gc();
				
		        // Deletes file contents after writing
				  File temp= new File("C:/Program Files/TK/HoursLogger/temp.csv");
		        // Opening a PrintWriter on the file truncates it, so printing an empty string
		        // leaves temp.csv empty and the next invoice starts from fresh hours.
		        PrintWriter writer = new PrintWriter(temp);
		        
			        writer.print("");
			        writer.close();
				     
			        return true;
			} //end writing sheet
					catch (NoSuchFileException e){
				e.printStackTrace();
				return true;
			}
			catch(IOException x){
			x.printStackTrace();
			return true;	
			}		
	        }//End try to create file
	        
	        catch (FileNotFoundException f) {  
	        	JOptionPane.showMessageDialog(null, "Error! Invoice open in other window. \n Please close and restart the program.", "Export Error" , JOptionPane.ERROR_MESSAGE);    	
	        	return false;  } 	       
        }//End export
}
