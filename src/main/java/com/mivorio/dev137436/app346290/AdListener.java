package com.mivorio.dev137436.app346290;

/**
 * Told about the ads that an AdView loads.
 */
public interface AdListener
{
}
