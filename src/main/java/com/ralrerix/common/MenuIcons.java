package com.ralrerix.common;

// Drawable resource ids of the menu icons and of their selected variants
public class MenuIcons {

	/**
	 * Public and not final, so any code can replace them. Each holds 15 ids; keep both orders
	 * matched.
	 */
	public static int[] primaryIconIds = new int[] { 2130837584,
			2130837580, 2130837578, 2130837576, 2130837572, 2130837568,
			2130837570, 2130837574, 2130837562, 2130837586, 2130837560,
			2130837588, 2130837582, 2130837566, 2130837564

	};
	public static int[] secondaryIconIds = new int[] { 2130837585,
			2130837581, 2130837579, 2130837577, 2130837573, 2130837569,
			2130837571, 2130837575, 2130837563, 2130837587, 2130837561,
			2130837589, 2130837583, 2130837567, 2130837565 };
}
