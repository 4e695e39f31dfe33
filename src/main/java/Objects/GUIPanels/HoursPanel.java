/*
 * Builds the Swing layout for an hours-entry tab inside one GridBagLayout panel: a row of two
 * checkboxes, a header row of labels, eleven entry rows (date, project, start, stop and hours), a
 * total field and two buttons. The input fields, date labels, total field and edit listener are
 * static, so every HoursPanel instance, and any other class, shares the same components through
 * the class name. GUI() is the entry point. It positions those components, calls startListening()
 * to attach listeners to the buttons and fields, calls pullFields() to put sample text in the
 * first row, and returns the finished panel.
 */
package Objects.GUIPanels;

import eventListeners.AddTodayListener;
import eventListeners.CalculateHoursListener;
import eventListeners.EditHoursListener;
import eventListeners.HoursSavedListener;

import java.awt.Color;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Calendar;
import java.util.GregorianCalendar;

import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

/**
 * HoursPanel creates the GUI panel that has all user input fields and some
 * output fields.
 */

public class HoursPanel implements ActionListener {
	
	/**
	 * Does no work itself; the instance fields (checkboxes, buttons, header labels and three
	 * listeners) are created by their initializers before this body runs, and the static fields
	 * already exist from class load.
	 */
	public HoursPanel() {
		
	}
	
	// Create the GUI for the "Hours" tab
	public JComponent GUI() {
		// Generate the panels for the GUI

		Color c = Color.GREEN;
		
		// Each header label gets its own green panel so the colour fills the whole grid cell
		// behind the label; the same colour c is reused for the total panel further down.
		JPanel firstRow = new JPanel(new GridBagLayout());
		firstRow.setBackground(c);
		JPanel firstRow2 = new JPanel(new GridBagLayout());
		firstRow2.setBackground(c);
		JPanel firstRow3 = new JPanel(new GridBagLayout());
		firstRow3.setBackground(c);
		JPanel firstRow4 = new JPanel(new GridBagLayout());
		firstRow4.setBackground(c);
		JPanel firstRow5 = new JPanel(new GridBagLayout());
		firstRow5.setBackground(c);

		
		JPanel panel1 = new JPanel(new GridBagLayout());
		// One GridBagConstraints object is reused for every add. GridBagLayout copies the
		// constraints at each add, so changing c2 afterwards affects only components added later.
		// Any value that is not reset, such as weighty, weightx, insets or anchor, carries over to
		// those later components.
		GridBagConstraints c2 = new GridBagConstraints();
		
		// weighty is set once here and never reset, so every row of panel1 gets an equal share of
		// extra vertical space when the panel is taller than its contents need.
		c2.weighty = 1.0;
		c2.anchor=GridBagConstraints.FIRST_LINE_START;
		c2.insets = new Insets(0, 0, 0, 0); // No insets btwn components
		c2.fill = GridBagConstraints.HORIZONTAL;
		c2.gridx = 0;
		c2.gridy = 0;
		c2.gridwidth = 5;
		panel1.add(addTodays, c2);
		// A negative right inset enlarges the area given to the second checkbox by 200 pixels to
		// the right instead of shrinking it; gridy 0 and gridwidth 5 carry over from the first
		// checkbox.
		c2.insets = new Insets(0, 0, 0, -200);
		c2.gridx=5;
		panel1.add(editPast,c2);
				
		// These constraints place each header label inside its own small panel. Since each panel
		// holds just one label, the gridx values 0, 1, 3, 4 and 5 only set the label's column
		// within that panel, and the insets (left 30, right 150, right 80) shift it within the
		// green area.
		c2.insets = new Insets(0, 30, 0, 0); // adds inset to left
		c2.fill = GridBagConstraints.BOTH;
		// gridheight is default 1
		c2.weightx = 1.0;
		c2.gridx = 0;
		c2.gridwidth = 1;
		firstRow.add(todayDate,c2);
		c2.insets = new Insets(0, 0, 0, 150);
		c2.weightx = 1.0;
		c2.gridwidth = 2;
		c2.gridx = 1;
		firstRow2.add(project,c2);
		c2.insets = new Insets(0, 0, 0, 80);
		c2.weightx = 1.0;
		c2.gridwidth = 1;
		c2.gridx = 3;
		firstRow3.add(timeStart,c2);
		c2.insets = new Insets(0, 0, 0, 0);
		c2.weightx = 1.0;
		c2.gridwidth = 1;
		c2.gridx = 4;
		firstRow4.add(timeStop,c2);
		c2.insets = new Insets(0, 0, 0, 0);
		c2.weightx = 1.0;
		c2.gridwidth = 1;
		c2.gridx = 5;
		firstRow5.add(hours,c2);
		
		
		c2.insets = new Insets(0, 0, 0, 0); // No insets btwn components
		c2.fill = GridBagConstraints.BOTH;
		c2.anchor = GridBagConstraints.CENTER;
		// Set initial x and y for the hours presentation (headers)
		c2.gridx = 0;
		c2.gridy = 1;
		c2.gridwidth = 1;
		c2.gridheight = 1;
		// The header panels go into grid row 1 at columns 0, 2, 3, 4 and 5 with width 1, and fill
		// BOTH stretches each panel over its whole cell so the green background leaves no gaps.
		panel1.add(firstRow,c2); // Add elements per row
		c2.gridx = 2;
		panel1.add(firstRow2,c2); // repeat for each subsequent column
		c2.gridx = 3;
		panel1.add(firstRow3,c2); // increment the horizontal axis
		c2.gridx = 4;
		panel1.add(firstRow4,c2); // so that each item is in a new column
		c2.gridx = 5;
		panel1.add(firstRow5,c2);
	

		
		/**
		 * Since the GUI was already defined in the static JTextFields, the
		 * GUI method only needs to orient those items. This makes it simpler
		 * to register events with the JTextFields and manipulate data from
		 * objects outside the GUI.
		 */
		
		
		// Create and add the JTextfields to the panel (11 entries)
		// 1st row values
		c2.weightx = 1.0;
		// Each of the eleven entry rows follows the same pattern: the date label is pinned to
		// column 0, and the rest use gridx -1 (GridBagConstraints.RELATIVE), which places each
		// component just after the previous one in the same row.
		c2.gridx = 0;
		c2.gridy = 2;
		c2.gridwidth = 1;
		c2.gridheight = 1;
		c2.insets = new Insets(0, 30, 0, 30); // row 1 larger inset
		panel1.add(textDate,c2);
		c2.insets = new Insets(0, 0, 0, 30); 
		c2.gridx = -1;
		// Worked through: the date label takes column 0, so the project field starts at column 1
		// and, with width 2, covers columns 1 and 2; start, stop and hours then fall in columns 3,
		// 4 and 5.
		c2.gridwidth = 2;
		panel1.add(textProject,c2);
		c2.gridwidth = 1;
		panel1.add(textStart,c2);
		panel1.add(textStop,c2);
		panel1.add(textHours,c2);
		c2.weightx = 1.0;
		c2.gridx = 0;
		c2.gridy = 3;
		c2.gridwidth = 1;
		c2.gridheight = 1;
		c2.insets = new Insets(0, 30, 0, 30); // inset left and right
		// Same pattern one grid row lower; grid rows 2 through 12 hold the eleven field sets, with
		// the unnumbered set in row 2 and the set numbered 11 in row 12.
		panel1.add(textDate2,c2);
		c2.insets = new Insets(0, 0, 0, 30); 
		c2.gridx = -1;
		c2.gridwidth = 2;
		panel1.add(textProject2,c2);
		c2.gridwidth = 1;
		panel1.add(textStart2,c2);
		panel1.add(textStop2,c2);
		panel1.add(textHours2,c2);
		c2.weightx = 1.0;
		c2.gridx = 0;
		c2.gridy = 4;
		c2.gridwidth = 1;
		c2.gridheight = 1;
		c2.insets = new Insets(0, 30, 0, 30); // inset left and right
		panel1.add(textDate3,c2);
		c2.insets = new Insets(0, 0, 0, 30); 
		c2.gridx = -1;
		c2.gridwidth = 2;
		panel1.add(textProject3,c2);
		c2.gridwidth = 1;
		panel1.add(textStart3,c2);
		panel1.add(textStop3,c2);
		panel1.add(textHours3,c2);
		c2.weightx = 1.0;
		c2.gridx = 0;
		c2.gridy = 5;
		c2.gridwidth = 1;
		c2.gridheight = 1;
		c2.insets = new Insets(0, 30, 0, 30); // inset left and right
		panel1.add(textDate4,c2);
		c2.insets = new Insets(0, 0, 0, 30); 
		c2.gridx = -1;
		c2.gridwidth = 2;
		panel1.add(textProject4,c2);
		c2.gridwidth = 1;
		panel1.add(textStart4,c2);
		panel1.add(textStop4,c2);
		panel1.add(textHours4,c2);
		c2.weightx = 1.0;
		c2.gridx = 0;
		c2.gridy = 6;
		c2.gridwidth = 1;
		c2.gridheight = 1;
		c2.insets = new Insets(0, 30, 0, 30); // inset left and right
		panel1.add(textDate5,c2);
		c2.insets = new Insets(0, 0, 0, 30); 
		c2.gridx = -1;
		c2.gridwidth = 2;
		panel1.add(textProject5,c2);
		c2.gridwidth = 1;
		panel1.add(textStart5,c2);
		panel1.add(textStop5,c2);
		panel1.add(textHours5,c2);
		c2.weightx = 1.0;
		c2.gridx = 0;
		c2.gridy = 7;
		c2.gridwidth = 1;
		c2.gridheight = 1;
		c2.insets = new Insets(0, 30, 0, 30); // inset left and right
		panel1.add(textDate6,c2);
		c2.insets = new Insets(0, 0, 0, 30); 
		c2.gridx = -1;
		c2.gridwidth = 2;
		panel1.add(textProject6,c2);
		c2.gridwidth = 1;
		panel1.add(textStart6,c2);
		panel1.add(textStop6,c2);
		panel1.add(textHours6,c2);
		c2.weightx = 1.0;
		c2.gridx = 0;
		c2.gridy = 8;
		c2.gridwidth = 1;
		c2.gridheight = 1;
		c2.insets = new Insets(0, 30, 0, 30); // inset left and right
		panel1.add(textDate7,c2);
		c2.insets = new Insets(0, 0, 0, 30); 
		c2.gridx = -1;
		c2.gridwidth = 2;
		panel1.add(textProject7,c2);
		c2.gridwidth = 1;
		panel1.add(textStart7,c2);
		panel1.add(textStop7,c2);
		panel1.add(textHours7,c2);
		c2.weightx = 1.0;
		c2.gridx = 0;
		c2.gridy = 9;
		c2.gridwidth = 1;
		c2.gridheight = 1;
		c2.insets = new Insets(0, 30, 0, 30); // inset left and right
		panel1.add(textDate8,c2);
		c2.insets = new Insets(0, 0, 0, 30); 
		c2.gridx = -1;
		c2.gridwidth = 2;
		panel1.add(textProject8,c2);
		c2.gridwidth = 1;
		panel1.add(textStart8,c2);
		panel1.add(textStop8,c2);
		panel1.add(textHours8,c2);
		c2.weightx = 1.0;
		c2.gridx = 0;
		c2.gridy = 10;
		c2.gridwidth = 1;
		c2.gridheight = 1;
		c2.insets = new Insets(0, 30, 0, 30); // inset left and right
		panel1.add(textDate9,c2);
		c2.insets = new Insets(0, 0, 0, 30); 
		c2.gridx = -1;
		c2.gridwidth = 2;
		panel1.add(textProject9,c2);
		c2.gridwidth = 1;
		panel1.add(textStart9,c2);
		panel1.add(textStop9,c2);
		panel1.add(textHours9,c2);
		c2.weightx = 1.0;
		c2.gridx = 0;
		c2.gridy = 11;
		c2.gridwidth = 1;
		c2.gridheight = 1;
		c2.insets = new Insets(0, 30, 0, 30); // inset left and right
		panel1.add(textDate10,c2);
		c2.insets = new Insets(0, 0, 0, 30); 
		c2.gridx = -1;
		c2.gridwidth = 2;
		panel1.add(textProject10,c2);
		c2.gridwidth = 1;
		panel1.add(textStart10,c2);
		panel1.add(textStop10,c2);
		panel1.add(textHours10,c2);
		c2.weightx = 1.0;
		c2.gridx = 0;
		c2.gridy = 12;
		c2.gridwidth = 1;
		c2.gridheight = 1;
		c2.insets = new Insets(0, 30, 0, 30); // inset left and right
		panel1.add(textDate11,c2);
		c2.insets = new Insets(0, 0, 0, 30); 
		c2.gridx = -1;
		c2.gridwidth = 2;
		panel1.add(textProject11,c2);
		c2.gridwidth = 1;
		panel1.add(textStart11,c2);
		panel1.add(textStop11,c2);
		panel1.add(textHours11,c2);

		
		// Create and add the total hours worked to the panel
		// Add panel for output/computed values
		JPanel totalHoursWorked = new JPanel(); // Panel added for rest of row
		// totalHoursWorked uses JPanel's default FlowLayout, which ignores GridBagConstraints, so
		// the label and field are simply laid out left to right and the c2 values set for them do
		// not position them.
		totalHoursWorked.setBackground(c);
		c2.fill = GridBagConstraints.HORIZONTAL;
		// Add the interface for Total hours worked
		c2.gridx = 0;
		c2.gridy = -1;
		c2.gridwidth = 1;
		totalHoursWorked.add(totalLabel,c2);
		c2.gridwidth = 2;
		c2.gridx = 1;
		totalHoursWorked.add(totalHours,c2);

		// Add above additional panel to GUI here
		c2.fill = GridBagConstraints.HORIZONTAL;
		c2.anchor = GridBagConstraints.SOUTHEAST;
		// set coords here
		c2.gridx = 4;
		c2.gridwidth = 2;
		c2.gridy = 13;
		// Placed in grid row 13 across columns 4 and 5, below the stop and hours fields; the
		// insets are still (0, 0, 0, 30) from the last entry row and weightx is still 1.0.
		panel1.add(totalHoursWorked,c2);
		
		// Add the calc and log buttons to the panel
		c2.insets = new Insets(0, 30, 0, 0);
		// fill NONE keeps each button at its preferred size, and anchor is still SOUTHEAST from
		// the total panel, so each button sits at the lower right of its cell.
		c2.fill = GridBagConstraints.NONE;
		c2.gridx = 4;
		c2.gridy = 14;
		c2.gridwidth = 1;
		// The calculate button sits under the stop column (4) and the commit button under the
		// hours column (5).
		panel1.add(calcHours, c2);
		// right buffers
		c2.insets = new Insets(0, 30, 0, 30);
		c2.fill = GridBagConstraints.NONE;
		c2.gridx = 5;
		c2.gridy = 14;
		c2.gridwidth = 1;
		panel1.add(logHours, c2);
		
		// init listeners
		this.startListening();
		// fill the first row with placeholder text
		this.pullFields();

		// startListening and pullFields run on every call to GUI(). Swing keeps duplicate
		// listeners, so a second call would make each button fire its listener twice. Because the
		// static fields can have only one parent, a second call would also move them into the new
		// panel.
		return panel1;
	}

	/**
	 * Writes sample text into the project, start and stop fields of the first row only. It is real
	 * field text, not a hint, so it stays until the user replaces it; the hours field and the
	 * other ten rows stay empty.
	 */
	private void pullFields() {

		textStart.setText("hh:mm AM");
		textStop.setText("hh:mm PM");
		textProject.setText("Sample Project");
	}

	// Register the listeners on the buttons and the text fields
	public void startListening() {
		
		// The two checkboxes and two buttons each report to a different listener object created in
		// the field initializers; ehListener is static, so every HoursPanel shares that single
		// instance.
		editPast.addActionListener(ehListener);
		addTodays.addActionListener(atListener);
		calcHours.addActionListener(chListener);
		logHours.addActionListener(hsListener);
		
		// Every project, start, stop and hours field in all eleven rows sends its Enter-key action
		// events to this object; the date labels are JLabels and take no listener.
		textHours.addActionListener(this);
		textProject.addActionListener(this);
		textStart.addActionListener(this);
		textStop.addActionListener(this);
		
		textProject2.addActionListener(this);
		textStart2.addActionListener(this);
		textStop2.addActionListener(this);
		
		textProject3.addActionListener(this);
		textStart3.addActionListener(this);
		textStop3.addActionListener(this);
		
		textProject4.addActionListener(this);
		textStart4.addActionListener(this);
		textStop4.addActionListener(this);
		
		textProject5.addActionListener(this);
		textStart5.addActionListener(this);
		textStop5.addActionListener(this);
		
		textHours2.addActionListener(this);
		textHours3.addActionListener(this);
		textHours4.addActionListener(this);
		textHours5.addActionListener(this);
		
		textProject6.addActionListener(this);
		textStart6.addActionListener(this);
		textStop6.addActionListener(this);
		textHours6.addActionListener(this);
		textProject7.addActionListener(this);
		textStart7.addActionListener(this);
		textStop7.addActionListener(this);
		textHours7.addActionListener(this);
		textProject8.addActionListener(this);
		textStart8.addActionListener(this);
		textStop8.addActionListener(this);
		textHours8.addActionListener(this);
		textProject9.addActionListener(this);
		textStart9.addActionListener(this);
		textStop9.addActionListener(this);
		textHours9.addActionListener(this);
		textProject10.addActionListener(this);
		textStart10.addActionListener(this);
		textStop10.addActionListener(this);
		textHours10.addActionListener(this);
		textProject11.addActionListener(this);
		textStart11.addActionListener(this);
		textStop11.addActionListener(this);
		textHours11.addActionListener(this);
		
	}
	
	/**
	 * Receives the Enter-key action events from all 44 text fields registered in startListening.
	 */
	public void actionPerformed(ActionEvent arg0) {
		
	}
	
	// Initialize all the listeners here
	public static EditHoursListener ehListener =
		new EditHoursListener();
	/**
	 * Unlike the static ehListener, these three listeners are created separately for each
	 * HoursPanel instance.
	 */
	AddTodayListener atListener =
		new AddTodayListener();
	HoursSavedListener hsListener =
		new HoursSavedListener();
	CalculateHoursListener chListener =
		new CalculateHoursListener();
	
	// Text field values for current date
	private static GregorianCalendar calendar =
		new GregorianCalendar();
	/**
	 * Computed once when the class loads, so every date label shows the same day however long the
	 * program runs. Calendar.MONTH counts from 0, hence the +1. No zero padding is added, so month
	 * index 2 and day 7 give "3/7/" followed by the year.
	 */
	public static final String date = ((calendar.get(Calendar.MONTH)+1)
			+"/"+calendar.get(Calendar.DAY_OF_MONTH)+"/"
			+calendar.get(Calendar.YEAR));
	// Button/checkbox objects
	public JCheckBox editPast = new JCheckBox("Edit saved hours");
	public JCheckBox addTodays = new JCheckBox("Add Today's Hours");
	public JButton calcHours = new JButton("Calculate Hours");
	public JButton logHours = new JButton("Commit Hours");
	
	// Text labels
	private final JLabel totalLabel = new JLabel("Total Hours Worked: ");
	/**
	 * Column header labels; GUI() wraps each one in its own green panel.
	 */
	private final JLabel hours = new JLabel("Hours worked");
	private final JLabel project = new JLabel("Worked Project");
	private final JLabel timeStart = new JLabel("Time Started");
	private final JLabel timeStop = new JLabel("Time Stopped");
	private final JLabel todayDate = new JLabel("Date");
	
	// Date
	public static JLabel textDate = new JLabel(date);
	public static JTextField textProject = new JTextField(20);
	public static JTextField textStart = new JTextField(8);
	public static JTextField textStop = new JTextField(8);
	public static JTextField textHours = new JTextField(4);
	
	public static JLabel textDate2 = new JLabel(date);
	public static JTextField textProject2 = new JTextField(20);
	public static JTextField textStart2 = new JTextField(8);
	public static JTextField textStop2 = new JTextField(8);
	public static JTextField textHours2 = new JTextField(4);
	
	public static JLabel textDate3 = new JLabel(date);
	public static JTextField textProject3 = new JTextField(20);
	public static JTextField textStart3 = new JTextField(8);
	public static JTextField textStop3 = new JTextField(8);
	public static JTextField textHours3 = new JTextField(4);
	
	public static JLabel textDate4 = new JLabel(date);
	public static JTextField textProject4 = new JTextField(20);
	public static JTextField textStart4 = new JTextField(8);
	public static JTextField textStop4 = new JTextField(8);
	public static JTextField textHours4 = new JTextField(4);
	
	public static JLabel textDate5 = new JLabel(date);
	public static JTextField textProject5 = new JTextField(20);
	public static JTextField textStart5 = new JTextField(8);
	public static JTextField textStop5 = new JTextField(8);
	public static JTextField textHours5 = new JTextField(4);
	
	public static JLabel textDate6 = new JLabel(date);
	public static JTextField textProject6 = new JTextField(20);
	public static JTextField textStart6 = new JTextField(8);
	public static JTextField textStop6 = new JTextField(8);
	public static JTextField textHours6 = new JTextField(4);
	public static JLabel textDate7 = new JLabel(date);
	public static JTextField textProject7 = new JTextField(20);
	public static JTextField textStart7 = new JTextField(8);
	public static JTextField textStop7 = new JTextField(8);
	public static JTextField textHours7 = new JTextField(4);
	public static JLabel textDate8 = new JLabel(date);
	public static JTextField textProject8 = new JTextField(20);
	public static JTextField textStart8 = new JTextField(8);
	public static JTextField textStop8 = new JTextField(8);
	public static JTextField textHours8 = new JTextField(4);
	public static JLabel textDate9 = new JLabel(date);
	public static JTextField textProject9 = new JTextField(20);
	public static JTextField textStart9 = new JTextField(8);
	public static JTextField textStop9 = new JTextField(8);
	public static JTextField textHours9 = new JTextField(4);
	public static JLabel textDate10 = new JLabel(date);
	public static JTextField textProject10 = new JTextField(20);
	public static JTextField textStart10 = new JTextField(8);
	public static JTextField textStop10 = new JTextField(8);
	public static JTextField textHours10 = new JTextField(4);
	public static JLabel textDate11 = new JLabel(date);
	public static JTextField textProject11 = new JTextField(20);
	public static JTextField textStart11 = new JTextField(8);
	public static JTextField textStop11 = new JTextField(8);
	public static JTextField textHours11 = new JTextField(4);

	
	// Sum of all the hours worked
	public static JTextField totalHours = new JTextField(6);
	
	
}
