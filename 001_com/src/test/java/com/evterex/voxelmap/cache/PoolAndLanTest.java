/*
 * Tests two cache helpers. The LAN check turns a prefix length into a netmask and tests an address
 * against the local addresses under their masks. The tile pool runs a listenable task on a named
 * worker thread and notifies its listeners even when the work throws. The LAN part sets the
 * detector's static lists directly, so each check reads the lists set just before it.
 */
package com.evterex.voxelmap.cache;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.net.InetAddress;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutionException;

import org.junit.Test;

public class PoolAndLanTest {

  @Test
  public void lanCheckComparesTheNetworkPartOnly() throws Exception {
    assertEquals("255.255.255.0", LanDetector.prefixToNetmask(24).getHostAddress());
    // A prefix of 20 leaves four host bits in the third byte, so that byte is 11110000, which is
    // 240.
    assertEquals("255.255.240.0", LanDetector.prefixToNetmask(20).getHostAddress());
    // With no local addresses known, no address counts as LAN.
    LanDetector.localAddresses = null;
    assertFalse(LanDetector.isLanAddress(InetAddress.getByName("192.168.1.7")));
    LanDetector.localAddresses = new ArrayList<>(Arrays.asList(InetAddress.getByName("192.168.1.20")));
    LanDetector.localNetmasks = new ArrayList<>(Arrays.asList(LanDetector.prefixToNetmask(24)));
    assertTrue(LanDetector.isLanAddress(InetAddress.getByName("192.168.1.7")));
    assertFalse(LanDetector.isLanAddress(InetAddress.getByName("192.168.2.7")));
  }

  @Test
  public void finishedTaskReachesItsListenersOnTheMapPoolEvenWhenItFails() throws Exception {
    List<String> heard = new CopyOnWriteArrayList<>();
    ListenableTask task = new ListenableTask() {
      @Override
      public void doWork() {
        heard.add(Thread.currentThread().getName());
        throw new IllegalStateException("failed");
      }
    };
    TaskListener removed = t -> heard.add("removed listener");
    task.addListener(t -> heard.add(t == task ? "finished" : "other"));
    task.addListener(removed);
    task.removeListener(removed);
    try {
      TilePool.pool.submit(task).get();
    } catch (ExecutionException e) {
      heard.add(e.getCause().getMessage());
    }
    // There are three entries in order: the worker thread's name, "finished" from the kept
    // listener, and then the failure message out of get. The removed listener adds nothing.
    assertEquals(3, heard.size());
    assertEquals("failed", heard.get(2));
    assertTrue(heard.get(0).startsWith("Voxelmap WorldMap Calculation Thread "));
    assertEquals("finished", heard.get(1));
  }
}
