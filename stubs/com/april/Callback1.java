// Stand-in for the April engine's Java side (not in this project): a hook with one argument.
package com.april;

public interface Callback1<R, A>
{
	R execute(A arg);
}
