// Stand-in for the April engine's Java side (not in this project): a hook with no argument.
package com.april;

public interface Callback<R>
{
	R execute();
}
