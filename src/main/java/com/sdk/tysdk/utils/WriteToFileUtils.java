package com.sdk.tysdk.utils;

import android.os.Environment;
import android.text.TextUtils;
import android.util.Log;

import com.sdk.tysdk.db.UserInfo;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class WriteToFileUtils {

	/**
	 * 填写数据到SD卡中
	 *
	 * @param path
	 *            data的路径值
	 */
	private static void appendData(String path, String userName, String password) {
		// Rewrites the file without this name first, so the reread below cannot contain a
		// duplicate.
		delUserName(userName);

		try {

			StringBuffer appendWorkBuffer = new StringBuffer();
			List<UserInfo> userInfos = WriteToFileUtils.getUserInfo();
			JSONObject jsonObj = new JSONObject();
			jsonObj.put("userName", userName);
			jsonObj.put("password", password);
			appendWorkBuffer.append(jsonObj.toString().replace("=", "\\u003d"));
			appendWorkBuffer.append("=");

			try {
				// When the file was empty, getUserInfo returned null, so size() throws and the
				// catch leaves only the new record.
				for (int i = 0; i < userInfos.size(); i++) {
					JSONObject obj = new JSONObject();
					obj.put("userName", userInfos.get(i).username);
					obj.put("password", userInfos.get(i).password);
					appendWorkBuffer.append(obj.toString().replace("=", "\\u003d"));
					appendWorkBuffer.append("=");
				}
			} catch (Exception ex) {
				// 没有已保存的用户时忽略
			}

			// The new record comes first, so the most recently saved user heads the list.
			WriteToFileUtils.writeTxtToFile(appendWorkBuffer.toString());
		} catch (Exception ex) {
			Log.w("TYYSDK", "e : " + ex.getMessage());
			ex.printStackTrace();
		}

	}

	/**
	 * 删除数据
	 *
	 * @param userName
	 */
	public static void delUserName(String userName) {

		List<UserInfo> userInfos = WriteToFileUtils.getUserInfo();

		StringBuffer appendWorkBuffer = new StringBuffer();
		try {

			for (int i = 0; i < userInfos.size(); i++) {
				// Keeps every other record in its existing order; with no file, userInfos is null,
				// the loop throws, and the file is rewritten as just the line ending.
				if (!userInfos.get(i).username.equals(userName)) {

					JSONObject jsonObj = new JSONObject();
					jsonObj.put("userName", userInfos.get(i).username);
					jsonObj.put("password", userInfos.get(i).password);
					appendWorkBuffer.append(jsonObj.toString().replace("=", "\\u003d"));
					appendWorkBuffer.append("=");

				}
			}
		} catch (Exception ex) {
			// 没有已保存的用户时忽略
		}

		WriteToFileUtils.writeTxtToFile(appendWorkBuffer.toString());
	}

	/**
	 * 读取TXT文件
	 */

	public static String getFileContent() {
		// Returns "" if the path is a directory, the file is missing or a read fails; otherwise
		// each line gets "\n" appended, because readLine strips the "\r\n".
		String storage = Environment.getExternalStorageDirectory() + "/tyysdk/userinfo.txt";
		File f = new File(storage);
		String fileContent = "";
		if (f.isDirectory()) {
			Log.w("TYYSDK", "The File doesn't not exist " + f.getName() + f.getPath());
		} else {
			if (f.getName().endsWith(".txt")) {
				try {
					InputStream instream = new FileInputStream(f);
					InputStreamReader inputreader = new InputStreamReader(instream, "GBK");
					BufferedReader buffreader = new BufferedReader(inputreader);
					String line = "";
					while ((line = buffreader.readLine()) != null)
						fileContent += line + "\n";
					instream.close();
					return fileContent;

				} catch (FileNotFoundException e) {
					Log.w("TYYSDK", "The File doesn't not exist.");
				} catch (IOException e) {
					Log.d("TestFile", e.getMessage());
				}
			}
		}
		return fileContent;
	}

	/**
	 * 获取用户信息
	 */
	public static List<UserInfo> getUserInfo() {

		// Returns null, not an empty list, when the file is absent or empty, so callers must check
		// before iterating.
		if (TextUtils.isEmpty(WriteToFileUtils.getFileContent())) {
			return null;
		}

		List<UserInfo> arrayLists = new ArrayList<UserInfo>();
		try {
			// Reads the file a second time.
			String str = WriteToFileUtils.getFileContent();
			String[] st = str.split("=");
			// The last piece after splitting is the trailing newline, so it is skipped: "A=B=\n"
			// splits into ["A", "B", "\n"] and only A and B are parsed. A malformed record stops
			// parsing and keeps the records before it.
			for (int i = 0; i < st.length - 1; i++) {
				JSONObject jsonObj = new JSONObject(st[i]);
				UserInfo userInfo = new UserInfo();
				userInfo.username = jsonObj.getString("userName");
				userInfo.password = jsonObj.getString("password");
				arrayLists.add(userInfo);
			}
		} catch (Exception ex) {
			Log.w("TYYSDK", "ex0000 : " + ex.getMessage());
		}
		// 返回用户信息
		return arrayLists;
	}

	/**
	 * 写用户信息到本地
	 *
	 * @param username
	 * @param password
	 */
	public static void writeToLoc(String username, String password) {
		// Nothing is saved when external storage is not mounted.
		boolean sdCardExist = Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED);// 判断sd卡是否存在
		if (sdCardExist) {
			String sdCardDir = Environment.getExternalStorageDirectory() + "/tyysdk/";// 获取SD卡目录
			File sdFile = new File(sdCardDir);
			if (!sdFile.exists()) {
				sdFile.mkdirs();// 新建文件目录夹
			}
			try {
				WriteToFileUtils.appendData(sdCardDir + "userinfo.txt", username, password);
			} catch (Exception ex) {
				Log.w("TYYSDK", "ex : " + ex.getMessage());
				ex.printStackTrace();
			}

		}
	}

	/**
	 * 写入File
	 *
	 * @param strcontent
	 *            content string
	 */
	private static void writeTxtToFile(String strcontent) {
		Log.w("TYYSDK", "strcontent length : " + strcontent.length());
		String strFilePath = Environment.getExternalStorageDirectory() + "/tyysdk/";
		String strContent = strcontent + "\r\n";
		try {
			String path = strFilePath + "userinfo.txt";
			// Opened without append, so each call replaces the whole file; failures are only
			// logged.
			FileOutputStream fos = new FileOutputStream(path);
			try {
				fos.write(strContent.getBytes("GBK"));
			} finally {
				fos.close();
			}

		} catch (Exception e) {
			Log.w("TYYSDK", "Error on write File:" + e);
		}
	}
}
