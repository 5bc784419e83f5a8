/*
 * Full-screen activity that plays one video file, named in its launching intent, through a
 * MediaPlayer drawn on a SurfaceView. When the intent marks the file as encrypted, initView first
 * has AddBytesDecoder write a playable copy and plays that instead. The player exists only while
 * the surface does: surfaceCreated builds and prepares it, and surfaceDestroyed stores the
 * position in seek_flag and releases it. onPrepared then seeks back to that position, so playback
 * resumes where it stopped. removeVideo is the exit path used by the back key, the back button,
 * completion, errors and failed decoding; it tears everything down and finishes the activity.
 */
package com.meltalin.hgznxy;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.KeyEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.Toast;

import com.meltalin.fkmnwd.R;

import java.io.File;
import java.io.IOException;

@SuppressLint("NewApi")
public class DDVideoPlayer extends Activity implements SurfaceHolder.Callback,
		MediaPlayer.OnCompletionListener, MediaPlayer.OnPreparedListener, MediaPlayer.OnSeekCompleteListener,
		View.OnClickListener, MediaPlayer.OnErrorListener {
	/**
	 * Null before the surface is created, after surfaceDestroyed, and after removeVideo.
	 */
	private MediaPlayer player;
	private SurfaceView surfaceView;
	private SurfaceHolder holder;
	/**
	 * Position in milliseconds to resume from, or -1 when there is none. It is set by
	 * surfaceDestroyed and freeze, and cleared in onPrepared once the seek is issued.
	 */
	private int seek_flag = -1;
	/**
	 * Starts as the intent's path and is replaced by the decoded copy's path when decoding
	 * succeeds.
	 */
	private String moviePath;
	private String movieName;
	private Button backButton;
	private Display currentDisplay;

	public int callback;

	public boolean isEncrypt;

	int width;

	private String channel;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);

		// 定义全屏参数
		int flag = WindowManager.LayoutParams.FLAG_FULLSCREEN;
		// 获得窗口对象
		Window myWindow = this.getWindow();
		// 设置Flag标识
		myWindow.setFlags(flag, flag);

		setContentView(R.layout.layout_video_player);

		// 获取屏幕宽度
		DisplayMetrics dm = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(dm);
		width = dm.widthPixels;

		channel = getIntent().getStringExtra("channel");

		initView();
	}

	public void initView() {
		WindowManager wm = (WindowManager) this
				.getSystemService(Context.WINDOW_SERVICE);
		currentDisplay = wm.getDefaultDisplay();
		// getExtras() must be non-null, so the launching intent has to carry a Bundle with these
		// keys, as Hgznxy.playVideo and playGirlResVideo build.
		moviePath = this.getIntent().getExtras().getString("moviePath");
		movieName = this.getIntent().getExtras().getString("movieName");
		callback = this.getIntent().getExtras().getInt("callback");
		isEncrypt = this.getIntent().getExtras().getBoolean("isEncrypt");
		Log.i("VedeoPlayer", "moviePath = " + moviePath);
		// On a failed decode the method shows a toast and leaves through removeVideo before the
		// surface is set up, so no player is ever created.
		if (isEncrypt) {
			String usefulMoviePath = AddBytesDecoder.Decode(moviePath);
			if (usefulMoviePath != null && usefulMoviePath !="" ) {
				moviePath = usefulMoviePath;
			} else {
				Toast.makeText(this, "发生异常, 请检查磁盘剩余空间是否充足",Toast.LENGTH_SHORT).show();
				removeVideo();
				return;
			}
		}

		surfaceView = this.findViewById(R.id.video_surface_view);
		Log.v("DDVideoPlayer", surfaceView.toString());
		holder = surfaceView.getHolder();
		holder.setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);
		// Registering the callback is what later triggers surfaceCreated and so creates the
		// player.
		holder.addCallback(this);

		backButton = findViewById(R.id.video_play_back_button);
		backButton.setOnClickListener(this);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();

	}

	/**
	 * Listeners are cleared before release so that no late completion, seek or error callback
	 * reaches this activity. Each step checks for null, so the method also works when the player
	 * or holder was never created.
	 */
	public void removeVideo() {
		if (player != null) {
			player.setOnCompletionListener(null);
			player.setOnSeekCompleteListener(null);
			player.setOnPreparedListener(null);
			player.setOnErrorListener(null);
			if (player.isPlaying()) {
				player.pause();
				player.stop();
			}
			player.release();
		}

		player = null;

		if (holder != null) {
			holder.removeCallback(this);
		}

		holder = null;
		surfaceView = null;
		// 只删解密出的副本, 解密失败时 moviePath 还是原视频
		if (isEncrypt && !moviePath.equals(getIntent().getExtras().getString("moviePath"))) {
			File file = new File(moviePath);
			if (file.exists()) {
				file.delete();
			}
		}

		if (backButton != null) {
			backButton.setOnClickListener(null);
			backButton = null;
		}

		// finish runs after all resources are dropped; the fade pair replaces the default closing
		// animation.
		finish();
		overridePendingTransition(android.R.anim.fade_in,
				android.R.anim.fade_out);
	}

	/**
	 * Records the position only while playing, so a player that is already paused keeps the
	 * earlier seek_flag.
	 */
	public void freeze() {
		if (player != null && player.isPlaying()) {
			player.pause();
			seek_flag = player.getCurrentPosition();
		}
	}

	/**
	 * Resumes the existing player without seeking. When the surface was destroyed meanwhile,
	 * player is null, and resuming happens instead through surfaceCreated and onPrepared.
	 */
	public void unfreeze() {
		if (player != null && !player.isPlaying()) {
			player.start();
		}
	}

	@Override
	public void onStop() {
		System.out.println("onStop");
		freeze();
		super.onStop();
	}

	@Override
	public boolean onKeyDown(int keycode, KeyEvent e) {
		switch (keycode) {
		case KeyEvent.KEYCODE_BACK:
			removeVideo();
			Log.v("DDVideoPlayer", "on Back key down");
			break;
		default:
			break;
		}
		return false;
	}

	@Override
	public void onResume() {
		System.out.println("onResume");
		unfreeze();
		super.onResume();
	}

	@Override
	public void onSeekComplete(MediaPlayer mp) {
		this.player.start();
		player.setOnCompletionListener(this);
	}

	@Override
	public void onPrepared(MediaPlayer mp) {
		if (seek_flag != -1) {
			this.player.seekTo(seek_flag);
			seek_flag = -1;
		} else {
			Log.v("DDVideoPlayer", "===========StartVideo=========");
			this.player.start();
		}
		player.setOnCompletionListener(this);
		// Keeps the back button drawn above the video surface.
		backButton.bringToFront();
	}

	@Override
	public void onCompletion(MediaPlayer mp) {
		Log.v("DDVideoPlayer", "onComplete");
		// Closes only when no resume position is pending.
		if (seek_flag == -1) {
			removeVideo();
		}
	}

	@Override
	public void surfaceChanged(SurfaceHolder holder, int format, int width,
			int height) {
	}

	@Override
	public void surfaceCreated(SurfaceHolder holder) {
		// Sizes the surface buffer to the full display before the player is attached to it.
		holder.setFixedSize(currentDisplay.getWidth(),
				currentDisplay.getHeight());
		this.player = new MediaPlayer();
		this.player.setAudioStreamType(AudioManager.STREAM_MUSIC);
		this.player.setDisplay(holder);
		this.player.setOnPreparedListener(this);
		this.player.setOnSeekCompleteListener(this);
		this.player.setOnErrorListener(this);

		try {
			// Setup exceptions are only printed; the player is then left unprepared and nothing
			// plays.
			this.player.setDataSource(this, Uri.parse(this.moviePath));
			this.player.prepareAsync();
		} catch (IllegalArgumentException e) {
			e.printStackTrace();
		} catch (SecurityException e) {
			e.printStackTrace();
		} catch (IllegalStateException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}

		holder.setKeepScreenOn(true);
		Log.v("DDVideoPlayer", "Surfaceview Created");
	}

	@Override
	public void surfaceDestroyed(SurfaceHolder holder) {
		if (this.player != null) {
			// The position is read first, because after stop and release the player can no longer
			// report it.
			seek_flag = this.player.getCurrentPosition();
			this.player.pause();
			this.player.stop();
			this.player.release();
			this.player = null; // surfaceCreated 会新建播放器并从 seek_flag 接着播
		}
	}

	@Override
	public void onClick(View v) {
		removeVideo();
	}

	@Override
	public boolean onError(MediaPlayer mp, int what, int extra) {
		Log.e("MediaPlayer Error", "发生异常!!!what=" + what + ", extra=" + extra);
		Toast.makeText(this, "视频播放发生未知异常, 错误码" + what + ",请点击重新下载此视频", Toast.LENGTH_SHORT).show();
		deleteCurrentMovie();
		removeVideo();
		return false;
	}

	/**
	 * Only encrypted videos are removed. The path is rebuilt from movieName rather than taken from
	 * moviePath, which may point to the decoded copy.
	 */
	public void deleteCurrentMovie() {
		if (isEncrypt) {
			String filePath = LAJSCommon.PATH + movieName;
			Log.w("VideoControl", "deleteFile:" + filePath);
			File file = new File(filePath);
			if (file.exists())
				file.delete();
		}
	}
}
