/*
 * Main game activity that also serves as the Java side of a Lua bridge. Many of its public static
 * methods take a Lua callback handle, reply through
 * Cocos2dxLuaJavaBridge.callLuaFunctionWithString, then release that handle. onCreate must run
 * first: it sets the static activity reference, LAJSCommon.PATH and the payment object that these
 * statics rely on. It also starts analytics and update checks, reports device activation, and
 * fetches pic and path from a server request. Resource requests check local files through FileUtil
 * and download missing ones on worker threads, replying to Lua from those threads.
 */
package com.meltalin.hgznxy;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.animation.AlphaAnimation;

import com.lotuseed.android.Lotuseed;
import com.meltalin.comman.CountComman;
import com.meltalin.data.ITaskListener;
import com.meltalin.data.MesDataManager;
import com.meltalin.pay.MesPay;
import com.meltalin.pay.MesPayResultInterface;
import com.tendcloud.tenddata.TCAgent;
import com.umeng.update.UmengUpdateAgent;

import org.cocos2dx.lib.Cocos2dxActivity;
import org.cocos2dx.lib.Cocos2dxLuaJavaBridge;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.HashMap;

public class Hgznxy extends Cocos2dxActivity implements Handler.Callback {
	
	static{
		// Runs when the class is first loaded, so the native library is in place before any
		// activity code executes.
		System.loadLibrary("game");
	}
	
	public static String endTime;
	public static String startTime;
	public static String acti_id;
	public static int shareCallback;
	private static final short ACTION_SINAWEIBO = 0x05;
	/**
	 * path and pic are filled in asynchronously by getGirlDayInfo and stay null until that request
	 * succeeds; getGirlDayRes reads both.
	 */
	public static String path;
	public static String pic;
	/**
	 * Set in onCreate; most static bridge methods go through it, so they must not run before the
	 * activity is created.
	 */
	public static Hgznxy activity;
	public static String time_s;
	public static String title;
	public static String type;
	
	public static  String channel;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);

		activity = this;
		// Must run before anything builds file paths from LAJSCommon.PATH, such as playVideo or
		// getResPath.
		LAJSCommon.setPath(this);
	
		Lotuseed.init(this);
		UmengUpdateAgent.setUpdateOnlyWifi(false);
		UmengUpdateAgent.update(this);
		initSdkProxy();
		
		channel =MesDataManager.getInstance().getChannel(activity);
		
		CountComman veyesCont = new CountComman(Hgznxy.this);
		veyesCont.deviceActivation(); //设备激活
		getGirlDayInfo(veyesCont.APPID); //女神专场的图片和资源地址
		
		new Thread(new FileThread(this)).start();
		
	}
	
	/**
	 * Failures are ignored. A reply missing data, pic or path only prints the exception, leaving
	 * the fields as they were.
	 */
	private void getGirlDayInfo(String appId) {
		HashMap<String, String> map = new HashMap<String, String>();
		map.put("app_id", appId);
		map.put("girl_id", LAJSCommon.GIRL_ID);
		MesDataManager.getInstance().postSubmitNoPrompt(this, "504", map, new ITaskListener() {
			@Override
			public void onFinish(JSONObject jsonObj) {
				try {
					JSONObject data = jsonObj.getJSONObject("data");
					pic = data.getString("pic");
					path = data.getString("path");
				} catch (JSONException e) {
					e.printStackTrace();
				}
			}

			@Override
			public void onFailure(JSONObject jsonObj) {
			}
		});
	}
	
	private void initSdkProxy() {
		mesPay = new MesPay();
		mesPay.mesPayInit(this);
	}
	
	/**
	 * Created in initSdkProxy during onCreate; payMoney needs it to be non-null.
	 */
	static MesPay mesPay;

	public static void xxlLog(String msg) {
		Log.i("cocos2d-lua", msg);
	}
	
	/**
	 * Each callback handle is answered once and then released, so Lua must pass a fresh handle for
	 * every call.
	 */
	public static void getChannel(int callback) {
		String channel =MesDataManager.getInstance().getChannel(activity);
		Cocos2dxLuaJavaBridge.callLuaFunctionWithString(callback, channel);
		Cocos2dxLuaJavaBridge.releaseLuaFunction(callback);
	}

	/**
	 * Launches the player with isEncrypt set to true, so the file under LAJSCommon.PATH is decoded
	 * into a copy before playing.
	 */
	public static void playVideo(String movieName, int callback) {
		Log.i("movieName====", movieName);
		Bundle bundle = new Bundle();
		// 传递参数
		bundle.putString("movieName",movieName);
		bundle.putString("moviePath", LAJSCommon.PATH + movieName);
		bundle.putInt("callback", callback);
		bundle.putBoolean("isEncrypt", true);
		Intent intent = new Intent(activity, DDVideoPlayer.class);
		intent.putExtras(bundle);
		intent.putExtra("channel",channel);
		activity.startActivity(intent);

	}

	/**
	 * Differs from playVideo only in passing isEncrypt as false, so the file plays as it is stored
	 * and is never deleted on error.
	 */
	public static void playGirlResVideo(String movieName, int callback) {
		Log.i("movieName====", movieName);

		Bundle bundle = new Bundle();
		// 传递参数
		bundle.putString("movieName",movieName);
		bundle.putString("moviePath", LAJSCommon.PATH + movieName);
		bundle.putInt("callback", callback);
		bundle.putBoolean("isEncrypt", false);
		Intent intent = new Intent(activity, DDVideoPlayer.class);
		intent.putExtras(bundle);
		intent.putExtra("channel",channel);
		activity.startActivity(intent);

	}
	
	/**
	 * A Handler created without a looper binds to the looper of the thread that first initializes
	 * this class; deleteLoadImage posts its delayed removal through it.
	 */
	static Handler handler = new Handler();
	
	/**
	 * Fades imageView out over one second, then removes it from framelayout after the same delay,
	 * so removal follows the fade. Nothing happens when imageView is null.
	 */
	public static void deleteLoadImage(){
		activity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				if (imageView != null) {
					AlphaAnimation anim = new AlphaAnimation(1.0f, 0.0f);
					anim.setDuration(1000);
					imageView.startAnimation(anim);
					handler.postDelayed(new Runnable() {
						@Override
						public void run() {
							framelayout.removeView(imageView);
							framelayout.invalidate();
						}
					}, 1000);

				}
			}
		});
	}
	
	public static void statistics(String mes){
		Log.i("cocos2d-lua,统计事件:", mes);
		TCAgent.onEvent(activity, mes);
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		TCAgent.onResume(this);
		Lotuseed.onResume(this);    
	}

	@Override
	protected void onPause() {
		super.onPause();
		TCAgent.onPause(this);
		Lotuseed.onPause(this);
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
	}
	
	/**
	 * Replies 1 to Lua on success, after recording the paying user, and 0 on failure; the callback
	 * handle is released on either path.
	 */
	public static void payMoney(String payId,final int luaCallbackFunction) {
		mesPay.mesPay(payId, new MesPayResultInterface() {
		@Override
		public void success() {
			CountComman veyesCont = new CountComman(Hgznxy.activity);
			veyesCont.payCustomers(); //付费用户
			Cocos2dxLuaJavaBridge.callLuaFunctionWithString(luaCallbackFunction, "1");
			Cocos2dxLuaJavaBridge.releaseLuaFunction(luaCallbackFunction);
		}
		@Override
		public void fail() {
				Cocos2dxLuaJavaBridge.callLuaFunctionWithString(luaCallbackFunction, "0");
				Cocos2dxLuaJavaBridge.releaseLuaFunction(luaCallbackFunction);
			}
		});
	}
	
	public static String isPayDialog(){
		return "1";
	}
	
	/**
	 * Finishes the activity, sends the user to the home screen, and then ends the process with
	 * System.exit, so nothing after this call runs.
	 */
	public static void exitGame() {
		activity.finish();
		Intent i = new Intent(Intent.ACTION_MAIN);
		i.addCategory(Intent.CATEGORY_HOME);
		i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		activity.startActivity(i);
		System.exit(0);
		
	}
	
	public static void shareWeiXinFriend(String mes,int callback){
		
	}
	
	public static void shareWeiXinFriendWord(String mes,int callback){
	}
	
	public static void sharePengYouQuan(String mes,int callback){
		Log.i("cocos2d-lua,统计事件:", mes);
	}
	
	/**
	 * Stores the callback in shareCallback instead of answering or releasing it.
	 */
	public static void sharePengYouQuanWord(String mes,int callback){
			Log.i("cocos2d-lua,统计事件:", mes);
			shareCallback = callback;
	} 
	
	public static void getResPath(int luaCallbackFunction){
		Cocos2dxLuaJavaBridge.callLuaFunctionWithString(luaCallbackFunction, LAJSCommon.PATH);
		Cocos2dxLuaJavaBridge.releaseLuaFunction(luaCallbackFunction);
	}
	
	/**
	 * Replies 1 when FileUtil.isExist finds question plus theme, otherwise 0; for example, theme 2
	 * checks question2.
	 */
	public static void getQuestionPlace(String theme,int luaCallbackFunction){
		boolean isExist = FileUtil.isExist(activity, "question"+theme);
		if (isExist) {
			Cocos2dxLuaJavaBridge.callLuaFunctionWithString(luaCallbackFunction, "1");
			Cocos2dxLuaJavaBridge.releaseLuaFunction(luaCallbackFunction);
		}else {
			Cocos2dxLuaJavaBridge.callLuaFunctionWithString(luaCallbackFunction, "0");
			Cocos2dxLuaJavaBridge.releaseLuaFunction(luaCallbackFunction);
		}
	}
	
	/**
	 * cocos调用获得女神专场资源(图片+音频或者视频)
	 * @param id
	 * @param type
	 * @param luaCallbackFunction
	 */
	public static void getGirlDayRes(final String id,final String type,final int luaCallbackFunction) {
		
		// Takes the text after the last dot of pic; for example, a URL ending in cover.jpg gives
		// jpg. With no dot, lastIndexOf is -1 and the whole string is used. pic must already be
		// set by getGirlDayInfo.
		String extension = pic.substring(pic.lastIndexOf(".")+1);
		boolean isExistForGirlPic = FileUtil.isExistForGirlRes(activity, "girlCover"+id+"."+extension);
		
		// Only the cover image is checked here. When it exists, the reply is its extension,
		// without checking the audio or video file.
		if (isExistForGirlPic) {
			Cocos2dxLuaJavaBridge.callLuaFunctionWithString(luaCallbackFunction, extension);
			Cocos2dxLuaJavaBridge.releaseLuaFunction(luaCallbackFunction);
		}else {
			new Thread(new Runnable() {
				@Override
				public void run() {
					String extension = pic.substring(pic.lastIndexOf(".")+1);
					boolean isSuccessForPic = FileUtil.downloadGirlRes(activity, pic, "girlCover"+id+"."+extension);
					boolean isSuccessForRes = false;
					// Type 2 fetches an mp4 and type 3 an mp3 from path. Any other type leaves
					// isSuccessForRes false, so the reply is 0 even when the cover downloaded.
					if (type!=null&&type.equals("2")) {
						isSuccessForRes = FileUtil.downloadGirlRes(activity, path, "girlRes"+id+".mp4");
					}else if (type!=null&&type.equals("3")) {
						isSuccessForRes = FileUtil.downloadGirlRes(activity, path, "girlRes"+id+".mp3");
					}
					if (isSuccessForPic&&isSuccessForRes) {
						Cocos2dxLuaJavaBridge.callLuaFunctionWithString(luaCallbackFunction, extension);
						Cocos2dxLuaJavaBridge.releaseLuaFunction(luaCallbackFunction);
					}else {
						Cocos2dxLuaJavaBridge.callLuaFunctionWithString(luaCallbackFunction, "0");
						Cocos2dxLuaJavaBridge.releaseLuaFunction(luaCallbackFunction);
					}
				}
			}).start();
		}
	}
	
	/**
	 * Replies 1 when the resource is already present. Otherwise it replies 0 at once when offline,
	 * or downloads on a worker thread and replies 1 or 0.
	 */
	public static void downLoadRes(final String id,final int luaCallbackFunction){
		boolean isExist = FileUtil.isExist(activity, id);
		if (isExist) {
			Cocos2dxLuaJavaBridge.callLuaFunctionWithString(luaCallbackFunction, "1");
			Cocos2dxLuaJavaBridge.releaseLuaFunction(luaCallbackFunction);
		}else {
			boolean networkAvailable = FileUtil.isNetworkAvailable(activity);
			if (!networkAvailable) {
				Cocos2dxLuaJavaBridge.callLuaFunctionWithString(luaCallbackFunction, "0");
				Cocos2dxLuaJavaBridge.releaseLuaFunction(luaCallbackFunction);
				return;
			}
			
			new Thread(new Runnable() {
				@Override
				public void run() {
					String urlString = "";
					// Ids 3, 4 and 5 map to downloadUrls[0], [1] and [2]; any other id leaves the
					// URL empty, and it is still passed to FileUtil.download.
					if (id.equals("3")) {
						urlString = LAJSCommon.downloadUrls[0];
					}else if (id.equals("4")) {
						urlString = LAJSCommon.downloadUrls[1];
					}else if (id.equals("5")) {
						urlString = LAJSCommon.downloadUrls[2];
					}
					boolean isFlag = FileUtil.download(activity, urlString, id);
					if (isFlag) {
						Cocos2dxLuaJavaBridge.callLuaFunctionWithString(luaCallbackFunction, "1");
						Cocos2dxLuaJavaBridge.releaseLuaFunction(luaCallbackFunction);
					}else {
						Cocos2dxLuaJavaBridge.callLuaFunctionWithString(luaCallbackFunction, "0");
						Cocos2dxLuaJavaBridge.releaseLuaFunction(luaCallbackFunction);
					}
				}
			}).start();
		}
	}
	
	/**
	 * 把资源 3、4、5 是否已存在的结果回传给 lua
	 * @param luaCallbackFunction
	 */
	public static void getResExist(int luaCallbackFunction) {
		// Builds one flag per resource joined by ***###. For example, with 3 and 5 present and 4
		// missing, the result is 1***###0***###1 once the trailing separator is cut.
		String result = "";

		boolean res3Exist = FileUtil.isExist(activity, "3");
		if (res3Exist) {
			result = result.concat("1***###");
		}else {
			result = result.concat("0***###");
		}

		boolean res4Exist = FileUtil.isExist(activity, "4");
		if (res4Exist) {
			result = result.concat("1***###");
		}else {
			result = result.concat("0***###");
		}

		boolean res5Exist = FileUtil.isExist(activity, "5");
		if (res5Exist) {
			result = result.concat("1***###");
		}else {
			result = result.concat("0***###");
		}

		// Every branch above appends the separator, so the last one is always cut here.
		if (result!=null&&result.endsWith("***###")) {
			result = result.substring(0,result.lastIndexOf("***###"));
		}
		Cocos2dxLuaJavaBridge.callLuaFunctionWithString(luaCallbackFunction, result);
		Cocos2dxLuaJavaBridge.releaseLuaFunction(luaCallbackFunction);

	}

	@Override
	public boolean handleMessage(Message msg) {
		return false;
	}
}
