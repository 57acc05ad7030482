package com.belvalin.wireless.messages;

/**
 * This object would contain all the applicable constant for WirelessStat Messages
 */
public interface WirelessStatMessageConst
{
}
