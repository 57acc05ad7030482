// Stand-in for the Baja host's licence manager: no licence exists here, so it holds no feature
// and every licence check refuses.
package javax.baja.license;

public final class LicenseManager
{
  public Feature[] getFeatures() { return new Feature[0]; }
}
