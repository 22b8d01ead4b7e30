package com.mivorio.dev137436.app346290;

/**
 * Where a screen places its ads.
 */
public enum AdPosition
{
	NONE
}
