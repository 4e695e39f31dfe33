package Objects;

import Objects.GUIPanels.HoursPanel;

import eventListeners.ClearButtonListener;

import java.awt.Color;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Image;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.io.IOException;
import java.io.InputStream;
import java.util.prefs.Preferences;

import javax.imageio.ImageIO;
import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTabbedPane;
import javax.swing.JTextField;

/**
 * Builds the four-tab window and saves the invoice fields to user preferences whenever a listened
 * button or field fires.
 */
public class LogGUI implements ActionListener
{
	ClearButtonListener cbListener = new ClearButtonListener();
	boolean DEBUG = true; //prints saved preferences to the console

	//INSTANCE VARIABLES
	private Image tk = null; 
	private Image invoice = null;
	private Image hoursIcon = null;
	private Image folder = null;
	private Image self = null;
	private String img = "";
	private final JLabel directory = new JLabel("Export directory:");
	private final JLabel invoiceNum = new JLabel("Invoice number: ");
	private final JLabel customerID = new JLabel("CustomerID: ");
	private final JLabel name = new JLabel("Your name: ");
	private final JLabel address1 = new JLabel("Your street address: ");
	private final JLabel address2 = new JLabel("Your city/zip code: ");
	private final JLabel phone = new JLabel("Phone: ");
	private final JLabel email = new JLabel("Email: ");
	private final JLabel billed = new JLabel("Billed to: ");
	private final JLabel billStreet = new JLabel("Billed's street: ");
	private final JLabel billCity = new JLabel("Billed's city/ zip: ");
	private final JLabel aboutMe = new JLabel("ABOUT ME");
	private final JLabel para = new JLabel("I'm a 22 year-old CS student who's trying to learn how to become a Java software developer.");
	private final JLabel hourlyRate = new JLabel("Hourly rate: ");
	private JLabel selfPic = new JLabel();
	private final JTextField textRate = new JTextField(6);
	/**
	 * These fields are public static so other classes can read them without a LogGUI reference,
	 * and every LogGUI shares the same fields. textRate is private and belongs to each instance.
	 */
	public static JTextField textDirect = new JTextField(50);
	public static JTextField textNum = new JTextField(6);
	public static JTextField textID = new JTextField(10);
	public static JTextField textName = new JTextField(30);
	public static JTextField textAddress1 = new JTextField(30);
	public static JTextField textAddress2 = new JTextField(30);
	public static JTextField textPhone = new JTextField(20);
	public static JTextField textEmail = new JTextField(20);
	public static JTextField textBilled = new JTextField(20);
	public static JTextField textBillStreet = new JTextField(20);
	public static JTextField textBillCity = new JTextField(20);
	public JButton saveDirect = new JButton("Save Directory");
	public JButton logHours = new JButton("Commit Hours");
	public JButton saveInvoice = new JButton("Save Invoice Fields");
	public JButton clear = new JButton("Clear");
	public JButton calcHours = new JButton("Calculate Hours");

	public LogGUI()
	{
		// Images must load first: the tab icons, the frame icon and selfPic all come from
		// setImages, and addPane4 adds the selfPic label that setImages replaces.
		setImages();
		JFrame j = new JFrame(); 
		//Java method that displays the main application window
		j.setTitle("Sam's Fabulous Hour Logger"); //sets the title of the window
		j.setIconImage(tk); //replaces that ugly Java logo icon with...
		j.setResizable(false); //disallows resizing

		JTabbedPane tabbedPane = new JTabbedPane(); //methods that create TabbedPane
		// Scroll layout keeps the four tabs on one row and scrolls them instead of wrapping onto a
		// second row.
		tabbedPane.setTabLayoutPolicy(JTabbedPane.SCROLL_TAB_LAYOUT);
		// Tabs are added in this order because each addPane sets its mnemonic by index 0 to 3;
		// reordering or dropping one shifts the indices, and an index with no tab throws.
		addPane1(tabbedPane); 
		addPane2(tabbedPane);
		addPane3(tabbedPane);
		addPane4(tabbedPane);

		startListening();
		// Runs after addPane2 so stored values overwrite the default directory it sets. setText
		// fires no ActionEvent, so loading the fields does not save them again.
		pullFields(); //load user fields

		j.add(tabbedPane); //add the tabbedPane to the JFrame
		j.pack(); //minimum size needed to display the GUI
		j.setVisible(true); //GUI displayed
		j.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE); 
		//exit window and stop the program when close button is clicked 
	}

	@Override
	public void actionPerformed(ActionEvent e)
	{
		//use preferences to add persistent functionality, setting all Strings as user preferences
		Preferences prefs = Preferences.userRoot().node(this.getClass().getName());
		// Every listened field and button writes all twelve fields, not just the one that fired.
		// The node is named by this class's full name and shared with pullFields, so renaming or
		// moving the class falls back to the defaults.
		if(DEBUG) System.out.println("Setting user's preferences...");

		prefs.put("textRate", textRate.getText());
		// Each get follows its put on the same node, so the printed value is the field's text and
		// these defaults never appear in the output.
		if(DEBUG) System.out.println("Set hourly rate as: " + prefs.get("textRate", "$10.00"));
		
		prefs.put("textDirect", textDirect.getText());
		if(DEBUG) System.out.println("Set directory as: " + prefs.get("textDirect", "C:/"));

		prefs.put("textNum", textNum.getText());
		if(DEBUG) System.out.println("Invoice # saved as: " + prefs.get("textNum", "001"));

		prefs.put("textID", textID.getText());
		if(DEBUG) System.out.println("CustomerID saved as: " + prefs.get("textID", "001"));

		prefs.put("textName", textName.getText());
		if(DEBUG) System.out.println("Your name saved as: " + prefs.get("textName", "Sam Sample"));

		prefs.put("textAddress1", textAddress1.getText());
		if(DEBUG) System.out.println("Your address saved as: " + prefs.get("textAddress1", "123 Example Lane"));

		prefs.put("textAddress2", textAddress2.getText());
		if(DEBUG) System.out.println("Your address line 2 saved as: " + prefs.get("textAddress2", "Sampleville, VA 00000"));

		prefs.put("textPhone", textPhone.getText());
		if(DEBUG) System.out.println("Your phone saved as: " + prefs.get("textPhone", "555-555-0100"));

		prefs.put("textEmail", textEmail.getText());
		if(DEBUG) System.out.println("Your email saved as: " + prefs.get("textEmail", "sam.sample@example.com"));

		prefs.put("textBilled", textBilled.getText());
		if(DEBUG) System.out.println("The billed's name is saved as: " + prefs.get("textBilled", "GenericCorp"));

		prefs.put("textBillStreet", textBillStreet.getText());
		if(DEBUG) System.out.println("The billed's address is saved as: " + prefs.get("textBillStreet", "1080 Main St"));

		prefs.put("textBillCity", textBillCity.getText());
		if(DEBUG) System.out.println("The billed's city is saved as: " + prefs.get("textBillCity", "Richmond, Va 23219"));
	}
	
	public void addPane1(JTabbedPane tabbedPane)
	{
		Icon hoursConverted = new ImageIcon(hoursIcon);
		HoursPanel panel1 = new HoursPanel();
		tabbedPane.addTab("Hours Entry", hoursConverted, panel1.GUI(), "Entered your worked hours\n for today here.");
		tabbedPane.setMnemonicAt(0, KeyEvent.VK_1);//sets mnemonic 1
	}

	public void addPane2(JTabbedPane tabbedPane)
	{
		JPanel panel2 = new JPanel();
		Icon directIcon = new ImageIcon(folder); //get icon for panel/tab
		panel2.add(directory); 
		panel2.add(textDirect); //add field for users to dictate auto-export directory
		// This default is seen only until pullFields runs, which overwrites it with the stored
		// directory or the same default.
		textDirect.setText("C:/Program Files/TK/HoursLogger/Invoices"); //default directory
		panel2.add(saveDirect); //save the selected directory
		tabbedPane.addTab("Timesheet Directory", directIcon, panel2, "Enter the path for the timesheet auto-export.");
		tabbedPane.setMnemonicAt(1, KeyEvent.VK_2);//sets mnemonic 2
	}

	public void addPane3(JTabbedPane tabbedPane)
	{
		JPanel panel3 = new JPanel(); //JPanel for this tab
		panel3.setBackground(Color.LIGHT_GRAY);
		panel3.setLayout(new GridBagLayout()); //set GridBagLayout
		GridBagConstraints BC = new GridBagConstraints(); //new GridBagConstraints, BC = "BodyConstraints"
		// weighty is set once and kept for every row, so extra height is shared equally among the
		// twelve rows, 0 to 11.
		BC.weighty = 1.0; //weightY = 1.0
		BC.anchor = GridBagConstraints.FIRST_LINE_START;
		Icon inoIcon = new ImageIcon(invoice); //get icon

		BC.fill = GridBagConstraints.HORIZONTAL; //fills space horizontally
		BC.weightx = 1.0; //weightX = 1.0
		BC.gridx = 0; //0th column
		BC.gridy = 0; //0th row
		BC.gridwidth = 1; //width: 1 column
		// Labels go in column 0 and fields in column 1 of the same row, so rows 0 to 10 pair each
		// label with its field.
		panel3.add(invoiceNum, BC); //add invoiceNum @ (0,0)

		BC.fill = GridBagConstraints.HORIZONTAL;
		BC.weightx = 1.0; //weightX = 1.0
		BC.gridx = 1; //1st column
		BC.gridy = 0; //0th row
		BC.gridwidth = 1; //width: 1 column
		panel3.add(textNum, BC); //add textNum @ (1,0)

		BC.fill = GridBagConstraints.HORIZONTAL;
		BC.weightx = 1.0; //weightX = 1.0
		BC.gridx = 0; //0th column
		BC.gridy = 1; //1st row
		BC.gridwidth = 1; //width: 1 column
		panel3.add(customerID, BC); //add custID @ (0,1)

		BC.fill = GridBagConstraints.HORIZONTAL;
		BC.weightx = 1.0; //weightX = 1.0
		BC.gridx = 1; //1st column
		BC.gridy = 1; //1st row
		BC.gridwidth = 1; //width: 1 column
		panel3.add(textID, BC); //add idNumber @ (1,1)

		BC.fill = GridBagConstraints.HORIZONTAL;
		BC.weightx = 1.0; //weightX = 1.0
		BC.gridx = 0; //0th column
		BC.gridy = 2; //2nd row
		BC.gridwidth = 1; //width: 1 column
		panel3.add(name, BC); //add name @ (0,2)

		BC.fill = GridBagConstraints.HORIZONTAL;
		BC.weightx = 1.0; //weightX = 1.0
		BC.gridx = 1; //1st column
		BC.gridy = 2; //2nd row
		BC.gridwidth = 1; //width: 1 column
		panel3.add(textName, BC); //add textName @ (1,2)

		BC.fill = GridBagConstraints.HORIZONTAL;
		BC.weightx = 1.0; //weightX = 1.0
		BC.gridx = 0; //0th column
		BC.gridy = 3; //3rd row
		BC.gridwidth = 1; //width: 1 column
		panel3.add(address1, BC); //add address1 @ (0,3)

		BC.fill = GridBagConstraints.HORIZONTAL;
		BC.weightx = 1.0; //weightX = 1.0
		BC.gridx = 1; //1st column
		BC.gridy = 3; //3rd row
		BC.gridwidth = 1; //width: 1 column
		panel3.add(textAddress1, BC); //add address1Text @ (1,3)

		BC.fill = GridBagConstraints.HORIZONTAL;
		BC.weightx = 1.0; //weightX = 1.0
		BC.gridx = 0; //0th column
		BC.gridy = 4; //4th row
		BC.gridwidth = 1; //width: 1 column
		panel3.add(address2, BC); //add address2 @ (0,4)

		BC.fill = GridBagConstraints.HORIZONTAL;
		BC.weightx = 1.0; //weightX = 1.0
		BC.gridx = 1; //1st column
		BC.gridy = 4; //4th row
		BC.gridwidth = 1; //width: 1 column
		panel3.add(textAddress2, BC); //add address2Text @ (1,4)

		BC.fill = GridBagConstraints.HORIZONTAL;
		BC.weightx = 1.0; //weightX = 1.0
		BC.gridx = 0; //0th column
		BC.gridy = 5; //5th row
		BC.gridwidth = 1; //width: 1 column
		panel3.add(phone, BC); //add phone @ (0,5)

		BC.fill = GridBagConstraints.HORIZONTAL;
		BC.weightx = 1.0; //weightX = 1.0
		BC.gridx = 1; //1st column
		BC.gridy = 5; //5th row
		BC.gridwidth = 1; //width: 1 column
		panel3.add(textPhone, BC); //add textPhone to (1,5)

		BC.fill = GridBagConstraints.HORIZONTAL;
		BC.weightx = 1.0; //weightX = 1.0
		BC.gridx = 0; //0th column
		BC.gridy = 6; //6th row
		BC.gridwidth = 1; //width: 1 column
		panel3.add(email, BC); //add email to (0, 6)

		BC.fill = GridBagConstraints.HORIZONTAL;
		BC.weightx = 1.0; //weightX = 1.0
		BC.gridx = 1; //1st column
		BC.gridy = 6; //6th row
		BC.gridwidth = 1; //width: 1 column
		panel3.add(textEmail, BC); //add textEmail to (1, 6)

		BC.fill = GridBagConstraints.HORIZONTAL;
		BC.weightx = 1.0; //weightX = 1.0
		BC.gridx = 0; //0th column
		BC.gridy = 7; //7th row
		BC.gridwidth = 1; //width: 1 column
		panel3.add(billed, BC); //add billed to (0, 7)

		BC.fill = GridBagConstraints.HORIZONTAL;
		BC.weightx = 1.0; //weightX = 1.0
		BC.gridx = 1; //1st column
		BC.gridy = 7; //7th row
		BC.gridwidth = 1; //width: 1 column
		panel3.add(textBilled, BC); //add textBilled to (1, 7)

		BC.fill = GridBagConstraints.HORIZONTAL;
		BC.weightx = 1.0; //weightX = 1.0
		BC.gridx = 0; //column 0
		BC.gridy = 8; //8th row
		BC.gridwidth = 1; //width: 1 column
		panel3.add(billStreet, BC); //add billStreet to (0, 8)

		BC.fill = GridBagConstraints.HORIZONTAL;
		BC.weightx = 1.0; //weightX = 1.0
		BC.gridx = 1; //column 1
		BC.gridy = 8; //8th row
		BC.gridwidth = 1; //width: 1 column
		panel3.add(textBillStreet, BC); //add textBillStreet to (1, 8)

		BC.fill = GridBagConstraints.HORIZONTAL;
		BC.weightx = 1.0; //weightX = 1.0
		BC.gridx = 0; //column 0
		BC.gridy = 9; //9th row
		BC.gridwidth = 1; //width: 1 column
		panel3.add(billCity, BC); //add billCity to (0, 9)

		BC.fill = GridBagConstraints.HORIZONTAL;
		BC.weightx = 1.0; //weightX = 1.0
		BC.gridx = 1; //column 1
		BC.gridy = 9; //9th row
		BC.gridwidth = 1; //width: 1 column
		panel3.add(textBillCity, BC); //add textBillCity to (1, 9)

		BC.fill = GridBagConstraints.HORIZONTAL;
		BC.weightx = 1.0; //weightX = 1.0
		BC.gridx = 0; //column 0
		BC.gridy = 10; //10th row
		BC.gridwidth = 1; //width: 1 column
		panel3.add(hourlyRate, BC); //add hourlyRate to (0, 10)

		BC.fill = GridBagConstraints.HORIZONTAL;
		BC.weightx = 1.0; //weightX = 1.0
		BC.gridx = 1; //column 1
		BC.gridy = 10; //10th row
		BC.gridwidth = 1; //width: 1 column
		panel3.add(textRate, BC); //add textRate to (1, 10)

		// From here fill is NONE, so ipadx and ipady size the buttons: clear gets 50 extra pixels
		// of width, saveInvoice 10. These settings stay on BC for any later add.
		BC.fill = GridBagConstraints.NONE;
		BC.anchor = GridBagConstraints.SOUTHEAST;
		BC.ipadx = 50; BC.ipady = 10;
		BC.weightx = 1.0; //weightX = 1.0
		BC.gridx = 0; //column 0
		BC.gridy = 11; //11th row
		BC.gridwidth = 1; //width: 1 column
		panel3.add(clear, BC); //add clear to (0, 11)

		BC.fill = GridBagConstraints.NONE;
		BC.anchor = GridBagConstraints.SOUTHWEST;
		BC.ipadx = 10;
		BC.ipady = 10;
		BC.weightx = 1.0; //weightX = 1.0
		BC.gridx = 1; //column 1
		BC.gridy = 11; //11th row
		BC.gridwidth = 1; //width: 1 column
		panel3.add(saveInvoice, BC); //add saveInvoice to (1, 11)

		tabbedPane.addTab("Invoice Fields", inoIcon, panel3, "Enter fields for invoice auto-export.");
		tabbedPane.setMnemonicAt(2, KeyEvent.VK_3);//sets mnemonic 3
	}

	public void addPane4(JTabbedPane tabbedPane)
	{
		JPanel panel4 = new JPanel();
		panel4.setLayout(new GridBagLayout());
		panel4.setBackground(Color.LIGHT_GRAY);
		JPanel myPanel = new JPanel();
		myPanel.setBackground(Color.RED);
		JPanel myDialog = new JPanel();
		myDialog.setBackground(Color.CYAN);

		GridBagConstraints gbc = new GridBagConstraints();
		// The tab icon is a 20 by 20 copy of tk; the frame icon keeps the full-size image.
		Icon tkMe = new ImageIcon(tk.getScaledInstance(20, 20, Image.SCALE_SMOOTH));

		gbc.fill = GridBagConstraints.BOTH;
		gbc.weightx = 1.0; //weightX = 1.0
		gbc.gridx = 0; //0th column
		gbc.gridy = 0; //0th row
		gbc.gridwidth = 2; //width: 2 columns
		// myDialog and myPanel keep JPanel's default FlowLayout, which ignores the gbc passed
		// here; only the adds to panel4 use these constraints.
		myDialog.add(aboutMe, gbc); //add aboutMe @ (0,0)

		gbc.fill = GridBagConstraints.BOTH;
		gbc.weightx = 1.0; //weightX = 1.0
		gbc.gridx = 0; //0th column
		gbc.gridy = 0; //0th row
		gbc.gridwidth = 2; //width: 2 columns
		panel4.add(myDialog, gbc); //add myDialog @ (0,0)

		// fill stays BOTH from the first block, so para and myPanel stretch to fill their cells.
		gbc.weightx = 1.0; //weightX = 1.0
		gbc.gridx = 0; //0th column
		gbc.gridy = 1; //1st row
		gbc.gridwidth = 1; //width: 1 column
		panel4.add(para, gbc); //add para @ (0,1)

		gbc.weightx = 1.0; //weightX = 1.0
		gbc.gridx = 0; //0th column
		gbc.gridy = 0; //0th row
		gbc.gridwidth = 1; //width: 1 column
		myPanel.add(selfPic, gbc); //add selfPic to myPanel @ (0, 0)

		gbc.weightx = 1.0; //weightX = 1.0
		gbc.gridx = 1; //1st column
		gbc.gridy = 1; //1st row
		gbc.gridwidth = 1; //width: 1 column
		panel4.add(myPanel, gbc); //add self pic to panel4 @ (1, 1)

		tabbedPane.addTab("About Me", tkMe, panel4, "HI!!!"); 
		tabbedPane.setMnemonicAt(3, KeyEvent.VK_4);//sets mnemonic 4
	}

	public void setImages()
	{
		for(int i = 0; i < 5; i++)
		{
			switch(i)
			{
			case 0: img = "/Images/tk.png"; break; 
			case 1: img = "/Images/invoice.png"; break;
			case 2: img = "/Images/hours.png"; break;
			case 3: img = "/Images/folder.png"; break;
			case 4: img = "/Images/err.jpg"; break;
			}
			// The leading slash resolves the path from the classpath root, not from the Objects
			// package.
			InputStream in = getClass().getResourceAsStream(img); //load the image from the classpath
			try {
				switch(i)
				{
				case 0: tk = ImageIO.read(in);
				case 1: invoice = ImageIO.read(in);
				case 2: hoursIcon = ImageIO.read(in);
				case 3: folder = ImageIO.read(in); break;
				case 4: break;
				default: continue;
				}
				self = ImageIO.read(in);
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		// Replaces the empty label made at field init; addPane4 must run after this to show the
		// picture, scaled to 150 by 200.
		selfPic = new JLabel(new ImageIcon(self.getScaledInstance(150, 200, Image.SCALE_SMOOTH)));

	}

	public void startListening() //begin TextField and Button listeners
	{
		saveDirect.addActionListener(this);
		saveInvoice.addActionListener(this);
		// Clear goes to its own listener; the other buttons, and Enter in any field, save all
		// fields.
		clear.addActionListener(cbListener);
		textDirect.addActionListener(this);
		textNum.addActionListener(this);
		textID.addActionListener(this);
		textName.addActionListener(this);
		textAddress1.addActionListener(this);
		textAddress2.addActionListener(this);
		textPhone.addActionListener(this);
		textEmail.addActionListener(this);
		textBilled.addActionListener(this);
		textBillStreet.addActionListener(this);
		textBillCity.addActionListener(this);
		textRate.addActionListener(this);
	}

	/**
	 * Reads the node that actionPerformed writes; each default applies only when that key has
	 * never been stored.
	 */
	public void pullFields()//pull fields from user preferences, overriding defaults
	{
		Preferences prefs = Preferences.userRoot().node(this.getClass().getName());
		textDirect.setText(prefs.get("textDirect", "C:/Program Files/TK/HoursLogger/Invoices"));
		textRate.setText(prefs.get("textRate", "10.00"));
		textID.setText(prefs.get("textID", "001"));
		textNum.setText(prefs.get("textNum", "001"));
		textName.setText(prefs.get("textName", "Sam Sample"));
		textAddress1.setText(prefs.get("textAddress1", "123 Example Lane"));
		textAddress2.setText(prefs.get("textAddress2", "Sampleville, VA 00000"));
		textPhone.setText(prefs.get("textPhone", "555-555-0100"));
		textEmail.setText(prefs.get("textEmail", "sam.sample@example.com"));
		textBilled.setText(prefs.get("textBilled", "GenericCorp"));
		textBillStreet.setText(prefs.get("textBillStreet", "1080 Main St"));
		textBillCity.setText(prefs.get("textBillCity", "Richmond, Va 23219"));
	}
}
