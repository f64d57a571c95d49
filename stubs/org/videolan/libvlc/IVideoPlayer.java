// Stand-in for VideoLAN's libvlc: the player callbacks MainActivity implements.
package org.videolan.libvlc;

import android.view.Surface;

public interface IVideoPlayer
{
	void setSurfaceLayout(int width, int height, int visible_width, int visible_height, int sar_num, int sar_den);

	int configureSurface(Surface surface, int width, int height, int hint);

	void eventHardwareAccelerationError();
}
