/*
 * Lists three app stores with int codes; defaultStore returns the first constant, in declaration
 * order, whose code is 0, else GOOGLE_PLAY. With these codes it returns GOOGLE_PLAY.
 */
package com.mivorio.dev137436.app346290;

public enum AppStore
{
	GOOGLE_PLAY(0), AMAZON_APP_STORE(1), SAMSUNG_APP_STORE(2);

	private final int code;

	private AppStore(int code)
	{
		this.code = code;
	}

	public static AppStore defaultStore()
	{
		if (GOOGLE_PLAY.code == 0)
		{
			return AppStore.GOOGLE_PLAY;
		}

		if (AMAZON_APP_STORE.code == 0)
		{
			return AppStore.AMAZON_APP_STORE;
		}

		if (SAMSUNG_APP_STORE.code == 0)
		{
			return AppStore.SAMSUNG_APP_STORE;
		}

		return AppStore.GOOGLE_PLAY;
	}
}
