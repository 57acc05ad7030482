/*
 * Builds the Workbench popup menu for a component from the standard menu agent, then disables the
 * cut, copy, paste, duplicate and delete items, leaving the others as the base agent made them.
 * One shared instance is exposed, and its type is loaded when the class initializes.
 */
package com.belvalin.wireless.ui;

import com.tridium.workbench.nav.BComponentMenuAgent;

import javax.baja.agent.AgentFilter;
import javax.baja.sys.BObject;
import javax.baja.sys.Context;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;
import javax.baja.ui.BMenu;
import javax.baja.ui.BMenuItem;
import javax.baja.ui.BWidget;

/**
 * Component menu agent that disables the cut, copy, paste, duplicate
 * and delete menu items.
 */
public class BWirelessNetworkComponentMenuAgent
    extends BComponentMenuAgent
{
    
    protected BMenu doMakeMenu(BWidget target, BObject ord, Context cx)
    {
        System.out.println("Calling doMakeMenu in BWirelessNetworkComponentMenuAgent");        

        // The base agent builds the full menu first; the items below are found in it by child
        // name, so these names must match the ones the base menu uses.
        BMenu menu = super.doMakeMenu(target, ord, cx);
        
        BMenuItem cut = (BMenuItem)menu.get("cut");
        cut.setEnabled(false);        
        
        BMenuItem copy = (BMenuItem)menu.get("copy");
        copy.setEnabled(false);        
        
        BMenuItem paste = (BMenuItem)menu.get("paste");
        paste.setEnabled(false);              
                
        BMenuItem dup = (BMenuItem)menu.get("duplicate");
        dup.setEnabled(false);      
               
        BMenuItem del = (BMenuItem)menu.get("delete");
        del.setEnabled(false);                   
        
        // The five items stay in the menu, greyed out rather than removed.
        return menu;   
    }

    /*+ ------------ BEGIN BAJA AUTO GENERATED CODE ------------ +*/


    ////////////////////////////////////////////////////////////////
    // Singleton
    ////////////////////////////////////////////////////////////////

    public static final BWirelessNetworkComponentMenuAgent INSTANCE =
        new BWirelessNetworkComponentMenuAgent();


    ////////////////////////////////////////////////////////////////
    // Type
    ////////////////////////////////////////////////////////////////

    public Type getType() { return TYPE; }

    public static final Type TYPE = Sys.loadType(BWirelessNetworkComponentMenuAgent.class);
    /**
     * Declared after TYPE because static fields initialize in order; placed above it, TYPE would
     * still be null here.
     */
    static AgentFilter agentFilter = AgentFilter.is(TYPE);

    ///////////////////////////////////////////////////////////
    // Constructors
    ///////////////////////////////////////////////////////////

    protected BWirelessNetworkComponentMenuAgent() {}

    /*+ ------------ END BAJA AUTO GENERATED CODE -------------- +*/

}
