// Stand-in for the Supersonic ad SDK (not in this project): an error the network reports.
package com.supersonic.mediationsdk.logger;

public class SupersonicError
{
	private final String message;

	public SupersonicError(String message) { this.message = message; }
	@Override public String toString() { return this.message; }
}
