/*
 * Declares an empty class in the GUI panels package, with no members.
 */
package Objects.GUIPanels;

public class InvoiceSettings
{	
	
}
