/*
 * Ad switch that always reports ads disabled, plus two mutable static ints that start at zero.
 */
package com.mivorio.dev137436.app346290;

public final class AdConstants
{
	public final static boolean isEnabled()
	{
		return false;
	}

	public static int first = 0;
	public static int second = 0;
}
