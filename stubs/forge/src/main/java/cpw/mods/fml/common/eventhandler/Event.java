// Stand-in for FML 1.7.10's event base class.
package cpw.mods.fml.common.eventhandler;

public class Event {
}
