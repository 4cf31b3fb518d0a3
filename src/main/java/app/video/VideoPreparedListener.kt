package app.video

import android.media.MediaPlayer
import android.widget.VideoView

/** Starts [view] once its video is prepared, looping it. */
class VideoPreparedListener(private val view: VideoView) : MediaPlayer.OnPreparedListener {
    override fun onPrepared(mediaPlayer: MediaPlayer) {
        mediaPlayer.isLooping = true
        view.start()
    }
}
