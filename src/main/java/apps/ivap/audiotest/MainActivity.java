/*
 * Plays an RTSP stream through LibVLC onto a SurfaceView, with playback following the surface
 * lifetime. onCreate registers the activity as the surface holder's callback. onResume calls
 * playVideo, which configures LibVLC and attaches the holder's surface. surfaceCreated then starts
 * playback of rtsp_link. surfaceDestroyed stops playback and detaches the surface, and onDestroy
 * stops and destroys the LibVLC instance shared by all these callbacks.
 */
package apps.ivap.audiotest;

import android.app.Activity;
import android.app.ProgressDialog;
import android.graphics.PixelFormat;
import android.media.AudioFormat;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.widget.VideoView;

import java.net.DatagramSocket;
import java.net.Socket;
import java.util.ArrayList;

import org.videolan.libvlc.IVideoPlayer;
import org.videolan.libvlc.LibVLC;
import org.videolan.libvlc.LibVlcException;

/**
 * Implements IVideoPlayer so LibVLC can report frame geometry and decoder errors, and
 * SurfaceHolder.Callback so playback starts and stops with the surface.
 */
public class MainActivity extends Activity implements IVideoPlayer, SurfaceHolder.Callback
{

	
	
	//VIDEO STREAM
	  private int mVideoHeight;
	    /**
	     * These geometry fields are written only by setSurfaceLayout, and only its log line reads
	     * them.
	     */
	    private int mVideoWidth;
	    private int mVideoVisibleHeight;
	    private int mVideoVisibleWidth;
	    private int mSarNum;
	    private int mSarDen;

	/**
	 * Created lazily in playVideo. startPlayVideo, surfaceDestroyed and onDestroy use it without a
	 * null check, so they rely on playVideo having run first.
	 */
	private LibVLC mLibVLC;
	VideoView videoView;
	 private SurfaceView mPreview;
	 private SurfaceHolder holder;
	 
	 
	MediaPlayer mp;
	ProgressDialog pd;
     Socket clientSocket;

    private int port = 12345;
    private int channelConfig = 1;
    private int audioFormat = AudioFormat.ENCODING_PCM_16BIT;
    private  boolean status = true;
    
    //VIDEO STREAM
    
    public static final int SERVERPORT = 6775;
    public static String SERVERIP = "192.168.1.102";
    public static DatagramSocket socket;
    public byte[] buffer;
    
    
    
    String stream_link="rtsp://192.168.1.3:554/user=admin&password=YOUR_PASSWORD&channel=2&stream=0.sdp?real_stream--rtp-caching=100";
    
    private Surface mSurface = null;
   //VIDEO STREAM 

   String rtsp_link = "rtsp://203.0.113.10:1935/onechannel/livestream";
   
   
   private Handler handler = new Handler();


	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);
		mPreview=findViewById(R.id.surfaceView);
		mPreview.setVisibility(View.VISIBLE);
		
		holder = mPreview.getHolder();
		// Registering here makes surfaceCreated the point where playback begins.
		holder.addCallback(this);
	}
	//VIDEO STREAM
	public void playVideo()
	{
		try
		{

			ArrayList<String> options = new ArrayList<String>();
			options.add("--aout=opensles");
			
			options.add("--audio-time-stretch"); // time stretching
			options.add("-vvv"); // verbosity



			// The null check keeps one LibVLC object across repeated resumes, but the settings,
			// init and attachSurface below still run on every call.
			if (mLibVLC == null)
			{
				mLibVLC = new LibVLC();
			}

	
			Log.v("MLIBVLC", "PLAYVIDEO");

	
			mLibVLC.setAout(1);
            mLibVLC.setVout(1);
            
            mLibVLC.setHardwareAcceleration(2);
            mLibVLC.setNetworkCaching(1600);
            mLibVLC.setDevHardwareDecoder(-1);
            mLibVLC.setChroma("RV24");
            mLibVLC.setFrameSkip(true);
            
            mLibVLC.init(this.getApplicationContext());
            
            // The pixel format is set on the holder before its surface is handed to LibVLC, with
            // this activity passed as the IVideoPlayer for layout callbacks.
            holder.setFormat(PixelFormat.RGBX_8888);
            mSurface = holder.getSurface();
            mLibVLC.attachSurface(mSurface, this);
		
		}
		catch (LibVlcException e)
		{
			// A LibVlcException is only logged, and the later surface callbacks still call into
			// mLibVLC.
			Log.e("RTSP", e.toString());
		}
	}


	@Override
	
	protected void onDestroy()
	{
		super.onDestroy();
		Log.e("MLIBVLC", "DESTROY");

		// Playback is stopped before destroy releases the instance.
		mLibVLC.stop();
		mLibVLC.destroy();
	}

	public void startPlayVideo()
	{
		// Plays the fixed rtsp_link, and runs again each time a new surface is created.
		mLibVLC.playMRL(rtsp_link);
		

		Log.e("MLIBVLC", "STARTPLAYVIDEO");
		mPreview.setVisibility(View.VISIBLE);
	
		
	}

	@Override
	public void setSurfaceLayout(int width, int height, int visible_width,
			int visible_height, int sar_num, int sar_den)
	{
        Log.d("MLIBVLC", "setSurfaceSize -- START");
        // A zero width or height means no usable frame size, so nothing is stored: 1280 by 0 gives
        // product 0 and returns. The int product is also 0 on overflow, for example 65536 by
        // 65536.
        if (width * height == 0)
        {
            return;
        }

        // store video size
        mVideoHeight = height;
        mVideoWidth = width;
        mVideoVisibleHeight = visible_height;
        mVideoVisibleWidth = visible_width;
        mSarNum = sar_num;
        mSarDen = sar_den;
Log.d("MLIBVLC", 
	                        "setSurfaceSize -- mMediaUrl: " +
	                       " mVideoHeight: " + mVideoHeight + 
	                       " mVideoWidth: " + mVideoWidth + 
	                       " mVideoVisibleHeight: " + mVideoVisibleHeight + 
	                       " mVideoVisibleWidth: " + mVideoVisibleWidth +
	                      				                        " mSarNum: " + mSarNum + 
	                              				                        " mSarDen: " + mSarDen
	                              				                       
	                        );
	}

	@Override
	public int configureSurface(Surface surface, int width, int height,
			int hint)
	{
		// surface configuration is left to LibVLC
		return -1;
	}

	@Override
	public void eventHardwareAccelerationError()
	{
		Log.e("MLIBVLC", "eventHardwareAccelerationError()!");
	}

	@Override
	public void surfaceCreated(SurfaceHolder surfaceHolder) {
		 Log.e("MLIBVLC", "SURFACE CREATED");
		 startPlayVideo();
		
	}

	@Override
	public void surfaceChanged(SurfaceHolder surfaceHolder, int format, int width, int height) {
Log.e("MLIBVLC", "SCHANGED");
		
	}

	@Override
	public void surfaceDestroyed(SurfaceHolder surfaceHolder) {
		Log.e("MLIBVLC", "SDESTROY");
		// Stopping and detaching here keeps LibVLC from drawing to a surface that is going away.
		// The next surfaceCreated restarts playback.
		mLibVLC.stop();
		mLibVLC.detachSurface();
	}

	@Override
	protected void onResume() {
		super.onResume();

		// Runs on every return to the foreground, so LibVLC is configured and reattached each
		// time.
		playVideo();
		
	}

	@Override
	protected void onPause() {
		super.onPause();
	}
	
}
