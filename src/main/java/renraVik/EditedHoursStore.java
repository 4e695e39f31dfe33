/*
 * Rewrites temp.csv with edited hour lines. It copies the file line by line into a new temporary
 * file in the same directory, swapping lines that match the listener's pulledHours entries for the
 * matching entries of the given list. It then deletes the original and renames the copy into its
 * place. pulledHours[h] and al.get(h) are paired by index, and matching is sequential: after entry
 * h matches, only entry h+1 is looked for on the following lines.
 */
package renraVik;

import Objects.GUIPanels.HoursPanel;

import eventListeners.EditHoursListener;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.PrintWriter;
import java.util.ArrayList;
import java.util.Scanner;

public class EditedHoursStore {

	/**
	 * Read from the static HoursPanel field once, when this store is constructed.
	 */
	EditHoursListener ehListen = HoursPanel.ehListener;
	
	public void saveHours(ArrayList<String> al) throws IOException{
	//Create a temporary file to store edited operation
	File file= new File("C:/Program Files/TK/HoursLogger/temp.csv");
	// Creating the copy beside temp.csv keeps both files on the same directory for the later
	// rename.
	File temp = File.createTempFile("file", ".txt", file.getParentFile());
	System.out.println("Temp's directory is: "+temp.getParentFile());
	String charset = "UTF-8";
	//Stream elements, closed in finally
	FileInputStream fin = null;
	Scanner reader =null; 
	FileOutputStream fos=null;
	OutputStreamWriter osw = null;
	PrintWriter writer= null;

	
	boolean copied = false; //the original is replaced only by a whole copy
	int h=0;
	try{
		//open streams
		fos = new FileOutputStream(temp);
		osw= new OutputStreamWriter(fos, charset);
		writer = new PrintWriter(osw);
		fin = new FileInputStream(file); 
		reader = new Scanner(fin);

		while (reader.hasNextLine()){
			String line= reader.nextLine();
			// Once every list entry has been matched, the remaining lines are copied unchanged;
			// pulledHours must have at least al.size() entries.
			if(h<al.size()){
				String delete=ehListen.pulledHours[h];
				String replace= al.get(h);
	
				System.out.println("****************************************************");
				System.out.println("Current line:" + line);
				System.out.println("Line to delete:" + delete);
				System.out.println("Replacement:" + replace);
				
				// Compared after trimming, so lines that differ only in surrounding whitespace or
				// a trailing carriage return still match.
				if (line.trim().equals(delete.trim())){
					line= line.replace(delete.trim(), replace.trim());
					h++;
					System.out.println("~~~	~~~	~~~	~~~	~~~	Line replaced!~~~	~~~	~~~	~~~	~~~	");
					System.out.println(line);
				}	
			}
			System.out.println("Printing... "+line);
			writer.println(line);

			}	
		copied = true;
	} catch(Exception e){ 
		e.printStackTrace();
		throw new IOException("Edited hours not saved", e); //the caller says so
	}
	finally{ 
		System.out.println("Closing file reader...");
		reader.close();
		reader=null;

		System.out.println("Closing file input steam reader...");
		fin.close();
		fin=null;

		System.out.println("Closing file writer...");
		writer.close();
		writer=null;

		System.out.println("Closing output stream...");
		osw.close();
		osw=null;

		System.out.println("Closing file outputstream writer...");
		fos.close();
		fos=null;

		System.gc();

		file.setWritable(true);
		//retry until the original file is released and deleted, ten seconds at most
		int tries = 0;
		while(copied && !file.delete()){ 
			if (++tries > 40) { temp.delete(); throw new IOException("Could not replace " + file); }
			 // wait requires holding this object's monitor, otherwise it throws
			 // IllegalMonitorStateException; here it only serves as a 250 ms pause between delete
			 // attempts.
			 synchronized (this) {
                try {
					this.wait(250);
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
			}
		}
		
		// After a failed copy, the original file is kept and the partial copy is removed.
		if (copied) temp.renameTo(file); else temp.delete();
	}
	}
}
