// Stand-in for the Baja host: a menu item.
package javax.baja.ui;

public class BMenuItem extends BWidget
{
}
