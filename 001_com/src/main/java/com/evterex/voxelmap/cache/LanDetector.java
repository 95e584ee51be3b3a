/*
 * Decides whether an IPv4 address lies on one of this machine's local subnets, and starts a
 * background subworld match. loadLocalAddresses fills two parallel static lists, which
 * isLanAddress scans with a masked byte comparison. An instance holds the map, listener and world
 * that SubworldCacheTask reads. start hands that task to TilePool.pool, and cancel raises the flag
 * the task polls.
 */
package com.evterex.voxelmap.cache;

import com.evterex.voxelmap.interfaces.IVoxelMap;

import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.InterfaceAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.Iterator;

import com.evterex.voxelmap.interfaces.MapRenderListener;
import unnamed.aht;

public class LanDetector {
   IVoxelMap voxelMap;
   MapRenderListener listener;
   aht world;
   /**
    * SubworldCacheTask polls this between steps, and once it is set the task stops looping and
    * changes no subworld state.
    */
   boolean cancelled = false;
   /**
    * Parallel to localNetmasks: index i of each list describes the same interface address, and
    * both stay null until loadLocalAddresses runs.
    */
   public static ArrayList<InetAddress> localAddresses;
   public static ArrayList<InetAddress> localNetmasks;

   public LanDetector(IVoxelMap voxelMap, MapRenderListener listener, aht world) {
      this.voxelMap = voxelMap;
      this.listener = listener;
      this.world = world;
   }

   public final void start() {
      SubworldCacheTask task = new SubworldCacheTask(this);
      TilePool.pool.execute(task);
   }

   public final void cancel() {
      this.cancelled = true;
   }

   public LanDetector() {
   }

   public static void loadLocalAddresses() throws SocketException {
      localAddresses = new ArrayList();
      localNetmasks = new ArrayList();
      Enumeration interfaces = NetworkInterface.getNetworkInterfaces();

      while(interfaces.hasMoreElements()) {
         try {
            NetworkInterface networkInterface;
            // Loopback and down interfaces are skipped, and any exception for one interface is
            // swallowed so the scan goes on with the next.
            if ((networkInterface = (NetworkInterface)interfaces.nextElement()) != null && !networkInterface.isLoopback() && networkInterface.isUp()) {
               Iterator addressIterator = networkInterface.getInterfaceAddresses().iterator();

               while(addressIterator.hasNext()) {
                  InterfaceAddress interfaceAddress = (InterfaceAddress)addressIterator.next();

                  try {
                     InetAddress address;
                     InetAddress netmask;
                     // Only IPv4 addresses with a buildable netmask are kept, and both lists grow
                     // together so their indices stay aligned.
                     if (interfaceAddress != null && (address = interfaceAddress.getAddress()) instanceof Inet4Address && (netmask = prefixToNetmask(interfaceAddress.getNetworkPrefixLength())) != null) {
                        localAddresses.add(address);
                        localNetmasks.add(netmask);
                     }
                  } catch (Exception e) {
                  }
               }
            }
         } catch (Exception e) {
         }
      }

   }

   // Builds a dotted IPv4 netmask with the given number of leading one bits.
   public static InetAddress prefixToNetmask(int prefixLength) {
      try {
         int mask = -2147483648;

         // Each arithmetic shift copies the sign bit and adds one more leading one: prefix 24
         // takes 23 shifts from 0x80000000 to 0xFFFFFF00, giving 255.255.255.0.
         for(int bit = prefixLength - 1; bit > 0; --bit) {
            mask >>= 1;
         }

         // The top byte uses >>> so it prints as 255 rather than a negative value, and the other
         // bytes are masked with 255.
         String maskText = Integer.toString(mask >>> 24) + "." + Integer.toString(mask >> 16 & 255) + "." + Integer.toString(mask >> 8 & 255) + "." + Integer.toString(mask & 255);
         return InetAddress.getByName(maskText);
      } catch (Exception e) {
         e.printStackTrace();
         return null;
      }
   }

   private static boolean sameSubnet(InetAddress first, InetAddress second, InetAddress netmask) {
      byte[] firstBytes = first.getAddress();
      byte[] secondBytes = second.getAddress();
      byte[] maskBytes = netmask.getAddress();

      for(int index = 0; index < firstBytes.length; ++index) {
         if ((firstBytes[index] & maskBytes[index]) != (secondBytes[index] & maskBytes[index])) {
            return false;
         }
      }

      return true;
   }

   public static boolean isLanAddress(InetAddress address) {
      try {
         // If loadLocalAddresses never ran, the null list throws here, and the catch below turns
         // that into a false result.
         for(int index = 0; index < localAddresses.size(); ++index) {
            InetAddress localAddress = (InetAddress)localAddresses.get(index);
            InetAddress netmask = (InetAddress)localNetmasks.get(index);
            if (sameSubnet(localAddress, address, netmask)) {
               return true;
            }
         }
      } catch (Exception e) {
         System.err.println("Error comparing address as part of LAN check (will assume internet server)");
         e.printStackTrace();
      }

      return false;
   }
}
