// Stand-in for LiteLoader's JoinGameListener (1.9 form, with the Realms server).
package com.mumfrey.liteloader;

import com.mojang.realmsclient.dto.RealmsServer;

import unnamed.bkx;
import unnamed.ep;
import unnamed.gs;

public interface JoinGameListener extends LiteMod {
	void onJoinGame(ep netHandler, gs joinGamePacket, bkx serverData, RealmsServer realmsServer);
}
