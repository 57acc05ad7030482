package com.belvalin.wireless.datatypes;

import javax.baja.sys.BInterface;
import javax.baja.sys.Context;
import javax.baja.sys.Property;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

/**
 * BIZigbeeHelperParent is the interface
 * for the parent of a Zigbee helper.
 */
public interface BIZigbeeHelperParent
  extends BInterface
{
  /**
   * Notifies the parent that a property changed.
   */
  void changed(Property prop, Context cx);
  

  /**
   * Asks the parent to reopen the wireless port.
   */
  public void reopenWirelessPort(Context cx);

  //////////////////////////////////////////////////////////////////
  // Type
  //////////////////////////////////////////////////////////////////

  /**
   * Static initializer of the type, caching the loaded class.
   */
  static Type initType()
  {
    // The class is cached in a shared static field, so the lookup by name runs only until it
    // succeeds once.
    Class c = TypeLoader.typeClass;
    if (c == null)
    {
      // The name is the array form of this interface, and with false the loader hands back its
      // component type, which is the interface itself.
      c = TypeLoader.loadClass("[Lcom.belvalin.wireless.datatypes.BIZigbeeHelperParent;", false);
      TypeLoader.typeClass = c;
    }
    // TYPE is built from this call during interface initialisation, so a load failure surfaces
    // when the interface is first used.
    return Sys.loadType(c);
  }

  /**
   * Type loaded via static initializer
   */
  public static final Type TYPE = initType();
}
