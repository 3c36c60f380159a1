/*
 * Runs the task's work on this thread, then sends an empty message to the task's handler so that
 * finish runs on the handler's thread.
 */
package dortadex.secure.unistaller.backup;

import android.os.Message;

final class WorkerThread extends Thread
{
	final ThreadedTask task;
	
	WorkerThread(final ThreadedTask threadedtask)
	{
		super();
		task=threadedtask;
	}
	 @Override
	 public final void run()
	 {
		 task.work();
		 final Message msg = new Message();
		 task.handler.sendMessage(msg);
        //Send message to the calling thread
	 }
}
