// Stand-in for the Supersonic ad SDK (not in this project): a rewarded placement.
package com.supersonic.mediationsdk.model;

public class Placement
{
	private final String name;

	public Placement(String name) { this.name = name; }
	@Override public String toString() { return this.name; }
}
