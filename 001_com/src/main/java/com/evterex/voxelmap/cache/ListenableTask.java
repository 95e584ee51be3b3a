/*
 * A Runnable base whose run calls doWork and then tells each registered TaskListener that it
 * finished.
 */
package com.evterex.voxelmap.cache;

import java.util.Iterator;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

public abstract class ListenableTask implements Runnable {
   /**
    * The copy-on-write set ignores duplicate listeners and lets listeners add or remove themselves
    * during notification.
    */
   private final Set<TaskListener> listeners = new CopyOnWriteArraySet<>();

   public final void addListener(TaskListener listener) {
      this.listeners.add(listener);
   }

   public final void removeListener(TaskListener listener) {
      this.listeners.remove(listener);
   }

   private void notifyListeners() {
      Iterator listenerIterator = this.listeners.iterator();

      while(listenerIterator.hasNext()) {
         TaskListener listener;
         (listener = (TaskListener)listenerIterator.next()).onTaskFinished(this);
      }

   }

   @Override
   public final void run() {
      try {
         this.doWork();
      } finally {
         this.notifyListeners();
      }

   }

   public abstract void doWork();
}
