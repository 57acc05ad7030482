package com.belvalin.wireless.ui;

import javax.baja.sys.BStruct;
import javax.baja.sys.Property;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

/**
 * BCreateSampleDevice holds the model number and comm address
 * of a sample device to create.
 */
public class BCreateSampleDevice extends BStruct
{

    /**
     * Both properties are ints. Each defaults to the value given in its newProperty call below.
     */
    public int getModelNumber() { return getInt(modelNumber); }

    public void setModelNumber(int v) { setInt(modelNumber, v, null); }

    public int getCommAddress() { return getInt(commAddress); }

    public void setCommAddress(int v) { setInt(commAddress, v, null); }

    /**
     * The model number defaults to 43 and the comm address defaults to 1. These are the values a
     * new struct starts with.
     */
    public static final Property modelNumber = newProperty(0, 43, null);
    public static final Property commAddress = newProperty(0, 1, null);

    /*+ ------------ BEGIN BAJA AUTO GENERATED CODE ------------ +*/


////////////////////////////////////////////////////////////////
// Type
////////////////////////////////////////////////////////////////

    @Override
    public Type getType() { return TYPE; }

    public static final Type TYPE = Sys.loadType(BCreateSampleDevice.class);

    /*+ ------------ END BAJA AUTO GENERATED CODE -------------- +*/
}
