/*
 * An empty final class with no fields or methods.
 */
package com.mivorio.dev137436.app346290;

public final class PlatformConstants
{
}
