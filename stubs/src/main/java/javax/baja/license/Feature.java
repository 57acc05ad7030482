// Stand-in for the Baja host: a licensed feature.
package javax.baja.license;

public interface Feature
{
  String getVendorName();

  String getFeatureName();

  String get(String attr);
}
