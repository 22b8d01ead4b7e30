/*
 * Single-method interface for objects that report whether they are ready.
 */
package com.mivorio.dev137436.app346290;

public interface Readiness
{
	boolean isReady();
}
