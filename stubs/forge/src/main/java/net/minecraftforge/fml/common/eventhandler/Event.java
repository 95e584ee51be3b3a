// Stand-in for FML 1.8's event base class.
package net.minecraftforge.fml.common.eventhandler;

public class Event {
}
