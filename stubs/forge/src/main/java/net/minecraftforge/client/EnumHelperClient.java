// Stand-in for Forge's EnumHelperClient: EnumHelper's makers, plus the client's own (none called here).
package net.minecraftforge.client;

import net.minecraftforge.common.util.EnumHelper;

public class EnumHelperClient extends EnumHelper {
}
