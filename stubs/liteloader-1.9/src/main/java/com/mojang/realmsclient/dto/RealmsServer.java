// Stand-in for Realms' RealmsServer: a realm's name and id.
package com.mojang.realmsclient.dto;

public class RealmsServer {
	public long id;
	public String name;

	public RealmsServer(long id, String name) {
		this.id = id;
		this.name = name;
	}
}
