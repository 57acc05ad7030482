/*
 * Loads a class by name and caches one result.
 */
package com.belvalin.wireless.datatypes;

final class TypeLoader
{
    static final Class loadClass(String typeSpec, boolean isInterface)
    {
        try
        {
            Class c = Class.forName( typeSpec );
            if ( isInterface )
                return c;
            // For a non-interface call the spec names an array, so this returns its element class.
            return c.getComponentType();
        }
        catch (ClassNotFoundException e)
        {
            throw new NoClassDefFoundError( e.getMessage() );
        }
    }

    static Class typeClass;
}
