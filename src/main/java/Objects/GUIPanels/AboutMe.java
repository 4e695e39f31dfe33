/*
 * Declares an empty class in the GUI panels package, with no fields or methods.
 */
package Objects.GUIPanels;

public class AboutMe
{

}
