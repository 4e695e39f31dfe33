/*
 * Runs HourLogger.main with the data folder removed and checks that the folder is recreated and
 * that four titled tabs with icons appear, with About Me showing its text and one picture.
 */
import static org.junit.Assert.*;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.io.File;
import java.nio.file.Files;
import java.util.Comparator;

import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JTabbedPane;

import org.junit.Test;

public class StartTest
{
	@Test
	public void startMakesTheDataFolderAndOpensTheFourTabs() throws Exception
	{
		Ui.start().dispose();
		// Deepest paths are deleted first because File.delete only removes an empty folder.
		Files.walk(Ui.DATA.toPath()).sorted(Comparator.reverseOrder()).map(java.nio.file.Path::toFile).forEach(File::delete);
		Thread main = new Thread(() -> HourLogger.main(new String[0]));
		main.start();
		while(main.isAlive()) //on pay day the export finds no hours and says so
		{
			// Waking every half second lets this thread dismiss dialogs that main waits on.
			main.join(500);
			for(Window w : Window.getWindows())
				if(w instanceof JDialog && w.isShowing()) Ui.answer("OK", null);
		}
		assertTrue(Ui.DATA.isDirectory());
		JTabbedPane tabs = Ui.find(Ui.frame(), JTabbedPane.class, null);
		assertEquals(4, tabs.getTabCount());
		String[] titles = { "Hours Entry", "Timesheet Directory", "Invoice Fields", "About Me" };
		for(int i = 0; i < 4; i++)
		{
			assertEquals(titles[i], tabs.getTitleAt(i));
			assertNotNull(tabs.getIconAt(i));
		}
		String text = "";
		int pictures = 0;
		for(Component c : Ui.all((Container) tabs.getComponentAt(3), JLabel.class))
		{
			JLabel l = (JLabel) c;
			text += l.getText();
			// Only 200-pixel-tall icons count as the picture.
			if(l.getIcon() != null && l.getIcon().getIconHeight() == 200) pictures++;
		}
		assertTrue(text, text.contains("ABOUT ME") && text.contains("CS student"));
		assertEquals(1, pictures);
	}
}
