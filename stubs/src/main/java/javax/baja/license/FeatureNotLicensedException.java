// Stand-in for the Baja host: thrown when a feature is not licensed.
package javax.baja.license;

public class FeatureNotLicensedException extends RuntimeException
{
  public FeatureNotLicensedException(String msg) { super(msg); }
}
