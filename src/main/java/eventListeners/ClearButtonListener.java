/*
 * Blanks the log form when its action fires: eleven static text fields on LogGUI, from the direct
 * field through the billing city, are set to empty strings, and no other state changes.
 */
package eventListeners;

import Objects.LogGUI;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Clears out text fields on the log GUI.
 */
public class ClearButtonListener implements ActionListener {
    @Override
    public void actionPerformed(ActionEvent e) {
        LogGUI.textDirect.setText("");

        LogGUI.textNum.setText("");
        LogGUI.textID.setText("");
        LogGUI.textName.setText("");
        LogGUI.textAddress1.setText("");
        LogGUI.textAddress2.setText("");
        LogGUI.textPhone.setText("");
        LogGUI.textEmail.setText("");
        LogGUI.textBilled.setText("");
        LogGUI.textBillStreet.setText("");
        LogGUI.textBillCity.setText("");
    }
}
