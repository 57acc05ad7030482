// Stand-in for the Baja host: the poll scheduler of a basic network.
package com.tridium.basicdriver.util;

import javax.baja.driver.util.BPollScheduler;

public class BBasicPollScheduler extends BPollScheduler
{
}
