/*
 * Wraps one private SharedPreferences file. Each put writes one value and commits at once, and
 * each get reads with a caller-supplied default. The file handle and the editor live in static
 * fields shared by every instance.
 */
package com.ralrerix.util;

import android.content.Context;
import android.content.SharedPreferences;

public class PreferenceHelper {

	private final String spFileName = "mSpFile";
	private static SharedPreferences prefs;
	private static SharedPreferences.Editor editor;
	private static PreferenceHelper instance = null;
	public PreferenceHelper(Context context){
		// Each construction replaces the static prefs and editor for all instances.
		prefs = context.getSharedPreferences(spFileName, Context.MODE_PRIVATE);
		initEditor();
	}
	
	/**
	 * Only the first call's context is used, and later contexts are ignored. Synchronizing the
	 * lazy creation keeps two threads from both building an instance.
	 */
	public static synchronized PreferenceHelper getInstance(Context context){
		if(instance == null){
			instance = new PreferenceHelper(context);
		}
		return instance;
	}
	
	public void initEditor(){
		editor = prefs.edit();
	}
	
	public void putFloat(String key,float value){
		editor.putFloat(key,value);
		editor.commit();
	}
	
	public void putString(String key,String value){
		editor.putString(key,value);
		editor.commit();
	}
	
	public void putBoolean(String key,boolean value){
		editor.putBoolean(key,value);
		editor.commit();
	}
	
	public float getFloat(String key,float defaultValue){
		return prefs.getFloat(key,defaultValue);
	}
	
	public boolean getBoolean(String key,boolean defaultValue){
		return prefs.getBoolean(key,defaultValue);
	}
}
