/*
 * Component that runs queued Runnables on a worker named WirelessStat Worker. getWorker lazily
 * creates the CoalesceQueue and the ThreadPoolWorker together. started calls it and starts the
 * thread, and stopped stops it. post only enqueues while the component is running and the queue
 * exists, so tasks cannot be posted before start.
 */
package com.belvalin.wireless.comm;

import javax.baja.sys.NotRunningException;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;
import javax.baja.util.BThreadPoolWorker;
import javax.baja.util.CoalesceQueue;
import javax.baja.util.ThreadPoolWorker;
import javax.baja.util.Worker;

public class BWirelessStatThreadPool extends BThreadPoolWorker
{
    
//////////////////////////////////////////////////////////////////////
//Baja Tag
//////////////////////////////////////////////////////////////////////

    /*- 
    class BWirelessStatThreadPool
    { 
    } 
    -*/ 

   //@formatter:off
     public static final Type TYPE = Sys.loadType(BWirelessStatThreadPool.class);
   //@formatter:on
     
     @Override
     public Type getType()  
     {
       return TYPE;
     }
     
///////////////////////////////////////////////////////////////////////////
// Fields
///////////////////////////////////////////////////////////////////////////
     
     private ThreadPoolWorker worker;
     private CoalesceQueue queue;
     
/////////////////////////////////////////////////////////////////
// Methods
/////////////////////////////////////////////////////////////////

    @Override
    public Worker getWorker()
    {
        // Queue and worker are created together once, so later calls return the same worker over
        // the same queue.
        if (worker == null)
        {
            queue = new CoalesceQueue();
            worker = new ThreadPoolWorker(queue);
        }

        return worker;
    }
    
    /**
     * This is to hold incoming messages in the queue so they can be processed 
     * at a later time.
     * @param elem the task to queue
     * @return the result of enqueuing the task
     */
    public boolean post(Runnable elem)
    {
        // The queue stays null until getWorker runs, normally from started. Otherwise the caller
        // gets NotRunningException instead of the task being dropped silently.
        if (isRunning() && queue != null)
        {
            return queue.enqueue(elem);
        }
        else
        {
            throw new NotRunningException();
        } 
    }
    
 /////////////////////////////////////////////////////////////////
 // BComponent
 /////////////////////////////////////////////////////////////////

    @Override
    public void started() throws Exception
     {
         super.started();
         // Calling getWorker here creates the queue that post depends on.
         getWorker().start("WirelessStat Worker");
     }
  
    @Override
    public void stopped() throws Exception
    {
        super.stopped();
        // The worker is null if the component stopped without ever starting, so the check avoids a
        // null dereference.
        if (worker != null)
        {
            worker.stop();
        }
    }
    
 /////////////////////////////////////////////////////////////////
 // ThreadPoolWorker
 /////////////////////////////////////////////////////////////////

    @Override
    protected String getWorkerThreadName() 
    { 
      return "WirelessStat Worker"; 
    }
}
