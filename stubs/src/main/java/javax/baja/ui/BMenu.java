// Stand-in for the Baja host: a menu of named items.
package javax.baja.ui;

public class BMenu extends BWidget
{
}
