/*
 * Builds the point list under a wireless thermostat device and turns writes to its writable points
 * into hex-encoded write frames. doAddAllPoints fetches the point model for the device's firmware
 * number, and createAllDevicePoints creates one control point per model entry, with configurePoint
 * choosing each point's proxy ext, fallback and facets. The checkAdd, checkRemove and checkRename
 * overrides block edits, and the addPoints and deletePoints marker contexts let this class's own
 * bulk add and delete get past them. The update methods read sibling points by name through their
 * proxy exts, pack the values with byteToHex and wordToHex, and pass the payload to
 * BWirelessStatReplyParser.dataOutReplyReq with a message code, the WRITE command and the comm
 * address.
 */
package com.belvalin.wireless.point;

import com.tridium.basicdriver.util.BasicException;
import com.belvalin.wireless.BWirelessStatDevice;
import com.belvalin.wireless.BWirelessStatNetwork;
import com.belvalin.wireless.XWirelessStatFile;
import com.belvalin.wireless.comm.BWirelessStatReplyParser;
import com.belvalin.wireless.comm.enums.BCmdTypeEnum;
import com.belvalin.wireless.comm.enums.BMsgTypeEnum;
import com.belvalin.wireless.point.enums.BAlarmFcuEnum;
import com.belvalin.wireless.point.enums.BAlarmHeatPumpRoofTopEnum;
import com.belvalin.wireless.point.enums.BCoolingValvesEnum;
import com.belvalin.wireless.point.enums.BEffectiveOccupancyEnum;
import com.belvalin.wireless.point.enums.BFanModeFcuEnum;
import com.belvalin.wireless.point.enums.BFanModeHeatPumpRoofTopEnum;
import com.belvalin.wireless.point.enums.BFanStatusEnum;
import com.belvalin.wireless.point.enums.BHeatingValvesEnum;
import com.belvalin.wireless.point.enums.BKeypadLookoutEnum;
import com.belvalin.wireless.point.enums.BKeypadLookoutFcuEnum;
import com.belvalin.wireless.point.enums.BOccupancyCommandEnum;
import com.belvalin.wireless.point.enums.BSequenceOfOperationEnum;
import com.belvalin.wireless.point.enums.BSystemModeEnum;
import com.belvalin.wireless.point.enums.BSystemModeHPEnum;

import javax.baja.control.BBooleanPoint;
import javax.baja.control.BBooleanWritable;
import javax.baja.control.BControlPoint;
import javax.baja.control.BEnumPoint;
import javax.baja.control.BEnumWritable;
import javax.baja.control.BNumericPoint;
import javax.baja.control.BNumericWritable;
import javax.baja.control.ext.BAbstractProxyExt;
import javax.baja.control.ext.BNullProxyExt;
import javax.baja.driver.point.BPointDeviceExt;
import javax.baja.driver.point.BProxyExt;
import javax.baja.status.BStatusBoolean;
import javax.baja.status.BStatusEnum;
import javax.baja.status.BStatusNumeric;
import javax.baja.status.BStatusValue;
import javax.baja.sys.Action;
import javax.baja.sys.BComponent;
import javax.baja.sys.BEnumRange;
import javax.baja.sys.BFacets;
import javax.baja.sys.BValue;
import javax.baja.sys.BasicContext;
import javax.baja.sys.Context;
import javax.baja.sys.Flags;
import javax.baja.sys.LocalizableRuntimeException;
import javax.baja.sys.Property;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;
import javax.baja.units.UnitDatabase;
import javax.baja.util.Lexicon;
import javax.baja.xml.XElem;

/**
 * BWirelessStatPointDeviceExt.
 */
public class BWirelessStatPointDeviceExt extends BPointDeviceExt
{
  ///////////////////////////////////////////////////////////
  // BPointDeviceExt interface
  ///////////////////////////////////////////////////////////

  /* (non-Javadoc)
   * @see javax.baja.driver.point.BPointDeviceExt#getDeviceType()
   */
  @Override
  public Type getDeviceType()
  {
    // Reports the device type this point ext belongs under.
    return BWirelessStatDevice.TYPE;
  }

  /* (non-Javadoc)
   * @see javax.baja.driver.point.BPointDeviceExt#getPointFolderType()
   */
  @Override
  public Type getPointFolderType()
  {
    // Folder type used for point folders created under this ext.
    return BWirelessStatPointFolder.TYPE;
  }

  /* (non-Javadoc)
   * @see javax.baja.driver.point.BPointDeviceExt#getProxyExtType()
   */
  @Override
  public Type getProxyExtType()
  {
    // Default proxy ext type for points here; createAllDevicePoints sets its own boolean, numeric
    // and enum proxy exts through configurePoint instead.
    return BWirelessStatProxyExt.TYPE;
  } 

  /**
   * Same removal as doDeleteAllPoints, but called directly instead of through the action.
   */
  public void removeAllPoints()  
  {  
    // The deletePoints context is what lets checkRemove accept removal of points that carry a
    // wireless stat proxy ext.
    removeAll(deletePoints);  
  }

  ///////////////////////////////////////////////////////////
  // BComponent interface
  ///////////////////////////////////////////////////////////
  
  /**
   * Don't allow renaming Stat points in NiF.
   */
  public void checkRename(Property prop, String newName, Context cx)
  {
    // Throws for every property in every context, so even programmatic renames fail; the message
    // comes from the lexicon key in this ext's module.
    throw new LocalizableRuntimeException(lex.module.getModuleName(), "pointDeviceExt.rename");
  }

  /**
   * Don't allow adding points to the PointFolder of Stat points in NiF.
   */
  public void checkAdd(String name, BValue value, int flags, BFacets facets, Context cx)
  {
    // Decoding and copying must pass, or loading a saved station or duplicating this component
    // would be refused.
    if (cx == Context.decoding) return;
    if (cx == Context.copying) return;
    // addPoints is the marker context that createAllDevicePoints passes; it matches by identity
    // because its equals compares with ==.
    if (cx == addPoints) return;
    //TODO which context is it that exports do?
    if (cx == Context.commit) return;
    // Prints the context that was refused, just before the exception.
    System.out.println("The context is" + cx); 
    // Any other context, including null, reaches this throw, so points cannot be added by hand.
    throw new LocalizableRuntimeException(lex.module.getModuleName(), "pointDeviceExt.add");
  }

  /**
   * Don't allow deleting points from Stat funcgions in NiF.
   */
  public void checkRemove(Property prop, Context cx)
  {
    // Only control points are guarded; removing any other kind of child goes through unchecked.
    if(!(get(prop) instanceof BControlPoint))
    {
      return;
    }
    else
    {
      // The proxy ext decides whether the point belongs to this driver.
      BAbstractProxyExt proxyExt = ((BControlPoint)get(prop)).getProxyExt();
      if(proxyExt == null)
      {
        return;
      }
      else
      {
        // Control points with a different proxy ext can be removed freely.
        if(!(proxyExt instanceof BWirelessStatProxyExt)) return;
        // Removal done by removeAllPoints or doDeleteAllPoints carries this marker context.
        if (cx == deletePoints) return;
        // A context with a niagaraAutoStart facet is allowed; a null context skips the facet test
        // and falls through to the commit check and then the throw.
        if (cx != null && cx.getFacet("niagaraAutoStart") != null) return;
        if (cx == Context.commit) return;
        throw new LocalizableRuntimeException(lex.module.getModuleName(), "pointDeviceExt.delete");
      }
    }    
  }
  
  /**
   * Hidden action; invoking it runs doDeleteAllPoints.
   */
  public static final Action deleteAllPoints = newAction(Flags.HIDDEN, null);

  /**
   * Hidden action; invoking it runs doAddAllPoints.
   */
  public static final Action addAllPoints = newAction(Flags.HIDDEN, null);

  public void deleteAllPoints() 
  {  
    // Goes through invoke, so the removal runs as the deleteAllPoints action rather than as a
    // direct call.
    invoke(deleteAllPoints, null, null); 
  }
  
  public void addAllPoints() 
  {  
    // Goes through invoke, so the points are built as the addAllPoints action.
    invoke(addAllPoints, null, null); 
  }
  
  public void doDeleteAllPoints() 
  { 
    // Removes all children under the deletePoints context, which checkRemove accepts for
    // stat-proxied points.
    removeAll(deletePoints);  
  } 
  
  public void doAddAllPoints() 
  { 
    // The firmware number picks the model, so the set of points created depends on the thermostat
    // firmware.
    XElem[] pointModel =  XWirelessStatFile.getPointListFromModelNumber(this.getWirelessStatDevice().getThermostatFirmwareNumber());
    // Any model entry whose name has no branch in createAllDevicePoints ends the build with an
    // exception.
    createAllDevicePoints(pointModel); 
  }
  
  /**
   * Two-argument form: numeric writables get the ordinary numeric proxy ext, not the sensor one.
   */
  private final BComponent configurePoint(BControlPoint point, BFacets facets, BStatusValue newStatus)
  {
    return configurePoint(point, facets, newStatus, false);
  }
  
  /**
   * Returns the same point it was given, with proxy ext, facets and (for writables) a fallback
   * set; callers ignore the return value.
   */
  private final BComponent configurePoint(BControlPoint point, BFacets facets, BStatusValue newStatus, boolean readOnly)
  {
    // Starts as a null ext so a point type that matches no branch still gets a non-null proxy ext.
    BAbstractProxyExt controlProxyExt = new BNullProxyExt();
    // Each writable class subclasses the matching point class, so the writable tests must come
    // first; in the other order a writable would take the plain branch and never get its fallback.
    if(point instanceof BBooleanWritable)  
    {
      // newStatus must be a BStatusBoolean here; a different status type would throw
      // ClassCastException on the cast.
      controlProxyExt = new BWirelessStatBooleanProxyExt();
      ((BBooleanWritable)point).setFallback((BStatusBoolean)newStatus);
    }
    else if(point instanceof BBooleanPoint)  
    {
      // Read-only boolean points get the same proxy ext as writables, but no fallback.
      controlProxyExt = new BWirelessStatBooleanProxyExt();
    }   
    else if(point instanceof BNumericWritable)  
    {
      // sensor inputs get the sensor proxy ext
      if(readOnly) 
      {
        // Numeric sensor inputs use this ext; updateBoolSetpoints and updateNumericExternals cast
        // RoomTemp, OutdoorTemp and RoomHumidity exts to this class to read getOutOfService.
        controlProxyExt = new BWirelessStatNumericSensorProxyExt();  
        
      }
      else
      {
        // Numeric writables with readOnly false, such as the setpoints, use the ordinary numeric
        // proxy ext.
        controlProxyExt = new BWirelessStatNumericProxyExt();
      }
      ((BNumericWritable)point).setFallback((BStatusNumeric)newStatus);
     
    }   
    else if(point instanceof BNumericPoint)  
    {
            
        // Read-only numeric points get no fallback, so newStatus is ignored for them.
        controlProxyExt = new BWirelessStatNumericProxyExt(); 
    }         
    else if(point instanceof BEnumWritable)  
    {
      // Enum writables need a BStatusEnum as newStatus for the fallback cast.
      controlProxyExt = new BWirelessStatEnumProxyExt(); 
      ((BEnumWritable)point).setFallback((BStatusEnum)newStatus); 
    }   
    else if(point instanceof BEnumPoint)  
    {
      // Read-only enum points get no fallback, so their newStatus is not used.
      controlProxyExt = new BWirelessStatEnumProxyExt();  
    }       
    // Facets are applied only when the chosen ext is a BProxyExt; the BNullProxyExt default is not
    // one, so an unmatched point keeps its facets as they were.
    if(controlProxyExt instanceof BProxyExt)
    {
      point.setFacets(facets); 
      // The device facets get their own copy of the point facets, so later facet changes on one
      // leave the other as it is.
      BFacets deviceFacets = (BFacets)point.getFacets().newCopy();   
      ((BProxyExt)controlProxyExt).setDeviceFacets(deviceFacets);  
    }
    // The proxy ext is attached last, after its device facets are filled in.
    point.setProxyExt(controlProxyExt);  
    return point;
  }
  
  /**
   * Each model entry's name attribute picks a fixed recipe: point class, facets, default status
   * and proxy ext. Points are added in model order.
   */
  private final void createAllDevicePoints(final XElem[] pointModel)
  {
    // Points are added to this device's points container with the addPoints context, which
    // checkAdd lets through.
    BWirelessStatDevice dev = (BWirelessStatDevice)getDevice();
    // Numeric facets give a unit, one decimal place and then min and max; for example
    // setpointFacets limits cool setpoints to 54..100 °F and stemperatureFacets limits heat
    // setpoints to 40..90 °F.
    BFacets configFacets = BFacets.makeNumeric(UnitDatabase.getUnit("fahrenheit"), 1, -40, 122);
    BFacets tempFacets = BFacets.makeNumeric(UnitDatabase.getUnit("fahrenheit"), 1, -40, 122);
    BFacets stemperatureFacets = BFacets.makeNumeric(UnitDatabase.getUnit("fahrenheit"), 1, 40, 90);
    BFacets temperatureFacets = BFacets.makeNumeric(UnitDatabase.getUnit("fahrenheit"), 1, 40, 90);
    BFacets setpointFacets = BFacets.makeNumeric(UnitDatabase.getUnit("fahrenheit"), 1, 54, 100);
    BFacets wtemperatureFacets = BFacets.makeNumeric(UnitDatabase.getUnit("fahrenheit"), 1, 54, 100);
    // Percent ranges differ per point: demands 0..100, humidity 10..90, dehumidify setpoint
    // 15..95, high limit 50..90.
    BFacets percentFacets = BFacets.makeNumeric(UnitDatabase.getUnit("percent"), 1, 0, 100);
    BFacets humidityFacets = BFacets.makeNumeric(UnitDatabase.getUnit("percent"), 1, 10, 90);
    BFacets humidityLimitsFacets = BFacets.makeNumeric(UnitDatabase.getUnit("percent"), 1, 10, 90);
    BFacets dehumidpercentFacets = BFacets.makeNumeric(UnitDatabase.getUnit("percent"), 1, 15, 95);
    BFacets hlimpercentFacets = BFacets.makeNumeric(UnitDatabase.getUnit("percent"), 1, 50, 90);
    
    
    String nodeName = null;  
    // An empty model array creates no points and does not throw.
    for (int i = 0; i < pointModel.length; i++) 
    {
      // A missing name attribute gives null here, and the equals call on the next test throws
      // NullPointerException.
      nodeName = pointModel[i].get("name");
      //TODO Add Code for Visibility Facets
         
      if(nodeName.equals("RoomTemp"))     
      { 
        // readOnly true gives RoomTemp the sensor proxy ext that updateNumericExternals depends
        // on; its -40 fallback is the facet minimum.
        BNumericWritable point = new BNumericWritable();
        configurePoint(point, (BFacets)tempFacets.newCopy(), new BStatusNumeric(-40), true);    
        dev.getPoints().add(nodeName, point, addPoints);
      }   
      else if(nodeName.equals("OutdoorTemp"))
      {
        // OutdoorTemp is a sensor input like RoomTemp, and updateNumericExternals reads both
        // out-of-service flags together.
        BNumericWritable point = new BNumericWritable();
        configurePoint(point, (BFacets)tempFacets.newCopy(), new BStatusNumeric(-40), true);  
        dev.getPoints().add(nodeName, point, addPoints); 
      } 
      else if(nodeName.equals("OccCoolSetpoint"))
      {
        // Setpoints are writables with defaults inside their facet range, here 75 within 54..100.
        BNumericWritable point = new BNumericWritable();
        configurePoint(point, (BFacets)setpointFacets.newCopy(), new BStatusNumeric(75));
        dev.getPoints().add(nodeName, point, addPoints); 
      }
      else if(nodeName.equals("OccHeatSetpoint"))
      {
        BNumericWritable point = new BNumericWritable();
        // Heat setpoints use the 40..90 °F facets; 72 is the fallback.
        configurePoint(point, (BFacets)stemperatureFacets.newCopy(), new BStatusNumeric(72));
        dev.getPoints().add(nodeName, point, addPoints); 
      }
      else if(nodeName.equals("UnOccCoolSetpoint"))
      {
        BNumericWritable point = new BNumericWritable();
        configurePoint(point, (BFacets)setpointFacets.newCopy(), new BStatusNumeric(82));
        dev.getPoints().add(nodeName, point, addPoints); 
      }
      else if(nodeName.equals("UnOccHeatSetpoint"))
      {
        BNumericWritable point = new BNumericWritable();
        configurePoint(point, (BFacets)stemperatureFacets.newCopy(), new BStatusNumeric(65));
        dev.getPoints().add(nodeName, point, addPoints); 
      }
      else if(nodeName.equals("StandByCoolSetpoint"))
      {
        BNumericWritable point = new BNumericWritable();
        configurePoint(point, (BFacets)setpointFacets.newCopy(), new BStatusNumeric(78));
        dev.getPoints().add(nodeName, point, addPoints); 
      }
      else if(nodeName.equals("StandByHeatSetpoint"))
      {
        BNumericWritable point = new BNumericWritable();
        configurePoint(point, (BFacets)stemperatureFacets.newCopy(), new BStatusNumeric(69));
        dev.getPoints().add(nodeName, point, addPoints); 
      }
      else if(nodeName.equals("RoomHumidity"))
      {
        BNumericWritable point = new BNumericWritable();
        // RoomHumidity is a sensor input; its fallback 0 lies below the 10..90 facet range.
        configurePoint(point, (BFacets)humidityFacets.newCopy(), new BStatusNumeric(0), true);  
        dev.getPoints().add(nodeName, point, addPoints);
      }
      else if(nodeName.equals("SupplyTemp"))
      {
        BNumericPoint point = new BNumericPoint();      
        // Read-only numeric points share tempFacets rather than copying it.
        configurePoint(point, tempFacets, new BStatusNumeric(-40));      
        dev.getPoints().add(nodeName, point, addPoints);
      }
      else if(nodeName.equals("PIHeatingDemand"))
      {
        BNumericPoint point = new BNumericPoint();
        // Demand points are read-only percentages with no fallback.
        configurePoint(point, percentFacets, new BStatusNumeric(0));
        dev.getPoints().add(nodeName, point, addPoints);   
      }
      else if(nodeName.equals("PICoolingDemand"))
      {
        BNumericPoint point = new BNumericPoint();
        configurePoint(point, percentFacets, new BStatusNumeric(0));
        dev.getPoints().add(nodeName, point, addPoints);    
      }
      else if(nodeName.equals("BI1Status"))
      {
        BBooleanPoint point = new BBooleanPoint(); 
        // Boolean facets give the true text first and the false text second.
        configurePoint(point, BFacets.makeBoolean("Activated", "Deactivated"), new BStatusBoolean(false)); 
        dev.getPoints().add(nodeName, point, addPoints);
      }
      else if(nodeName.equals("BI2Status"))
      {
        BBooleanPoint point = new BBooleanPoint(); 
        configurePoint(point, BFacets.makeBoolean("Activated", "Deactivated"), new BStatusBoolean(false)); 
        dev.getPoints().add(nodeName, point, addPoints);
      }
      else if(nodeName.equals("AuxStatus"))
      {
        BBooleanPoint point = new BBooleanPoint(); 
        configurePoint(point, BFacets.makeBoolean("On", "Off"), new BStatusBoolean(false)); 
        dev.getPoints().add(nodeName, point, addPoints);
      }
      else if(nodeName.equals("AuxCommand"))
      {
        BBooleanWritable point = new BBooleanWritable(); 
        // AuxCommand is writable; updateBoolSetpoints sends it by setting or clearing bit 0x08 of
        // the device status bit.
        configurePoint(point, BFacets.makeBoolean("On", "Off"), new BStatusBoolean(false)); 
        dev.getPoints().add(nodeName, point, addPoints);
      }
      else if(nodeName.equals("DI2Status"))
      {
        BBooleanPoint point = new BBooleanPoint(); 
        configurePoint(point, BFacets.makeBoolean("Activated", "Deactivated"), new BStatusBoolean(false)); 
        dev.getPoints().add(nodeName, point, addPoints);
      }
      else if(nodeName.equals("DI1Status"))
      {
        BBooleanPoint point = new BBooleanPoint(); 
        configurePoint(point, BFacets.makeBoolean("Activated", "Deactivated"), new BStatusBoolean(false)); 
        dev.getPoints().add(nodeName, point, addPoints);
      }
      else if(nodeName.equals("W1Status"))
      {
        BBooleanPoint point = new BBooleanPoint(); 
        configurePoint(point, BFacets.makeBoolean("On", "Off"), new BStatusBoolean(false)); 
        dev.getPoints().add(nodeName, point, addPoints);
      }
      else if(nodeName.equals("Y1Status"))
      {
        BBooleanPoint point = new BBooleanPoint(); 
        configurePoint(point, BFacets.makeBoolean("On", "Off"), new BStatusBoolean(false)); 
        dev.getPoints().add(nodeName, point, addPoints);
      }
      else if(nodeName.equals("Y2Status"))
      {
        BBooleanPoint point = new BBooleanPoint(); 
        configurePoint(point, BFacets.makeBoolean("On", "Off"), new BStatusBoolean(false)); 
        dev.getPoints().add(nodeName, point, addPoints);
      }
      else if(nodeName.equals("GFanStatus"))
      {
        BBooleanPoint point = new BBooleanPoint(); 
        configurePoint(point, BFacets.makeBoolean("On", "Off"), new BStatusBoolean(false)); 
        dev.getPoints().add(nodeName, point, addPoints);
      }
      else if(nodeName.equals("AuxStatus"))
      {
        BBooleanPoint point = new BBooleanPoint(); 
        configurePoint(point, BFacets.makeBoolean("On", "Off"), new BStatusBoolean(false)); 
        dev.getPoints().add(nodeName, point, addPoints);
      }
      else if(nodeName.equals("EconomizerOutput"))
      {
        BNumericPoint point = new BNumericPoint();
        configurePoint(point, percentFacets, new BStatusNumeric(0));
        dev.getPoints().add(nodeName, point, addPoints);  
      }
      else if(nodeName.equals("W2Status"))
      {
        BBooleanPoint point = new BBooleanPoint(); 
        configurePoint(point, BFacets.makeBoolean("On", "Off"), new BStatusBoolean(false)); 
        dev.getPoints().add(nodeName, point, addPoints);
      }
      else if(nodeName.equals("ReversingValveStatus"))
      {
        BBooleanPoint point = new BBooleanPoint(); 
        configurePoint(point, BFacets.makeBoolean("On", "Off"), new BStatusBoolean(false)); 
        dev.getPoints().add(nodeName, point, addPoints);
      } 
      else if(nodeName.equals("DehumidStatus"))
      {
        BBooleanPoint point = new BBooleanPoint(); 
        configurePoint(point, BFacets.makeBoolean("On", "Off"), new BStatusBoolean(false)); 
        dev.getPoints().add(nodeName, point, addPoints);
      } 
      else if(nodeName.equals("DehumidLockout"))  
      {
        BBooleanWritable point = new BBooleanWritable(); 
        // DehumidLockout is writable; updateBoolSetpoints sends it in the humidity control frame.
        configurePoint(point, BFacets.makeBoolean("Enabled", "Disabled"), new BStatusBoolean(false)); 
        dev.getPoints().add(nodeName, point, addPoints);
      } 
      else if(nodeName.equals("EffectiveOccupancy"))       
      {
        BEnumPoint point = new BEnumPoint(); 
        // Enum ranges come from the enum type; the default status is the range's entry at ordinal
        // 1.
        BEnumRange  enumRange = BEnumRange.make(BEffectiveOccupancyEnum.TYPE);
        // Update methods send ordinal minus one, so this default would go out as 00.
        configurePoint(point, BFacets.makeEnum(enumRange), new BStatusEnum(enumRange.get(1)));
        dev.getPoints().add(nodeName, point, addPoints);    
      }
      else if(nodeName.equals("OccupancyCommand")) 
      {     
        BEnumWritable point = new BEnumWritable();
        BEnumRange enumRange = BEnumRange.make(BOccupancyCommandEnum.TYPE);
        configurePoint(point, BFacets.makeEnum(enumRange), new BStatusEnum(enumRange.get(1)));
        dev.getPoints().add(nodeName, point, addPoints);
      }
      else if(nodeName.equals("FanMode")) 
      {     
        // Range and default depend on device family: VT76 devices use the heat pump/rooftop range
        // with ordinal 2, others the FCU range with ordinal 3, and updateEnumSetpoints also
        // encodes the two families differently.
        if(dev.isVT76Device())
        {
          BEnumWritable point = new BEnumWritable();
          BEnumRange enumRange = BEnumRange.make(BFanModeHeatPumpRoofTopEnum.TYPE);
          configurePoint(point, BFacets.makeEnum(enumRange), new BStatusEnum(enumRange.get(2)));
          dev.getPoints().add(nodeName, point, addPoints);
        }
        else
        {
          BEnumWritable point = new BEnumWritable();
          BEnumRange enumRange = BEnumRange.make(BFanModeFcuEnum.TYPE);
          configurePoint(point, BFacets.makeEnum(enumRange), new BStatusEnum(enumRange.get(3)));
          dev.getPoints().add(nodeName, point, addPoints);
        }
      }
      else if(nodeName.equals("FanStatus")) 
      {     
        BEnumPoint point = new BEnumPoint();
        BEnumRange enumRange = BEnumRange.make(BFanStatusEnum.TYPE);
        configurePoint(point, BFacets.makeEnum(enumRange), new BStatusBoolean(false));  
        dev.getPoints().add(nodeName, point, addPoints);
      }
      else if(nodeName.equals("Alarms")) 
      {      
        // Alarms is read-only, but updateEnumSetpoints packs its value into the status frame, so
        // its range must match the family mapping used there.
        if(dev.isVT76Device())
        {
          BEnumPoint point = new BEnumPoint();
          BEnumRange enumRange = BEnumRange.make(BAlarmHeatPumpRoofTopEnum.TYPE);
          configurePoint(point, BFacets.makeEnum(enumRange), new BStatusEnum(enumRange.get(1))); 
          dev.getPoints().add(nodeName, point, addPoints);     
        }
        else
        {
          BEnumPoint point = new BEnumPoint();
          BEnumRange enumRange = BEnumRange.make(BAlarmFcuEnum.TYPE);
          configurePoint(point, BFacets.makeEnum(enumRange), new BStatusEnum(enumRange.get(1)));   
          dev.getPoints().add(nodeName, point, addPoints);
        }
      }
      else if(nodeName.equals("KeypadLockout")) 
      {  
        // Only the enum range depends on device family; the point class and default ordinal 1 are
        // the same for both.
        BEnumRange enumRange = null;
        BEnumWritable point = new BEnumWritable();
        
        if(dev.isVT76Device())
        {
          enumRange = BEnumRange.make(BKeypadLookoutEnum.TYPE);
        }
        else
        {
          enumRange = BEnumRange.make(BKeypadLookoutFcuEnum.TYPE);  
        }
        configurePoint(point, BFacets.makeEnum(enumRange), new BStatusEnum(enumRange.get(1)));
        dev.getPoints().add(nodeName, point, addPoints);     
      } 
      else if(nodeName.equals("SequenceOfOperation")) 
      {   
        BEnumWritable point = new BEnumWritable();
        BEnumRange enumRange = BEnumRange.make(BSequenceOfOperationEnum.TYPE);
        // SequenceOfOperation defaults to ordinal 2 and travels with SystemMode in the output
        // status frame.
        configurePoint(point, BFacets.makeEnum(enumRange), new BStatusEnum(enumRange.get(2))); 
        dev.getPoints().add(nodeName, point, addPoints);      
      }
      else if(nodeName.equals("UI3Status"))
      {
        BBooleanPoint point = new BBooleanPoint(); 
        configurePoint(point, BFacets.makeBoolean("Activated", "Deactivated"), new BStatusBoolean(false)); 
        dev.getPoints().add(nodeName, point, addPoints);
      }   
      else if(nodeName.equals("SystemMode")) 
      {     
        BEnumWritable point = new BEnumWritable();
        BEnumRange enumRange = BEnumRange.make(BSystemModeEnum.TYPE);
        // SystemMode defaults to ordinal 2; SystemModeRTU below uses the same range with ordinal
        // 1.
        configurePoint(point, BFacets.makeEnum(enumRange), new BStatusEnum(enumRange.get(2)));
        dev.getPoints().add(nodeName, point, addPoints);
      }   
      else if(nodeName.equals("HeatValveStatus")) 
      {  
        BEnumPoint point = new BEnumPoint();
        BEnumRange enumRange = BEnumRange.make(BHeatingValvesEnum.TYPE);
        configurePoint(point, BFacets.makeEnum(enumRange), new BStatusEnum(enumRange.get(1)));
        dev.getPoints().add(nodeName, point, addPoints);    
      }
      else if(nodeName.equals("CoolValveStatus")) 
      {    
        BEnumPoint point = new BEnumPoint();
        BEnumRange enumRange = BEnumRange.make(BCoolingValvesEnum.TYPE);
        configurePoint(point, BFacets.makeEnum(enumRange), new BStatusEnum(enumRange.get(1)));
        dev.getPoints().add(nodeName, point, addPoints);     
      }
      else if(nodeName.equals("SystemModeHPU")) 
      {   
        BEnumWritable point = new BEnumWritable();
        BEnumRange enumRange = BEnumRange.make(BSystemModeHPEnum.TYPE);
        // SystemModeHPU uses the heat pump range and goes out in its own frame with the reversing
        // valve state.
        configurePoint(point, BFacets.makeEnum(enumRange), new BStatusEnum(enumRange.get(1)));
        dev.getPoints().add(nodeName, point, addPoints);         
      }
      else if(nodeName.equals("SystemModeRTU")) 
      {     
        BEnumWritable point = new BEnumWritable();
        BEnumRange enumRange = BEnumRange.make(BSystemModeEnum.TYPE);
        configurePoint(point, BFacets.makeEnum(enumRange), new BStatusEnum(enumRange.get(1)));
        dev.getPoints().add(nodeName, point, addPoints);       
      }
      else if(nodeName.equals("PIRMotionStatus"))
      {
        BBooleanPoint point = new BBooleanPoint(); 
        configurePoint(point, BFacets.makeBoolean("Activated", "Deactivated"), new BStatusBoolean(false)); 
        dev.getPoints().add(nodeName, point, addPoints);    
      }
      else if(nodeName.equals("HumidifierOutput"))
      {
        BNumericPoint point = new BNumericPoint();
        configurePoint(point, percentFacets, new BStatusNumeric(0));
        dev.getPoints().add(nodeName, point, addPoints);   
      }
      else if(nodeName.equals("EffectiveHumidificationRHSetpoint"))
      {
        BNumericWritable point = new BNumericWritable();
        configurePoint(point, percentFacets, new BStatusNumeric(0));
        dev.getPoints().add(nodeName, point, addPoints);  
      }
      else if(nodeName.equals("SupplyRH"))
      {
        BNumericPoint point = new BNumericPoint();
        configurePoint(point, percentFacets, new BStatusNumeric(0));
        dev.getPoints().add(nodeName, point, addPoints);    
      }
      else if(nodeName.equals("DehumidRHSetpoint"))
      {
        BNumericWritable point = new BNumericWritable();
        // DehumidRHSetpoint uses the 15..95 percent facets; updateNumericSetpoints scales it by
        // ten when sending.
        configurePoint(point, dehumidpercentFacets, new BStatusNumeric(0));
        dev.getPoints().add(nodeName, point, addPoints);   
      }
      else if(nodeName.equals("HumidificationRHSetpoint"))
      {
        BNumericWritable point = new BNumericWritable();
        configurePoint(point, humidityLimitsFacets, new BStatusNumeric(0));
        dev.getPoints().add(nodeName, point, addPoints);   
      }
      else if(nodeName.equals("HumidificationHighLimitSetpoint"))
      {
        BNumericWritable point = new BNumericWritable();
        // The high limit setpoint uses the 50..90 percent facets; its fallback 0 lies below that
        // range.
        configurePoint(point, hlimpercentFacets, new BStatusNumeric(0));
        dev.getPoints().add(nodeName, point, addPoints);   
      }
      else 
      {
        // An unknown name stops the loop; points already added in this pass stay in place.
        throw new BasicException("No info to create point named " + nodeName);
      }
    }     
  } 
  
  /**
   * commAddress indexes BWirelessStatNetwork.devArray and is the address the frame is sent to. Enum
   * values travel as ordinal minus 1, so ordinal 1 is sent as 0.
   */
  public void updateEnumSetpoints(int commAddress, BEnumWritable writablePoint)
  {  
    // Collects the payload as hex text, two characters per byte.
    StringBuffer ss = new StringBuffer();
    String request_code = null;
    int statusbit  = 0;   
    // Takes the device from the point's parent's parent, so the point must sit directly in this
    // ext under the device; a point in a subfolder would make this cast fail.
    BWirelessStatDevice device = (BWirelessStatDevice)writablePoint.getParent().getParent(); 
    if(writablePoint.getName().equals("EffectiveOccupancy") || writablePoint.getName().equals("KeypadLockout") || writablePoint.getName().equals("OccupancyCommand"))
    {

      // All three names resend one frame with four fields: EffectiveOccupancy, KeypadLockout,
      // status byte and OccupancyCommand. Ordinal 2 is sent as 01.
      ss.append(byteToHex(((BWirelessStatProxyExt)((BControlPoint)get("EffectiveOccupancy")).getProxyExt()).getFloat(writablePoint) - 1));
      ss.append(byteToHex(((BWirelessStatProxyExt)((BControlPoint)get("KeypadLockout")).getProxyExt()).getFloat(writablePoint) - 1));
      // This ordinal-minus-one value is kept for VT76 devices and for FCU ordinals outside 1..7,
      // since default leaves statusbit unchanged.
      statusbit = (int)((BWirelessStatProxyExt)((BControlPoint)get("Alarms")).getProxyExt()).getFloat(writablePoint) - 1;
      if(device.isVT76Device() == false) // HP and RTU hex value is not consistent with FCU
      {
        // FCU alarm ordinals map to fixed bit patterns, e.g. ordinal 5 becomes 0x84 and ordinal 7
        // becomes 0x0c.
        switch((int)((BWirelessStatProxyExt)((BControlPoint)get("Alarms")).getProxyExt()).getFloat(writablePoint))
        {
          case 1 :
            statusbit = 0;
            break;
          case 2 :
            statusbit = 0x80;
            break;
          case 3 :
            statusbit = 0x04;
            break;
          case 4 : 
            statusbit = 0x08;
            break;
          case 5 : 
            statusbit = 0x84;
            break;
          case 6 :
            statusbit = 0x88;
            break;    
          case 7 :
            statusbit = 0x0c;
            break;   
          default :
            break;
        }
      } 
      ss.append(byteToHex(statusbit));
      ss.append(byteToHex(((BWirelessStatProxyExt)((BControlPoint)get("OccupancyCommand")).getProxyExt()).getFloat(writablePoint) - 1));
      // Example: EffectiveOccupancy ordinal 2, KeypadLockout 1, FCU Alarms ordinal 5 and
      // OccupancyCommand 3 give the payload 01008402.
      request_code = BMsgTypeEnum.THERMOSTAT_STATUS_VALUES;   
      // Every frame is sent with the network, message code, WRITE, comm address, a new transaction
      // string and the written point's proxy ext.
      BWirelessStatReplyParser.dataOutReplyReq
      ((BWirelessStatNetwork)getNetwork(), request_code, BCmdTypeEnum.WRITE, commAddress,  BWirelessStatNetwork.makeTransString(), ss.toString(), (BWirelessStatProxyExt)writablePoint.getProxyExt());
    }  
    else if(writablePoint.getName().equals("FanMode") && device.isVT76Device() == false) // FanMode
    {
      // FCU fan mode ordinals map to their own codes rather than ordinal minus one, so a change to
      // the FCU fan enum needs this table changed too.
      int valType = (int)((BWirelessStatProxyExt)((BControlPoint)get("FanMode")).getProxyExt()).getFloat(writablePoint);
      int setFanMode = 0;
      switch(valType)
      {
        case 1 :
          setFanMode = 0x3;
          break;
        case 2 :
          setFanMode = 0x4;
          break;
        case 3 :
          setFanMode = 0x0;
          break;
        case 4 :
          setFanMode = 0x1;
          break;
        case 5 :
          setFanMode = 0x2;
          break;    
        default :
          // An ordinal outside 1..5 is sent as 0x1, the same as ordinal 4.
          setFanMode = 0x1;
          break;
      }      
      ss.append(byteToHex(setFanMode));
      // Two FF bytes complete the fan control frame; for example ordinal 3 gives 00FFFF.
      ss.append("FF");
      ss.append("FF");
      request_code = BMsgTypeEnum.THERMOSTAT_FAN_CONTROL;
      BWirelessStatReplyParser.dataOutReplyReq
      ((BWirelessStatNetwork)getNetwork(), request_code, BCmdTypeEnum.WRITE, commAddress,  BWirelessStatNetwork.makeTransString(), ss.toString(), (BWirelessStatProxyExt)writablePoint.getProxyExt());
    }
    else if(writablePoint.getName().equals("SystemMode") || (writablePoint.getName().equals("SequenceOfOperation") && device.isVT76Device() == false))
    {
      // SystemMode on either family, and SequenceOfOperation only on non-VT76 devices, send this
      // frame; a VT76 SequenceOfOperation write matches no branch and sends nothing. The first
      // byte is the status bit stored on the device in devArray, which the AuxCommand path also
      // changes.
      ss.append(byteToHex(((BWirelessStatDevice)BWirelessStatNetwork.devArray[commAddress]).getStatusBit()));
      // Two FF bytes sit between the status byte and the two mode bytes.
      ss.append("FFFF"); 
      
      float sysOutdex = ((BWirelessStatProxyExt)((BControlPoint)get("SystemMode")).getProxyExt()).getFloat(writablePoint) - 1;
      // Example: status bit 0x08, SystemMode ordinal 3 and SequenceOfOperation ordinal 2 give
      // 08FFFF0201.
      ss.append(byteToHex(sysOutdex));
      float seqOutdex = ((BWirelessStatProxyExt)((BControlPoint)get("SequenceOfOperation")).getProxyExt()).getFloat(writablePoint) - 1;
      ss.append(byteToHex(seqOutdex));
      
      request_code = BMsgTypeEnum.THERMOSTAT_OUTPUT_STATUS;
      BWirelessStatReplyParser.dataOutReplyReq
      ((BWirelessStatNetwork)getNetwork(), request_code, BCmdTypeEnum.WRITE, commAddress,  BWirelessStatNetwork.makeTransString(), ss.toString(), (BWirelessStatProxyExt)writablePoint.getProxyExt());
      
    }
    else if(writablePoint.getName().equals("SystemModeHPU"))
    {
      // HPU frame: mode ordinal minus one, then 01 or 00 for ReversingValveStatus.
      float shpvalIndex = ((BWirelessStatProxyExt)((BControlPoint)get("SystemModeHPU")).getProxyExt()).getFloat(writablePoint) - 1; 
      ss.append(byteToHex(shpvalIndex));
      
      int reversingValveStatus = 0;
      if(((BWirelessStatProxyExt)((BControlPoint)get("ReversingValveStatus")).getProxyExt()).getBoolean(writablePoint))
      {
        reversingValveStatus = 1;
      } 
      ss.append(byteToHex(reversingValveStatus));
       
      request_code = BMsgTypeEnum.THERMOSTAT_HPU;
      BWirelessStatReplyParser.dataOutReplyReq
      ((BWirelessStatNetwork)getNetwork(), request_code, BCmdTypeEnum.WRITE, commAddress,  BWirelessStatNetwork.makeTransString(), ss.toString(), (BWirelessStatProxyExt)writablePoint.getProxyExt());
    }
    else if(writablePoint.getName().equals("FanMode") && device.isVT76Device() == true)
    {
      // VT76 fan mode frame: status byte, then fan mode ordinal minus one, for example 08 and 01
      // give 0801.
      ss.append(byteToHex(((BWirelessStatDevice)BWirelessStatNetwork.devArray[commAddress]).getStatusBit()));
      ss.append(byteToHex(((BWirelessStatProxyExt)((BControlPoint)get("FanMode")).getProxyExt()).getFloat(writablePoint) - 1));
      
      request_code = BMsgTypeEnum.THERMOSTAT_OUTPUT_STATUS_VT7600;
      BWirelessStatReplyParser.dataOutReplyReq
      ((BWirelessStatNetwork)getNetwork(), request_code, BCmdTypeEnum.WRITE, commAddress,  BWirelessStatNetwork.makeTransString(), ss.toString(), (BWirelessStatProxyExt)writablePoint.getProxyExt());
    }
    else if(writablePoint.getName().equals("SystemModeRTU"))
    {
      // RTU frame is a single byte, the mode ordinal minus one.
      ss.append(byteToHex(((BWirelessStatProxyExt)((BControlPoint)get("SystemModeRTU")).getProxyExt()).getFloat(writablePoint) - 1));  
      request_code = BMsgTypeEnum.THERMOSTAT_RTU;
      BWirelessStatReplyParser.dataOutReplyReq
      ((BWirelessStatNetwork)getNetwork(), request_code, BCmdTypeEnum.WRITE, commAddress,  BWirelessStatNetwork.makeTransString(), ss.toString(), (BWirelessStatProxyExt)writablePoint.getProxyExt());
    } 
    // A point whose name matches no branch leaves the buffer empty and sends nothing.
    ss = null;
  }
  
  public void updateBoolSetpoints(int commAddress, BBooleanWritable writablePoint) 
  {
    StringBuffer ss = new StringBuffer();
    String request_code = null;
    int dehumidStatus = 0;
    int dehumidLock = 0;
    int oosCode = 0;
    boolean oos_RH = false;
    // DehumidLockout writes send the whole humidity control frame: humidity word, dehumid status
    // byte, lockout byte and flag byte.
    if(writablePoint.getName().equals("DehumidLockout"))
    {
      // RoomHumidity must carry the sensor proxy ext, as createAllDevicePoints sets it up; the
      // reading is sent only while that ext reports out of service, otherwise 7fff.
      oos_RH = ((BWirelessStatNumericSensorProxyExt)((BNumericWritable)get("RoomHumidity")).getProxyExt()).getOutOfService();
      if(oos_RH)
      {
        int valType = 0;
        // VT76 devices get tenths, so 45.5 becomes 455, sent as 01c7; other devices get the
        // truncated whole value, 45, sent as 002d.
        if(((BWirelessStatDevice)BWirelessStatNetwork.devArray[commAddress]).isVT76Device())
        {
          valType = (int)(((BWirelessStatProxyExt)((BControlPoint)get("RoomHumidity")).getProxyExt()).getFloat(writablePoint) * 10);
        }        
        else
        {
          valType = (int)(((BWirelessStatProxyExt)((BControlPoint)get("RoomHumidity")).getProxyExt()).getFloat(writablePoint));
        }
        ss.append(wordToHex(valType));
      }
      else
      {
        ss.append(wordToHex(32767));
      }
      if(((BWirelessStatProxyExt)((BControlPoint)get("DehumidStatus")).getProxyExt()).getBoolean(writablePoint))
      {
        dehumidStatus = 1;
      } 
      ss.append(byteToHex(dehumidStatus));
      
      if(((BWirelessStatProxyExt)((BControlPoint)get("DehumidLockout")).getProxyExt()).getBoolean(writablePoint))
      {
        dehumidLock = 1;
      } 
      ss.append(byteToHex(dehumidLock));

      // 0x80 in the last byte marks that the humidity word holds a value.
      if(oos_RH) oosCode = 0x80;
      ss.append(byteToHex(oosCode));
      
      // Example: VT76, humidity 45.5 out of service, dehumidifying, lockout off gives 01c7010080.
      request_code = BMsgTypeEnum.THERMOSTAT_HUMIDITY_CONTROL;
      BWirelessStatReplyParser.dataOutReplyReq
      ((BWirelessStatNetwork)getNetwork(), request_code, BCmdTypeEnum.WRITE, commAddress,  BWirelessStatNetwork.makeTransString(), ss.toString(), (BWirelessStatProxyExt)writablePoint.getProxyExt());
    }
    else if(writablePoint.getName().equals("AuxCommand"))
    {
      // The status bit lives on the device object in devArray, so a change made here carries into
      // later output status frames from SystemMode writes.
      BWirelessStatDevice device = (BWirelessStatDevice)BWirelessStatNetwork.devArray[commAddress]; 
      if(((BWirelessStatProxyExt)((BControlPoint)get("AuxCommand")).getProxyExt()).getBoolean(writablePoint))
      {   
        // ORing with 0x08 sets that bit: 0x03 becomes 0x0b.
        device.setStatusBit(device.getStatusBit() | 0x08);
      }
      else
      {
        // ANDing with 0x07 keeps only the low three bits, so 0x0b becomes 0x03 and any bits above
        // 0x08 are cleared as well.
        device.setStatusBit(device.getStatusBit() & 0x07);
      }   
      // The rest of the frame matches the SystemMode output status frame: FFFF, then SystemMode
      // and SequenceOfOperation ordinals minus one.
      ss.append(byteToHex(device.getStatusBit()));
      ss.append("FFFF");       
      float sysOutdex = ((BWirelessStatProxyExt)((BControlPoint)get("SystemMode")).getProxyExt()).getFloat(writablePoint) - 1;
      ss.append(byteToHex(sysOutdex));
      float seqOutdex = ((BWirelessStatProxyExt)((BControlPoint)get("SequenceOfOperation")).getProxyExt()).getFloat(writablePoint) - 1;
      ss.append(byteToHex(seqOutdex));
      
      request_code = BMsgTypeEnum.THERMOSTAT_OUTPUT_STATUS;
      BWirelessStatReplyParser.dataOutReplyReq
      ((BWirelessStatNetwork)getNetwork(), request_code, BCmdTypeEnum.WRITE, commAddress,  BWirelessStatNetwork.makeTransString(), ss.toString(), (BWirelessStatProxyExt)writablePoint.getProxyExt());
    }
    ss = null;
  }
  
  public void updateNumericSetpoints(int commAddress, BNumericWritable writablePoint)
  {
    StringBuffer ss = new StringBuffer();
    String request_code = null;
    // A change to any of the six setpoints resends all six as 16-bit words in tenths. The four
    // occupied and unoccupied points must exist, because a missing one makes getProxyExt throw
    // NullPointerException.
    if(writablePoint.getName().equals("OccCoolSetpoint") || writablePoint.getName().equals("OccHeatSetpoint") || writablePoint.getName().equals("UnOccCoolSetpoint") || writablePoint.getName().equals("UnOccHeatSetpoint") || writablePoint.getName().equals("StandByCoolSetpoint") || writablePoint.getName().equals("StandByHeatSetpoint"))
    {
      // Tenths are truncated, not rounded: 75 becomes 750, sent as 02ee, and 72.5 becomes 725,
      // sent as 02d5.
      int valType = (int)(((BWirelessStatProxyExt)((BControlPoint)get("OccCoolSetpoint")).getProxyExt()).getFloat(writablePoint) * 10);
      ss.append(wordToHex(valType));
      valType = (int)(((BWirelessStatProxyExt)((BControlPoint)get("OccHeatSetpoint")).getProxyExt()).getFloat(writablePoint) * 10);
      ss.append(wordToHex(valType));
      valType = (int)(((BWirelessStatProxyExt)((BControlPoint)get("UnOccCoolSetpoint")).getProxyExt()).getFloat(writablePoint) * 10);
      ss.append(wordToHex(valType));
      valType = (int)(((BWirelessStatProxyExt)((BControlPoint)get("UnOccHeatSetpoint")).getProxyExt()).getFloat(writablePoint) * 10);
      ss.append(wordToHex(valType));
      // Standby setpoints are optional; an absent one is sent as 7FFF, so the frame always holds
      // six words.
      if(get("StandByCoolSetpoint") != null)
      {
        valType = (int)(((BWirelessStatProxyExt)((BControlPoint)get("StandByCoolSetpoint")).getProxyExt()).getFloat(writablePoint) * 10);
        ss.append(wordToHex(valType));
      }
      else
      {
        ss.append("7FFF");
      }
      if(get("StandByHeatSetpoint") != null)
      {
        valType = (int)(((BWirelessStatProxyExt)((BControlPoint)get("StandByHeatSetpoint")).getProxyExt()).getFloat(writablePoint) * 10);
        ss.append(wordToHex(valType));
      }
      else
      {
        ss.append("7FFF");
      }
      
      request_code = BMsgTypeEnum.THERMOSTAT_SETPOINTS;
      BWirelessStatReplyParser.dataOutReplyReq
      ((BWirelessStatNetwork)getNetwork(), request_code, BCmdTypeEnum.WRITE, commAddress,  BWirelessStatNetwork.makeTransString(), ss.toString(), (BWirelessStatProxyExt)writablePoint.getProxyExt());
    }
    // A separate if rather than else-if, but the two name sets do not overlap, so one call sends
    // at most one frame.
    if(writablePoint.getName().equals("DehumidRHSetpoint") || writablePoint.getName().equals("HumidificationRHSetpoint") || writablePoint.getName().equals("HumidificationHighLimitSetpoint"))
    {
      // Absent RH setpoints are left out rather than padded, so this payload holds zero to three
      // words; for example 50, 40 and 80 percent give 01f401900320.
      if(get("DehumidRHSetpoint") != null)
      {
        int valType = (int)(((BWirelessStatProxyExt)((BControlPoint)get("DehumidRHSetpoint")).getProxyExt()).getFloat(writablePoint) * 10);
        ss.append(wordToHex(valType));
      }
      if(get("HumidificationRHSetpoint") != null)
      {
        int valType = (int)(((BWirelessStatProxyExt)((BControlPoint)get("HumidificationRHSetpoint")).getProxyExt()).getFloat(writablePoint) * 10);
        ss.append(wordToHex(valType));
      }
      if(get("HumidificationHighLimitSetpoint") != null)
      {
        int valType = (int)(((BWirelessStatProxyExt)((BControlPoint)get("HumidificationHighLimitSetpoint")).getProxyExt()).getFloat(writablePoint) * 10);
        ss.append(wordToHex(valType));
      }
      
      
      request_code = BMsgTypeEnum.THERMOSTAT_VT76_RH_SETPOINTS;
      BWirelessStatReplyParser.dataOutReplyReq
      ((BWirelessStatNetwork)getNetwork(), request_code, BCmdTypeEnum.WRITE, commAddress,  BWirelessStatNetwork.makeTransString(), ss.toString(), (BWirelessStatProxyExt)writablePoint.getProxyExt());
    }
    ss = null;
  }
  
  public void updateNumericExternals(int commAddress, BNumericWritable writablePoint)
  {
    StringBuffer ss = new StringBuffer(); 
    String request_code = null;
    // Either temperature sends one frame covering both, plus three fixed 7fff words and a flag
    // byte.
    if(writablePoint.getName().equals("RoomTemp") || writablePoint.getName().equals("OutdoorTemp"))
    {
      // Both points must exist and carry the sensor proxy ext set up by createAllDevicePoints, or
      // the cast or the getProxyExt call throws.
      boolean oos_RT = ((BWirelessStatNumericSensorProxyExt)((BNumericWritable)get("RoomTemp")).getProxyExt()).getOutOfService();
      boolean oos_OT = ((BWirelessStatNumericSensorProxyExt)((BNumericWritable)get("OutdoorTemp")).getProxyExt()).getOutOfService();
      // A temperature is sent in tenths only while its sensor is out of service; otherwise it is
      // sent as the 7fff invalid value.
      if(oos_RT)
      {
        int valType = (int)(((BWirelessStatProxyExt)((BControlPoint)get("RoomTemp")).getProxyExt()).getFloat(writablePoint) * 10);
        ss.append(wordToHex(valType));
      }
      else
      {
        ss.append(wordToHex(32767));
      }
      if(oos_OT)
      {
        int valType = (int)(((BWirelessStatProxyExt)((BControlPoint)get("OutdoorTemp")).getProxyExt()).getFloat(writablePoint) * 10);
        ss.append(wordToHex(valType));
      }
      else
      {
        ss.append(wordToHex(32767));
      }
      // Three more invalid words fill the remaining slots of the frame.
      ss.append(wordToHex(32767));
      ss.append(wordToHex(32767));
      ss.append(wordToHex(32767));
      // Flag byte: 0x80 when the room value is included and 0x40 when the outdoor value is, so
      // both give 0xc0.
      int oos = 0x0;
      if(oos_RT) oos = 0x80;
      if(oos_OT) oos = oos | 0x40;
      ss.append(byteToHex(oos));
      // Example: room 70.0 out of service, outdoor not, gives 02bc7fff7fff7fff7fff80.
      request_code = BMsgTypeEnum.THERMOSTAT_FREQUENT_CHANGES;
      BWirelessStatReplyParser.dataOutReplyReq
      ((BWirelessStatNetwork)getNetwork(), request_code, BCmdTypeEnum.WRITE, commAddress,  BWirelessStatNetwork.makeTransString(), ss.toString(), (BWirelessStatProxyExt)writablePoint.getProxyExt());
    }
    // Same humidity frame as the DehumidLockout branch of updateBoolSetpoints, except that a
    // missing lockout point is allowed here.
    if(writablePoint.getName().equals("RoomHumidity"))
    {
      boolean oos_rh = ((BWirelessStatNumericSensorProxyExt)((BNumericWritable)get("RoomHumidity")).getProxyExt()).getOutOfService();
      if(oos_rh)
      {
        int valType = 0;
        // Scaling depends on family as in updateBoolSetpoints: tenths for VT76 devices, the
        // truncated whole value for others.
        if(((BWirelessStatDevice)BWirelessStatNetwork.devArray[commAddress]).isVT76Device())
        {
          valType = (int)(((BWirelessStatProxyExt)((BControlPoint)get("RoomHumidity")).getProxyExt()).getFloat(writablePoint) * 10);
        }        
        else
        {
          valType = (int)(((BWirelessStatProxyExt)((BControlPoint)get("RoomHumidity")).getProxyExt()).getFloat(writablePoint));
        }
        ss.append(wordToHex(valType));
      }
      else
      {
        // 7FFF indicates an invalid signed value 
        ss.append(wordToHex(32767));
      }
      int dehumidStatus = 0;
      // DehumidStatus must exist; only the lockout point is checked for absence.
      if(((BWirelessStatProxyExt)((BControlPoint)get("DehumidStatus")).getProxyExt()).getBoolean(writablePoint))
      {
        dehumidStatus = 1;
      } 
      ss.append(byteToHex(dehumidStatus));
      
      int dehumidLock = 0;
      if(get("DehumidLockout") != null)
      {
        if(((BWirelessStatProxyExt)((BControlPoint)get("DehumidLockout")).getProxyExt()).getBoolean(writablePoint))
        {
          dehumidLock = 1;
        }
      }
      else
      {
        // A missing DehumidLockout point is sent as ff instead of 00 or 01.
        dehumidLock = 0xFF;
      }
      ss.append(byteToHex(dehumidLock));

      // 80 marks that the humidity word holds a value; 00 goes with the 7fff filler.
      if(oos_rh) ss.append(byteToHex(0x80));
      else ss.append(byteToHex(0x0));  
      
      request_code = BMsgTypeEnum.THERMOSTAT_HUMIDITY_CONTROL;
      BWirelessStatReplyParser.dataOutReplyReq
      ((BWirelessStatNetwork)getNetwork(), request_code, BCmdTypeEnum.WRITE, commAddress,  BWirelessStatNetwork.makeTransString(), ss.toString(), (BWirelessStatProxyExt)writablePoint.getProxyExt());
    }
    ss = null;
  }
  
  /**
   * Formats the truncated int as a 16-bit hex word in lowercase, for example 750 as 02ee and 5 as
   * 0005.
   */
  public static String wordToHex(float f)
  {
    // The cast drops the fraction toward zero, so 72.59 and 72.5 both become 72.
    int ii = (int)f;
    StringBuffer hex = new StringBuffer();
    if(ii < 0)
    {
      // For negatives Integer.toHexString gives 32-bit two's complement and the last four digits
      // are kept: -400 gives fffffe70, then fe70.
      String sHex = Integer.toHexString(ii);
      hex.append(sHex.substring((sHex.length() - 4), sHex.length()));
    }
    else if(ii > 4095)
    {
      // Values from 4096 to 65535 already have four digits, e.g. 32767 gives 7fff.
      hex.append(Integer.toHexString(ii));
    }
    else
    {
      // Values up to 4095 are zero-padded to four digits: 300 gives 012c and 20 gives 0014.
      if(ii > 255)
      {
        hex.append("0" + Integer.toHexString(ii));
      }
      else
      {
        if(ii > 15)
        {
          hex.append("00" + Integer.toHexString(ii));
        }
        else
        {
          hex.append("000" + Integer.toHexString(ii));
        }
      }
    }
    return hex.toString();
  }

  /**
   * Formats a value as two lowercase hex digits for 0..255: 5 gives 05, 200 gives c8.
   */
  public static String byteToHex(float c) 
  {  
    StringBuffer hex = new StringBuffer();
    if(c < 0)
    {
      // For negatives the last two two's-complement digits are kept, so -1 gives ff.
      String sHex = Integer.toHexString((int)c);
      hex.append(sHex.substring((sHex.length() - 2), sHex.length()));
    }
    else if(c < 16)
    {
      // The comparison uses the float before truncation, so 15.9 is padded and gives 0f.
      hex.append("0" + Integer.toHexString((int)c));
    }
    else 
    {  
      hex.append(Integer.toHexString((int)c));  
    }   
    return hex.toString();  
  } 

  ///////////////////////////////////////////////////////////
  // Convenience
  ///////////////////////////////////////////////////////////
  
  /**
   * Get the BWirelessStat device.
   */
  public final BWirelessStatDevice getWirelessStatDevice() { return (BWirelessStatDevice)getDevice(); }
  
  /**
   * Get the BWirelessStat network.
   */
  public final BWirelessStatNetwork getWirelessStatNetwork() { return (BWirelessStatNetwork)getNetwork(); }

  
 
  /**
   * Type registration for this component class.
   */
  public static final Type TYPE = Sys.loadType(BWirelessStatPointDeviceExt.class);
  
  /**
   * Marker contexts compare by identity, so only this exact instance passes the == tests in
   * checkRemove and checkAdd.
   */
  public static final Context deletePoints = new BasicContext() {
    public final boolean equals(Object o) { return this == o; }
    public final String toString() { return "Context.deletePoints"; }
  };  
  
  /**
   * Passed by createAllDevicePoints when adding points, which checkAdd lets through.
   */
  public static final Context addPoints = new BasicContext() {
    public final boolean equals(Object o) { return this == o; }
    public final String toString() { return "Context.addPoints"; }
  }; 
  
  public Type getType() { return TYPE; }
  
  ///////////////////////////////////////////////////////////
  // Fields
  ///////////////////////////////////////////////////////////

  private Lexicon lex;

  /**
   * Initlaize instance fields.
   */
  private final void initLexicon()
  {
    // The lexicon is taken from the device class's module; the check methods read its module name
    // for their exception messages.
    lex = Lexicon.make(BWirelessStatDevice.class);
  }

  /**
   * The constructor sets the lexicon, so it is ready before any check method can throw with it.
   */
  public BWirelessStatPointDeviceExt()  { initLexicon(); }
}
