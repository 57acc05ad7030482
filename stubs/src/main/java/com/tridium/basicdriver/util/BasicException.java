// Stand-in for the Baja host: a failure of a basic driver's communication.
package com.tridium.basicdriver.util;

public class BasicException extends RuntimeException
{
  public BasicException(String msg) { super(msg); }
}
