import Objects.GUIPanels.HoursPanel;
import Objects.LogGUI;

import java.awt.Component;
import java.awt.Container;
import java.awt.Frame;
import java.awt.Window;
import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.prefs.Preferences;

import javax.swing.AbstractButton;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;

/** Test helper: starts the window with no saved hours or settings, clicks it and answers its dialogs. */
public class Ui
{
	/**
	 * The fixed folder the program keeps its data in; temp.csv holds the saved hours.
	 */
	static final File DATA = new File("C:/Program Files/TK/HoursLogger");
	static final File TEMP = new File(DATA, "temp.csv");

	static JFrame start() throws Exception
	{
		// A window left by an earlier test would otherwise be found first.
		for(Frame f : Frame.getFrames()) f.dispose();
		DATA.mkdirs();
		TEMP.delete();
		// Saved invoice fields and rate would otherwise carry over between tests.
		Preferences.userRoot().node(LogGUI.class.getName()).clear();
		// Static state outlives the window, so it is reset for every test.
		HoursPanel.ehListener.didHoursPull = false;
		new LogGUI(); //as HourLogger.main does
		return frame();
	}

	/** Fills two rows of Hours Entry: 9:00 AM-5:00 PM and 6:00 PM-8:30 PM. */
	static void twoRows()
	{
		HoursPanel.textProject.setText("Site");
		HoursPanel.textStart.setText("9:00 AM");
		HoursPanel.textStop.setText("5:00 PM");
		HoursPanel.textProject2.setText("App");
		HoursPanel.textStart2.setText("6:00 PM");
		HoursPanel.textStop2.setText("8:30 PM");
	}

	static JFrame frame()
	{
		for(Frame f : Frame.getFrames())
			if(f.isShowing() && "Sam's Fabulous Hour Logger".equals(f.getTitle())) return (JFrame) f;
		throw new AssertionError("no window");
	}

	static <T extends Component> T find(Container c, Class<T> type, String text)
	{
		for(Component k : all(c, type))
			if(text == null || text.equals(((AbstractButton) k).getText())) return type.cast(k);
		return null;
	}

	static List<Component> all(Container c, Class<?> type)
	{
		List<Component> found = new ArrayList<>();
		for(Component k : c.getComponents())
		{
			if(type.isInstance(k)) found.add(k);
			if(k instanceof Container) found.addAll(all((Container) k, type));
		}
		return found;
	}

	/** Clicks the window's button as a user does, on the event thread. */
	static void click(String text)
	{
		AbstractButton b = find(frame(), AbstractButton.class, text);
		// Not invokeAndWait: the click may open a modal dialog, which would block here until
		// answered.
		SwingUtilities.invokeLater(b::doClick);
	}

	static JDialog dialog() throws Exception
	{
		// Polls for at most 200 × 50 ms = 10 s.
		for(int i = 0; i < 200; i++, Thread.sleep(50))
			for(Window w : Window.getWindows())
				if(w instanceof JDialog && w.isShowing()) return (JDialog) w;
		throw new AssertionError("no dialog");
	}

	/** Picks choice in the showing dialog's list if given, presses option; returns the dialog's message. */
	static String answer(String option, Object choice) throws Exception
	{
		JOptionPane pane = find(dialog(), JOptionPane.class, null);
		if(choice != null) find(pane, JComboBox.class, null).setSelectedItem(choice);
		// The pressed button closes the dialog, so this call returns.
		SwingUtilities.invokeAndWait(find(pane, AbstractButton.class, option)::doClick);
		idle();
		// The pane still holds its message after the dialog closes.
		return pane.getMessage().toString();
	}

	static void idle() throws Exception
	{
		// Returns once every event queued before it has run.
		SwingUtilities.invokeAndWait(() -> {});
	}

	static String csv() throws Exception
	{
		// Throws if temp.csv does not exist.
		return new String(Files.readAllBytes(TEMP.toPath()), "UTF-8");
	}
}
