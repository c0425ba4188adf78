/*
 * Starts the welcome screen from the launcher intent against the stub server. It checks the title
 * font, the 2 s hand-off to the home screen, the update dialog and the package download. Update
 * offers come from system properties that each test sets and that are cleared after every test, so
 * no offer leaks into the next one. The end of a download is detected from the app's log lines
 * under the httpRequest tag, and then the progress views and the saved file are compared with the
 * package the stub serves.
 */
package com.ralrerix.ui;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;
import android.net.Uri;
import android.os.Environment;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.ralrerix.AppRun;
import com.ralrerix.R;

import java.io.File;
import java.io.InputStream;
import java.nio.file.Files;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowTypeface;

/** The launcher screen, its update check and the update download. */
@RunWith(RobolectricTestRunner.class)
public class WelcomeActivityTest {

	private static final String[] PROPS = {"youmi.config.isForceUpdate", "youmi.update.url",
			"youmi.update.versionCode", "youmi.update.versionName", "youmi.update.tips"};

	@Before
	public void setUp() throws Exception {
		AppRun.server();
	}

	@After
	public void clear() {
		for (String p : PROPS) {
			System.clearProperty(p);
		}
	}

	private static void offerUpdate() {
		System.setProperty("youmi.update.url", "http://www.healthdata.example/files/app-2.apk");
		System.setProperty("youmi.update.versionCode", "2");
		System.setProperty("youmi.update.versionName", "2.0");
		// The escaped backslash-n puts a literal backslash and n into the property. The dialog
		// test expects it to appear as a real line break.
		System.setProperty("youmi.update.tips", "New look\\nFaster pages");
	}

	private static WelcomeActivity start() {
		Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
				.getLaunchIntentForPackage("com.ralrerix");
		return Robolectric.buildActivity(WelcomeActivity.class, launch).setup().get();
	}

	/** Asserts the home screen is asked for exactly 2 s after now, and the welcome screen closes. */
	private static void assertHomeAfterTwoSeconds(WelcomeActivity welcome) {
		// Advancing 1999 ms and then 1 ms pins the hand-off to exactly 2000 ms. peek leaves the
		// intent queued for the check that follows.
		AppRun.later(1999);
		assertFalse(welcome.isFinishing());
		assertNull(shadowOf(welcome).peekNextStartedActivity());
		AppRun.later(1);
		assertTrue(welcome.isFinishing());
		assertEquals(HomeFragmentActivity.class.getName(),
				shadowOf(welcome).getNextStartedActivity().getComponent().getClassName());
	}

	private static File packageFile() {
		// The path where the download is expected to be saved, under the external storage
		// directory Robolectric provides.
		return new File(Environment.getExternalStorageDirectory(), "ralreRix/app-2.apk");
	}

	/** Waits until the download has finished and its callback has run. */
	private static void awaitDownload(WelcomeActivity welcome) throws Exception {
		// Waits in real time because the download runs on another thread, and this log line
		// appears only once it completes.
		AppRun.until(() -> ShadowLog.getLogsForTag("httpRequest").stream()
				.anyMatch(l -> l.msg.startsWith("complete update")));
		TextView label = welcome.findViewById(R.id.update_prompt_tv);
		ProgressBar bar = welcome.findViewById(R.id.update_pbar);
		assertEquals(View.VISIBLE, label.getVisibility());
		assertEquals(View.VISIBLE, bar.getVisibility());
		assertEquals(welcome.getString(R.string.update_progress, 100, 100), label.getText().toString());
		assertEquals(100, bar.getProgress());
		// The saved bytes must equal the stub's resource file exactly, so a truncated or altered
		// save fails the test.
		try (InputStream served = WelcomeActivityTest.class.getResourceAsStream("/apistub/files/app-2.apk")) {
			assertArrayEquals(served.readAllBytes(), Files.readAllBytes(packageFile().toPath()));
		}
	}

	@Test
	public void startShowsTitleInAppFontAndOpensHomeAfterTwoSeconds() {
		WelcomeActivity welcome = start();
		TextView title = welcome.findViewById(R.id.welcome_title);
		ShadowTypeface font = Shadow.extract(title.getTypeface());
		assertEquals("fonts/qingchakaiti.ttf", font.getFontDescription().getFamilyName());
		assertHomeAfterTwoSeconds(welcome);
	}

	@Test
	public void updateDialogShowsVersionAndTipsAndCancelGoesHome() {
		offerUpdate();
		WelcomeActivity welcome = start();
		Dialog dialog = ShadowDialog.getLatestDialog();
		assertTrue(dialog.isShowing());
		assertEquals("发现新版本 2.0",
				((TextView) dialog.findViewById(R.id.alert_update_version_tv)).getText().toString());
		assertEquals("New look\nFaster pages",
				((TextView) dialog.findViewById(R.id.alert_content_tv)).getText().toString());
		dialog.findViewById(R.id.alert_left_btn).performClick();
		assertFalse(dialog.isShowing());
		assertHomeAfterTwoSeconds(welcome);
	}

	/** Confirm downloads the package; only one signed like the app goes to the installer. */
	@Test
	public void confirmDownloadsAndInstallsOnlyAMatchingPackage() throws Exception {
		offerUpdate();
		// The installed app's signatures and the archive's signatures are both set through the
		// package manager shadow. In the first run they differ; in the second they are made equal.
		Signature[] ours = {new Signature("0a0b0c")};
		shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
				.getInternalMutablePackageInfo("com.ralrerix").signatures = ours;
		PackageInfo archive = new PackageInfo();
		archive.packageName = "com.ralrerix";
		archive.signatures = new Signature[] {new Signature("0d0e0f")};
		shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
				.setPackageArchiveInfo(packageFile().getAbsolutePath(), archive);

		WelcomeActivity welcome = start();
		ShadowDialog.getLatestDialog().findViewById(R.id.alert_right_btn).performClick();
		awaitDownload(welcome);
		// Three more seconds of looper time show that a mismatched package neither opens the
		// installer nor falls back to the home screen.
		AppRun.later(3000);
		assertFalse(welcome.isFinishing());
		assertNull(shadowOf(welcome).peekNextStartedActivity());

		// The log is cleared so that the second awaitDownload cannot match the first run's
		// completion line.
		ShadowLog.clear();
		archive.signatures = new Signature[] {new Signature("0a0b0c")};
		welcome = start();
		ShadowDialog.getLatestDialog().findViewById(R.id.alert_right_btn).performClick();
		awaitDownload(welcome);
		// With matching signatures, the next started activity is the installer: a VIEW of the
		// saved file's URI with the package archive type. The welcome screen finishes as well.
		Intent install = shadowOf(welcome).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, install.getAction());
		assertEquals(Uri.fromFile(packageFile()), install.getData());
		assertEquals("application/vnd.android.package-archive", install.getType());
		assertTrue(welcome.isFinishing());
	}

	@Test
	public void forcedUpdateDownloadsWithoutDialog() throws Exception {
		offerUpdate();
		System.setProperty("youmi.config.isForceUpdate", "true");
		WelcomeActivity welcome = start();
		// A forced update shows no dialog and starts downloading at once.
		assertNull(ShadowDialog.getLatestDialog());
		awaitDownload(welcome);
		// the stub's package is no real APK: it is not handed to the installer
		assertFalse(welcome.isFinishing());
		assertNull(shadowOf(welcome).peekNextStartedActivity());
	}

	@Test
	public void failedDownloadOpensHomeAfterTwoSeconds() {
		offerUpdate();
		System.setProperty("youmi.update.url", "http://www.healthdata.example/files/missing.apk");
		System.setProperty("youmi.config.isForceUpdate", "true");
		WelcomeActivity welcome = start();
		// The failure is matched by the prefix of the app's log line. After it, the normal 2 s
		// hand-off to the home screen still happens.
		AppRun.until(() -> ShadowLog.getLogsForTag("httpRequest").stream()
				.anyMatch(l -> l.msg.startsWith("filed to update")));
		assertHomeAfterTwoSeconds(welcome);
	}
}
