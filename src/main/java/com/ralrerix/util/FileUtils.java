/*
 * Helpers for files on external storage and for reading the bundled version history.
 * getExternalFile calls getExternalDir first, so the app folder is created before any file inside
 * it. loadVersionHistory reads a raw resource as GBK text and turns each group of four lines into
 * one VersionInfo.
 */
package com.ralrerix.util;

import android.content.Context;
import android.content.res.Resources;
import android.os.Environment;

import com.ralrerix.R;
import com.ralrerix.bean.VersionInfo;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.List;

public class FileUtils {
	/**
	 * Returns the app directory on external storage, creating it if missing.
	 * @return sd card dir File
	 */
	public static File getExternalDir() {
		String dirPath = Environment.getExternalStorageDirectory() + File.separator + "ralreRix";
		File dirFile = new File(dirPath);
		// mkdir creates only this last folder and its result is not checked, so the returned File
		// may not exist.
		if (!dirFile.exists()) {
			dirFile.mkdir();
		}
		return dirFile;
	}
	
	
	public static File getExternalFile(String fileName) {
		File dirFile = getExternalDir();
		File configFile = new File(dirFile, fileName);
		// An empty file is created when missing; an IOException is only printed, and the File is
		// returned either way.
		if (!configFile.exists()) {
			try {
				configFile.createNewFile();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		return configFile;
	}
	
	// Each version entry spans four lines: code, name, date, description
	public static List<VersionInfo> loadVersionHistory(Context context) {
		List<VersionInfo> versions = new ArrayList<VersionInfo>();
		Resources res = context.getResources();
		InputStream in = res.openRawResource(R.raw.version_history);
		InputStreamReader isReader = null;
		try {
			isReader = new InputStreamReader(in, "gbk");
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
		BufferedReader reader = new BufferedReader(isReader);
		String line = null;
		String code = null;
		int count = 0;
		String name = null;
		String date = null;
		String desc = null;
		try {
			while ((line = reader.readLine()) != null) {
				count++;
				switch (count % 4) {
				case 0:
					desc = line;
					VersionInfo vInfo = new VersionInfo();
					// A code line that is not a number throws NumberFormatException, which the
					// IOException handler below does not catch.
					vInfo.setVersion_code(Integer.valueOf(code));
					vInfo.setVersion_name(name);
					vInfo.setVersion_date(date);
					vInfo.setVersion_desc(desc);
					// Every loaded entry starts in state 0, which the version list shows with its
					// description hidden.
					vInfo.setVersion_state(0);
					versions.add(vInfo);
					break;
				case 1:
					code = line;
					break;
				case 2:
					name = line;
					break;
				case 3:
					date = line;
					break;
				}
			}
		} catch (IOException e) {
			e.printStackTrace();
		} finally {
			try {
				// Closes the reader and the resource stream under it.
				reader.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		return versions;
	}
}
