/*
 * Builds the left menu as a grid of items, pairing each title from left_menu_string_array with the
 * MenuIcons icons at the same index. A click moves the single selected state to the tapped item,
 * closes the menu and asks HomeFragmentActivity to show that item. activity is captured in
 * onCreate, which runs before onCreateView uses it.
 */
package com.ralrerix.ui;

import android.app.Activity;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;

import com.ralrerix.R;
import com.ralrerix.adapter.LeftMenuAdapter;
import com.ralrerix.bean.LeftMenuItemBean;
import com.ralrerix.common.MenuIcons;
import com.ralrerix.widget.DragGridView;

import java.util.ArrayList;
import java.util.List;

public class LeftMenuFragment extends Fragment implements
		AdapterView.OnItemClickListener {

	private DragGridView menuGridView;
	private String[] menuTitles;
	
	/**
	 * The list lives for the fragment's lifetime; state 1 marks the one selected item and state 0
	 * marks the rest.
	 */
	private List<LeftMenuItemBean> menuItems = new ArrayList<LeftMenuItemBean>();
	private LeftMenuAdapter menuAdapter;

	private TextView topTextView;
	
	private Activity activity;
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		
		View view = inflater.inflate(R.layout.left_menu_fragment, null);
		topTextView = (TextView)view.findViewById(R.id.top_tv);
		menuGridView = (DragGridView) view.findViewById(R.id.dragGridView);

		menuTitles = getResources().getStringArray(
				R.array.left_menu_string_array);

		// Both MenuIcons arrays need at least as many entries as there are titles, because index i
		// reads all three.
		for (int i = 0; i < menuTitles.length; i++) {
			LeftMenuItemBean item = new LeftMenuItemBean();
			item.setImageRes(MenuIcons.primaryIconIds[i]);
			item.setImageResSelected(MenuIcons.secondaryIconIds[i]);
			
			item.setTextStr(menuTitles[i]);
			// The id is the array position, and selectMenuItem uses it to pick a tab: position 2
			// shows the third tab.
			item.setItemId(i);
			// the first item starts selected
			if(i==0){
				item.setState(1);
			}else{
				item.setState(0);
			}
			menuItems.add(item);
		}

		menuGridView.setOnItemClickListener(this);
		menuAdapter = new LeftMenuAdapter(activity, menuItems);
		menuGridView.setAdapter(menuAdapter);
		
		Typeface typeFace =Typeface.createFromAsset(activity.getAssets(),"fonts/qingchakaiti.ttf");
		topTextView.setTypeface(typeFace);

		return view;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		activity = getActivity();
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		//Change the left Menu Item State
		menuItems.get(menuAdapter.getActiveIndex()).setState(0);
		menuItems.get(position).setState(1);
		menuAdapter.notifyDataSetChanged();
		//Change the Main content
		((HomeFragmentActivity)activity).toggle();
		((HomeFragmentActivity)activity).selectMenuItem(menuItems.get(position));
	}
}
