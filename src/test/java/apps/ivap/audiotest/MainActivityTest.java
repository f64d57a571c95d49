/*
 * Robolectric tests that drive MainActivity through its lifecycle and surface callbacks, then
 * check what it did by reading ShadowLog entries. The LibVLC stub writes under the "LibVLC" tag,
 * and MainActivity's surface sizing writes under "MLIBVLC". JUnit builds a new instance for each
 * test, so every test gets a freshly set-up activity.
 */
package apps.ivap.audiotest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.SurfaceHolder;
import android.view.SurfaceView;

import java.util.ArrayList;
import java.util.List;

import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.junit.runners.MethodSorters;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class MainActivityTest
{
	/**
	 * setup() runs create, start, postCreate, resume and visible, so the activity is already
	 * resumed when each test starts.
	 */
	private final ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
	private final MainActivity activity = controller.get();

	private static List<String> logs(String tag)
	{
		List<String> messages = new ArrayList<String>();
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag))
		{
			messages.add(item.msg);
		}
		return messages;
	}

	private static String last(String tag)
	{
		List<String> messages = logs(tag);
		// Throws IndexOutOfBoundsException when the tag has no entries, because the index becomes
		// -1.
		return messages.get(messages.size() - 1);
	}

	@Test
	public void launchPlaysTheStream()
	{
		SurfaceView view = activity.findViewById(R.id.surfaceView);
		// Robolectric makes no real surface, so calling the registered callbacks by hand imitates
		// the surface becoming available.
		for (SurfaceHolder.Callback callback : shadowOf(view).getFakeSurfaceHolder().getCallbacks())
		{
			callback.surfaceCreated(view.getHolder());
		}
		List<String> player = logs("LibVLC");
		// Seven LibVLC lines come before init, and the three lines from index 7 on are the init,
		// attach and play calls in that order.
		assertEquals(10, player.size());
		assertEquals("init apps.ivap.audiotest", player.get(7));
		assertTrue(player.get(8).startsWith("attach surface"));
		assertEquals("play " + activity.rtsp_link, player.get(9));
	}

	@Test
	public void callbacksKeepOnlyANonZeroSurfaceLayout()
	{
		// A zero width leaves "setSurfaceSize -- START" as the newest message, so the sizes are
		// not logged; the 640x480 call below does log them.
		activity.setSurfaceLayout(0, 480, 0, 480, 1, 1);
		assertEquals("setSurfaceSize -- START", last("MLIBVLC"));
		activity.setSurfaceLayout(640, 480, 640, 480, 1, 1);
		assertTrue(last("MLIBVLC").contains("mVideoHeight: 480 mVideoWidth: 640"));
	}

	@Test
	public void screenClosingStopsThePlayer()
	{
		// Reflection reads the private player so the test can check that a pause and resume keep
		// the same instance.
		Object player = ReflectionHelpers.getField(activity, "mLibVLC");
		controller.pause().resume();
		assertSame(player, ReflectionHelpers.getField(activity, "mLibVLC"));
		// The null holder works only as long as the handler never dereferences it.
		activity.surfaceDestroyed(null);
		assertEquals("detach surface", last("LibVLC"));
		controller.pause().stop().destroy();
		assertEquals("destroy", last("LibVLC"));
	}
}
