// Stand-in for the Baja host: builds a component's popup menu.
package com.tridium.workbench.nav;

import javax.baja.sys.BObject;
import javax.baja.sys.Context;
import javax.baja.ui.BMenu;
import javax.baja.ui.BMenuItem;
import javax.baja.ui.BWidget;

public class BComponentMenuAgent extends BObject
{
  /** A menu holding the items cut, copy, paste, duplicate and delete. */
  protected BMenu doMakeMenu(BWidget target, BObject ord, Context cx)
  {
    BMenu menu = new BMenu();
    for (String name : new String[] { "cut", "copy", "paste", "duplicate", "delete" }) menu.add(name, new BMenuItem());
    return menu;
  }
}
