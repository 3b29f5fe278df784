/*
 * Robolectric tests for the MediaPlayer activity: each launches it via start() with a play()
 * intent carrying a "path" extra, then checks the VideoView's shadow state, the fullscreen flag,
 * absent files or extras, and orientation changes.
 */
package com.valbevan.vssmobile.utils;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.res.Configuration;
import android.view.WindowManager;

import java.io.File;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowVideoView;

@RunWith(RobolectricTestRunner.class)
public class MediaPlayerTest {
	/**
	 * Supplies real files that exist on disk and are deleted after each test.
	 */
	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	private ActivityController<MediaPlayer> start(Intent intent) {
		// setup() drives create, start and resume, so playback begun in those callbacks is already
		// visible.
		return Robolectric.buildActivity(MediaPlayer.class, intent).setup();
	}

	private Intent play(String path) {
		return new Intent().putExtra("path", path);
	}

	@Test
	public void playsExistingFileFullScreen() throws Exception {
		File f = tmp.newFile("a.mp4");
		MediaPlayer p = start(play(f.getPath())).get();
		ShadowVideoView v = shadowOf(p.videoView);
		assertEquals(f.getAbsolutePath(), v.getVideoPath());
		assertEquals(ShadowVideoView.START, v.getCurrentVideoState());
		// A nonzero result after masking means the fullscreen window flag is set.
		assertNotEquals(0, p.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN);
	}

	@Test
	public void missingFileOrNoExtraLoadsNothing() {
		// Covers a path to a file that was never created and an intent with no extra at all.
		for (Intent i : new Intent[] {play(tmp.getRoot() + "/none.mp4"), new Intent()}) {
			MediaPlayer p = start(i).get();
			assertNull(shadowOf(p.videoView).getVideoPath());
			assertFalse(p.isFinishing());
		}
	}

	@Test
	public void turnsScreenInPlace() throws Exception {
		ActivityController<MediaPlayer> c = start(play(tmp.newFile("a.mp4").getPath()));
		MediaPlayer p = c.get();
		Configuration conf = new Configuration(p.getResources().getConfiguration());
		conf.orientation = Configuration.ORIENTATION_LANDSCAPE;
		c.configurationChange(conf);
		// The same instance means the activity was not recreated on rotation, so the playback
		// state carried over.
		assertSame(p, c.get());
		assertEquals(ShadowVideoView.START, shadowOf(p.videoView).getCurrentVideoState());
	}
}
