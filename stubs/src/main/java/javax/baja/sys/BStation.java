// Stand-in for the Baja host: the station root, holding services and driver networks.
package javax.baja.sys;

public class BStation extends BComponent
{
  /** Makes this the running station, starts it and marks steady state. */
  public void startStation() { Sys.startStation(this); }

  public void stopStation() { Sys.stopStation(this); }
}
