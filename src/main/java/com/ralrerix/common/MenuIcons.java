/*
 * Lists the drawable ids for fifteen menu icons in two parallel arrays: index i in the first array
 * is the normal icon, and index i in the second is its selected look.
 */
package com.ralrerix.common;

import com.ralrerix.R;

// Drawable resource ids of the menu icons and of their selected variants
public class MenuIcons {

	/**
	 * Fifteen entries, indexes 0 to 14. Each index must match the same index in secondaryIconIds.
	 */
	public static int[] primaryIconIds = new int[] {
			R.drawable.left_menu_icon_00,
			R.drawable.left_menu_icon_01,
			R.drawable.left_menu_icon_02,
			R.drawable.left_menu_icon_03,
			R.drawable.left_menu_icon_04,
			R.drawable.left_menu_icon_05,
			R.drawable.left_menu_icon_06,
			R.drawable.left_menu_icon_07,
			R.drawable.left_menu_icon_08,
			R.drawable.left_menu_icon_09,
			R.drawable.left_menu_icon_10,
			R.drawable.left_menu_icon_11,
			R.drawable.left_menu_icon_12,
			R.drawable.left_menu_icon_13,
			R.drawable.left_menu_icon_14 };
	/**
	 * Must keep the same length and order as primaryIconIds. Both arrays are static and not final,
	 * so any code can replace or edit them.
	 */
	public static int[] secondaryIconIds = new int[] {
			R.drawable.left_menu_icon_00_selected,
			R.drawable.left_menu_icon_01_selected,
			R.drawable.left_menu_icon_02_selected,
			R.drawable.left_menu_icon_03_selected,
			R.drawable.left_menu_icon_04_selected,
			R.drawable.left_menu_icon_05_selected,
			R.drawable.left_menu_icon_06_selected,
			R.drawable.left_menu_icon_07_selected,
			R.drawable.left_menu_icon_08_selected,
			R.drawable.left_menu_icon_09_selected,
			R.drawable.left_menu_icon_10_selected,
			R.drawable.left_menu_icon_11_selected,
			R.drawable.left_menu_icon_12_selected,
			R.drawable.left_menu_icon_13_selected,
			R.drawable.left_menu_icon_14_selected };
}
