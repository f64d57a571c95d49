// Stand-in for VideoLAN's libvlc: the exception its init may throw.
package org.videolan.libvlc;

public class LibVlcException extends Exception
{
}
