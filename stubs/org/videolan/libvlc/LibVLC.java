// Stand-in for VideoLAN's libvlc: it decodes, draws and connects nothing, and logs what it is told.
package org.videolan.libvlc;

import android.content.Context;
import android.util.Log;
import android.view.Surface;

public class LibVLC
{
	private static final String TAG = "LibVLC";

	public void setAout(int aout)
	{
		Log.i(TAG, "aout " + aout);
	}

	public void setVout(int vout)
	{
		Log.i(TAG, "vout " + vout);
	}

	public void setHardwareAcceleration(int mode)
	{
		Log.i(TAG, "hardware acceleration " + mode);
	}

	public void setNetworkCaching(int ms)
	{
		Log.i(TAG, "network caching " + ms);
	}

	public void setDevHardwareDecoder(int decoder)
	{
		Log.i(TAG, "dev hardware decoder " + decoder);
	}

	public void setChroma(String chroma)
	{
		Log.i(TAG, "chroma " + chroma);
	}

	public void setFrameSkip(boolean frameSkip)
	{
		Log.i(TAG, "frame skip " + frameSkip);
	}

	/**
	 * Here init never throws LibVlcException, unlike the real library, whose init throws it when
	 * native setup fails.
	 */
	public void init(Context context) throws LibVlcException
	{
		Log.i(TAG, "init " + context.getPackageName());
	}

	public void attachSurface(Surface surface, IVideoPlayer player)
	{
		Log.i(TAG, "attach surface " + surface + " to " + player);
	}

	public void detachSurface()
	{
		Log.i(TAG, "detach surface");
	}

	public void playMRL(String mrl)
	{
		Log.i(TAG, "play " + mrl);
	}

	public void stop()
	{
		Log.i(TAG, "stop");
	}

	public void destroy()
	{
		Log.i(TAG, "destroy");
	}
}
