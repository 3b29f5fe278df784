/*
 * Full-screen, translucent activity that plays a local video file named by the launching intent's
 * "path" extra, using a VideoView wired to a MediaController. It also tracks screen orientation so
 * the navigation bar is hidden in landscape and shown in portrait. onCreate records the starting
 * orientation and opens the file; onConfigurationChanged updates the flag and reapplies the bar's
 * visibility.
 */
package com.valbevan.vssmobile.utils;

import android.app.Activity;
import android.content.res.Configuration;
import android.graphics.PixelFormat;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.MediaController;
import android.widget.VideoView;

import com.valbevan.ezviewlite.R;
import com.valbevan.vssmobile.UINavigationBar;

import java.io.File;
import java.io.Serializable;

/**
 * 视频播放页面
 */
public class MediaPlayer extends Activity {
	VideoView videoView;
	MediaController mediaController;
	private UINavigationBar m_navigationBar = null;
	private boolean m_IsHorizontalScreen = false; // 是否横屏
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// 无标题
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		// 全屏
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		// 透明
		getWindow().setFormat(PixelFormat.TRANSLUCENT);

		// Must follow requestWindowFeature, which Android rejects once content has been set.
		setContentView(R.layout.activity_mediaplayer);
		// 播放控件
		videoView = this.findViewById(R.id.videoView);
		// 控制控件(包含进度条等)
		mediaController = new MediaController(this);
		// Wired both ways: the view shows the controller on touch, and the controller drives play,
		// pause and seek through the view.
		videoView.setMediaController(mediaController);
		mediaController.setMediaPlayer(videoView);

		// 当前屏幕方向参数
		int ori = this.getResources().getConfiguration().orientation;// 获取屏幕方向
		// Any non-portrait value counts as horizontal, including an undefined orientation.
		m_IsHorizontalScreen = ori != Configuration.ORIENTATION_PORTRAIT;// 是否为横屏
		// 文件路径
		Serializable s = getIntent().getSerializableExtra("path");
		// Without a path extra nothing is loaded and the view stays empty.
		if (s != null) {
			String strPlayVideoPath = s.toString();
			OpenMedia(strPlayVideoPath);
		}
	}

	/**
	 * 初始化界面
	 * 
	 * @param blnIsHorizontalScreen 是否横屏
	 */
	private void InitView(boolean blnIsHorizontalScreen) {
		// With no bar there is nothing to toggle.
		if (m_navigationBar == null) {
			return;
		}
		if (blnIsHorizontalScreen) { // 横屏状态不显示底部导航
			if (m_navigationBar.getVisibility() == View.VISIBLE) {
				m_navigationBar.setVisibility(View.GONE);
			}
		} else {
			if (m_navigationBar.getVisibility() == View.GONE) {
				m_navigationBar.setVisibility(View.VISIBLE);
			}
		}
	}

	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
		m_IsHorizontalScreen = newConfig.orientation != Configuration.ORIENTATION_PORTRAIT;// 是否为横屏
		InitView(m_IsHorizontalScreen);
	}

	/**
	 * 打开视频文件
	 * @param strMediaFilePath 文件路径
	 * @return 始终为false
	 */
	public boolean OpenMedia(String strMediaFilePath) {
		boolean blnRet = false;
		File vFile = new File(strMediaFilePath);
		// A missing file is silently skipped, and the result is false either way.
		if (vFile.exists()) {
			// 设置播放源
			videoView.setVideoPath(vFile.getAbsolutePath());
			videoView.requestFocus();
			// 播放
			videoView.start();
		}
		return blnRet;
	}
}
